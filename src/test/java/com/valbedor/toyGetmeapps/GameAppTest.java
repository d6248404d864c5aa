/*
 * Tests GameApp's banner choice at start-up, its ratio helper and its interstitial routing.
 * Headless builds each game so that create() runs without a window or GPU.
 */
package com.valbedor.toyGetmeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.bozaci.commons.IAdsController;
import com.valbedor.toyGetmeapps.screen.SpinnerScreen;
import org.junit.Test;

public class GameAppTest {

	@Test
	public void createOpensSpinnerScreenAndAsksForBannerOnlyWhenConnected() {
		IAdsController online = mock(IAdsController.class);
		when(online.isNetworkConnected()).thenReturn(true);
		assertTrue(Headless.createGame(online).getScreen() instanceof SpinnerScreen);
		verify(online).showBannerAd();
		verify(online, never()).hideBannerAd();

		// An unstubbed mock returns false from isNetworkConnected, so this game starts offline.
		IAdsController offline = mock(IAdsController.class);
		Headless.createGame(offline);
		verify(offline).hideBannerAd();
		verify(offline, never()).showBannerAd();
	}

	@Test
	public void calculateRatioDividesByTheScreenScaleAfterCreate() {
		Headless.createGame(mock(IAdsController.class));
		// With 100 mapping to 50 on both axes and in the one-argument form, create() must leave a
		// scale of 2 for the 360x640 mock screen.
		assertEquals(50f, GameApp.calculateRatio(100, "x"), 0.001f);
		assertEquals(50f, GameApp.calculateRatio(100, "y"), 0.001f);
		assertEquals(50f, GameApp.calculateRatio(100), 0.001f);
	}

	@Test
	public void interstitialHandsThenOnWhenConnectedAndRunsItOffline() {
		IAdsController ads = mock(IAdsController.class);
		// create() is not called here; the interstitial path needs only the ads controller.
		GameApp game = new GameApp(ads, null);
		Runnable then = mock(Runnable.class);
		// The mock reports offline at this point, so GameApp must run the callback itself and must
		// not call the controller.
		game.showInterstitialAd(then);
		verify(ads, never()).showInterstitialAd(any());
		verify(then).run();

		when(ads.isNetworkConnected()).thenReturn(true);
		game.showInterstitialAd(then);
		// Once the mock reports a connection, the same callback object is handed to the
		// controller.
		verify(ads).showInterstitialAd(then);
	}
}
