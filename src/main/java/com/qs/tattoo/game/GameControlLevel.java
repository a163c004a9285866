/*
 * Sets up the level mode: a default camera, a GameRenderLevel, and all six slider positions at
 * 240, which is palette index 4. Bodies come from the data tables by index and are centered at
 * (240, 550). The zoom slider maps to a camera scale. reload rebuilds graphics after the GL
 * context is recreated.
 */
package com.qs.tattoo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.async.ThreadUtils;
import com.qs.tattoo.TG;
import com.qs.tattoo.camera.GameCamera;
import com.qs.tattoo.graphic.GameRenderLevel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.utils.MyAssets;

public class GameControlLevel extends BaseGameControl {
	public GameControlLevel(BaseGameScreen gsp) {
		super(gsp);
		gc = new GameCamera(this);
		gr = new GameRenderLevel(this);
		allcolor = game.dataall.datacolor.allcl;
		choos = 0;
		chooscolor = new Color(Color.RED);
		choosdd = new float[6];
		for(int i = 0;i < 6;++i) {
			choosdd[i] = 240;
		}
	}
	public void changbody(int n) {
		swall = "areas/"+TG.getTG().dataall.databody.bak[n]+".webp";
		sbody = "areas/"+TG.getTG().dataall.databody.pic[n]+".webp";
		scover = "areas/"+TG.getTG().dataall.databody.cov[n]+".webp";
		
		bx = 240;
		by = 550;
		
		bodychange(true,true);
	}
	
	
	
	/**
	 * Clamps to 13..213 and maps it linearly onto a scale from 2 down to 1. For example, 113 gives
	 * 100/200 = 0.5, so the scale is 1.5.
	 */
	public void updatescl(float scl) {
		if(scl < 13) {
			scl = 13;
		}
		if(scl > 213) {
			scl = 213;
		}
		scl  = scl - 13;
		float pd = 2;
		float sppd = scl/(213-13);
		pd  = pd - sppd;
		gc.upor2scl(pd);
	}
	public void reload() {
		// Both branches block until the asset manager finishes, then yield for about 200 ms.
		if(fullreload) {
			while(!MyAssets.getManager().update(200)) {}
			// give loading a short pause before rebuilding
			long target = System.currentTimeMillis()+200L;
			while(System.currentTimeMillis() <= target)
				ThreadUtils.yield();
		}
		else {
			while(!MyAssets.getManager().update(200)) {}
			long target = System.currentTimeMillis()+200L;
			while(System.currentTimeMillis() <= target)
				ThreadUtils.yield();
		}
		// A full reload rebuilds the renderer, body and tattoo without resetting the camera.
		// Texture unit 0 is reselected between steps. Otherwise only the shaders are reloaded.
		if(fullreload) {
			gr.dispose();
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			gr = new GameRenderLevel(this);
			bodychange(false,true);
			tattoochange(false);
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			gc.updatecover();
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		}else {
			gr.reloadshader();
		}
		tr.reload();
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		
		// When a preview picture exists, the screen is flagged to reload again and the preview
		// region is rebuilt.
		if(pictr != null) {
			gsp.reloadagain = true;
			gsp.reloadcount = 0;
			reloadscreen();
		}
		
	}
}
