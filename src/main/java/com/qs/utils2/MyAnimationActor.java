/*
 * Plays a frame animation as a scene2d actor: setAnim sizes the actor from the first frame's
 * original atlas size and hides it. act advances elapsed time only while the actor is visible and
 * caches the matching frame. draw renders that cached frame around its anchor, tinted by the actor
 * color.
 */
package com.qs.utils2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

public class MyAnimationActor extends AnchorActor {
	
	public MyAnimationActor(){
		
	}
	public MyAnimationActor(Animation ani){
		setAnim(ani);
		this.setTouchable(Touchable.disabled);
		
	}
	public void setAnim(Animation ani){
		anim = ani;
		this.setSize(((TextureAtlas.AtlasRegion) ani.getKeyFrame(0)).originalWidth,
				((TextureAtlas.AtlasRegion) anim.getKeyFrame(0)).originalHeight);
		this.setVisible(false);
	}
	
	public void reset(){
		dtime = 0;
	}
	
	public void act(float delta){
		if(this.isVisible()){
			dtime += delta;
		}
		// The frame is looked up even while the actor is hidden, so calling reset and then act
		// shows frame zero.
		ctr = (TextureAtlas.AtlasRegion) anim.getKeyFrame(dtime);
		super.act(delta);
	}
	
	public void draw (Batch batch, float parentAlpha) {
		if (ctr == null) return;
		Color color = batch.getColor().cpy();
		Color c = getColor();
		float f = c.a * parentAlpha;
		batch.setColor(c.r, c.g, c.b, f);
		MyAtlasDrawer.drawAtlas(
				batch,
				ctr, 
				this.getX(), 
				this.getY(), 
				anchorX, 
				anchorY, 
				this.getWidth(), 
				this.getHeight(), 
				this.getScaleX(), 
				this.getScaleY(), 
				this.getRotation());
		batch.setColor(color);
	}
	
	
	
	public float dtime;
	public Animation anim;
	public TextureAtlas.AtlasRegion ctr;
}
