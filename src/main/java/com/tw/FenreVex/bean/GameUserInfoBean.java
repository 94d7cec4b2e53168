/*
 * Holds the player's in-game profile in public static fields, so there is one shared copy per
 * process. The two int levels stay 0 until set.
 */
package com.tw.FenreVex.bean;

public class GameUserInfoBean {

	public static String appUserId; // 玩家在游戏中的ID
	public static String appUserName; // 玩家在游戏中的名称
	public static String appServerName; // 玩家所在的服务器名称
	public static String appServerId; // 玩家所在的服务器ID
	public static String appUserBalance; // 玩家的账户余额
	public static String appUserOrgId; // 玩家的军团id
	public static String appUserOrgName; // 玩家的军团名称
	public static int appUserLevel; // 玩家在游戏中的等级
	public static int vipLevel; // VIP等级

}
