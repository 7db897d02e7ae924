/*
 * Plain record pairing a long time with date and name strings.
 */
package com.EvneTor;

public class Results {

	public long Time;
	
	public String Date;
	
	public String Who;
}
