package com.elbevel.handsome.main.goddess;

import java.util.Comparator;
import java.util.Map;

	// 以Value的前缀（前缀是一个时间戳）来排序
	class EntryValuePrefixComparator implements Comparator {
		final PublishNineActivity activity;
		EntryValuePrefixComparator(PublishNineActivity ninepublishactivity)
		{
			activity = ninepublishactivity;
		}

		public int compareByPrefixValue(Map.Entry<String, String> entry,
				Map.Entry<String, String> entry1) {
			int ij = 0;
			try {
				// A value such as "123split{...}" sorts by 123.
				long l = Long.parseLong(entry.getValue().split("split")[0]);
				long l1 = Long.parseLong(entry1.getValue().split("split")[0]);
				if (l > l1)
					ij = 1;
				else if (l < l1)
					ij = l > l1 ? 1 : -1;
			} catch (Exception e) {

			}
			return ij;
		}

		public int compare(Object obj, Object obj1) {
			return compareByPrefixValue((Map.Entry<String, String>) obj,
					(Map.Entry<String, String>) obj1);
		}
	}
