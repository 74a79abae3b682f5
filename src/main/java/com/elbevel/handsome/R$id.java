/*
 * Defines a fixed table of named int constants, each a public static final field set from a
 * literal, plus an empty constructor, with no logic of its own. Other code reads a value by its
 * exact field name. Because each field is a compile-time constant, the Java compiler copies its
 * value into any class that reads it. No state is shared or changed at run time and no call order
 * applies. A changed value here reaches a caller only after that caller is recompiled; a class
 * compiled earlier keeps the old number.
 */
package com.elbevel.handsome;

/**
 * Being final, the class cannot be extended, and since every member is static it is used without
 * an instance. The values run from 2131296256 (pullDownFromTop) to 2131297444
 * (xlistview_header_progressbar). That is 1189 fields spread over a span of 1189 possible values.
 * Each value is positive and sits below Integer.MAX_VALUE, 2147483647, by at least 16186203, so
 * none overflows int and none equals zero.
 */
public final class R$id {
    /**
     * These four hold the smallest values in the table but are not listed in numeric order.
     * pullDownFromTop is 2131296256, pullUpFromBottom is 2131296257, both is 2131296258 and auto
     * is 2131296259, so the listing order is +2, +0, +1, +3 from that minimum. Code that needs
     * them sorted has to compare the values, not rely on where each field is declared.
     */
    public static final int both = 2131296258;
    public static final int pullDownFromTop = 2131296256;
    public static final int pullUpFromBottom = 2131296257;
    public static final int auto = 2131296259;
    /**
     * root_view, 2131296260, comes right after auto, and the about_ fields carry on upward one
     * step at a time to about_update at 2131296264. Neighbouring values have no meaning beyond
     * where the fields sit. about_top is 2131296261 and about_back is 2131296262, but nothing
     * makes one equal the other plus one. Moving from one id to another by arithmetic would pick a
     * different field as soon as the order changes.
     */
    public static final int root_view = 2131296260;
    public static final int about_top = 2131296261;
    public static final int about_back = 2131296262;
    /**
     * Lookups through this class go by the exact field name as written, aboout_version with its
     * doubled o. A reference spelled any other way does not reach this constant, 2131296263, and
     * no field with the shorter spelling is declared here, so such a reference fails to compile.
     */
    public static final int aboout_version = 2131296263;
    public static final int about_update = 2131296264;
    /**
     * The add_info_ group takes nine values in one unbroken run, from add_info_top at 2131296265
     * to add_info_ok at 2131296273. Each entry is one above the one before it. Adding a field in
     * the middle of the run would not shift the others, because every value is a literal written
     * on its own line.
     */
    public static final int add_info_top = 2131296265;
    public static final int add_info_back = 2131296266;
    public static final int add_info_add_img_layout = 2131296267;
    public static final int add_info_add_img = 2131296268;
    public static final int add_info_edit_nickname_layout = 2131296269;
    public static final int add_info_edit_nickname = 2131296270;
    public static final int add_info_edit_sex_layout = 2131296271;
    public static final int add_info_edit_sex = 2131296272;
    public static final int add_info_ok = 2131296273;
    public static final int big_photo = 2131296274;
    public static final int buy_record_top = 2131296275;
    public static final int buy_record_back = 2131296276;
    public static final int buy_record_title = 2131296277;
    public static final int buy_record_list = 2131296278;
    /**
     * top_bar is 2131296279, back is 2131296280 and name is 2131296281, yet name is declared
     * before back. The short names back and name are separate from every prefixed field such as
     * about_back (2131296262) or add_info_back (2131296266). Each holds its own number, so
     * swapping one for another selects a different entry.
     */
    public static final int top_bar = 2131296279;
    public static final int name = 2131296281;
    public static final int back = 2131296280;
    public static final int msg_tools_male_info = 2131296282;
    public static final int male_info_update_flag = 2131296283;
    /**
     * bar_bottom (2131296284), pb_load_more (2131296285) and list (2131296286) are adjacent. The
     * bare name list is distinct from list_group (2131296583), list_center (2131296891) and
     * list_item_layout (2131297131). A shared word in the name does not tie the values together;
     * each must be referred to by its full name.
     */
    public static final int bar_bottom = 2131296284;
    public static final int pb_load_more = 2131296285;
    public static final int list = 2131296286;
    /**
     * chat_size_action is 2131296291 and chat_male_size is 2131296290, so the higher value is
     * declared first. chat_male_wish (2131296288) and chat_wish_action (2131296289) follow the
     * usual rising order. Within this small group, numeric order and listing order therefore agree
     * only for the wish pair.
     */
    public static final int chat_tool_layout = 2131296287;
    public static final int chat_male_wish = 2131296288;
    public static final int chat_wish_action = 2131296289;
    public static final int chat_size_action = 2131296291;
    public static final int chat_male_size = 2131296290;
    /**
     * The chat_ns_ group is an unbroken run of seven values, 2131296292 through 2131296298.
     * chat_ns_tag_1 and chat_ns_tag_2 are 2131296297 and 2131296298. The numbers in the names are
     * part of the identifiers only; the code attaches no index arithmetic to them.
     */
    public static final int chat_ns_des_layout = 2131296292;
    public static final int chat_ns_head = 2131296293;
    public static final int chat_ns_name = 2131296294;
    public static final int chat_ns_vip = 2131296295;
    public static final int chat_ns_recommend_num = 2131296296;
    public static final int chat_ns_tag_1 = 2131296297;
    public static final int chat_ns_tag_2 = 2131296298;
    /**
     * rank_item_head_name (2131296299) and rank_item_head_tag_1 (2131296300) sit here, far from
     * the other rank_item_head_ fields. Those run from rank_item_head_photo at 2131297214 to
     * rank_item_head_msg at 2131297217, so the nearest one is 914 higher than tag_1. Fields that
     * share a prefix can lie anywhere in the range.
     */
    public static final int rank_item_head_name = 2131296299;
    public static final int rank_item_head_tag_1 = 2131296300;
    /**
     * mic_image is 2131296302 and recording_container is 2131296301, so here too the larger value
     * comes first. recording_hint (2131296303) then continues upward. Code that walks this group
     * numerically would meet recording_container, mic_image and recording_hint, in that order.
     */
    public static final int mic_image = 2131296302;
    public static final int recording_container = 2131296301;
    public static final int recording_hint = 2131296303;
    public static final int rl_bottom = 2131296304;
    /**
     * btn_set_mode_voice (2131296305) and btn_set_mode_keyboard (2131296306) are adjacent.
     * btn_set_mode_text sits at 2131296655, 349 above keyboard. Taken together, the three mode
     * buttons are not a contiguous block.
     */
    public static final int btn_set_mode_voice = 2131296305;
    public static final int btn_set_mode_keyboard = 2131296306;
    public static final int btn_press_to_speak = 2131296307;
    public static final int edittext_layout = 2131296308;
    /**
     * et_sendmessage is 2131296309. iv_emoticons_normal and iv_emoticons_checked follow at
     * 2131296310 and 2131296311, then btn_more at 2131296312 and btn_send at 2131296313. Every
     * value in this stretch differs from the previous one by exactly one.
     */
    public static final int et_sendmessage = 2131296309;
    public static final int iv_emoticons_normal = 2131296310;
    public static final int iv_emoticons_checked = 2131296311;
    public static final int btn_more = 2131296312;
    /**
     * Each field is a constant variable, so it can be used as a case label when switching on an
     * int. Two case labels in the same switch must not share a value, and the compiler rejects
     * them if they do. A switch over btn_send (2131296313) and btn_more (2131296312) therefore
     * compiles only while those two literals stay different.
     */
    public static final int btn_send = 2131296313;
    public static final int more = 2131296314;
    public static final int ll_face_container = 2131296315;
    /**
     * vPager is 2131296316. viewpager (2131297105) and viewPager (2131297397) are further fields
     * whose names differ only in case and letters. Java identifiers are case-sensitive, so these
     * are three separate constants with three values, and writing one where another was meant
     * silently selects a different number.
     */
    public static final int vPager = 2131296316;
    public static final int ll_btn_container = 2131296317;
    /**
     * btn_picture (2131296318) is followed by two layout and button pairs. red_package_layout and
     * btn_package are 2131296319 and 2131296320, and quick_reply_layout and btn_quick_reply are
     * 2131296321 and 2131296322. In each pair the layout value is one below its button, but only
     * the literals make this so.
     */
    public static final int btn_picture = 2131296318;
    public static final int red_package_layout = 2131296319;
    public static final int btn_package = 2131296320;
    public static final int quick_reply_layout = 2131296321;
    public static final int btn_quick_reply = 2131296322;
    public static final int room_top_bar = 2131296323;
    public static final int room_back = 2131296324;
    public static final int room_title = 2131296325;
    /**
     * choose_from_elbevel_layout starts a run at 2131296326. It takes in choose_txt_1,
     * choose_product_num, choose_from_elbevel and choose_txt_2 and ends with ns_room_list at
     * 2131296331. The run mixes prefixes, so the choose_ name does not mark where the group ends.
     */
    public static final int choose_from_elbevel_layout = 2131296326;
    public static final int choose_txt_1 = 2131296327;
    public static final int choose_product_num = 2131296328;
    public static final int choose_from_elbevel = 2131296329;
    public static final int choose_txt_2 = 2131296330;
    public static final int ns_room_list = 2131296331;
    public static final int collection_top_bar = 2131296332;
    public static final int collection_title = 2131296333;
    public static final int collection_back = 2131296334;
    public static final int collection_product_list = 2131296335;
    public static final int collection_product_bottom = 2131296336;
    /**
     * list_center_1 is 2131296337, list_center is 2131296891 and list_center_2 is 2131296899. The
     * _1 and _2 forms differ by 562, so the suffix does not give the value or its position. Each
     * of the three has to be named in full.
     */
    public static final int list_center_1 = 2131296337;
    public static final int collection_choose_ok = 2131296338;
    public static final int collection_product_num = 2131296339;
    public static final int collection_ask_friends = 2131296340;
    public static final int collection_ask_ns = 2131296341;
    /**
     * edit_info_top through edit_job_list take 2131296342 to 2131296346. The bare edit is a
     * different field at 2131297254, which is 912 above edit_info_top, so a reference to edit does
     * not land in this run.
     */
    public static final int edit_info_top = 2131296342;
    public static final int edit_confirm = 2131296343;
    public static final int edit_text = 2131296344;
    public static final int edit_list = 2131296345;
    public static final int edit_job_list = 2131296346;
    /**
     * The quick_edit_ set (quick_edit_top 2131296347 to quick_edit_list 2131296352) is a separate
     * set from quick_top, quick_add and quick_list (2131297113 to 2131297115). The names look
     * alike, but the two sets hold different values and one cannot stand in for the other.
     */
    public static final int quick_edit_top = 2131296347;
    public static final int quick_edit_close = 2131296348;
    public static final int add_layout = 2131296349;
    public static final int add_edit = 2131296350;
    public static final int quick_edit_add = 2131296351;
    public static final int quick_edit_list = 2131296352;
    public static final int edit_size_top = 2131296353;
    public static final int size_height_layout = 2131296354;
    /**
     * The three seekbars (height 2131296355, weight 2131296356, age 2131296357) and the three
     * matching value fields (2131296358 to 2131296360) each differ by 3. Nothing in the class
     * links a seekbar to its value field apart from the names. Each must be read by its own name
     * rather than computed from its partner.
     */
    public static final int size_height_seekbar = 2131296355;
    public static final int size_weight_seekbar = 2131296356;
    public static final int size_age_seekbar = 2131296357;
    public static final int size_height_value = 2131296358;
    public static final int size_weight_value = 2131296359;
    public static final int size_age_value = 2131296360;
    public static final int size_close = 2131296361;
    /**
     * ns_snatching_layout (2131296362) opens a run of ns_ layout, image and count fields that ends
     * with ns_publish_good at 2131296386. text_update (2131296381) sits inside this run without
     * the ns_ prefix, which shows that a prefix does not fence off a range of values.
     */
    public static final int ns_snatching_layout = 2131296362;
    public static final int ns_msg_hint_stroke = 2131296363;
    public static final int ns_msg_hint_num = 2131296364;
    public static final int ns_msg_layout = 2131296365;
    public static final int ns_msg_img = 2131296366;
    public static final int ns_home_layout = 2131296367;
    public static final int ns_home_img = 2131296368;
    public static final int ns_fans_layout = 2131296369;
    public static final int ns_fans_img = 2131296370;
    public static final int ns_fans_num_layout = 2131296371;
    public static final int ns_fans_num = 2131296372;
    public static final int ns_peep_layout = 2131296373;
    public static final int ns_peep_img = 2131296374;
    public static final int ns_shelf_layout = 2131296375;
    public static final int ns_shelf_img = 2131296376;
    public static final int ns_shelf_num_layout = 2131296377;
    public static final int ns_goods_num = 2131296378;
    public static final int ns_setting_layout = 2131296379;
    public static final int ns_setting_img = 2131296380;
    public static final int text_update = 2131296381;
    public static final int ns_order_layout = 2131296382;
    public static final int ns_order_img = 2131296383;
    public static final int ns_order_num_layout = 2131296384;
    public static final int ns_order_num = 2131296385;
    public static final int ns_publish_good = 2131296386;
    public static final int ns_main_contentview = 2131296387;
    public static final int ns_main_bottom = 2131296388;
    /**
     * The bottom_tab_ns_ set has six fields, from home at 2131296389 to snatch at 2131296394. The
     * bottom_tab_male_ set (2131296548 to 2131296552) has five, with no snatch entry. Code that
     * builds one set's field names from the other's finds no male counterpart for
     * bottom_tab_ns_snatch.
     */
    public static final int bottom_tab_ns_home = 2131296389;
    public static final int bottom_tab_ns_rank = 2131296390;
    public static final int bottom_tab_ns_clothes = 2131296391;
    public static final int bottom_tab_ns_msg = 2131296392;
    public static final int bottom_tab_ns_msg_num = 2131296393;
    public static final int bottom_tab_ns_snatch = 2131296394;
    public static final int ns_main_snatch_anim = 2131296395;
    public static final int ns_main_snatch_boy = 2131296396;
    /**
     * The ns_show_ profile fields run from ns_show_top at 2131296397 to ns_show_cancel_follow at
     * 2131296427. That is 31 fields over 31 consecutive values, one per line in this block.
     */
    public static final int ns_show_top = 2131296397;
    public static final int ns_show_title = 2131296398;
    public static final int ns_show_report = 2131296399;
    public static final int ns_show_edit = 2131296400;
    public static final int ns_show_main_layout = 2131296401;
    public static final int ns_show_user = 2131296402;
    public static final int ns_show_img = 2131296403;
    public static final int ns_show_head = 2131296404;
    public static final int ns_show_nickname = 2131296405;
    public static final int ns_show_tag_layout_1 = 2131296406;
    public static final int ns_show_type = 2131296407;
    public static final int ns_show_info_item = 2131296408;
    public static final int ns_show_info = 2131296409;
    public static final int ns_show_voice_item = 2131296410;
    public static final int ns_show_voice_layout = 2131296411;
    public static final int ns_show_voice = 2131296412;
    public static final int ns_show_voice_length = 2131296413;
    public static final int ns_show_city = 2131296414;
    public static final int ns_show_job = 2131296415;
    public static final int ns_show_star = 2131296416;
    public static final int ns_show_hobbies = 2131296417;
    public static final int ns_show_buyer_num = 2131296418;
    public static final int ns_show_family_layout = 2131296419;
    public static final int ns_show_family = 2131296420;
    public static final int ns_show_family_num = 2131296421;
    public static final int ns_show_list_title = 2131296422;
    public static final int ns_show_layout_list = 2131296423;
    public static final int ns_show_list_bottom = 2131296424;
    public static final int ns_show_bottom_layout = 2131296425;
    public static final int ns_show_share = 2131296426;
    /**
     * ns_show_cancel_follow (2131296427) and ns_show_cancle_follow (2131297155) are two distinct
     * constants whose names differ by two swapped letters. Their values differ by 728. Each
     * reference picks the one whose exact spelling it uses.
     */
    public static final int ns_show_cancel_follow = 2131296427;
    public static final int good_fans_top = 2131296428;
    public static final int good_fans_back = 2131296429;
    public static final int good_fans_title = 2131296430;
    public static final int good_fans_list = 2131296431;
    /**
     * topicHtmlViewLayout, topicHtmlView, webErrorPage and webErrorImage use camelCase and take
     * 2131296432 to 2131296435. The naming style makes no difference to how they are read. Only
     * the exact spelling, including case, selects a field.
     */
    public static final int topicHtmlViewLayout = 2131296432;
    public static final int topicHtmlView = 2131296433;
    public static final int webErrorPage = 2131296434;
    public static final int webErrorImage = 2131296435;
    /**
     * The fav_ group holds eight values, from fav_top_bar at 2131296436 to fav_choose_product_send
     * at 2131296443. fav_product_list (2131296439) is separate from collection_product_list
     * (2131296335) and choose_product_list (2131296662), even though their names share a suffix.
     */
    public static final int fav_top_bar = 2131296436;
    public static final int fav_title = 2131296437;
    public static final int fav_back = 2131296438;
    public static final int fav_product_list = 2131296439;
    public static final int fav_product_bottom = 2131296440;
    public static final int fav_collection = 2131296441;
    public static final int fav_choose_num = 2131296442;
    public static final int fav_choose_product_send = 2131296443;
    public static final int guide_isfemale = 2131296444;
    public static final int guide_ismale = 2131296445;
    public static final int guide_female_back = 2131296446;
    public static final int goddesslikestyle = 2131296447;
    /**
     * The record_ fields are interleaved with other names. record_arrow is 2131296448 and
     * record_length 2131296450, while record_btn_2 (2131296453) comes before record_btn
     * (2131296454). record_ok (2131296458) comes only after the login_layout, login_mobile and
     * login_wechat fields. Listing order does not group them.
     */
    public static final int record_arrow = 2131296448;
    public static final int style_record_layout = 2131296449;
    public static final int record_length = 2131296450;
    public static final int record_cancel = 2131296451;
    public static final int relativeLayout = 2131296452;
    public static final int record_btn_2 = 2131296453;
    public static final int record_btn = 2131296454;
    public static final int login_layout = 2131296455;
    public static final int login_mobile = 2131296456;
    public static final int login_wechat = 2131296457;
    public static final int record_ok = 2131296458;
    public static final int male_guide_top = 2131296459;
    public static final int male_guide_back = 2131296460;
    public static final int male_guide_title = 2131296461;
    public static final int male_guide_kind_gv = 2131296462;
    public static final int male_guide_bottom = 2131296463;
    public static final int male_guide_choose_ok = 2131296464;
    public static final int top_layout = 2131296465;
    public static final int male_match_goddess_title = 2131296466;
    public static final int male_match_goddess_add = 2131296467;
    public static final int male_match_goddess_list = 2131296468;
    /**
     * From info_photo_layout (2131296472) to info_kind (2131296487) the fields form eight layout
     * and value pairs over 16 consecutive values, each value one above its layout. info_edit_ok
     * follows at 2131296488. Another set of info_ pairs for level, nickname, sex and size appears
     * later, at 2131296629 to 2131296638.
     */
    public static final int personal_info_top = 2131296469;
    /**
     * male_show_title, 2131296470, sits among the personal info fields, 85 below male_show_top at
     * 2131296555. It is the only male_show_ field outside the run that starts at male_show_top.
     */
    public static final int male_show_title = 2131296470;
    public static final int info_progress = 2131296471;
    public static final int info_photo_layout = 2131296472;
    public static final int info_photo = 2131296473;
    public static final int info_info_layout = 2131296474;
    public static final int info_info = 2131296475;
    public static final int info_city_layout = 2131296476;
    public static final int info_city = 2131296477;
    public static final int info_likemale_layout = 2131296478;
    public static final int info_likemale = 2131296479;
    public static final int info_job_layout = 2131296480;
    public static final int info_job = 2131296481;
    public static final int info_star_layout = 2131296482;
    public static final int info_star = 2131296483;
    public static final int info_hobbiess_layout = 2131296484;
    public static final int info_hobbiess = 2131296485;
    public static final int info_kind_layout = 2131296486;
    public static final int info_kind = 2131296487;
    public static final int info_edit_ok = 2131296488;
    public static final int invite_top = 2131296489;
    public static final int invite_back = 2131296490;
    public static final int invite_title = 2131296491;
    public static final int invite_wechat = 2131296492;
    public static final int invite_wechat_momment = 2131296493;
    /**
     * entity1 through entity11 satisfy entityN = 2131296493 + N. For example, entity7 is
     * 2131296493 + 7 = 2131296500, which matches its literal. This holds only because of the
     * literals written here; the class does not enforce it, and a lookup should go by name.
     */
    public static final int entity1 = 2131296494;
    public static final int entity2 = 2131296495;
    public static final int entity3 = 2131296496;
    public static final int entity4 = 2131296497;
    public static final int entity5 = 2131296498;
    public static final int entity6 = 2131296499;
    public static final int entity7 = 2131296500;
    public static final int entity8 = 2131296501;
    public static final int entity9 = 2131296502;
    public static final int entity10 = 2131296503;
    public static final int entity11 = 2131296504;
    /**
     * login_mobile_et through login_mobile_submit take 2131296505 to 2131296509. The bare
     * login_mobile is a separate field at 2131296456, 49 below login_mobile_et, so it is not part
     * of this block.
     */
    public static final int login_mobile_et = 2131296505;
    public static final int login_mobile_code_layout = 2131296506;
    public static final int login_mobile_code_et = 2131296507;
    public static final int login_mobile_getcode = 2131296508;
    public static final int login_mobile_submit = 2131296509;
    public static final int main_content = 2131296510;
    public static final int male_choose_top_bar = 2131296511;
    /**
     * male_choose_back is 2131296513 and male_choose_title is 2131296512, so the higher value is
     * listed first, the reverse of the top_bar, title, back order used by some other groups.
     * male_choose_share continues upward at 2131296514.
     */
    public static final int male_choose_back = 2131296513;
    public static final int male_choose_title = 2131296512;
    public static final int male_choose_share = 2131296514;
    public static final int male_choose_num = 2131296515;
    public static final int male_choose_list = 2131296516;
    public static final int male_choose_bottom_layout = 2131296517;
    public static final int male_choose_img_cancel = 2131296518;
    /**
     * product_has_flag (2131296519) sits inside the male_choose_ run, between
     * male_choose_img_cancel (2131296518) and male_choose_good_info_layout (2131296520). Any code
     * that scans by prefix within this range would skip it, even though its value lies in the
     * middle.
     */
    public static final int product_has_flag = 2131296519;
    public static final int male_choose_good_info_layout = 2131296520;
    public static final int male_choose_good_info = 2131296521;
    public static final int male_choose_good_price = 2131296522;
    public static final int male_choose_good_size = 2131296523;
    public static final int male_choose_find = 2131296524;
    public static final int male_choose_like = 2131296525;
    public static final int male_choose_buy = 2131296526;
    public static final int male_choose_list_layout = 2131296527;
    /**
     * male_choose_good_info_detail (2131296528) and male_choose_good_detial (2131296703) are
     * different fields 175 apart. Both names are used exactly as written; each reference reaches
     * only its own value.
     */
    public static final int male_choose_good_info_detail = 2131296528;
    public static final int male_choose_like_btn = 2131296529;
    public static final int male_choose_ask_male = 2131296530;
    public static final int male_choose_ask_ns = 2131296531;
    public static final int male_main_top = 2131296532;
    public static final int male_home_back = 2131296533;
    public static final int male_main_my = 2131296534;
    public static final int male_main_title = 2131296535;
    /**
     * male_main_list is 2131296537 and male_main_follow_ns is 2131296536, so the larger value
     * comes first. male_main_bottom_layout (2131296538) resumes the rising order.
     */
    public static final int male_main_list = 2131296537;
    public static final int male_main_follow_ns = 2131296536;
    public static final int male_main_bottom_layout = 2131296538;
    public static final int male_main_home = 2131296539;
    public static final int male_main_msg = 2131296540;
    public static final int male_main_msg_count = 2131296541;
    public static final int male_main_bottom_layout_2 = 2131296542;
    public static final int male_main_match_goddess_count = 2131296543;
    public static final int male_main_match_goddess_anim = 2131296544;
    public static final int male_main_match_goddess = 2131296545;
    public static final int male_main_contentview = 2131296546;
    public static final int male_main_bottom = 2131296547;
    public static final int bottom_tab_male_home = 2131296548;
    public static final int bottom_tab_male_rank = 2131296549;
    public static final int bottom_tab_male_clothes = 2131296550;
    public static final int bottom_tab_male_msg = 2131296551;
    public static final int bottom_tab_male_msg_num = 2131296552;
    /**
     * male_main_guide (2131296553) and male_call_hint (2131296554) follow straight after the
     * bottom tab set. They are followed by the male_show_ run, which starts at male_show_top,
     * 2131296555.
     */
    public static final int male_main_guide = 2131296553;
    public static final int male_call_hint = 2131296554;
    public static final int male_show_top = 2131296555;
    public static final int male_show_report = 2131296556;
    public static final int male_show_edit = 2131296557;
    public static final int male_show_main_layout = 2131296558;
    public static final int male_show_user = 2131296559;
    public static final int male_show_img = 2131296560;
    public static final int male_show_head = 2131296561;
    public static final int male_show_nickname = 2131296562;
    public static final int male_show_sendmsg = 2131296563;
    public static final int male_show_info_item = 2131296564;
    public static final int male_show_info = 2131296565;
    public static final int male_show_city = 2131296566;
    public static final int male_show_job = 2131296567;
    public static final int male_show_star = 2131296568;
    public static final int male_show_hobbies = 2131296569;
    public static final int male_show_family_layout = 2131296570;
    public static final int male_show_family = 2131296571;
    public static final int male_show_family_num = 2131296572;
    public static final int male_show_list_title = 2131296573;
    public static final int male_show_layout_list = 2131296574;
    /**
     * The msg_ title fields take 2131296575 to 2131296582, and message_title, message_title_group
     * and message_title_male are spread among them. The three message_title names are separate
     * fields whose values differ by 1 and 4 from message_title (2131296578).
     */
    public static final int msg_top = 2131296575;
    public static final int msg_title_ns = 2131296576;
    public static final int msg_title_center = 2131296577;
    public static final int message_title = 2131296578;
    public static final int message_title_group = 2131296579;
    public static final int msg_title_anim = 2131296580;
    public static final int msg_title_resetunread = 2131296581;
    public static final int message_title_male = 2131296582;
    public static final int list_group = 2131296583;
    public static final int msg_group_title = 2131296584;
    public static final int msg_group_top = 2131296585;
    public static final int msg_group_back = 2131296586;
    public static final int msg_group_list = 2131296587;
    /**
     * system_msg_top through system_msg_list are 2131296588 to 2131296591. The
     * system_message_item_ fields, with a longer prefix, take 2131297398 to 2131297401, 807 above
     * system_msg_list, so the two sets do not overlap.
     */
    public static final int system_msg_top = 2131296588;
    public static final int system_msg_back = 2131296589;
    public static final int system_message_title = 2131296590;
    public static final int system_msg_list = 2131296591;
    public static final int my_fans_top = 2131296592;
    public static final int my_fans_back = 2131296593;
    public static final int my_fans_title = 2131296594;
    public static final int my_fans_add = 2131296595;
    public static final int search_fans = 2131296596;
    public static final int my_fans_list = 2131296597;
    public static final int nine_top_bar = 2131296598;
    public static final int nine_title = 2131296599;
    public static final int nine_back = 2131296600;
    public static final int choose_nine_list = 2131296601;
    /**
     * These six ns_calling_ fields (2131296602 to 2131296607) are one of three separate runs with
     * that prefix. The others are 2131296856 to 2131296873 and ns_calling_item_ at 2131297132 to
     * 2131297142.
     */
    public static final int ns_calling_back = 2131296602;
    public static final int ns_calling_main_view = 2131296603;
    public static final int ns_calling_state_layout = 2131296604;
    public static final int ns_calling_state_btn = 2131296605;
    public static final int ns_calling_state_hint = 2131296606;
    public static final int ns_calling_list = 2131296607;
    /**
     * ns_shelf_top, ns_shelf_back, ns_shelf_title and ns_shelf_list (2131296608 to 2131296611) are
     * unrelated by value to ns_shelf_layout (2131296375) and ns_shelf_img (2131296376). Those
     * appear earlier under the same prefix.
     */
    public static final int ns_shelf_top = 2131296608;
    public static final int ns_shelf_back = 2131296609;
    public static final int ns_shelf_title = 2131296610;
    public static final int ns_shelf_list = 2131296611;
    public static final int pay_choose_top = 2131296612;
    public static final int pay_choose_back = 2131296613;
    public static final int pay_choose_price = 2131296614;
    /**
     * The three payment rows differ in size. The yue row has five values (2131296615 to
     * 2131296619, including pay_yue_current), while the wx row (2131296620 to 2131296623) and the
     * ali row (2131296624 to 2131296627) have four each. So the start of one row cannot be found
     * from the start of another by a fixed step.
     */
    public static final int pay_yue_layout = 2131296615;
    /**
     * img_1 (2131296616), img_2 (2131296621) and img_3 (2131296625) sit inside the payment rows,
     * while img_4 is 2131297429, far off. Their numbered names do not imply evenly spaced values.
     */
    public static final int img_1 = 2131296616;
    public static final int pay_yue_text = 2131296617;
    public static final int pay_yue_current = 2131296618;
    public static final int pay_choose_yue_isin = 2131296619;
    public static final int pay_wx_layout = 2131296620;
    public static final int img_2 = 2131296621;
    /**
     * tab_size_text (2131296622) and tab_photo_text (2131296626) lie among the payment fields,
     * while tab_size_layout (2131297424) and tab_photo_layout (2131297426) are near the end of the
     * table. Fields with the same tab_ prefix can be about 800 apart.
     */
    public static final int tab_size_text = 2131296622;
    public static final int pay_choose_wx_isin = 2131296623;
    public static final int pay_ali_layout = 2131296624;
    public static final int img_3 = 2131296625;
    public static final int tab_photo_text = 2131296626;
    public static final int pay_choose_ali_isin = 2131296627;
    public static final int red_package_pay = 2131296628;
    public static final int info_level_layout = 2131296629;
    public static final int info_level_des = 2131296630;
    public static final int info_now_level = 2131296631;
    public static final int info_next_level = 2131296632;
    public static final int info_nickname_layout = 2131296633;
    public static final int info_nickname = 2131296634;
    public static final int info_sex_layout = 2131296635;
    public static final int info_sex = 2131296636;
    public static final int info_size_layout = 2131296637;
    public static final int info_size = 2131296638;
    public static final int product_img = 2131296639;
    public static final int product_main_layout = 2131296640;
    public static final int product_top_scale = 2131296641;
    public static final int product_reply_top_layout = 2131296642;
    public static final int product_user_layout = 2131296643;
    public static final int product_user_head = 2131296644;
    public static final int product_user_nickname = 2131296645;
    public static final int product_edit_layout = 2131296646;
    public static final int product_edit = 2131296647;
    public static final int product_del = 2131296648;
    public static final int product_fav = 2131296649;
    public static final int product_share = 2131296650;
    public static final int product_info = 2131296651;
    public static final int product_reply_list = 2131296652;
    public static final int product_reply_voice_layout = 2131296653;
    /**
     * btn_back (2131296654) and btn_set_mode_text (2131296655) are adjacent, followed by
     * product_reply_text_layout. btn_back is a different field from the bare back (2131296280) and
     * the many prefixed _back fields.
     */
    public static final int btn_back = 2131296654;
    public static final int btn_set_mode_text = 2131296655;
    public static final int product_reply_text_layout = 2131296656;
    public static final int back_top = 2131296657;
    public static final int choose_top_bar = 2131296658;
    public static final int choose_title = 2131296659;
    public static final int choose_back = 2131296660;
    public static final int choose_search_layout = 2131296661;
    public static final int choose_product_list = 2131296662;
    public static final int choose_product_bottom = 2131296663;
    public static final int choose_brand = 2131296664;
    public static final int choose_product_collection = 2131296665;
    public static final int choose_product_send = 2131296666;
    public static final int product_top = 2131296667;
    public static final int product_back = 2131296668;
    public static final int product_title = 2131296669;
    public static final int product_bottom = 2131296670;
    public static final int product_user_info = 2131296671;
    public static final int product_des = 2131296672;
    public static final int product_voice_layout = 2131296673;
    public static final int product_voice = 2131296674;
    public static final int product_voice_length = 2131296675;
    public static final int product_img_list = 2131296676;
    public static final int product_price = 2131296677;
    public static final int product_size = 2131296678;
    /**
     * male_choose_unlike is 2131296679, well apart from male_choose_like (2131296525) and
     * male_choose_like_btn (2131296529). The matching male_product_ set starts directly after it
     * at 2131296680.
     */
    public static final int male_choose_unlike = 2131296679;
    public static final int male_product_top_bar = 2131296680;
    public static final int male_product_title = 2131296681;
    public static final int male_product_back = 2131296682;
    public static final int male_product_share = 2131296683;
    public static final int male_product_num = 2131296684;
    public static final int male_product_bottom_layout = 2131296685;
    public static final int male_product_list = 2131296686;
    public static final int male_product_img_cancel = 2131296687;
    public static final int male_product_good_info_layout = 2131296688;
    public static final int male_product_good_info = 2131296689;
    public static final int male_product_good_price = 2131296690;
    public static final int male_product_good_size = 2131296691;
    /**
     * The male_product_ names mirror male_choose_ names, but the values are unrelated.
     * male_product_find (2131296692) is 168 above male_choose_find (2131296524), and
     * male_product_buy (2131296694) is 168 above male_choose_buy (2131296526). Only the literals
     * fix these gaps.
     */
    public static final int male_product_find = 2131296692;
    public static final int male_product_like = 2131296693;
    public static final int male_product_buy = 2131296694;
    public static final int product_share_layout = 2131296695;
    public static final int product_fav_title = 2131296696;
    public static final int product_fav_person = 2131296697;
    public static final int product_fav_more = 2131296698;
    public static final int product_bottom_line = 2131296699;
    public static final int product_point = 2131296700;
    public static final int product_buy = 2131296701;
    public static final int product_male_item_img = 2131296702;
    public static final int male_choose_good_detial = 2131296703;
    public static final int search_edit_top_layout = 2131296704;
    public static final int search_cancel_btn = 2131296705;
    public static final int search_icon_iv = 2131296706;
    public static final int search_editview = 2131296707;
    public static final int search_del_btn = 2131296708;
    public static final int suggest_list_view = 2131296709;
    public static final int search_content_view = 2131296710;
    public static final int search_just_title = 2131296711;
    public static final int search_just_layout_1 = 2131296712;
    public static final int search_just_layout_2 = 2131296713;
    public static final int search_just_layout_3 = 2131296714;
    public static final int search_hot_list = 2131296715;
    public static final int publish_img_bg = 2131296716;
    public static final int publish_top_bar = 2131296717;
    public static final int publish_btn = 2131296718;
    public static final int publish_back = 2131296719;
    public static final int publish_good_content = 2131296720;
    public static final int publish_good_info = 2131296721;
    public static final int publish_good_price = 2131296722;
    public static final int publish_send_info_edit = 2131296723;
    public static final int publish_record_start = 2131296724;
    public static final int publish_record_result = 2131296725;
    /**
     * The bare title, 2131296726, is inside the publish_ run. It is distinct from every prefixed
     * _title field, such as room_title (2131296325) or choose_title (2131296659).
     */
    public static final int title = 2131296726;
    public static final int publish_good_list = 2131296727;
    public static final int publish_good_profit = 2131296728;
    public static final int publish_good_send = 2131296729;
    public static final int pb_nine_top_bar = 2131296730;
    public static final int pb_nine_back = 2131296731;
    public static final int pb_nine_send = 2131296732;
    public static final int pb_nine_contains = 2131296733;
    public static final int pb_nine_info = 2131296734;
    public static final int pb_nine_my_score = 2131296735;
    public static final int pb_nine_bag_num = 2131296736;
    /**
     * bbb is 2131296737 and aaa is 2131296739, with pb_nine_bag_score (2131296738) between them.
     * The field names have no alphabetical link to their values, and they are used exactly as
     * written.
     */
    public static final int bbb = 2131296737;
    public static final int pb_nine_bag_score = 2131296738;
    public static final int aaa = 2131296739;
    public static final int push_goods_top_bar = 2131296740;
    public static final int push_goods_back = 2131296741;
    /**
     * fans_room_title (2131296742) sits among the push_goods_ fields. The other fans_room_ fields,
     * from top_bar to product_list, take 2131296759 to 2131296763, 17 to 21 above it.
     */
    public static final int fans_room_title = 2131296742;
    public static final int push_goods_product_list = 2131296743;
    public static final int red_result_top_bar = 2131296744;
    public static final int pkg_result_back = 2131296745;
    public static final int pkg_result_img = 2131296746;
    public static final int red_pkg_head = 2131296747;
    public static final int red_pkg_name = 2131296748;
    public static final int red_pkg_msg = 2131296749;
    public static final int red_pkg_price = 2131296750;
    public static final int red_pkg_hint = 2131296751;
    /**
     * red_reult_go_point, 2131296752, is referred to only by this exact spelling. It ends the red
     * packet result block that starts at red_result_top_bar (2131296744).
     */
    public static final int red_reult_go_point = 2131296752;
    public static final int bottom = 2131296753;
    public static final int report_btn = 2131296754;
    public static final int room_share = 2131296755;
    public static final int room_del = 2131296756;
    public static final int room_product_list = 2131296757;
    public static final int room_add = 2131296758;
    public static final int fans_room_top_bar = 2131296759;
    public static final int fans_room_back = 2131296760;
    public static final int fans_room_user = 2131296761;
    public static final int fans_room_del = 2131296762;
    public static final int fans_room_product_list = 2131296763;
    public static final int scene_reply_top = 2131296764;
    public static final int scene_reply_back = 2131296765;
    public static final int scene_reply_list = 2131296766;
    /**
     * my_fans_search_list (2131296767) stands apart from the my_fans_ run (2131296592 to
     * 2131296597), 170 above my_fans_list, so the two cannot be reached from each other by a fixed
     * offset.
     */
    public static final int my_fans_search_list = 2131296767;
    public static final int search_result_top_bar = 2131296768;
    public static final int search_result_title = 2131296769;
    public static final int search_result_back = 2131296770;
    public static final int search_result_product_list = 2131296771;
    public static final int search_result_product_bottom = 2131296772;
    public static final int search_result_collection = 2131296773;
    public static final int search_result_choose_num = 2131296774;
    public static final int search_result_choose_product_send = 2131296775;
    public static final int select_top_bar = 2131296776;
    public static final int select_title = 2131296777;
    public static final int select_back = 2131296778;
    public static final int select_search_layout = 2131296779;
    public static final int select_search_img = 2131296780;
    public static final int select_search_tag_layout = 2131296781;
    public static final int choose_select_list = 2131296782;
    public static final int selection_top = 2131296783;
    public static final int selection_back = 2131296784;
    public static final int selection_share = 2131296785;
    public static final int selection_fav = 2131296786;
    public static final int selection_main_layout = 2131296787;
    public static final int selection_img = 2131296788;
    public static final int selection_head = 2131296789;
    public static final int selection_username = 2131296790;
    public static final int selection_userinfo = 2131296791;
    public static final int selection_title = 2131296792;
    public static final int selection_msg = 2131296793;
    public static final int tag_layout = 2131296794;
    public static final int selection_product_list = 2131296795;
    public static final int send_pkg_top = 2131296796;
    public static final int send_pkg_close = 2131296797;
    public static final int send_pkg_amount_layout = 2131296798;
    public static final int send_pkg_amount = 2131296799;
    public static final int send_pkg_yuan = 2131296800;
    public static final int send_pkg_remain = 2131296801;
    public static final int send_pkg_msg = 2131296802;
    public static final int send_pkg_amount_result = 2131296803;
    public static final int send_pkg_pay = 2131296804;
    public static final int setting_top = 2131296805;
    public static final int setting_back = 2131296806;
    public static final int setting_center = 2131296807;
    public static final int setting_voice_check = 2131296808;
    public static final int setting_vate_check = 2131296809;
    public static final int setting_clear_memary = 2131296810;
    public static final int setting_memary_size = 2131296811;
    /**
     * logout (2131296812) closes the setting_ run that starts at setting_top (2131296805). Its
     * name carries no prefix but its value follows setting_memary_size directly.
     */
    public static final int logout = 2131296812;
    /**
     * big_image (2131296813) and big_photo (2131296274) are distinct fields 539 apart, despite
     * their similar names.
     */
    public static final int big_image = 2131296813;
    public static final int pb_load_local = 2131296814;
    public static final int similar_top_bar = 2131296815;
    public static final int similar_back = 2131296816;
    public static final int similar_share = 2131296817;
    public static final int similar_num = 2131296818;
    public static final int similar_product_list = 2131296819;
    public static final int web_topBar = 2131296820;
    public static final int web_topBar_title = 2131296821;
    public static final int web_topBar_left_btn = 2131296822;
    public static final int web_topBar_share = 2131296823;
    public static final int bottom_bar = 2131296824;
    public static final int btn_browser_back = 2131296825;
    public static final int btn_browser_forward = 2131296826;
    public static final int btn_refresh = 2131296827;
    public static final int webViewProgressBar = 2131296828;
    /**
     * The buy_record_item_ fields form two halves of four values each. buy_record_item_left is
     * 2131296829 and buy_record_item_right is 2131296833, and each _1 field is 4 below its _2
     * partner, as with img_1 at 2131296830 against img_2 at 2131296834.
     */
    public static final int buy_record_item_left = 2131296829;
    public static final int buy_record_item_img_1 = 2131296830;
    public static final int buy_record_item_info_1 = 2131296831;
    public static final int buy_record_item_price_1 = 2131296832;
    public static final int buy_record_item_right = 2131296833;
    public static final int buy_record_item_img_2 = 2131296834;
    public static final int buy_record_item_info_2 = 2131296835;
    public static final int buy_record_item_price_2 = 2131296836;
    public static final int start_call_pro_layout = 2131296837;
    public static final int start_call_wish_list_hot = 2131296838;
    public static final int start_call_send_layout = 2131296839;
    public static final int call_send_info_layout = 2131296840;
    public static final int call_send_text = 2131296841;
    public static final int call_send_voice_layout = 2131296842;
    public static final int call_send_voice = 2131296843;
    public static final int call_send_voice_length = 2131296844;
    public static final int call_send_cancel = 2131296845;
    public static final int start_call_send = 2131296846;
    public static final int start_call_scroll = 2131296847;
    public static final int start_call_list_hot = 2131296848;
    public static final int start_call_more = 2131296849;
    public static final int start_call_list_title = 2131296850;
    public static final int start_call_list_sub = 2131296851;
    public static final int start_call_hint = 2131296852;
    public static final int calling_title = 2131296853;
    public static final int calling_ns_gridview = 2131296854;
    public static final int calling_send = 2131296855;
    /**
     * This ns_calling_ run is out of order. ns_calling_top is 2131296856, ns_calling_title
     * 2131296857, ns_calling_info 2131296858 and ns_calling_bottom 2131296859, but title is
     * declared last. Further on, ns_calling_nickname (2131296863) is declared after
     * ns_calling_wish (2131296864).
     */
    public static final int ns_calling_top = 2131296856;
    public static final int ns_calling_info = 2131296858;
    public static final int ns_calling_bottom = 2131296859;
    public static final int ns_calling_title = 2131296857;
    public static final int ns_calling_slide_layout = 2131296860;
    public static final int ns_calling_flipper = 2131296861;
    public static final int start_call_title = 2131296862;
    public static final int ns_calling_wish = 2131296864;
    public static final int ns_calling_nickname = 2131296863;
    public static final int ns_calling_wish_text = 2131296865;
    public static final int ns_calling_wish_voice_layout = 2131296866;
    public static final int ns_calling_voice = 2131296867;
    public static final int ns_calling_voice_length = 2131296868;
    public static final int ns_calling_num = 2131296869;
    public static final int ns_calling_hint = 2131296870;
    public static final int ns_calling_snatch = 2131296871;
    public static final int ns_calling_snatch_anim = 2131296872;
    public static final int ns_calling_time = 2131296873;
    public static final int calling_item_head = 2131296874;
    /**
     * iv_neterror (2131296877) and tv_connect_errormsg (2131296878) are declared before
     * calling_item_nickname (2131296875) and calling_item_check (2131296876). So the four values
     * appear here as 877, 878, 875, 876 above 2131296000.
     */
    public static final int iv_neterror = 2131296877;
    public static final int tv_connect_errormsg = 2131296878;
    public static final int calling_item_nickname = 2131296875;
    public static final int calling_item_check = 2131296876;
    /**
     * These eight constants, 2131296901 to 2131296908, are declared before the choose_pop_ and
     * choose_list_ block (2131296881 to 2131296900). nine_list_item_photo and nine_list_item_ok
     * (2131296879, 2131296880) come after that block, so this stretch of the listing jumps back
     * and forth.
     */
    public static final int com_taobao_tae_sdk_progress_dialog_body = 2131296901;
    public static final int com_taobao_tae_sdk_progress_dialog_message = 2131296902;
    public static final int com_taobao_tae_sdk_web_view_menu_layout = 2131296903;
    public static final int com_taobao_tae_sdk_web_view_menu_item_title = 2131296904;
    public static final int com_taobao_tae_sdk_web_view_title_bar = 2131296905;
    public static final int com_taobao_tae_sdk_web_view_title_bar_back_button = 2131296906;
    public static final int com_taobao_tae_sdk_web_view_title_bar_title = 2131296907;
    public static final int com_taobao_tae_sdk_web_view_title_bar_close_button = 2131296908;
    public static final int choose_pop_top = 2131296881;
    public static final int choose_pop_item_type = 2131296882;
    public static final int choose_pop_item_gv = 2131296883;
    public static final int choose_product_list_head_txt = 2131296884;
    /**
     * Each choose_list_item_ field with suffix _1 is 8 below the same field with suffix _2. For
     * example, choose_list_item_img_1 is 2131296886 and choose_list_item_img_2 is 2131296894,
     * because each half spans eight consecutive values.
     */
    public static final int choose_list_item_left = 2131296885;
    public static final int choose_list_item_img_1 = 2131296886;
    public static final int choose_list_item_flag_1 = 2131296887;
    public static final int choose_list_item_info_1 = 2131296888;
    public static final int choose_list_item_price_1 = 2131296889;
    public static final int choose_list_item_score_1 = 2131296890;
    public static final int list_center = 2131296891;
    public static final int choose_list_select_btn_1 = 2131296892;
    public static final int choose_list_item_right = 2131296893;
    public static final int choose_list_item_img_2 = 2131296894;
    public static final int choose_list_item_flag_2 = 2131296895;
    public static final int choose_list_item_info_2 = 2131296896;
    public static final int choose_list_item_price_2 = 2131296897;
    public static final int choose_list_item_score_2 = 2131296898;
    public static final int list_center_2 = 2131296899;
    public static final int choose_list_select_btn_2 = 2131296900;
    public static final int nine_list_item_photo = 2131296879;
    public static final int nine_list_item_ok = 2131296880;
    public static final int pop_view = 2131296909;
    public static final int red_pkg_close = 2131296910;
    public static final int red_pkg_layout = 2131296911;
    public static final int red_pkg_txt = 2131296912;
    /**
     * info_item_name is 2131296914 and red_pkg_open is 2131296913, so the higher value is listed
     * first. That breaks the rising order of the red_pkg_ fields before them.
     */
    public static final int info_item_name = 2131296914;
    public static final int red_pkg_open = 2131296913;
    /**
     * gridview (2131296915) and gridView (2131297392) differ only by one capital letter. They are
     * separate constants 477 apart, and a reference picks one or the other by exact case.
     */
    public static final int gridview = 2131296915;
    public static final int family_grid_head_1 = 2131296916;
    public static final int family_grid_head_2 = 2131296917;
    /**
     * Each fans_item_ triple (layout, head, msg_num) spans three values. fans_item_layout_1 is
     * 2131296918, layout_2 is 2131296921 and layout_3 is 2131296924, a step of 3 that comes only
     * from the literals.
     */
    public static final int fans_item_layout_1 = 2131296918;
    public static final int fans_item_head_1 = 2131296919;
    public static final int fans_item_msg_num_1 = 2131296920;
    public static final int fans_item_layout_2 = 2131296921;
    public static final int fans_item_head_2 = 2131296922;
    public static final int fans_item_msg_num_2 = 2131296923;
    public static final int fans_item_layout_3 = 2131296924;
    public static final int fans_item_head_3 = 2131296925;
    public static final int fans_item_msg_num_3 = 2131296926;
    public static final int fans_item_head = 2131296927;
    public static final int fans_item_star = 2131296928;
    public static final int fans_item_nickname = 2131296929;
    public static final int fans_item_vip = 2131296930;
    public static final int fans_item_tag_layout = 2131296931;
    public static final int fans_item_tag_1 = 2131296932;
    public static final int fans_item_tag_2 = 2131296933;
    public static final int fans_item_hobbises = 2131296934;
    public static final int fans_item_job = 2131296935;
    public static final int fans_item_city = 2131296936;
    public static final int fans_item_like_num = 2131296937;
    public static final int fans_item_buy_num = 2131296938;
    public static final int male_room_product_list = 2131296939;
    public static final int ns_main_my = 2131296940;
    public static final int ns_home_title_center = 2131296941;
    public static final int ns_home_title_product = 2131296942;
    public static final int ns_home_title_selection = 2131296943;
    public static final int ns_home_title_anim = 2131296944;
    public static final int ns_home_publish = 2131296945;
    public static final int ns_home_product_list = 2131296946;
    public static final int ns_home_select_list = 2131296947;
    public static final int ns_my_user_info = 2131296948;
    public static final int ns_my_head_layout = 2131296949;
    public static final int ns_my_head = 2131296950;
    public static final int ns_my_star = 2131296951;
    public static final int ns_my_info_layout = 2131296952;
    public static final int ns_my_nickname = 2131296953;
    public static final int ns_my_info = 2131296954;
    public static final int ns_my_order_layout = 2131296955;
    public static final int ns_my_progress = 2131296956;
    public static final int ns_my_multiple = 2131296957;
    public static final int ns_my_msg = 2131296958;
    public static final int ns_my_content = 2131296959;
    public static final int ns_my_invite = 2131296960;
    public static final int ns_my_qa = 2131296961;
    public static final int ns_my_about = 2131296962;
    public static final int ns_my_setting = 2131296963;
    public static final int ns_room_del = 2131296964;
    public static final int ns_room_title_my = 2131296965;
    public static final int ns_room_title_fans = 2131296966;
    public static final int ns_room_title_anim = 2131296967;
    public static final int ns_room_add = 2131296968;
    public static final int ns_room_fans_list = 2131296969;
    public static final int rank_top = 2131296970;
    public static final int rank_uprank = 2131296971;
    public static final int rank_search = 2131296972;
    public static final int rank_list = 2131296973;
    public static final int goddess_list_header_num = 2131296974;
    public static final int goddess_list_header_kind = 2131296975;
    public static final int goddess_list_item_photo = 2131296976;
    public static final int goddess_list_item_like_male = 2131296977;
    public static final int goddess_list_item_like_male_voice = 2131296978;
    public static final int goddess_list_item_head_img = 2131296979;
    public static final int goddess_list_item_nickname = 2131296980;
    public static final int goddess_list_item_info = 2131296981;
    public static final int goddess_list_item_recommen_num = 2131296982;
    public static final int goddess_list_item_isfollow = 2131296983;
    public static final int home_grid_head = 2131296984;
    public static final int home_class_title = 2131296985;
    public static final int home_class_tag = 2131296986;
    /**
     * The four class_list_item_time_ fields m1, m2, s1 and s2 take 2131296987 to 2131296990 in
     * that order. Their names are used as they stand.
     */
    public static final int class_list_item_time_m1 = 2131296987;
    public static final int class_list_item_time_m2 = 2131296988;
    public static final int class_list_item_time_s1 = 2131296989;
    public static final int class_list_item_time_s2 = 2131296990;
    public static final int class_list_item_head = 2131296991;
    public static final int class_list_item_info = 2131296992;
    public static final int class_list_item_right = 2131296993;
    public static final int home_new_list_item_ns_layout = 2131296994;
    public static final int home_new_list_item_head = 2131296995;
    public static final int home_new_list_item_icon = 2131296996;
    public static final int home_new_list_item_nickname = 2131296997;
    public static final int home_new_list_item_sign = 2131296998;
    public static final int home_new_list_item_tags = 2131296999;
    /**
     * home_new_list_item_photo_1 is 2131297000, but photo_2 is 2131297004, because
     * male_main_list_item_photo_front (2131297001) and two fav_ fields sit between them. photo_2
     * to photo_5 then run 2131297004 to 2131297007 without gaps.
     */
    public static final int home_new_list_item_photo_1 = 2131297000;
    public static final int male_main_list_item_photo_front = 2131297001;
    public static final int home_new_list_item_fav_num = 2131297002;
    public static final int home_new_list_item_fav = 2131297003;
    public static final int home_new_list_item_photo_2 = 2131297004;
    public static final int home_new_list_item_photo_3 = 2131297005;
    public static final int home_new_list_item_photo_4 = 2131297006;
    public static final int home_new_list_item_photo_5 = 2131297007;
    public static final int home_new_list_item_voice_layout = 2131297008;
    public static final int home_new_list_item_voice = 2131297009;
    public static final int home_new_list_item_voice_length = 2131297010;
    public static final int home_new_list_item_info = 2131297011;
    public static final int nine_list_item_user_layout = 2131297012;
    public static final int nine_list_item_head = 2131297013;
    public static final int nine_list_item_icon = 2131297014;
    public static final int nine_list_item_nickname = 2131297015;
    public static final int nine_list_item_sign = 2131297016;
    public static final int nine_list_item_tags = 2131297017;
    public static final int nine_list_item_info = 2131297018;
    public static final int nine_list_item_edit = 2131297019;
    public static final int nine_list_item_share_contains_num = 2131297020;
    public static final int nine_list_item_share_contains = 2131297021;
    public static final int nine_list_item_share_btn = 2131297022;
    public static final int nine_list_item_share_hint = 2131297023;
    public static final int nine_list_item_share_text = 2131297024;
    public static final int nine_list_item_share_score = 2131297025;
    public static final int select_list_item_img = 2131297026;
    public static final int select_list_item_des = 2131297027;
    public static final int product_loveperson_1 = 2131297028;
    public static final int kind_item_img = 2131297029;
    public static final int kind_item_check = 2131297030;
    public static final int like_good_img = 2131297031;
    public static final int slide_img = 2131297032;
    public static final int tv_title = 2131297033;
    public static final int iv_mark = 2131297034;
    public static final int male_main_list_item_ns_layout = 2131297035;
    public static final int male_my_head_layout = 2131297036;
    public static final int male_main_list_item_head = 2131297037;
    public static final int male_main_list_item_star = 2131297038;
    public static final int male_main_list_item_nickname = 2131297039;
    public static final int male_main_list_item_tags = 2131297040;
    public static final int male_main_list_item_hobbies = 2131297041;
    public static final int male_main_list_item_voice_layout = 2131297042;
    public static final int male_main_list_item_voice = 2131297043;
    public static final int male_main_list_item_voice_length = 2131297044;
    public static final int male_main_list_item_info = 2131297045;
    /**
     * male_main_list_item_photo (2131297046) is 45 above male_main_list_item_photo_front
     * (2131297001), which is declared inside the home_new_list_item_ run. The shared prefix does
     * not keep them together.
     */
    public static final int male_main_list_item_photo = 2131297046;
    public static final int male_main_list_item_fav_num = 2131297047;
    public static final int male_main_list_item_fav = 2131297048;
    public static final int male_my_top = 2131297049;
    public static final int male_my_head = 2131297050;
    public static final int male_my_star = 2131297051;
    public static final int male_my_nickname = 2131297052;
    public static final int male_my_info_state = 2131297053;
    public static final int male_my_clothesrack_layout = 2131297054;
    public static final int male_my_clothesrack_num = 2131297055;
    public static final int male_my_buy_layout = 2131297056;
    public static final int male_my_buy_num = 2131297057;
    public static final int male_my_invite = 2131297058;
    public static final int male_my_qa = 2131297059;
    public static final int male_my_about = 2131297060;
    public static final int male_my_setting = 2131297061;
    /**
     * The room_list_item_ halves are eight values apart. room_list_item_left is 2131297062 and
     * room_list_item_right is 2131297070, and room_list_item_img_1 (2131297063) is 8 below
     * room_list_item_img_2 (2131297071).
     */
    public static final int room_list_item_left = 2131297062;
    public static final int room_list_item_img_1 = 2131297063;
    public static final int male_room_item_flag_1 = 2131297064;
    public static final int room_list_item_del_1 = 2131297065;
    public static final int male_room_item_ns_head_1 = 2131297066;
    public static final int male_room_item_ns_name_1 = 2131297067;
    public static final int room_list_item_info_1 = 2131297068;
    public static final int room_list_item_price_1 = 2131297069;
    public static final int room_list_item_right = 2131297070;
    public static final int room_list_item_img_2 = 2131297071;
    public static final int male_room_item_flag_2 = 2131297072;
    public static final int room_list_item_del_2 = 2131297073;
    public static final int male_room_item_ns_head_2 = 2131297074;
    public static final int male_room_item_ns_name_2 = 2131297075;
    public static final int room_list_item_info_2 = 2131297076;
    public static final int room_list_item_price_2 = 2131297077;
    /**
     * Five male_show_item_ triples follow the rule layout_N = 2131297078 + 3(N - 1). For N = 5
     * that gives 2131297078 + 12 = 2131297090, which matches male_show_item_layout_5. The head_N
     * and nickname_N fields are 1 and 2 above each layout_N.
     */
    public static final int male_show_item_layout_1 = 2131297078;
    public static final int male_show_item_head_1 = 2131297079;
    public static final int male_show_item_nickname_1 = 2131297080;
    public static final int male_show_item_layout_2 = 2131297081;
    public static final int male_show_item_head_2 = 2131297082;
    public static final int male_show_item_nickname_2 = 2131297083;
    public static final int male_show_item_layout_3 = 2131297084;
    public static final int male_show_item_head_3 = 2131297085;
    public static final int male_show_item_nickname_3 = 2131297086;
    public static final int male_show_item_layout_4 = 2131297087;
    public static final int male_show_item_head_4 = 2131297088;
    public static final int male_show_item_nickname_4 = 2131297089;
    public static final int male_show_item_layout_5 = 2131297090;
    public static final int male_show_item_head_5 = 2131297091;
    public static final int male_show_item_nickname_5 = 2131297092;
    public static final int item_title = 2131297093;
    public static final int group_item_name = 2131297094;
    public static final int group_item_des = 2131297095;
    public static final int group_item_head = 2131297096;
    public static final int group_item_arrow = 2131297097;
    public static final int male_info_top = 2131297098;
    public static final int male_info_head = 2131297099;
    public static final int male_info_nickname = 2131297100;
    public static final int male_info_weather = 2131297101;
    public static final int male_info_report = 2131297102;
    /**
     * tabhost (2131297103) and viewpager (2131297105) have male_info_select_layout (2131297104)
     * between them. male_info_from_warehouse follows at 2131297106.
     */
    public static final int tabhost = 2131297103;
    public static final int male_info_select_layout = 2131297104;
    public static final int viewpager = 2131297105;
    public static final int male_info_from_warehouse = 2131297106;
    public static final int photo_title = 2131297107;
    public static final int photo_gv = 2131297108;
    public static final int photo_close = 2131297109;
    public static final int msg_photo_gv_item_image = 2131297110;
    public static final int msg_photo_gv_item_del = 2131297111;
    public static final int msg_photo_gv_item_time = 2131297112;
    public static final int quick_top = 2131297113;
    public static final int quick_add = 2131297114;
    public static final int quick_list = 2131297115;
    /**
     * price_type_layout is 2131297117 and size_title is 2131297116, so the higher value is
     * declared first here as well. price_type_list (2131297118) continues upward.
     */
    public static final int price_type_layout = 2131297117;
    public static final int size_title = 2131297116;
    public static final int price_type_list = 2131297118;
    public static final int style_title = 2131297119;
    public static final int style_list = 2131297120;
    public static final int style_close = 2131297121;
    public static final int wish_title = 2131297122;
    public static final int wish_scroll = 2131297123;
    public static final int wish_close = 2131297124;
    public static final int wish_list_hot = 2131297125;
    public static final int wish_more = 2131297126;
    public static final int wish_list_title = 2131297127;
    public static final int wish_list_sub = 2131297128;
    public static final int nine_gird_item = 2131297129;
    public static final int nine_pub_gird_item = 2131297130;
    public static final int list_item_layout = 2131297131;
    public static final int ns_calling_item_top = 2131297132;
    public static final int ns_calling_item_time = 2131297133;
    public static final int ns_calling_item_name = 2131297134;
    public static final int ns_calling_item_bottom = 2131297135;
    public static final int ns_calling_item_avatar = 2131297136;
    public static final int ns_calling_item_voice_layout = 2131297137;
    public static final int ns_calling_item_voice = 2131297138;
    public static final int ns_calling_item_voice_length = 2131297139;
    public static final int ns_calling_item_wish = 2131297140;
    public static final int ns_calling_item_calling_num = 2131297141;
    public static final int ns_calling_item_success = 2131297142;
    public static final int select_list_item_center = 2131297143;
    public static final int select_list_item_tag_layout = 2131297144;
    public static final int select_list_item_choose = 2131297145;
    public static final int ns_my_top = 2131297146;
    public static final int ns_my_info_state = 2131297147;
    public static final int ns_my_tag_1 = 2131297148;
    public static final int ns_my_tag_2 = 2131297149;
    public static final int ns_has_new_order = 2131297150;
    public static final int ns_my_score_market_layout = 2131297151;
    public static final int ns_my_score = 2131297152;
    public static final int ns_my_fans_layout = 2131297153;
    public static final int ns_my_fans = 2131297154;
    /**
     * ns_show_cancle_follow, 2131297155, lies inside the ns_show_ and ns_shelf_ item block and not
     * near ns_show_cancel_follow. A reference reaches it only with this exact spelling.
     */
    public static final int ns_show_cancle_follow = 2131297155;
    public static final int ns_show_shelf = 2131297156;
    public static final int ns_show_item_left = 2131297157;
    public static final int ns_show_item_img_1 = 2131297158;
    public static final int ns_show_item_fav_num_1 = 2131297159;
    public static final int ns_show_item_fav_1 = 2131297160;
    public static final int ns_show_item_time_1 = 2131297161;
    public static final int ns_shelf_item_voice_layout_1 = 2131297162;
    public static final int ns_shelf_item_voice_1 = 2131297163;
    public static final int ns_show_item_info_1 = 2131297164;
    public static final int ns_show_item_right = 2131297165;
    public static final int ns_show_item_img_2 = 2131297166;
    public static final int ns_show_item_fav_num_2 = 2131297167;
    public static final int ns_show_item_fav_2 = 2131297168;
    public static final int ns_show_item_time_2 = 2131297169;
    public static final int ns_shelf_item_voice_layout_2 = 2131297170;
    public static final int ns_shelf_item_voice_2 = 2131297171;
    public static final int ns_show_item_info_2 = 2131297172;
    public static final int pop_ad_img = 2131297173;
    public static final int pop_ad_close = 2131297174;
    public static final int room_add_edit_layout = 2131297175;
    public static final int room_add_left = 2131297176;
    public static final int room_add_et = 2131297177;
    public static final int room_add_btn = 2131297178;
    public static final int pop_msg = 2131297179;
    public static final int pop_score = 2131297180;
    public static final int container = 2131297181;
    public static final int pop_publish_title = 2131297182;
    public static final int pop_ask_publisher = 2131297183;
    public static final int pop_ask_myns = 2131297184;
    public static final int pop_ask_expert = 2131297185;
    public static final int pop_publish_from_house = 2131297186;
    public static final int pop_publish_from_fav = 2131297187;
    public static final int select_pop_gv = 2131297188;
    public static final int pop_share_bg = 2131297189;
    public static final int ppop_share_close = 2131297190;
    public static final int pop_share_title = 2131297191;
    public static final int pop_share_btn = 2131297192;
    public static final int pop_share_arrow = 2131297193;
    public static final int pop_share_msg = 2131297194;
    public static final int product_gallery_item_img = 2131297195;
    public static final int product_type_item_img = 2131297196;
    public static final int product_type_item_name = 2131297197;
    public static final int pull_to_refresh_text = 2131297198;
    public static final int pull_to_refresh_progress = 2131297199;
    public static final int pull_to_refresh_image = 2131297200;
    /**
     * Each push_list_item_ half spans six values. push_list_item_left is 2131297201 and
     * push_list_item_right is 2131297207, and push_list_item_img_1 (2131297202) is 6 below img_2
     * (2131297208).
     */
    public static final int push_list_item_left = 2131297201;
    public static final int push_list_item_img_1 = 2131297202;
    public static final int push_list_item_num_1 = 2131297203;
    public static final int push_list_item_info_1 = 2131297204;
    public static final int push_list_item_price_1 = 2131297205;
    public static final int push_list_item_state_1 = 2131297206;
    public static final int push_list_item_right = 2131297207;
    public static final int push_list_item_img_2 = 2131297208;
    public static final int push_list_item_num_2 = 2131297209;
    public static final int push_list_item_info_2 = 2131297210;
    public static final int push_list_item_price_2 = 2131297211;
    public static final int push_list_item_state_2 = 2131297212;
    public static final int rank_head = 2131297213;
    public static final int rank_item_head_photo = 2131297214;
    public static final int rank_item_head_tag_2 = 2131297215;
    public static final int rank_item_head_info = 2131297216;
    public static final int rank_item_head_msg = 2131297217;
    /**
     * rank_item_1 (2131297218) and rank_item_2 (2131297224) are six apart, one container value
     * plus five children per item. The rank_item_head_ fields before them start at rank_head
     * (2131297213).
     */
    public static final int rank_item_1 = 2131297218;
    public static final int rank_item_1_photo = 2131297219;
    public static final int rank_item_1_info = 2131297220;
    public static final int rank_item_1_name = 2131297221;
    public static final int rank_item_1_tag_1 = 2131297222;
    public static final int rank_item_1_tag_2 = 2131297223;
    public static final int rank_item_2 = 2131297224;
    public static final int rank_item_2_photo = 2131297225;
    public static final int rank_item_2_info = 2131297226;
    public static final int rank_item_2_name = 2131297227;
    public static final int rank_item_2_tag_1 = 2131297228;
    public static final int rank_item_2_tag_2 = 2131297229;
    public static final int reply_edit_del = 2131297230;
    public static final int reply_edit_edit = 2131297231;
    public static final int reply_item_name = 2131297232;
    public static final int product_detial_layout = 2131297233;
    public static final int product_detial_icon = 2131297234;
    public static final int product_detial_title = 2131297235;
    public static final int product_detial_price = 2131297236;
    public static final int product_detial_buy = 2131297237;
    public static final int product_first_reply = 2131297238;
    public static final int reply_first_head = 2131297239;
    public static final int reply_first_time = 2131297240;
    public static final int reply_first_voice_layout = 2131297241;
    public static final int reply_first_voice = 2131297242;
    public static final int reply_first_voice_length = 2131297243;
    public static final int reply_first_btn_reply = 2131297244;
    public static final int reply_list_item_head = 2131297245;
    public static final int reply_list_item_time = 2131297246;
    public static final int reply_list_item_info = 2131297247;
    public static final int reply_list_item_voice_layout = 2131297248;
    public static final int reply_list_item_voice = 2131297249;
    public static final int reply_list_item_voice_length = 2131297250;
    public static final int reply_list_item_btn_reply = 2131297251;
    public static final int reply_list_item_btn_del = 2131297252;
    public static final int alert_message = 2131297253;
    public static final int edit = 2131297254;
    public static final int image = 2131297255;
    public static final int btn_cancel = 2131297256;
    /**
     * room_layout_1 is 2131297257 and room_layout_2 is 2131297264, seven apart, because each room
     * group holds layout, photo, status, del, name, name_below and num.
     */
    public static final int room_layout_1 = 2131297257;
    public static final int room_photo_1 = 2131297258;
    public static final int room_status_1 = 2131297259;
    public static final int room_del_1 = 2131297260;
    public static final int room_name_1 = 2131297261;
    public static final int room_name_1_below = 2131297262;
    public static final int room_num_1 = 2131297263;
    public static final int room_layout_2 = 2131297264;
    public static final int room_photo_2 = 2131297265;
    public static final int room_status_2 = 2131297266;
    public static final int room_del_2 = 2131297267;
    public static final int room_name_2 = 2131297268;
    public static final int room_name_2_below = 2131297269;
    public static final int room_num_2 = 2131297270;
    public static final int room_list_item_my_shelf = 2131297271;
    public static final int room_layout_nine_selection = 2131297272;
    public static final int room_layout_nine = 2131297273;
    public static final int room_photo_nine = 2131297274;
    public static final int room_name_nine = 2131297275;
    public static final int room_num_nine = 2131297276;
    public static final int room_layout_selection = 2131297277;
    public static final int room_photo_selection = 2131297278;
    public static final int room_name_selection = 2131297279;
    public static final int room_num_selection = 2131297280;
    public static final int room_list_item_flag_1 = 2131297281;
    public static final int room_list_item_flag_2 = 2131297282;
    public static final int avatar_container = 2131297283;
    public static final int avatar = 2131297284;
    /**
     * This row group is listed out of numeric order. time is 2131297285, msg_state 2131297286,
     * message 2131297287, message_bottom 2131297288 and unread_msg_number 2131297289, but the
     * declarations run 286, 289, 287, 288, 285 above 2131297000.
     */
    public static final int msg_state = 2131297286;
    public static final int unread_msg_number = 2131297289;
    public static final int message = 2131297287;
    public static final int message_bottom = 2131297288;
    public static final int time = 2131297285;
    public static final int iv_expression = 2131297290;
    public static final int iv_userhead = 2131297291;
    public static final int timestamp = 2131297292;
    public static final int rl_good_layout = 2131297293;
    public static final int tv_chatcontent = 2131297294;
    public static final int wiv_good = 2131297295;
    public static final int tv_good_info = 2131297296;
    /**
     * chat_msg_layout is 2131297298 and chat_msg_hint is 2131297297, with the larger value
     * declared first. chat_txt_layout (2131297299) restores the rising order.
     */
    public static final int chat_msg_layout = 2131297298;
    public static final int chat_msg_hint = 2131297297;
    public static final int chat_txt_layout = 2131297299;
    public static final int tv_chatcontimage = 2131297300;
    public static final int chat_red_package_layout = 2131297301;
    public static final int chat_red_pkg_msg = 2131297302;
    public static final int row_recv_pic = 2131297303;
    public static final int iv_sendPicture = 2131297304;
    public static final int ll_loading = 2131297305;
    public static final int progressBar = 2131297306;
    public static final int percentage = 2131297307;
    public static final int iv_voice_layout = 2131297308;
    public static final int iv_voice = 2131297309;
    /**
     * iv_unread_voice (2131297311) is declared before tv_length (2131297310), while
     * iv_voice_layout and iv_voice (2131297308, 2131297309) come before both.
     */
    public static final int iv_unread_voice = 2131297311;
    public static final int tv_length = 2131297310;
    public static final int pb_sending = 2131297312;
    public static final int msg_status = 2131297313;
    public static final int tv_ack = 2131297314;
    public static final int tv_delivered = 2131297315;
    public static final int rl_picture = 2131297316;
    /**
     * Each scene_item_ group covers four values. scene_item_layout_1, _2 and _3 are 2131297317,
     * 2131297321 and 2131297325, and each group's has_msg field is 3 above its layout, as with
     * scene_item_has_msg_2 at 2131297324.
     */
    public static final int scene_item_layout_1 = 2131297317;
    public static final int scene_item_img_1 = 2131297318;
    public static final int scene_item_msg_num_1 = 2131297319;
    public static final int scene_item_has_msg_1 = 2131297320;
    public static final int scene_item_layout_2 = 2131297321;
    public static final int scene_item_img_2 = 2131297322;
    public static final int scene_item_msg_num_2 = 2131297323;
    public static final int scene_item_has_msg_2 = 2131297324;
    public static final int scene_item_layout_3 = 2131297325;
    public static final int scene_item_img_3 = 2131297326;
    public static final int scene_item_msg_num_3 = 2131297327;
    public static final int scene_item_has_msg_3 = 2131297328;
    /**
     * sceen_brand_item_ and sceen_kind_item_ are used with that spelling. They take 2131297329 to
     * 2131297332, directly before the screen_ run that starts with screen_scroll at 2131297333.
     */
    public static final int sceen_brand_item_name = 2131297329;
    public static final int sceen_brand_item_img = 2131297330;
    public static final int sceen_brand_item_stroke = 2131297331;
    public static final int sceen_kind_item_name = 2131297332;
    public static final int screen_scroll = 2131297333;
    public static final int screen_bottom = 2131297334;
    public static final int screening_height_check_layout = 2131297335;
    public static final int screening_height = 2131297336;
    public static final int screening_height_txt = 2131297337;
    public static final int screening_height_check = 2131297338;
    public static final int screen_price_text = 2131297339;
    public static final int screen_price_seekbar = 2131297340;
    public static final int screen_style_top = 2131297341;
    public static final int screen_style_list = 2131297342;
    public static final int screen_brand_top = 2131297343;
    public static final int screen_brand_list = 2131297344;
    public static final int screen_more = 2131297345;
    public static final int screen_attr_layout_title = 2131297346;
    public static final int screen_attr_layout = 2131297347;
    public static final int screen_result = 2131297348;
    public static final int screen_reset = 2131297349;
    public static final int screen_ok = 2131297350;
    public static final int search_hot_txt = 2131297351;
    public static final int search_suggest_txt = 2131297352;
    public static final int selection_kind_item_name = 2131297353;
    public static final int select_list_item_left = 2131297354;
    public static final int select_list_item_img_1 = 2131297355;
    public static final int select_list_item_info_1 = 2131297356;
    public static final int select_list_item_price_1 = 2131297357;
    public static final int select_list_item_bigprice_1 = 2131297358;
    public static final int select_list_item_right = 2131297359;
    public static final int select_list_item_img_2 = 2131297360;
    public static final int select_list_item_info_2 = 2131297361;
    public static final int select_list_item_price_2 = 2131297362;
    public static final int select_list_item_bigprice_2 = 2131297363;
    public static final int ns_shelf_hint = 2131297364;
    public static final int ns_shelf_item_layout_1 = 2131297365;
    public static final int ns_shelf_item_photo_1 = 2131297366;
    public static final int ns_shelf_item_info_1 = 2131297367;
    public static final int ns_shelf_item_price_1 = 2131297368;
    public static final int ns_shelf_item_layout_2 = 2131297369;
    public static final int ns_shelf_item_photo_2 = 2131297370;
    public static final int ns_shelf_item_info_2 = 2131297371;
    public static final int ns_shelf_item_price_2 = 2131297372;
    /**
     * choose_list_buy_btn_1 (2131297373) and choose_list_buy_btn_2 (2131297374) lie hundreds of
     * values above the choose_list_item_ fields (2131296885 to 2131296900). A lookup by prefix and
     * position would not find them there.
     */
    public static final int choose_list_buy_btn_1 = 2131297373;
    public static final int choose_list_buy_btn_2 = 2131297374;
    /**
     * From actionbarLayout (2131297375) to checkedImageView (2131297395) the names use camelCase.
     * Among them, imageView (2131297388) and the bare image (2131297255) are different fields.
     */
    public static final int actionbarLayout = 2131297375;
    public static final int mainRelLayout = 2131297376;
    public static final int titleLayout = 2131297377;
    public static final int titleEditText = 2131297378;
    public static final int closeImageView = 2131297379;
    public static final int divider = 2131297380;
    public static final int textEditText = 2131297381;
    public static final int atLayout = 2131297382;
    public static final int textCounterTextView = 2131297383;
    public static final int hScrollView = 2131297384;
    public static final int imagesLinearLayout = 2131297385;
    public static final int atTextView = 2131297386;
    public static final int atDescTextView = 2131297387;
    public static final int imageView = 2131297388;
    public static final int imageRemoveBtn = 2131297389;
    public static final int backImageView = 2131297390;
    public static final int okImageView = 2131297391;
    public static final int gridView = 2131297392;
    public static final int logoImageView = 2131297393;
    public static final int nameTextView = 2131297394;
    public static final int checkedImageView = 2131297395;
    public static final int male_choose_item_img = 2131297396;
    public static final int viewPager = 2131297397;
    public static final int system_message_item_time = 2131297398;
    public static final int system_message_item_img = 2131297399;
    public static final int system_message_item_info = 2131297400;
    public static final int system_message_item_link = 2131297401;
    /**
     * The tae_sdk_login_qr_ fields take 2131297402 to 2131297408. They are separate from the
     * com_taobao_tae_sdk_ run at 2131296901 to 2131296908, about 500 values lower.
     */
    public static final int tae_sdk_login_qr_title_bar = 2131297402;
    public static final int tae_sdk_login_qr_text_taobao = 2131297403;
    public static final int tae_sdk_qr_login_button_close = 2131297404;
    public static final int tae_sdk_login_qr_side_bar = 2131297405;
    public static final int tae_sdk_login_qr_button_scan = 2131297406;
    public static final int tae_sdk_login_qr_button_password = 2131297407;
    public static final int tae_sdk_login_qr_web_view = 2131297408;
    public static final int tab_gallery_flipper = 2131297409;
    public static final int tab_gallery_danmaku = 2131297410;
    public static final int tab_gallery_tagedit = 2131297411;
    public static final int tab_gallery_btn_send = 2131297412;
    public static final int tab_gallery_taglayout_1 = 2131297413;
    public static final int tab_gallery_taglayout_2 = 2131297414;
    /**
     * tab_record_record and tab_record_chothes each have a base field plus _img and _num fields.
     * They take 2131297415 to 2131297420 in steps of one.
     */
    public static final int tab_record_record = 2131297415;
    public static final int tab_record_record_img = 2131297416;
    public static final int tab_record_record_num = 2131297417;
    public static final int tab_record_chothes = 2131297418;
    public static final int tab_record_chothes_img = 2131297419;
    public static final int tab_record_chothes_num = 2131297420;
    public static final int tab_wish_layout = 2131297421;
    public static final int tab_wish_text = 2131297422;
    public static final int tab_tools_wish_isin = 2131297423;
    public static final int tab_size_layout = 2131297424;
    public static final int tab_tools_size_isin = 2131297425;
    public static final int tab_photo_layout = 2131297426;
    public static final int tab_tools_photo_isin = 2131297427;
    public static final int tab_style_layout = 2131297428;
    public static final int img_4 = 2131297429;
    public static final int tab_style_text = 2131297430;
    public static final int tab_tools_style_isin = 2131297431;
    public static final int wish_item_name = 2131297432;
    public static final int wish_type_item_img = 2131297433;
    /**
     * wish_type_item_name is 2131297435 and wish_type_item_check is 2131297434, with the larger
     * value listed first. wish_type_item_img (2131297433) is the lowest of the three.
     */
    public static final int wish_type_item_name = 2131297435;
    public static final int wish_type_item_check = 2131297434;
    /**
     * The xlistview_ fields fill the top of the range. The footer fields are 2131297436 to
     * 2131297438 and the header fields are 2131297439 to 2131297444. xlistview_header_progressbar,
     * the last declaration, holds the largest value in the class.
     */
    public static final int xlistview_footer_content = 2131297436;
    public static final int xlistview_footer_progressbar = 2131297437;
    public static final int xlistview_footer_hint_textview = 2131297438;
    public static final int xlistview_header_content = 2131297439;
    public static final int xlistview_header_text = 2131297440;
    public static final int xlistview_header_hint_textview = 2131297441;
    public static final int xlistview_header_time = 2131297442;
    public static final int xlistview_header_arrow = 2131297443;
    public static final int xlistview_header_progressbar = 2131297444;

    /**
     * A public no-argument constructor with an empty body. Creating an instance sets no state, and
     * every constant stays reachable through the class name without one.
     */
    public R$id() {
    }
}
