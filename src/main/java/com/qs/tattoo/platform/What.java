/*
 * Int codes for a save result: no SD card, saved, or failed.
 */
package com.qs.tattoo.platform;

public class What {
    public static final int NOSDCard = 0;
    public static final int SaveSucces = 1;
    public static final int SaveFail = 2;
}
