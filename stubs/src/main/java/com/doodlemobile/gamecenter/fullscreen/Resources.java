package com.doodlemobile.gamecenter.fullscreen;

/** Stand-in for the publisher platform's listener interfaces. */
public class Resources {
	public interface GetServerTimeListener {
		void onServerTimeRecived(long serverTime);
	}

	public interface FullScreenTaskBeginListener {
		void onFullScreenTaskBegined();
	}

	public interface GetFullScreenResultListener {
		void onFullScreenResultRecived(String clickUrl, int resultCode);
	}

	public interface FullScreenCloseListener {
		void onFullSCreenClosed();
	}

	public interface FullScreenClickListener {
		void onFullScreenClicked();
	}

	public interface AdmobFullCloseListener {
		void onAdmobFullClosed();
	}
}
