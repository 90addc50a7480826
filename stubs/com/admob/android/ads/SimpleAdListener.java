// Stand-in for the AdMob listener base class: its callbacks do nothing unless overridden.
package com.admob.android.ads;

public class SimpleAdListener {
	public void onReceiveAd(AdView adView) {
	}

	public void onReceiveRefreshedAd(AdView adView) {
	}

	public void onFailedToReceiveAd(AdView adView) {
	}

	public void onFailedToReceiveRefreshedAd(AdView adView) {
	}
}
