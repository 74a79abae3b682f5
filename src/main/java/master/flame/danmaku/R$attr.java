package master.flame.danmaku;

public final class R$attr {
    /**
     * Field order here does not follow value order. The 28 values fill 2130771968 (ratio) through
     * 2130771995 (range) with no gap and no repeat, but they are listed out of sequence, so a
     * field's value cannot be inferred from its neighbours.
     */
    public static int actionDistance = 2130771984;
    public static int adapterViewBackground = 2130771973;
    public static int baseWidth = 2130771969;
    public static int border_color = 2130771978;
    public static int border_width = 2130771977;
    public static int defaultBitmap = 2130771971;
    public static int headerTextColor = 2130771975;
    public static int limitThumbRange = 2130771986;
    public static int maxRotation = 2130771982;
    public static int scaleDownGravity = 2130771983;
    public static int mode = 2130771976;
    public static int orientation = 2130771985;
    public static int pullHeaderBackground = 2130771974;
    public static int ratio = 2130771968;
    public static int needMatchParent = 2130771970;
    public static int scaleMax = 2130771988;
    public static int scaleMin = 2130771987;
    public static int scaleStep = 2130771989;
    public static int src = 2130771972;
    public static int thumb = 2130771990;
    public static int thumbHeight = 2130771993;
    public static int thumbs = 2130771991;
    public static int thumbWidth = 2130771992;
    public static int track = 2130771994;
    public static int range = 2130771995;
    public static int unselectedAlpha = 2130771979;
    public static int unselectedSaturation = 2130771980;
    public static int unselectedScale = 2130771981;
}
