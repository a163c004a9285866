/*
 * Draws a texture region as a quad with a horizontal color gradient: the two left corners carry
 * leftColor and the two right corners carry rightColor. The actor is sized from the region, using
 * the original atlas size when the region is an atlas region. draw builds the four vertices by
 * hand on each call and restores the batch color afterwards.
 */
package com.qs.utils2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.qs.utils.AnchorActor;

public class MyColorActor extends AnchorActor {
	
	public MyColorActor(TextureRegion r,Color left , Color right){
		setTextureRegion(r);
		setcolors(left,right);
	}
	
	/**
	 * The values are copied into the actor's own Color objects, so later changes to the arguments
	 * do not alter the gradient.
	 */
	public void setcolors(Color left , Color right){
		leftColor.set(left);
		rightColor.set(right);
	}
	
	public void setTextureRegion(TextureRegion r){
		region = r;
		
		if(region != null){
			if(region instanceof TextureAtlas.AtlasRegion)
				this.setSize(((TextureAtlas.AtlasRegion)region).originalWidth, ((TextureAtlas.AtlasRegion)region).originalHeight);
			else
				this.setSize(region.getRegionWidth(),region.getRegionHeight());
		}
	}
	
	public TextureRegion getRegion(){
		return region;
	}
	
	public void draw (Batch batch, float parentAlpha) {
		if (region == null) return;
		Color color = batch.getColor().cpy();
		Color c = getColor();
		float f = c.a * parentAlpha;
		batch.setColor(c.r, c.g, c.b, f);
		float x = this.getX()  ;
		float y = this.getY()  ;
		
		 // Four vertices of five floats each (x, y, packed color, u, v), in the order bottom-left,
		 // top-left, top-right, bottom-right. v2 is the bottom texture edge and v is the top edge.
		 float[] v = new float[20];
		 
		Texture t = region.getTexture();
		float x2 = x + getWidth();
		float y2 = y + getHeight();
		float u = region.getU();
		float v2 = region.getV2();
		float u2 = region.getU2();
		float v1 = region.getV();
		
		 v[0] = x;
         v[1] = y;
         v[2] = leftColor.toFloatBits();
         v[3] = u;
         v[4] = v2;
         
         v[5] = x;
         v[6] = y2;
         v[7] = leftColor.toFloatBits();
         v[8] = u;
         v[9] = v1;
                
         v[10] = x2;
         v[11] = y2;
         v[12] = rightColor.toFloatBits();
         v[13] = u2;
         v[14] = v1;
                
         v[15] = x2;
         v[16] = y;
         v[17] = rightColor.toFloatBits();
         v[18] = u2;
         v[19] = v2;
         
         batch.draw(t,v,0,20);
		batch.setColor(color);
	}
	
	protected TextureRegion region; 
	Color leftColor = new Color();
	Color rightColor = new Color();
}
