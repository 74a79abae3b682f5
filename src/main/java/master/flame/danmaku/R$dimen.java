package master.flame.danmaku;

public final class R$dimen {
    public static int height_top_bar = 2131361792;
    public static int padding_search_bar = 2131361793;
    public static int height_row_weixin = 2131361794;
    public static int size_avatar = 2131361795;
    public static int margin_chat_activity = 2131361796;
    public static int field_textsize = 2131361797;
    public static int field_margin_right = 2131361798;
    public static int call_button_padding_vertical = 2131361799;
    public static int call_button_padding_left = 2131361800;
    public static int call_button_padding_right = 2131361801;
    public static int sidebar_text_size = 2131361802;
    public static int activity_horizontal_margin = 2131361803;
    public static int activity_vertical_margin = 2131361804;
    public static int image_thumbnail_size = 2131361805;
    /**
     * The last value is 14 above the first, which together with the first field accounts for all
     * 15 entries and shows that the run has no gaps.
     */
    public static int image_thumbnail_spacing = 2131361806;
}
