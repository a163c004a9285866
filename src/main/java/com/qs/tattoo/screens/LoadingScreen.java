/*
 * Loads the two atlases this screen draws from at once, queues the game's other atlases, music,
 * sounds and, optionally, spine skeletons, then shows progress while the asset manager loads them
 * over later frames. Each frame, render works out the real loaded fraction and a time-based ramp,
 * and stores the smaller of the two in percent. The overridden act methods of the text and bar
 * actors read percent to set their widths. Once the manager reports everything loaded and percent
 * has reached 100, the queued atlases are registered, a black overlay fades in over 0.3 s, and the
 * game switches to MenuScreen.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;
import com.qs.utils3.MySpine;
import com.qs.utils3.MySpineLoader;

public class LoadingScreen extends ScreenAdapter{

	Stage stage;
	float statetime = 0;
    /**
     * Set the first time the completion block runs, so the overlay and screen switch happen only
     * once.
     */
    boolean comtag = false;
    boolean comtag1 = false;
    float loadtime;
    /**
     * Real progress from the previous frame, used to keep the real percent from dropping between
     * frames.
     */
    float oldpec = 0;
    /**
     * Displayed progress from 0 to 100, written in render and read by the act overrides of wenzi2
     * and progressFill.
     */
    float percent;
    MyFontLabel label;

    TG game = TG.getTG();

    private MyNinePatchActor progressFill;
    private MyNinePatchActor progressTrack;
    
	public LoadingScreen() {
		
		// Must run before any actor is built, because the regions below come from the atlases that
		// loadload loads at once.
		loadload();
		startload();
		
		stage = new Stage(new StretchViewport(480, 800), TG.getTG().getBatch());
        
		MyTextureActor beijActor = new MyTextureActor(MyAssets.assetRegion("zairbjP-zair_tp_bjP"));
		stage.addActor(beijActor);
		
		MyTextureActor zhuanyActor = new MyTextureActor(MyAssets.assetRegion("zairzyP-zair_tp_zjP"));
		zhuanyActor.setAnchorXPosition(240);
		zhuanyActor.setY(800 - zhuanyActor.getHeight());
		stage.addActor(zhuanyActor);
		
		MyTextureActor wenzi0 = new MyTextureActor(MyAssets.assetRegion("zairzyP-zair_tp_fgP"));
		wenzi0.setAnchorPosition(240, 600);
		wenzi0.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.1f, 0.6f, Interpolation.sine), Actions.sequence(Actions.alpha(1f, 0.6f, Interpolation.sine)))));
		stage.addActor(wenzi0);
		
		MyTextureActor wenzi1 = new MyTextureActor(MyAssets.assetRegion("zairzyP-zair_tp_btP"));
		wenzi1.setAnchorPosition(240, 600);
		stage.addActor(wenzi1);
		
		final TextureRegion reg1 = MyAssets.assetRegion("zairzyP-zair_tp_wzlP");
		// Starts as the left half of reg1; wenzi2's act later resizes it every frame to reveal
		// more of the text.
		TextureRegion reg = new TextureRegion(reg1, 0 ,0, reg1.getRegionWidth()*50/100, reg1.getRegionHeight());
		MyTextureActor wenzi1_2 = new MyTextureActor(MyAssets.assetRegion("zairzyP-zair_tp_wz_aP"));
		wenzi1_2.setAnchorPosition(240, 300);
		stage.addActor(wenzi1_2);
		MyTextureActor wenzi2 = new MyTextureActor(reg){
			@Override
			public void act(float delta) {
				// With the track 447 wide, percent 50 gives 459*0.5-6-70 = 153.5, so about 153 px
				// of the text shows; at 100 the value 383 is clamped to the 318 limit.
				float wid = (progressTrack.getWidth()+12)*percent/100 - 6;
				
				wid = wid - 70;
				if(wid < 0){wid = 0;}
				else if(wid > 318){wid = 318;}
				
				reg.setRegion(reg1, 0, 0, (int) wid, reg1.getRegionHeight());
				this.setSize(reg.getRegionWidth(), reg.getRegionHeight());
				super.act(delta);
			}
		};
		// The same -6 offset as progressFill, so the revealed text lines up with the bar.
		wenzi2.setPosition(wenzi1_2.getX()-6, wenzi1_2.getY()-6);
		stage.addActor(wenzi2);
		

        progressTrack = new MyNinePatchActor(MyAssets.assetNinePath("zairzyP-zair_tp_jda9P"));
        progressTrack.setSize(447, 9);
        progressTrack.setAnchorPosition(240, 230);
        stage.addActor(progressTrack);

        progressFill = new MyNinePatchActor(MyAssets.assetNinePath("zairzyP-zair_tp_jdl9P")){
			@Override
			public void act(float delta) {

				// At 100 percent the width is 459, which is 6 px past each end of the track
				// because the fill starts 6 px to its left; the 36 floor keeps some fill visible
				// at 0 percent.
				float wid = (progressTrack.getWidth()+12)*percent/100;
				if(wid < 36){wid = 36;}
				this.setWidth(wid);
				super.act(delta);
			}
        	
        };
        progressFill.setHeight(21);
        progressFill.setPosition(progressTrack.getX()-6, progressTrack.getY()-6);
        stage.addActor(progressFill);

		// On non-desktop platforms this makes the bar take at least 5 seconds to fill, even if
		// loading ends sooner.
		loadtime = 5f;
	}
	
	@Override
	public void render(float delta) {
		statetime = statetime + delta;
		// loadload has already finished two atlases, so the sum in the denominator is above zero
		// when render runs.
		float totalpec = MyAssets.getManager().getLoadedAssets() * 100f / (MyAssets.getManager().getLoadedAssets() + MyAssets.getManager().getQueuedAssets());
		if(totalpec - oldpec < 0){
			totalpec = oldpec;
		}
		oldpec = totalpec;
		// Desktop skips the timed ramp, so only real progress holds the bar back.
		if(Gdx.app.getType().equals(Application.ApplicationType.Desktop)){
			percent = 100;
		}else{
			percent = (statetime*100f)/loadtime;
		}
		if(percent > 100){
			percent = 100;
		}


		// The bar never runs ahead of what has actually loaded.
		if(percent > totalpec){
			percent = totalpec;
		}
		
		
		// update() returns true once all queued assets are loaded
		if (MyAssets.getManager().update(20) && comtag == false && percent >= 100) {
			// Set before the fade starts, because update keeps returning true on the frames of the
			// 0.3 s fade.
			comtag = true;
			loadComplete();
			// A full-screen overlay that starts fully transparent black and ignores input, then
			// fades to opaque before the switch to the menu.
			MyNinePatchActor bisActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
			bisActor.setSize(480, 800);
			bisActor.setColor(0,0,0,0);
			stage.addActor(bisActor);
			bisActor.setTouchable(Touchable.disabled);
			bisActor.addAction(Actions.sequence(Actions.alpha(1, 0.3f),new Action() {
				
				@Override
				public boolean act(float delta) {
	                game.setScreen(new MenuScreen());
					return true;
				}
			}));
		}
		
        stage.act();
        stage.draw();
        
        //debug
        Batch batch = stage.getBatch();
        if(batch instanceof SpriteBatch){
        	// Adds this frame's draw-call count from the batch to the game's debug counter.
        	game.debugRendercall += ((SpriteBatch)batch).renderCalls;
        }else if(batch instanceof PolygonSpriteBatch){
        	game.debugRendercall += ((PolygonSpriteBatch)(batch)).renderCalls;
        }
        
	}
	
	@Override
	public void hide() {
		// Disposing here means this screen's stage cannot be drawn again after the screen is
		// hidden.
		dispose();
	}
	
	@Override
	public void dispose() {
		stage.dispose();
	}
	
	
    @Override
    public void resize(int width, int height) {
    	caculateCameraSize(width, height);
    	super.resize(width, height);
    }
    
    private void caculateCameraSize(int width, int height){
    }
    
	
	
	private void loadload(){
		MyAssets.getManager().load("atlas/"+"zairzyP.atlas", TextureAtlas.class);
		MyAssets.getManager().load("atlas/"+"zairbjP.atlas", TextureAtlas.class);
        // Blocks until both atlases are loaded, so addHash and the constructor can use them right
        // away.
        MyAssets.getManager().finishLoading();
        MyAssets.addHash("atlas/"+"zairzyP.atlas");
        MyAssets.addHash("atlas/"+"zairbjP.atlas");
	}
	
	
	private void startload(){
        MyAssets.getManager().load("atlas/"+"jiemzyP.atlas", TextureAtlas.class);
        MyAssets.getManager().load("atlas/"+"youxzyP.atlas", TextureAtlas.class);
        MyAssets.getManager().load("atlas/"+"jieszyP.atlas", TextureAtlas.class);
        MyAssets.getManager().load("atlas/"+"wensxtP.atlas", TextureAtlas.class);
        MyAssets.getManager().load("atlas/"+"renwtxP.atlas", TextureAtlas.class);
        MyAssets.getManager().load("atlas/"+"texzyP.atlas", TextureAtlas.class);
        MyAssets.getManager().load("atlas/"+"beijzyP.atlas", TextureAtlas.class);
        MyAssets.getManager().load("sounds/" + "menu_1.ogg", Music.class);
        MyAssets.getManager().load("sounds/" + "game_1.ogg", Music.class);
        MyAssets.getManager().load("sounds/" + "game_2.ogg", Music.class);
        MyAssets.getManager().load("sounds/" + "game_3.ogg", Music.class);
        MyAssets.getManager().load("sounds/" + "button.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "bonus.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "showing.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "game_over.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "star.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "star_1.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "star_2.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "star_3.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "star_4.ogg", Sound.class);
        MyAssets.getManager().load("sounds/" + "star_5.ogg", Sound.class);
        
        // The two spine skeletons are queued only when getbad() is false; wenshen is loaded with a
        // 0.675 loader parameter.
        if(!TG.getTG().dataall.datadoodle.getbad()){
        	MyAssets.getManager().load("spine/" + "wenshen.skel", MySpine.class ,new MySpineLoader.MySpineLoaderParameter(0.675f));
        	MyAssets.getManager().load("spine/" + "bg.skel", MySpine.class);
        }
	}
	
	
	/**
	 * Only the seven queued atlases are registered here; sounds, music and spines are not passed
	 * to addHash.
	 */
	private void loadComplete(){
        MyAssets.addHash("atlas/"+"jiemzyP.atlas");
        MyAssets.addHash("atlas/"+"youxzyP.atlas");
        MyAssets.addHash("atlas/"+"jieszyP.atlas");
        MyAssets.addHash("atlas/"+"wensxtP.atlas");
        MyAssets.addHash("atlas/"+"renwtxP.atlas");
        MyAssets.addHash("atlas/"+"texzyP.atlas");
        MyAssets.addHash("atlas/"+"beijzyP.atlas");
	}
	
}
