package com.elbevel.handsome.main.goddess;

import java.util.Comparator;
import java.util.Map;

	// 以Key的数值来排序
	class EntryKeyComparator implements Comparator {
		final PublishNineActivity activity;
		EntryKeyComparator(PublishNineActivity ninepublishactivity)
		{
			activity = ninepublishactivity;
		}

		public int compareByKey(Map.Entry<String, String> entry,
				Map.Entry<String, String> entry1) {
			// Keys must parse as long, otherwise NumberFormatException propagates out of the sort.
			long l = Long.parseLong(entry.getKey());
			long l1 = Long.parseLong(entry1.getKey());
			// Comparing explicitly avoids the overflow that casting l - l1 to int could cause.
			if (l > l1)
				return 1;
			return l < l1 ? -1 : 0;
		}

		public int compare(Object obj, Object obj1) {
			return compareByKey((Map.Entry<String, String>) obj,
					(Map.Entry<String, String>) obj1);
		}
	}
