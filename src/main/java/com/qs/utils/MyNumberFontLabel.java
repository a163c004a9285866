/*
 * Draws a non-negative integer with one atlas image per digit, with optional dots between groups
 * of three digits. setstr turns a number into the image sequence and its width, setAlign picks one
 * of nine positions, and draw lays the images out from right to left.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import java.util.ArrayList;

/**
 * 
 *    使用：先setNum，再setStr,再setAlign,draw
 *    注意：因为图片不同 所以图片的设置以及index也需要自己控制
 */

public class MyNumberFontLabel extends AnchorActor
{
	AtlasRegion num[]=new AtlasRegion[10];
	
	int reset=0;//数字每重置一个就会加一，如果全部都弄好了就是10，这样就允许渲染了
	
	boolean usedot=false;//是否在打印过程中启用打印“.”
	AtlasRegion dotre=null;//点region
	int nom=-1;//传进来的数字；赋默认值-1，这样即使碰到0也能够识别了
	int layhei=0,laywid=0;
	ArrayList<AtlasRegion> numss=new ArrayList<AtlasRegion>();//要打印的数字序列
	float maxhei;
	float numwid;
	public MyNumberFontLabel()
	{
		setSize(0,0);
	}
	/**
	 * 设置区域
	 * @param ind 区域标
	 * @param re 区域
	 */
	public void setNum(int ind,AtlasRegion re)
	{
		// Counts filled slots: replacing a slot that is already set leaves the count unchanged,
		// and clearing one lowers it.
		if(num[ind]!=null)reset--;
		if(re!=null)reset++;
		num[ind]=re;
		if(re!=null&&maxhei<re.getRegionHeight())maxhei=re.getRegionHeight();
	}
	/**
	 * 设置点图片
	 * @param re
	 */
	public void setDot(AtlasRegion re)
	{
		dotre=re;
		usedot=true;
	}
	
	
	/**
	 * 接受一次字符串  然后确定宽高
	 */
	public void setstr(int no)
	{
		nom=no;
		numss.clear();
		if(nom==0)//返回现成内容
		{
			numwid=num[0].getRegionWidth();
			numss.add(num[0]);
		}
		else
		{
			int t=no;
			numwid=0;
			while(t>0)
			{
				int c=t%10;
				numwid+=num[c].getRegionWidth();
				t=t/10;
				numss.add(0, num[c]);
			}
			// Neighbouring images overlap by disdown, so each of the n-1 gaps removes that much
			// width.
			numwid-=disdown*(numss.size()-1);

			if(usedot)
			{
				String nom=String.valueOf(no);//将整数转换成字符串 获得其长度
				// Dots go every three digits from the right: 1234567 has length 7, so (7-1)/3 = 2
				// dots, inserted at index 4 and then 1, giving 1.234.567.
				int dotnum=(nom.length()-1)/3;//.的数目						
				numwid+=dotnum*dotre.getRegionWidth();
				//设定点
				for(int i=nom.length()-3;i>0;i-=3)
				{
					numss.add(i, dotre);
				}
				numwid-=dotnum*disdown;
			}
		}
	}
	float disdown=0f;
	/**
	 * 用于调整间距
	 * @param dis
	 */
	public void setDisdown(float dis)
	{
		disdown=dis;
		
	}
	/**
	 * 设置布局  接受1-9的一个数字
	 * @param lay
	 */
	public void setAlign(int lay)
	{
		lay--;
		laywid=(lay%3);
		// lay 1 to 9 maps to column laywid 0-2 (left, centre, right) and row layhei 0-2 (bottom,
		// middle, top); e.g. 5 centres both ways.
		layhei=(lay/3);
	}
	/**
	 * 绘图
	 */
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if(reset>=10&&nom>=0)//好吧只要有10个类型就可以了 因为我们一定是用到所有的类型
		{
			Color  cbs=batch.getColor().cpy();
			Color ctr=getColor();
			batch.setColor(ctr.r, ctr.g, ctr.b, ctr.a*parentAlpha);
			// x starts at the text's right edge; with the default size 0, column 1 centres the
			// text on getX().
			float x=getX()+numwid+laywid*(getWidth()-numwid)/2;
			float y=getY()+layhei*(getHeight()-maxhei)/2;
			//预打印
			for(int i=numss.size()-1;i>=0;i--)
			{
				x-=numss.get(i).getRegionWidth();
				if(i!=numss.size()-1)
					x+=disdown;
				AtlasRegion cur=numss.get(i);
				MyAtlasDrawer.drawAtlas(batch, cur, x, y, anchorX, anchorY, cur.originalWidth, cur.originalHeight, getScaleX(), getScaleY(), getRotation());
			}		
			batch.setColor(cbs);
		}
	}
}
