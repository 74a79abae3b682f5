/*
 * Binds MyFavActivity's dataList as rows of up to two goods. Each cell shows an image, a price
 * after the fullwidth yen sign, a title, points, and a flag when isIsdown is true. Each cell's
 * GoodsModelItem is stored as the tag of its layout and its checkbox, and the four listeners read
 * that tag when clicked instead of keeping a row index. For sources 2 and 4 each checkbox mirrors
 * favMap membership; for all other sources it is always checked.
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

// Shows the favourite goods two per row.
class FavGoodsGridAdapter extends BaseAdapter {
    final MyFavActivity favActivity;

    FavGoodsGridAdapter(MyFavActivity myFavActivity)
    {
        favActivity = myFavActivity;
    }

    public int getCount()
    {       
                // Rounds up: 5 items give 5/2 = 2 plus 1 = 3 rows; 4 items give 2; an empty list
                // gives 0.
                return favActivity.dataList.size() % 2 > 0 ? favActivity.dataList.size() / 2 + 1 :
                (int)(favActivity.dataList.size() / 2);
    }

    /**
     * No item objects or ids are exposed; getView binds straight from dataList by row index.
     */
    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int position, View sourceView, ViewGroup parent)
    {
        // A recycled row is reused as is, so every field and visibility below is set again.
        if(sourceView == null)
            sourceView = favActivity.getLayoutInflater().inflate(R.layout.choose_product_list_item, null);
        WebImageView leftImage = (WebImageView)sourceView.findViewById(R.id.choose_list_item_img_1);
        WebImageView rightImage = (WebImageView)sourceView.findViewById(R.id.choose_list_item_img_2);
        TextView leftPrice = (TextView)sourceView.findViewById(R.id.choose_list_item_price_1);
        TextView rightPrice = (TextView)sourceView.findViewById(R.id.choose_list_item_price_2);
        TextView leftTitle = (TextView)sourceView.findViewById(R.id.choose_list_item_info_1);
        TextView rightTitle = (TextView)sourceView.findViewById(R.id.choose_list_item_info_2);
        TextView leftPoints = (TextView)sourceView.findViewById(R.id.choose_list_item_score_1);
        TextView rightPoints = (TextView)sourceView.findViewById(R.id.choose_list_item_score_2);
        CheckBox leftCheckBox = (CheckBox)sourceView.findViewById(R.id.choose_list_select_btn_1);
        CheckBox rightCheckBox = (CheckBox)sourceView.findViewById(R.id.choose_list_select_btn_2);
        LinearLayout rightLayout = (LinearLayout)sourceView.findViewById(R.id.choose_list_item_right);
        LinearLayout leftLayout = (LinearLayout)sourceView.findViewById(R.id.choose_list_item_left);
        ImageView leftFlag = (ImageView)sourceView.findViewById(R.id.choose_list_item_flag_1);
        ImageView rightFlag = (ImageView)sourceView.findViewById(R.id.choose_list_item_flag_2);
        // The left item at position*2 always exists, because getCount adds a row only for an odd
        // remainder.
        GoodsModelItem leftItem = (GoodsModelItem)favActivity.dataList.get(position * 2);
        leftImage.setImageUrl(leftItem.getImg());
        leftPrice.setText((new StringBuilder("\uFFE5")).append(leftItem.getPrice()).toString());
        leftTitle.setText(leftItem.getTitle());
// 设置积分显示内容
        leftPoints.setText(
                new StringBuilder("积分：").append(leftItem.getPoint()).toString());
        // The flag is set both ways because a recycled row may still show the previous item's
        // flag.
        if (leftItem.isIsdown())
            leftFlag.setVisibility(View.VISIBLE);
        else
            leftFlag.setVisibility(View.GONE);
        // This tag is how FavGoodsFirstClickListener finds the item.
        leftLayout.setTag(leftItem);
        // Sources 2 and 4 show the stored selection from favMap; other sources check every box.
        if(favActivity.source == 2 || favActivity.source == 4)
        {
            if(favActivity.favMap.containsKey(leftItem.getId()))
                leftCheckBox.setChecked(true);
            else
                leftCheckBox.setChecked(false);
        } else
        {
            leftCheckBox.setChecked(true);
        }
        leftCheckBox.setTag(leftItem);
        // Odd count, last row: with 5 items, row 2 gives 2*2+1 = 5, so the right cell is hidden.
        // INVISIBLE keeps its space, so the left cell keeps its width.
        if(position * 2 + 1 == favActivity.dataList.size())
        {
            rightLayout.setVisibility(View.INVISIBLE);
        } else
        {
            // The right cell is made visible again because a recycled row may have been an odd
            // last row.
            rightLayout.setVisibility(View.VISIBLE);
            GoodsModelItem rightItem = (GoodsModelItem)favActivity.dataList.get(position * 2 + 1);
            rightImage.setImageUrl(rightItem.getImg());
            rightPrice.setText((new StringBuilder("\uFFE5")).append(rightItem.getPrice()).toString());
            rightTitle.setText(rightItem.getTitle());
            rightPoints.setText((new StringBuilder("积分：")).append(rightItem.getPoint()).toString());
            rightLayout.setTag(rightItem);
            if (rightItem.isIsdown())
                rightFlag.setVisibility(View.VISIBLE);
            else
                rightFlag.setVisibility(View.GONE);
            rightLayout.setTag(rightItem);
            if(favActivity.source == 2 || favActivity.source == 4)
            {
                if(favActivity.favMap.containsKey(rightItem.getId()))
                    rightCheckBox.setChecked(true);
                else
                    rightCheckBox.setChecked(false);
            } else
            {
                rightCheckBox.setChecked(true);
            }
            rightCheckBox.setTag(rightItem);
        }
        // Listeners are created again on every bind; because they read tags, one listener type
        // serves every row.
        leftLayout.setOnClickListener(new FavGoodsFirstClickListener(this));
        rightLayout.setOnClickListener(new FavGoodsSecondClickListener(this));
        leftCheckBox.setOnClickListener(new FavGoodsFirstCheckListener(this));
        rightCheckBox.setOnClickListener(new  FavGoodsSecondCheckListener(this));
        return sourceView;
    }
}
