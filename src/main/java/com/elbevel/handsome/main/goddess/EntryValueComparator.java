/*
 * Orders map entries by their Integer value in descending order, for sorting the search screen's
 * word counts.
 */
package com.elbevel.handsome.main.goddess;

import java.util.Comparator;
import java.util.Map;

class EntryValueComparator implements Comparator {

	final SearchActivity activity;
	
	EntryValueComparator(SearchActivity activity) {
		this.activity = activity;
	}
	
	// Sorts entries by value, highest first.
	public int compareValues(Map.Entry<String, Integer> value1,
			Map.Entry<String, Integer> value2) {

		// Swapping the operands reverses the natural order: for values 3 and 5 the result is
		// positive, so the entry holding 5 sorts first.
		return value2.getValue().compareTo(value1.getValue());
	}

	@Override
	public int compare(Object object1, Object object2) {
		// The comparator is raw, so anything other than a Map.Entry with an Integer value fails
		// the cast here, and a null value fails inside compareTo.
		return compareValues((Map.Entry<String, Integer>) object1,
				(Map.Entry<String, Integer>) object2);
	}

}
