/*
 * Declares five custom attribute resource IDs, the same values that R$styleable.image lists in
 * ascending order.
 */
package com.elbevel.base;

public final class R$attr {
        public static int baseWidth=0x7f010001;
        public static int defaultBitmap=0x7f010003;
        public static int needMatchParent=0x7f010002;
        public static int ratio=0x7f010000;
        public static int src=0x7f010004;
}
