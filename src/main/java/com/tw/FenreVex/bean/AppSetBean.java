/*
 * Keeps the SDK's app and channel settings in static fields, so there is one configuration per
 * process and each setter replaces the previous value. The setters must run before any request is
 * built, because buildHead reads the fields directly and TalkwebServer signs requests with
 * twAppKey. Extra channel parameters live in a separate static map keyed by name.
 */
package com.tw.FenreVex.bean;

import java.util.HashMap;
import java.util.Map;

public class AppSetBean {

	private static String twAppId; // TW后台分配的AppId
	private static String channelAppId; // 渠道后台分配的AppId
	private static String twAppKey; // TW后台分配的AppKey
	private static String channelAppKey; // 渠道后台分配的AppKey

	private static String twNotifyUrl; // TW后台分配的通知URL
	private static String twSdkVersion; // TW的SDK版本

	private static String channelSdkVersion; // 渠道SDK版本
	private static String channelToolsClass; // 渠道的ToolsClass路径
	private static String twAppVersion; // 游戏当前的版本
	private static String channelId; // 渠道方提供的channelId
	private static String rePaySwitch; // 补单开关

	public static String getRePaySwitch() {
		return rePaySwitch;
	}

	public static void setRePaySwitch(String rePaySwitch) {
		AppSetBean.rePaySwitch = rePaySwitch;
	}

	public static String getTwAppId() {
		return twAppId;
	}

	public static void setTwAppId(String twAppId) {
		AppSetBean.twAppId = twAppId;
	}

	public static String getChannelAppId() {
		return channelAppId;
	}

	public static void setChannelAppId(String channelAppId) {
		AppSetBean.channelAppId = channelAppId;
	}

	public static String getTwAppKey() {
		return twAppKey;
	}

	public static void setTwAppKey(String twAppKey) {
		AppSetBean.twAppKey = twAppKey;
	}

	public static String getChannelAppKey() {
		return channelAppKey;
	}

	public static void setChannelAppKey(String channelAppKey) {
		AppSetBean.channelAppKey = channelAppKey;
	}

	public static String getTwNotifyUrl() {
		return twNotifyUrl;
	}

	public static void setTwNotifyUrl(String twNotifyUrl) {
		AppSetBean.twNotifyUrl = twNotifyUrl;
	}

	public static String getTwSdkVersion() {
		return twSdkVersion;
	}

	public static void setTwSdkVersion(String twSdkVersion) {
		AppSetBean.twSdkVersion = twSdkVersion;
	}

	public static String getChannelSdkVersion() {
		return channelSdkVersion;
	}

	public static void setChannelSdkVersion(String channelSdkVersion) {
		AppSetBean.channelSdkVersion = channelSdkVersion;
	}

	public static String getChannelToolsClass() {
		return channelToolsClass;
	}

	public static void setChannelToolsClass(String channelToolsClass) {
		AppSetBean.channelToolsClass = channelToolsClass;
	}

	public static String getTwAppVersion() {
		return twAppVersion;
	}

	public static void setTwAppVersion(String twAppVersion) {
		AppSetBean.twAppVersion = twAppVersion;
	}

	public static String getChannelId() {
		return channelId;
	}

	public static void setChannelId(String channelId) {
		AppSetBean.channelId = channelId;
	}
    
    /**
     * Returns the live shared map, not a copy, so changes made through it are seen by
     * addChannelParam and getChannelParam.
     */
    public static Map<String,String> getChannelParamExtMap(){
    	
    	return channelParamExtMap;
    }
	private static Map<String,String> channelParamExtMap = new HashMap<String,String>();
	/**
	 * A repeated key overwrites the earlier value, and getChannelParam returns null for a key that
	 * was never added.
	 */
	public static void addChannelParam(String key,String value){
		channelParamExtMap.put(key, value);
	}
	public static String getChannelParam(String key){
		return channelParamExtMap.get(key);
	}
	/**
	 * 构建请求head部分的字符串
	 */
	public static String buildHead() {
		// Builds the JSON by hand: each value goes between quotes without escaping, so values must
		// not contain quotes or backslashes. A field that was never set appears as "appId":"null".
		// With appId 1001, appVersion 2.0, channelId C1, channelSdkVersion 3 and twSdkVersion 4,
		// the result is
		// {"appId":"1001","appVersion":"2.0","channelId":"C1","channelSdkVersion":"3","talkwebSdkVersion":"4"}.
		// The keys, notify URL, tools class and rePaySwitch are left out, and twAppKey is used
		// only for the signature.
		StringBuilder head = new StringBuilder();
		head.append("{").append("\"appId\"").append(":\"").append(twAppId)
				.append("\",");
		head.append("\"appVersion\"").append(":\"").append(twAppVersion)
				.append("\",");
		head.append("\"channelId\"").append(":\"").append(channelId)
				.append("\",");

		head.append("\"channelSdkVersion\"").append(":\"")
				.append(channelSdkVersion).append("\",");
		head.append("\"talkwebSdkVersion\"").append(":\"").append(twSdkVersion)
				.append("\"}");
		return head.toString();
	}

}
