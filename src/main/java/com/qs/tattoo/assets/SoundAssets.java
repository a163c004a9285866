/*
 * Holds fixed sound and music names: the folder, the file extension, and base names. Numbered
 * names are built from a prefix, so GAME1 is "game_1" and STAR3 is "star_3".
 */
package com.qs.tattoo.assets;

public class SoundAssets {

	public final static String SOUND_URL = "sounds";
	public final static String SOUND_EXTENXION = "ogg";

	public final static String MUSIC_URL = "sounds";
	public final static String MUSIC_EXTENXION = "ogg";

	public final static String BONUS = "bonus";
	public final static String GAME_OVER = "game_over";
	public final static String SHOWING = "showing";
	public final static String BUTTON = "button";
	public final static String STAR = "star";

	public final static String GAME = "game_";

	public final static String GAME1 = GAME + "1";
	public final static String GAME2 = GAME + "2";
	public final static String GAME3 = GAME + "3";

	public final static String STARS = "star_";
	public final static String STAR1 = STARS + "1";
	public final static String STAR2 = STARS + "2";
	public final static String STAR3 = STARS + "3";
	public final static String STAR4 = STARS + "4";
	public final static String STAR5 = STARS + "5";

	public final static String MENU = "menu_1";


}
