/*
 * Orders map entries by their String keys read as long numbers, so key "9" sorts before "10", the
 * reverse of plain string order. compare casts both raw arguments to Map.Entry and delegates.
 */
package com.elbevel.handsome.main.goddess;

import java.util.Comparator;
import java.util.Map;

	// 以Key的数值来排序
	class EntryKeyComparator implements Comparator {
		final PublishNineActivity activity;
		EntryKeyComparator(PublishNineActivity publishNineActivity)
		{
			activity = publishNineActivity;
		}

		public int compareByKey(Map.Entry<String, String> first,
				Map.Entry<String, String> second) {
			// A key that is not a decimal number makes parseLong throw NumberFormatException,
			// which this comparator does not catch.
			long firstKey = Long.parseLong(first.getKey());
			long secondKey = Long.parseLong(second.getKey());
			// Comparing explicitly avoids the overflow that casting firstKey - secondKey to int could cause.
			if (firstKey > secondKey)
				return 1;
			return firstKey < secondKey ? -1 : 0;
		}

		public int compare(Object first, Object second) {
			return compareByKey((Map.Entry<String, String>) first,
					(Map.Entry<String, String>) second);
		}
	}
