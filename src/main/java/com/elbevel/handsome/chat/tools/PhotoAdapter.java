/*
 * Grid adapter for PhotoDialog's photos. On the user's own profile an extra add-photo cell comes
 * first, and every other cell shows a photo with its time and a delete button. For other profiles
 * the cells map one to one onto photoItems, with the delete button hidden. Each photo cell carries
 * its PhotoModelItem as the view tag.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.PhotoModelItem;

class PhotoAdapter extends BaseAdapter {
    final PhotoDialog dialog;

    PhotoAdapter(PhotoDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // The add cell shifts the count by one. For example, 3 photos give 4 cells on the own
        // profile and 3 otherwise.
        return dialog.isOwnProfile ? dialog.photoItems.size() + 1 : dialog.photoItems.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.photoItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views are reused, so every branch below resets visibility and content that an
        // earlier binding may have changed.
        if (view == null) {
            view = dialog.getLayoutInflater().inflate(R.layout.photo_item, null);
        }
        WebImageView webImageView = (WebImageView) view.findViewById(R.id.image);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.delete);
        TextView textView = (TextView) view.findViewById(R.id.time);
        // On the own profile the first cell is the "add photo" button
        if (position == 0 && dialog.isOwnProfile) {
            imageButton.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the time row's space, so the add cell stays the
            // same size as photo cells.
            textView.setVisibility(View.INVISIBLE);
            webImageView.setImageDrawable(dialog.getResources().getDrawable(R.drawable.selector_add_photo));
        } else {
            imageButton.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            if (dialog.isOwnProfile) {
                // Cell 0 is the add button, so the photo index is one less. For example, position
                // 1 shows photo 0.
                PhotoModelItem pi = (PhotoModelItem) dialog.photoItems.get(position - 1);
                // A new listener is set on each bind, so a recycled cell's delete button acts on
                // the photo it now shows.
                imageButton.setOnClickListener(new DeletePhotoClickListener(this, pi));
                view.setTag(pi);
                webImageView.setImageUrl(pi.getPhoto());
                textView.setText(pi.getFormat_time());
            } else {
                PhotoModelItem pi2 = (PhotoModelItem) dialog.photoItems.get(position);
                // Hidden again because the branch above made the button visible for every non-add
                // cell.
                imageButton.setVisibility(View.GONE);
                view.setTag(pi2);
                webImageView.setImageUrl(pi2.getPhoto());
                textView.setText(pi2.getFormat_time());
            }
        }
        return view;
    }
}
