/*
 * Lists a product and its replies for the product screen. When a product is loaded, row 0 is its
 * detail, with ad link, price and the owner's voice message, and each later row is a reply shifted
 * by one. Reply rows show avatar, time with nickname, reply target, and either text or voice
 * length, and they wire play, reply and delete buttons to small listeners. Those listeners write
 * the selected reply, voice view and reply mode into the activity before calling its play, prepare
 * or delete methods, so the activity holds the state all rows share.
 */
package com.elbevel.handsome.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ReplyModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class ReplyListAdapter extends BaseAdapter {
		
		final ProductActivity activity;
		
		ReplyListAdapter(ProductActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public int getCount() {
			// With a product the count adds the detail row: 3 replies give 4 rows, and a null
			// reply list still gives 1.
			if (activity.product != null) {
				if (activity.replies == null) {
					return 1;
				} else {
					return activity.replies.size() + 1;
				}
			}
			if (activity.replies == null) {
				return 0;
			}
			return activity.replies.size();
		}

		@Override
		public Object getItem(int position) {
			if (activity.product != null) {
				return position == 0 ? activity.product : activity.replies.get(position - 1);
			}
			// Without a product, positions map straight onto replies.
			return activity.replies.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Rows have no stable ids; every row reports 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;
			if (position == 0 && activity.product != null) {
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The detail row is inflated fresh each time and convertView is ignored, so it is
				// never reused as a reply row.
				view = inflater.inflate(R.layout.product_item_detail, null);
				RelativeLayout productAd = (RelativeLayout) view.findViewById(R.id.product_ad);
				productAd.setOnClickListener(new AdClickListener(this));
				ImageView productAdImage = (ImageView) view.findViewById(R.id.product_ad_image);
				TextView productAdLink = (TextView) view.findViewById(R.id.product_ad_link);
				TextView productAdPrice = (TextView) view.findViewById(R.id.product_ad_price);
				RelativeLayout vioceMsgRelativeLayout = (RelativeLayout) view.findViewById(R.id.product_voice_msg);
				HeadWebImageView avatarImageView = (HeadWebImageView) view.findViewById(R.id.voice_msg_avatar);
				TextView nicknameTextView = (TextView) view.findViewById(R.id.voice_msg_nickname);
				LinearLayout vocieMsgContainer = (LinearLayout) view.findViewById(R.id.voicemsg_container);
				ImageView voiceImage = (ImageView) view.findViewById(R.id.voicemsg_voice);
				TextView timeTextView = (TextView) view.findViewById(R.id.voicemsg_time);
				ImageButton reply_action = (ImageButton) view.findViewById(R.id.reply_action);
				
				productAdLink.setText(activity.product.getmDetialItem().getmTitle());
				// The price is prefixed with the full-width yuan sign.
				productAdPrice.setText("￥" + activity.product.getmDetialItem().getmPrice());
				
				// The voice block appears only when the product has a voice path. Its click plays
				// the voice in owner mode, and the reply button beside it starts an owner reply.
				if (TextUtils.isEmpty(activity.product.getmVoice())) {
					vioceMsgRelativeLayout.setVisibility(View.GONE);
				} else {
					vioceMsgRelativeLayout.setVisibility(View.VISIBLE);
					// Without an avatar URL the view keeps what its layout shows.
					if (!TextUtils.isEmpty(activity.product.getmAvatar())) {
						avatarImageView.setImageUrl(activity.product.getmAvatar());
					}
					nicknameTextView.setText(activity.product.getmNickName());
					vocieMsgContainer.setOnClickListener(new ImageClickListener(this, voiceImage));
					// The duration is shown with a trailing double quote mark, e.g. 12 is shown as
					// 12 followed by the mark.
					timeTextView.setText(activity.product.getmTimeSpan() + "\"");
					reply_action.setOnClickListener(new ActionClickListener(this));	
				}
			} else {
				// With a product, replies are read at position - 1 because row 0 is the product detail.
				ReplyModelItem replyModelItem = (ReplyModelItem) activity.replies.get(activity.product != null ? position - 1 : position);
				// A new reply view is inflated for every row, so no earlier state, such as the
				// delete button's visibility, carries over.
				view = activity.getLayoutInflater().inflate(R.layout.reply_item, null);
				view.setTag(replyModelItem);
				
				HeadWebImageView replyAvatarImageView = (HeadWebImageView) view.findViewById(R.id.reply_avatar);
				TextView replyNickname = (TextView) view.findViewById(R.id.reply_nickname);
				TextView replyContent = (TextView) view.findViewById(R.id.reply_content);
				LinearLayout replyVoice = (LinearLayout) view.findViewById(R.id.reply_voice);
				ImageView replyVoicePlayIcon = (ImageView) view.findViewById(R.id.reply_voice_play_icon);
				TextView replyVoiceDuration = (TextView) view.findViewById(R.id.reply_voice_duration);
				ImageButton replyButton = (ImageButton) view.findViewById(R.id.reply_button);
				ImageButton replyDeleteButton = (ImageButton) view.findViewById(R.id.reply_delete_button);
				if (!TextUtils.isEmpty(replyModelItem.getSe_avatar())) {
					replyAvatarImageView.setImageUrlParts(replyModelItem.getSe_avatar(), "-w150");
				}
				// Format time and sender nickname are joined with no separator.
				String formatedContent = replyModelItem.getFormat_time() + replyModelItem.getSe_nickname();
				// Re_uid "0" marks a reply with no target; otherwise a fixed connector and the
				// target's nickname follow.
				if (replyModelItem.getRe_uid().equals("0")) {
					replyNickname.setText(formatedContent);						
				} else {
					replyNickname.setText(formatedContent + "回复" + replyModelItem.getRe_nickname());
				}
				// Replies by the current user are shown in blue with a delete button; for other
				// users the button keeps its layout default.
				if(replyModelItem.getSe_uid().equals(AppConfig.currentUser.getUid())){
					replyNickname.setTextColor(activity.getResources().getColor(R.color.person_blue));
					replyDeleteButton.setVisibility(View.VISIBLE);
				}
				// Type "2" is a voice reply that shows its length; any other type shows the text.
				if (replyModelItem.getType().equals("2")) {
					replyVoice.setVisibility(View.VISIBLE);
					replyContent.setVisibility(View.GONE);
					replyVoiceDuration.setText(replyModelItem.getTimespan() + "\"");
				} else {
					replyVoice.setVisibility(View.GONE);
					replyContent.setVisibility(View.VISIBLE);
					replyContent.setText(replyModelItem.getInfo());
				}
				// All three listeners are attached whether or not the matching view is visible.
				replyVoice.setOnClickListener(new VoicePlayClickListener(this, replyModelItem, replyVoicePlayIcon));
				replyButton.setOnClickListener(new ReplyActionClickListener(this, replyModelItem));
				replyDeleteButton.setOnClickListener(new ReplyQuoteClickListener(this, replyModelItem));
			}

			return view;
		}

	}
