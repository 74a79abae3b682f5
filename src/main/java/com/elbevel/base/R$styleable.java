/*
 * Pairs an array of five attribute IDs with the index of each attribute in it; for example,
 * image_baseWidth is 1, and image[1] is 0x7f010001, the R$attr.baseWidth value.
 */
package com.elbevel.base;

public final class R$styleable {
		public static final int[] image=new int[]{0x7f010000,0x7f010001,0x7f010002,0x7f010003,0x7f010004};
		public static int image_baseWidth=1;
		public static int image_defaultBitmap=3;
		public static int image_needMatchParent=2;
		public static int image_ratio=0;
		public static int image_src=4;
}
