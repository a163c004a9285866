/*
 * Confirmation dialog offering to unlock a tattoo for cash, with its price read from
 * datatattoo.cost at index typeid minus 5 and written into the message. The yes button unlocks and
 * charges when cash covers the price, or stacks a ShopPanel on the same stage when it does not;
 * the close button only hides the dialog.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.utils.ShopLabel;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;

public class DialogBuyPanel extends DialogPanel
{
	public DialogBuyPanel(BaseGameScreen s, int typeid)
	{
		// The price index is offset by 5: typeid 5 reads cost[0] and typeid 7 reads cost[2], so
		// typeid must be at least 5 or the array access throws.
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
		// The comparison is strict, so exact funds are enough: price 100 with cash 100 buys and
		// leaves 0; when short, this dialog stays open beneath the shop.
		if(TG.getTG().dataall.datatattoo.cost[tid-5]>TG.getTG().dataall.datapro.cash)
    	{
    		this.getStage().addActor(new ShopPanel());
    	}
    	else
    	{
    		//扣cash
    		TG.getTG().dataall.datatattoo.unlock(scc.typeid, tid);
    		// Unlock takes the screen's typeid as first argument and this dialog's tid as second;
    		// the price is then charged by passing its negative to addcash.
    		TG.getTG().dataall.datapro.addcash(-TG.getTG().dataall.datatattoo.cost[tid-5]);
    		this.hide();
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
