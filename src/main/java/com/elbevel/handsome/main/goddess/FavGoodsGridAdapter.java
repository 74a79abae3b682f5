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

    FavGoodsGridAdapter(MyFavActivity j)
    {
        favActivity = j;
    }

    public int getCount()
    {       
                // Rows are ceil(size / 2): 5 goods give 3 rows, 4 give 2, and none give 0.
                return favActivity.dataList.size() % 2 > 0 ? favActivity.dataList.size() / 2 + 1 :
                (int)(favActivity.dataList.size() / 2);
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    /**
     * position is the row index. The left cell shows item position * 2 and the right cell shows
     * item position * 2 + 1.
     */
    public View getView(int position, View sourceView, ViewGroup viewgroup)
    {
        if(sourceView == null)
            sourceView = favActivity.getLayoutInflater().inflate(R.layout.choose_product_list_item, null);
        WebImageView webimageview = (WebImageView)sourceView.findViewById(R.id.choose_list_item_img_1);
        WebImageView webimageview1 = (WebImageView)sourceView.findViewById(R.id.choose_list_item_img_2);
        TextView textview = (TextView)sourceView.findViewById(R.id.choose_list_item_price_1);
        TextView textview6 = (TextView)sourceView.findViewById(R.id.choose_list_item_price_2);
        TextView textview3 = (TextView)sourceView.findViewById(R.id.choose_list_item_info_1);
        TextView textview7 = (TextView)sourceView.findViewById(R.id.choose_list_item_info_2);
        TextView textview4 = (TextView)sourceView.findViewById(R.id.choose_list_item_score_1);
        TextView textview8 = (TextView)sourceView.findViewById(R.id.choose_list_item_score_2);
        CheckBox checkbox = (CheckBox)sourceView.findViewById(R.id.choose_list_select_btn_1);
        CheckBox checkbox1 = (CheckBox)sourceView.findViewById(R.id.choose_list_select_btn_2);
        LinearLayout linearlayout = (LinearLayout)sourceView.findViewById(R.id.choose_list_item_right);
        LinearLayout linearlayout1 = (LinearLayout)sourceView.findViewById(R.id.choose_list_item_left);
        ImageView imageview = (ImageView)sourceView.findViewById(R.id.choose_list_item_flag_1);
        ImageView imageview1 = (ImageView)sourceView.findViewById(R.id.choose_list_item_flag_2);
        // The left item always exists, because getCount never counts a row past the last item.
        GoodsModelItem goodsmodelitem = (GoodsModelItem)favActivity.dataList.get(position * 2);
        webimageview.setImageUrl(goodsmodelitem.getImg());
        textview.setText((new StringBuilder("\uFFE5")).append(goodsmodelitem.getPrice()).toString());
        textview3.setText(goodsmodelitem.getTitle());
// 设置积分显示内容
        textview4.setText(
                new StringBuilder("积分：").append(goodsmodelitem.getPoint()).toString());
        // Shows the marker image when isIsdown is true (VISIBLE, 0) and removes it otherwise
        // (GONE, 8).
        if (goodsmodelitem.isIsdown())
            imageview.setVisibility(0);
        else
            imageview.setVisibility(8);
        // The tags carry the item to the click and check listeners, which read it from the view
        // rather than from the row index.
        linearlayout1.setTag(goodsmodelitem);
        // For sources 2 and 4 the box shows whether the id is in favMap. For every other source
        // each shown item is checked.
        if(favActivity.source == 2 || favActivity.source == 4)
        {
            if(favActivity.favMap.containsKey(goodsmodelitem.getId()))
                checkbox.setChecked(true);
            else
                checkbox.setChecked(false);
        } else
        {
            checkbox.setChecked(true);
        }
        checkbox.setTag(goodsmodelitem);
        // With an odd count the last row has only a left item. The right cell is INVISIBLE (4), so
        // the row keeps its space.
        if(position * 2 + 1 == favActivity.dataList.size())
        {
            linearlayout.setVisibility(4);
        } else
        {
            linearlayout.setVisibility(0);
            GoodsModelItem goodsmodelitem1 = (GoodsModelItem)favActivity.dataList.get(position * 2 + 1);
            webimageview1.setImageUrl(goodsmodelitem1.getImg());
            textview6.setText((new StringBuilder("\uFFE5")).append(goodsmodelitem1.getPrice()).toString());
            textview7.setText(goodsmodelitem1.getTitle());
            textview8.setText((new StringBuilder("积分：")).append(goodsmodelitem1.getPoint()).toString());
            linearlayout.setTag(goodsmodelitem1);
            if (goodsmodelitem1.isIsdown())
                imageview1.setVisibility(0);
            else
                imageview1.setVisibility(8);
            linearlayout.setTag(goodsmodelitem1);
            if(favActivity.source == 2 || favActivity.source == 4)
            {
                if(favActivity.favMap.containsKey(goodsmodelitem1.getId()))
                    checkbox1.setChecked(true);
                else
                    checkbox1.setChecked(false);
            } else
            {
                checkbox1.setChecked(true);
            }
            checkbox1.setTag(goodsmodelitem1);
        }
        // New listeners are made on each bind. They hold only the adapter and take the item from
        // the tapped view's tag.
        linearlayout1.setOnClickListener(new FavGoodsFirstClickListener(this));
        linearlayout.setOnClickListener(new FavGoodsSecondClickListener(this));
        checkbox.setOnClickListener(new FavGoodsFirstCheckListener(this));
        checkbox1.setOnClickListener(new  FavGoodsSecondCheckListener(this));
        return sourceView;
    }
}
