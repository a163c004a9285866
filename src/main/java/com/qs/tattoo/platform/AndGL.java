/*
 * Reports device and graphics facts: the required OpenGL ES version, Build identifiers, the SDK
 * level, CPU ABI strings and a CPU name read from /proc/cpuinfo.
 */
package com.qs.tattoo.platform;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

import com.qs.tattoo.MainActivity;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class AndGL implements GLRelate {
	Activity activity;
	
	public AndGL(MainActivity in) {
		activity = in;
	}
	
	@Override
	public int getGLES() {
		ActivityManager mgr = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
		ConfigurationInfo info = mgr.getDeviceConfigurationInfo();
		// Packs the major version into the high 16 bits and the minor version into the low 16, so
		// 0x30000 means 3.0.
		return info.reqGlEsVersion;
	}

	@Override
	public String getDevice() {
		return Build.DEVICE;
	}

	@Override
	public String getProduct() {
		return Build.PRODUCT;
	}

	@Override
	public String getModel() {
		return Build.MODEL;
	}

	@Override
	public int getVersion() {
		return Build.VERSION.SDK_INT;
	}

	@Override
	public String getCPU() {
		return Build.CPU_ABI;
	}
	
	@Override
    public String getCpuName() {
        try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fileReader);
            String text = br.readLine();
            // Splits at the first colon and the whitespace after it; for example "Processor\t:
            // ARMv7 rev 2" gives "ARMv7 rev 2".
            String[] array = text.split(":\\s+", 2);
            br.close();
            fileReader.close();
            return array[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when the file cannot be opened or read.
        return "?????";
    }
	
	public String getCPU2() {
		String res = null;
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
			try {
			    // CPU_ABI2 is read by reflection; the result is null below FROYO or when the
			    // lookup fails.
			    res= (String)Build.class.getDeclaredField("CPU_ABI2").get(null);
			} catch (Exception e) {
			}
		}
		return res;
	}
}
