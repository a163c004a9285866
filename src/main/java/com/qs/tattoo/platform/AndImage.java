/*
 * Converts libGDX Pixmaps to Android Bitmaps and saves them as JPEG at quality 95. One saveJpg
 * inserts a new entry into the shared images collection under Pictures/tattoo/ and records its Uri
 * in saved. The other writes to a given FileHandle after checking that external storage is
 * mounted. Both turn each RGBA8888 pixel from getPixel into an ARGB int before building the
 * Bitmap.
 */
package com.qs.tattoo.platform;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.qs.tattoo.MainActivity;

import java.io.IOException;
import java.io.OutputStream;

public class AndImage implements ImageRelate {
	MainActivity activity;
	/** The gallery entry the last saveJpg(String, Pixmap) made: AndShare sends it. */
	Uri saved;
	
	public AndImage(MainActivity in) {
		activity=in;
	}

	@Override
	public boolean saveJpg(String name,Pixmap mPixmap) {

		ContentValues image = new ContentValues();
		
		image.put(Media.DESCRIPTION, "Tattoo Image");
        image.put(Media.DISPLAY_NAME, name);
        image.put(Media.MIME_TYPE, "image/jpeg");
        image.put(Media.TITLE, name);
        image.put(Media.RELATIVE_PATH, "Pictures/tattoo/");
        
        ContentResolver contentResolver = MainActivity.staticInstance.getContentResolver();
        // saved is assigned before any writing, so it holds the new Uri, or null, even if the
        // write later fails.
        Uri uri = saved = contentResolver.insert(Media.EXTERNAL_CONTENT_URI, image);
        OutputStream outputStream = null;
        try {
			int mWidth = mPixmap.getWidth();
			int mHeight = mPixmap.getHeight();
			// Needs one int per pixel; a 480x800 image takes 384,000 ints, about 1.5 MB, on top of
			// the Bitmap itself.
			int[] mPixels = new int[mWidth * mHeight];
			for (int y = 0; y < mHeight; y++) {
				for (int x = 0; x < mWidth; x++) {
					int c = mPixmap.getPixel(x, y);
					// RGBA8888 pixel to ARGB
					mPixels[y * mWidth + x] = ((c & 0xff) << 24) | ((c & 0xff000000) >>> 24 << 16) | ((c & 0x00ff0000) >>> 16 << 8) | ((c & 0x0000ff00) >>> 8);
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(mPixels, mWidth, mHeight, Bitmap.Config.ARGB_8888);
            // A null insert result or a null stream skips the write and reports failure.
            if (uri != null) {
                outputStream = contentResolver.openOutputStream(uri);
            }
            if (outputStream == null) {
                return false;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed on both the success and failure paths; close errors are only
            // printed.
            try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	@Override
	public boolean saveJpg(FileHandle fh, Pixmap mPixmap) {
		// Without mounted storage, What.NOSDCard is sent and nothing is written.
		if(!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
			activity.myhander.sendEmptyMessage(What.NOSDCard);
			return false;
		}
		
		try {
			int mWidth = mPixmap.getWidth();
			int mHeight = mPixmap.getHeight();
			int[] mPixels = new int[mWidth * mHeight];
			for (int y = 0; y < mHeight; y++) {
				for (int x = 0; x < mWidth; x++) {
					int c = mPixmap.getPixel(x, y);
					// Example: RGBA 0x11223344 (R 11, G 22, B 33, A 44) becomes ARGB 0x44112233.
					mPixels[y * mWidth + x] = ((c & 0xff) << 24) | ((c & 0xff000000) >>> 24 << 16) | ((c & 0x00ff0000) >>> 16 << 8) | ((c & 0x0000ff00) >>> 8);
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(mPixels, mWidth, mHeight, Bitmap.Config.ARGB_8888);
	    	// write(false) overwrites any existing file instead of appending.
	    	OutputStream os = fh.write(false);
	    	bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
			
            try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
            return true;
		}
		catch (Exception e) {
			// Any failure during conversion or writing sends What.SaveFail and returns false.
			activity.myhander.sendEmptyMessage(What.SaveFail);
			return false;
		}
	}
}
