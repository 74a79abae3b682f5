/*
 * Exercises XListView, SlideShowView with its auto-player and page listener, RangeSeekBar and
 * ResizeLayout outside any screen, each placed in a bare activity or laid out by hand. Clicks,
 * touch events, layouts or timer ticks are fed in, and each listener appends a string to the
 * events list. Every test compares the whole list, so both which callbacks fire and their order
 * are checked.
 */
package com.elbevel.handsome.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elbevel.handsome.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Rules the shared widgets and models hold for the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own activity and an empty
     * events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<String>();

    /**
     * The list is given 480x800 and the main looper is idled so the rows and footer are laid out
     * before anything looks for them; the listener is attached only afterwards.
     */
    private XListView listWithRows() {
        XListView list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        ShadowLooper.idleMainLooper();
        list.setXListViewListener(new OnXListActionListener() {
            public void onRefresh() {
                events.add("refresh");
            }

            public void onLoadMore() {
                events.add("more");
            }
        });
        return list;
    }

    /**
     * The event has down time 0, x 100, the given y and no meta state.
     */
    private static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    @Test
    public void loadMoreRunsOncePerPageAndStopsAtTheLastPage() {
        XListView list = listWithRows();
        // The footer is the last child because both rows fit in 800 px.
        View footer = list.getChildAt(list.getChildCount() - 1);
        list.setPullLoadEnable(true);
        footer.performClick();
        footer.performClick(); // still loading: no second request
        assertEquals("[more]", events.toString());
        // stopLoadMore ends the pending load, so the next footer click asks again.
        list.stopLoadMore();
        footer.performClick();
        list.setPullLoadEnable(false); // the answer said: no next page
        list.stopLoadMore();
        footer.performClick();
        // The second request came from the click after stopLoadMore; the click after paging was
        // disabled added nothing.
        assertEquals("[more, more]", events.toString());
    }

    @Test
    public void pullingPastTheHeaderRefreshesAndAShortPullDoesNot() {
        XListView list = listWithRows();
        assertTrue(list.headerViewHeight > 0);
        // A 10 px pull is too short to refresh.
        touch(list, MotionEvent.ACTION_DOWN, 100);
        touch(list, MotionEvent.ACTION_MOVE, 110);
        touch(list, MotionEvent.ACTION_UP, 110);
        assertTrue(events.isEmpty());
        touch(list, MotionEvent.ACTION_DOWN, 100);
        // Moves in 20 px steps up to three header heights below the start; with a 60 px header, y
        // runs 120, 140 … 280.
        for (int y = 120; y <= 100 + 3 * list.headerViewHeight; y += 20) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 100 + 3 * list.headerViewHeight);
        assertEquals("[refresh]", events.toString());
        list.stopRefresh();
        touch(list, MotionEvent.ACTION_DOWN, 100);
        // After stopRefresh, a tap with no movement reports nothing more.
        touch(list, MotionEvent.ACTION_UP, 100);
        assertEquals("[refresh]", events.toString());
    }

    @Test
    public void slideShowReportsTheImageIndexAndAutoPlayMovesOnUnlessDragged() {
        SlideShowView show = new SlideShowView(activity);
        activity.setContentView(show, new ViewGroup.LayoutParams(480, 300));
        show.setmListener(new OnSlideIndexChangeListener() {
            public void onIndexChanged(int index) {
                events.add("index " + index);
            }
        });
        // Three empty image URLs still make three pages, and loading reports index 0 once the
        // looper has run.
        show.loadImages(new String[] { "", "", "" }, R.layout.slide_img_item_nscall);
        ShadowLooper.idleMainLooper();
        assertEquals("[index 0]", events.toString());
        SlideShowAutoPlayer player = new SlideShowAutoPlayer(show);
        player.onTimeout();
        assertEquals("[index 0, index 1]", events.toString());
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING.
        new SlideShowPageListener(show).onPageScrollStateChanged(1); // the user drags
        player.onTimeout();
        // 3001 is the item the first timeout reached, so while dragged the second timeout did not
        // move on.
        assertEquals(3001, show.viewPager.getCurrentItem());
    }

    @Test
    public void rangeThumbsCannotCrossAndResetReportsBothEnds() {
        RangeSeekBar bar = new RangeSeekBar(activity);
        activity.setContentView(bar);
        bar.layout(0, 0, 424, 40); // track from 12 to 412: 2 px a unit
        bar.setListener(new RangeSeekBarListener() {
            public void onTouchStart(RangeSeekBar b, int thumb, float v) {
            }

            public void onProgressChanged(RangeSeekBar b, int thumb, float v) {
                events.add(thumb + ":" + (int) v);
            }

            public void onTouchEnd(RangeSeekBar b, int thumb, float v) {
            }

            public void onValueCommitted(RangeSeekBar b, int thumb, float v) {
                events.add("commit");
            }
        });
        // Actions 0, 2 and 1 are down, move and up. Down at x 400 takes thumb 1; the move to 212
        // gives (212-12)/2 = 100, reported "1:100", and the up commits. Down at 100 takes thumb 0,
        // and the move to 300 (value 144) is held at thumb 1's 100, giving "0:100". No up follows,
        // so there is no second commit.
        for (float[] step : new float[][] { { 0, 400 }, { 2, 212 }, { 1, 212 }, { 0, 100 }, { 2, 300 } }) {
            bar.onTouchEvent(MotionEvent.obtain(0, 0, (int) step[0], step[1], 20, 0));
        }
        // reset returns the thumbs to the ends 0 and 200 and reports each, lower first.
        bar.reset();
        assertEquals("[1:100, commit, 0:100, 0:0, 1:200]", events.toString());
    }

    @Test
    public void resizeLayoutTellsKeyboardShownFromHidden() {
        ResizeLayout layout = new ResizeLayout(activity);
        layout.setListener(new OnRangeChangeListener() {
            public void onStartIndexChanged(int dy) {
                events.add("shown " + dy);
            }

            public void onEndIndexChanged(int dy) {
                events.add("hidden " + dy);
            }
        });
        // The first layout only sets the 800 px baseline; the drop to 500 reports shown 300 and
        // the return to 800 reports hidden 300.
        layout.layout(0, 0, 480, 800);
        layout.layout(0, 0, 480, 500);
        layout.layout(0, 0, 480, 800);
        assertEquals("[shown 300, hidden 300]", events.toString());
    }
}
