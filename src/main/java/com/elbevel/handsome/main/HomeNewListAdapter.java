/*
 * Binds each home-list row from the fragment's newItems. The header shows the avatar, name, info,
 * level icon and tags, and five image slots show the first five goods items. The first goods item
 * also drives the favourite icon, the count, and the choice between text and voice. Click
 * listeners are created anew on every bind, so each one holds the position or item the row was
 * last bound with.
 */
package com.elbevel.handsome.main;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.HomeNewListModelItem;
import com.elbevel.handsome.widget.AutoLinearLayout;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.TagTextView;

class HomeNewListAdapter extends BaseAdapter {

    final HomeFragment fragment;

    HomeNewListAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public int getCount() {
        // A null list counts as empty, so no rows show before data arrives.
        return (fragment.newItems == null) ? 0 : fragment.newItems.size();
    }

    public Object getItem(int position) {
        return fragment.newItems.get(position);
    }

    public long getItemId(int position) {
        // getItemId returns 0 for every row, so ids cannot tell rows apart.
        return 0l;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HomeNewListModelItem item = (HomeNewListModelItem) fragment.newItems.get(position);
        // Only a null convertView is inflated. A recycled view keeps its old contents, so every
        // field below is set again on each call.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.weiheimengxin_new, null);
        }
        // The row view's tag holds the item currently bound to it.
        convertView.setTag(item);
        WebImageView image1 = (WebImageView) convertView.findViewById(R.id.imageview1);
        WebImageView image2 = (WebImageView) convertView.findViewById(R.id.imageview2);
        WebImageView image3 = (WebImageView) convertView.findViewById(R.id.imageview3);
        WebImageView image4 = (WebImageView) convertView.findViewById(R.id.imageview4);
        WebImageView image5 = (WebImageView) convertView.findViewById(R.id.imageview5);

        HeadWebImageView headImage = (HeadWebImageView) convertView.findViewById(R.id.head_image);
        RelativeLayout briefIntro = (RelativeLayout) convertView.findViewById(R.id.brief_intro);
        LinearLayout voiceLayout = (LinearLayout) convertView.findViewById(R.id.make_voice_layout);
        ImageView voiceImage = (ImageView) convertView.findViewById(R.id.make_voice_image);

        TextView nickName = (TextView) convertView.findViewById(R.id.nick_name);
        TextView userDesc = (TextView) convertView.findViewById(R.id.user_desc);
        TextView makeInfo = (TextView) convertView.findViewById(R.id.make_info);

        WebImageView levelIcon = (WebImageView) convertView.findViewById(R.id.head_level_image);
        TextView voiceDuration = (TextView) convertView.findViewById(R.id.voice_duration);

        ImageView favIcon = (ImageView) convertView.findViewById(R.id.fav_icon);
        TextView favCount = (TextView) convertView.findViewById(R.id.fav_count);
        AutoLinearLayout tagLayout = (AutoLinearLayout) convertView.findViewById(R.id.tagLayout);

        headImage.setImageUrlParts(item.getAvatar(), "-w150");
        nickName.setText(item.getNickname());
        userDesc.setText(item.getInfo());
        levelIcon.setImageUrl(item.getType_img());
        // The icon and count reflect only the first goods item, the same one FavClickListener
        // toggles.
        if (item.getGoods_list().get(0).isFav()) {
            favIcon.setImageResource(R.drawable.icon_favred);
        } else {
            favIcon.setImageResource(R.drawable.icon_fav);
        }
        favCount.setText(item.getGoods_list().get(0).getFavCount() + "");
        makeInfo.setText(item.getGoods_list().get(0).getmInfo());
        // An empty or null voice value shows the text info and hides the voice layout; any other
        // value does the reverse.
        if (TextUtils.isEmpty(item.getGoods_list().get(0).getmVoice())) {
            makeInfo.setVisibility(View.VISIBLE);
            voiceLayout.setVisibility(View.GONE);
        } else {
            makeInfo.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.VISIBLE);
        }
        // reset runs before tags are added because a recycled row is rebound here with a different
        // item's tags.
        tagLayout.reset();
        // The tag area is the screen width minus 80 dp; for example, screenWidth 1080 at density 3
        // gives 1080 - 240 = 840.
        tagLayout.setWidth((int) (AppConfig.screenWidth - 80 * AppConfig.density));


        for (String tag : item.getTags()) {
            TagTextView t = new TagTextView(fragment.activity);
            t.setText(tag);
            t.setTextColor(fragment.getResources().getColor(R.color.text_color_red));
            t.setTextSize(9);
            // Tag height is 11 dp (33 px at density 3). The 20 right margin is raw pixels, while
            // the 5 right padding is scaled by density.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(11 * AppConfig.density));
            l.setMargins(0,0,20,0);
            t.setLayoutParams(l);
            t.setPadding(0,0,(int)(5 * AppConfig.density),0);

            tagLayout.addChildView(t);
        }

        // Indexes 0 to 4 are read, so every item must carry at least five goods entries.
        image1.setImageUrl(item.getGoods_list().get(0).getImg());
        image2.setImageUrl(item.getGoods_list().get(1).getImg());
        image3.setImageUrl(item.getGoods_list().get(2).getImg());
        image4.setImageUrl(item.getGoods_list().get(3).getImg());
        image5.setImageUrl(item.getGoods_list().get(4).getImg());

        // Each image's tag is the goods item that ProductClickListener reads back as a
        // MaleHomeListModelItem when the image is clicked.
        image1.setTag(item.getGoods_list().get(0));
        image2.setTag(item.getGoods_list().get(1));
        image3.setTag(item.getGoods_list().get(2));
        image4.setTag(item.getGoods_list().get(3));
        image5.setTag(item.getGoods_list().get(4));

        favIcon.setOnClickListener(new FavClickListener(this, position));
        briefIntro.setOnClickListener(new ProfileClickListener(this, item));
        voiceLayout.setOnClickListener(new VoiceClickListener(this, item, voiceImage));
        image1.setOnClickListener(new ProductClickListener(fragment));
        image2.setOnClickListener(new ProductClickListener(fragment));
        image3.setOnClickListener(new ProductClickListener(fragment));
        image4.setOnClickListener(new ProductClickListener(fragment));
        image5.setOnClickListener(new ProductClickListener(fragment));
        return convertView;
    }
}
