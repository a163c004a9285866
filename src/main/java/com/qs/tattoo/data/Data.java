/*
 * Wraps one named libGDX Preferences store behind protected typed getters and setters for
 * subclasses. The getters return the given default when a key is absent, and the setters only
 * change the in-memory store until flush writes it out.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public abstract class Data {

	private Preferences preferences;

	public Data(String preffname) {
		preferences = Gdx.app.getPreferences(preffname);
	}

	protected int getInteger(String name, int def) {
		return preferences.getInteger(name, def);
	}

	protected boolean getBoolean(String name, boolean def) {
		return preferences.getBoolean(name, def);
	}

	protected long getLong(String name, long def) {
		return preferences.getLong(name, def);
	}

	protected float getFloat(String name, float def) {
		return preferences.getFloat(name, def);
	}

	protected String getString(String name, String def) {
		return preferences.getString(name, def);
	}

	protected void putInteger(String key, int val) {
		preferences.putInteger(key, val);
	}

	protected void putBoolean(String key, boolean val) {
		preferences.putBoolean(key, val);
	}

	protected void putLong(String key, long val) {
		preferences.putLong(key, val);
	}

	protected void putFloat(String key, float val) {
		preferences.putFloat(key, val);
	}

	protected void putString(String key, String val) {
		preferences.putString(key, val);
	}

	/**
	 * Subclasses must call this after their puts for the values to survive a restart.
	 */
	protected void flush() {
		preferences.flush();
	}
}
