/*
 * Launch activity that sets up the libGDX game, a main-thread handler for save-result toasts,
 * sticky immersive full screen and the permission callback. onCreate runs the superclass setup
 * first, then publishes itself through staticInstance. It then creates TG with an AndPlatform
 * bound to this activity and starts the game with two multisamples. When request 321 returns with
 * its first permission granted, runOnGetPermission is posted to the libGDX thread. onDestroy ends
 * the whole process.
 */
package com.qs.tattoo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.qs.tattoo.platform.AndPlatform;

public class MainActivity extends CameraActivity {
        TG tg;
        /**
         * Assigned in onCreate and not cleared in onDestroy, so it refers to the most recently
         * created instance.
         */
        public static MainActivity staticInstance;
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                staticInstance = this;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                }
                // msg.what 0, 1 and 2 select the no-SD-card, save-success and save-failure toasts;
                // other codes show nothing. It is created on the main thread, so other threads can
                // send messages through it to show toasts.
                myhander = new Handler() {
                        public void handleMessage(Message msg) {
                        switch (msg.what) {
                        case 0:{
                                Toast.makeText(MainActivity.this, "No SD card, insert SD card please", Toast.LENGTH_LONG).show();
                                break;
                        }
                        case 1:{
                                Toast.makeText(MainActivity.this, "Succeed\u00a0in saving tattoo to local.", Toast.LENGTH_LONG).show();
                                break;
                        }
                        case 2:{
                                Toast.makeText(MainActivity.this, "Fail in saving tattoo to local.", Toast.LENGTH_LONG).show();
                                break;
                        }
                        }
                        super.handleMessage(msg);
                        };
                };

                //获取手机GPU配置
                ActivityManager mAm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

                ConfigurationInfo mConfigurationInfo = mAm.getDeviceConfigurationInfo();
                // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the
                // lower, so hex 20000 reads as 2.0. The value is only printed.
                String openGLESVersion = Integer.toHexString(mConfigurationInfo.reqGlEsVersion);
                System.out.println(openGLESVersion);
                AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
                // Requests 2x multisample anti-aliasing for the GL surface.
                config.numSamples = 2;
                tg = new TG();
                // Assigned before initialize, so the platform object is in place when the game
                // starts.
                tg.pr = new AndPlatform(this);
                initImmersiveMode();
                initialize(tg, config);
        }


        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                // Regaining focus after a dialog or app switch can bring the bars back, so the
                // immersive flags are applied again.
                if (hasFocus) {
                        enterImmersiveMode();
                }
        }
        /**
         * Does nothing below API 19. Otherwise it installs a listener that re-enters immersive
         * mode whenever the fullscreen flag is cleared, then applies the mode once.
         */
        private void initImmersiveMode() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        final View.OnSystemUiVisibilityChangeListener mOnSystemUiVisibilityChangeListener = new View.OnSystemUiVisibilityChangeListener() {
                                @Override
                                public void onSystemUiVisibilityChange(int visibility) {
                                        // 全屏标志被清除时重新进入沉浸模式
                                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {

                                                enterImmersiveMode();

                                        }
                                }
                        };
                        //添加状态改变监听器
                        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(mOnSystemUiVisibilityChangeListener);
                        enterImmersiveMode();
                }
        }
        private void enterImmersiveMode() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // IMMERSIVE_STICKY lets a swipe reveal the bars briefly without clearing
                        // these flags. The LAYOUT flags lay content out as if the bars were
                        // hidden, so the view is not resized when they appear.
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        );
                }
        }


        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Ends the process after destruction, so all static state, including
                // staticInstance, is rebuilt on the next launch.
                System.exit(0);
        }

        @Override
        public void exit() {
                super.exit();
        }

        public Handler myhander;
        @Override
        protected void onActivityResult(int requestCode, int resultCode,
                Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * Work to run on the libGDX thread once request 321 is answered with its first permission
         * granted.
         */
        public Runnable runOnGetPermission;
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 321 is acted on; any other code ends after the superclass call. Below
        // API 23 nothing happens, even for 321.
        if(requestCode==321) {
                // Android 6.0 动态获取权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only the first result is checked. Results for other permissions in the
                        // request are ignored.
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                Gdx.app.postRunnable(runOnGetPermission);

                        } else {
                                Toast.makeText(MainActivity.this, "Unable to grant perssion.", Toast.LENGTH_SHORT).show();
                        }
                }
        }
        }
}
