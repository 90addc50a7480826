// Stand-in for a Scoreloop user: the login is the name shown in the score lists.
package com.scoreloop.client.android.core.model;

public class User {
	private String login;
	private String emailAddress;

	User(String login) {
		this.login = login;
	}

	public String getDisplayName() {
		return login;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}
