/*
 * Android side of server time, a next-day reminder notification, purchases and analytics events.
 * serverTime can only grow, through setServerTime, and getServerTime returns that stored value
 * after calling Platform.getServerTime(). While testBuy is true, doBill hands the item index to
 * the activity's buyGoods. Otherwise it grants the item straight into TG's data. Flurry events are
 * logged only while haveid is true.
 */
package com.qs.tattoo.platform;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.doodlemobile.gamecenter.Platform;
import com.flurry.android.FlurryAgent;
import com.qs.tattoo.DoodleGame;
import com.qs.tattoo.NotificationSendReceiver;
import com.qs.tattoo.TG;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AndDoodle implements DoodleRelate {
	/**
	 * Stays at -1 until the first setServerTime call; later calls keep the larger value, so 500
	 * followed by 300 leaves 500.
	 */
	private long serverTime = -1;
	boolean testBuy=true;
	boolean haveid = true;
	DoodleGame activity;
	
	public AndDoodle(DoodleGame in) {
		activity = in;
	}

	
	@Override
	public long getServerTime() {
		try {
			// The call's return value is ignored; the stored serverTime is returned, which is
			// still -1 if nothing has set it.
			Platform.getServerTime();
			return serverTime;
		}catch(Exception e) {
			System.out.println("get servertime Fail");
			e.printStackTrace();
			return -1;
		}
	}
	
	@Override
	public void setServerTime(long in) {
		if(in > serverTime) 
			serverTime = in;
	}

	@Override
	public void notification() {
		// Runs the alarm setup on the UI thread with runOnUiThread.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				 setNotification(activity);
			}
		});
	}
	
	protected void setNotification(Activity activity) {
		try {
			Calendar c = Calendar.getInstance();
			// The reminder is set for this time tomorrow in the device's calendar.
			c.add(Calendar.DATE, 1);
			
			Gdx.app.error("AndroidActivity", "set Notification at " + c);
	 		
	 		Intent intent = new Intent(activity, NotificationSendReceiver.class);
	 		PendingIntent pendIntent=null;
	 		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
	 			// Request code 0, the same intent and FLAG_CANCEL_CURRENT make each call replace
	 			// the earlier PendingIntent; together with the cancel below, only one reminder
	 			// stays pending.
	 			pendIntent= PendingIntent.getBroadcast(activity, 0, intent,
	 		            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	 		} else {
	 			pendIntent= PendingIntent.getBroadcast(activity, 0, intent,
	 		            PendingIntent.FLAG_CANCEL_CURRENT);
	 		}
	 				
	 		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
	 		am.cancel(pendIntent);
	 		// RTC fires at that wall-clock time but does not wake a sleeping device.
	 		am.set(AlarmManager.RTC, c.getTimeInMillis(), pendIntent);
		
		}catch(Exception e) {
			System.out.println("Notification Fail");
			e.printStackTrace();
		}
	}
	
	@Override
	public void doBill(int what) {

		if(testBuy) {
			activity.buyGoods(what);
		}
		else {
			// Example: what=0 adds money[0] as cash and sets shopBoom to 0 without ad-free, while
			// what=3 adds money[3], turns ad-free on and sets shopBoom to 3.
			if(what>=0&&what<=5) {
				TG.getTG().dataall.datapro.addcash(TG.getTG().dataall.datatattoo.money[what]);
				if(what>0) {TG.getTG().dataall.datadoodle.setADFree();}
				TG.getTG().dataall.datapro.shopBoom=what;
			}
			else if(what==6) {
				TG.getTG().dataall.datatattoo.unlockbrush();
				TG.getTG().dataall.datadoodle.setADFree();
				// The column-5 unlocks for item 6 happen only while limitstatus is below 2, and
				// end with limitEnd.
				if(TG.getTG().dataall.datadoodle.limitstatus<2) {
					for(int i=0;i<8;i++) {
						// For each of the 8 rows, column 5 is unlocked if it is still locked (0);
						// if it is already unlocked, cost[0] is paid back as cash.
						if(TG.getTG().dataall.datatattoo.ttunlock[i][5]==0) {
							TG.getTG().dataall.datatattoo.unlock(i, 5);
						}
						else {
							TG.getTG().dataall.datapro.addcash(TG.getTG().dataall.datatattoo.cost[0]);
						}
					}
					TG.getTG().dataall.datadoodle.limitEnd();
				}
			}
			else if(what == 7) {
				TG.getTG().dataall.datatattoo.unlockbrush();
				TG.getTG().dataall.datadoodle.setADFree();
				TG.getTG().dataall.datadoodle.limitEnd();
				for(int i=0;i<8;i++) {
					if(TG.getTG().dataall.datatattoo.ttunlock[i][5]==0) {
						TG.getTG().dataall.datatattoo.unlock(i, 5);
					}
					else {
						TG.getTG().dataall.datapro.addcash(TG.getTG().dataall.datatattoo.cost[0]);
					}
				}
			}
				
		}
	}
	
	@Override
	public void flurry(String name) {
		if(haveid)FlurryAgent.logEvent(name);
	}
	
	@Override
	public void flurry(String name, Map<String, String> tap) {
		if(haveid)FlurryAgent.logEvent(name,tap);
	}
	
	@Override
	public void flurry(String name,String key,String val) {
		if(!haveid) return;
		Map<String, String> map = new HashMap<String, String>();
		map.put(key, val);
		FlurryAgent.logEvent(name,map);
	}
	
	public void CPU(){
	}

}
