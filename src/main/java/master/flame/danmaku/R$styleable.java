/*
 * Groups attribute identifiers into one int array per view type, with an index field for each
 * named attribute giving that attribute's position in its array. Code reading a value takes the
 * array, then uses the index field to pick the slot, so every index must stay below its array's
 * length.
 */
package master.flame.danmaku;

public final class R$styleable {

    public static final int[] CircleImageView = { 0x7f010009, 0x7f01000a };
    /**
     * Index 1 selects the second id in CircleImageView while border_width takes index 0, so the
     * index fields follow array position, not declaration order.
     */
    public static int CircleImageView_border_color = 1;
    public static int CircleImageView_border_width = 0;

    /**
     * Six ids, so the FancyCoverFlow index fields cover 0 through 5, each used once.
     */
    public static final int[] FancyCoverFlow = {0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };
    public static int FancyCoverFlow_actionDistance = 5;
    public static int FancyCoverFlow_maxRotation = 3;
    public static int FancyCoverFlow_scaleDownGravity = 4;
    public static int FancyCoverFlow_unselectedAlpha = 0;
    public static int FancyCoverFlow_unselectedSaturation = 1;
    public static int FancyCoverFlow_unselectedScale = 2;

    public static final int[] PullToRefresh = { 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008 };
    public static int PullToRefresh_adapterViewBackground = 0;
    public static int PullToRefresh_headerTextColor = 2;
    public static int PullToRefresh_mode = 3;
    public static int PullToRefresh_pullHeaderBackground = 1;

    /**
     * Eleven ids, so RangeSeekBar_range at 10 addresses the last slot, the highest index this
     * array allows.
     */
    public static final int[] RangeSeekBar = {0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b };
    public static int RangeSeekBar_limitThumbRange = 1;
    public static int RangeSeekBar_orientation = 0;
    public static int RangeSeekBar_range = 10;
    public static int RangeSeekBar_scaleMax = 3;
    public static int RangeSeekBar_scaleMin = 2;
    public static int RangeSeekBar_scaleStep = 4;
    public static int RangeSeekBar_thumb = 5;
    public static int RangeSeekBar_thumbHeight = 8;
    public static int RangeSeekBar_thumbWidth = 7;
    public static int RangeSeekBar_thumbs = 6;
    public static int RangeSeekBar_track = 9;

    /**
     * Five ids, indexed 0 to 4, with image_ratio at 0 reading the first.
     */
    public static final int[] image = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
    public static int image_baseWidth = 1;
    public static int image_defaultBitmap = 3;
    public static int image_needMatchParent = 2;
    public static int image_ratio = 0;
    public static int image_src = 4;
}
