package com.braletia.lover.meter.calculator.real;

/**
 * The preferences file and the keys under which DateActivity saves both names for ImageResult.
 */
public class Storeprefrences {
	public static final String PREFS_NAAME = "love_meter_prefs";
	public static final String MY_NAME = "my_name";
	public static final String HER_NAME = "her_name";
}
