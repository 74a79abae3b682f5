package com.elbevel.handsome;

/**
 * Each int array lists attribute resource IDs in ascending order, and each NAME_attr constant is
 * an index into that array, not an attribute ID.
 */
public final class R$styleable {

    /**
     * Attributes that can be used with a CircleImageView.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CircleImageView_border_color com.elbevel.handsome:border_color}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleImageView_border_width com.elbevel.handsome:border_width}</code></td><td></td></tr>
     * </table>
     *
     * @see #CircleImageView_border_color
     * @see #CircleImageView_border_width
     */
    public static final int[] CircleImageView = {
            0x7f010009, 0x7f01000a
    };

    /**
     * <p>
     * This symbol is the offset where the {@link #CircleImageView_border_color}
     * attribute's value can be found in the {@link #CircleImageView} array.
     *
     * @attr com.elbevel.handsome:border_color
     */
    public static final int CircleImageView_border_color = 1;

    /**
     * <p>
     * This symbol is the offset where the {@link #CircleImageView_border_width}
     * attribute's value can be found in the {@link #CircleImageView} array.
     *
     * @attr ref com.elbevel.handsome.R.styleable#CircleImageView_border_width
     */
    public static final int CircleImageView_border_width = 0;

    /**
     * Attributes that can be used with a FancyCoverFlow.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FancyCoverFlow_actionDistance com.elbevel.handsome:actionDistance}</code></td><td></td></tr>
     * <tr><td><code>{@link #FancyCoverFlow_maxRotation com.elbevel.handsome:maxRotation}</code></td><td></td></tr>
     * <tr><td><code>{@link #FancyCoverFlow_scaleDownGravity com.elbevel.handsome:scaleDownGravity}</code></td><td></td></tr>
     * <tr><td><code>{@link #FancyCoverFlow_unselectedAlpha com.elbevel.handsome:unselectedAlpha}</code></td><td></td></tr>
     * <tr><td><code>{@link #FancyCoverFlow_unselectedSaturation com.elbevel.handsome:unselectedSaturation}</code></td><td></td></tr>
     * <tr><td><code>{@link #FancyCoverFlow_unselectedScale com.elbevel.handsome:unselectedScale}</code></td><td></td></tr>
     * </table>
     *
     * @see #FancyCoverFlow_actionDistance
     * @see #FancyCoverFlow_maxRotation
     * @see #FancyCoverFlow_scaleDownGravity
     * @see #FancyCoverFlow_unselectedAlpha
     * @see #FancyCoverFlow_unselectedSaturation
     * @see #FancyCoverFlow_unselectedScale
     */
    public static final int[] FancyCoverFlow = {
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
    };

    /**
     * <p>
     * This symbol is the offset where the {@link #FancyCoverFlow_actionDistance}
     * attribute's value can be found in the {@link #FancyCoverFlow} array.
     *
     * @attr com.elbevel.handsome:actionDistance
     */
    public static final int FancyCoverFlow_actionDistance = 5;

    /**
     * <p>
     * This symbol is the offset where the {@link #FancyCoverFlow_maxRotation}
     * attribute's value can be found in the {@link #FancyCoverFlow} array.
     *
     * @attr com.elbevel.handsome:maxRotation
     */
    public static final int FancyCoverFlow_maxRotation = 3;

    /**
     * <p>
     * This symbol is the offset where the {@link #FancyCoverFlow_scaleDownGravity}
     * attribute's value can be found in the {@link #FancyCoverFlow} array.
     *
     * @attr com.elbevel.handsome:scaleDownGravity
     */
    public static final int FancyCoverFlow_scaleDownGravity = 4;

    /**
     * <p>
     * This symbol is the offset where the {@link #FancyCoverFlow_unselectedAlpha}
     * attribute's value can be found in the {@link #FancyCoverFlow} array.
     *
     * @attr com.elbevel.handsome:unselectedAlpha
     */
    public static final int FancyCoverFlow_unselectedAlpha = 0;

    /**
     * <p>
     * This symbol is the offset where the {@link #FancyCoverFlow_unselectedSaturation}
     * attribute's value can be found in the {@link #FancyCoverFlow} array.
     *
     * @attr com.elbevel.handsome:unselectedSaturation
     */
    public static final int FancyCoverFlow_unselectedSaturation = 1;

    /**
     * <p>
     * This symbol is the offset where the {@link #FancyCoverFlow_unselectedScale}
     * attribute's value can be found in the {@link #FancyCoverFlow} array.
     *
     * @attr com.elbevel.handsome:unselectedScale
     */
    public static final int FancyCoverFlow_unselectedScale = 2;

    /**
     * Attributes that can be used with a PullToRefresh.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #PullToRefresh_adapterViewBackground com.elbevel.handsome:adapterViewBackground}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_headerTextColor com.elbevel.handsome:headerTextColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_mode com.elbevel.handsome:mode}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_pullHeaderBackground com.elbevel.handsome:pullHeaderBackground}</code></td><td></td></tr>
     * </table>
     *
     * @see #PullToRefresh_adapterViewBackground
     * @see #PullToRefresh_headerTextColor
     * @see #PullToRefresh_mode
     * @see #PullToRefresh_pullHeaderBackground
     */
    public static final int[] PullToRefresh = {
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
    };

    /**
     * <p>
     * This symbol is the offset where the {@link #PullToRefresh_adapterViewBackground}
     * attribute's value can be found in the {@link #PullToRefresh} array.
     *
     * @attr com.elbevel.handsome:adapterViewBackground
     */
    public static final int PullToRefresh_adapterViewBackground = 0;

    /**
     * <p>
     * This symbol is the offset where the {@link #PullToRefresh_headerTextColor}
     * attribute's value can be found in the {@link #PullToRefresh} array.
     *
     * @attr com.elbevel.handsome:headerTextColor
     */
    public static final int PullToRefresh_headerTextColor = 2;

    /**
     * <p>
     * This symbol is the offset where the {@link #PullToRefresh_mode}
     * attribute's value can be found in the {@link #PullToRefresh} array.
     *
     * @attr com.elbevel.handsome:mode
     */
    public static final int PullToRefresh_mode = 3;

    /**
     * <p>
     * This symbol is the offset where the {@link #PullToRefresh_pullHeaderBackground}
     * attribute's value can be found in the {@link #PullToRefresh} array.
     *
     * @attr com.elbevel.handsome:pullHeaderBackground
     */
    public static final int PullToRefresh_pullHeaderBackground = 1;

    /**
     * Attributes that can be used with a RangeSeekBar.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #RangeSeekBar_limitThumbRange com.elbevel.handsome:limitThumbRange}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_orientation com.elbevel.handsome:orientation}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_range com.elbevel.handsome:range}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_scaleMax com.elbevel.handsome:scaleMax}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_scaleMin com.elbevel.handsome:scaleMin}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_scaleStep com.elbevel.handsome:scaleStep}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_thumb com.elbevel.handsome:thumb}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_thumbHeight com.elbevel.handsome:thumbHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_thumbWidth com.elbevel.handsome:thumbWidth}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_thumbs com.elbevel.handsome:thumbs}</code></td><td></td></tr>
     * <tr><td><code>{@link #RangeSeekBar_track com.elbevel.handsome:track}</code></td><td></td></tr>
     * </table>
     *
     * @see #RangeSeekBar_limitThumbRange
     * @see #RangeSeekBar_orientation
     * @see #RangeSeekBar_range
     * @see #RangeSeekBar_scaleMax
     * @see #RangeSeekBar_scaleMin
     * @see #RangeSeekBar_scaleStep
     * @see #RangeSeekBar_thumb
     * @see #RangeSeekBar_thumbHeight
     * @see #RangeSeekBar_thumbWidth
     * @see #RangeSeekBar_thumbs
     * @see #RangeSeekBar_track
     */
    public static final int[] RangeSeekBar = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b
    };

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_limitThumbRange}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:limitThumbRange
     */
    public static final int RangeSeekBar_limitThumbRange = 1;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_orientation}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:orientation
     */
    public static final int RangeSeekBar_orientation = 0;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_range}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:range
     */
    public static final int RangeSeekBar_range = 10;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_scaleMax}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:scaleMax
     */
    public static final int RangeSeekBar_scaleMax = 3;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_scaleMin}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:scaleMin
     */
    public static final int RangeSeekBar_scaleMin = 2;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_scaleStep}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:scaleStep
     */
    public static final int RangeSeekBar_scaleStep = 4;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_thumb}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:thumb
     */
    public static final int RangeSeekBar_thumb = 5;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_thumbHeight}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:thumbHeight
     */
    public static final int RangeSeekBar_thumbHeight = 8;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_thumbWidth}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:thumbWidth
     */
    public static final int RangeSeekBar_thumbWidth = 7;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_thumbs}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:thumbs
     */
    public static final int RangeSeekBar_thumbs = 6;

    /**
     * <p>
     * This symbol is the offset where the {@link #RangeSeekBar_track}
     * attribute's value can be found in the {@link #RangeSeekBar} array.
     *
     * @attr com.elbevel.handsome:track
     */
    public static final int RangeSeekBar_track = 9;

    /**
     * Attributes that can be used with a image.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #image_baseWidth com.elbevel.handsome:baseWidth}</code></td><td></td></tr>
     * <tr><td><code>{@link #image_defaultBitmap com.elbevel.handsome:defaultBitmap}</code></td><td></td></tr>
     * <tr><td><code>{@link #image_needMatchParent com.elbevel.handsome:needMatchParent}</code></td><td></td></tr>
     * <tr><td><code>{@link #image_ratio com.elbevel.handsome:ratio}</code></td><td></td></tr>
     * <tr><td><code>{@link #image_src com.elbevel.handsome:src}</code></td><td></td></tr>
     * </table>
     *
     * @see #image_baseWidth
     * @see #image_defaultBitmap
     * @see #image_needMatchParent
     * @see #image_ratio
     * @see #image_src
     */
    public static final int[] image = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
    };

    /**
     * <p>
     * This symbol is the offset where the {@link #image_baseWidth}
     * attribute's value can be found in the {@link #image} array.
     *
     * @attr com.elbevel.handsome:baseWidth
     */
    public static final int image_baseWidth = 1;

    /**
     * <p>
     * This symbol is the offset where the {@link #image_defaultBitmap}
     * attribute's value can be found in the {@link #image} array.
     *
     * @attr com.elbevel.handsome:defaultBitmap
     */
    public static final int image_defaultBitmap = 3;

    /**
     * <p>
     * This symbol is the offset where the {@link #image_needMatchParent}
     * attribute's value can be found in the {@link #image} array.
     *
     * @attr com.elbevel.handsome:needMatchParent
     */
    public static final int image_needMatchParent = 2;

    /**
     * <p>
     * This symbol is the offset where the {@link #image_ratio}
     * attribute's value can be found in the {@link #image} array.
     *
     * @attr com.elbevel.handsome:ratio
     */
    public static final int image_ratio = 0;

    /**
     * <p>
     * This symbol is the offset where the {@link #image_src}
     * attribute's value can be found in the {@link #image} array.
     *
     * @attr com.elbevel.handsome:src
     */
    public static final int image_src = 4;
}
