/*
 * Turns each job's outcome into one call of the game's TWCallback, pairing that job's fixed event
 * number with the result code the caller passes. Login and pay pack their fields into a JSON
 * object string, init passes its data through, and every other job sends null. Each method calls
 * the callback directly, on whatever thread its caller runs.
 */
package com.tw.FenreVex.tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.tw.FenreVex.EventCode;
import com.tw.FenreVex.callback.TWCallback;

/**
 * 以各接口的事件编号回调游戏
 */
public class CallBackUtil {

	public static void initCallBack(String code, String data,
			TWCallback twCallback) {
		twCallback.responseData(EventCode.INIT_EVENT_CODE, code, data);
	}

	/**
	 * For example, a successful login on channel STUB0001 reaches the game as event 2, code "01"
	 * and a JSON string holding channelId, userId, userName and sessionId.
	 */
	public static void loginCallBack(String code, String channelId,
			String userId, String userName, String sessionId,
			TWCallback twCallback) {
		// A HashMap fixes no key order, so the game must read the JSON by name.
		Map<String, String> data = new HashMap<String, String>();
		data.put("channelId", channelId);
		data.put("userId", userId);
		data.put("userName", userName);
		data.put("sessionId", sessionId);
		twCallback.responseData(EventCode.LOGIN_EVENT_CODE, code,
				new JSONObject(data).toString());
	}

	public static void payCallBack(String code, String channelId,
			String orderId, String userId, TWCallback twCallback) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("channelId", channelId);
		data.put("orderId", orderId);
		data.put("userId", userId);
		twCallback.responseData(EventCode.PAY_EVENT_CODE, code,
				new JSONObject(data).toString());
	}

	/**
	 * From here on each job reports only its code and the data is always null, as in "5 01 null"
	 * in the tests.
	 */
	public static void sendUserInfoCallBack(String code, TWCallback twCallback) {
		twCallback.responseData(EventCode.SEND_USERMSG_EVENT_CODE, code, null);
	}

	public static void openUserCenterCallBack(String code,
			TWCallback twCallback) {
		twCallback.responseData(EventCode.OPEN_USERCENTER_EVENT_CODE, code,
				null);
	}

	public static void openBbsCallBack(String code, TWCallback twCallback) {
		twCallback.responseData(EventCode.OPEN_BBS_EVENT_CODE, code, null);
	}

	public static void openFloatCallBack(String code, TWCallback twCallback) {
		twCallback.responseData(EventCode.OPEN_FLOAT_EVENT_CODE, code, null);
	}

	public static void checkAppVersionCallBack(String code,
			TWCallback twCallback) {
		twCallback.responseData(EventCode.CHECKVERSION_EVENT_CODE, code, null);
	}

	public static void updateAppCallBack(String code, TWCallback twCallback) {
		twCallback.responseData(EventCode.UPDATEAPP_EVENT_CODE, code, null);
	}

	public static void redeemGiftPackCallBack(String code,
			TWCallback twCallback) {
		twCallback.responseData(EventCode.REDEEMGIFTPACK, code, null);
	}

	public static void logoutCallBack(String code, TWCallback twCallback) {
		twCallback.responseData(EventCode.LOGOUT_ACCOUNT_EVENT_CODE, code,
				null);
	}

	public static void destroyCallBack(String code, TWCallback twCallback) {
		twCallback.responseData(EventCode.DESTORY_SDK_EVENT_CODE, code, null);
	}
}
