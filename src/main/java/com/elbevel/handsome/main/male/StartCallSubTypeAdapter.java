/*
 * Adapter for the start-call dialog's subtype grid, built over the subtype list it is given. Each
 * cell shows the subtype name and its photo loaded with Picasso. Each cell is tagged with its item
 * so the item click listeners can read it back.
 */
package com.elbevel.handsome.main.male;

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

class StartCallSubTypeAdapter extends BaseAdapter {

    final StartCallDialog dialog;
    private ArrayList<ProductSubTypeModelItem> subTypes;

    public StartCallSubTypeAdapter(StartCallDialog dialog, ArrayList<ProductSubTypeModelItem> subTypes) {
        this.dialog = dialog;
        this.subTypes = subTypes;
    }

    @Override
    public int getCount() {
        return subTypes.size();
    }

    @Override
    public Object getItem(int position) {
        // No item is returned by position; the cell's tag carries it instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductSubTypeModelItem item = subTypes.get(position);
        if (convertView == null) {
            convertView = dialog.getLayoutInflater().inflate(R.layout.product_sub_item, null);
        }
        // The tag is refreshed on every bind because the cell view may be reused for another
        // subtype.
        convertView.setTag(item);
        TextView nameText = (TextView) convertView.findViewById(R.id.product_sub_item_name);
        WebImageView photoImage = (WebImageView) convertView.findViewById(R.id.product_sub_item_img);
        ImageView maleImage = (ImageView) convertView.findViewById(R.id.product_sub_item_right_img);
        // Without a photo, any Picasso load still pending for this reused view is cancelled and
        // the image is cleared, so an earlier cell's photo does not appear.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            Picasso.with(dialog).load(item.getPhoto()).into(photoImage);
        } else {
            Picasso.with(dialog).cancelRequest(photoImage);
            photoImage.setImageDrawable(null);
        }
        nameText.setText(item.getName());
        return convertView;
    }

}
