/*
 * Builds the settings screen from the chat SDK's notice options and the cache folder at
 * AppConfig.cacheDir. The two switches start from EMChatOptions, and onCheckedChanged writes each
 * change straight back to the options. The cache size is summed recursively by sizeOf and shown
 * formatted. The back, clear and logout buttons hand off to listener classes in this package, and
 * ClearCacheListener gets the same File that was measured. deleteCacheFile and onSettingItemClick
 * are package-private, so those classes can reach them.
 */
package com.elbevel.handsome.main.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.MainApplication;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.LoginActivity;
import com.elbevel.handsome.config.AppConfig;

import java.io.File;

/**
 * Settings: message sound and vibration, the size of the cache folder and clearing it, log out.
 */
public class SettingActivity extends HsBaseActivity implements CompoundButton.OnCheckedChangeListener {

	TextView cacheSizeText;
	private CompoundButton voiceCheck;
	private CompoundButton vibrateCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_setting);
		findViewById(R.id.setting_back).setOnClickListener(new SettingBackListener(this));

		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		voiceCheck = (CompoundButton) findViewById(R.id.setting_voice_check);
		// The initial value is set before the listener is attached, so restoring the saved option
		// does not fire onCheckedChanged and write it back.
		voiceCheck.setChecked(options.getNoticedBySound());
		voiceCheck.setOnCheckedChangeListener(this);
		vibrateCheck = (CompoundButton) findViewById(R.id.setting_vate_check);
		vibrateCheck.setChecked(options.getNoticedByVibrate());
		vibrateCheck.setOnCheckedChangeListener(this);

		File cacheDir = new File(AppConfig.cacheDir);
		cacheSizeText = (TextView) findViewById(R.id.setting_memary_size);
		// A missing folder gives 0 here: listFiles returns null and File.length returns 0 for a
		// file that does not exist.
		cacheSizeText.setText(Formatter.formatShortFileSize(this, sizeOf(cacheDir)));
		findViewById(R.id.setting_clear_memary).setOnClickListener(new ClearCacheListener(this, cacheDir));
		findViewById(R.id.logout).setOnClickListener(new SettingItemListener(this));
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		// Only the two switches register this listener, so any button other than voiceCheck is the
		// vibrate switch.
		if (button == voiceCheck) {
			options.setNoticeBySound(checked);
		} else {
			options.setNoticedByVibrate(checked);
		}
	}

	/**
	 * Plain files and unlistable paths give their own length, and a directory gives the sum of its
	 * children; for example, files of 100 and 250 bytes plus a subfolder holding 50 give 400.
	 */
	private long sizeOf(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += sizeOf(child);
		}
		return size;
	}

	/**
	 * Works depth-first because File.delete fails on a directory that still has entries; the
	 * folder passed in is removed too, and each delete result is ignored.
	 */
	void deleteCacheFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteCacheFile(child);
			}
		}
		file.delete();
	}

	/** Log out: the same steps as a server-side session end (errCode 1). */
	void onSettingItemClick() {
		AppConfig.isLoggedIn = false;
		// commit() writes synchronously, so the stored "isLogin" is already false before
		// logoutAndFinish runs.
		getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit().putBoolean("isLogin", false).commit();
		MainApplication.instance.logoutAndFinish();
		startActivity(new Intent(getApplicationContext(), LoginActivity.class));
	}
}
