/*
 * Variant of the level renderer for a photo: its body is the tr texture of GameScreenPhoto rather
 * than a loaded asset, only the light shader sp2 is built, and setMatix does nothing.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.tattoo.screens.GameScreenPhoto;

public class GameRenderPhoto extends GameRenderLevel {

	public GameRenderPhoto(final BaseGameControl gs) {
		super(gs);
	}

	@Override
	public void loadbody() {
		if(body!=null)body.dispose();
		
		body = ((GameScreenPhoto)gs.gsp).tr;
		// For example, a 240x600 body gives min(0.5, 0.75, 1) = 0.5, which halves the machine and
		// its drag limits.
		machscl = Math.min(  Math.min(body.getWidth()/480f, body.getHeight()/800f) ,  1f);
	}
	
	@Override
	protected void initgameshader() {
		try {
			sp1 = null;
			sp2 = new ShaderProgram(Gdx.files.internal("shaders/tattoo2draw.vert")
					, Gdx.files.internal("shaders/tattoo2drawlight.frag"));

			if (sp2.getLog().length() > 0) {
				System.out.println("tattoo2drawincoverlight");
				System.out.println(sp2.getLog());
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void dispose() {
		if (sb1 != null) sb1.dispose();
		if (sp1 != null) sp1.dispose();
		if (sp2 != null) sp2.dispose();

		if(touse!=null&&touse.getTexture()!=null)
			touse.getTexture().dispose();
	}

	@Override
	public void setMatix(Matrix4 ma1,Matrix4 ma2, float pmcp, float arg) {
	}
}
