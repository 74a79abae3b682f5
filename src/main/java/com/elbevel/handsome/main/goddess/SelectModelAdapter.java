/*
 * Lists the models to choose from, showing each one's photo, name and a row of tag chips. Tapping
 * a chip goes to TagAddListener, which adds that tag to the selection. Tapping the name goes to
 * SelectModelClickListener, which returns the model to the caller. Each chip and the name view
 * carry their value as a tag for those listeners.
 */
package com.elbevel.handsome.main.goddess;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.SelectModelItem;

class SelectModelAdapter extends BaseAdapter{
    final SelectForChooseActivity activity;
    SelectModelAdapter(SelectForChooseActivity activity){
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // A null items list counts as empty, so the list shows nothing until data arrives.
        return activity.items==null ? 0 : activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters here, this one returns the real item for a position.
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelectModelItem item = (SelectModelItem) activity.items.get(position);
        if(convertView==null){
            convertView = activity.getLayoutInflater().inflate(R.layout.item_select_model, null);
        }

        convertView.setTag(item);

        WebImageView photoImage = (WebImageView)convertView.findViewById(R.id.photo_image);
        LinearLayout tagLayout = (LinearLayout) convertView.findViewById(R.id.tag_layout);
        TextView nameText = (TextView)convertView.findViewById(R.id.name_text);

        // Recycled rows still hold the previous model's chips, so they are cleared before new ones
        // are added.
        tagLayout.removeAllViews();
        for(String tagName: item.getTags()){
            TextView tagText = new TextView(activity);
            // Padding and margins are raw pixels, not density-scaled, so chips look smaller on
            // dense screens.
            tagText.setPadding(10,4,10,4);
            tagText.setText(tagName);
            // The tag name is stored on the chip because TagAddListener reads it from the view
            // tag.
            tagText.setTag(tagName);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);

            tagText.setLayoutParams(params);
            tagText.setTextColor(Color.parseColor("#999999"));
            tagText.setTextSize(13);
            tagText.setSingleLine(true);
            tagText.setBackgroundResource(R.drawable.stroke);

            tagText.setOnClickListener(new TagAddListener(activity));

            tagLayout.addView(tagText);
        }

        photoImage.setImageUrl(item.getPhoto());
        // The name view is tagged with the whole item so the click listener can return its id and
        // photo.
        nameText.setTag(item);
        nameText.setOnClickListener(new SelectModelClickListener(this));

        return convertView;
    }

}
