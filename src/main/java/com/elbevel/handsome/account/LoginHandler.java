/*
 * Runs login screen animation steps on the thread whose looper it was created on, chosen by
 * message code: 1 ball and mountain, 2 logo fade, 3 buttons, 4 plane. Any other code is ignored.
 */
package com.elbevel.handsome.account;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
		final LoginActivity loginActivity;

		LoginHandler(LoginActivity loginActivity) {
			this.loginActivity = loginActivity;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1: {
				loginActivity.animateBallAndMountain();
				break;
			}
			case 2: {
				loginActivity.animateLogoFade();
				break;
			}
			case 3: {
				loginActivity.showButtons();
				break;
			}
			case 4:
				loginActivity.animatePlane();
				break;
			}
		}
}
