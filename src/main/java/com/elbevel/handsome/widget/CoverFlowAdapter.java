package com.elbevel.handsome.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Wraps each item in a ReflectionView. Subclasses supply the item through getCoverFlowItem;
 * getView is final.
 */
public abstract class CoverFlowAdapter extends BaseAdapter {
    public abstract View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup);

    @Override
    public final View getView(int i, View reuseableView, ViewGroup viewGroup) {
        // The parent must be a FancyCoverFlow, or this cast throws.
        final FancyCoverFlow gallery = (FancyCoverFlow) viewGroup;

        View originalView = null;
        ReflectionView mirrorView;

        // A recycled view must be a ReflectionView made here. Its child is detached first so it
        // can be reused and added again.
        if (reuseableView != null) {
            // we have a view that we can reuse!
            mirrorView = (ReflectionView) reuseableView;
            originalView = mirrorView.getChildAt(0);
            mirrorView.removeAllViews();
        } else {
            // we don't have a view that we can reuse, so we create a new one!
            mirrorView = new ReflectionView(viewGroup.getContext());
        }

        // call the actual implementator which returns the original view that
        // should be displayed by the CoverFlow
        final View originalView2 = getCoverFlowItem(i, originalView, viewGroup);

        // A null item is rejected at once rather than being wrapped.
        if (originalView2 == null) {
            throw new NullPointerException("getCoverFlowItem() was expected to return a view, but null was returned.");
        }

        final boolean innerReflectionEnabled = gallery.isReflectionEnabled();

        mirrorView.setReflectionEnabled(innerReflectionEnabled);

        if (innerReflectionEnabled) {
            mirrorView.setReflectionGap(gallery.getReflectionGap());
            mirrorView.setReflectionRatio(gallery.getReflectionRatio());
        }

        mirrorView.addView(originalView2);

        // The wrapper takes the item's layout params, so the subclass should set them.
        mirrorView.setLayoutParams(originalView2.getLayoutParams());

        return mirrorView;
    }
}
