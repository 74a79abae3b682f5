/*
 * Grid adapter over one list of ProductSubTypeModelItem for WishDialog. Each cell shows the item's
 * name and loads its photo with Picasso. The select_view mark appears only when the item's tid
 * equals the dialog's tid, and that cell is recorded as selectedView. The click listeners change
 * tid and refresh the grid, which moves the mark.
 */
package com.elbevel.handsome.chat.tools;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.ProductSubTypeModelItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class WishSubTypeAdapter extends BaseAdapter {
    final WishDialog outer;
    private ArrayList<ProductSubTypeModelItem> items;

    public WishSubTypeAdapter(WishDialog wishDialog, ArrayList arrayList) {
        super();
        outer = wishDialog;
        items = arrayList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ProductSubTypeModelItem pi = items.get(position);
        // Recycled cells are rebound in full below, including the image, tag and mark.
        if (view == null) {
            view = outer.getLayoutInflater().inflate(R.layout.wish_subtype_grid_item, null);
        }
        view.setTag(pi);
        TextView textView = (TextView) view.findViewById(R.id.label);
        WebImageView webImageView = (WebImageView) view.findViewById(R.id.image);
        ImageView imageView = (ImageView) view.findViewById(R.id.select_view);
        // Without a photo, the pending Picasso request is cancelled and the image cleared.
        // Otherwise a recycled cell could still receive an earlier item's picture.
        if (!TextUtils.isEmpty(pi.getPhoto())) {
            Picasso.with(outer)
                .load(pi.getPhoto())
                .into(webImageView);
        } else {
            Picasso.with(outer).cancelRequest(webImageView);
            webImageView.setImageDrawable(null);
        }
        textView.setText(pi.getName());
        // outer.tid must be non-null here, since equals is called on it.
        if (outer.tid.equals(pi.getTid())) {
            imageView.setVisibility(View.VISIBLE);
            // Reassigned whenever the matching cell is bound, so it tracks the view currently
            // showing the selected tid.
            outer.selectedView = view;
        } else {
            imageView.setVisibility(View.GONE);
        }
        return view;
    }
}
