/*
 * Runs a fidget-spinner toy whose state is the signed int rotate, a spin rate in degrees per
 * second whose sign gives direction. Touch drags and polled horizontal touch motion add to it, and
 * each frame eases it one step toward zero. render turns the sprite by rotate times the frame time
 * and draws a background through a zoom shader scaled by rotate. It then prints a speed readout
 * and draws the spinner through a blur shader scaled by rotate's magnitude.
 */
package com.valbedor.toyGetmeapps.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bozaci.commons.helpers.FontHelper;
import com.valbedor.toyGetmeapps.GameApp;
import com.valbedor.toyGetmeapps.actor.FidgetActor;

import java.util.Date;

public class SpinnerScreen implements Screen ,GestureDetector.GestureListener, InputProcessor
{
	/**
	 * Reused across touch events; tmp holds a point while it is unprojected into world units.
	 */
	private Vector2 downPos = new Vector2(),upPos = new Vector2();
	private Vector3 tmp = new Vector3();
	/**
	 * Time of the last touchDown or touchDragged; touchDragged reads it, so a touchDown must come
	 * first.
	 */
	Date downTime;
	final GameApp game;
	private OrthographicCamera cam;
	SpriteBatch batch;
	ShaderProgram spinShader;
	ShaderProgram zoomShader;
	SpriteBatch spinBatch;
	SpriteBatch zoomBatch;
	Texture bgTexture;
	Sprite spinner2kol;
	Sprite spinner3kol;
	Sprite spinner;

	TextureRegion fboRegion;
	
	int rotate = 0;
	/**
	 * Per-frame step that moves rotate one unit toward zero.
	 */
	int rotateVal = 1;
	/**
	 * Set by fling to the fling velocity's magnitude and by touchDragged to the milliseconds
	 * between drag events.
	 */
	double speed = 1;
	float distance = 0;
	
	FidgetActor actor;
	InputListener  inInputListener;
	
	public SpinnerScreen(GameApp gameApp)
	{
		this.game = gameApp;
		cam = new OrthographicCamera(GameApp.GAME_WIDTH, GameApp.GAME_HEIGHT);
		
		// Centres the 720x1280 view so world (0,0) is the bottom-left corner.
		cam.position.set(cam.viewportWidth * .5f, cam.viewportHeight * .5f, 0f);
		cam.update();
		batch  = new SpriteBatch();
		batch.setProjectionMatrix(cam.combined);
		
		// With pedantic off, setting a uniform the shader lacks does not throw.
		ShaderProgram.pedantic = false;
		spinShader = new ShaderProgram(Gdx.files.internal("shader/spin/vertex.glsl").readString(),Gdx.files.internal("shader/spin/fragment.glsl").readString());
		zoomShader = new ShaderProgram(Gdx.files.internal("shader/zoom/vertex.glsl").readString(),Gdx.files.internal("shader/zoom/fragment.glsl").readString());
		
	    // A failed compile is only logged, and construction goes on.
	    if(!spinShader.isCompiled())
	    	Gdx.app.log("SpinShaderError", spinShader.getLog());
	    
	    if(!zoomShader.isCompiled())
	    	Gdx.app.log("ZoomShaderError", zoomShader.getLog());
	    
	    spinBatch = new SpriteBatch();
	    zoomBatch = new SpriteBatch();
	    
	    spinBatch.setProjectionMatrix(cam.combined);
	    spinBatch.setShader(spinShader);
	    
	    zoomBatch.setProjectionMatrix(cam.combined);
	    zoomBatch.setShader(zoomShader);
	    
	    
	    bgTexture = new Texture(Gdx.files.internal("textures/spinnerback.png"));

		spinner2kol = new Sprite(new Texture(Gdx.files.internal("textures/fid.png")));
		spinner2kol.setSize(612, 612);
		spinner2kol.setOriginCenter();
		// Centres the 612-unit sprite on (360,640), so its corner lands at (54,334).
		spinner2kol.setPosition(360f-spinner2kol.getWidth()/2, 640f-spinner2kol.getHeight()/2);


		spinner3kol = new Sprite(new Texture(Gdx.files.internal("textures/fid3.png")));
		spinner3kol.setSize(612, 612);
		spinner3kol.setOriginCenter();
		spinner3kol.setPosition(360f-spinner3kol.getWidth()/2, 640f-spinner3kol.getHeight()/2);
	    
		spinner = spinner3kol;
	}
	@Override
	public void show() {
		// The multiplexer offers each event to the GestureDetector first, and to this screen only
		// when the detector does not consume it.
		Gdx.input.setInputProcessor(new InputMultiplexer(new GestureDetector(this), this));
	}

	@Override
	public void render(float delta) {
		
		// two-armed spinner while turning one way, three-armed otherwise
		if(rotate > 0){
			spinner = spinner2kol;
		}
		else{
			spinner = spinner3kol;
		}
		Gdx.gl.glClearColor(112/255f,81/255f,159/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// delta is rounded to a whole unit, so both directions change alike: with delta below 0.5,
		// not at all.
		rotate += Math.round(delta);
		// For example, rotate 5 gives step -1 and becomes 4, -3 becomes -2, and 0 stays put.
		if(rotate < 0){
			rotateVal = 1;
		}	
		else if(rotate > 0){
			
			rotateVal = -1;
		}
		else{
			rotateVal = 0;
		}
		
		// The sprite then turns by rotate times delta degrees: 600 at 1/60 s is 10 degrees per
		// frame.
		rotate += rotateVal;
		
		// Integer division gives the speed/7000 ms in either direction, e.g. 14000 gives 2 ms, and
		// anything under 7000 gives 0.
		Gdx.input.vibrate(Math.abs(rotate)/7000);
		
		//UPDATE
		
		// Kept within one turn: libGDX collapses a sprite turned past about 47 million degrees.
		spinner.setRotation((spinner.getRotation() + rotate * delta) % 360);
		
	    // Uniforms are set while begin keeps the program bound; zoomBatch then draws with these
	    // values.
	    zoomShader.begin();
	    zoomShader.setUniformf("resolution", new Vector2(Gdx.graphics.getWidth(),Gdx.graphics.getHeight())); 
	    zoomShader.setUniformf("center", new Vector2(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight()/2));
	    
	    // A fresh random strength each frame, between 0 and rotate/51200, makes the background
	    // jitter more at speed. Rotate 25600 allows up to 0.5, and a negative rotate gives values
	    // at or below 0.
	    zoomShader.setUniformf("strength", MathUtils.random(0f, (float)rotate/51200));
	    zoomShader.end();
	    zoomBatch.begin();
	    zoomBatch.draw(bgTexture,0,0,GameApp.GAME_WIDTH,GameApp.GAME_HEIGHT);	  
	   
	    zoomBatch.end();
	    batch.begin();


	    BitmapFont font = FontHelper.getFont(FontHelper.FontTypes.LEVEL_SELECT);
	    // Integer division truncates: 25000 reads "100 Mph", 249 reads "0 Mph", and -25000 reads
	    // "-100 Mph".
	    font.draw(batch, String.valueOf(rotate/250) +" Mph",30,1240);
	    batch.end();

	    spinShader.begin();
		
			// Both branches feed the magnitude: angle is |rotate|/850 and samples is |rotate|/1000
			// capped at 25, in whole numbers. So -4250 gives angle 5 and samples 4, and 30000
			// gives samples 25.
			if(rotate < 0)
			{
			    spinShader.setUniformf("angle", rotate/-850);
			    spinShader.setUniformf("samples", (rotate/-1000) > 25 ? 25: (rotate/-1000) );
			}
			else{
				spinShader.setUniformf("angle", rotate/850);
				spinShader.setUniformf("samples", (rotate/1000) <= 25 ? (rotate/1000) : 25);
			    
			}
			    spinShader.end();
		
		 spinBatch.setShader(spinShader);
		    
		 // Drawn last, so the spinner sits over the background and readout.
		 spinBatch.begin();
		 spinner.draw(spinBatch,1);
		 spinBatch.end();
		
		//INPUT işlemleri
		
		if(Gdx.input.isTouched()) {
		    Vector3 touchpos = new Vector3();

		    touchpos.set(Gdx.input.getX(), Gdx.input.getY(), 0);

		    cam.unproject(touchpos);
		    // Through double, so a sum past the int range narrows to Integer.MAX_VALUE, as in
		    // touchDragged, instead of wrapping round to a negative speed.
		    rotate += (double) Gdx.input.getDeltaX();
		}
	}

	@Override
	public void resize(int width, int height) 
	{
		// The view stays 720x1280 at any window size.
		cam.update();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void dispose() 
	{
		
		
	}
	/**
	 * Gesture callbacks return false, so events still reach this screen's own touch methods.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}
	@Override
	public boolean tap(float x, float y, int count, int button) 
	{
		return false;
	}
	@Override
	public boolean longPress(float x, float y) 
	{
		
		return false;
	}
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {

		// Magnitude of the fling velocity: (300,400) gives 500.
		speed =Math.sqrt(Math.pow(velocityX,2)+Math.pow(velocityY,2));

		return false;
	}
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) 
	{	
		
		return false;
	}
	@Override
	public boolean panStop(float x, float y, int pointer, int button) 
	{
		
		return false;
	}
	@Override
	public boolean zoom(float initialDistance, float distance) 
	{
		
		return false;
	}
	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,Vector2 pointer1, Vector2 pointer2) 
	{
	
		return false;
	}
	@Override
	public void pinchStop() 
	{
		
		
	}
	@Override
	public boolean keyDown(int keycode) 
	{
		
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		
		return false;
	}
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Unprojects into world units, so downPos matches the points touchDragged measures.
		tmp.set(x, y, 0);
		cam.unproject(tmp);		
		downPos.set(tmp.x, tmp.y);
		
		downTime = new Date();
		
		return false;
	}
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
		
	}
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		tmp.set(x, y, 0);
		cam.unproject(tmp);
		upPos.set(tmp.x, tmp.y);
		
		
		// Measured from the touchDown point, since only downTime is reset below, not downPos.
		distance = downPos.dst(upPos);
		// Milliseconds since the last touchDown or drag event.
		speed = new Date().getTime() - downTime.getTime();
		
		downTime = new Date();
		// Each drag adds a non-negative push of time cubed times distance times 1000. For example,
		// 2 ms over 50 units adds 400000, and 16 ms over 100 units adds 409600000. The double sum
		// narrows to int, stopping at Integer.MAX_VALUE.
		rotate += Math.pow(speed, 3)* distance*1000;

		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {

		return false;
	}
	
	
	
	
}
