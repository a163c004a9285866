package com.qs.tattoo.platform;

import android.content.Intent;
import android.net.Uri;

import com.qs.tattoo.MainActivity;

import java.io.File;

/**
 * Offers the saved picture to other apps through the share sheet.
 */
public class AndShare implements ShareRelate {
	MainActivity activity;

	public AndShare(MainActivity in) {
		activity = in;
	}

	@Override
	public void share(File file) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// MainActivity's VM policy lets a file URI pass to the other app.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}
}
