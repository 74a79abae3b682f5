/*
 * Maps each layout resource name to its int ID; every value begins 0x7f03, and because the fields
 * are non-final they are read at run time.
 */
package com.elbevel.base;

public final class R$layout {
        public static int com_taobao_tae_sdk_progress_dialog=0x7f030050;
        public static int com_taobao_tae_sdk_web_view_activity=0x7f030051;
        public static int com_taobao_tae_sdk_web_view_menu=0x7f030052;
        public static int com_taobao_tae_sdk_web_view_menu_item=0x7f030053;
        public static int com_taobao_tae_sdk_web_view_title_bar=0x7f030054;
        /**
         * The six skyblue_ layouts take the consecutive IDs 0x7f0300b0 to 0x7f0300b5.
         */
        public static int skyblue_editpage=0x7f0300b0;
        public static int skyblue_editpage_at_layout=0x7f0300b1;
        public static int skyblue_editpage_inc_image_layout=0x7f0300b2;
        public static int skyblue_share_actionbar=0x7f0300b3;
        public static int skyblue_share_platform_list=0x7f0300b4;
        public static int skyblue_share_platform_list_item=0x7f0300b5;
        public static int tae_sdk_login_qr_activity_layout=0x7f0300bd;
}
