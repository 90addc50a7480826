/*
 * Handles AdMob ad results: after SimpleAdListener's own handling, it sets the view's
 * gone-without-ad flag to false whenever an ad or refresh fails, and true whenever one arrives.
 */
package com.sollelix.piggydropLITE;

import com.admob.android.ads.AdView;
import com.admob.android.ads.SimpleAdListener;

class AdListener extends SimpleAdListener {
	public void onFailedToReceiveAd(AdView adView) {
		super.onFailedToReceiveAd(adView);
		adView.setGoneWithoutAd(false);
	}

	public void onFailedToReceiveRefreshedAd(AdView adView) {
		super.onFailedToReceiveRefreshedAd(adView);
		adView.setGoneWithoutAd(false);
	}

	public void onReceiveAd(AdView adView) {
		super.onReceiveAd(adView);
		adView.setGoneWithoutAd(true);
	}

	public void onReceiveRefreshedAd(AdView adView) {
		super.onReceiveRefreshedAd(adView);
		adView.setGoneWithoutAd(true);
	}
}
