/*
 * Shows a photo grid as a bottom sheet covering 60% of the screen height and the full width, for
 * the "uid" passed to start. The photo list is requested twice, with 2 and then 1. A picked image
 * goes through addPhotoFromUri into an add request, and its result is put at the front of
 * photoItems with its pid recorded in photoIds. A delete result removes selectedPhoto from both
 * lists. ok returns the count of photoIds only on the branch where the user's sex value is "1".
 */
package com.elbevel.handsome.chat.tools;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.tools.PhotoModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsAddPhotoRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsDelPhotoRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsPhotoRequestModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class PhotoDialog extends HsBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		useLoadingView = true;
		setContentView(R.layout.activity_photo_dialog);
		// Loading is shown before the list request is sent; the list result hides it for what 2, 3
		// and 4.
		showLoading();
				
		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// The window is sized from the display; for example, a 1920 px tall display gives a 1152
		// px tall sheet, pinned to the bottom by the gravity below.
		p.height = (int) (d.getHeight() * 0.6);
		p.width = (int) (d.getWidth() * 1.0);
		p.alpha = 1.0f;
		p.dimAmount = 0.5f;
		getWindow().setAttributes(p);
		getWindow().setGravity(Gravity.BOTTOM);
		
		
		titleText = (TextView) findViewById(R.id.tv_title);
		actionButton = (Button) findViewById(R.id.btn_ok);
		photoGrid = (GridView) findViewById(R.id.gv_photos);
		
		
		
		// Only the value "1" keeps the layout's button text and sets isOwnProfile; any other value
		// uses the send label.
		if (AppConfig.currentUser.getSex().equals("1")) {
			titleText.setText(getString(R.string.my_photos));
			isOwnProfile = true;
			
		}
		else {
			titleText.setText(getString(R.string.photos));
			actionButton.setText(getString(R.string.send));
			isOwnProfile = false;
		}
		
		photoAdapter = new PhotoAdapter(this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
		
		if (getIntent() != null) {
			userId = getIntent().getStringExtra("uid");
		}
		
		RequestExecutor.execute(
				new MsgToolsPhotoRequestModel(userId), 
				2, 
				handler);
		RequestExecutor.execute(
				new MsgToolsPhotoRequestModel(userId), 
				1, 
				handler);
	}
	
	/**
	 * Request code 27 is what the caller's onActivityResult sees when this sheet closes.
	 */
	public static void start(Activity parent, String uid) {
		Intent intent = new Intent(parent, PhotoDialog.class);
		intent.putExtra("uid", uid);
		parent.startActivityForResult(intent, 27);
	}
	
	 @Override
     public boolean onTouchEvent(MotionEvent event) {
         finish();
         return true;
     }
	
	public void cancel(View view) {
		finish();
    }
		
	public void pickImage() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		
		startActivityForResult(intent, 1);
	}
	
	public void ok(View view) {
		if (AppConfig.currentUser.getSex().equals("1")) {
			// The count covers photos added in this session minus those deleted; for example, two
			// adds and one delete return 1. On the other branch no result is set, so the caller
			// gets RESULT_CANCELED.
			setResult(Activity.RESULT_OK, new Intent().putExtra("num", photoIds.size()));
		}
		
		finish();
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					addPhotoFromUri(uri);
				}
			}
		}
	}

	private void addPhotoFromUri(Uri uri) {
		// 先直接从uri中取
		String[] proj = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED };
		Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			
			String filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
			// DATE_ADDED holds seconds since the epoch, which is why the file fallback below
			// divides currentTimeMillis by 1000 to send the same unit.
			String dateTaken = cursor.getString(cursor.getColumnIndex(proj[1]));
			cursor.close();
			
			// A literal "null" string is rejected the same way as a missing path.
			if (filePath == null || filePath.equals("null")) {
				Toast toast = Toast.makeText(PhotoDialog.this, getString(R.string.useless_photo), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
			} else {
				showLoading();
				RequestExecutor.execute(
						new MsgToolsAddPhotoRequestModel(userId, filePath, dateTaken), 
						1, 
						handler);
			}
		} 
		else {
			// uri-->file
			File file = new File(uri.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(PhotoDialog.this, getString(R.string.useless_photo), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			else {
				showLoading();
				RequestExecutor.execute(
						new MsgToolsAddPhotoRequestModel(userId, file.getAbsolutePath(), "" + System.currentTimeMillis() / 1000), 
						1, 
						handler);
			}
		}
	}
	
	PhotoModelItem selectedPhoto;
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		
		if (model instanceof MsgToolsPhotoRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				
				// The list reference is replaced, not merged, so each list result with what 2
				// discards earlier entries, including photos added before it arrived.
				photoItems = ((MsgToolsPhotoRequestModel) model).getModelItemList();
				if (photoItems != null) {
					photoAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		}
		else if (model instanceof MsgToolsAddPhotoRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				
				addedPhoto = ((MsgToolsAddPhotoRequestModel) model).getItem();
				// New photos go to index 0, so the most recent addition appears first in the grid.
				photoItems.add(0, addedPhoto);
				
				photoIds.add(addedPhoto.getPid());
				
				if (photoItems != null) {
					photoAdapter.notifyDataSetChanged();
				}
				
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		}
		else if (model instanceof MsgToolsDelPhotoRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				
				if (photoItems != null) {
					// selectedPhoto must already hold the photo being deleted when this result
					// arrives, since it is matched by identity through contains and remove.
					if (photoItems.contains(selectedPhoto)) {
						photoItems.remove(selectedPhoto);
						photoAdapter.notifyDataSetChanged();
						
						// Iterator.remove lets every matching pid be removed during the loop
						// without a ConcurrentModificationException.
						for (Iterator<String> it = photoIds.iterator(); it.hasNext();) {
							if (it.next().equals(selectedPhoto.getPid())) {
								it.remove();
							}
						}
					}
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Every way of closing the sheet goes through finish, so cancel, ok and the outside touch
		// all get the same slide-out animation.
		overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
	}
	
	ArrayList<BaseModelItem> photoItems = new ArrayList<BaseModelItem>();
	private ArrayList<String> photoIds = new ArrayList<String>();
	private PhotoAdapter photoAdapter;
	private GridView photoGrid;
	private Button actionButton;
	private TextView titleText;
	boolean isOwnProfile;
	private String userId;
	private PhotoModelItem addedPhoto;
}
