/*
 * Runs a daily set of up to six secret level slots in the "TGSec" store. Slots reset when the day
 * number changes. Slots are unlocked one at a time from a pool of level types that grows with the
 * title, and the title grows with DataLevel's starall. unlocknum is the last unlocked slot and
 * compnum the last completed one, both -1 when none. A new slot unlocks only once compnum has
 * caught up, and complete starts the wait timer through setnexttime.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.IntArray;
import com.qs.tattoo.TG;

public class DataSecret  extends Data{

	public int[] sta,unlocktype,unlockword,stars;
	public int unlocknum,compnum,titlenum;
	public int nslv;
	public int day;

	public long nextunlocktime;
	public int page;

	IntArray tounlock=new IntArray();
	public DataSecret() {
		super("TGSec");

		// Whole days since the epoch in UTC, so the reset happens at UTC midnight.
		int today=(int) (System.currentTimeMillis()/1000/60/60/24);
		day=getInteger("day", 0);

		sta=new int[6];
		unlocktype=new int[6];
		unlockword=new int[6];
		stars=new int[6];
		// On the same day the saved slots are restored. On a new day every slot is cleared and
		// written back, and nextunlocktime stays 0.
		if (today==day) {
			for (int i = 0; i < 6; i++) {
				sta[i]=getInteger("SecSta-"+i, 0);
				unlocktype[i]=getInteger("UnlockType-"+i, -1);
				unlockword[i]=getInteger("UnlockWord-"+i, -1);
				stars[i]=getInteger("star-"+i, 0);
			}
			unlocknum=getInteger("Unlock",-1);
			compnum=getInteger("Comp",-1);
			nextunlocktime=getLong("NextUnlock",0);
		}else {
			day=today;
			putInteger("day", day);
			for (int i = 0; i < 6; i++) {
				sta[i]=0;
				unlocktype[i]=-1;
				unlockword[i]=-1;
				stars[i]=0;
				putInteger("SecSta-"+i, sta[i]);
				putInteger("UnlockType-"+i, unlocktype[i]);
				putInteger("UnlockWord-"+i, unlockword[i]);
				putInteger("star-"+i, stars[i]);
			}
			unlocknum=-1;
			putInteger("Unlock",unlocknum);

			compnum=-1;
			putInteger("Comp",compnum);
		}

		// Each title level below 3 adds two types, 2i and 2i+1: titlenum 2 gives {0,1,2,3}. Types
		// already given out today are then removed, so unlocknew does not repeat them.
		titlenum=getInteger("Title", 0);
		for (int i = 0; i < titlenum&&i<3; i++) {
			tounlock.add(i*2);
			tounlock.add(i*2+1);
		}
		for (int i = 0; i < 6; i++) {
			if (unlocktype[i]>=0) {
				tounlock.removeValue(unlocktype[i]);
			}
		}

		page=getInteger("page", 0);

		flush();
	}

	/**
	 * True once the slots allowed by the title are out (titlenum 1 allows slots 0 and 1) or all
	 * six are out.
	 */
	public boolean unlockall() {
		if ((titlenum*2-1)<=unlocknum) {
			return true;
		}else {
			return unlocknum>=5;
		}
	}
	/**
	 * Needs the last unlocked slot completed and fewer than six slots out; an empty pool throws.
	 * It takes a random type out of the pool and a word index from 0 to 2 inclusive.
	 */
	public void unlocknew() {
		if (compnum<unlocknum) {
			return;
		}
		if (unlocknum>=5) {
			return;
		}
		if (tounlock.size<=0) {
			throw new GdxRuntimeException("No lv to unlcok");
		}
		int pos=MathUtils.random(0, tounlock.size-1);
		int next=tounlock.get(pos);
		tounlock.removeIndex(pos);

		unlocknum=unlocknum+1;
		unlocktype[unlocknum]=next;
		unlockword[unlocknum]=MathUtils.random(0, 2);
		stars[unlocknum]=0;

		putInteger("Unlock",unlocknum);
		putInteger("UnlockType-"+unlocknum, unlocktype[unlocknum]);
		putInteger("UnlockWord-"+unlocknum, unlockword[unlocknum]);
		putInteger("star-"+unlocknum, stars[unlocknum]);

		flush();
	}

	/**
	 * Star thresholds 20, 70, 130 and 200 give titles 1 to 4, so starall 100 gives 2. Returns 0
	 * when the title is unchanged, else the new title. Type additions stop at i<3, so title 4 adds
	 * no types but unlocks the brush.
	 */
	public int updateTitle() {
		int newTitle=0;
		if (TG.getTG().dataall.datalevel.starall>=20) {
			newTitle=1;
		}
		if (TG.getTG().dataall.datalevel.starall>=70) {
			newTitle=2;
		}
		if (TG.getTG().dataall.datalevel.starall>=130) {
			newTitle=3;
		}
		if (TG.getTG().dataall.datalevel.starall>=200) {
			newTitle=4;
		}


		if (titlenum>=4) {
			TG.getTG().dataall.datatattoo.unlockbrush();
		}
		if (newTitle==titlenum) {
			return 0;
		}

		for (int i = titlenum; i < newTitle&&i<3; i++) {
			tounlock.add(i*2);
			tounlock.add(i*2+1);
		}

		if (newTitle>=4) {
			TG.getTG().dataall.datatattoo.unlockbrush();
		}
		titlenum=newTitle;
		putInteger("Title", titlenum);

		unlocknew();

		flush();

		return titlenum;
	}

	/**
	 * Stars add up across attempts and are capped at 3, so 2 then 2 gives 3. Reaching 3 marks the
	 * slot complete.
	 */
	public void complete(int star) {
		stars[nslv]+=star;
		if (stars[nslv]>=3) {
			stars[nslv]=3;
			compnum=unlocknum;
			putInteger("Comp",compnum);
			setnexttime();
		}
		putInteger("star-"+nslv, stars[nslv]);
		flush();
	}

	/**
	 * Skipped when the title allows no more slots or the current slot is not yet complete. The
	 * delay depends on unlocknum and is stored as an absolute millisecond time; complete flushes
	 * it.
	 */
	public void setnexttime() {
		if (unlocknum>=(titlenum*2-1)||compnum<unlocknum){
			return;
		}

		if (unlocknum<0) {
			//1min
			nextunlocktime=System.currentTimeMillis()+1000*60;
		}else if (unlocknum<1) {
			//2min
			nextunlocktime=System.currentTimeMillis()+1000*60*2;
		}else if (unlocknum<2) {
			//3min
			nextunlocktime=System.currentTimeMillis()+1000*60*3;
		}else {
			//5min
			nextunlocktime=System.currentTimeMillis()+1000*60*5;
		}
		putLong("NextUnlock", nextunlocktime);
	}

	/**
	 * Writes only when the page actually changes.
	 */
	public void updatepage(int pg) {
		if (page!=pg) {
			page=pg;
			putInteger("page", page);
			flush();
		}
	}
}
