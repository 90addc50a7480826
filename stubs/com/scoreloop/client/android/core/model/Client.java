// Stand-in for the Scoreloop client: no score service can be reached here; it opens the in-memory session.
package com.scoreloop.client.android.core.model;

import android.content.Context;

public class Client {
	public Client(Context context, String gameSecret) {
		Session.getCurrentSession();
	}
}
