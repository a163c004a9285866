/*
 * Holds two device-model strings in an array and a separate HashSet of strings that starts out
 * empty.
 */
package com.qs.tattoo.utils;

import java.util.HashSet;

public class PhoneType {
	String[] noshader = { "GT-I9100", "olympus" };

	HashSet<String> noshaders = new HashSet<String>();
}
