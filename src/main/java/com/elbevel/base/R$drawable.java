/*
 * Maps each drawable resource name to the int ID that Android resource lookups accept, with one
 * public static field per image. Every value begins 0x7f02, so entries differ only in their low
 * four hex digits. The fields are not final, so they are not compile-time constants: each read
 * fetches the current field value at run time, and no field can be a switch case label. Most
 * entries form families by prefix, such as logo_ and skyblue_logo_, and each family is keyed by a
 * platform suffix that also names a field in R$string.
 */
package com.elbevel.base;

/**
 * Fields are sorted by name, not by ID, and the IDs have gaps: no field here holds any value from
 * 0x7f020008 through 0x7f020038, which lie between auth_title_back and blue_point. An entry's ID
 * therefore cannot be inferred from the values of the lines around it.
 */
public final class R$drawable {
        /**
         * The checked and unchecked follow-box images sit at adjacent IDs 0x7f020005 and
         * 0x7f020006, but they are separate entries, each read through its own field.
         */
        public static int auth_follow_cb_chd=0x7f020005;
        public static int auth_follow_cb_unc=0x7f020006;
        public static int auth_title_back=0x7f020007;
        /**
         * blue_point and light_blue_point are separate images at 0x7f020039 and 0x7f0201a3, far
         * apart because the IDs do not follow the names.
         */
        public static int blue_point=0x7f020039;
        public static int btn_back_nor=0x7f020041;
        public static int classic_platform_corners_bg=0x7f02007e;
        public static int com_taobao_tae_sdk_root_cer=0x7f02007f;
        public static int com_taobao_tae_sdk_simple_toast_bg=0x7f020080;
        public static int com_taobao_tae_sdk_web_view_menu_item_bg=0x7f020081;
        public static int com_taobao_tae_sdk_web_view_title_bar_back=0x7f020082;
        public static int com_taobao_tae_sdk_web_view_title_bar_close=0x7f020083;
        public static int edittext_back=0x7f02008f;
        public static int ic_launcher=0x7f0200cb;
        public static int img_cancel=0x7f02019f;
        public static int light_blue_point=0x7f0201a3;
        /**
         * The plain logo_ family holds one image per platform, and its suffixes match fields
         * elsewhere: email pairs logo_email here with skyblue_logo_email and with the string
         * R$string.email. The match is not complete, because some suffixes exist only under logo_
         * and others only under skyblue_logo_, so code that builds a field name from a suffix has
         * to expect a missing field.
         */
        public static int logo_bluetooth=0x7f0201b4;
        public static int logo_douban=0x7f0201b5;
        public static int logo_dropbox=0x7f0201b6;
        public static int logo_email=0x7f0201b7;
        public static int logo_evernote=0x7f0201b8;
        public static int logo_facebook=0x7f0201b9;
        public static int logo_facebookmessenger=0x7f0201ba;
        public static int logo_flickr=0x7f0201bb;
        public static int logo_foursquare=0x7f0201bc;
        public static int logo_googleplus=0x7f0201bd;
        public static int logo_instagram=0x7f0201be;
        public static int logo_instapaper=0x7f0201bf;
        public static int logo_kaixin=0x7f0201c0;
        public static int logo_kakaostory=0x7f0201c1;
        public static int logo_kakaotalk=0x7f0201c2;
        public static int logo_laiwang=0x7f0201c3;
        public static int logo_laiwangmoments=0x7f0201c4;
        public static int logo_line=0x7f0201c5;
        public static int logo_linkedin=0x7f0201c6;
        public static int logo_mingdao=0x7f0201c7;
        public static int logo_pinterest=0x7f0201c8;
        public static int logo_pocket=0x7f0201c9;
        public static int logo_qq=0x7f0201ca;
        public static int logo_qzone=0x7f0201cb;
        public static int logo_renren=0x7f0201cc;
        /**
         * The value 0x7f0201cd has no field, and neither does 0x7f0201d9 further down, so the
         * logo_ IDs do not form one unbroken run.
         */
        public static int logo_shortmessage=0x7f0201ce;
        public static int logo_sinaweibo=0x7f0201cf;
        public static int logo_sohusuishenkan=0x7f0201d0;
        public static int logo_tencentweibo=0x7f0201d1;
        public static int logo_tumblr=0x7f0201d2;
        public static int logo_twitter=0x7f0201d3;
        public static int logo_vkontakte=0x7f0201d4;
        public static int logo_wechat=0x7f0201d5;
        public static int logo_wechatfavorite=0x7f0201d6;
        public static int logo_wechatmoments=0x7f0201d7;
        public static int logo_whatsapp=0x7f0201d8;
        public static int logo_yixin=0x7f0201da;
        public static int logo_yixinmoments=0x7f0201db;
        public static int logo_youdao=0x7f0201dc;
        public static int pin=0x7f020202;
        public static int skyblue_actionbar_back_btn=0x7f02022f;
        public static int skyblue_actionbar_ok_btn=0x7f020230;
        public static int skyblue_editpage_bg=0x7f020231;
        public static int skyblue_editpage_close=0x7f020232;
        public static int skyblue_editpage_divider=0x7f020233;
        public static int skyblue_editpage_image_bg=0x7f020234;
        public static int skyblue_editpage_image_remove=0x7f020235;
        /**
         * Each skyblue_logo_ platform has two entries: a plain image on an even ID and its
         * _checked variant on the next odd ID, such as 0x7f020236 and 0x7f020237 for the first
         * pair. The 41 pairs fill 82 consecutive IDs up to 0x7f020286 and 0x7f020287, so adding,
         * removing or renaming a platform here touches both fields of its pair.
         */
        public static int skyblue_logo_baidutieba=0x7f020236;
        public static int skyblue_logo_baidutieba_checked=0x7f020237;
        public static int skyblue_logo_bluetooth=0x7f020238;
        public static int skyblue_logo_bluetooth_checked=0x7f020239;
        public static int skyblue_logo_douban=0x7f02023a;
        public static int skyblue_logo_douban_checked=0x7f02023b;
        public static int skyblue_logo_dropbox=0x7f02023c;
        public static int skyblue_logo_dropbox_checked=0x7f02023d;
        public static int skyblue_logo_email=0x7f02023e;
        public static int skyblue_logo_email_checked=0x7f02023f;
        public static int skyblue_logo_evernote=0x7f020240;
        public static int skyblue_logo_evernote_checked=0x7f020241;
        public static int skyblue_logo_facebook=0x7f020242;
        public static int skyblue_logo_facebook_checked=0x7f020243;
        public static int skyblue_logo_facebookmessenger=0x7f020244;
        public static int skyblue_logo_facebookmessenger_checked=0x7f020245;
        public static int skyblue_logo_flickr=0x7f020246;
        public static int skyblue_logo_flickr_checked=0x7f020247;
        public static int skyblue_logo_foursquare=0x7f020248;
        public static int skyblue_logo_foursquare_checked=0x7f020249;
        public static int skyblue_logo_googleplus=0x7f02024a;
        public static int skyblue_logo_googleplus_checked=0x7f02024b;
        public static int skyblue_logo_instagram=0x7f02024c;
        public static int skyblue_logo_instagram_checked=0x7f02024d;
        public static int skyblue_logo_instapaper=0x7f02024e;
        public static int skyblue_logo_instapaper_checked=0x7f02024f;
        public static int skyblue_logo_kaixin=0x7f020250;
        public static int skyblue_logo_kaixin_checked=0x7f020251;
        public static int skyblue_logo_kakaostory=0x7f020252;
        public static int skyblue_logo_kakaostory_checked=0x7f020253;
        public static int skyblue_logo_kakaotalk=0x7f020254;
        public static int skyblue_logo_kakaotalk_checked=0x7f020255;
        public static int skyblue_logo_laiwangmoments=0x7f020256;
        public static int skyblue_logo_laiwangmoments_checked=0x7f020257;
        public static int skyblue_logo_line=0x7f020258;
        public static int skyblue_logo_line_checked=0x7f020259;
        public static int skyblue_logo_linkedin=0x7f02025a;
        public static int skyblue_logo_linkedin_checked=0x7f02025b;
        public static int skyblue_logo_mingdao=0x7f02025c;
        public static int skyblue_logo_mingdao_checked=0x7f02025d;
        public static int skyblue_logo_neteasemicroblog=0x7f02025e;
        public static int skyblue_logo_neteasemicroblog_checked=0x7f02025f;
        public static int skyblue_logo_pinterest=0x7f020260;
        public static int skyblue_logo_pinterest_checked=0x7f020261;
        public static int skyblue_logo_pocket=0x7f020262;
        public static int skyblue_logo_pocket_checked=0x7f020263;
        public static int skyblue_logo_qq=0x7f020264;
        public static int skyblue_logo_qq_checked=0x7f020265;
        public static int skyblue_logo_qzone=0x7f020266;
        public static int skyblue_logo_qzone_checked=0x7f020267;
        public static int skyblue_logo_renren=0x7f020268;
        public static int skyblue_logo_renren_checked=0x7f020269;
        public static int skyblue_logo_shortmessage=0x7f02026a;
        public static int skyblue_logo_shortmessage_checked=0x7f02026b;
        public static int skyblue_logo_sinaweibo=0x7f02026c;
        public static int skyblue_logo_sinaweibo_checked=0x7f02026d;
        public static int skyblue_logo_sohumicroblog=0x7f02026e;
        public static int skyblue_logo_sohumicroblog_checked=0x7f02026f;
        public static int skyblue_logo_sohusuishenkan=0x7f020270;
        public static int skyblue_logo_sohusuishenkan_checked=0x7f020271;
        public static int skyblue_logo_tencentweibo=0x7f020272;
        public static int skyblue_logo_tencentweibo_checked=0x7f020273;
        public static int skyblue_logo_tumblr=0x7f020274;
        public static int skyblue_logo_tumblr_checked=0x7f020275;
        public static int skyblue_logo_twitter=0x7f020276;
        public static int skyblue_logo_twitter_checked=0x7f020277;
        public static int skyblue_logo_vkontakte=0x7f020278;
        public static int skyblue_logo_vkontakte_checked=0x7f020279;
        public static int skyblue_logo_wechat=0x7f02027a;
        public static int skyblue_logo_wechat_checked=0x7f02027b;
        public static int skyblue_logo_wechatfavorite=0x7f02027c;
        public static int skyblue_logo_wechatfavorite_checked=0x7f02027d;
        public static int skyblue_logo_wechatmoments=0x7f02027e;
        public static int skyblue_logo_wechatmoments_checked=0x7f02027f;
        public static int skyblue_logo_whatsapp=0x7f020280;
        public static int skyblue_logo_whatsapp_checked=0x7f020281;
        public static int skyblue_logo_yixin=0x7f020282;
        public static int skyblue_logo_yixin_checked=0x7f020283;
        public static int skyblue_logo_yixinmoments=0x7f020284;
        public static int skyblue_logo_yixinmoments_checked=0x7f020285;
        public static int skyblue_logo_youdao=0x7f020286;
        public static int skyblue_logo_youdao_checked=0x7f020287;
        /**
         * The five skyblue_platform_ entries continue the same run from 0x7f020288 to 0x7f02028c.
         * They carry no platform suffix and belong to no pair above, and the disabled checked
         * state and the selected list item each have their own ID rather than one derived from the
         * base image.
         */
        public static int skyblue_platform_checked=0x7f020288;
        public static int skyblue_platform_checked_disabled=0x7f020289;
        public static int skyblue_platform_list_item=0x7f02028a;
        public static int skyblue_platform_list_item_selected=0x7f02028b;
        public static int skyblue_platform_list_selector=0x7f02028c;
        /**
         * The ssdk_ entries start at 0x7f02028e, so 0x7f02028d, just after
         * skyblue_platform_list_selector, has no field here.
         */
        public static int ssdk_auth_title_back=0x7f02028e;
        public static int ssdk_back_arr=0x7f02028f;
        public static int ssdk_logo=0x7f020290;
        public static int ssdk_oks_ptr_ptr=0x7f020291;
        public static int ssdk_oks_shake_to_share_back=0x7f020292;
        public static int ssdk_oks_yaoyiyao=0x7f020293;
        public static int ssdk_title_div=0x7f020294;
        public static int tae_sdk_login_qr_title_corner=0x7f0202a9;
        /**
         * title_back and title_shadow are distinct from auth_title_back and ssdk_auth_title_back,
         * and each has its own ID; yw_1222, at 0x7f0202c6, holds the highest value in the class.
         */
        public static int title_back=0x7f0202b5;
        public static int title_shadow=0x7f0202b6;
        public static int yw_1222=0x7f0202c6;
}
