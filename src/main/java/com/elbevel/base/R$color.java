/*
 * Holds the resource ID of a single color as a non-final static int.
 */
package com.elbevel.base;

public final class R$color {
        public static int tae_sdk_login_qr_colors_highlight=0x7f070000;
}
