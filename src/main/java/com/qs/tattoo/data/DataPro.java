/*
 * Keeps general player state under the "TGPro" store: cash, tutorial step,
 * music/sound/notification switches and once-only usage flags. Each mutator sets the field, writes
 * its key, flushes and reports an event through TG's flurry call. Sound switches are also pushed
 * to TG's sound player.
 */
package com.qs.tattoo.data;

import com.qs.tattoo.TG;

public class DataPro extends Data{

	public int
	firstin=0,firstin2=0,shopBoom = -1,
	cash,
	dailyget,dailytoday,
	tutoshow;
	public boolean music,sound,notify;

	public int playtime;

	public int morgameclick;
	//save
	public int firstsave,firstsavesuccess;
	//share
	public int firstshare,firstsharesuccess;
	//camera
	public int camera;
	public int photo;

	public DataPro() {
		super("TGPro");
		// A first run with no stored cash starts with 100.
		cash=getInteger("cash", 100);
		tutoshow=getInteger("tutoshow", 0);

		music=getBoolean("music",true);
		sound=getBoolean("sound",true);
		notify=getBoolean("notify", true);

		morgameclick=getInteger("morgameclick", 0);

		firstsave=getInteger("firstsave", 0);
		firstsavesuccess=getInteger("firstsavesuccess", 0);
		firstshare=getInteger("firstshare", 0);
		firstsharesuccess=getInteger("firstsharesuccess", 0);
		camera=getInteger("camera", 0);
		photo=getInteger("photo", 0);

	}

	/**
	 * A negative ncash lowers cash; the new total is stored as is.
	 */
	public void addcash(int ncash) {
		cash+=ncash;
		putInteger("cash", cash);
		flush();
	}

	/**
	 * The event carries the step being left, since tutoshow is reported before it is overwritten;
	 * at step 2, tutosh(3) sends guide_step2.
	 */
	public void tutosh(int step) {
		TG.getTG().pr.dr.flurry("guide", "guidestep","guide_step"+tutoshow);
		tutoshow=step;
		putInteger("tutoshow", tutoshow);
		flush();
	}

	/**
	 * The sound player is switched before the choice is saved.
	 */
	public void changemusic(boolean on) {
		music=on;
		TG.getTG().soundp.changemusic(music);
		putBoolean("music", music);
		flush();

		if (music) {
			TG.getTG().pr.dr.flurry("Setting", "music", "music_open");
		}else {
			TG.getTG().pr.dr.flurry("Setting", "music", "music_close");
		}
	}
	public void changesound(boolean on) {
		sound=on;
		TG.getTG().soundp.changesound(sound);
		putBoolean("sound", sound);
		flush();

		if (sound) {
			TG.getTG().pr.dr.flurry("Setting", "sound", "sound_open");
		}else {
			TG.getTG().pr.dr.flurry("Setting", "sound", "sound_close");
		}
	}
	public void changenotify(boolean on) {
		notify=on;
		putBoolean("notify", notify);
		flush();

		if (notify) {
			TG.getTG().pr.dr.flurry("Setting", "notification", "notifac_open");
		}else {
			TG.getTG().pr.dr.flurry("Setting", "notification", "notifac_close");
		}
	}
	/**
	 * Does nothing while the player has notifications off.
	 */
	public void notification() {
		if (!notify) {
			return;
		}
		TG.getTG().pr.dr.notification();
	}



	/**
	 * Every call logs a usage event; only the first call ever logs the first-use event, because
	 * the stored flag stays 1 afterwards. savesuccess, share, sharesuccess, camera and photo
	 * follow the same pattern with their own flags.
	 */
	public void save() {
		TG.getTG().pr.dr.flurry("Save&Share", "fuction_use_time", "save");
		if (firstsave==0) {
			TG.getTG().pr.dr.flurry("Save&Share", "funtion_use_people", "first_save");
			firstsave=1;
			putInteger("firstsave", firstsave);
			flush();
		}
	}
	public void savesuccess() {
		TG.getTG().pr.dr.flurry("Save&Share", "fuction_use_time", "save_success");
		if (firstsavesuccess==0) {
			TG.getTG().pr.dr.flurry("Save&Share", "funtion_use_people", "first_save_success");
			firstsavesuccess=1;
			putInteger("firstsavesuccess", firstsavesuccess);
			flush();
		}
	}
	public void share() {
		TG.getTG().pr.dr.flurry("Save&Share", "fuction_use_time", "share");
		if (firstshare==0) {
			TG.getTG().pr.dr.flurry("Save&Share", "funtion_use_people", "first_share");
			firstshare=1;
			putInteger("firstshare", firstshare);
			flush();
		}
	}
	public void sharesuccess() {
		TG.getTG().pr.dr.flurry("Save&Share", "fuction_use_time", "share_succes");
		if (firstsharesuccess==0) {
			TG.getTG().pr.dr.flurry("Save&Share", "funtion_use_people", "first_share_success");
			firstsharesuccess=1;
			putInteger("firstsharesuccess", firstsharesuccess);
			flush();
		}
	}

	public void camera() {
		TG.getTG().pr.dr.flurry("Camera&Photo", "fuction_use_time", "Camera_tattoo");
		if (camera==0) {
			TG.getTG().pr.dr.flurry("Camera&Photo", "funtion_use_people", "first_Camera_tattoo");
			camera=1;
			putInteger("camera", camera);
			flush();
		}
	}
	public void photo() {
		TG.getTG().pr.dr.flurry("Camera&Photo", "fuction_use_time", "Photo_tattoo");
		if (photo==0) {
			TG.getTG().pr.dr.flurry("Camera&Photo", "funtion_use_people", "first_Photo_tattoo");
			photo=1;
			putInteger("photo", photo);
			flush();
		}
	}
}
