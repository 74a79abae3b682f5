package com.elbevel.handsome.account;

import com.a.a.a_2;
import com.a.a.b_2;

class LoginStepOneListener implements b_2 {

	final LoginActivity activity;

	LoginStepOneListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a_2 arg0) {
	}

	@Override
	public void b(a_2 arg0) {

		new Thread(new LoginStepOneTask(LoginStepOneListener.this)).start();

	}

	@Override
	public void c(a_2 arg0) {

	}

	@Override
	public void d(a_2 arg0) {

	}

}
