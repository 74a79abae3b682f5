/*
 * Maps each view ID name to the int that view lookups by ID accept, as non-final static fields
 * whose values all begin 0x7f09. Because the fields are not final, each read happens at run time
 * and no field can serve as a switch case label.
 */
package com.elbevel.base;

public final class R$id {
        /**
         * Every ID from 0x7f09045f to 0x7f090473 has exactly one field here, 21 in all, with
         * actionbarLayout on the first and checkedImageView on the last. The names are sorted
         * alphabetically, so lines next to each other rarely hold adjacent IDs.
         */
        public static int actionbarLayout=0x7f09045f;
        public static int atDescTextView=0x7f09046b;
        public static int atLayout=0x7f090466;
        public static int atTextView=0x7f09046a;
        public static int backImageView=0x7f09046e;
        public static int checkedImageView=0x7f090473;
        public static int closeImageView=0x7f090463;
        public static int com_taobao_tae_sdk_progress_dialog_body=0x7f090285;
        public static int com_taobao_tae_sdk_progress_dialog_message=0x7f090286;
        public static int com_taobao_tae_sdk_web_view_menu_item_title=0x7f090288;
        public static int com_taobao_tae_sdk_web_view_menu_layout=0x7f090287;
        public static int com_taobao_tae_sdk_web_view_title_bar=0x7f090289;
        public static int com_taobao_tae_sdk_web_view_title_bar_back_button=0x7f09028a;
        public static int com_taobao_tae_sdk_web_view_title_bar_close_button=0x7f09028c;
        public static int com_taobao_tae_sdk_web_view_title_bar_title=0x7f09028b;
        public static int divider=0x7f090464;
        public static int gridView=0x7f090470;
        public static int hScrollView=0x7f090468;
        public static int imageRemoveBtn=0x7f09046d;
        public static int imageView=0x7f09046c;
        public static int imagesLinearLayout=0x7f090469;
        public static int logoImageView=0x7f090471;
        public static int mainRelLayout=0x7f090460;
        public static int nameTextView=0x7f090472;
        public static int okImageView=0x7f09046f;
        public static int tae_sdk_login_qr_button_password=0x7f09047f;
        public static int tae_sdk_login_qr_button_scan=0x7f09047e;
        public static int tae_sdk_login_qr_side_bar=0x7f09047d;
        public static int tae_sdk_login_qr_text_taobao=0x7f09047b;
        public static int tae_sdk_login_qr_title_bar=0x7f09047a;
        /**
         * Declaration order breaks alphabetical order here: the close button at 0x7f09047c sits
         * among the login_qr entries, and the web view comes last at 0x7f090480, the highest ID in
         * the class.
         */
        public static int tae_sdk_qr_login_button_close=0x7f09047c;
        public static int tae_sdk_login_qr_web_view=0x7f090480;
        public static int textCounterTextView=0x7f090467;
        public static int textEditText=0x7f090465;
        public static int titleEditText=0x7f090462;
        public static int titleLayout=0x7f090461;
}
