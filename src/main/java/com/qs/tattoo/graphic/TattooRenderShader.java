/*
 * Colours the tattoo on the GPU inside a frame buffer. createfirst wipes the buffer and draws the
 * map texture through the creation shader. Each stroke draws the map again through the drawing
 * shader, with the target region and the fill colour as uniforms. Sizes, counters and undo history
 * follow the same rules as the pixmap renderer.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.utils.MyAssets;

public class TattooRenderShader extends TattooRenderBase {
	
	private SpriteBatch spriteBatch;
	private OrthographicCamera camera;
	private FrameBuffer frameBuffer;
	private ShaderProgram shaderCreate;
	private ShaderProgram shaderDraw;
	
	
	public TattooRenderShader(BaseGameControl bgc,ShaderProgram shaderct,ShaderProgram shaderdw){
		super(bgc);
		this.spriteBatch = new SpriteBatch();
		this.camera = new OrthographicCamera();
		this.shaderCreate=shaderct;
		this.shaderDraw=shaderdw;
	}

	@Override
	public TextureRegion createfirst() {
		if (ttpm != null) {
			ttpm.dispose();
			ttpm = null;
		}
		gettt1a();		
		//重帧
		if(frameBuffer!=null){
			frameBuffer.dispose();
			frameBuffer=null;
		}
		//原图尺寸
		wid=tt1.getWidth();
		hei=tt1.getHeight();
		// Width is fixed at 420. Height is hei rounded down to even plus 2, so hei 301 gives 302.
		frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, 210*2, (hei/2)*2+2, false);
		camera.setToOrtho(true, frameBuffer.getWidth(), frameBuffer.getHeight());
		camera.position.set(frameBuffer.getWidth() / 2, frameBuffer.getHeight() / 2, 0);
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		NinePatch nin = MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP");
		
		this.frameBuffer.begin();
		this.spriteBatch.begin();
		// ONE, ZERO replaces the destination, so the zero-colour nine-patch, stretched 2 pixels
		// past the buffer, wipes it to transparent.
		this.spriteBatch.setBlendFunction(GL20.GL_ONE,
				GL20.GL_ZERO );
		//添图
		//开始就全透明
		spriteBatch.setColor(0, 0, 0, 0);
		nin.draw(spriteBatch, 0, 0, frameBuffer.getWidth()+2, frameBuffer.getHeight()+2);		
		spriteBatch.setColor(1, 1, 1, 1);
		
		spriteBatch.setShader(shaderCreate);

		this.spriteBatch.draw(tt1, 0, 0);

		//正常,半透明
		this.spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		this.spriteBatch.end();
		this.frameBuffer.end();
		// The region starts at row buffer height minus hei (302 minus 301 gives 1).
		tt2=new TextureRegion(frameBuffer.getColorBufferTexture(),0,frameBuffer.getHeight()-hei,wid,hei);
		return tt2;
	}

	@Override
	protected void drawcolor(int colorafter1, Color bCl, boolean record) {
		Color tattooCl=new Color();
		int colorChoice=(int)(255*hover.b);
		RenderLog af=new RenderLog();		
		//log
		af.area=colorChoice;
		af.colorbefore1=posclr[colorChoice][1];
		af.colorbefore2.set(posclrf[colorChoice]);
		af.colorafter1=colorafter1;
		af.colorafter2.set(bCl);
		if(af.area==0)return;
		if(af.nochange()&&notreload)return;
			
		// add log for undo/redo
		if (record && af.colorbefore1 != -1) {
			System.out.println(af);
			logs.add(af);
			redo.clear();
			if (logs.size() > 100) {
				logs.remove(0);
			}
		} else if (record && af.colorbefore1 == -1) {
			logs.clear();
			redo.clear();
		}
		//color
		if(colorafter1>=0&&colorafter1<6){
			tattooCl.set(bCl);
		}else{
			bCl.set(0, 0, 0, 0);
			tattooCl.set(0, 0, 0, 0);
			colorafter1=-1;
		}
		this.spriteBatch.setShader(shaderDraw);
		this.frameBuffer.begin();
		// SpriteBatch binds its shader in begin, so the uniforms can only be set after it.
		this.spriteBatch.begin();
		shaderDraw.setUniformf("hover", hover);
		shaderDraw.setUniformf("tattoocolor", tattooCl);
		// The buffer is not cleared, so the map is blended over the current image and earlier
		// fills remain.
		this.spriteBatch.draw(tt1, 0, 0);
		this.spriteBatch.end();
		this.frameBuffer.end();
		
		// Sizes and per-colour counts change only outside replays.
		if(notreload){
			if(posclr[colorChoice][1]==-1){
				if(colorafter1>=0&&colorafter1<6){
					rensize+=posclr[colorChoice][0];
					posclr[colorChoice][1]=colorafter1;
					posclrf[colorChoice].set(bCl);
					clruse[colorafter1]++;
				}else{
					posclr[colorChoice][1]=colorafter1;
					posclrf[colorChoice].set(bCl);					
				}
			}else{
				clruse[posclr[colorChoice][1]]--;
				if(colorafter1>=0&&colorafter1<6){
					clruse[colorafter1]++;
					posclr[colorChoice][1]=colorafter1;
					posclrf[colorChoice].set(bCl);
				}else{
					posclr[colorChoice][1]=colorafter1;
					posclrf[colorChoice].set(bCl);
					rensize-=posclr[colorChoice][0];
				}
			}
		}
		
	}

	@Override
	public void reload() {
		// Rebuilds the wiped base through the renderer held by gs. It then replays each region's
		// stored index and colour with bookkeeping and the no-change check off.
		gs.gr.tattoo=gs.tr.createfirst();
		notreload=false;
		for(int i=0;i<posclr.length;i++){
			drawcolor(i, posclr[i][1], posclrf[i]);
		}
		notreload=true;
	}

	@Override
	public void dispose() {
		if(spriteBatch!=null)spriteBatch.dispose();
		MyAssets.getAssets().otherunload("tattoopm");
		MyAssets.getAssets().otherunload("tattoo");
		// The shaders came in through the constructor and are disposed here with the batch and
		// buffer.
		if(shaderCreate!=null)shaderCreate.dispose();
		if(shaderDraw!=null)shaderDraw.dispose();
		if(frameBuffer!=null)frameBuffer.dispose();
	}
}
