/*
 * Platform callbacks: read and set server time, notify, log events by ID with optional key-value
 * data, and bill.
 */
package com.qs.tattoo.platform;

import java.util.Map;

public interface DoodleRelate {

	public long getServerTime();

	public void notification();

	public void flurry(String eventID);

	public void setServerTime(long time);

	
	public void flurry(String eventID, String ky, String value);
	
	public void flurry(String eventID, Map<String, String> map) ;
	
	public void doBill(int n);
	
	
}
