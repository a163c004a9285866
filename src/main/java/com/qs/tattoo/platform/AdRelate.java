/*
 * Ad operations the game calls: showing, closing and querying interstitials, placing a feature
 * view in a rectangle, more-games and rating screens, an ad-free switch, rewarded video, success
 * and reward flags, and updateAdTime.
 */
package com.qs.tattoo.platform;

public interface AdRelate {
	public void showFullScreenSmall(boolean exit);
	public void showFullScreenSmallExit();
	public void closeFullScreenSmall();
	public void showFeatureView(int x, int y, int right, int bottom, boolean small);
	public void showMoreGame();
	public boolean isFullScreenSmallShowing();
	public boolean isFullScreenSmallReady();
	public void setAdFree();
	public void showRate();
	public void closeFeatureView();
	public boolean videoSuccess();
	public void setVideoSuccess(boolean suc);
	public boolean isVideoAdReady();
	public void playVideoAd();
	public void setReward(boolean b);
	public boolean getReward();
	public void updateAdTime();
}
