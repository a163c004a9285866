/*
 * Colours the tattoo on the CPU. createfirst builds an RGBA pixmap shaded from the map's red
 * channel. Each stroke rewrites the pixels whose blue matches the target region and uploads a new
 * texture to gs.gr.tattoo. reload rebuilds every pixel from the stored region colours. createfirst
 * must run first, since the other methods read ttpm and nshapx.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.utils.MyAssets;

public class TattooRenderPixmap extends TattooRenderBase {

	//图象数据
	private Pixmap nshapx;
	private Texture nshate;
	private Color colorTemp1=new Color();
	private Color colorTemp2=new Color();
	public TattooRenderPixmap(BaseGameControl bgc) {
		super(bgc);
	}	
	public TextureRegion createfirst(){
		if (ttpm != null) {
			ttpm.dispose();
			ttpm = null;
		}
		//取
		gettt1a();
		//原图尺寸，出帧图
		wid=ttpm.getWidth();
		hei=ttpm.getHeight();		
		if(nshapx!=null)nshapx.dispose();
		nshapx= new Pixmap(wid,hei, Pixmap.Format.RGBA8888);
		for(int i=0;i<ttpm.getWidth();i++){
			for(int j=0;j<ttpm.getHeight();j++){
				int colorInt = ttpm.getPixel(i, j);
				colorTemp1.set(colorInt);
				//只保留r通道
				colorTemp2.set(colorTemp1.r, 0, 0, 0);
				// Color.toIntBits packs ABGR while drawPixel reads RGBA8888, so the channels land
				// reversed. set(r,0,0,0) gives a black pixel whose alpha is the map's red.
				nshapx.drawPixel(i, j, colorTemp2.toIntBits());
			}
		}
		if(nshate!=null)nshate.dispose();
		// Without GL 2.0 the texture is rounded up to powers of two (300 by 200 becomes 512 by
		// 256), and the region below crops it back to wid by hei.
		if (Gdx.gl20 != null) {
			nshate = new Texture(nshapx);
		} else {
			nshate= new Texture(MathUtils.nextPowerOfTwo(nshapx.getWidth()), 
					MathUtils.nextPowerOfTwo(nshapx.getHeight()), Pixmap.Format.RGBA8888);
			nshate.draw(nshapx, 0, 0);
		}
		nshate.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);		
		tt2=new TextureRegion(nshate,0,0,wid,hei);
		return tt2;
	}
	protected void drawcolor(int tcl, Color otrc, boolean trl) {
		Color tattooCl=new Color();
		int colorChoice=(int)(255*hover.b);
		RenderLog af=new RenderLog();		
		//log
		af.area=colorChoice;
		af.colorbefore1=posclr[colorChoice][1];
		af.colorbefore2.set(posclrf[colorChoice]);
		af.colorafter1=tcl;
		af.colorafter2.set(otrc);
		// Region 0 is background and is never painted.
		if(af.area==0)return;
		if(af.nochange()&&notreload)return;
			
		// add log for undo/redo
		if (trl && af.colorbefore1 != -1) {
			System.out.println(af);
			logs.add(af);
			redo.clear();
			if (logs.size() > 100) {
				logs.remove(0);
			}
		} else if (trl && af.colorbefore1 == -1) {
			logs.clear();
			redo.clear();
		}
		//color
		if(tcl>=0&&tcl<6){
			tattooCl.set(otrc);
		}else{
			// Indices outside 0 to 5 mean erase. This also zeroes the caller's Color, such as a
			// stored posclrf entry.
			otrc.set(0, 0, 0, 0);
			tattooCl.set(0, 0, 0, 0);
			tcl=-1;
		}
		//重绘该区域像素
		for (int i = 0; i < ttpm.getWidth(); i++) {
			for (int j = 0; j < ttpm.getHeight(); j++) {
				int colorInt = ttpm.getPixel(i, j);
				colorTemp1.set(colorInt);
				//b值相同即同一区域
				if (colorTemp1.b == hover.b) {
					//r=1，g/b/a取颜色的b/g/r并按原图r通道衰减
					colorTemp2.set(1, otrc.b*(1-colorTemp1.r), otrc.g*(1-colorTemp1.r), otrc.r*(1-colorTemp1.r));					
					// Because the packing is reversed, this writes an opaque pixel in the fill
					// colour scaled by 1 minus the map's red. For example, fill (1,0.5,0) over red
					// 0.2 gives (0.8,0.4,0).
					nshapx.drawPixel(i, j,colorTemp2.toIntBits());
				}
			}
		}
		if(nshate!=null)nshate.dispose();
		if (Gdx.gl20 != null) {
			nshate = new Texture(nshapx);
		} else {
			nshate= new Texture(MathUtils.nextPowerOfTwo(nshapx.getWidth()), 
					MathUtils.nextPowerOfTwo(nshapx.getHeight()), Pixmap.Format.RGBA8888);
			nshate.draw(nshapx, 0, 0);
		}
		nshate.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tt2=new TextureRegion(nshate,0,0,wid,hei);
		gs.gr.tattoo=tt2;
		if(notreload){
			// A first fill adds the region size to rensize and counts the colour. A recolour moves
			// the count, and erasing a coloured region subtracts its size. For example, size 120
			// filled with index 2 adds 120 and sets clruse[2] to 1.
			if(posclr[colorChoice][1]==-1){
				if(tcl>=0&&tcl<6){
					rensize+=posclr[colorChoice][0];
					posclr[colorChoice][1]=tcl;
					posclrf[colorChoice].set(otrc);
					clruse[tcl]++;
				}else{
					posclr[colorChoice][1]=tcl;
					posclrf[colorChoice].set(otrc);					
				}
			}else{
				clruse[posclr[colorChoice][1]]--;
				if(tcl>=0&&tcl<6){
					clruse[tcl]++;
					posclr[colorChoice][1]=tcl;
					posclrf[colorChoice].set(otrc);
				}else{
					posclr[colorChoice][1]=tcl;
					posclrf[colorChoice].set(otrc);
					rensize-=posclr[colorChoice][0];
				}
			}
		}
	}
	
	public void reload(){
		notreload=false;
		int colorChoice;
		for (int i = 0; i < ttpm.getWidth(); i++) {
			for (int j = 0; j < ttpm.getHeight(); j++) {
				int colorInt = ttpm.getPixel(i, j);
				colorTemp1.set(colorInt);
				colorChoice=(int)(colorTemp1.b*255);				
				// Regions outside the table or not yet coloured fall back to red-only shading.
				if(colorChoice>0&&colorChoice<posclr.length&&posclr[colorChoice][1]!=-1){
					
					colorTemp2.set(1, posclrf[colorChoice].b*(1-colorTemp1.r), posclrf[colorChoice].g*(1-colorTemp1.r), posclrf[colorChoice].r*(1-colorTemp1.r));					
					nshapx.drawPixel(i, j,colorTemp2.toIntBits());
				}else{
					//未上色区域只保留r通道
					colorTemp2.set(colorTemp1.r, 0, 0, 0);
					nshapx.drawPixel(i, j,colorTemp2.toIntBits());
				}
			}
		}
		if(nshate!=null)nshate.dispose();
		nshate = new Texture(nshapx);		
		nshate.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tt2=new TextureRegion(nshate,0,0,wid,hei);				
		gs.gr.tattoo=tt2;
		notreload=true;
	}

	@Override
	public void dispose() {
		if (nshapx != null)nshapx.dispose();
		if (nshate != null)nshate.dispose();
		MyAssets.getAssets().otherunload("tattoopm");
		MyAssets.getAssets().otherunload("tattoo");
		if(tt2!=null&&tt2.getTexture()!=null)tt2.getTexture().dispose();
	}
}
