// Stand-in for the AdMob banner view: no ad service can be reached here, so every request fails.
package com.admob.android.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private SimpleAdListener listener;

	public AdView(Context context) {
		super(context);
	}

	/** Called with true once an ad is shown, with false when none came. */
	public void setGoneWithoutAd(boolean goneWithoutAd) {
	}

	public void setPrimaryTextColor(int color) {
	}

	public void setSecondaryTextColor(int color) {
	}

	public void setAdListener(SimpleAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignored here; AdMob itself refreshes the ad every given number of seconds.
	 */
	public void setRequestInterval(int seconds) {
	}

	/** Asks for an ad; none can be had, so the listener, where one is set, hears that none came. */
	public void requestFreshAd() {
		if (listener != null)
			listener.onFailedToReceiveAd(this);
	}
}
