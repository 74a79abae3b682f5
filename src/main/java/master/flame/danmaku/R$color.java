package master.flame.danmaku;

public final class R$color {
    public static int tae_sdk_login_qr_colors_highlight = 2131165184;
    /**
     * The order here follows the values, not the names: white is 2131165185 and black is
     * 2131165186, so a field cannot be found by searching alphabetically.
     */
    public static int white = 2131165185;
    public static int black = 2131165186;
    public static int orage = 2131165187;
    public static int cursor_color = 2131165188;
    public static int default_bitmap_color = 2131165189;
    public static int cf9f9f9 = 2131165190;
    public static int name_text_color = 2131165191;
    public static int download_progress_bg_color = 2131165192;
    public static int touming = 2131165193;
    public static int red = 2131165194;
    public static int list_bottom = 2131165195;
    public static int green = 2131165196;
    public static int gray = 2131165197;
    public static int alphagray = 2131165198;
    public static int blue = 2131165199;
    public static int item_press = 2131165200;
    public static int top_bar_normal_bg = 2131165201;
    public static int list_divider_gray = 2131165202;
    public static int text_fenhong = 2131165203;
    public static int bg_fenhong = 2131165204;
    public static int pop_bg = 2131165205;
    public static int bg_bottom = 2131165206;
    public static int tag_1 = 2131165207;
    /**
     * These are non-final statics, so callers read the IDs at run time and the values are not
     * inlined into their code.
     */
    public static int tag_2 =  2131165208;
    public static int tag_3 = 2131165209;
    public static int tag_4 = 2131165210;
    public static int navpage = 2131165211;
}
