/*
 * Feeds a cover-flow gallery from the static product list on LoginPublishGoodActivity. It presents
 * the list as a near-endless sequence in which position p shows product p modulo the list size, so
 * scrolling keeps cycling the same photos. ProductItemSelectedListener uses the same modulo, so a
 * selected position maps to the product on screen.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.HomeProductModelItem;
import com.elbevel.handsome.widget.CoverFlowAdapter;
import com.elbevel.handsome.widget.CoverFlowLayoutParams;

class PhotoGalleryAdapter extends CoverFlowAdapter {

	@Override
	public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
        GoodsImageItemView imageView;
        if (convertView != null) {
        	imageView = (GoodsImageItemView) convertView;
        } else {
            // New cells get cover-flow layout params equal to the inner image's size, a third by a
            // half of the screen width.
            imageView = new GoodsImageItemView(parent.getContext());
            imageView.setLayoutParams(new CoverFlowLayoutParams(AppConfig.screenWidth / 3, AppConfig.screenWidth / 2));
        }
        WebImageView WebImageView = imageView.getImageView();
        // Wraps around: with 4 products, position 10 shows product 2. This is reached only when
        // getCount is nonzero, so the list is non-empty and the modulo never divides by zero.
        WebImageView.setImageUrlParts(((HomeProductModelItem) LoginPublishGoodActivity.productList.get(position % LoginPublishGoodActivity.productList.size())).getPhoto(),"-w320h480");
        return imageView;
	}

    public Integer getPosition(int i) {
        return i;
    }

    /**
     * Practically endless list so the gallery can keep scrolling.
     */
    @Override
    public int getCount() {
        return LoginPublishGoodActivity.productList != null && LoginPublishGoodActivity.productList.size() != 0 ? Integer.MAX_VALUE : 0;
    }
    

    @Override
    public Object getItem(int i) {
        return getPosition(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
