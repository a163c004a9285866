/*
 * Holds the shared state of one tattoo editing session: asset paths for wall, body, cover and
 * tattoo, the chosen tool and color, and the camera (gc), scene renderer (gr) and tattoo renderer
 * (tr). The constructor picks the tattoo renderer. Subclasses must then create gc and gr and fill
 * allcolor, choosdd and chooscolor, because updateColor, bodychange, tattoochange, render and
 * dispose all use them. Input goes to GameInput1 or GameInput2 depending on which setter ran last.
 * share saves a JPG through gr and passes it to the platform share service.
 */
package com.qs.tattoo.game;

import android.os.Environment;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.TG;
import com.qs.tattoo.camera.GameCamera;
import com.qs.tattoo.graphic.GameRenderLevel;
import com.qs.tattoo.graphic.TattooRenderBase;
import com.qs.tattoo.graphic.TattooRenderPixmap;
import com.qs.tattoo.graphic.TattooRenderShader;
import com.qs.tattoo.input1.GameInput1;
import com.qs.tattoo.input2.GameInput2;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.stage.SaveStageLevel;

import java.io.File;

public abstract class BaseGameControl {
	public String swall;
	public String scover;
	public String sbody;
	public String stattoo;
	public int state; // 0: GameInput1, 1: GameInput2
	public Color chooscolor;
	public Color[][] allcolor;
	public float bx;
	public float by;
	public float[] choosdd;
	public int choos;
	int bchoose = -1;
	int tchoose = -1;
	/**
	 * Width of one color step on the slider; updateColor divides slider positions by it.
	 */
	public float wid = 56;
	public int toolchoose; // 0: tap drawing, 1: machine drawing, 2: brush
	public GameCamera gc;
	public GameRenderLevel gr;
	public BaseGameScreen gsp;
	public TG game;
	/**
	 * Tattoo scale given to the camera in tattoochange; changetex sets it to 0.5 first.
	 */
	float sca;
	public TextureRegion pictr = null;
	/**
	 * Chooses between a full rebuild and a shader-only reload in a subclass's reload.
	 */
	boolean fullreload;
	public TattooRenderBase tr;
	public BaseGameControl(BaseGameScreen gsp){ 
		this.gsp = gsp;
		game = gsp.game;
		// Uses the pixmap renderer when shaders are turned off or no GL20 context exists.
		if(TG.getTG().noshader || Gdx.gl20 == null){
			tr = new TattooRenderPixmap(this);
		}else{
			ShaderProgram shaderct = null;
			ShaderProgram shaderdw = null;
			boolean created = true;
			try{
				shaderct = new ShaderProgram(Gdx.files.internal("shaders/tattoo1draw2frame.vert"),
						Gdx.files.internal("shaders/tattoo1draw2frame.frag"));
				shaderdw = new ShaderProgram(Gdx.files.internal("shaders/tattoo3drawtattoo.vert"),
						Gdx.files.internal("shaders/tattoo3drawtattoo.frag"));
			}catch(Exception e){
				System.err.println("\u751f\u6210Tattoo Render Shader\u5931\u8d25");
				created = false;
			}
			// Both programs must exist and compile; otherwise any that were created are disposed
			// before falling back to the pixmap renderer.
			if(created && shaderct != null && shaderdw != null && shaderct.isCompiled() && shaderdw.isCompiled()){
				tr = new TattooRenderShader(this, shaderct, shaderdw);
			}else{
				if(shaderct != null) shaderct.dispose();
				if(shaderdw != null) shaderdw.dispose();
				tr = new TattooRenderPixmap(this);
			}
		}
	}
	public abstract void changbody(int n);
	public abstract void updatescl(float scl);
	public void updateColor() {

		float pd = wid;
		// Maps the slider position to a fractional palette index and blends the two nearest
		// entries. With wid 56 the scale starts at 16, so position 240 gives index 4 exactly
		// (weights 1 and 0), and 44 mixes entries 0 and 1 half and half. tp1+1 must be a valid
		// index in allcolor[choos].
		float tpp = (choosdd[choos] - (240 - 4 * pd)) / pd;
		int tp1 = (int) tpp;
		int tp2 = tp1 + 1;
		float per1 = tp2 - tpp;
		float per2 = tpp - tp1;
		Color tc1 = new Color();
		tc1.set(allcolor[choos][tp1]);
		Color tc2 = new Color();
		tc2.set((allcolor[choos][tp2]));
		tc1.mul(per1);
		tc2.mul(per2);
		tc1.add(tc2);
		chooscolor.set(tc1);
	}
	
	
	/**
	 * issame sizes the camera to a fixed 480x800 body instead of the loaded texture; isrep also
	 * resets the or2 view.
	 */
	protected void bodychange(boolean isrep,boolean issame){
		gr.loadbody();
		gr.initUI2();
		if(issame){
			gc.setBodySize(480, 800, bx, by);
		}else{
			gc.setBodySize(gr.body.getWidth(), gr.body.getHeight(), bx, by);
		}
		if(isrep){
			gc.resetor2();
		}
	}
	
	/**
	 * Camera tattoo and texture sizes are refreshed only when isrep is true; a reload keeps the
	 * existing camera values.
	 */
	protected void tattoochange(boolean isrep){
		gr.loadtattoo();
		if(isrep) {
			gc.setTattoSize(gr.tattoo.getRegionWidth(), gr.tattoo.getRegionHeight(), sca);
			gc.setTexSize(gr.tattoo.getTexture().getWidth(), gr.tattoo.getTexture().getHeight(), 
					tr.tt1.getWidth(), tr.tt1.getHeight());
			gc.resetor2();
		}
	}
	
	public abstract void reload();
	
	public void render(float delta) {
		// Stops drawing once dispose has run.
		if(disposed)return ;
		gr.render(delta);
	}
	
	
	public void setInput1(Stage stage) {
		state =0;
		Gdx.input.setInputProcessor(new GameInput1(this, stage));
	}
	public void setInput2(Stage stage) {
		state =1;
		Gdx.input.setInputProcessor(new GameInput2(this , stage));
	}
	boolean disposed;
	public void dispose() {
		disposed = true;
		gc.dispose();
		gr.dispose();
		tr.dispose();
	}
	public void share() {
		TG.getTG().dataall.datapro.share();
		try {
			// Removes any earlier tattooC.jpg from external storage; errors here are ignored so
			// sharing still goes ahead.
			String sdCardRoot = Environment.getExternalStorageDirectory().getPath() + "/TTGame2016";
			File f1 = new File(sdCardRoot + "/tattooC.jpg");
			if(f1.exists()) {
				f1.delete();
			}
		}catch(Exception e) {}
		
		File f = gr.saveJpg(false);
		// If saving fails, nothing is shared and sharesuccess is not recorded.
		if(f == null) {
			return ;
		}
		TG.getTG().pr.sr.share(f);
		
		TG.getTG().dataall.datapro.sharesuccess();
	}
	public void toMenu() {
		
	}

	public boolean shuazi() {
		return toolchoose == 2;
	}
	public boolean drawtap() {
		return toolchoose == 0;
	}
	public boolean drawmach() {
		return toolchoose == 1;
	}
	public void changetex(int type,int pos) {
		String folder = TG.getTG().dataall.datatattoo.folder[type];
		// Builds the image name from a two-digit position. Position 0 gives "...01P". Position 9
		// first gives "...010P", which the replace turns into "...10P".
		String name = (TG.getTG().dataall.datatattoo.picname[type] + "0"+ (pos+1)+"P").replace("010", "10");
		stattoo = "tattoo/"+ folder +"/"+ name + ".webp";
		sca = 0.5f;
		tr.loadtxt("tattoosize/"+ folder +"/"+ name + ".txt");
		tattoochange(true);
		
		
	}
	
	/**
	 * Assumes the screen's stage is a SaveStageLevel; swaps in pictr while keeping mtr's current
	 * size.
	 */
	public void reloadscreen() {
		SaveStageLevel pl =  (SaveStageLevel)gsp.stage;
		gr.createTexture();
		float aw = pl.mtr.getWidth();
		float ah = pl.mtr.getHeight();
		pl.mtr.setTextureRegion(pictr);
		pl.mtr.setSize(aw, ah);
	}
	public void unload() {
		// Only the pixmap renderer frees the tattoo texture here and clears gr.tattoo.
		if(tr instanceof TattooRenderPixmap) {
			gr.tattoo.getTexture().dispose();
			gr.tattoo = null;
		}
	}
	
}
