/*
 * Holds the resource IDs of three styles as non-final static ints.
 */
package com.elbevel.base;

public final class R$style {
		public static int tae_sdk_login_qr_activity_style = 0x7f080000;
		public static int AppBaseTheme = 0x7f080002;

		public static int AppTheme = 0x7f080001;
}
