/*
 * Same unlock-for-cash dialog as DialogBuyPanel, with the price read from datatattoo.cost at
 * typeid minus 5. The difference is in the yes path: after a paid unlock it hides itself and then
 * adds a follow-up confirmation panel chosen by the class of the stage it sits on, while a player
 * short of cash gets a ShopPanel instead.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.stage.ChooseStageLevel;
import com.qs.tattoo.stage.ChooseStagePhoto;
import com.qs.tattoo.utils.ShopLabel;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;

public class DialogBuyPanel2 extends DialogPanel
{
	public DialogBuyPanel2(BaseGameScreen s, int typeid)
	{
		// typeid 5 maps to cost[0]; values below 5 give a negative index and the array access
		// throws.
		super("Spend [YELLOW]"+TG.getTG().dataall.datatattoo.cost[typeid-5]+"[] cash to unlock this tattoo?");
		scc = s;
		tid = typeid;
		
		
	}
	
	BaseGameScreen scc;
	int tid;
	protected void initback()
	{
		 MyNinePatchActor back = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		 back.setSize(475, 350);
		 back.setAnchorPosition(240,400);
		 maindia.addActor(back);
	}
	
	protected void inittitle()
	{
		ShopLabel pShopLabel = new ShopLabel(true, 1);
		pShopLabel.setPosition(240,525);
		maindia.addActor(pShopLabel);
	}
	
	
	
	

	
	protected void initwords()
	{
		MyFontLabel text = new MyFontLabel(words, MyAssets.zhengcfont());
		text.setPosition(240,460);
		text.setScale(1f);
		text.setActorAlign(Align.top);
		text.setTargetWid(400);
		maindia.addActor(text);
	}
	
	
	protected void actyes()
	{
		// Equal cash and price count as affordable; only a higher price opens the shop and leaves
		// this dialog in place.
		if(TG.getTG().dataall.datatattoo.cost[tid-5]>TG.getTG().dataall.datapro.cash)
    	{
    		this.getStage().addActor(new ShopPanel());
    	}
    	else
    	{
    		//扣cash
    		TG.getTG().dataall.datatattoo.unlock(scc.typeid, tid);
    		TG.getTG().dataall.datapro.addcash(-TG.getTG().dataall.datatattoo.cost[tid-5]);
    		this.hide();
    		// Follow-up after a purchase: ConfirmPanel1 on a ChooseStageLevel stage,
    		// DialogConfirmChoosePanelP1 on a ChooseStagePhoto stage, and no further panel on any
    		// other stage.
    		if(this.getStage() instanceof ChooseStageLevel)
			{
    			this.getStage().addActor(new ConfirmPanel1());
			}
    		else
    		{
    			if(this.getStage() instanceof ChooseStagePhoto)
    			{
    				this.getStage().addActor(new DialogConfirmChoosePanelP1());
    			}
    		}
    	}	
	}
	
	
	
	
	protected void initbuttons()
	{
		
	 	//确认按钮
		MyShadowButton buttonYes = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"), MyAssets.assetRegion("youxzyP-xuant_an_qdP"))
		{
			public void clicked()
			{
				actyes();
			}
		};
		buttonYes.setAnchorPosition(320,313);
		maindia.addActor(buttonYes);
		
		  	
	    MyShadowButton buttonNo = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"), MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"))
		{
	    	public void clicked()
	    	{
	    	  actno();	
	    	}
		};
		buttonNo.setAnchorPosition(160,313);
		maindia.addActor(buttonNo);
		
	}
	
	
	
	
	protected void actno()
	{
		this.hide();
	}
}
