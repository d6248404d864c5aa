/*
 * Starts the libGDX app. create() derives scale ratios from the real screen size against a fixed
 * 720x1280 game area, sets up a centred camera, loads settings and fonts, opens the spinner screen
 * and requests a banner ad. Each frame then clears the screen and hands drawing to the active
 * screen. The static ratios are shared by all callers of calculateRatio and stay zero until
 * create() runs.
 */
package com.valbedor.toyGetmeapps;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bozaci.commons.IActionResolver;
import com.bozaci.commons.IAdsController;
import com.bozaci.commons.configuration.Settings;
import com.bozaci.commons.helpers.FontHelper;
import com.valbedor.toyGetmeapps.screen.SpinnerScreen;

/**
 * Every ad call is passed to the injected controller. Banner and interstitial ads are requested
 * only while it reports a network connection; offline, an interstitial's follow-up runs at once.
 */
public class GameApp extends Game implements IAdsController {

	public enum FormType {
		SPLASH, ENTER, GAME, PAUSE, LEVEL_SELECT, LEVEL_CLEARED
	};

	/**
	 * Game units per screen pixel on each axis. For example, 720 units on a 1440-pixel-wide screen
	 * gives 0.5.
	 */
	public static float X_SCALE_RATIO;
	public static float Y_SCALE_RATIO;
	public static float GAME_WIDTH = 720.f;
	public static float GAME_HEIGHT = 1280;
	/**
	 * Computed once when the class loads, as 720/1280 = 0.5625, so later changes to the sizes do
	 * not update it.
	 */
	public static float ASPECT_RATIO = GAME_WIDTH/GAME_HEIGHT;

	SpriteBatch batch;

	private Camera guiCam;
	/**
	 * Creates the camera lazily without positioning it; create() replaces it with one centred on
	 * the game area.
	 */
	public Camera getGuiCam(){
		if (guiCam == null){
			guiCam = new OrthographicCamera(GAME_WIDTH,GAME_HEIGHT);
		}
		
		return guiCam;
	}

	public FormType activeFormType = FormType.SPLASH;
	private IAdsController iAdsController;
	private IActionResolver actionResolver;

	public GameApp(IAdsController iAdsController, IActionResolver actionResolver){
		this.iAdsController = iAdsController;
		this.actionResolver = actionResolver;
	}

	/**
	 * Converts game units to screen pixels by dividing by a ratio: with X_SCALE_RATIO 0.5, 100
	 * becomes 200. Any string other than "x" or "y" uses the mean of both ratios, and orientation
	 * must not be null.
	 */
	public static Float calculateRatio(Integer value, String orientation) {
		Float returnValue = 0f;
		if(orientation.equals("x")){
			returnValue = value/X_SCALE_RATIO;
		}
		else if (orientation.equals("y")){
			returnValue = value/Y_SCALE_RATIO;
		}else{
			returnValue = value/((X_SCALE_RATIO+Y_SCALE_RATIO)/2);
		}
		return returnValue;
	}

	/**
	 * Truncates toward zero first, so 12.9 converts as 12.
	 */
	public static Float calculateRatio(Float value, String orientation) {
		return calculateRatio(value.intValue(), orientation);
	}
	
	public static Float calculateRatio(Integer intValue) {
		return calculateRatio(intValue, "");
	}
	
	@Override
	public void create () {
		X_SCALE_RATIO = GAME_WIDTH/Gdx.graphics.getWidth();
		Y_SCALE_RATIO = GAME_HEIGHT/Gdx.graphics.getHeight();
		
		guiCam = new OrthographicCamera(GAME_WIDTH,GAME_HEIGHT);
		guiCam.position.set(GAME_WIDTH/2,GAME_HEIGHT/2, 0);

		Settings.loadSettings();

		// Fonts must exist before the screen is made, since SpinnerScreen.render draws text with
		// FontHelper.
		FontHelper.init();
		
		// setScreen shows the new screen, which then installs its input processor.
		this.setScreen(new SpinnerScreen(this)); 
		
		showBannerAd();
	}

	@Override
	public void render () {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		super.render();
	}

	/**
	 * Left empty, so later size changes are not forwarded to the active screen.
	 */
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void dispose(){
		Gdx.app.exit();
	}

	public IAdsController getAdsController() {
		return iAdsController;
	}

	public IActionResolver getActionResolver() {
		return actionResolver;
	}
	
	@Override
	public void showBannerAd() {
		if(isNetworkConnected()){
			getAdsController().showBannerAd();	
		}else {
			hideBannerAd();
		}
	}

	@Override
	public void hideBannerAd() {
		getAdsController().hideBannerAd();		
	}

	@Override
	public void showInterstitialAd(Runnable then) {
		if(isNetworkConnected()){
			getAdsController().showInterstitialAd(then);	
		}else if(then != null){
			then.run();
		}
	}
	@Override
	public boolean isNetworkConnected() {
		return getAdsController().isNetworkConnected();
	}
}
