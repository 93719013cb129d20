// Stand-in for Google Mobile Ads' InterstitialAd: loaded as soon as it is asked to load, and closed as
// soon as it is shown, so that the app's own AdListener.onAdClosed runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;
	private AdListener listener = new AdListener() {
	};

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void show() {
		listener.onAdClosed();
	}
}
