/*
 * Measures its text with GlyphLayout and draws it with a possibly shared BitmapFont, aligned
 * inside the actor's bounds. Changes to scale, text or wrap width all re-measure the text. draw
 * applies the actor's scale and color to the font for the duration of the call and then restores
 * the font's earlier scale and color, so other users of the font are unaffected.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

public class MyFontLabel extends AnchorActor {
	String text;
	BitmapFont font;
	int actoralign=Align.center;
	int textalign=Align.left;
	float targetWid=0;
	boolean textwrap=true;
	float strwid;
	float strhei;
	private GlyphLayout layOut = new GlyphLayout();
	public MyFontLabel(String text,BitmapFont font)
	{
		super();
		this.text=text;
		this.font=font;
		// Starts as a zero-size box, so the text aligns around the actor's position until a size
		// is set.
		setSize(0,0);
		cacuSize();
	}
	private void cacuSize()
	{
		if(text==null)
		{
			strwid=0;
			strhei=0;
			return;
		}
		float osx=font.getScaleX(),osy=font.getScaleY();
		font.getData().setScale(getScaleX(), getScaleY());
		layOut.setText(font, text , Color.WHITE, targetWid, textalign, textwrap);
		strwid=layOut.width;
		strhei=layOut.height;
		font.getData().setScale(osx, osy);
	}
	@Override
	public void setScale(float scaleXY) {
		super.setScale(scaleXY);
		cacuSize();
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		super.setScale(scaleX, scaleY);
		cacuSize();
	}

	@Override
	public void setScaleX(float scaleX) {
		super.setScaleX(scaleX);
		cacuSize();
	}

	@Override
	public void setScaleY(float scaleY) {
		super.setScaleY(scaleY);
		cacuSize();
	}

	public void setStr(String text)
	{
		this.text=text;
		cacuSize();
	}
	public void setActorAlign(int align)
	{
		actoralign=align;
	}
	public void setTargetWid(float wid)
	{
		targetWid=wid;
		cacuSize();
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(text!=null && !text.equals(""))
		{
			float osx=font.getScaleX(),osy=font.getScaleY();
			Color ofont=font.getColor().cpy();
			Color fcolor=getColor();
			font.setColor(fcolor.r,fcolor.g,fcolor.b,fcolor.a*parentAlpha);
			font.getData().setScale(getScaleX(), getScaleY());
			float drawx=0;
			float drawy=0;
			if((actoralign & Align.left)!=0){
				drawx=getX();
			}else if((actoralign & Align.right)!=0){
				// E.g. with width 100 and a text width of 40, right alignment gives x+60 and
				// center alignment gives x+30.
				drawx=getX()+getWidth()-strwid;
			}else{
				drawx=getX()+getWidth()/2f-strwid/2f;
			}
			if((actoralign & Align.bottom)!=0){
				// BitmapFont draws from the top of the text, so strhei is added to put the text's
				// bottom at the chosen edge; top alignment reduces to y plus height.
				drawy=getY()+strhei;
			}else if((actoralign & Align.top)!=0){
				drawy=getY()+strhei+getHeight()-strhei;
			}else{
				drawy=getY()+strhei+getHeight()/2f-strhei/2f;
			}
			font.draw(batch, text, drawx, drawy , targetWid, textalign, textwrap);
			font.getData().setScale(osx, osy);
			font.setColor(ofont);
		}
	}
}
