package com.elbevel.handsome.account;

import com.a.a.a_2;
import com.a.a.b_2;

class NoopLoginListener implements b_2 {

	final LoginActivity activity;

	NoopLoginListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a_2 arg0) {
	}

	@Override
	public void b(a_2 arg0) {
	}

	@Override
	public void c(a_2 arg0) {

	}

	@Override
	public void d(a_2 arg0) {
	}

}
