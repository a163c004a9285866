/*
 * Shows a star total as a tiered progress bar: a 192x43 frame, a fill bar whose nine-patch and
 * width depend on the tier, a looping glow animation at the fill bar's right end, and a tier title
 * image centered on top. The constructor lays out these actors once for a fixed total. After
 * setnstar records a start and a target, act recomputes the tier, fill, glow and title every frame
 * while the displayed count moves linearly from the old total to the new one over one second. The
 * tier thresholds and fill formula appear in both the constructor and act, so they must be changed
 * together.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;

public class TitleProgress extends Group {
	private MyNinePatchActor jdt;
	private MyAnimationActor lighta;
	private MyTextureActor ttname;
	/**
	 * Latest target total; setnstar replaces it at once, while the bar is still animating toward
	 * it.
	 */
	int starall=0;
	int nestar;
	/**
	 * Star count currently displayed, kept as a float so the bar can move smoothly between whole
	 * stars.
	 */
	float nostar;
	/**
	 * Seconds elapsed in the current animation, clamped to 0..1 and used directly as the
	 * interpolation fraction.
	 */
	float stm;
	/**
	 * True while an animation started by setnstar is running; act only updates the children's
	 * looks while this is set.
	 */
	boolean up=false;
	/**
	 * Signed change from oldstar to the target; it is negative when the total drops, which makes
	 * the bar shrink.
	 */
	int added;
	int oldstar;
	public TitleProgress()
	{
		this(TG.getTG().dataall.datalevel.starall);
	}
	public TitleProgress(int stall)
	{
		starall=stall;
		setSize(192,43);
		MyNinePatchActor jdtu=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlc9P"));
		jdtu.setSize(192,43);
		jdtu.setAnchorPosition(96, 21);
		addActor(jdtu);
		int starlevel=0;
		float has=0;
		// Tier bands are [0,20), [20,70), [70,130), [130,200) and 200 or more; has is the fraction
		// through the current band, e.g. 45 stars gives level 1 and has (45-20)/50 = 0.5.
		if(starall < 20){
			has=(starall-0f)/20f;
			starlevel=0;
		}else if(starall < 70){
			has=(starall-20f)/50f;
			starlevel=1;
		}else if(starall < 130){
			has=(starall-70f)/60f;
			starlevel=2;
		}else if(starall < 200){
			has=(starall-130f)/70f;
			starlevel=3;
		}else if(starall >= 200){
			has=1;
			starlevel=4;
		}
		if(starlevel==0)
		{
			jdt=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt19P"));
		}else if(starlevel==1){
			jdt=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt29P"));
		}else if(starlevel==2){
			jdt=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt39P"));
		}else if(starlevel==3){
			jdt=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt49P"));
		}else{
			jdt=new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt59P"));
		}
		jdt.setTouchable(Touchable.disabled);
		// The fill grows from 32 at the start of a band to 182 at its end, so has 0.5 gives 32+75
		// = 107; entering a new band drops the width back to 32 with that tier's image.
		jdt.setWidth(32+has*150);
		jdt.setPosition(5, 6);
		addActor(jdt);
		TextureAtlas.AtlasRegion jd[]={
				MyAssets.assetRegion("texzyP-xuanr_tx_jd1P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd2P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd3P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd4P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd5P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd6P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd7P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd8P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd9P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd10P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd11P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd12P"),
				MyAssets.assetRegion("texzyP-xuanr_tx_jd13P")
				};
		Animation tsa = new Animation(1/30f,jd);
		tsa.setPlayMode(Animation.PlayMode.LOOP);
		lighta = new MyAnimationActor(tsa);
		// Lines up the glow's right edge with the fill's right edge so that it marks the current
		// fill point.
		lighta.setPosition(jdt.getX()+jdt.getWidth()-lighta.getWidth(),3);
		lighta.setScale(1);lighta.setVisible(true);
		lighta.setTouchable(Touchable.disabled);
		addActor(lighta);
		// At the top tier the bar is full, so the glow is hidden.
		if(starlevel==4)
			lighta.setVisible(false);
		if(starlevel==0)
		{
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
			// Tier 0 reuses tier 1's title image at 60% opacity.
			ttname.setColor(1,1,1,0.6f);
		}else if(starlevel==1){
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
		}else if(starlevel==2){
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch2P"));
		}else if(starlevel==3){
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch3P"));
		}else{
			ttname=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch4P"));
		}
		ttname.setTouchable(Touchable.disabled);
		ttname.setAnchorPosition(192/2,43/2);
		addActor(ttname);
	}
	/**
	 * Starts a one-second animation from starall to stall, which becomes the new starall.
	 */
	public void setnstar(int stall)
	{
		up=true;
		stm=0;
		// Takes the current total as the animation's start so that act can interpolate from it.
		oldstar=starall;
		nestar=stall;
		nostar=starall;
		added=stall-oldstar;
		starall=stall;
	}
	@Override
	public void act(float delta) {
		if(up)
		{
			stm+=delta;
			// The clamp stops the last frame from overshooting; a large delta simply lands on the
			// target.
			stm=MathUtils.clamp(stm, 0, 1);
			// E.g. going from 10 to 30 stars, after 0.5 s nostar is 10+20*0.5 = 20, which crosses
			// into tier 1 with an empty fill.
			nostar=oldstar+added*stm;
			int starlevel=0;
			float has=0;
			if(nostar < 20){
				has=(nostar-0)/20;
				starlevel=0;
			}else if(nostar < 70){
				has=(nostar-20)/50;
				starlevel=1;
			}else if(nostar < 130){
				has=(nostar-70)/60;
				starlevel=2;
			}else if(nostar < 200){
				has=(nostar-130)/70;
				starlevel=3;
			}else if(nostar >= 200){
				has=1;
				starlevel=4;
			}
			if(starlevel==0)
			{
				jdt.setTextureRegion(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt19P"));
			}else if(starlevel==1){
				jdt.setTextureRegion(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt29P"));
			}else if(starlevel==2){
				jdt.setTextureRegion(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt39P"));
			}else if(starlevel==3){
				jdt.setTextureRegion(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt49P"));
			}else{
				jdt.setTextureRegion(MyAssets.assetNinePath("jiemzyP-xuang_tp_nlt59P"));
			}
			jdt.setTouchable(Touchable.disabled);
			jdt.setWidth(32+has*150);
			System.out.println(jdt.getWidth());
			jdt.setPosition(5, 6);
			// Below the top tier the glow is realigned to the new fill end and shown, so it
			// reappears if the count falls back below 200.
			if(starlevel!=4)
			{
				lighta.setPosition(jdt.getX()+jdt.getWidth()-lighta.getWidth(),3);
				lighta.setScale(1);lighta.setVisible(true);
				lighta.setTouchable(Touchable.disabled);
			}else{
				lighta.setVisible(false);
			}
			// only the lowest level is dimmed
			ttname.setColor(1,1,1,1);
			if(starlevel==0)
			{
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
				ttname.setColor(1,1,1,0.6f);
			}else if(starlevel==1){
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
			}else if(starlevel==2){
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch2P"));
			}else if(starlevel==3){
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch3P"));
			}else{
				ttname.setTextureRegion(MyAssets.assetRegion("jiemzyP-xuang_wz_ch4P"));
			}
			ttname.setTouchable(Touchable.disabled);
			ttname.setAnchorPosition(192/2,43/2);
			// The last frame runs with stm at exactly 1, so the bar rests on the target value
			// before the animation stops.
			if(stm>=1)
				up=false;
		}
		// Child actors and their actions update every frame, whether or not an animation is
		// running.
		super.act(delta);
	}
}
