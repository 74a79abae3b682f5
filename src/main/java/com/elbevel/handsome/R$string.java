/*
 * Gives each string resource a fixed int key, declared as a public static final int, so code can
 * name a string by a checked identifier instead of a raw number. Nothing here runs: the class has
 * no methods and no state beyond these constants, and the text behind each key is not held in it.
 * Callers pass a constant wherever a string resource key is expected. Entries fall into loose
 * families by prefix, such as the alisdk_message_ groups, the com_taobao_tae_sdk_ and tae_sdk_
 * entries, the sharing and platform names, and the list refresh labels.
 */
package com.elbevel.handsome;

/**
 * Declared final, so no subclass can add to it. No constructor is declared, so Java supplies a
 * default one, but an instance would carry nothing since every member is static. Code refers to
 * the constants through the class name, as in R$string.app_name.
 */
public final class R$string {
	  /**
	   * Each initializer is a constant expression, so the compiler copies the number into every
	   * class that reads the field instead of reading it at run time. A changed value therefore
	   * reaches callers only once they are recompiled too. The same property lets any of these
	   * fields serve as a case label in a switch, where two fields with equal values could not
	   * both appear.
	   */
	  public static final int about = 2131100015;
	  public static final int about_elbevel = 2131099946;
	  public static final int about_version = 2131100014;
	  public static final int add_follow = 2131099957;
	  public static final int age = 2131099971;
	  /**
	   * The alisdk_message_ entries come in groups keyed by the number in the middle of the name.
	   * Within every four-member group the values are consecutive in the order name, message,
	   * action, type, even though the lines list action first. For code 10000 that is name
	   * 2131099730, message 2131099731, action 2131099732 and type 2131099733.
	   */
	  public static final int alisdk_message_10000_action = 2131099732;
	  public static final int alisdk_message_10000_message = 2131099731;
	  public static final int alisdk_message_10000_name = 2131099730;
	  public static final int alisdk_message_10000_type = 2131099733;
	  /**
	   * Groups are not listed in numeric order of their codes, and their values do not follow the
	   * listing either. 100 and 101 sit between 10000 and 10002, yet 100 spans 2131099660 to
	   * 2131099663 while 101 spans 2131099750 to 2131099753. Find a group by its name, not by its
	   * position in the file.
	   */
	  public static final int alisdk_message_100_action = 2131099662;
	  public static final int alisdk_message_100_message = 2131099661;
	  public static final int alisdk_message_100_name = 2131099660;
	  public static final int alisdk_message_100_type = 2131099663;
	  public static final int alisdk_message_101_action = 2131099752;
	  public static final int alisdk_message_101_message = 2131099751;
	  public static final int alisdk_message_101_name = 2131099750;
	  public static final int alisdk_message_101_type = 2131099753;
	  public static final int alisdk_message_10002_action = 2131099666;
	  public static final int alisdk_message_10002_message = 2131099665;
	  public static final int alisdk_message_10002_name = 2131099664;
	  public static final int alisdk_message_10002_type = 2131099667;
	  public static final int alisdk_message_10003_action = 2131099736;
	  public static final int alisdk_message_10003_message = 2131099735;
	  public static final int alisdk_message_10003_name = 2131099734;
	  public static final int alisdk_message_10003_type = 2131099737;
	  public static final int alisdk_message_10004_action = 2131099740;
	  public static final int alisdk_message_10004_message = 2131099739;
	  public static final int alisdk_message_10004_name = 2131099738;
	  public static final int alisdk_message_10004_type = 2131099741;
	  public static final int alisdk_message_10005_action = 2131099756;
	  public static final int alisdk_message_10005_message = 2131099755;
	  public static final int alisdk_message_10005_name = 2131099754;
	  public static final int alisdk_message_10005_type = 2131099757;
	  public static final int alisdk_message_10008_action = 2131099764;
	  public static final int alisdk_message_10008_message = 2131099763;
	  public static final int alisdk_message_10008_name = 2131099762;
	  public static final int alisdk_message_10008_type = 2131099765;
	  public static final int alisdk_message_10009_action = 2131099768;
	  public static final int alisdk_message_10009_message = 2131099767;
	  public static final int alisdk_message_10009_name = 2131099766;
	  public static final int alisdk_message_10009_type = 2131099769;
	  /**
	   * Code 1 holds the smallest values among the alisdk_message_ groups here, starting at
	   * 2131099648 for its name member. Its neighbours in the listing, 10009 and 10010, use
	   * unrelated ranges.
	   */
	  public static final int alisdk_message_1_action = 2131099650;
	  public static final int alisdk_message_1_message = 2131099649;
	  public static final int alisdk_message_1_name = 2131099648;
	  public static final int alisdk_message_1_type = 2131099651;
	  public static final int alisdk_message_10010_action = 2131099658;
	  public static final int alisdk_message_10010_message = 2131099657;
	  public static final int alisdk_message_10010_name = 2131099656;
	  public static final int alisdk_message_10010_type = 2131099659;
	  public static final int alisdk_message_10011_action = 2131099760;
	  public static final int alisdk_message_10011_message = 2131099759;
	  public static final int alisdk_message_10011_name = 2131099758;
	  public static final int alisdk_message_10011_type = 2131099761;
	  public static final int alisdk_message_10012_action = 2131099674;
	  public static final int alisdk_message_10012_message = 2131099673;
	  public static final int alisdk_message_10012_name = 2131099672;
	  public static final int alisdk_message_10012_type = 2131099675;
	  public static final int alisdk_message_10014_action = 2131099702;
	  public static final int alisdk_message_10014_message = 2131099701;
	  public static final int alisdk_message_10014_name = 2131099700;
	  public static final int alisdk_message_10014_type = 2131099703;
	  public static final int alisdk_message_10015_action = 2131099706;
	  public static final int alisdk_message_10015_message = 2131099705;
	  public static final int alisdk_message_10015_name = 2131099704;
	  public static final int alisdk_message_10015_type = 2131099707;
	  /**
	   * Code 10016 comes as a triple of message, action and type, at 2131099727, 2131099728 and
	   * 2131099729 in that order, rather than as a four-member group.
	   */
	  public static final int alisdk_message_10016_action = 2131099728;
	  public static final int alisdk_message_10016_message = 2131099727;
	  public static final int alisdk_message_10016_type = 2131099729;
	  public static final int alisdk_message_10022_action = 2131099670;
	  public static final int alisdk_message_10022_message = 2131099669;
	  public static final int alisdk_message_10022_name = 2131099668;
	  public static final int alisdk_message_10022_type = 2131099671;
	  public static final int alisdk_message_2_action = 2131099654;
	  public static final int alisdk_message_2_message = 2131099653;
	  public static final int alisdk_message_2_name = 2131099652;
	  public static final int alisdk_message_2_type = 2131099655;
	  public static final int alisdk_message_12_action = 2131099678;
	  public static final int alisdk_message_12_message = 2131099677;
	  public static final int alisdk_message_12_name = 2131099676;
	  public static final int alisdk_message_12_type = 2131099679;
	  public static final int alisdk_message_13_action = 2131099682;
	  public static final int alisdk_message_13_message = 2131099681;
	  public static final int alisdk_message_13_name = 2131099680;
	  public static final int alisdk_message_13_type = 2131099683;
	  public static final int alisdk_message_14_action = 2131099686;
	  public static final int alisdk_message_14_message = 2131099685;
	  public static final int alisdk_message_14_name = 2131099684;
	  public static final int alisdk_message_14_type = 2131099687;
	  public static final int alisdk_message_15_action = 2131099690;
	  public static final int alisdk_message_15_message = 2131099689;
	  public static final int alisdk_message_15_name = 2131099688;
	  public static final int alisdk_message_15_type = 2131099691;
	  public static final int alisdk_message_16_action = 2131099694;
	  public static final int alisdk_message_16_message = 2131099693;
	  public static final int alisdk_message_16_name = 2131099692;
	  public static final int alisdk_message_16_type = 2131099695;
	  public static final int alisdk_message_17_action = 2131099698;
	  public static final int alisdk_message_17_message = 2131099697;
	  public static final int alisdk_message_17_name = 2131099696;
	  public static final int alisdk_message_17_type = 2131099699;
	  public static final int alisdk_message_651_action = 2131099710;
	  public static final int alisdk_message_651_message = 2131099709;
	  public static final int alisdk_message_651_name = 2131099708;
	  public static final int alisdk_message_651_type = 2131099711;
	  /**
	   * Codes 701 to 705 are likewise triples of message, action and type, packed back to back
	   * from 2131099712 to 2131099726 with three values per code. For example, 701 takes
	   * 2131099712 to 2131099714, and 705 takes 2131099724 to 2131099726.
	   */
	  public static final int alisdk_message_701_action = 2131099713;
	  public static final int alisdk_message_701_message = 2131099712;
	  public static final int alisdk_message_701_type = 2131099714;
	  public static final int alisdk_message_702_action = 2131099716;
	  public static final int alisdk_message_702_message = 2131099715;
	  public static final int alisdk_message_702_type = 2131099717;
	  public static final int alisdk_message_703_action = 2131099719;
	  public static final int alisdk_message_703_message = 2131099718;
	  public static final int alisdk_message_703_type = 2131099720;
	  public static final int alisdk_message_704_action = 2131099722;
	  public static final int alisdk_message_704_message = 2131099721;
	  public static final int alisdk_message_704_type = 2131099723;
	  public static final int alisdk_message_705_action = 2131099725;
	  public static final int alisdk_message_705_message = 2131099724;
	  public static final int alisdk_message_705_type = 2131099726;
	  /**
	   * Codes 801 to 808 form one run of consecutive values, four per code in listing order. 801
	   * starts at 2131099770 and each later code starts four higher, so 808 starts at 2131099770
	   * plus 28, which is 2131099798.
	   */
	  public static final int alisdk_message_801_action = 2131099772;
	  public static final int alisdk_message_801_message = 2131099771;
	  public static final int alisdk_message_801_name = 2131099770;
	  public static final int alisdk_message_801_type = 2131099773;
	  public static final int alisdk_message_802_action = 2131099776;
	  public static final int alisdk_message_802_message = 2131099775;
	  public static final int alisdk_message_802_name = 2131099774;
	  public static final int alisdk_message_802_type = 2131099777;
	  public static final int alisdk_message_803_action = 2131099780;
	  public static final int alisdk_message_803_message = 2131099779;
	  public static final int alisdk_message_803_name = 2131099778;
	  public static final int alisdk_message_803_type = 2131099781;
	  public static final int alisdk_message_804_action = 2131099784;
	  public static final int alisdk_message_804_message = 2131099783;
	  public static final int alisdk_message_804_name = 2131099782;
	  public static final int alisdk_message_804_type = 2131099785;
	  public static final int alisdk_message_805_action = 2131099788;
	  public static final int alisdk_message_805_message = 2131099787;
	  public static final int alisdk_message_805_name = 2131099786;
	  public static final int alisdk_message_805_type = 2131099789;
	  public static final int alisdk_message_806_action = 2131099792;
	  public static final int alisdk_message_806_message = 2131099791;
	  public static final int alisdk_message_806_name = 2131099790;
	  public static final int alisdk_message_806_type = 2131099793;
	  public static final int alisdk_message_807_action = 2131099796;
	  public static final int alisdk_message_807_message = 2131099795;
	  public static final int alisdk_message_807_name = 2131099794;
	  public static final int alisdk_message_807_type = 2131099797;
	  public static final int alisdk_message_808_action = 2131099800;
	  public static final int alisdk_message_808_message = 2131099799;
	  public static final int alisdk_message_808_name = 2131099798;
	  public static final int alisdk_message_808_type = 2131099801;
	  /**
	   * Codes 951 and 952 follow the same four-member pattern, at 2131099742 to 2131099745 and at
	   * 2131099746 to 2131099749.
	   */
	  public static final int alisdk_message_951_action = 2131099744;
	  public static final int alisdk_message_951_message = 2131099743;
	  public static final int alisdk_message_951_name = 2131099742;
	  public static final int alisdk_message_951_type = 2131099745;
	  public static final int alisdk_message_952_action = 2131099748;
	  public static final int alisdk_message_952_message = 2131099747;
	  public static final int alisdk_message_952_name = 2131099746;
	  public static final int alisdk_message_952_type = 2131099749;
	  /**
	   * From app_name on, entries are listed roughly alphabetically, with some runs out of place,
	   * such as complete_goods ahead of back and the xlistview_ labels ahead of foursquare.
	   * Listing order has no effect, since every field has its own explicit value.
	   */
	  public static final int app_name = 2131099905;
	  public static final int ask_goods = 2131099981;

	  /**
	   * complete_goods and complete_goods_2 are separate keys, at 2131099980 and 2131099982.
	   * ask_goods, at 2131099981, falls between them in value.
	   */
	  public static final int complete_goods = 2131099980;
	  public static final int complete_goods_2 = 2131099982;

	  public static final int back = 2131099914;
	  public static final int baidutieba = 2131099879;
	  /**
	   * Several platform names have a matching _client_inavailable entry, for example baidutieba
	   * at 2131099879 paired with baidutieba_client_inavailable at 2131099833. The two share only
	   * the name stem and are unrelated in value, so each has to be referenced by its full field
	   * name.
	   */
	  public static final int baidutieba_client_inavailable = 2131099833;
	  public static final int bluetooth = 2131099869;
	  public static final int button_pushtotalk = 2131100056;
	  public static final int button_send = 2131100057;
	  public static final int buy_num = 2131100024;
	  public static final int call = 2131099950;
	  public static final int call_wish_text = 2131099953;
	  public static final int called_text = 2131099952;
	  public static final int calling = 2131099951;
	  public static final int cancel = 2131099889;
	  public static final int cancle_follow = 2131099956;
	  public static final int city = 2131099937;
	  public static final int close = 2131100068;
	  /**
	   * The com_taobao_tae_sdk_ entries use 2131099802 to 2131099809 and 2131099814 to 2131099818.
	   * The gap between those ranges is filled by the four tae_sdk_ login entries further down, at
	   * 2131099810 to 2131099813.
	   */
	  public static final int com_taobao_tae_sdk_alert_message = 2131099806;
	  public static final int com_taobao_tae_sdk_authorize_title = 2131099809;
	  public static final int com_taobao_tae_sdk_back_message = 2131099802;
	  public static final int com_taobao_tae_sdk_cart_title = 2131099818;
	  public static final int com_taobao_tae_sdk_close_message = 2131099803;
	  public static final int com_taobao_tae_sdk_loading_progress_message = 2131099804;
	  public static final int com_taobao_tae_sdk_login_progress_message = 2131099808;
	  public static final int com_taobao_tae_sdk_logout_fail_message = 2131099815;
	  public static final int com_taobao_tae_sdk_network_not_available_message = 2131099807;
	  public static final int com_taobao_tae_sdk_qr_login_title_bar_text = 2131099814;
	  public static final int com_taobao_tae_sdk_system_exception = 2131099805;
	  public static final int com_taobao_tae_sdk_trade_confirm_progress_message = 2131099816;
	  public static final int com_taobao_tae_sdk_trade_title = 2131099817;
	  public static final int complete_photo = 2131099977;
	  public static final int complete_size = 2131099976;
	  public static final int complete_style = 2131099979;
	  public static final int complete_wish = 2131099978;
	  public static final int confirm_resend = 2131100051;
	  public static final int connect_failuer_toast = 2131100052;
	  public static final int cont_find_image = 2131099983;
	  public static final int copy_message = 2131100026;
	  public static final int dan = 2131099927;
	  public static final int del = 2131099955;
	  public static final int delete_message = 2131100027;
	  public static final int douban = 2131099850;
	  public static final int dropbox = 2131099860;
	  public static final int edit = 2131099954;
	  public static final int edit_des = 2131100025;
	  public static final int email = 2131099845;
	  public static final int evernote = 2131099852;
	  public static final int facebook = 2131099841;
	  public static final int facebookmessenger = 2131099878;
	  public static final int family = 2131099959;
	  public static final int file = 2131100046;
	  public static final int finish = 2131099890;
	  public static final int flickr = 2131099858;
	  public static final int follow = 2131099938;
	  public static final int follow_ns = 2131099915;


	  /**
	   * The footer hints are three keys for three states, normal, ready and click, at consecutive
	   * values 2131100038 to 2131100040.
	   */
	  public static final int xlistview_footer_hint_normal = 2131100038;
	  public static final int xlistview_footer_hint_ready = 2131100039;
	  public static final int xlistview_footer_hint_click = 2131100040;

	  /**
	   * The header entries pair three state hints, normal, ready and loading, with a last_time
	   * label, at consecutive values 2131100034 to 2131100037, just below the footer hints in
	   * value.
	   */
	  public static final int xlistview_header_hint_normal = 2131100034;
	  public static final int xlistview_header_hint_ready = 2131100035;
	  public static final int xlistview_header_hint_loading = 2131100036;
	  public static final int xlistview_header_last_time = 2131100037;


	  /**
	   * These three take 2131100041 to 2131100043 but are listed in the reverse of that order:
	   * receive_the_passthrough is lowest and location_prefix highest.
	   */
	  public static final int location_prefix = 2131100043;
	  public static final int location_recv = 2131100042;
	  public static final int receive_the_passthrough = 2131100041;

	  public static final int foursquare = 2131099855;
	  public static final int getcode = 2131099916;
	  public static final int goddess_num = 2131099913;
	  public static final int goods_num = 2131100033;
	  /**
	   * google_plus_client_inavailable, at 2131099824, and googleplus, at 2131099854, differ in
	   * stem as well as value, so they cannot be paired by name alone.
	   */
	  public static final int google_plus_client_inavailable = 2131099824;
	  public static final int googleplus = 2131099854;
	  public static final int group_des = 2131100019;
	  /**
	   * group_des sits at 2131100019, and its variants take the next three values in the order
	   * high, low, eque, at 2131100020, 2131100021 and 2131100022, which differs from the listing
	   * order.
	   */
	  public static final int group_des_eque = 2131100022;
	  public static final int group_des_high = 2131100020;
	  public static final int group_des_low = 2131100021;
	  public static final int height = 2131099969;
	  public static final int hint_photo_done = 2131099991;
	  public static final int hint_size_done = 2131099990;
	  public static final int hint_style_done = 2131099992;
	  public static final int hint_wish_done = 2131099989;
	  public static final int his_photo = 2131099972;
	  public static final int his_sanwei = 2131099967;
	  public static final int his_wish = 2131099974;
	  public static final int hobbies = 2131099933;
	  public static final int instagram = 2131099862;
	  public static final int instagram_client_inavailable = 2131099827;
	  /**
	   * The instapaper entries for email, pwd, login and logining take consecutive values
	   * 2131099873 to 2131099876. instapager_email_or_password_incorrect follows at 2131099877,
	   * while instapager_login_html sits apart at 2131099819, so the instapager_ and instapaper_
	   * spellings must be matched exactly.
	   */
	  public static final int instapager_email_or_password_incorrect = 2131099877;
	  public static final int instapager_login_html = 2131099819;
	  public static final int instapaper = 2131099872;
	  public static final int instapaper_email = 2131099873;
	  public static final int instapaper_login = 2131099875;
	  public static final int instapaper_logining = 2131099876;
	  public static final int instapaper_pwd = 2131099874;
	  public static final int invite_fridens = 2131099945;

	  public static final int is_system = 2131099940;

	  public static final int jian = 2131099926;
	  public static final int job = 2131099935;
	  public static final int kaixin = 2131099844;
	  public static final int kakaostory = 2131099867;
	  public static final int kakaostory_client_inavailable = 2131099831;
	  public static final int kakaotalk = 2131099866;
	  public static final int kakaotalk_client_inavailable = 2131099830;
	  public static final int kind = 2131099934;
	  public static final int laiwang = 2131099880;
	  public static final int laiwang_client_inavailable = 2131099834;
	  public static final int laiwangmoments = 2131099881;
	  public static final int like_boy = 2131099958;
	  public static final int like_kind = 2131099912;
	  public static final int like_num = 2131100023;
	  public static final int line = 2131099868;
	  public static final int line_client_inavailable = 2131099829;

	  public static final int linkedin = 2131099853;
	  public static final int list_friends = 2131099898;
	  public static final int login_mobile = 2131099910;
	  public static final int login_wechat = 2131099911;
	  public static final int logout = 2131099947;
	  /**
	   * The male_choose_ entries hold four numbered hints at consecutive values 2131100003 to
	   * 2131100006, then tell_she, goon, goon_choose and back at 2131100007 to 2131100010. The
	   * numbered hints are separate fields, so picking one by a number needs an explicit mapping
	   * in the caller.
	   */
	  public static final int male_choose_back = 2131100010;
	  public static final int male_choose_goon = 2131100008;
	  public static final int male_choose_goon_choose = 2131100009;
	  public static final int male_choose_hint_1 = 2131100003;
	  public static final int male_choose_hint_2 = 2131100004;
	  public static final int male_choose_hint_3 = 2131100005;
	  public static final int male_choose_hint_4 = 2131100006;
	  public static final int male_choose_tell_she = 2131100007;
	  public static final int mingdao = 2131099865;
	  public static final int mingdao_share_content = 2131099885;
	  public static final int move_up_to_cancel = 2131100065;
	  public static final int msg = 2131099930;
	  public static final int msg_action_txt = 2131099993;
	  public static final int msg_good_txt = 2131099994;
	  public static final int multi_share = 2131099894;
	  public static final int my_buy_record = 2131099948;
	  public static final int my_clothesrack = 2131099944;
	  public static final int my_fans = 2131099920;
	  public static final int my_home = 2131099919;
	  public static final int my_info_state = 2131099949;
	  public static final int my_msg = 2131099918;
	  public static final int my_order = 2131099924;
	  public static final int my_score = 2131100032;
	  public static final int my_setting = 2131099923;
	  public static final int my_shelf = 2131099922;
	  public static final int my_shelf_hint = 2131100011;
	  public static final int neteasemicroblog = 2131099849;
	  public static final int new_reply = 2131099939;
	  public static final int nine_share_contains_num = 2131100029;
	  public static final int nine_share_hint = 2131100030;
	  public static final int not_connect_to_server = 2131100058;
	  /**
	   * The ns_calling_ values do not follow the listing: info is 2131099995, num 2131099996,
	   * callnum 2131099997, on_hint 2131099999 and off_hint 2131100000.
	   */
	  public static final int ns_calling_callnum = 2131099997;
	  public static final int ns_calling_info = 2131099995;
	  public static final int ns_calling_num = 2131099996;
	  public static final int ns_calling_off_hint = 2131100000;
	  public static final int ns_calling_on_hint = 2131099999;
	  public static final int ns_num_text = 2131099941;
	  public static final int ns_num_text_0 = 2131099942;
	  public static final int ns_snatching = 2131099917;
	  public static final int ok = 2131100067;

	  public static final int peep_male_home = 2131099921;
	  public static final int people = 2131099928;
	  public static final int personal_info = 2131099961;
	  public static final int picture = 2131100044;
	  public static final int pinterest = 2131099857;
	  public static final int pinterest_client_inavailable = 2131099826;
	  public static final int pocket = 2131099871;
	  public static final int profit = 2131099962;
	  public static final int prompt = 2131100069;
	  public static final int pub_nine = 2131100031;
	  /**
	   * The pull_to_refresh_ labels take 2131099906 to 2131099909 in the order pull, release, tap,
	   * refreshing. pull_to_refresh, release_to_refresh and refreshing, at 2131099900 to
	   * 2131099902, are distinct fields, so refreshing and pull_to_refresh_refreshing_label are
	   * not interchangeable.
	   */
	  public static final int pull_to_refresh = 2131099900;
	  public static final int pull_to_refresh_pull_label = 2131099906;
	  public static final int pull_to_refresh_refreshing_label = 2131099909;
	  public static final int pull_to_refresh_release_label = 2131099907;
	  public static final int pull_to_refresh_tap_label = 2131099908;
	  public static final int push_size = 2131099943;
	  public static final int qq = 2131099856;
	  public static final int qq_client_inavailable = 2131099825;
	  public static final int qzone = 2131099837;
	  /**
	   * Of the voice-recording messages, recoding_fail at 2131100064, move_up_to_cancel at
	   * 2131100065 and release_to_cancel at 2131100066 are consecutive. send_failure_please, just
	   * below at 2131100063, is a separate key.
	   */
	  public static final int recoding_fail = 2131100064;
	  public static final int recommendation = 2131099931;
	  public static final int recommendation_2 = 2131099932;
	  public static final int refreshing = 2131099902;
	  public static final int release_to_cancel = 2131100066;
	  public static final int release_to_refresh = 2131099901;
	  public static final int renren = 2131099843;

	  public static final int report_hint = 2131100016;
	  /**
	   * resend and confirm_resend are adjacent in value, at 2131100050 and 2131100051, but are
	   * separate keys.
	   */
	  public static final int resend = 2131100050;
	  public static final int save_pic = 2131099987;
	  public static final int screen_price_text = 2131099986;
	  public static final int screen_result = 2131099988;
	  public static final int select_a_friend = 2131099904;
	  public static final int select_contains_num = 2131100028;
	  public static final int select_from_fav = 2131099984;
	  public static final int select_from_house = 2131099985;
	  public static final int select_one_plat_at_least = 2131099897;
	  public static final int send_commodity = 2131099925;
	  public static final int send_fail = 2131100053;
	  public static final int send_failure_please = 2131100063;
	  public static final int send_msg = 2131099960;
	  public static final int shake = 2131100049;
	  public static final int shake2share = 2131099903;
	  public static final int share = 2131099893;
	  /**
	   * share_completed and share_canceled are adjacent, at 2131099895 and 2131099896, while
	   * share_failed is at 2131099899, so the three outcome keys do not form one run.
	   */
	  public static final int share_canceled = 2131099896;
	  public static final int share_completed = 2131099895;
	  public static final int share_failed = 2131099899;
	  public static final int share_selection_text = 2131100017;
	  public static final int share_selection_title = 2131100018;
	  public static final int share_text_invite = 2131100013;
	  public static final int share_title_invite = 2131100012;
	  public static final int share_to = 2131099892;
	  public static final int share_to_baidutieba = 2131099882;
	  public static final int share_to_mingdao = 2131099886;
	  public static final int share_to_qq = 2131099884;
	  public static final int share_to_qzone = 2131099883;
	  public static final int share_to_qzone_default = 2131099887;


	  public static final int sharing = 2131099891;
	  public static final int shortmessage = 2131099846;
	  public static final int sinaweibo = 2131099835;
	  public static final int sohumicroblog = 2131099847;
	  public static final int sohusuishenkan = 2131099848;
	  public static final int somepeople_say = 2131100001;
	  public static final int star = 2131099936;
	  public static final int success_fav = 2131099965;
	  public static final int success_follow = 2131099963;
	  public static final int success_unfav = 2131099966;
	  public static final int success_unfollow = 2131099964;
	  /**
	   * The tae_sdk_ login entries use both the login_qr and the qr_login word order in their
	   * names, so each reference has to match the exact field name.
	   */
	  public static final int tae_sdk_login_qr_icon_close = 2131099811;
	  public static final int tae_sdk_login_qr_icon_taobao = 2131099810;
	  public static final int tae_sdk_qr_login_icon_password = 2131099813;

	  public static final int tae_sdk_qr_login_icon_scan = 2131099812;
	  public static final int tencentweibo = 2131099836;
	  public static final int tools_photo = 2131099973;
	  public static final int tools_size = 2131099968;
	  public static final int tools_wish = 2131099975;
	  public static final int tumblr = 2131099859;
	  public static final int twitter = 2131099842;
	  public static final int update_text = 2131099929;
	  public static final int uprank_text = 2131099998;

	  public static final int use_login_button = 2131099888;
	  public static final int video = 2131100045;
	  public static final int vkontakte = 2131099861;
	  public static final int voice = 2131100048;
	  public static final int voice_call = 2131100047;
	  public static final int website = 2131099821;
	  /**
	   * wechat, wechatmoments and wechatfavorite take 2131099838 to 2131099840 as three separate
	   * keys, while wechat_client_inavailable sits apart at 2131099823.
	   */
	  public static final int wechat = 2131099838;
	  public static final int wechat_client_inavailable = 2131099823;
	  public static final int wechatfavorite = 2131099840;
	  public static final int wechatmoments = 2131099839;
	  public static final int weibo_oauth_regiseter = 2131099820;
	  public static final int weibo_upload_content = 2131099822;
	  public static final int weight = 2131099970;
	  public static final int whatsapp = 2131099870;

	  public static final int whatsapp_client_inavailable = 2131099832;
	  public static final int wish_somesting = 2131100002;

	  /**
	   * yixin and yixinmoments are at 2131099863 and 2131099864, and yixin_client_inavailable is
	   * at 2131099828.
	   */
	  public static final int yixin = 2131099863;
	  public static final int yixin_client_inavailable = 2131099828;
	  public static final int yixinmoments = 2131099864;
	  public static final int youdao = 2131099851;
	  public static final int yue_current = 2131100073;

	  /**
	   * These capitalised names are kept exactly as written, since Java field names are
	   * case-sensitive. Their values lie between 2131100054 and 2131100071 and are not in listing
	   * order.
	   */
	  public static final int Download_the_pictures = 2131100070;
	  public static final int Download_the_pictures_new = 2131100071;
	  public static final int Is_download_voice_click_later = 2131100054;
	  public static final int Recording_without_permission = 2131100061;
	  public static final int Send_the_following_pictures = 2131100055;
	  public static final int Send_voice_need_sdcard_support = 2131100060;
	  public static final int The_recording_time_is_too_short = 2131100062;
	  public static final int Whether_to_empty_all_chats = 2131100059;
	  /**
	   * Listed last, at 2131100072, one below yue_current at 2131100073.
	   */
	  public static final int pay_result_callback_msg = 2131100072;
}
