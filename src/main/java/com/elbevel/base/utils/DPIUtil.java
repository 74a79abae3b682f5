/*
 * Converts between dp and pixels with HyCommon._Density.
 */
package com.elbevel.base.utils;

import android.content.Context;
import android.view.Display;

import com.elbevel.base.common.HyCommon;

public class DPIUtil {
	
	/**
	 * @param dipValue
	 *            dip
	 * @return px
	 */
	public static int dip2px(float dipValue) {
		// Adding 0.5 before truncating rounds positive results to the nearest pixel: density 2.0
		// and 10.3 dp give 20.6 + 0.5 = 21.1, so 21.
		return (int) (HyCommon._Density * dipValue + 0.5f);
	}
	
	public static int px2dip(Context context, float pxValue){
		return (int)(pxValue/HyCommon._Density+0.5f);
	}
	
	private static Display defaultDisplay;

}
