package com.braletia.lover.meter.calculator.real;

import java.util.ArrayList;

/**
 * The lists that DBHelper clears and fills from the headings and faverot tables.
 */
public class MyData {
	public static ArrayList<String> sms_title = new ArrayList<String>();
	public static ArrayList<String> fav_list = new ArrayList<String>();
}
