/*
 * Once installed as the default handler, it writes each uncaught stack trace to one file,
 * overwritten each time, before passing the exception on.
 */
package com.qs.utils2;

import com.badlogic.gdx.Gdx;

import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Default uncaught-exception handler. Writes the stack trace to crashqs/crash.txt beside the
 * model file that TG writes, then hands the exception on to the handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	Thread.UncaughtExceptionHandler old;

	/**
	 * Captures the default handler current at construction, so build this before installing it;
	 * built after, old would be this handler itself and would call itself forever.
	 */
	public CrashHandler() {
		old = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		try {
			PrintWriter writer = new PrintWriter(new FileWriter(Gdx.files.getExternalStoragePath() + "crashqs/crash.txt"));
			e.printStackTrace(writer);
			writer.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (old != null) old.uncaughtException(t, e);
	}
}
