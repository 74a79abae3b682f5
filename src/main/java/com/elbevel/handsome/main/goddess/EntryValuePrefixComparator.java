/*
 * Orders map entries ascending by the number before the first "split" in each value, the
 * timestamp-split-JSON form the goods check listeners store in mode 4; e.g. 100 against 200 gives
 * -1.
 */
package com.elbevel.handsome.main.goddess;

import java.util.Comparator;
import java.util.Map;

	// 以Value的前缀（前缀是一个时间戳）来排序
	class EntryValuePrefixComparator implements Comparator {
		final PublishNineActivity activity;
		EntryValuePrefixComparator(PublishNineActivity publishActivity)
		{
			activity = publishActivity;
		}

		public int compareByPrefixValue(Map.Entry<String, String> firstEntry,
				Map.Entry<String, String> secondEntry) {
			// Stays 0 for equal prefixes and whenever a value is null or its prefix is not a
			// number, because the catch swallows the exception.
			int ij = 0;
			try {
				// split takes a regex, but "split" has no special characters, so element 0 is the
				// text before the first match: "100splitabc" gives 100.
				long firstTime = Long.parseLong(firstEntry.getValue().split("split")[0]);
				long secondTime = Long.parseLong(secondEntry.getValue().split("split")[0]);
				if (firstTime > secondTime)
					ij = 1;
				else if (firstTime < secondTime)
					ij = firstTime > secondTime ? 1 : -1;
			} catch (Exception e) {

			}
			return ij;
		}

		public int compare(Object first, Object second) {
			return compareByPrefixValue((Map.Entry<String, String>) first,
					(Map.Entry<String, String>) second);
		}
	}
