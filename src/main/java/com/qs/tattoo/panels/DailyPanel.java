/*
 * Builds a daily-reward dialog inside maindia and picks one of two layouts at construction from
 * the server time reported through TG. A negative time gives a static frame with a single message
 * image; any other value gives a seven-slot reward board. Each slot is a stack of actors whose act
 * methods re-read the shared dailyday and received fields every frame to choose white, gray or
 * hidden, so a claim only has to flip received and the whole board repaints on the next act. Only
 * the slot whose index equals dailyday, while unclaimed, accepts touches; clicking it records the
 * claim and adds that slot's cash from reward.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyButtonListener;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class DailyPanel extends Panel
{
	/**
	 * The layout is fixed here for the panel's lifetime; a later change in server time does not
	 * switch between the two layouts.
	 */
	public DailyPanel()
	{
		long time = TG.getTG().pr.dr.getServerTime();
		// A negative value from getServerTime selects the reduced layout; zero and above build the
		// reward board.
		hasNet = time>=0;
		if(hasNet)
		{
			initNet(time);
		}
		else
		{
			initNoNet();
		}
	}
	
	
	/**
	 * Reduced layout: the same frame, title art, close button and divider as the board, plus one
	 * message image in place of the reward slots, so nothing here can grant cash.
	 */
	private void initNoNet()
	{
		MyNinePatchActor pNinePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		pNinePatchActor.setSize(475, 593);
		pNinePatchActor.setAnchorPosition(240,386);
		maindia.addActor(pNinePatchActor);
		
		MyTextureActor pActor = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		pActor.setAnchorPosition(77,610);
		maindia.addActor(pActor);
		
		pActor = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_wz_btP"));
		pActor.setAnchorPosition(220,604);
		maindia.addActor(pActor);
		
		MyShadowButton gbButton = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"), MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"))
		{
			public void clicked()
			{
				DailyPanel.this.hide();				
			}
		};
		gbButton.setAnchorPosition(413,619);
		maindia.addActor(gbButton);
		
		pNinePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		pNinePatchActor.setSize(384, 21);
		pNinePatchActor.setAnchorPosition(240,551);
		maindia.addActor(pNinePatchActor);
		
		
		pActor = new MyTextureActor(MyAssets.assetRegion("jiemzyP-jiem_dw_tsP"));
		pActor.setAnchorPosition(240,350);
		maindia.addActor(pActor);
	}
	
	
	
	
	/**
	 * Slot index returned by getDailyDay; every slot actor compares its own index to this value
	 * each frame (lower is past, equal is current, higher is future).
	 */
	private int dailyday;
	/**
	 * Loop counter kept as a field so each anonymous actor's initializer `int tid = id` can read
	 * it; that initializer runs as the actor is constructed, so each actor keeps the value id had
	 * at that moment, while id itself ends at 6 after every loop.
	 */
	private int id;
	/**
	 * Shared claim flag read by all slot actors in act; setting it in a click is enough to gray
	 * and disable the current slot from the next frame on.
	 */
	boolean received;
	/**
	 * Cash per slot: indices 0 to 5 belong to the grid buttons, index 6 to the wide seventh
	 * button, e.g. the fourth grid slot pays reward[3] = 140.
	 */
	public int[] reward = new int[]{80,100,120,140,160,200,400};
	boolean hasNet;
	
	
	
	
	
	
	private void initNet(long time)
	{
		// Both values are read once here; afterwards only received changes, and only through a
		// click in this panel.
		dailyday = TG.getTG().dataall.datadoodle.getDailyDay(time);
		received = TG.getTG().dataall.datadoodle.dailyReceived();		
					
		MyNinePatchActor pNinePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		pNinePatchActor.setSize(475, 593);
		pNinePatchActor.setAnchorPosition(240,386);
		maindia.addActor(pNinePatchActor);
		
		MyTextureActor pActor = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		pActor.setAnchorPosition(77,610);
		maindia.addActor(pActor);
		
		pActor = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_wz_btP"));
		pActor.setAnchorPosition(220,604);
		maindia.addActor(pActor);
		
		MyShadowButton gbButton = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"), MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"))
		{
			public void clicked()
			{
				DailyPanel.this.hide();				
			}
		};
		gbButton.setAnchorPosition(413,619);
		maindia.addActor(gbButton);
		
		pNinePatchActor = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		pNinePatchActor.setSize(384, 21);
		pNinePatchActor.setAnchorPosition(240,551);
		maindia.addActor(pNinePatchActor);
		
		// Six grid buttons in two rows of three; they are added first so the back, text and dimmer
		// actors added later draw over them.
		MyShadowButton[] buttons = new MyShadowButton[6];
		for(id=0; id<6; id++)
		{
			// Row and column from the index, e.g. id 4 gives hang 1, lie 1, placing the slot at
			// (95+145, 469-145) = (240, 324).
			final int hang = id/3;
			final int lie = id%3;
			buttons[id] = new MyShadowButton(MyAssets.assetRegion("jiemzyP-qir_an_xwxP"), MyAssets.assetRegion("jiemzyP-qir_an_xwxP"))
			{
				int tid = id;
				public void act(float t)
				{
						// Touch is disabled on every frame first and re-enabled only in the one
						// unclaimed current branch, e.g. with dailyday 2 and received false, slots
						// 0 and 1 are gray, slot 2 is white and touchable, slots 3 to 5 are white
						// but inert.
						setTouchable(Touchable.disabled);
						if(tid>dailyday)
						{
							setDefColor(Color.WHITE);
						}
						else
						{
							if(tid<dailyday)
							{
								setDefColor(Color.GRAY);
							}
							else
							{
								if(received==true)
								{
									setDefColor(Color.GRAY);
								}
								else
								{
									setDefColor(Color.WHITE);
									setTouchable(Touchable.enabled);
								}
							}
						}	
					
					super.act(t);
				}
				
				public void clicked()
				{
					// received is set before saving and paying, so the next act already grays and
					// disables this button; reward is indexed by this button's own tid.
					received = true;
					TG.getTG().dataall.datadoodle.receiveDaily();
					TG.getTG().dataall.datapro.addcash(reward[tid]);
					super.clicked();					
				}
				public void addHandler()
				{
					// Replaces the default listener so the bonus sound plays on touch down before
					// the usual button handling.
					mbl = new MyButtonListener()
					{
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
						{
							TG.getTG().soundp.playsound("bonus");
							return super.touchDown(event, x, y, pointer, button);						
						}
					};
					addListener(mbl);
				}				
			};
			buttons[id].setAnchorPosition(95+lie*145, 469-hang*145);
			maindia.addActor(buttons[id]);
		}
		
		
		// Slot backgrounds sit above the buttons, so they are made untouchable to let touches fall
		// through to the button below.
		MyTextureActor[] backs = new MyTextureActor[6];
		for(id=0; id<6; id++)
		{
			final int hang = id/3;
			final int lie = id%3;
			backs[id] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_tp_jbP"))
			{
				int tid = id;
				public void act(float t)
				{
					if(tid>dailyday)
					{
						setColor(Color.WHITE);
					}
					else
					{
						if(tid<dailyday)
						{
							setColor(Color.GRAY);
						}
						else
						{
							if(received==true)
							{
								setColor(Color.GRAY);
							}
							else
							{
								setColor(Color.WHITE);
							}
						}
					}
					super.act(t);
				}				
			};
			backs[id].setAnchorPosition(95+lie*145, 469-hang*145);
			backs[id].setTouchable(Touchable.disabled);
			maindia.addActor(backs[id]);
		}
		
		MyTextureActor[] rqTexts = new MyTextureActor[6];
		for(id=0; id<6; id++)
		{
			final int hang = id/3;
			final int lie = id%3;
			// Picks the text image for each grid slot; id 5 reaches the final else branch.
			TextureAtlas.AtlasRegion region = null;
			if(id==0)
			{
				region = MyAssets.assetRegion("jiemzyP-qir_wz_rq1P");
			}
			else
			{
				if(id==1)
				{
					region = MyAssets.assetRegion("jiemzyP-qir_wz_rq2P");
				}
				else
				{
					if(id==2)
					{
						region = MyAssets.assetRegion("jiemzyP-qir_wz_rq3P");
					}
					else
					{
						if(id==3)
						{
							region = MyAssets.assetRegion("jiemzyP-qir_wz_rq4P");
						}
						else
						{
							if(id==4)
							{
								region = MyAssets.assetRegion("jiemzyP-qir_wz_rq5P");
							}
							else
							{
								region = MyAssets.assetRegion("jiemzyP-qir_wz_rq6P");
							}
						}
					}
				}
			}
			rqTexts[id] = new MyTextureActor(region)
			{
				int tid = id;
				public void act(float t)
				{
					if(tid>dailyday)
					{
						setColor(Color.WHITE);
					}
					else
					{
						if(tid<dailyday)
						{
							setColor(Color.GRAY);
						}
						else
						{
							if(received==true)
							{
								setColor(Color.GRAY);
							}
							else
							{
								setColor(Color.WHITE);
							}
						}
					}
					super.act(t);
				}
			};
			// Shifted 20 right and 40 up from the slot centre, e.g. slot 0 at (115, 509).
			rqTexts[id].setAnchorPosition(95+lie*145+20,  469-hang*145+40);
			rqTexts[id].setTouchable(Touchable.disabled);
			maindia.addActor(rqTexts[id]);
		}
		
		MyTextureActor[] szTexts = new MyTextureActor[6];		
		for(id=0; id<6; id++)
		{
			final int hang = id/3;
			final int lie = id%3;
			TextureAtlas.AtlasRegion region = null;
			if(id==0)
			{
				region = MyAssets.assetRegion("jiemzyP-qir_wz_sz1P");
			}
			else
			{
				if(id==1)
				{
					region = MyAssets.assetRegion("jiemzyP-qir_wz_sz2P");
				}
				else
				{
					if(id==2)
					{
						region = MyAssets.assetRegion("jiemzyP-qir_wz_sz3P");
					}
					else
					{
						if(id==3)
						{
							region = MyAssets.assetRegion("jiemzyP-qir_wz_sz4P");
						}
						else
						{
							if(id==4)
							{
								region = MyAssets.assetRegion("jiemzyP-qir_wz_sz5P");
							}
							else
							{
								region = MyAssets.assetRegion("jiemzyP-qir_wz_sz6P");
							}
						}
					}
				}
			}
			szTexts[id] = new MyTextureActor(region)
			{
				int tid = id;
				public void act(float t)
				{
					if(tid>dailyday)
					{
						setColor(Color.WHITE);
					}
					else
					{
						if(tid<dailyday)
						{
							setColor(Color.GRAY);
						}
						else
						{
							if(received==true)
							{
								setColor(Color.GRAY);
							}
							else
							{
								setColor(Color.WHITE);
							}
						}
					}
					super.act(t);
				}
			};
			// Placed 40 below the slot centre at the same x, e.g. slot 0 at (95, 429).
			szTexts[id].setAnchorPosition(95+lie*145,  469-hang*145-40);
			szTexts[id].setTouchable(Touchable.disabled);
			maindia.addActor(szTexts[id]);
		}
		
		
		// Overlay shown exactly when the slot is gray (past slots, or the current slot once
		// claimed) and hidden otherwise.
		MyTextureActor[] dimmers = new MyTextureActor[6];		
		for(id=0; id<6; id++)
		{
			final int hang = id/3;
			final int lie = id%3;
			dimmers[id] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_tp_dgP"))
			{
				int tid = id;
				public void act(float t)
				{
					if(tid>dailyday)
					{
						setVisible(false);
					}
					else
					{
						if(tid<dailyday)
						{
							setVisible(true);
						}
						else
						{
							if(received==true)
							{
								setVisible(true);
							}
							else
							{
								setVisible(false);
							}
						}
					}
					super.act(t);
				}
			};
			dimmers[id].setAnchorPosition(95+lie*145,  469-hang*145);
			dimmers[id].setTouchable(Touchable.disabled);
			maindia.addActor(dimmers[id]);
		}
		
		
		
		//7号
		MyShadowButton b7 = new MyShadowButton(MyAssets.assetRegion("jiemzyP-qir_an_dwxP"), MyAssets.assetRegion("jiemzyP-qir_an_dwxP"))
		{
			// Same colour and touch rule as the grid buttons with the slot index fixed at 6, so
			// this wide button is claimable only when dailyday is exactly 6 and received is false.
			public void act(float t)
			{
				setTouchable(Touchable.disabled);
				if(6>dailyday)
				{
					setDefColor(Color.WHITE);
				}
				else
				{
					if(6<dailyday)
					{
						setDefColor(Color.GRAY);
					}
					else
					{
						if(received==true)
						{
							setDefColor(Color.GRAY);
						}
						else
						{
							setDefColor(Color.WHITE);
							setTouchable(Touchable.enabled);
						}
					}
				}				
				super.act(t);
			}
			
			// Pays reward[6], the largest amount in the table.
			public void clicked()
			{
				received = true;
				TG.getTG().dataall.datadoodle.receiveDaily();
				TG.getTG().dataall.datapro.addcash(reward[6]);
				super.clicked();				
			}
			public void addHandler()
			{
				mbl = new MyButtonListener()
				{
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
					{
						TG.getTG().soundp.playsound("bonus");
						return super.touchDown(event, x, y, pointer, button);						
					}
				};
				addListener(mbl);
			}
		};
		b7.setAnchorPosition(240,179);
		maindia.addActor(b7);
		
		MyTextureActor t7 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_tp_szP"))
		{
			public void act(float t)
			{
				if(6>dailyday)
				{
					setColor(Color.WHITE);
				}
				else
				{
					if(6<dailyday)
					{
						setColor(Color.GRAY);
					}
					else
					{
						if(received==true)
						{
							setColor(Color.GRAY);
						}
						else
						{
							setColor(Color.WHITE);
						}
					}
				}	
				super.act(t);
			}
		};
		// Left part of the seventh slot, at x 140, while the button itself is centred at 240.
		t7.setAnchorPosition(140,179);
		t7.setTouchable(Touchable.disabled);
		maindia.addActor(t7);
		
		
		MyTextureActor t77 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_wz_rq7P"))
		{
			public void act(float t)
			{
				if(6>dailyday)
				{
					setColor(Color.WHITE);
				}
				else
				{
					if(6<dailyday)
					{
						setColor(Color.GRAY);
					}
					else
					{
						if(received==true)
						{
							setColor(Color.GRAY);
						}
						else
						{
							setColor(Color.WHITE);
						}
					}
				}
				super.act(t);
			}
		};
		t77.setAnchorPosition(405,219);
		t77.setTouchable(Touchable.disabled);
		maindia.addActor(t77);
		
		
				
		// Reassigns t77 to a plain actor with no act override, so this image keeps its colour
		// regardless of dailyday or received.
		t77 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_wz_chdP"));
		t77.setAnchorPosition(240,174);
		t77.setTouchable(Touchable.disabled);
		maindia.addActor(t77);
		
		
		
		t77 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_wz_szP"))
		{
			public void act(float t)
			{
				if(6>dailyday)
				{
					setColor(Color.WHITE);
				}
				else
				{
					if(6<dailyday)
					{
						setColor(Color.GRAY);
					}
					else
					{
						if(received==true)
						{
							setColor(Color.GRAY);
						}
						else
						{
							setColor(Color.WHITE);
						}
					}
				}
				super.act(t);
			}
		};
		t77.setAnchorPosition(320,179);
		t77.setTouchable(Touchable.disabled);
		maindia.addActor(t77);
		

		 // Overlay for the seventh slot, following the same shown-when-gray rule as the grid
		 // dimmers with index 6.
		 t77 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_tp_dgP"))
		{
			public void act(float t)
			{
				if(6>dailyday)
				{
					setVisible(false);
				}
				else
				{
					if(6<dailyday)
					{
						setVisible(true);
					}
					else
					{
						if(received==true)
						{
							setVisible(true);
						}
						else
						{
							setVisible(false);
						}
					}
				}
				super.act(t);
			}
		};
		t77.setAnchorPosition(240,179);
		t77.setTouchable(Touchable.disabled);
		maindia.addActor(t77);
		

		MyNinePatchActor fb = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-qir_tp_xzk9P"));
		// Any dailyday outside 0 to 5 (including negative values) puts a wide frame around the
		// seventh slot; otherwise a cell-sized frame goes on that grid slot, e.g. dailyday 4 gives
		// (95+1*145, 469-1*145) = (240, 324).
		if((dailyday<0)||(dailyday>=6))
		{
			fb.setSize(442, 135);
			fb.setAnchorPosition(240,179);
		}
		else
		{
			fb.setSize(137, 135);
			fb.setAnchorPosition(95+(dailyday%3)*145,                  469-(dailyday/3)*145);
		}
		fb.setTouchable(Touchable.disabled);
		maindia.addActor(fb);
	}
}
