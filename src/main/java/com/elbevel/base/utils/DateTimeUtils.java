/*
 * Formats Unix-second timestamps as local date strings with Android's DateFormat.
 */
package com.elbevel.base.utils;

import android.text.format.DateFormat;

public class DateTimeUtils {

	public static String getDateTime(long timeSeconds){
		// Seconds are scaled to milliseconds; "hh" is the 12-hour hour field.
		return DateFormat.format("MM.dd hh:mm:ss", timeSeconds*1000).toString();
	}
	public static String getDate(long timeSeconds){
		return DateFormat.format("yyyy.MM.dd", timeSeconds*1000).toString();
	}
}
