/*
 * Intercepts activity results from the camera and the gallery picker and hands the image to
 * TG.getTG().pr.cr.dealimage. Any other result falls through to the superclass handler. So does a
 * camera result, or a gallery result whose path can't be resolved to an existing file.
 */
package com.qs.tattoo;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.qs.tattoo.platform.CamRelate;

import java.io.File;

/**
 * Handles camera (CAMERA_RESULT) and gallery (RESULT_LOAD_IMAGE) results itself. Everything else goes to the superclass.
 */
public class CameraActivity extends DoodleGame{
    public CameraActivity() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==CamRelate.CAMERA_RESULT&&resultCode==RESULT_OK){ //拍照
            try {
                // The camera result carries no path here, so an empty string is passed. Exceptions
                // are swallowed and execution still reaches the superclass call below.
                TG.getTG().pr.cr.dealimage("");
            }catch (Exception e){

            }
        }else if (requestCode==CamRelate.RESULT_LOAD_IMAGE&&resultCode==RESULT_OK&&data!=null){  //选择相册
            String imgPath = null;
            Uri uri = data.getData();
            System.out.println(uri);
            try {
                imgPath= uri.getPath();
                System.out.println(imgPath);
            }catch (Exception ee){
                ee.printStackTrace();
            }
            if (imgPath!=null&&imgPath!=""&&new File(imgPath).exists()){

                TG.getTG().pr.cr.dealimage(imgPath);
                return;
            }else {
                String[] proj = { MediaStore.Images.Media.DATA };
                // try-with-resources closes the cursor. If the query returns null or the column is
                // absent, the exception is swallowed and imgPath keeps its earlier value, so the
                // check below fails again.
                try (Cursor cursor =getContentResolver().query(uri, proj, null, null, null)) {
                    //将光标移至开头
                    cursor.moveToFirst();
                    int column_index = cursor.getColumnIndex(proj[0]);
                    //根据索引值获取图片路径
                    imgPath = cursor.getString(column_index);
                }catch (Exception ee){

                }
                if (imgPath!=null&&imgPath!=""&&new File(imgPath).exists()){
                    TG.getTG().pr.cr.dealimage(imgPath);
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
