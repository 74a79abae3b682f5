/*
 * Resets the product list adapter on message 0. It clears the adapter's last update time and
 * loaded flag, then redraws the list; other messages are ignored.
 */
package com.elbevel.handsome.main;

import android.os.Handler;
import android.os.Message;

	class RefreshHandler extends Handler {
		final ProductListAdapter host;

		RefreshHandler(ProductListAdapter host) {
			this.host = host;
		}

		private void resetState() {
			host.lastUpdate = 0;
			host.loaded = false;
			// Redraws last, so the rows are rebuilt after both fields are reset.
			host.notifyDataSetChanged();
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				resetState();
				break;
			}
		}
	}
