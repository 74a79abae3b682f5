/*
 * Lays out the activity's search results as rows of two goods each. Every row reads its items from
 * activity.items, shows image, price, title and points, and sets each checkbox from savedMap or to
 * checked, depending on sourceType. The row layouts and checkboxes carry their GoodsModelItem as a
 * tag. Click and check listeners read that tag, so the tags must be set before those listeners
 * run.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

class SearchResultGoodsAdapter extends BaseAdapter{
    final SearchResultActivity activity;
    SearchResultGoodsAdapter(SearchResultActivity activity){
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // Rounds up, so an odd item count still gets a last row: 5 items give 5 / 2 + 1 = 3 rows,
        // and 4 items give 2.
        if(activity.items.size() % 2 > 0)
            return activity.items.size() / 2 + 1;
        return activity.items.size() / 2;
    }

    @Override
    public Object getItem(int position) {
        // Gives back no item and a zero id; listeners get their data from view tags instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their old content, so every field below is reassigned on each call,
        // including scale types and check states.
        if(convertView == null){
            convertView = activity.getLayoutInflater().inflate(R.layout.item_content_good, null);
        }

        WebImageView leftImage = (WebImageView)convertView.findViewById(R.id.left_image);
        WebImageView rightImage = (WebImageView)convertView.findViewById(R.id.right_image);
        TextView leftPrice = (TextView)convertView.findViewById(R.id.left_price);
        TextView rightPrice = (TextView)convertView.findViewById(R.id.right_price);
        TextView leftTitle = (TextView)convertView.findViewById(R.id.left_title);
        TextView rightTitle = (TextView)convertView.findViewById(R.id.right_title);
        TextView leftPoint = (TextView)convertView.findViewById(R.id.left_big_price);
        TextView rightPoint = (TextView)convertView.findViewById(R.id.right_big_price);
        CheckBox leftCheck = (CheckBox)convertView.findViewById(R.id.check_left);
        CheckBox rightCheck = (CheckBox)convertView.findViewById(R.id.check_right);
        LinearLayout rightLayout = (LinearLayout) convertView.findViewById(R.id.right_layout);
        LinearLayout leftLayout = (LinearLayout)convertView.findViewById(R.id.left_layout);

        // Row position p shows items 2p on the left and 2p + 1 on the right; with 5 items, row 2
        // shows item 4 alone.
        GoodsModelItem item1 = (GoodsModelItem) activity.items.get(position*2);
        // Square images are fitted whole and others are cropped to fill. Both branches set the
        // type, so a recycled view never keeps a stale one.
        if(item1.isIs_square()){
            leftImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        else{
            leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        leftImage.setImageUrl(item1.getImg());
        leftPrice.setText("￥" + item1.getPrice());
        leftTitle.setText(item1.getTitle());
        leftPoint.setText("积分：" + item1.getPoint());
        leftLayout.setTag(item1);
        // For source types 2, 3 and 4, the box shows whether the item's id is in savedMap. For
        // every other type it is always checked.
        if(activity.sourceType==2||activity.sourceType==3||activity.sourceType == 4) {
            if (activity.savedMap.containsKey(item1.getId())) {
                leftCheck.setChecked(true);
            } else {
                leftCheck.setChecked(false);
            }
        }
        else{
            leftCheck.setChecked(true);
        }
        leftCheck.setTag(item1);

        // When 2p + 1 equals the size, there is no right item. INVISIBLE keeps the half's space,
        // so the left card keeps its width.
        if(position*2+1==activity.items.size()){
            rightLayout.setVisibility(View.INVISIBLE);
        }
        else {
            rightLayout.setVisibility(View.VISIBLE);
            GoodsModelItem item2 = (GoodsModelItem) activity.items.get(position * 2 + 1);
            if(item2.isIs_square()){
                rightImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            else{
                rightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            rightImage.setImageUrl(item2.getImg());
            rightPrice.setText("￥" + item2.getPrice());
            rightTitle.setText(item2.getTitle());
            rightPoint.setText("积分：" + item2.getPoint());
            rightLayout.setTag(item2);
            if(activity.sourceType==2||activity.sourceType==3||activity.sourceType == 4) {
                if (activity.savedMap.containsKey(item2.getId())) {
                    rightCheck.setChecked(true);
                } else {
                    rightCheck.setChecked(false);
                }
            }
            else{
                rightCheck.setChecked(true);
            }
            rightCheck.setTag(item2);
        }

        // Listeners are created on each bind. The left and right halves use different listener
        // classes, but both open the product page for the tagged item.
        leftLayout.setOnClickListener(new SearchResultGoodsItemClickListener(this));
        rightLayout.setOnClickListener(new SearchResultGoodsImageClickListener(this));
        // Each checkbox gets its own listener class, and both work from the item stored in the
        // box's tag.
        leftCheck.setOnClickListener(new SearchResultGoodsCheckListener(this));
        rightCheck.setOnClickListener(new SearchResultGoodsCheckListener2(this));

        return convertView;
    }
}
