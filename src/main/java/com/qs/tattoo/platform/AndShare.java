/*
 * Builds a JPEG send intent for a saved picture and opens the system chooser over the activity
 * given at construction.
 */
package com.qs.tattoo.platform;

import android.content.Intent;
import android.net.Uri;

import com.qs.tattoo.MainActivity;
import com.qs.tattoo.TG;

import java.io.File;

/**
 * Offers the saved picture to other apps through the share sheet.
 */
public class AndShare implements ShareRelate {
	MainActivity activity;

	/**
	 * The activity is kept and used only to start the chooser.
	 */
	public AndShare(MainActivity in) {
		activity = in;
	}

	@Override
	public void share(File file) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// MainActivity's VM policy lets a file URI pass to the other app. Above API 29 the picture
		// was saved by name into the gallery and no local file was written: its entry goes.
		intent.putExtra(Intent.EXTRA_STREAM, file.exists() ? Uri.fromFile(file) : ((AndImage) TG.getTG().pr.ir).saved);
		// createChooser makes the picker show every time, even where a default app for sending has
		// been chosen.
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}
}
