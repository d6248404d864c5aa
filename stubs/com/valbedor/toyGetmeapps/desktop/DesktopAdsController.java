package com.valbedor.toyGetmeapps.desktop;

import com.badlogic.gdx.Gdx;
import com.bozaci.commons.IActionResolver;
import com.bozaci.commons.IAdsController;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Stand-in for the phone's ad network, which is not rebuilt here: it logs each request, closes an
 * interstitial at once, and reports a connection while a network interface other than loopback is up.
 */
public class DesktopAdsController implements IAdsController, IActionResolver {

	@Override
	public void showBannerAd() {
		Gdx.app.log("Ads", "banner shown");
	}

	@Override
	public void hideBannerAd() {
		Gdx.app.log("Ads", "banner hidden");
	}

	@Override
	public void showInterstitialAd(Runnable then) {
		Gdx.app.log("Ads", "interstitial requested");
		if (then != null) {
			then.run();
		}
	}

	@Override
	public boolean isNetworkConnected() {
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (networkInterface.isUp() && !networkInterface.isLoopback()) {
					return true;
				}
			}
		} catch (SocketException e) {
			// thrown when no network interface is configured at all
		}
		return false;
	}
}
