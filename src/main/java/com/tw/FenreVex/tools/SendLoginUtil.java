/*
 * Packs the channel login result and device details into a login JSON and sends it through
 * HttpAsyncTask with the login key; the reply arrives later in the callback.
 */
package com.tw.FenreVex.tools;

import android.content.Context;

import com.tw.FenreVex.PayKey;
import com.tw.FenreVex.callback.MyCallBack;
import com.tw.FenreVex.net.HttpAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送登陆凭证给TW服务器
 */
public class SendLoginUtil {

	public static void sendLoginInfo(Context context, String chanelUserId,
			String channelToken, String channelParam, MyCallBack callBack)
			throws JSONException {
		// 拼凑发送的数据
		JSONObject login = new JSONObject();
		// A null channelParam, user id or token is dropped from the JSON by org.json instead of
		// being sent as null.
		login.put("channelParam", channelParam);
		login.put("idfa", Tools.genarateUUID());
		login.put("imei", MoblieSignTools.getMoblieImei(context));
		login.put("userId", chanelUserId);
		login.put("requestIp", MoblieSignTools.getLocalIpAddress());
		login.put("oauthKey", channelToken);
		// Returns at once; the callback receives the server reply, or null on failure, on the main
		// thread.
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(context, callBack,
				login);
		// 登录请求
		httpAsyncTask.execute(PayKey.SendLoginKey);
	}
}
