package com.elbevel.handsome.account;

import com.a.a.a_2;
import com.a.a.b_2;

class LoginEmptyCallback implements b_2 {
		final LoginActivity loginActivity;

		LoginEmptyCallback(LoginActivity loginActivity) {
			this.loginActivity = loginActivity;
		}

		@Override
		public void a(a_2 animation) {
		}

		@Override
		public void b(a_2 animation) {
		}

		@Override
		public void c(a_2 animation) {
		}

		@Override
		public void d(a_2 animation) {
		}
}
