package com.elbevel.handsome.account;

import com.a.a.a_2;
import com.a.a.b_2;

class LoginCompleteCallback implements b_2 {
		final LoginActivity loginActivity;

		LoginCompleteCallback(LoginActivity loginActivity) {
			this.loginActivity = loginActivity;
		}

		// animation start
		@Override
		public void a(a_2 animation) {
		}

		// animation end
		@Override
		public void b(a_2 animation) {
			loginActivity.slideInBird();
		}

		@Override
		public void c(a_2 animation) {
		}

		@Override
		public void d(a_2 animation) {
		}
}
