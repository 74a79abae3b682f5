/*
 * Maps each string resource name to its int ID, with one non-final static field per string and
 * every value beginning 0x7f06. Because no field is final, each read happens at run time, and no
 * field can be a switch case label. Most fields fall into two groups. The first holds message
 * entries keyed by a numeric code, where one code owns up to four fields with the suffixes _name,
 * _message, _action and _type. The second holds platform entries whose suffix matches the logo_
 * drawables. The rest are standalone labels for sharing, refreshing and login text.
 */
package com.elbevel.base;

/**
 * Fields are sorted as text, not by number or ID, so code 10000 comes before 100. Comparing
 * 10000_action with 100_action, the fourth character is 0 against an underscore, and digits sort
 * below the underscore in character order. In the same way, 101 comes before 12 because its second
 * character, 0, is below 2.
 */
public final class R$string {
        /**
         * Within one code the IDs run name, message, action, type, each one above the last: for
         * 10000 they are 0x7f060052, 0x7f060053, 0x7f060054 and 0x7f060055. The fields, though,
         * are listed as action, message, name, type, so the next line does not hold the next ID.
         */
        public static int alisdk_message_10000_action=0x7f060054;
        public static int alisdk_message_10000_message=0x7f060053;
        public static int alisdk_message_10000_name=0x7f060052;
        public static int alisdk_message_10000_type=0x7f060055;
        /**
         * Codes are not numbered in ID order: 10002 owns 0x7f060010 to 0x7f060013, well below
         * 10000 at 0x7f060052, so a code's IDs cannot be computed from the code itself.
         */
        public static int alisdk_message_10002_action=0x7f060012;
        public static int alisdk_message_10002_message=0x7f060011;
        public static int alisdk_message_10002_name=0x7f060010;
        public static int alisdk_message_10002_type=0x7f060013;
        public static int alisdk_message_10003_action=0x7f060058;
        public static int alisdk_message_10003_message=0x7f060057;
        public static int alisdk_message_10003_name=0x7f060056;
        public static int alisdk_message_10003_type=0x7f060059;
        public static int alisdk_message_10004_action=0x7f06005c;
        public static int alisdk_message_10004_message=0x7f06005b;
        public static int alisdk_message_10004_name=0x7f06005a;
        public static int alisdk_message_10004_type=0x7f06005d;
        public static int alisdk_message_10005_action=0x7f06006c;
        public static int alisdk_message_10005_message=0x7f06006b;
        public static int alisdk_message_10005_name=0x7f06006a;
        public static int alisdk_message_10005_type=0x7f06006d;
        public static int alisdk_message_10008_action=0x7f060074;
        public static int alisdk_message_10008_message=0x7f060073;
        public static int alisdk_message_10008_name=0x7f060072;
        public static int alisdk_message_10008_type=0x7f060075;
        public static int alisdk_message_10009_action=0x7f060078;
        public static int alisdk_message_10009_message=0x7f060077;
        public static int alisdk_message_10009_name=0x7f060076;
        public static int alisdk_message_10009_type=0x7f060079;
        public static int alisdk_message_10010_action=0x7f06000a;
        public static int alisdk_message_10010_message=0x7f060009;
        public static int alisdk_message_10010_name=0x7f060008;
        public static int alisdk_message_10010_type=0x7f06000b;
        public static int alisdk_message_10011_action=0x7f060070;
        public static int alisdk_message_10011_message=0x7f06006f;
        public static int alisdk_message_10011_name=0x7f06006e;
        public static int alisdk_message_10011_type=0x7f060071;
        public static int alisdk_message_10012_action=0x7f06001a;
        public static int alisdk_message_10012_message=0x7f060019;
        public static int alisdk_message_10012_name=0x7f060018;
        public static int alisdk_message_10012_type=0x7f06001b;
        public static int alisdk_message_10014_action=0x7f060036;
        public static int alisdk_message_10014_message=0x7f060035;
        public static int alisdk_message_10014_name=0x7f060034;
        public static int alisdk_message_10014_type=0x7f060037;
        public static int alisdk_message_10015_action=0x7f06003a;
        public static int alisdk_message_10015_message=0x7f060039;
        public static int alisdk_message_10015_name=0x7f060038;
        public static int alisdk_message_10015_type=0x7f06003b;
        /**
         * Code 10016 has no _name field, only message, action and type at 0x7f06004f to
         * 0x7f060051, so a lookup of its name field finds nothing. Codes 701 to 705 below follow
         * the same three-field pattern.
         */
        public static int alisdk_message_10016_action=0x7f060050;
        public static int alisdk_message_10016_message=0x7f06004f;
        public static int alisdk_message_10016_type=0x7f060051;
        public static int alisdk_message_10022_action=0x7f060016;
        public static int alisdk_message_10022_message=0x7f060015;
        public static int alisdk_message_10022_name=0x7f060014;
        public static int alisdk_message_10022_type=0x7f060017;
        /**
         * Code 100 follows 10022 because, in character order, the underscore after 100 sorts above
         * the extra digits of 10022. Its IDs, 0x7f06000c to 0x7f06000f, carry straight on from
         * code 10010 at 0x7f060008 to 0x7f06000b.
         */
        public static int alisdk_message_100_action=0x7f06000e;
        public static int alisdk_message_100_message=0x7f06000d;
        public static int alisdk_message_100_name=0x7f06000c;
        public static int alisdk_message_100_type=0x7f06000f;
        public static int alisdk_message_101_action=0x7f060068;
        public static int alisdk_message_101_message=0x7f060067;
        public static int alisdk_message_101_name=0x7f060066;
        public static int alisdk_message_101_type=0x7f060069;
        public static int alisdk_message_12_action=0x7f06001e;
        public static int alisdk_message_12_message=0x7f06001d;
        public static int alisdk_message_12_name=0x7f06001c;
        public static int alisdk_message_12_type=0x7f06001f;
        public static int alisdk_message_13_action=0x7f060022;
        public static int alisdk_message_13_message=0x7f060021;
        public static int alisdk_message_13_name=0x7f060020;
        public static int alisdk_message_13_type=0x7f060023;
        public static int alisdk_message_14_action=0x7f060026;
        public static int alisdk_message_14_message=0x7f060025;
        public static int alisdk_message_14_name=0x7f060024;
        public static int alisdk_message_14_type=0x7f060027;
        public static int alisdk_message_15_action=0x7f06002a;
        public static int alisdk_message_15_message=0x7f060029;
        public static int alisdk_message_15_name=0x7f060028;
        public static int alisdk_message_15_type=0x7f06002b;
        public static int alisdk_message_16_action=0x7f06002e;
        public static int alisdk_message_16_message=0x7f06002d;
        public static int alisdk_message_16_name=0x7f06002c;
        public static int alisdk_message_16_type=0x7f06002f;
        public static int alisdk_message_17_action=0x7f060032;
        public static int alisdk_message_17_message=0x7f060031;
        public static int alisdk_message_17_name=0x7f060030;
        public static int alisdk_message_17_type=0x7f060033;
        /**
         * Code 1 owns the lowest IDs in the class: its _name is 0x7f060000, and its message,
         * action and type follow up to 0x7f060003. Code 2 continues at 0x7f060004.
         */
        public static int alisdk_message_1_action=0x7f060002;
        public static int alisdk_message_1_message=0x7f060001;
        public static int alisdk_message_1_name=0x7f060000;
        public static int alisdk_message_1_type=0x7f060003;
        public static int alisdk_message_2_action=0x7f060006;
        public static int alisdk_message_2_message=0x7f060005;
        public static int alisdk_message_2_name=0x7f060004;
        public static int alisdk_message_2_type=0x7f060007;
        public static int alisdk_message_651_action=0x7f06003e;
        public static int alisdk_message_651_message=0x7f06003d;
        public static int alisdk_message_651_name=0x7f06003c;
        public static int alisdk_message_651_type=0x7f06003f;
        /**
         * Codes 701 to 705 each have three fields, message then action then type, on consecutive
         * IDs, and each code starts right after the one before. For example, 701 takes 0x7f060040
         * to 0x7f060042 and 702 begins at 0x7f060043, so the five codes fill 15 IDs up to
         * 0x7f06004e.
         */
        public static int alisdk_message_701_action=0x7f060041;
        public static int alisdk_message_701_message=0x7f060040;
        public static int alisdk_message_701_type=0x7f060042;
        public static int alisdk_message_702_action=0x7f060044;
        public static int alisdk_message_702_message=0x7f060043;
        public static int alisdk_message_702_type=0x7f060045;
        public static int alisdk_message_703_action=0x7f060047;
        public static int alisdk_message_703_message=0x7f060046;
        public static int alisdk_message_703_type=0x7f060048;
        public static int alisdk_message_704_action=0x7f06004a;
        public static int alisdk_message_704_message=0x7f060049;
        public static int alisdk_message_704_type=0x7f06004b;
        public static int alisdk_message_705_action=0x7f06004d;
        public static int alisdk_message_705_message=0x7f06004c;
        public static int alisdk_message_705_type=0x7f06004e;
        /**
         * Codes 801 to 808 are full quartets on one unbroken run: eight codes times four fields
         * give 32 IDs, from 0x7f06007a through 0x7f060099.
         */
        public static int alisdk_message_801_action=0x7f06007c;
        public static int alisdk_message_801_message=0x7f06007b;
        public static int alisdk_message_801_name=0x7f06007a;
        public static int alisdk_message_801_type=0x7f06007d;
        public static int alisdk_message_802_action=0x7f060080;
        public static int alisdk_message_802_message=0x7f06007f;
        public static int alisdk_message_802_name=0x7f06007e;
        public static int alisdk_message_802_type=0x7f060081;
        public static int alisdk_message_803_action=0x7f060084;
        public static int alisdk_message_803_message=0x7f060083;
        public static int alisdk_message_803_name=0x7f060082;
        public static int alisdk_message_803_type=0x7f060085;
        public static int alisdk_message_804_action=0x7f060088;
        public static int alisdk_message_804_message=0x7f060087;
        public static int alisdk_message_804_name=0x7f060086;
        public static int alisdk_message_804_type=0x7f060089;
        public static int alisdk_message_805_action=0x7f06008c;
        public static int alisdk_message_805_message=0x7f06008b;
        public static int alisdk_message_805_name=0x7f06008a;
        public static int alisdk_message_805_type=0x7f06008d;
        public static int alisdk_message_806_action=0x7f060090;
        public static int alisdk_message_806_message=0x7f06008f;
        public static int alisdk_message_806_name=0x7f06008e;
        public static int alisdk_message_806_type=0x7f060091;
        public static int alisdk_message_807_action=0x7f060094;
        public static int alisdk_message_807_message=0x7f060093;
        public static int alisdk_message_807_name=0x7f060092;
        public static int alisdk_message_807_type=0x7f060095;
        public static int alisdk_message_808_action=0x7f060098;
        public static int alisdk_message_808_message=0x7f060097;
        public static int alisdk_message_808_name=0x7f060096;
        public static int alisdk_message_808_type=0x7f060099;
        /**
         * Codes 951 and 952 are full quartets at 0x7f06005e to 0x7f060065. In ID order they lie
         * just after 10004, which ends at 0x7f06005d, and just before 101, which starts at
         * 0x7f060066.
         */
        public static int alisdk_message_951_action=0x7f060060;
        public static int alisdk_message_951_message=0x7f06005f;
        public static int alisdk_message_951_name=0x7f06005e;
        public static int alisdk_message_951_type=0x7f060061;
        public static int alisdk_message_952_action=0x7f060064;
        public static int alisdk_message_952_message=0x7f060063;
        public static int alisdk_message_952_name=0x7f060062;
        public static int alisdk_message_952_type=0x7f060065;
        /**
         * app_name holds 0x7f060101, the highest ID in the class, even though it is listed first
         * among the strings that are not messages.
         */
        public static int app_name=0x7f060101;
        /**
         * Platform-name strings share their suffix with the drawables, so email here pairs with
         * R$drawable.logo_email and skyblue_logo_email. Some platforms also have a
         * _client_inavailable string, and the two fields for one platform hold unrelated IDs, such
         * as 0x7f0600e7 and 0x7f0600b9 for the first one listed.
         */
        public static int baidutieba=0x7f0600e7;
        public static int baidutieba_client_inavailable=0x7f0600b9;
        public static int bluetooth=0x7f0600dd;
        /**
         * cancel and finish take the adjacent IDs 0x7f0600f1 and 0x7f0600f2, and sharing follows
         * at 0x7f0600f3.
         */
        public static int cancel=0x7f0600f1;
        /**
         * These thirteen strings and the four login-QR icon strings further down together fill
         * 0x7f06009a to 0x7f0600aa without a gap, 17 IDs in all, although alphabetical order
         * splits them into two places in the list.
         */
        public static int com_taobao_tae_sdk_alert_message=0x7f06009e;
        public static int com_taobao_tae_sdk_authorize_title=0x7f0600a1;
        public static int com_taobao_tae_sdk_back_message=0x7f06009a;
        public static int com_taobao_tae_sdk_cart_title=0x7f0600aa;
        public static int com_taobao_tae_sdk_close_message=0x7f06009b;
        public static int com_taobao_tae_sdk_loading_progress_message=0x7f06009c;
        public static int com_taobao_tae_sdk_login_progress_message=0x7f0600a0;
        public static int com_taobao_tae_sdk_logout_fail_message=0x7f0600a7;
        public static int com_taobao_tae_sdk_network_not_available_message=0x7f06009f;
        public static int com_taobao_tae_sdk_qr_login_title_bar_text=0x7f0600a6;
        public static int com_taobao_tae_sdk_system_exception=0x7f06009d;
        public static int com_taobao_tae_sdk_trade_confirm_progress_message=0x7f0600a8;
        public static int com_taobao_tae_sdk_trade_title=0x7f0600a9;
        public static int douban=0x7f0600ca;
        public static int dropbox=0x7f0600d4;
        public static int email=0x7f0600c5;
        public static int evernote=0x7f0600cc;
        public static int facebook=0x7f0600c1;
        public static int facebookmessenger=0x7f0600e6;
        public static int finish=0x7f0600f2;
        public static int flickr=0x7f0600d2;
        public static int foursquare=0x7f0600cf;
        public static int google_plus_client_inavailable=0x7f0600b0;
        public static int googleplus=0x7f0600ce;
        public static int instagram=0x7f0600d6;
        public static int instagram_client_inavailable=0x7f0600b3;
        public static int instapager_email_or_password_incorrect=0x7f0600e5;
        public static int instapager_login_html=0x7f0600ab;
        public static int instapaper=0x7f0600e0;
        public static int instapaper_email=0x7f0600e1;
        public static int instapaper_login=0x7f0600e3;
        public static int instapaper_logining=0x7f0600e4;
        public static int instapaper_pwd=0x7f0600e2;
        public static int kaixin=0x7f0600c4;
        public static int kakaostory=0x7f0600db;
        public static int kakaostory_client_inavailable=0x7f0600b7;
        public static int kakaotalk=0x7f0600da;
        public static int kakaotalk_client_inavailable=0x7f0600b6;
        public static int laiwang=0x7f0600e8;
        public static int laiwang_client_inavailable=0x7f0600ba;
        public static int laiwangmoments=0x7f0600e9;
        public static int line=0x7f0600dc;
        public static int line_client_inavailable=0x7f0600b5;
        public static int linkedin=0x7f0600cd;
        public static int list_friends=0x7f0600fa;
        public static int mingdao=0x7f0600d9;
        public static int mingdao_share_content=0x7f0600ed;
        public static int multi_share=0x7f0600f6;
        public static int neteasemicroblog=0x7f0600c9;
        public static int pinterest=0x7f0600d1;
        public static int pinterest_client_inavailable=0x7f0600b2;
        public static int pocket=0x7f0600df;
        /**
         * The three refresh strings sit on consecutive IDs, 0x7f0600fc to 0x7f0600fe, in the order
         * pull_to_refresh, release_to_refresh, refreshing, which is not their alphabetical order.
         */
        public static int pull_to_refresh=0x7f0600fc;
        public static int qq=0x7f0600d0;
        public static int qq_client_inavailable=0x7f0600b1;
        public static int qzone=0x7f0600bd;
        public static int refreshing=0x7f0600fe;
        public static int release_to_refresh=0x7f0600fd;
        public static int renren=0x7f0600c3;
        public static int select_a_friend=0x7f060100;
        public static int select_one_plat_at_least=0x7f0600f9;
        public static int shake2share=0x7f0600ff;
        public static int share=0x7f0600f5;
        /**
         * The share outcome strings are not contiguous. share_completed is 0x7f0600f7 and
         * share_canceled is 0x7f0600f8, but share_failed is 0x7f0600fb, after
         * select_one_plat_at_least and list_friends.
         */
        public static int share_canceled=0x7f0600f8;
        public static int share_completed=0x7f0600f7;
        public static int share_failed=0x7f0600fb;
        /**
         * share_to, at 0x7f0600f4, is an entry of its own and not a prefix from which the
         * share_to_ platform strings could be found; each of those has its own field.
         */
        public static int share_to=0x7f0600f4;
        public static int share_to_baidutieba=0x7f0600ea;
        public static int share_to_mingdao=0x7f0600ee;
        public static int share_to_qq=0x7f0600ec;
        public static int share_to_qzone=0x7f0600eb;
        public static int share_to_qzone_default=0x7f0600ef;
        public static int sharing=0x7f0600f3;
        public static int shortmessage=0x7f0600c6;
        public static int sinaweibo=0x7f0600bb;
        public static int sohumicroblog=0x7f0600c7;
        public static int sohusuishenkan=0x7f0600c8;
        public static int tae_sdk_login_qr_icon_close=0x7f0600a3;
        public static int tae_sdk_login_qr_icon_taobao=0x7f0600a2;
        public static int tae_sdk_qr_login_icon_password=0x7f0600a5;
        public static int tae_sdk_qr_login_icon_scan=0x7f0600a4;
        public static int tencentweibo=0x7f0600bc;
        public static int tumblr=0x7f0600d3;
        public static int twitter=0x7f0600c2;
        public static int use_login_button=0x7f0600f0;
        public static int vkontakte=0x7f0600d5;
        public static int website=0x7f0600ad;
        public static int wechat=0x7f0600be;
        public static int wechat_client_inavailable=0x7f0600af;
        public static int wechatfavorite=0x7f0600c0;
        public static int wechatmoments=0x7f0600bf;
        public static int weibo_oauth_regiseter=0x7f0600ac;
        public static int weibo_upload_content=0x7f0600ae;
        public static int whatsapp=0x7f0600de;
        public static int whatsapp_client_inavailable=0x7f0600b8;
        public static int yixin=0x7f0600d7;
        public static int yixin_client_inavailable=0x7f0600b4;
        public static int yixinmoments=0x7f0600d8;
        /**
         * The last field closes the alphabetical run. Each value is a literal, so inserting a
         * field elsewhere leaves every existing ID here unchanged, but the new value must not
         * repeat one already used in this class.
         */
        public static int youdao=0x7f0600cb;
}
