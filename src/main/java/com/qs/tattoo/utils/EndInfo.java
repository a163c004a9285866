/*
 * Builds the end-of-level result screen as one scene2d group: the constructor grades the attempt
 * from the tattoo match, color use and percentage, stores the star count, and sets up every timed
 * animation, label and button. The grade then drives the star row, glow rays and burst effects
 * (initAdd, initLight, initBoom, initStars), the result text and image, and a delayed cash reward
 * with flying coins. The stime field, advanced in act, is the clock that the two progress bars and
 * their percent labels read each frame. Buttons fade a black cover over the stage and then switch
 * screens. A title panel, a tutorial dialog or a full-screen call may follow.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.RatePanel;
import com.qs.tattoo.panels.TitleGetPanel;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.PassScreen;
import com.qs.tattoo.tuto.TutoDialog3;
import com.qs.utils.MyActions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;
import com.qs.utils2.MyGravityInterpolation;

public class EndInfo extends Group {
	/**
	 * Loop counter for initBoom, kept as a field so each anonymous sound Action can copy the
	 * current value into its own tid when it is created.
	 */
	int id=0;
	/**
	 * Seconds before the first star appears; initLight, initBoom and initStars all time their
	 * effects from it.
	 */
	float starwait=0.8f;
	/**
	 * Stagger between stars: star i starts at starwait+eachwait*i, e.g. star 3 at 0.8+0.375 =
	 * 1.175 s.
	 */
	float eachwait=1f/8;
	/**
	 * Seconds since this group began acting; the bar fills and percent labels derive their values
	 * from it.
	 */
	float stime=0;
	/**
	 * Five coin sprites, created hidden and shown only when the delayed reward action pays more
	 * than zero.
	 */
	MyTextureActor[] money=new MyTextureActor[5];
	String clrs;
	int perct;
	/**
	 * Use counts indexed by color id; a color counts as used when its entry is above zero.
	 */
	int[] clrus;
	/**
	 * Target percent for the second bar, set in the constructor and read every frame by that bar
	 * and its label.
	 */
	private int ysnum;
	private MyFontLabel moneyadd;
	public EndInfo(String clrs,int perct) {
		this.clrs = clrs;
		this.perct = perct;
		
		// Levels below 56 are regular levels; 56 and above are recorded and rewarded through the
		// secret-level data.
		int nlv=TG.getTG().dataall.datalevel.nlv;
		clrus=TG.getTG().dataall.datalevel.drawcolor;
		int color1=TG.getTG().dataall.datalevel.color1[nlv];
		int color2=TG.getTG().dataall.datalevel.color2[nlv];
		int color3=TG.getTG().dataall.datalevel.color3[nlv];
		int color4=TG.getTG().dataall.datalevel.color4[nlv];
		int color5=TG.getTG().dataall.datalevel.color5[nlv];
		int color6=TG.getTG().dataall.datalevel.color6[nlv];
		int target=TG.getTG().dataall.datalevel.target[nlv];
		int tattuse=TG.getTG().dataall.datalevel.tattuse;
		
		// Page index of eight levels each, e.g. nlv 19 gives page 2, which adds 10 cash to a 4- or
		// 5-star reward.
		int pagen=nlv/8;
		// color1 and color2 are always required; a negative color3..color6 marks an unused slot,
		// and the short-circuit test keeps it from being used as an index.
		boolean allcolorused=(
				(clrus[color1]>0)&&
				(clrus[color2]>0)&&
				(color3<0 || clrus[color3]>0)&&
				(color4<0 || clrus[color4]>0)&&
				(color5<0 || clrus[color5]>0)&&
				(color6<0 || clrus[color6]>0)
				);
		boolean canreachdraw=(tattuse==target);
		// result grade: 0 wrong tattoo, 1 colors missing, 2-5 by percentage
		int tstar=0;
		if(canreachdraw){
			if(allcolorused){
				tstar=2;
				if(perct>=50) tstar++;
				if(perct>=70) tstar++;
				if(perct>=90) tstar++;
			}else{
				tstar=1;
			}
		}
		// Percentage-only floor capped at 2, so a wrong tattoo still earns stars: tstar 0 with
		// perct 72 gives nfstar 2, so nstar is 2.
		int nfstar=0;
		if(perct>=50) nfstar++;
		if(perct>=70) nfstar++;
		
		int nstar=Math.max(nfstar, tstar);
		
		
		// Read before complete() runs so the title progress widget can start from the old total
		// and then move to the updated one.
		int starbeforce=TG.getTG().dataall.datalevel.starall;
		
		if(nlv<56) TG.getTG().dataall.datalevel.complete(nstar);
		else TG.getTG().dataall.datasecret.complete(nstar);
		// nunlock is used at the end of the constructor to choose between the title panel and the
		// other follow-ups.
		int snlv=TG.getTG().dataall.datasecret.nslv;
		int nunlock=TG.getTG().dataall.datasecret.updateTitle();
		// Runs once after 1.5 s. The coin sprites and moneyadd are created later in the
		// constructor but exist by then. Regular levels pay by star count, e.g. 5 stars on page 2
		// pays 25+10 = 35. Secret levels pay only when that level holds at least 3 stars: 100, 150
		// or 200 for unlock types 0-1, 2-3 or 4-5. Any other type pays 0.
		addAction(Actions.sequence(Actions.delay(1.5f, new Action() {
			@Override
			public boolean act(float delta) {
				int gt=0;
				if(nlv<56){
					switch(nstar){
					case 0: gt=0;break;
					case 1: gt=5;break;
					case 2: gt=10;break;
					case 3: gt=15;break;
					case 4: gt=20+pagen*5;break;
					case 5: gt=25+pagen*5;break;
					}
				}else{
					if(TG.getTG().dataall.datasecret.stars[snlv]>=3){
						switch(TG.getTG().dataall.datasecret.unlocktype[snlv]){
						case 0:
						case 1:gt=100;break;
						case 2:
						case 3:gt=150;break;
						case 4:
						case 5:gt=200;break;
						}
					}
				}
				TG.getTG().dataall.datapro.addcash(gt);
				
				// addcash runs even when gt is 0; coins and the "+N" label appear only for a
				// positive reward.
				if(gt>0){
					for(int i=0;i<5;i++){
						// Random durations per coin, so the five coins arc apart and land at the
						// cash counter (40,765) at different moments.
						float t=MathUtils.random(0.7f, 0.8f);
						float t2=MathUtils.random(0.2f, 0.3f);
						money[i].setVisible(true);
						money[i].addAction(Actions.sequence(
								Actions.parallel(
										Actions.moveBy(MathUtils.random(-80, 80), 0, t),
										Actions.moveBy(0, MathUtils.random(40, 80), t, new MyGravityInterpolation(0.65f)),
										Actions.rotateTo(MathUtils.random(-90, 90), t)),
								MyActions.anchorTo(40, 765, t2),
								Actions.visible(false)
										));
					}
					moneyadd.setStr("+"+gt);
					// The fade timings 0.2+0.6+0.2 add up to the 1 s move, so the label is
					// invisible again when it reaches the counter.
					moneyadd.addAction(Actions.parallel(
							Actions.moveTo(120, 765, 1),
							Actions.sequence(
									Actions.alpha(1,0.2f,Interpolation.sineOut),
									Actions.delay(0.6f),
									Actions.alpha(0,0.2f,Interpolation.sineIn))
							));
				}
				return true;
			}
		})));


		// Added first so the 70% black dimmer lies beneath everything else in this group.
		MyNinePatchActor ninePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		ninePatchActor.setSize(480,800);
		ninePatchActor.setColor(0,0,0,0);
		ninePatchActor.addAction(Actions.alpha(0.7f,0.3f));
		addActor(ninePatchActor);
		
		// Called before initStars so the additive glow and bursts are drawn behind the stars.
		initAdd(nstar);
		
		initStars(nstar);
		
		ShopLabel cash=new ShopLabel(true,0);
		cash.setPosition(120,765);
		cash.setColor(1,1,1,0);
		cash.addAction(Actions.alpha(1, 0.3f));
		addActor(cash);
		
		// Shows the pre-completion total first; 1.0 s in (0.3 fade plus 0.7 delay) it is handed
		// the new starall.
		final TitleProgress ttpr=new TitleProgress(starbeforce);
		ttpr.setPosition(280, 745);
		ttpr.setColor(1,1,1,0);
		ttpr.addAction(Actions.sequence(
				Actions.alpha(1, 0.3f),
				Actions.delay(0.7f),
				new Action() {
					@Override
					public boolean act(float delta) {
						ttpr.setnstar(TG.getTG().dataall.datalevel.starall);
						return true;
					}
				}
				));
		addActor(ttpr);
		
		// Message index follows the grade: 0 for a wrong tattoo, 1 for missing colors, 2-5 by the
		// 50/70/90 percentage bands.
		String str=null;
		if(tstar<=0) str= TG.getTG().dataall.datalevel.endwords[0];
		else if(tstar<=1) str=TG.getTG().dataall.datalevel.endwords[1];
		else if(perct<50) str=TG.getTG().dataall.datalevel.endwords[2];
		else if(perct<70) str=TG.getTG().dataall.datalevel.endwords[3];
		else if(perct<90) str=TG.getTG().dataall.datalevel.endwords[4];
		else str=TG.getTG().dataall.datalevel.endwords[5];
		// Entries encode commas as \1 and newlines as \2. Each entry must contain a '#' because
		// strs[1], the part after it, is the text shown.
		str=str.replace("\\1", ",");
		String[] strs=str.split("#");
		strs[1]=strs[1].replace("\\2", "\n");
		System.out.println(strs[0]);
		System.out.println(strs[1]);
		
		TextureRegion tr;
		// One result image per tstar value 0 to 5.
		if(tstar==0) tr=MyAssets.assetRegion("jieszyP-jies_wz_gt1P");
		else if(tstar==1) tr=MyAssets.assetRegion("jieszyP-jies_wz_gt2P");
		else if(tstar==2) tr=MyAssets.assetRegion("jieszyP-jies_wz_gt3P");
		else if(tstar==3) tr=MyAssets.assetRegion("jieszyP-jies_wz_gt4P");
		else if(tstar==4) tr=MyAssets.assetRegion("jieszyP-jies_wz_gt5P");
		else tr=MyAssets.assetRegion("jieszyP-jies_wz_gt6P");
		final MyTextureActor gtwz=new MyTextureActor(tr);
		gtwz.setAnchorPosition(240, 495);
		gtwz.setAnchorPosition(-120,495);
		// The image ends up anchored at x -120, outside the screen. It switches to a right-middle
		// anchor and then slides 360 right to x 240 with a squash-and-stretch bounce.
		gtwz.addAction(Actions.sequence(
			new Action() {
				@Override
				public boolean act(float delta) {
					gtwz.setAnchor(1, 0.5f);
					return true;
				}
			},
			Actions.parallel(
					Actions.moveBy(360, 0, 1f/3, Interpolation.sineOut),
					Actions.sequence(
							Actions.scaleTo(1.2f, 0.8f, 0.2f), 
							Actions.scaleTo(0.8f, 1.2f, 1f/7.5f,Interpolation.sineOut))),
			Actions.scaleTo(1.1f, 0.9f, 0.2f), Actions.scaleTo(1, 1, 1f/7.5f)
				));
		addActor(gtwz);
		
		MyFontLabel f=new MyFontLabel(strs[1],MyAssets.zhengcfont());
		f.setPosition(240,415);
		f.setScale(0.95f);
		f.setColor(1,1,1,0);
		f.addAction(Actions.sequence(Actions.delay(0.3f),Actions.alpha(1,0.2f)));
		addActor(f);
		
		// Second bar target. With colors missing: 50 at 90%+, 25 at 50%+, else 0. With all colors:
		// 100/75/50/25, e.g. perct 80 gives 75.
		if(allcolorused==false)
		{
			if(perct>=90) ysnum=50;
			else if(perct>=50) ysnum=25;
			else ysnum=0;
		}else{
			if(perct>=90) ysnum=100;
			else if(perct>=70) ysnum=75;
			else if(perct>=50) ysnum=50;
			else ysnum=25;
		}
		int ttnum=0;
		// The first bar is all or nothing: 100 when the used tattoo matches the target, otherwise
		// 0.
		if(tattuse==target) ttnum=100;
		
		MyTextureActor a1=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_ttP"));
		a1.setAnchorPosition(120,340);
		a1.setScale(0,0);
		a1.addAction(Actions.sequence(Actions.delay(0.3f),Actions.scaleTo(1,1,0.4f)));
		addActor(a1);
		
		a1=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_wz_ysP"));
		a1.setAnchorPosition(360,340);
		a1.setScale(0,0);
		a1.addAction(Actions.sequence(Actions.delay(0.3f),Actions.scaleTo(1,1,0.4f)));
		addActor(a1);
		
		TextureRegion tttr=MyAssets.assetRegion("jieszyP-jies_tp_wsjdP");
		a1=new MyTextureActor(tttr);
		a1.setAnchorPosition(120,280);
		// The full bar drawn at half brightness serves as the empty track behind the cropped fill.
		a1.setColor(0.5f, 0.5f, 0.5f, 1);
		a1.setScale(0);
		a1.addAction(Actions.sequence(
				Actions.delay(1f/3), 
				Actions.scaleTo(1.1f, 0.9f, 0.8f/3, Interpolation.sine),
				Actions.scaleTo(1.05f, 0.95f, 0.2f, Interpolation.sine),
				Actions.scaleTo(1, 1, 0.2f, Interpolation.sine)
				));
		addActor(a1);
		MyTextureActor ttbar=a1;
		
		// Starts zero-width. fttnum is a final copy because ttnum is reassigned and so cannot be
		// captured by the anonymous class.
		final TextureRegion ttjdxq=new TextureRegion(tttr,0,0,tttr.getRegionWidth()*0/100,tttr.getRegionHeight());
		final int fttnum=ttnum;
		// progress bar fill grows with elapsed time up to the reached percentage
		a1=new MyTextureActor(ttjdxq){
			@Override
			public void act(float delta) {
				// The fill starts at 1 s and grows 1% per 10 ms until it reaches its target, e.g.
				// stime 1.45 gives 45%, and the 100% target is reached at stime 2.
				int pct=MathUtils.clamp((int)((stime-1)*100),0,fttnum);
				ttjdxq.setRegion(tttr,0,0,tttr.getRegionWidth()*pct/100,tttr.getRegionHeight());
				// Keeps the actor bounds equal to the cropped region's width.
				setSize(ttjdxq.getRegionWidth(), ttjdxq.getRegionHeight());
				super.act(delta);
			}
		};
		// Placed at the track's corner; because cropping keeps the left edge, the fill grows
		// rightward over the track.
		a1.setPosition(ttbar.getX(), ttbar.getY());
		addActor(a1);
		
		TextureRegion ystr=MyAssets.assetRegion("jieszyP-jies_tp_ysjdP");
		a1=new MyTextureActor(ystr);
		a1.setAnchorPosition(360,280);
		a1.setColor(0.5f, 0.5f, 0.5f, 1);
		a1.setScale(0);
		a1.addAction(Actions.sequence(
				Actions.delay(1f/3), 
				Actions.scaleTo(1.1f, 0.9f, 0.8f/3, Interpolation.sine),
				Actions.scaleTo(1.05f, 0.95f, 0.2f, Interpolation.sine),
				Actions.scaleTo(1, 1, 0.2f, Interpolation.sine)
				));
		addActor(a1);
		MyTextureActor ysbar=a1;
		
		final TextureRegion ysjdxq=new TextureRegion(ystr,0,0,ystr.getRegionWidth()*0/100,ystr.getRegionHeight());
		a1=new MyTextureActor(ysjdxq){
			@Override
			public void act(float delta) {
				int pct=MathUtils.clamp((int)((stime-1)*100),0,ysnum);
				ysjdxq.setRegion(ystr,0,0,ystr.getRegionWidth()*pct/100,ystr.getRegionHeight());
				setSize(ysjdxq.getRegionWidth(), ysjdxq.getRegionHeight());
				
				super.act(delta);
			}
		};
		a1.setPosition(ysbar.getX(), ysbar.getY());
		addActor(a1);
		
		MyFontLabel ydbh;
		ydbh=new MyFontLabel(ttnum+"%",MyAssets.shuzfont()){
			@Override
			public void act(float delta) {
				// Uses the same clamp as the fill so the number and bar stay in step.
				setStr(MathUtils.clamp((int)((stime-1)*100),0,fttnum)+"%");
				super.act(delta);
			}
		};
		ydbh.setPosition(120,280);
		ydbh.setScale(1.25f, 1.25f);
		ydbh.setColor(1,1,1,0);
		ydbh.addAction(
				Actions.sequence(
						Actions.delay(0.3f),
						Actions.alpha(1, 0.3f))
				);
		addActor(ydbh);
		
		ydbh=new MyFontLabel(ysnum+"%",MyAssets.shuzfont()){
			@Override
			public void act(float delta) {
				setStr(MathUtils.clamp((int)((stime-1)*100),0,ysnum)+"%");
				super.act(delta);
			}
		};
		ydbh.setPosition(360,280);
		ydbh.setScale(1.25f, 1.25f);
		ydbh.setColor(1,1,1,0);
		ydbh.addAction(
				Actions.sequence(
						Actions.delay(0.3f),
						Actions.alpha(1, 0.3f))
				);
		addActor(ydbh);
		
		
		// Button layout. A regular level puts the back button at 90, retry at 240 and next at 390.
		// A secret level below 3 stars has back at 120 and retry at 360. A secret level with 3 or
		// more stars shows only the back button, at 240.
		boolean secretlevel=false;
		boolean lockedsecret=false;
		if(nlv>=56){
			secretlevel=true;
			lockedsecret=(TG.getTG().dataall.datasecret.stars[snlv]>=3);
		}
		
		MyShadowButton btnnext=new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			@Override
			public void clicked() {
				// The cover goes on the stage, not this group, so it also covers actors added to
				// the stage. The screen switch waits the 0.3 s it takes the cover to become
				// opaque.
				final MyNinePatchActor ninePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				ninePatchActor.setSize(480,800);
				ninePatchActor.setColor(0,0,0,0);
				getStage().addActor(ninePatchActor);
				ninePatchActor.addAction(Actions.alpha(1,0.3f));
				addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
					@Override
					public boolean act(float delta) {
						// Regular levels reopen the level list at page nlv/8; secret levels pass
						// -1.
						if(nlv<56)
							TG.getTG().setScreen(new LevelScreen(nlv/8,true));
						else
							TG.getTG().setScreen(new LevelScreen(-1,true));
						return true;
					}
				}));
			}
		};
		btnnext.setAnchorPosition(90, 160);
		if(secretlevel) btnnext.setAnchorPosition(120, 160);
		if(lockedsecret) btnnext.setAnchorPosition(240, 160);
		// Starts below the screen; the 220 move brings it up to y 160.
		btnnext.setAnchorYPosition(-60);
		btnnext.addAction(Actions.sequence(
				Actions.parallel(
						Actions.moveBy(0, 220,1f/3,Interpolation.sineOut),
						Actions.sequence(
								Actions.scaleTo(1.15f, 0.85f, 0.2f), 
								Actions.scaleTo(0.90f, 1.1f, 1f/7.5f,Interpolation.sineOut))),
				Actions.scaleTo(1.05f, 0.95f, 0.2f), Actions.scaleTo(1, 1, 1f/7.5f)
		));
		addActor(btnnext);
		MyTextureActor a2=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_cdP"));
		a2.setAnchorPosition(90, 160);
		// The icon sits over the button with touch disabled so clicks pass through to the button.
		a2.setTouchable(Touchable.disabled);
		if(secretlevel) a2.setAnchorPosition(120, 160);
		if(lockedsecret) a2.setAnchorPosition(240, 160);
		a2.setAnchorYPosition(-60);
		a2.addAction(Actions.sequence(
				Actions.parallel(
						Actions.moveBy(0, 220,1f/3,Interpolation.sineOut),
						Actions.sequence(
								Actions.scaleTo(1.15f, 0.85f, 0.2f), 
								Actions.scaleTo(0.90f, 1.1f, 1f/7.5f,Interpolation.sineOut))),
				Actions.scaleTo(1.05f, 0.95f, 0.2f), Actions.scaleTo(1, 1, 1f/7.5f)
		));
		addActor(a2);
		
		MyShadowButton btnpass;
		if(lockedsecret==false){
			
			btnpass=new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
				@Override
				public void clicked() {
					final MyNinePatchActor ninePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
					ninePatchActor.setSize(480,800);
					ninePatchActor.setColor(0,0,0,0);
					getStage().addActor(ninePatchActor);
					ninePatchActor.addAction(Actions.alpha(1,0.3f));
					addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
						@Override
						public boolean act(float delta) {
							// Retry reopens PassScreen on the same level index after updateAdTime.
							TG.getTG().pr.ar.updateAdTime();
							TG.getTG().setScreen(new PassScreen(TG.getTG().dataall.datalevel.nlv));
							return true;
						}
					}));
				}
			};
			btnpass.setAnchorPosition(240, 160);
			if(secretlevel) btnpass.setAnchorPosition(360, 160);
			btnpass.setAnchorYPosition(-60);
			btnpass.addAction(Actions.sequence(
					Actions.parallel(
							Actions.moveBy(0, 220,1f/3,Interpolation.sineOut),
							Actions.sequence(
									Actions.scaleTo(1.15f, 0.85f, 0.2f), 
									Actions.scaleTo(0.90f, 1.1f, 1f/7.5f,Interpolation.sineOut))),
					Actions.scaleTo(1.05f, 0.95f, 0.2f), Actions.scaleTo(1, 1, 1f/7.5f)
			));
			addActor(btnpass);
			a2=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_zlP"));
			a2.setAnchorPosition(240, 160);
			a2.setTouchable(Touchable.disabled);
			if(secretlevel) a2.setAnchorPosition(360, 160);
			a2.setAnchorYPosition(-60);
			a2.addAction(Actions.sequence(
					Actions.parallel(
							Actions.moveBy(0, 220,1f/3,Interpolation.sineOut),
							Actions.sequence(
									Actions.scaleTo(1.15f, 0.85f, 0.2f), 
									Actions.scaleTo(0.90f, 1.1f, 1f/7.5f,Interpolation.sineOut))),
					Actions.scaleTo(1.05f, 0.95f, 0.2f), Actions.scaleTo(1, 1, 1f/7.5f)
			));
			addActor(a2);
			
			if(secretlevel){
				// Reports that level's current star count out of 3. The tip starts at y -130 and
				// rises 220 like the buttons.
				MyFontLabel tiplabel=new MyFontLabel("Collect 3 stars to\nwin the prize("+TG.getTG().dataall.datasecret.stars[snlv]+"/3)",MyAssets.shuzfont());
				tiplabel.setAnchorPosition(240, 100);
				tiplabel.setTouchable(Touchable.disabled);
				if(secretlevel) tiplabel.setAnchorPosition(360, 100);
				tiplabel.setAnchorYPosition(-130);
				tiplabel.addAction(Actions.sequence(
						Actions.parallel(
								Actions.moveBy(0, 220,1f/3,Interpolation.sineOut),
								Actions.sequence(
										Actions.scaleTo(0.86249995f, 0.63750005f, 0.2f), 
										Actions.scaleTo(0.90f, 1.1f, 1f/7.5f,Interpolation.sineOut))),
						Actions.scaleTo(0.78749996f, 0.7125f, 0.2f), Actions.scaleTo(0.75f, 0.75f, 1f/7.5f)
				));
				addActor(tiplabel);
			}
		}
		
		if(secretlevel==false){
		btnpass=new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			@Override
			public void clicked() {
				final MyNinePatchActor ninePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				ninePatchActor.setSize(480,800);
				ninePatchActor.setColor(0,0,0,0);
				getStage().addActor(ninePatchActor);
				ninePatchActor.addAction(Actions.alpha(1,0.3f));
				addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
					@Override
					public boolean act(float delta) {
						// Advances to the next regular level, wrapping 55 back to 0, and sets
						// showinfo before opening PassScreen.
						TG.getTG().dataall.datalevel.nlv++;
						TG.getTG().dataall.datalevel.nlv%=56;
						TG.getTG().pr.ar.updateAdTime();
						TG.getTG().dataall.datalevel.showinfo=true;
						TG.getTG().setScreen(new PassScreen(TG.getTG().dataall.datalevel.nlv));
						return true;
							
					}
				}));
			}
		};
		btnpass.setAnchorPosition(390, 160);
		
		btnpass.setAnchorYPosition(-60);
		btnpass.addAction(Actions.sequence(
				Actions.parallel(
						Actions.moveBy(0, 220,1f/3,Interpolation.sineOut),
						Actions.sequence(
								Actions.scaleTo(1.15f, 0.85f, 0.2f), 
								Actions.scaleTo(0.90f, 1.1f, 1f/7.5f,Interpolation.sineOut))),
				Actions.scaleTo(1.05f, 0.95f, 0.2f), Actions.scaleTo(1, 1, 1f/7.5f)
		));
		addActor(btnpass);
		a2=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_jxP"));
		a2.setAnchorPosition(395, 160);
		a2.setTouchable(Touchable.disabled);
		a2.setAnchorYPosition(-60);
		a2.addAction(Actions.sequence(
				Actions.parallel(
						Actions.moveBy(0, 220,1f/3,Interpolation.sineOut),
						Actions.sequence(
								Actions.scaleTo(1.15f, 0.85f, 0.2f), 
								Actions.scaleTo(0.90f, 1.1f, 1f/7.5f,Interpolation.sineOut))),
				Actions.scaleTo(1.05f, 0.95f, 0.2f), Actions.scaleTo(1, 1, 1f/7.5f)
		));
		addActor(a2);
	}
		
		for(int i=0;i<5;i++){
			money[i]=new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP"));
			// Coins start hidden at the screen centre, which is where the reward action launches
			// them from.
			money[i].setAnchorPosition(240,500);
			money[i].setVisible(false);
			addActor(money[i]);
		}
		
		// Placeholder text, replaced with the real amount by setStr when the reward is paid.
		moneyadd=new MyFontLabel("+100",MyAssets.shuzfont());
		moneyadd.setPosition(120,700);
		moneyadd.setColor(1,1,1,0);
		addActor(moneyadd);
		
		
		// When titles were unlocked, touch stays off for 2 s, then TitleGetPanel is added to the
		// stage and touch is restored.
		if(nunlock>0){
			setTouchable(Touchable.disabled);
			addAction(Actions.sequence(
					Actions.delay(2),
					new Action() {
						@Override
						public boolean act(float delta) {
							TitleGetPanel tgp=new TitleGetPanel(nunlock);
							getStage().addActor(tgp);
							return true;
						}
					},
					Actions.touchable(Touchable.enabled)
			));
		}else{
			// At tutorial step 3, a TutoDialog3 appears after 0.5 s and opens a RatePanel when
			// hidden. tutosh(4) moves the step on.
			if(TG.getTG().dataall.datapro.tutoshow==3){
				addAction(Actions.sequence(
						Actions.delay(0.5f),
						new Action() {
							@Override
							public boolean act(float delta) {
								
								TutoDialog3 td=new TutoDialog3(){
									@Override
									public void hide() {
										RatePanel rp=new RatePanel();
										getStage().addActor(rp);
										super.hide();
									}};
								EndInfo.this.addActor(td);
								TG.getTG().dataall.datapro.tutosh(4);
								return true;
							}
						}
				));
			}else{
				// Otherwise, touch is blocked for 2 s, then showFullScreenSmall(false) is called
				// and touch is re-enabled.
				setTouchable(Touchable.disabled);
				addAction(Actions.sequence(
						Actions.delay(2),
						new Action() {
							@Override
							public boolean act(float delta) {
								TG.getTG().pr.ar.showFullScreenSmall(false);
								return true;
							}
						},
						Actions.touchable(Touchable.enabled)
				));
			}
		}

		
	}
	@Override
	public void act(float delta) {
		// Advancing stime before super.act means the overridden bar and label act methods, run as
		// children, read this frame's time.
		stime+=delta;
		super.act(delta);
	}
	private void initAdd(int nstar) {
		// group drawn with additive blending for the glow effects
		Group dis=new Group(){
			@Override
			public void draw(Batch batch, float parentAlpha) {
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                super.draw(batch, parentAlpha);
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
		};
		addActor(dis);
		
		initLight(dis, nstar);
		initBoom(dis, nstar);
	}
	
	private void initLight(Group dis,int nstar){
		// Rays appear only at 3+ stars. Two copies spin at 160 and 200 degrees per second, stay
		// hidden until 1.3 s, then grow from 7/3 to 10/3 while fading to alpha 1 and 0.22.
		if(nstar>=3){
			final MyTextureActor l=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tx_gqbjxP"));
			l.setAnchorPosition(240,640);
			dis.addActor(l);
			MyTextureActor l2=new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tx_gqbjxP"));
			l2.setAnchorPosition(240,640);
			dis.addActor(l2);
			l.setRotation(-120);
			l.setVisible(false);
			l.setColor(1, 1, 1, 0.16f);
			l.setScale(7f/3);
			l.addAction(Actions.forever(Actions.rotateBy(120, 0.75f)));
			l2.setRotation(-80);
			l2.setVisible(false);
			l2.setColor(1, 1, 1, 0.16f);
			l2.setScale(7f/3);
			l2.addAction(Actions.forever(Actions.rotateBy(150, 0.75f)));
			l.addAction(Actions.sequence(Actions.delay(starwait),Actions.delay(0.5f), Actions.visible(true) , Actions.parallel(Actions.alpha(1, 0.125f),Actions.scaleTo(10f/3, 10f/3, 0.125f))));
			l2.addAction(Actions.sequence(Actions.delay(starwait),Actions.delay(0.5f), Actions.visible(true) , Actions.parallel(Actions.alpha(0.22f, 0.125f),Actions.scaleTo(10f/3, 10f/3, 0.125f))));
		}
	}
	
	private void initBoom(Group dis,int nstar) {
		TextureAtlas.AtlasRegion[] atlasRegions=new TextureAtlas.AtlasRegion[5];
		atlasRegions[0]=MyAssets.assetRegion("jieszyP-jies_dh_bz1P");
		atlasRegions[1]=MyAssets.assetRegion("jieszyP-jies_dh_bz2P");
		atlasRegions[2]=MyAssets.assetRegion("jieszyP-jies_dh_bz3P");
		atlasRegions[3]=MyAssets.assetRegion("jieszyP-jies_dh_bz4P");
		atlasRegions[4]=MyAssets.assetRegion("jieszyP-jies_dh_bz5P");
		
		// Five frames at 1/16 s play once, a burst of 5/16 s.
		Animation animation=new Animation(1f/16, atlasRegions);
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		MyAnimationActor[] booms=new MyAnimationActor[5];
		for(id=0;id<5;id++){
			booms[id]=new MyAnimationActor(animation);
			booms[id].setVisible(false);
			booms[id].addAction(
					Actions.sequence(
							Actions.delay(starwait+0.25f+eachwait*id),
							Actions.visible(true),
							new Action() {
								int tid=id;
								@Override
								public boolean act(float delta) {
									TG.getTG().soundp.playsound("star_"+(tid+1));
									return true;
								}
							})
					);
			// All five bursts are built and positioned, but only the first nstar are added, so
			// only those show and play their star_N sound.
			if(nstar>id) dis.addActor(booms[id]);
		}
		// game_over plays one stagger step after the last earned burst slot, e.g. 3 stars gives
		// 0.8+0.25+0.375 = 1.425 s; with 0 stars it plays at 1.05 s.
		addAction(Actions.sequence(Actions.delay(starwait+0.25f+eachwait*nstar),
				new Action() {
					@Override
					public boolean act(float delta) {
						TG.getTG().soundp.playsound("game_over");
						return true;
					}
				}));
		// The positions trace an arc whose centre burst is the largest, matching the star layout
		// below.
		booms[0].setAnchorPosition(65, 603);
		booms[1].setAnchorPosition(135, 624);
		booms[2].setAnchorPosition(240, 640);
		booms[3].setAnchorPosition(345, 624);
		booms[4].setAnchorPosition(415, 603);
		booms[0].setScale(2);
		booms[1].setScale(8f/3);
		booms[2].setScale(10f/3);
		booms[3].setScale(8f/3);
		booms[4].setScale(2);
	}
	private void initStars(int nstar){
		// ar1 holds unearned star images and ar2 earned ones. Slots 3 and 4 are flipped copies of
		// 1 and 0, so the arc is mirror-symmetric, and copying first leaves the shared atlas
		// regions unflipped.
		TextureAtlas.AtlasRegion[] ar1=new TextureAtlas.AtlasRegion[5];
		ar1[0]=MyAssets.assetRegion("jieszyP-jies_tp_xxzhxP");
		ar1[1]=MyAssets.assetRegion("jieszyP-jies_tp_xxzhzP");
		ar1[2]=MyAssets.assetRegion("jieszyP-jies_tp_xxzhdP");
		ar1[3]=new TextureAtlas.AtlasRegion(ar1[1]);ar1[3].flip(true, false);
		ar1[4]=new TextureAtlas.AtlasRegion(ar1[0]);ar1[4].flip(true, false);
		
		TextureAtlas.AtlasRegion[] ar2=new TextureAtlas.AtlasRegion[5];
		ar2[0]=MyAssets.assetRegion("jieszyP-jies_tp_xxzlxP");
		ar2[1]=MyAssets.assetRegion("jieszyP-jies_tp_xxzlzP");
		ar2[2]=MyAssets.assetRegion("jieszyP-jies_tp_xxzldP");
		ar2[3]=new TextureAtlas.AtlasRegion(ar2[1]);ar2[3].flip(true, false);
		ar2[4]=new TextureAtlas.AtlasRegion(ar2[0]);ar2[4].flip(true, false);
		
		MyTextureActor[] stars=new MyTextureActor[5];
		for(int i=0;i<5;i++){
			// The first nstar positions get the earned image.
			if(nstar>i){
				stars[i]=new MyTextureActor(ar2[i]);
			}else{
				stars[i]=new MyTextureActor(ar1[i]);
			}
			stars[i].setScale(1.5f);
			stars[i].setColor(1,1,1,0);
			// Each star starts at scale 1.5 and transparent, then shrinks to 1 while fading in and
			// gives a small bounce, staggered by eachwait.
			stars[i].addAction(Actions.sequence(
					Actions.delay(starwait),
					Actions.delay(eachwait*i),
					Actions.parallel(
							Actions.scaleTo(1, 1, 3f/16),
							Actions.alpha(1, 3f/16)),
					Actions.scaleTo(1.1f, 1.1f, 1f/16),
					Actions.scaleTo(1,1, 1f/16)));
		}
		stars[0].setAnchorPosition(65,615);
		stars[1].setAnchorPosition(135,640);
		stars[2].setAnchorPosition(240,660);
		stars[3].setAnchorPosition(345,640);
		stars[4].setAnchorPosition(415,615);
		
		
		// Outer pairs are added first and the centre star last, so each inner star is drawn over
		// its outer neighbour.
		addActor(stars[0]);
		addActor(stars[4]);
		addActor(stars[1]);
		addActor(stars[3]);
		addActor(stars[2]);
	}
}
