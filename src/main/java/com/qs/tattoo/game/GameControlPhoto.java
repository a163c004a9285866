/*
 * Sets up the photo mode: a camera with its own zoom limits, a GameRenderPhoto, and slider
 * positions at palette index 0. The body anchor comes from the loaded body texture. reload
 * refreshes only the tattoo renderer and the preview.
 */
package com.qs.tattoo.game;

import com.badlogic.gdx.graphics.Color;
import com.qs.tattoo.camera.GameCamera;
import com.qs.tattoo.graphic.GameRenderPhoto;
import com.qs.tattoo.screens.BaseGameScreen;

public class GameControlPhoto extends BaseGameControl {
	public GameControlPhoto(BaseGameScreen gsp) {
		super(gsp);
		// Limits the or2 view to between a quarter of and the full viewport, and or3 to between
		// half and eight times its ratio to or2.
		gc = new GameCamera(this) {
			protected void updateor2size() {
				or2widmin = or2.viewportWidth/4;
				or2heimin = or2.viewportHeight/4;
				or2widmax = or2.viewportWidth;
				or2heimax = or2.viewportHeight;
			}
			protected void updateor3size() {
				or3widmin = or3.viewportWidth/2/or2.viewportWidth;
				or3heimin = or3.viewportHeight/2/or2.viewportHeight;
				or3widmax = or3.viewportWidth*8/or2.viewportWidth;
				or3heimax = or3.viewportHeight*8/or2.viewportHeight;
			}
		};
		gr = new GameRenderPhoto(this);
		allcolor = game.dataall.datacolor.allcl;
		choos = 0;
		chooscolor = new Color(Color.RED);
		choosdd = new float[6];
		for(int i = 0;i < 6;++i) {
			// 240 - 4*56 = 16 is the start of the slider scale, so updateColor starts at palette
			// index 0.
			choosdd[i] = 240-wid*4;
		}
	}
	public void changbody(int n) {
		bx = 240;
		by = 550;
		bodychange(true);
	}
	boolean init = false;
	/**
	 * Overrides the values set in changbody: the anchor is centered horizontally at 55/80 of the
	 * body height, e.g. 550 for an 800-high body.
	 */
	protected void bodychange(boolean isrep){
		gr.loadbody();
		gr.initUI2();
		
		bx = gr.body.getWidth()/2;
		by = gr.body.getHeight()*55/80;

		gc.setBodySize(gr.body.getWidth(), gr.body.getHeight(), bx,by);
		if(isrep){
			gc.resetor2();
		}
	}
	/**
	 * Clamps to 13..213 and maps it onto a scale from 4 down to 1. For example, 113 gives 4 -
	 * 3*0.5 = 2.5.
	 */
	public void updatescl(float scl) {
		if(scl < 13) {
			scl = 13;
		}
		if(scl > 213) {
			scl = 213;
		}
		scl  = scl - 13;
		float pd = 4;
		float sppd = scl/(213-13);
		pd  = pd - 3*sppd;
		gc.upor2scl(pd);
	}
	
	public void reload() {
		tr.reload();
		if(pictr != null) {
			gsp.reloadagain = true;
			gsp.reloadcount = 0;
			reloadscreen();
		}
	}
}
