/*
 * Keeps the persistent per-install flags and timers in the "TGdod" preferences store: ad-free
 * status, rating and more-games clicks, the timed offer window, the CPU-report flag and the daily
 * reward streak. Each setter updates the public field, stores it and flushes at once. The daily
 * reward works in two steps: getDailyDay turns a time in seconds into a midnight-based day and
 * picks the streak index from the stored next date, and receiveDaily must follow it because it
 * reads the day and date that call leaves behind.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.qs.tattoo.TG;

import java.util.Calendar;

public class DataDoodle extends Data {

	private Calendar nextDailyDate;
	private int nextDailyVal;

	private Calendar timeServer;
	private int dailyDay;

	public int dailynum;
	public int limitstatus;
	public long limittime;
	public boolean moreclick = false;

	public boolean rateshowed = false;
	public boolean adfree;
	public boolean bad = false;
	public int cpu;
	public int dailyshow;

	public String video = "what";

	public DataDoodle() {
		super("TGdod");

		getBoolean("moreGameShowed", false);
		nextDailyDate = Calendar.getInstance();
		// A stored value of 0 means no reward has been claimed yet; getDailyDay tests for exactly
		// that.
		nextDailyDate.setTimeInMillis(getLong("nextDailyDate", 0));
		nextDailyVal = getInteger("nextDailyVal", 0);
		getInteger("playTime", 0);
		getBoolean("pushNotification", false);
		getBoolean("notificationShowed", false);

		flush();

		FileHandle daily = Gdx.files.internal("data/dailyreward.csv");
		String dailys = daily.readString();
		dailys = dailys.replace("\r\n", "\n");
		dailys = dailys.replace("\r", "\n");
		String dailyss[] = dailys.split("\n");
		// Counts reward rows, leaving out the header.
		dailynum = dailyss.length - 1;

		limitstatus = getInteger("limitstatus", 0);
		limittime = getLong("limittime", 0);

		rateshowed = getBoolean("rateshowed", false);
		moreclick = getBoolean("moreclick", false);

		adfree = getBoolean("adfree", false);
		cpu =  getInteger("cpu", 0);
		// The saved ad-free state is passed on to the platform at start-up, so TG.getTG().pr must
		// be ready before this constructor runs.
		if (adfree) TG.getTG().pr.ar.setAdFree();

		dailyshow = getInteger("dailyshow", -1);

		int pixnum = Gdx.graphics.getWidth()*Gdx.graphics.getHeight();

		// 800*192 is 153,600 pixels, so a 480 by 320 screen is flagged as low-end.
		if (pixnum <= 800*192) bad = true;
	}

	public int getDailyDay(long realtime) {

		timeServer = Calendar.getInstance();
		// The time is given in seconds, hence the * 1000; the fields below move it back to that
		// day's midnight so it can be compared with nextDailyDate.
		timeServer.setTimeInMillis(realtime*1000);

		timeServer.set(Calendar.HOUR, 0);
		timeServer.set(Calendar.HOUR_OF_DAY, 0);
		timeServer.set(Calendar.MINUTE, 0);
		timeServer.set(Calendar.SECOND, 0);
		timeServer.set(Calendar.MILLISECOND, 0);

		if (nextDailyDate.getTimeInMillis() == 0) {
			dailyDay = 0;
			nextDailyVal = 0;
		}
		else if ( timeServer.before(nextDailyDate)) {
			dailyDay = (nextDailyVal + 7 - 1) % 7;
		}
		else if ( timeServer.after(nextDailyDate)) {
			dailyDay = 0;
			nextDailyVal = 0;
		}
		else {
			dailyDay = nextDailyVal;
		}

		return dailyDay;
	}

	public void receiveDaily() {
		if (dailyDay == -1) return;

		// Relies on timeServer from getDailyDay: the next claim is due at the following midnight,
		// and the streak index wraps after seven days.
		nextDailyDate.setTimeInMillis(timeServer.getTimeInMillis());
		nextDailyDate.add(Calendar.DAY_OF_MONTH, 1);
		nextDailyVal = (dailyDay + 1) % 7;

		putLong("nextDailyDate", nextDailyDate.getTimeInMillis());
		putInteger("nextDailyVal", nextDailyVal);

		flush();
	}

	public boolean dailyReceived() {
		// True only when the day returned by getDailyDay differs from the pending index, which
		// happens only in the already-claimed case, since the other branches make the two equal.
		return dailyDay != nextDailyVal;
	}

	public void setADFree() {
		if (adfree) return;

		adfree = true;
		putBoolean("adfree", true);
		TG.getTG().pr.ar.setAdFree();
		flush();
	}

	public void limitStart() {
		limitstatus = 1;
		limittime = System.currentTimeMillis();
		// Opens a 24-hour window, 86,400,000 ms from now; status 1 marks it running and limitEnd
		// sets 2.
		limittime += 24*3600*1000;
		putInteger("limitstatus", limitstatus);
		putLong("limittime", limittime);
		flush();
	}

	public void limitEnd() {
		limitstatus = 2;
		putInteger("limitstatus", limitstatus);
		flush();
	}

	public void clickmore() {
		moreclick = true;
		putBoolean("moreclick", true);
		flush();
	}

	public void rateshow() {
		rateshowed = true;
		putBoolean("rateshowed", true);
		flush();
	}

	public void setDailyshow(int day) {
		dailyshow = day;
		putInteger("dailyshow", dailyshow);
		flush();
	}

	public boolean getbad() {
		return bad;
	}

	/**
	 * Sends the CPU details through the platform bridge and saves cpu as 1, which makes TG.create
	 * skip this report on later launches.
	 */
	public void fluCPU(String info, String name) {
		TG.getTG().pr.dr.flurry("CPU Statics", info, name);
		cpu = 1;
		putInteger("cpu", cpu);
		flush();
	}
}
