/*
 * Lets the player pick a gallery image or take a camera photo, then scales, rotates and re-saves
 * the image for the photo screen. startXiangce and startZhaoxiang first check storage and camera
 * permissions on Android 6 and later. When any permission is missing they request all three and
 * store the follow-up action in MainActivity.runOnGetPermission instead of running it. The gallery
 * and camera intents return to the activity with RESULT_LOAD_IMAGE or CAMERA_RESULT. dealimage
 * takes the resulting path, or tattooA.jpg from the camera when the path is empty, writes
 * tattooB.jpg in saveDir and switches to a PhotoScreen on it; problems are reported to the
 * activity's myhander as What codes.
 */
package com.qs.tattoo.platform;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.badlogic.gdx.files.FileHandle;
import com.qs.tattoo.MainActivity;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.PhotoScreen;

import java.io.File;
import java.io.OutputStream;

public class AndCam implements CamRelate {
	
	MainActivity activity;
	/**
	 * Folder at the external storage root that holds tattooA.jpg, the camera output, and
	 * tattooB.jpg, the processed copy.
	 */
	private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/TTGame2016";
	/**
	 * Set only by startXiangji2 and read by dealimage(""), so a camera launch must come before an
	 * empty-path call.
	 */
	private File mPhotoFile;
	
	public AndCam(MainActivity a) {
		activity=a;
	}
	int ind=0;
	
	/**
	 * All three permissions are requested together under request code 321, even when only one is
	 * missing.
	 */
	private String[] permissions = {
			"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.CAMERA",
			"android.permission.READ_EXTERNAL_STORAGE"};
	
	@Override
	public void startXiangce() {
		
		//marshmallow permission
		if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M)  {
			int permission = ContextCompat.checkSelfPermission(MainActivity.staticInstance, android.Manifest.permission.WRITE_EXTERNAL_STORAGE); 
			int permission2 = ContextCompat.checkSelfPermission(MainActivity.staticInstance, android.Manifest.permission.READ_EXTERNAL_STORAGE); 
			int permission3 = ContextCompat.checkSelfPermission(MainActivity.staticInstance, android.Manifest.permission.CAMERA); 
			// Any single missing grant sends the flow into the request branch.
			if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) { 
				MainActivity.staticInstance.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// The permission request is posted to the UI thread with runOnUiThread.
						ActivityCompat.requestPermissions(MainActivity.staticInstance, permissions, 321);
					}
				});	
				// Both startXiangce and startZhaoxiang write this same field, so the later request
				// replaces the earlier follow-up.
				MainActivity.staticInstance.runOnGetPermission= new Runnable() {
					
					@Override
					public void run() {
						xiangce();
					}
				};
			}                         
			else {
				xiangce();
			}
		} else {
			xiangce();
		}
	}
	private void xiangce() {
		// Without mounted external storage, handler message What.NOSDCard is sent instead of opening the
		// picker.
		if(!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
			activity.myhander.sendEmptyMessage(What.NOSDCard);
			return;
		}
		try {
			// ACTION_PICK on the external images collection opens a picker; the chosen image comes
			// back under RESULT_LOAD_IMAGE.
			Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
		}catch(Exception e) {
			e.printStackTrace();
			return;
		}
	}
	@Override
	public void startZhaoxiang() {

		//marshmallow permission
		if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M)  {
			int permission = ContextCompat.checkSelfPermission(MainActivity.staticInstance, android.Manifest.permission.WRITE_EXTERNAL_STORAGE); 
			int permission2 = ContextCompat.checkSelfPermission(MainActivity.staticInstance, android.Manifest.permission.READ_EXTERNAL_STORAGE); 
			int permission3 = ContextCompat.checkSelfPermission(MainActivity.staticInstance, android.Manifest.permission.CAMERA); 
			if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) { 
				MainActivity.staticInstance.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						ActivityCompat.requestPermissions(MainActivity.staticInstance, permissions, 321);
					}
				});
				MainActivity.staticInstance.runOnGetPermission= new Runnable() {
					
					@Override
					public void run() {
						startXiangji2();
					}
				};
			}                         
			else {
				startXiangji2();
			}
		} else {
			startXiangji2();
		}
	}
	private void startXiangji2() {

		String sdState = Environment.getExternalStorageState(); 
		
		// Applies the same mounted-storage check as xiangce before any file work.
		if(!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
			activity.myhander.sendEmptyMessage(What.NOSDCard);
			return;
		}
		
		try {
			if(sdState.equals(android.os.Environment.MEDIA_MOUNTED)) {
				System.out.println(saveDir);
				File mydir = new File(saveDir);
				if(!mydir.exists()) {
					// Creates the folder, including any missing parent folders, on first use.
					mydir.mkdirs();
				}
				mPhotoFile=new File(saveDir,"tattooA.jpg");
				// Creates an empty file before the camera app starts; if that fails, What.SaveFail
				// is sent and the camera is not launched.
				if(!mPhotoFile.exists()) {
					try{
						mPhotoFile.createNewFile();
					}
					catch(java.io.IOException e)
					{	
						e.printStackTrace();
						System.out.println("照片创建失败!");
						activity.myhander.sendEmptyMessage(What.SaveFail);
						return;
					}
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera app write the full-size photo to tattooA.jpg
				// instead of returning a thumbnail; the result arrives under CAMERA_RESULT.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(saveDir,"tattooA.jpg")));
				activity.startActivityForResult(intent, CAMERA_RESULT);
	
			}
			else {
				activity.myhander.sendEmptyMessage(What.NOSDCard);
			}
		}
		catch(Throwable e) {
			// Any Throwable during folder setup or camera launch is reported as What.NOSDCard, the
			// same as missing storage.
			activity.myhander.sendEmptyMessage(What.NOSDCard);
			return;
		}
	}
	
	@Override
	public void dealimage(String imagePath) {

		
		File imgFile;
		// An empty path selects the camera file; any other string is opened as a gallery file
		// path.
		if(imagePath.equals("")) {
			imgFile = mPhotoFile;
		}
		else {
			imgFile = new File(imagePath);
		}
		BitmapFactory.Options op = new BitmapFactory.Options();
		// The bounds-only pass fills outWidth and outHeight without allocating pixels, so the
		// sample size can be chosen before the real decode.
		op.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgFile.getPath(), op);

		// get image
	    int inWidth = op.outWidth;
	    int inHeight= op.outHeight;
	    
	    //check
	    int ax,ay;
	    ax=800;ay=480;
	    // Wider-than-tall images aim at 800x480, and all others, squares included, aim at 480x800.
	    boolean turnLR=(inWidth>inHeight);
	    if(!turnLR) {
	    	ax=480;
	    	ay=800;
	    }

	    op.inDither = false;
	    op.inPreferredConfig = Bitmap.Config.ARGB_8888;

	    op.inSampleSize = 1; // default

	    // calculate inimgscale
	    if (inWidth != 0 && inHeight != 0 && ax != 0 && ay != 0) {

	      // Example: a 3264x2448 photo is landscape, so the sizes are 3264/800+1=5 and
	      // 2448/480+1=6, and inSampleSize becomes 6. The +1 keeps each result at least 1 and
	      // rounds the scale up.
	      op.inSampleSize =Math.max(inWidth/ax+1,inHeight/ay+1);

	    }
	    // decode
	    op.inJustDecodeBounds = false;
	    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath(), op);
	    
	    // Landscape images are turned 90 degrees about their centre so they come out portrait. If
	    // that runs out of memory, the unrotated bitmap is kept.
	    if(turnLR) {
		    Matrix m = new Matrix();
		    m.setRotate(90,
		    		(float) bitmap.getWidth() / 2,
		    		(float) bitmap.getHeight() / 2);
		    try {
		    	bitmap = Bitmap.createBitmap(bitmap, 0, 0,
		         bitmap.getWidth(), bitmap.getHeight(), m, true);
		    }catch(OutOfMemoryError e) {
		    }
	    }

	    try{
	    	// The previous tattooB.jpg is removed first; errors during deletion are ignored.
	    	File fzb=new File(saveDir+"/tattooB.jpg");
			if(fzb.exists()) {
				fzb.delete();
			}
		}catch (Exception e) {}
	    FileHandle fb=new FileHandle(new File(saveDir,"tattooB.jpg"));
	    try (OutputStream os = fb.write(false)) {
	    	// JPEG data, which libGDX reads back. Below API 14 nothing is written to the stream.
	    	if (android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	    		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
	    }catch (Exception e)
	    {
	    	e.printStackTrace();
	    }
		// The new PhotoScreen receives the tattooB.jpg file, whatever the outcome of the write
		// above.
		TG.getTG().setScreen(new PhotoScreen(fb.file()));
	}

	@Override
	public void scan(File imgFile)
	{
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imgFile);
        intent.setData(uri);
        // Asks the media scanner to index the file, then sends What.SaveSucces to the activity handler.
        activity.getBaseContext().sendBroadcast(intent);
        activity.myhander.sendEmptyMessage(What.SaveSucces);
	}
	@Override
	public void save() {

	}
	
	@Override
	public void openlink() {
		try {
			// Opens a fixed web page with ACTION_VIEW; failures, such as no app being able to
			// handle it, are printed and ignored.
			Uri uri = Uri.parse("http://www.appmaker.example/policy.htm");
		    Intent i = new Intent(Intent.ACTION_VIEW, uri);
		    activity.startActivity(i);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
