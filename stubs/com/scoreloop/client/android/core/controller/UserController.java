// Stand-in for the Scoreloop user update: checks the session user's e-mail address and keeps the user.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;

public class UserController extends RequestController {
	public UserController(UserControllerObserver observer) {
		super(observer);
	}

	public void submitUser() {
		String email = Session.getCurrentSession().getUser().getEmailAddress();
		if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
			((UserControllerObserver) observer).userControllerDidFailOnInvalidEmailFormat(this);
		else
			succeed();
	}
}
