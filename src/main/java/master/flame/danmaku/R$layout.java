package master.flame.danmaku;

public final class R$layout {
    /**
     * This first field is the base of the run, 2130903040. For example, activity_chat is fifth, at
     * index 4, so its value is 2130903040 + 4 = 2130903044.
     */
    public static int activity_about = 2130903040;
    public static int activity_add_info = 2130903041;
    public static int activity_big_photo = 2130903042;
    public static int activity_buy_record = 2130903043;
    public static int activity_chat = 2130903044;
    public static int activity_choose_product = 2130903045;
    public static int activity_collection = 2130903046;
    public static int activity_collection_male = 2130903047;
    public static int activity_edit_info = 2130903048;
    public static int activity_edit_reply = 2130903049;
    public static int activity_edit_size = 2130903050;
    /**
     * activity_goddess_main and activity_goddess_main_new are separate IDs, 2130903051 and
     * 2130903052, so choosing one over the other at a call site selects a different resource.
     */
    public static int activity_goddess_main = 2130903051;
    public static int activity_goddess_main_new = 2130903052;
    public static int activity_goddess_show = 2130903053;
    public static int activity_good_fans = 2130903054;
    public static int activity_good_info = 2130903055;
    public static int activity_goods_fav = 2130903056;
    public static int activity_goods_room = 2130903057;
    /**
     * The five guide layouts take adjacent values, 2130903058 to 2130903062. The longer names sort
     * after activity_guide because they extend it, which keeps value order matched to name order.
     */
    public static int activity_guide = 2130903058;
    public static int activity_guide_female = 2130903059;
    public static int activity_guide_male = 2130903060;
    public static int activity_guide_male_match_goddess = 2130903061;
    public static int activity_guide_personal_info = 2130903062;
    public static int activity_invite = 2130903063;
    public static int activity_login = 2130903064;
    public static int activity_login_mobile = 2130903065;
    /**
     * A field with the _new suffix sits right after its base name: activity_login_mobile is
     * 2130903065 and activity_login_mobile_new is 2130903066.
     */
    public static int activity_login_mobile_new = 2130903066;
    public static int activity_male_choose_push = 2130903067;
    public static int activity_male_choose_push_new = 2130903068;
    public static int activity_male_main = 2130903069;
    public static int activity_male_main_new = 2130903070;
    public static int activity_male_show = 2130903071;
    public static int activity_msg = 2130903072;
    public static int activity_msg_group = 2130903073;
    public static int activity_msg_group_new = 2130903074;
    public static int activity_msg_system = 2130903075;
    public static int activity_my_fans = 2130903076;
    public static int activity_nine_for_choose = 2130903077;
    public static int activity_ns_calling = 2130903078;
    public static int activity_ns_calling_result = 2130903079;
    public static int activity_ns_shelf = 2130903080;
    public static int activity_pay_choose = 2130903081;
    public static int activity_personal_info = 2130903082;
    public static int activity_product = 2130903083;
    public static int activity_product_home = 2130903084;
    public static int activity_product_male = 2130903085;
    public static int activity_product_male_new = 2130903086;
    /**
     * activity_product_new follows activity_product_male_new because m sorts before n, so related
     * names are not always adjacent: activity_product is 2130903083 while activity_product_new is
     * 2130903087.
     */
    public static int activity_product_new = 2130903087;
    public static int activity_product_one_male = 2130903088;
    public static int activity_product_search = 2130903089;
    public static int activity_publish_good = 2130903090;
    public static int activity_publish_good_login = 2130903091;
    public static int activity_publish_nine = 2130903092;
    public static int activity_push_goods = 2130903093;
    public static int activity_red_package_result = 2130903094;
    public static int activity_report = 2130903095;
    public static int activity_room = 2130903096;
    public static int activity_room_fans = 2130903097;
    public static int activity_scene_reply = 2130903098;
    public static int activity_search_fans = 2130903099;
    public static int activity_search_result = 2130903100;
    /**
     * activity_select_for_choose (2130903101) comes before activity_selection (2130903102) because
     * the underscore sorts before the letter i in character order.
     */
    public static int activity_select_for_choose = 2130903101;
    public static int activity_selection = 2130903102;
    public static int activity_send_package = 2130903103;
    public static int activity_setting = 2130903104;
    public static int activity_show_big_image = 2130903105;
    public static int activity_similar_goods = 2130903106;
    public static int activity_splash = 2130903107;
    /**
     * This is the last of the 69 activity_ layouts. Its value, 2130903108, is 68 above the base,
     * so the activity_ block spans 2130903040 through 2130903108.
     */
    public static int activity_web = 2130903108;
    /**
     * From here, names without the activity_ prefix continue the same run, starting one higher at
     * 2130903109.
     */
    public static int buy_record_list_item = 2130903109;
    public static int call_start_dialog = 2130903110;
    public static int call_start_dialog_new = 2130903111;
    public static int calling_dialog = 2130903112;
    public static int calling_dialog_bew = 2130903113;
    public static int calling_ns_item = 2130903114;
    public static int chat_neterror_item = 2130903115;
    public static int choose_list_item_nine = 2130903116;
    public static int choose_pop_type = 2130903117;
    public static int choose_product_list_item = 2130903118;
    public static int choose_type_img_item = 2130903119;
    /**
     * These five fields share one prefix and occupy the single block 2130903120 to 2130903124,
     * because their common start keeps them together in sorted order.
     */
    public static int com_taobao_tae_sdk_progress_dialog = 2130903120;
    public static int com_taobao_tae_sdk_web_view_activity = 2130903121;
    public static int com_taobao_tae_sdk_web_view_menu = 2130903122;
    public static int com_taobao_tae_sdk_web_view_menu_item = 2130903123;
    public static int com_taobao_tae_sdk_web_view_title_bar = 2130903124;
    public static int context_menu_for_product = 2130903125;
    public static int context_menu_for_text = 2130903126;
    public static int dialog_red_pkg = 2130903127;
    public static int edit_info_list_item = 2130903128;
    public static int expression_gridview = 2130903129;
    /**
     * family_grid_item_1 and family_grid_item_2 are adjacent at 2130903130 and 2130903131. Both
     * sort before fans_list_item because m comes before n.
     */
    public static int family_grid_item_1 = 2130903130;
    public static int family_grid_item_2 = 2130903131;
    public static int fans_list_item = 2130903132;
    public static int fans_male_list_item = 2130903133;
    public static int fragment_male_room = 2130903134;
    /**
     * The five fragment_ fields hold 2130903134 through 2130903138 in name order.
     */
    public static int fragment_ns_home = 2130903135;
    public static int fragment_ns_my = 2130903136;
    public static int fragment_ns_room = 2130903137;
    public static int fragment_rank = 2130903138;
    public static int goddess_list_header = 2130903139;
    public static int goddess_list_item = 2130903140;
    public static int home_grid_item = 2130903141;
    public static int home_list_item_class = 2130903142;
    public static int home_list_item_new = 2130903143;
    public static int home_list_item_nine = 2130903144;
    public static int home_list_item_selection = 2130903145;
    public static int item_love_person_head = 2130903146;
    public static int kind_list_item = 2130903147;
    public static int like_goods_item = 2130903148;
    /**
     * main_activity does not begin with activity_, so it sorts under m and holds 2130903149, well
     * after the activity_ block.
     */
    public static int main_activity = 2130903149;
    public static int male_choose_good_page = 2130903150;
    public static int male_collection_list_item = 2130903151;
    public static int male_info_tabwidget = 2130903152;
    public static int male_main_list_item = 2130903153;
    public static int male_mypage_dialog = 2130903154;
    public static int male_room_product_list_item = 2130903155;
    public static int male_show_list_item = 2130903156;
    public static int msg_group_list_item = 2130903157;
    public static int msg_male_info_dialog = 2130903158;
    public static int msg_photo_dialog = 2130903159;
    public static int msg_photo_gv_item = 2130903160;
    /**
     * msg_photo_gv_item_first (2130903161) comes after msg_photo_gv_item (2130903160) because a
     * name that extends another sorts after it.
     */
    public static int msg_photo_gv_item_first = 2130903161;
    public static int msg_reply_dialog = 2130903162;
    public static int msg_size_dialog = 2130903163;
    public static int msg_style_dialog = 2130903164;
    public static int msg_wish_dialog = 2130903165;
    public static int nine_grid_item = 2130903166;
    public static int nine_pub_grid_item = 2130903167;
    public static int ns_calling_list_item = 2130903168;
    public static int ns_calling_result_list_item = 2130903169;
    public static int ns_choose_select_list_item = 2130903170;
    public static int ns_home_select_list_item = 2130903171;
    public static int ns_mypage_dialog = 2130903172;
    public static int ns_show_list_header = 2130903173;
    public static int ns_show_list_item = 2130903174;
    public static int pay_result = 2130903175;
    public static int pop_ad = 2130903176;
    public static int pop_add_room = 2130903177;
    public static int pop_add_score = 2130903178;
    public static int pop_ask = 2130903179;
    public static int pop_publish = 2130903180;
    public static int pop_selection_kind = 2130903181;
    public static int pop_share = 2130903182;
    public static int product_gallery_item = 2130903183;
    public static int produrct_type_item = 2130903184;
    public static int pull_to_refresh_header = 2130903185;
    public static int push_product_list_item = 2130903186;
    public static int rank_list_item = 2130903187;
    public static int reply_edit_item = 2130903188;
    public static int reply_list_header = 2130903189;
    public static int reply_list_item = 2130903190;
    public static int reply_type_item = 2130903191;
    public static int resend_alert_dialog = 2130903192;
    public static int room_list_item = 2130903193;
    public static int room_list_item_my_shelf = 2130903194;
    /**
     * room_list_item, room_list_item_my_shelf and room_list_item_my_shelf_for_choose take
     * 2130903193, 2130903194 and 2130903195, with each name extending the one before it.
     */
    public static int room_list_item_my_shelf_for_choose = 2130903195;
    public static int room_product_list_item = 2130903196;
    /**
     * The nine row_ fields run from 2130903197 to 2130903205. The received names come before the
     * sent ones because r sorts before s.
     */
    public static int row_chat_history = 2130903197;
    public static int row_expression = 2130903198;
    public static int row_received_good = 2130903199;
    public static int row_received_message = 2130903200;
    public static int row_received_picture = 2130903201;
    public static int row_received_voice = 2130903202;
    public static int row_sent_message = 2130903203;
    public static int row_sent_picture = 2130903204;
    public static int row_sent_voice = 2130903205;
    public static int scene_list_item = 2130903206;
    public static int screen_brand_item = 2130903207;
    public static int screen_kind_item = 2130903208;
    /**
     * A check of the position rule: screening_dialog is at index 169, and 2130903040 + 169 =
     * 2130903209, the value shown.
     */
    public static int screening_dialog = 2130903209;
    public static int search_hot_item = 2130903210;
    public static int search_suggest_item = 2130903211;
    public static int selection_kind_item = 2130903212;
    public static int selection_product_list_item = 2130903213;
    public static int shelf_list_item = 2130903214;
    public static int similar_list_item = 2130903215;
    /**
     * The six skyblue_ fields run from 2130903216 to 2130903221, and names that extend
     * skyblue_editpage follow it directly.
     */
    public static int skyblue_editpage = 2130903216;
    public static int skyblue_editpage_at_layout = 2130903217;
    public static int skyblue_editpage_inc_image_layout = 2130903218;
    public static int skyblue_share_actionbar = 2130903219;
    public static int skyblue_share_platform_list = 2130903220;
    public static int skyblue_share_platform_list_item = 2130903221;
    /**
     * The five slide_img_item_ fields take 2130903222 to 2130903226, and slide_show_view follows
     * them at 2130903227.
     */
    public static int slide_img_item_male_choose = 2130903222;
    public static int slide_img_item_nscall = 2130903223;
    public static int slide_img_item_product_male = 2130903224;
    public static int slide_img_item_startcall = 2130903225;
    public static int slide_img_item_tab = 2130903226;
    public static int slide_show_view = 2130903227;
    public static int system_msg_list_item = 2130903228;
    public static int tae_sdk_login_qr_activity_layout = 2130903229;
    public static int tools_tab_gallery = 2130903230;
    public static int tools_tab_record = 2130903231;
    public static int tools_tab_tools = 2130903232;
    public static int wish_type_item = 2130903233;
    public static int wish_type_item_new = 2130903234;
    public static int xlistview_footer = 2130903235;
    /**
     * This is the last field: 2130903236 minus 2130903040 is 196, so the table holds 197 layout
     * IDs.
     */
    public static int xlistview_header = 2130903236;
}
