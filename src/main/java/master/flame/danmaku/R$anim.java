/*
 * Holds one public static int per animation name, each a resource ID for callers to pass where an
 * animation ID is expected. The values run without a gap from 2130968576 for activity_left_in to
 * 2130968610 for voice_to_icon, and they rise in the same order as the names sort.
 */
package master.flame.danmaku;

public final class R$anim {
    /**
     * The fields are not final, so they are not compile-time constants. Callers read them at run
     * time, and none of them can be used as a switch case label.
     */
    public static int activity_left_in = 2130968576;
    public static int activity_left_out = 2130968577;
    public static int activity_right_in = 2130968578;
    public static int activity_right_out = 2130968579;
    public static int fade_in = 2130968580;
    public static int fade_in_enter = 2130968581;
    public static int fade_in_hold = 2130968582;
    public static int fade_out = 2130968583;
    public static int fade_out_exit = 2130968584;
    public static int head_in = 2130968585;
    public static int head_out = 2130968586;
    public static int hold = 2130968587;
    public static int loading_small = 2130968588;
    public static int pophide = 2130968589;
    public static int popshow = 2130968590;
    public static int push_bottom_in = 2130968591;
    public static int push_bottom_out = 2130968592;
    public static int push_top_in = 2130968593;
    public static int push_top_in2 = 2130968594;
    public static int push_top_out = 2130968595;
    public static int push_top_out2 = 2130968596;
    public static int scale_in = 2130968597;
    public static int scale_out = 2130968598;
    public static int slide_in_from_bottom = 2130968599;
    public static int slide_in_from_left = 2130968600;
    public static int slide_in_from_right = 2130968601;
    public static int slide_in_from_top = 2130968602;
    public static int slide_in_from_top_short = 2130968603;
    public static int slide_out_to_bottom = 2130968604;
    public static int slide_out_to_left = 2130968605;
    public static int slide_out_to_right = 2130968606;
    public static int slide_out_to_top = 2130968607;
    public static int slide_out_to_top_short = 2130968608;
    public static int voice_from_icon = 2130968609;
    /**
     * The table holds 35 fields: 2130968610 minus 2130968576 is 34, plus one for the first field.
     */
    public static int voice_to_icon = 2130968610;
}
