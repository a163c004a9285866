/*
 * Drives three orthographic cameras for a tattoo-on-body view: or1 is a fixed 480-unit-wide
 * camera, or2 frames the body picture and or3 frames the tattoo over it. Callers give the sizes
 * first through setBodySize, setTattoSize and setTexSize, then call resetor2, which fits or2 to
 * the body and, when gs.gr.tattoo exists, places or3 with resetor3. Touch handlers pan, zoom and
 * rotate or2 and or3, and or3 is shifted to follow or2 by mapping points through screen pixels.
 * Drags pair a *sta call with a move call; pinches pair setscl1/setscl2 and a store call with
 * setns1/setns2 and an scl call. After most or3 changes, updatecover rebuilds two matrices and
 * passes them to gs.gr.setMatix.
 */
package com.qs.tattoo.camera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.BaseGameControl;

/**
 * 起作用的是2，3
 * @Description: 在这里照相机分为三个，1是用来调试用的指针指向显示用的，2是身体显示用的，3是纹身显示指向身体用的
 * 照相机2和3的作用是这样的，假如有纹身的大小和身体的匹配度为1：1
 * 2可以移动，和屏幕上的身体图片移动匹配，3跟着2也移动，在纹身移动出身体时，2和3都不移动，纹身超出身体一半不能移动
 * 在 缩放上，2和3的比例相等，2能想放的比例范围为（放到最大则看到全部身体）~（放大几倍则看到纹身的几分之一）
 * 3能缩放的范围为（缩小几倍则看到全部纹身）~（放大几倍则看着很模糊）
 */
public class GameCamera {
	
	/**
	 * Body size in or2 world units; resetor2 fits or2 to it and updateor2limit keeps or2's view
	 * inside it.
	 */
	float bodywid ;
	float bodyhei ;
	/**
	 * Point in or2 world where resetor3 puts the tattoo centre.
	 */
	float bodyx;
	float bodyy;
	float tattoowid ;
	float tattoohei ;
	/**
	 * resetor3 divides the tattoo width by this to get or3's starting viewport width.
	 */
	float pmscl ;
	
	
	/**
	 * Scratch state for dragging or3: the touch and position saved at drag start, plus the inverse
	 * matrix used to unproject later touches.
	 */
	Vector3 oldor3tou = new Vector3();
	Vector3 oldor3pos = new Vector3();
	Matrix4 oldor3inv = new Matrix4();
	Vector3 newor3tou = new Vector3();
	Vector3 newor3pos = new Vector3();
	Vector3 tepor3pos = new Vector3();
	Vector3 cenor3pos = new Vector3();
	
	
	/**
	 * Same drag state for or2; setor2sta also saves or3's position so or3 can follow.
	 */
	Vector3 oldor2tou = new Vector3();
	Vector3 oldor2pos = new Vector3();
	Matrix4 oldor2inv = new Matrix4();
	Vector3 newor2tou = new Vector3();
	Vector3 newor2pos = new Vector3();

	/**
	 * Allowed range of or2.position, filled in by updateor2limit.
	 */
	float or2posxmin;
	float or2posxmax;

	float or2posymin;
	float or2posymax;
	float or2wid;//最大尺寸
	float or2hei;//最大尺寸
	Vector3 tatcenvec = new Vector3();//临时的一个点，用于计算03.变换时，03的位置，旋转点
	
	/**
	 * or2's zoom range, half to full of the fitted viewport, set by updateor2size.
	 */
	protected float or2widmin;//以下2个是2最小的尺寸
	protected float or2heimin;
	
	protected float or2widmax;//2最大的宽度
	protected float or3widmax;//3最大最小是相对2的倍数，是2的宽高*倍数
	protected float or3widmin;
	protected float or3heimax;
	protected float or3heimin;
	protected float or2heimax;//2最大的高度
	
	/**
	 * Width and height that resetor3 gives or3 at the start.
	 */
	float or3wid;//3的不断在变化的大小。
	float or3hei;
	
	BaseGameControl gs;
	TG game;
	
	float screenwid ;
	float screenhei ;
	Vector3 pos ;
	
	float or1wid ;
	float or1hei ;
	public OrthographicCamera or1;//调试用的
	public OrthographicCamera or2;//用来显示身体
	public OrthographicCamera or3;//用来显示纹身
	
	public GameCamera(BaseGameControl gs) {

		this.gs = gs;
		game = gs.game;
		screenwid = Gdx.graphics.getWidth();
		 screenhei = Gdx.graphics.getHeight();
		pos = new Vector3();

		// or1 keeps the screen aspect: on an 800x480 screen it is 480 wide and 288 high, centred
		// so its bottom-left corner is at the origin.
		or1wid = 480;
		or1hei = screenhei * or1wid / screenwid;
		or1 = new OrthographicCamera(or1wid, or1hei);
		or1.position.set(or1wid / 2, or1hei / 2, 0);
		or1.update();

		or2 = new OrthographicCamera();
		or3 = new OrthographicCamera();
		or3Toor2Mat = new Matrix4();
		or3Toor2Mat2 = new Matrix4();

	}

	public void setBodySize(float bodywid,float bodyhei,float bodyx,float bodyy){
		
		this.bodywid = bodywid;
		this.bodyhei = bodyhei;
		this.bodyx = bodyx;
		this.bodyy = bodyy;
	}
	
	public void setTattoSize(float tattoowid,float tattoohei,float pmscl ){
		this.tattoowid = tattoowid;
		this.tattoohei = tattoohei;
		this.pmscl = pmscl;
	}
	

	/**
	 * 1,设置2摄像机的尺寸
	 * 2,移动2到中间
	 * 3,更新2的尺寸范围和位置边界，有纹身时再重置3
	 */
	public void resetor2() {
		
		// Fit the body width first; for a 1000x500 body on an 800x480 screen the height would be
		// 600, too tall, so the branch uses 500 high and about 833 wide.
		or2wid = bodywid;
		or2hei =  or2wid * screenhei / screenwid;
		if(or2hei >bodyhei) {
			
			or2hei = bodyhei ;
			or2wid = bodyhei * screenwid /screenhei ;
		}
		or2.setToOrtho(false, or2wid, or2hei);
		// Centre on the body, then derive zoom range and pan limits from this fitted size, so that
		// size is the widest view.
		or2.position.set(bodywid/2, bodyhei/2, 0);
		or2.update();
		
		updateor2size();
		updateor2limit();  
		// or3 is placed relative to or2, so it can only be reset after or2 has been set up.
		if(gs.gr.tattoo != null){
			resetor3();
		}
		
	}
	
	public void resetor3(){

		// or3 starts with the screen aspect, with its width scaled by pmscl.
		or3wid = tattoowid / pmscl;
		or3hei = or3wid * screenhei / screenwid;
		or3.setToOrtho(false, or3wid, or3hei);
		or3.position.set(0, 0, 0);
		or3.update();
		// Find the screen pixel of the body point through or2 and flip y, because project gives
		// bottom-up pixels while unproject expects top-down ones.
		pos.set(bodyx, bodyy, 0);
		or2.project(pos);//计算xy所在的像素位置
		pos.y =  screenhei - pos.y;//坐标系不同
		// With or3 at the origin this gives point p under that pixel; setting or3's position to
		// half the tattoo size minus p puts the tattoo centre under the body point.
		or3.unproject(pos);//变换到3中可，得到的是其中点像素的位置
		pos.sub(tattoowid / 2, tattoohei / 2, 0);//在平移到3的左下角做为原点
		pos.scl(-1);//求反
		or3.position.set(pos);
		or3.update();
		// The zoom ratio, cover matrices and or3 zoom range all depend on the new or3 viewport, so
		// they are recomputed last.
		updateor3or2scl();
		updatecover();
		updateor3size();
	}
	
	/**
	 * Built by caculateMatrix and passed to gs.gr.setMatix; both objects are reused on every call.
	 */
	Matrix4 or3Toor2Mat = null;//or3到or2的转换
	Matrix4 or3Toor2Mat2 = null;
	
	
	public void updatecover() {

		caculateMatrix();
		// Ratio of tattoo view width to body view width. For the default up vector (0,1), angle()
		// is 90, (90+270)%360 is 0, and arg is 360.
		float pmcp = or3.viewportWidth / or2.viewportWidth;
		float arg = 360f
				- (new Vector2(or3.up.x, or3.up.y).angle() + 270f)
				% 360f;

		gs.gr.setMatix(or3Toor2Mat, or3Toor2Mat2, pmcp, arg);
	}
	/**
	 * where :
	 * 	or2wid or2hei
	 * 	or3.position.x,or3.position.y
	 *	twid thei
	 * @Description: 计算可变换矩阵，用于shader,
	 *
	 */
	private void caculateMatrix() {
		
		// Matrix4 arrays are column-major, so the last four values are the translation; this flip
		// maps y to 1 - y. Because mul right-multiplies, a point is carried through the chain from
		// the last factor back to this first one.
		or3Toor2Mat.set(
				new float[] { 1, 0, 0, 0,// 
						0, 1, 0, 0, 
						0, 0, 1, 0,
						0, 0, 0, 1 });
		or3Toor2Mat.mul(
				new Matrix4(new float[] { 1, 0, 0, 0, // 这个刚好是翻转，正好抵消了2,3的翻转，就是直接求正常的变化
				0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1 }));
		
		//按压缩情况缩放
		
		or3Toor2Mat.mul(
				new Matrix4(new float[] { 1f / bodywid, 0, 0, 0,// 
						0, 1f / bodyhei, 0, 0, 0, 0, 1, 0,
						0, 0, 0, 1 }));
		
		
		// Ahead of this, normalising by body size turns or2 world units into the 0..1 range; this
		// factor turns NDC into or2 world.
		or3Toor2Mat.mul(or2.invProjectionView);

		// 逆向vert shader中的转换操作
		// 参看vert.shader的变化过程，以及SpriteBatch.draw的变化。
		// 这里是变为-1，1的范围，而不是0，1,如果需要乘以法线就不合适了。
		// 这里是因为传输的值都是在-1，1之间了。
		// 顶点数据的过程：-1，1，的范围（屏幕，）
		// 先平移在放大2倍，再翻转，然后再移动到整个屏幕的左下角
		// 再缩小画面到屏幕大小
		// 恢复翻转（屏幕翻转），
		// 先向右移动0.5个像素，然后向上移动0.5个像素（左右轴没有移动到对称轴），
		// 按纹理压缩比例压缩，在降低z,范围在（-0.5,0.5）之间
		//再根据摄像机的位置和镜头大小计算如何变换到模型坐标系，注意，大小是用texture和mesh算出来了（记得最小）
		or3Toor2Mat = or3Toor2Mat.mul((new Matrix4(new float[] {
				2.0f / Gdx.graphics.getWidth(), 0, 0, 0,// 
				0, 2.0f / Gdx.graphics.getHeight(), 0, 0, 0, 0, 2f, 0, -1f,
				-1f, -1f, 1f })));
		// These two flips together reduce to y - 1, applied to pixel coordinates before they are
		// turned into NDC.
		or3Toor2Mat = or3Toor2Mat
				.mul((new Matrix4(new float[] { 1, 0, 0, 0,
						0, -1, 0, 0, 
						0, 0, 1, 0, 0, Gdx.graphics.getHeight() - 1, 0,
						1 })));
		or3Toor2Mat = or3Toor2Mat.mul((new Matrix4(new float[] { 1,
				0, 0, 0, 
				0, -1, 0, 0, 0, 0, 1, 0, 0, Gdx.graphics.getHeight(), 0, 1 })));
		// Scale and translate by 1 map NDC to pixels: x becomes (x+1)*width/2 and z becomes
		// (z+1)/2.
		or3Toor2Mat = or3Toor2Mat
				.mul((new Matrix4(new float[] {
						Gdx.graphics.getWidth() / 2.0f, 0, 0, 0,
						0, Gdx.graphics.getHeight() / 2.0f, 0, 0, // 屏幕长度比1个像素长1倍
						0, 0, 0.5f, 0, 0, 0, 0, 1 })));
		or3Toor2Mat = or3Toor2Mat.mul((new Matrix4(new float[] { 1,
						0, 0, 0,
				0, 1, 0, 0, 0, 0, 1, 0, 1f, 1f, 1f, 1 })));
		// or3.combined maps or3 world into NDC; before it, the unit square is scaled to twid by
		// thei and flipped, so the whole product carries tattoo coordinates through the screen
		// into body 0..1 coordinates.
		or3Toor2Mat = or3Toor2Mat.mul(or3.combined);
		
		//缩放到模型旋转
		or3Toor2Mat = or3Toor2Mat.mul((new Matrix4(new float[] {
				twid, 0, 0, 0,
				0, thei, 0, 0, // 屏幕长度比1个像素长1倍
				0, 0, 1, 0, 0, 0, 0, 1 })));
		
		
		//因为模型和图片角度不对，所以旋转一下
		
		or3Toor2Mat = or3Toor2Mat.mul(new Matrix4(new float[] { 1f, 0, 0, 0, // 这个刚好是翻转，正好抵消了2,3的翻转，就是直接求正常的变化
		0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1 }));
		
		//求二次变化
		//求逆，因为SpiteBatch中的变换driect，是先乘以2,3矩阵的积（p2.mul(v2)）,再乘定点来算的，
		//而我们要v2.mul(p2.inv())即先乘inv再直接用shader做fs中做了（0,1）->（-0.5，0.5）这个变化，剩下一次变换是2,3的。
		
		
		or3Toor2Mat2.set(
				new float[] { 1, 0, 0, 0,// 
						0, 1, 0, 0, 
						0, 0, 1, 0,
						0, 0, 0, 1 });
		// The second matrix repeats the first chain step by step.
		or3Toor2Mat2.mul(
				new Matrix4(new float[] { 1, 0, 0, 0, // 这个刚好是翻转，正好抵消了2,3的翻转，就是直接求正常的变化
				0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1 }));
		
		//按压缩情况缩放
		
		or3Toor2Mat2.mul(
				new Matrix4(new float[] { 1f / bodywid, 0, 0, 0,// 
						0, 1f / bodyhei, 0, 0, 0, 0, 1, 0,
						0, 0, 0, 1 }));
		
		
		or3Toor2Mat2.mul(or2.invProjectionView);

		// 逆向vert shader中的转换操作
		// 参看vert.shader的变化过程，以及SpriteBatch.draw的变化。
		// 这里是变为-1，1的范围，而不是0，1,如果需要乘以法线就不合适了。
		// 这里是因为传输的值都是在-1，1之间了。
		or3Toor2Mat2 = or3Toor2Mat2.mul((new Matrix4(new float[] {
				2.0f / Gdx.graphics.getWidth(), 0, 0, 0,// 
				0, 2.0f / Gdx.graphics.getHeight(), 0, 0, 0, 0, 2f, 0, -1f,
				-1f, -1f, 1f })));
		or3Toor2Mat2 = or3Toor2Mat2
				.mul((new Matrix4(new float[] { 1, 0, 0, 0,
						0, -1, 0, 0, 
						0, 0, 1, 0, 0, Gdx.graphics.getHeight() - 1, 0,
						1 })));
		or3Toor2Mat2 = or3Toor2Mat2.mul((new Matrix4(new float[] { 1,
				0, 0, 0, 
				0, -1, 0, 0, 0, 0, 1, 0, 0, Gdx.graphics.getHeight(), 0, 1 })));
		or3Toor2Mat2 = or3Toor2Mat2.mul((new Matrix4(new float[] {
				Gdx.graphics.getWidth() / 2.0f, 0, 0, 0,
				0, Gdx.graphics.getHeight() / 2.0f, 0, 0, // 屏幕长度比1个像素长1倍
				0, 0, 0.5f, 0, 0, 0, 0, 1 })));
		or3Toor2Mat2 = or3Toor2Mat2.mul((new Matrix4(new float[] { 1,
						0, 0, 0,
				0, 1, 0, 0, 0, 0, 1, 0, 1f, 1f, 1f, 1 })));
		// Unlike the first matrix, the scale after or3.combined here uses gs.tr.tt1's width and
		// height instead of twid and thei.
		or3Toor2Mat2 = or3Toor2Mat2.mul(or3.combined);
		
		//缩放到模型旋转
		or3Toor2Mat2 = or3Toor2Mat2.mul((new Matrix4(new float[] {
				gs.tr.tt1.getWidth(), 0, 0, 0,
				0, gs.tr.tt1.getHeight(), 0, 0, // 屏幕长度比1个像素长1倍
				0, 0, 1, 0, 0, 0, 0, 1 })));
		
		
		//因为模型和图片角度不对，所以旋转一下
		
		or3Toor2Mat2 = or3Toor2Mat2.mul(new Matrix4(new float[] { 1f, 0, 0, 0, // 这个刚好是翻转，正好抵消了2,3的翻转，就是直接求正常的变化
		0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1 }));
		
	}

	
	
	
	
	/**
	 * 以下拖动的是2,3是一起和属性保持一致,并且同时修改2的边界（不移出周围一半），03的边界（不移出身体）
	 */
	
	public void setor3sta(int sx,int sy,int ID){
		
		
		// Save the start touch in or3 world, or3's position and its inverse matrix. Later moves
		// measure against this fixed state, so the drag does not drift.
		oldor3tou.set(sx,sy,0);
		or3.unproject(oldor3tou.set(sx,sy,0),0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		oldor3pos.set(or3.position);
		oldor3inv.set(or3.invProjectionView);
	}
	
	
	
	public void or3move1( int sx,int sy,int ID){
		
		
		// Unproject with the saved inverse, not the live camera, so the offset is measured in the
		// frame the drag began in.
		uproold(oldor3inv,newor3tou.set(sx,sy,0),0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		
		// new = old + start - current makes the content follow the finger: a finger moving 10
		// units right moves the camera 10 units left.
		newor3pos.set(oldor3pos).add(oldor3tou).sub(newor3tou);
		
		
		// Keep the previous position so the move can be undone.
		tepor3pos.set(or3.position);
		or3.position.set(newor3pos);
		or3.update();
		
//		根据3位置设置
		
		cenor3pos.set(tattoowid / 2, tattoohei / 2, 0);
		// Map the tattoo centre to a pixel through or3, then to body coordinates through or2, so
		// gs.gr.tattooshow can judge whether that spot is acceptable.
		or3.project(cenor3pos);//计算xy所在的像素位置
		cenor3pos.y =  Gdx.graphics.getHeight() - cenor3pos.y;//坐标系不同
		or2.unproject(cenor3pos);//变换到2中，得到的是纹身中点在身体上的位置
		if(gs.gr.tattooshow(cenor3pos )){
			
		}else{
			
			// Reject the move and go back to where or3 was before this call.
			or3.position.set(tepor3pos);
			or3.update();
		}
		
		updatecover();
		
	}
	
	// 用拖动开始时保存的逆矩阵把屏幕坐标还原为世界坐标
	private void uproold(Matrix4 inv,Vector3 tmpV3,int x,int y,int w,int h){
		float invroty ;
		float mx = tmpV3.x;
		float my = tmpV3.y;
		// Same steps as Camera.unproject: flip y, map pixels to -1..1, map z from 0..1 to -1..1,
		// then apply the inverse. On a 480-high screen, a touch at y 0 gives 479*2/480-1, about
		// 0.996, near the top.
		invroty = Gdx.graphics.getHeight() - my - 1 - y;
		tmpV3.x = (mx - x) * 2f / w - 1;
		tmpV3.y = (invroty) * 2f / h - 1;
		tmpV3.z = tmpV3.z *2 - 1;
		tmpV3.prj(inv);
	}
	
	
	public void setor2sta(int sx,int sy,int ID){
		
		
		// Besides or2's drag state, or3's position is saved here as the base that upor3byor2 adds
		// to.
		oldor2tou.set(sx,sy,0);
		or2.unproject(oldor2tou.set(sx,sy,0),0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		oldor2pos.set(or2.position);
		oldor2inv.set(or2.invProjectionView);
		oldor3pos.set(or3.position);
	}
	
	
	public void or2move1( int  sx,int sy,int ID){ 
		//注意拖动不超过1/2的限制
		uproold(oldor2inv,newor2tou.set(sx,sy,0),0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		
		// Same follow-the-finger offset as for or3, but then clamped so or2's view stays on the
		// body.
		newor2pos.set(oldor2pos).add(oldor2tou).sub(newor2tou);
		
		if(newor2pos.x < or2posxmin){
			newor2pos.x = or2posxmin;
		}else if(newor2pos.x > or2posxmax){
			newor2pos.x = or2posxmax;
		}
		if(newor2pos.y < or2posymin){
			newor2pos.y = or2posymin;
		}else if(newor2pos.y > or2posymax){
			newor2pos.y = or2posymax;
		}
		
		
		or2.position.set(newor2pos);
		or2.update();
		// After or2 has moved and updated, shift or3 by the matching amount so the tattoo stays on
		// the same spot of the body.
		upor3byor2();
		
	}
	
	protected void updateor2size() {
		
		// Called just after the fit in resetor2, so or2 can zoom in up to 2x and never out past
		// the fitted view.
		or2widmin = or2.viewportWidth / 2;  //对应最小的尺寸
		or2heimin = or2.viewportHeight / 2;
		or2widmax = or2.viewportWidth;//对应2最大的尺寸
		or2heimax = or2.viewportHeight;
	}
	
	
	private void updateor2limit(){
		
		
		// Centre limits keep the viewport inside the body: a 1000-wide body with an 833-wide view
		// allows x from 416.5 to 583.5.
		or2posxmin = 0f + or2.viewportWidth / 2 ;
		or2posxmax = bodywid - or2.viewportWidth/2 ;
		or2posymin = 0 + or2.viewportHeight / 2 ;
		or2posymax = bodyhei - or2.viewportHeight /2;
	
	}
	
	private void upor3byor2(){
		
		// Both the old and new or2 centres are projected with the updated or2, flipped to top-down
		// y and unprojected through or3; their difference is the or2 move in or3 units.
		oldor3tou.set(oldor2pos);
		newor3tou.set(newor2pos);
		or2.project(oldor3tou);
		or2.project(newor3tou);
		oldor3tou.y = Gdx.graphics.getHeight() - oldor3tou.y;
		newor3tou.y = Gdx.graphics.getHeight() - newor3tou.y;
		or3.unproject(oldor3tou);
		or3.unproject(newor3tou);
		newor3tou.sub(oldor3tou);
		newor3pos.set(oldor3pos).add(newor3tou);
		or3.position.set(newor3pos);
		or3.update();
	}
	
	float or3timeor2;
	
	private void updateor3or2scl(){
		
		// Ratio kept while or2 zooms, so or3 scales in step with the body view.
		or3timeor2 = or3.viewportWidth / or2.viewportWidth;
	}
	
	protected void updateor3size(){
		// or3's width may range from half to twice its current ratio to or2. With or3 at 600 and
		// or2 at 800 the ratio is 0.75, so later widths stay within 0.375 to 1.5 times or2's
		// width.
		or3widmin =   or3.viewportWidth / 2 / or2.viewportWidth ;
		or3heimin = or3.viewportHeight / 2 / or2.viewportHeight;
		or3widmax = or3.viewportWidth * 2 / or2.viewportWidth;
		or3heimax = or3.viewportHeight *2 / or2.viewportHeight;
	}
	
	public  void fangda2(){
		
		// Zoom in by 10% steps down to the minimum; a smaller view only widens the pan range, so
		// the position needs no clamping.
		or2.viewportWidth *= 0.9f;
		or2.viewportHeight *= 0.9f;
		if(or2.viewportWidth < or2widmin){
			or2.viewportWidth = or2widmin;
			or2.viewportHeight = or2heimin;
		}
		or2.update();
		
		updateor2limit();
		
		// or3 follows with the stored ratio, so the tattoo keeps its size relative to the body.
		or3.viewportWidth = or2.viewportWidth * or3timeor2;
		or3.viewportHeight = or2.viewportHeight * or3timeor2;
		or3.update();
		
	}
	
	public void suoxiao2(){
		
		// Zoom out by 10% steps up to the fitted size. A wider view narrows the pan range, so
		// checkor2pos clamps the centre afterwards.
		or2.viewportWidth *= 1.1f;
		or2.viewportHeight *= 1.1f;
		if(or2.viewportWidth > or2widmax){
			or2.viewportWidth = or2widmax;
			or2.viewportHeight = or2heimax;
		}
		or2.update();
		
		updateor2limit();
		
		or3.viewportWidth = or2.viewportWidth * or3timeor2;
		or3.viewportHeight = or2.viewportHeight * or3timeor2;
		or3.update();
		checkor2pos();
	}
	
	/**
	 * 像素不同--》位置不同--》像素不同--》位置不同
	 * 对于同一个位置相聚偏移量，则像素变化多少
	 */
	private void checkor2pos(){
		
		// Keep the positions from before the clamp so upor3byor2 can move or3 by the same amount.
		oldor2pos.set(or2.position);
		oldor3pos.set(or3.position);
		if(or2.position.x < or2posxmin){
			or2.position.x = or2posxmin;
		}else if(or2.position.x > or2posxmax){
			or2.position.x = or2posxmax;
		}
		if(or2.position.y < or2posymin ){
			or2.position.y = or2posymin;
		}else if(or2.position.y > or2posymax  ){
			or2.position.y = or2posymax;
		}
		
		newor2pos.set(or2.position);
		
		or2.update();
		
		upor3byor2();
	}
	
	/**
	 * 03缩放有限制or3widmin~~or3widmax
	 */

	public  void fangda3(){
		
		// Work with or3's offset from the tattoo centre so the scale happens about that centre.
		tatcenvec.set(or3.position);
		tatcenvec.sub(tattoowid / 2, tattoohei / 2,//决定旋转点，也就是中心点
				0);

		// clamp to min wid(max scl3)---》max fangda!
		
		float expwid = or3.viewportWidth * 0.9f;//放大，
		// Shrinking the width by 10% enlarges the tattoo; the floor is or3widmin times or2's
		// current width.
		expwid = expwid < (or3widmin * or2.viewportWidth)  ? (or3widmin * or2.viewportWidth ) : expwid;
		
		// tscl comes from the clamped width, so the height scales by the same factor and the
		// aspect is kept.
		float tscl =  expwid / or3.viewportWidth;
		//执行scl,目的让3朝着多大多小变化
		
		or3.viewportWidth *= tscl;
		or3.viewportHeight *= tscl;

	

		//执行pos,scl,决定往哪里放大
		
		tatcenvec.scl(tscl);
		// pos' = c + (pos - c)*tscl keeps the tattoo centre on the same pixel. With pos (300,200),
		// centre (100,100) and tscl 0.9, the new pos is (280,190).
		tatcenvec.add(tattoowid / 2, tattoohei / 2,//决定旋转点，也就是中心点
				0);
		or3.position.set(tatcenvec);
		
		or3.update();
		updateor3or2scl();
		updatecover();
		
	}
	
	public void suoxiao3(){
		
		tatcenvec.set(or3.position);
		tatcenvec.sub(tattoowid / 2, tattoohei / 2,///转到中心的点用来作为变化中心，即旋转点
				0);
		float expwid = or3.viewportWidth * 1.1f;//缩小
		// Widening by 10% shrinks the tattoo, capped at or3widmax times or2's width; the position
		// update uses the same centre rule as fangda3.
		expwid = expwid  > (or3widmax * or2.viewportWidth ) ? (or3widmax * or2.viewportWidth ) : expwid;


		float tscl =  expwid / or3.viewportWidth;
		or3.viewportWidth *= tscl;
		or3.viewportHeight *= tscl;

		
		
		tatcenvec.scl(tscl);
		tatcenvec.add(tattoowid / 2, tattoohei / 2,
				0);
		or3.position.set(tatcenvec);
		
		or3.update();
		updateor3or2scl();
		updatecover();
	}
	
	public void zuozhuan3(){
		
		tatcenvec.set(or3.position);
		tatcenvec.sub(tattoowid / 2, tattoohei / 2,
				0);
		// Rotating the camera turns its up vector about its view direction; rotating the offset by
		// the same angle keeps the tattoo centre fixed on screen.
		or3.rotate(10);
		tatcenvec.rotate( or3.direction,10); 
		tatcenvec.add(tattoowid / 2, tattoohei / 2,
				0);
		or3.position.set(tatcenvec);
		
		or3.update();
		updatecover();
	}
	
	public void youzhuan3(){
		
		tatcenvec.set(or3.position);
		tatcenvec.sub(tattoowid / 2, tattoohei / 2,
				0);
		
		// Same as zuozhuan3 with the opposite angle.
		or3.rotate(-10);
		tatcenvec.rotate( or3.direction,-10); 
		tatcenvec.add(tattoowid / 2, tattoohei / 2,
				0);
		
		or3.position.set(tatcenvec);
		
		or3.update();
		updatecover();
	}
	
	/**
	 * 缩放03,顺势调整2
	 * w3 = w2* S
	 * 
	 */
	Vector3 oldp1 = new Vector3();
	/**
	 * Pinch state: the finger points at the start and now, and or3's size, position, angle and up
	 * vector at the start.
	 */
	Vector3 oldp2 = new Vector3();

	Vector3 newp1 = new Vector3();
	Vector3 newp2 = new Vector3();
	Vector3 tepv = new Vector3();
	float oldscllen;
	float oldsclor3wid;
	float oldsclor3hei;
	Vector3 oldsclor3pos = new Vector3();
	float newdgree;
	float olddgree;
	Vector3 newsclor3pos = new Vector3();
	Vector3 old3up = new Vector3();
	Vector3 new3up = new Vector3();

	public void setscl1(int sx,int sy,int ID){ 
		
		oldp1.set(sx,sy,0);
	}
	
	public void setscl2(int  sx,int sy,int ID){
	
		oldp2.set(sx,sy,0);
	}
	
	public void store3scl(){
		
		// Gesture baseline: finger distance, or3's viewport and position, and the angle of the
		// line between the fingers.
		oldscllen =tepv.set(oldp2).sub(oldp1).len() ;
		oldsclor3wid = or3.viewportWidth;
		oldsclor3hei = or3.viewportHeight;
		oldsclor3pos.set(or3.position);
		
		// atan2 gives radians, and this converts them to degrees.
		olddgree = MathUtils.atan2( oldp2.y - oldp1.y,oldp2.x - oldp1.x )* 180 / MathUtils.PI;
		old3up.set(or3.up);
	}
	
	
	public void setns1(int sx,int sy,int ID){
		newp1.set(sx,sy,0);
	}
	public void setns2(int  sx,int sy,int ID){
	
		newp2.set(sx,sy,0);
	}
	float newscllen;
	float newsclor3wid;

	public void sclor3() {
		// Every call works from the stored start, not the last frame, so steps within one gesture
		// do not compound.
		newscllen = tepv.set(newp2).sub(newp1).len();
		// Width scales by old/new distance: fingers going from 100 to 200 apart halve a 600 width
		// to 300, so the tattoo looks twice as big. A zero current distance gives infinity, which
		// the upper clamp cuts to the maximum.
		newsclor3wid = oldscllen / newscllen * oldsclor3wid;
		if (newsclor3wid  < (or3widmin * or2.viewportWidth ) ) {
			newsclor3wid = or3widmin * or2.viewportWidth ;
		}
		if (newsclor3wid > (or3widmax * or2.viewportWidth)) {
			newsclor3wid = or3widmax * or2.viewportWidth;
		}

		// Rebuild the width and height from the clamped factor so both keep their starting ratio.
		float tscl = newsclor3wid / oldsclor3wid;

		or3.viewportWidth = oldsclor3wid * tscl;
		or3.viewportHeight = oldsclor3hei * tscl;

		newdgree = MathUtils.atan2(newp2.y - newp1.y, newp2.x - newp1.x) * 180 / MathUtils.PI;
		
		// Rotate from the up vector saved at the start by the total angle change.
		new3up.set(old3up).rotate(or3.direction, -(newdgree - olddgree));//注意是updir ，不是old
		or3.up.set(new3up);
		
		// Scale and rotate the offset from the tattoo centre by the same factor and angle, so the
		// centre stays put while the tattoo turns and resizes.
		tepv.set(oldsclor3pos);
		tepv.sub(tattoowid / 2, tattoohei / 2,//决定旋转点，也就是中心点
				0);
		tepv.scl(tscl);
		tepv.rotate(or3.direction,-(newdgree - olddgree));
		tepv.add(tattoowid / 2, tattoohei / 2,//决定旋转点，也就是中心点
				0);
		or3.position.set(tepv);
		
		or3.update();
		updatecover();
		updateor3or2scl();
	}
	
	
	/**
	 * 缩放2
	 */

	float oldsclor2wid;
	float oldsclor2hei;
	float oldor3or2;
	public void store2scl(){
		
		// Same baseline for or2 zoom; the or3/or2 ratio is frozen so the tattoo scales with the
		// body.
		oldscllen =tepv.set(oldp2).sub(oldp1).len() ;
		oldsclor2wid = or2.viewportWidth;
		oldsclor2hei = or2.viewportHeight;
		oldor3or2 = or3.viewportWidth / or2.viewportWidth;
	}
	float newsclor2wid;
	float newsclor2hei;

	public void sclor2() {
		newscllen = tepv.set(newp2).sub(newp1).len();
		// Same distance rule as sclor3, clamped to or2's zoom range.
		newsclor2wid = oldscllen / newscllen * oldsclor2wid;
		if (newsclor2wid < or2widmin) {
			newsclor2wid = or2widmin;
		}
		if (newsclor2wid > or2widmax) {
			newsclor2wid = or2widmax;
		}

		float tscl = newsclor2wid / oldsclor2wid;
		or2.viewportWidth = oldsclor2wid * tscl;
		or2.viewportHeight = oldsclor2hei * tscl;
		
		or3.viewportWidth = or2.viewportWidth * oldor3or2;
		or3.viewportHeight = or2.viewportHeight * oldor3or2;
		
		updateor2limit();
		
		or2.update();
		or3.update();
		
		
		// The new viewport may push the view off the body, so the centre is clamped and or3 is
		// moved to match.
		limitpos();
	}
	
	private void limitpos(){
		
		// Same steps as checkor2pos but with its own scratch vectors, so the drag state in
		// oldor2pos and oldor3pos is left alone.
		oldor2p.set(or2.position);
		if (or2.position.x < or2posxmin) {
			or2.position.x = or2posxmin;
		} else if (or2.position.x > or2posxmax) {
			or2.position.x = or2posxmax;
		}
		if (or2.position.y < or2posymin) {
			or2.position.y = or2posymin;
		} else if (or2.position.y > or2posymax) {
			or2.position.y = or2posymax;
		}
		
		newor2p.set(or2.position);
		
		oldor3p.set(or3.position);
		or2.project(oldor2p);
		or2.project(newor2p);
		
		oldor2p.y = Gdx.graphics.getHeight() - oldor2p.y;
		newor2p.y = Gdx.graphics.getHeight() - newor2p.y;
		
		or3.unproject(oldor2p);
		or3.unproject(newor2p);
		
		// The or2 clamp, converted through screen pixels into or3 units, is added to or3's
		// position.
		newor2p.sub(oldor2p);
		newor3p.set(oldor3p).add(newor2p);
		or3.position.set(newor3p);
		
		or2.update();
		or3.update();
		
		
	}
	
	Vector3 oldor2p = new Vector3();
	Vector3 oldor3p = new Vector3();
	Vector3 newor2p = new Vector3();
	Vector3 newor3p = new Vector3();

	
	
	/**
	 * 以下无关紧要
	 */
	public float cacuor2pro(){
		
		// 0 at the widest view and 1 at the narrowest: with a 400 minimum, 800 maximum and 600
		// now, it gives 0.5.
		return 1- (or2.viewportWidth - or2widmin) / (or2widmax - or2widmin);
	}
	
	public void upor2scl(float scl0) {

		// scl0 of 1 gives the minimum width and 2 gives the maximum, because updateor2size set the
		// maximum to twice the minimum.
		or2.viewportWidth = or2widmin * scl0;
		or2.viewportHeight = or2heimin * scl0;
		
		
		or3.viewportWidth = or2.viewportWidth * or3timeor2;
		or3.viewportHeight = or2.viewportHeight * or3timeor2;
		
		updateor2limit();
		
		or2.update();
		or3.update();
		
		limitpos();
	}
	
	public  void upor2scl2() {

			// Jump to the widest view, then scale or3 and clamp the positions as the other zoom
			// paths do.
			or2.viewportWidth = or2widmax;
			or2.viewportHeight = or2heimax;
			or3.viewportWidth = or2.viewportWidth * or3timeor2;
			or3.viewportHeight = or2.viewportHeight * or3timeor2;
			
			updateor2limit();
			
			or2.update();
			or3.update();
			
			limitpos();
		}
	
	
	public float getScl() {
		// Ranges 1 to 2 over the allowed zoom; getScl2 ranges 0.5 to 1.
		return or2.viewportWidth / or2widmin;
	}

	public float getScl2() {
		return or2.viewportWidth / or2widmax;
	}
	
	public void dispose() {

	}



	float twid;
	float thei;
	float twid2;
	float thei2;

	public void setTexSize(int twid, int thei, int twid2, int thei2) {

		// twid and thei size the unit square in the first cover matrix.
		this.twid = twid;
		this.thei = thei;
		this.twid2 = twid2;
		this.thei2 = thei2;
	}

}
