/*
 * String keys for Intent extras that carry order, goods, role and activity data into pay and
 * related calls, plus three int constants. The String fields are not final, so reassigning one
 * changes the key for every caller.
 */
package com.tw.FenreVex;

public class PayKey {
	public static String OrderKey = "OrderKey";
	public static String OrderSerial = "OrderSerial";
	public static String GoodId = "goodId";
	public static String GameBak = "gameBak";
	public static String GoodAmount = "goodAmount";
	public static String GoodPrice = "goodPrice";
	public static String GoodDescribe = "goodDescribe";
	public static String GoodName = "GoodName";
	public static String GameRoleId = "gameRoleId";
	public static String ActivityId = "activityId";
	public static String ActivityCode = "activityCode";
	
	public final static int SendLoginKey = 0x7f010000;
	public final static int GetOrderKey = 0x7f030000;
	public final static int SendUserInfoKey = 0x7f020000;
}
