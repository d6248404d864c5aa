/*
 * Declares the banner, interstitial and network-check calls an ad implementation must supply.
 */
package com.bozaci.commons;

public interface IAdsController {
	void showBannerAd();

	void hideBannerAd();

	void showInterstitialAd(Runnable then);

	boolean isNetworkConnected();
}
