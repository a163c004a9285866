/*
 * Keeps the shared colouring state for a tattoo whose map image stores a region number in each
 * pixel's blue channel. loadtxt fills the region sizes, and pointer coordinates are turned into
 * map pixels. Subclasses repaint a region and keep the counts. Undo and redo replay RenderLog
 * entries through the area-based drawcolor, which passes record false, so replaying adds no new
 * history.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.utils.MyAssets;

import java.util.ArrayList;

public abstract class TattooRenderBase implements Disposable{
	//区域数据{[0]=区域大小，[1]=颜色序号，-1为未填}
	protected int[][] posclr;
	//hover数据
	protected Color hover;
	//各区域的颜色
	protected Color[] posclrf;
	//纹身贴图
	public Texture tt1;
	public TextureRegion tt2;
	//图象数据
	protected Pixmap ttpm;
	//尺寸
	protected int wid,hei;
	//全值
	protected int allsize;
	//渲染值
	protected int rensize;
	//使用的颜色
	public int[] clruse;
	//上下步的相色
	public ArrayList<RenderLog> logs=new ArrayList<RenderLog>();
	public ArrayList<RenderLog> redo=new ArrayList<RenderLog>();
	//是否记录区域颜色状态
	protected boolean notreload=true;
	protected BaseGameControl gs;
	public TattooRenderBase(BaseGameControl bgc){
		gs=bgc;
		hover=new Color();
		// Rows are indexed by region number 0 to 255, the range a blue channel byte can hold.
		posclr=new int[256][3];
		posclrf=new Color[256];
		clruse=new int[6];
	}
	//加载纹身贴图和像素数据
	protected void gettt1a(){
		MyAssets.getAssets().otherload("tattoo",gs.stattoo,Texture.class);
		//取一下
		tt1=MyAssets.getAssets().otherget("tattoo",Texture.class);
		if(ttpm!=null)ttpm.dispose();
		ttpm = new Pixmap(Gdx.files.internal(gs.stattoo));
	}
	//创建并返回纹身图
	public abstract TextureRegion createfirst();
	//取映射数据
	public void loadtxt(String spath) {
		String txt=Gdx.files.internal(spath).readString();
		txt=txt.replace("\r\n", "\n").replace("\r", "\n");
		String[] pl=txt.split("\n");
		allsize=0;
		rensize=0;		
		for(int i=0;i<pl.length;i++){
			// Line i gives the size of region i from the field after its first colon, so line
			// order must match the blue values in the map. A line without that number throws.
			int ti=Integer.parseInt(pl[i].split(":")[1]);
			posclr[i][0]=ti;
			posclr[i][1]=-1;				
			posclrf[i]=new Color();
			allsize+=ti;
		}
		System.out.println("all size " + allsize);
	}
	//按坐标取区域并上色
	public void drawtattoo(float x, float y) {
		int colorInt = ttpm.getPixel((int) x, ttpm.getHeight() - (int) y);
		hover.set(colorInt);
		drawcolor(gs.choos,gs.chooscolor,true);		
	}
	//更改区域颜色
	protected void drawcolor(int area,int colorIndex,Color color){
		// Only regions listed in the size file have a Color to read.
		if (posclrf[area] == null) {
			return;
		}
		// The subclass reads the target region as (int)(255*hover.b). Blue is therefore swapped
		// for area/255 (area 7 gives 7/255) and restored afterwards.
		float fb=hover.b;		
		hover.b=area/255.0f;
		drawcolor(colorIndex,color,false);
		hover.b=fb;		
	}
	//abstract，更新颜色
	protected abstract void drawcolor(int pccl,Color cl,boolean trl);
	//abstract，重新生成纹身图
	public abstract void reload();
	//用当前选择上色
	public void machdraw(){
		drawcolor(gs.choos,gs.chooscolor,true);	
	}
	//重画所有区域
	public void redraw(){
		// With notreload false the subclass neither skips unchanged regions nor updates sizes and
		// counters, so each region is repainted from its stored state.
		notreload=false;
		for(int i=0;i<posclr.length;i++){
			drawcolor(i, posclr[i][1], posclrf[i]);
		}
		notreload=true;
	}
	//移除所有颜色
	public void clear(){
		notreload=false;
		for(int i=0;i<posclr.length;i++){
			// A fresh Color is used per region, since index -1 makes the subclass zero the Color
			// it receives.
			drawcolor(i, -1, new Color());
		}
		notreload=true;
	}
	//撤销
	public void cancel(){
		if(logs.size()==0)return;
		// The entry moves to redo, and replaying it through the area-based drawcolor logs nothing
		// new.
		RenderLog lrl=logs.remove(logs.size()-1);
		drawcolor(lrl.area,lrl.colorbefore1,lrl.colorbefore2);
		redo.add(lrl);
	}
	//重做
	public void redo(){
		if(redo.size()==0)return;
		RenderLog lrl=redo.remove(redo.size()-1);
		drawcolor(lrl.area,lrl.colorafter1,lrl.colorafter2);
		logs.add(lrl);
	}
	//取坐标处的区域颜色
	public Color hover(float x, float y) {
		int colorInt = ttpm.getPixel((int) x, ttpm.getHeight() - (int) y);
		// Returns the shared hover instance, which the next lookup overwrites.
		hover.set(colorInt);		
		return hover;
	}
	//坐标处是否可上色
	public boolean candraw(float x, float y) {
		int colorInt = ttpm.getPixel((int) x, ttpm.getHeight() - (int) y);
		Color cl=new Color(colorInt);
		// Blue 0 is region 0, which drawcolor never paints.
		if (cl.b==0) {
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public abstract void dispose();

}
