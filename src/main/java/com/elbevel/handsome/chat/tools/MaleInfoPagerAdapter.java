/*
 * Plain pager adapter for MaleInfoDialog over a fixed list of views. Each page is added to the
 * ViewPagerCompat when instantiated and removed when destroyed. No state is saved or restored.
 */
package com.elbevel.handsome.chat.tools;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;

import java.util.List;

class MaleInfoPagerAdapter extends PagerAdapter {
    final MaleInfoDialog dialog;
    /**
     * Holds the list the caller passed in, so getCount follows that list's size.
     */
    private List<View> views;

    MaleInfoPagerAdapter(MaleInfoDialog dialog, List list) {
        this.dialog = dialog;
        this.views = list;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Removes the view at the same position it was added from, so the list must not change order
     * while pages are live.
     */
    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPagerCompat)view).removeView(views.get(position));
    }

    /**
     * Adds the page view itself and returns it as the key, which isViewFromObject matches by
     * identity.
     */
    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPagerCompat)view).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * Returns null and restoreState ignores its input, so the pager keeps no adapter state across
     * recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void finishUpdate(View container) {
    }
}
