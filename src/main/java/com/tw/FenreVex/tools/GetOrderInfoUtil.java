/*
 * Turns a pay intent plus user ids into an order request and starts it in the background.
 */
package com.tw.FenreVex.tools;

import android.content.Context;
import android.content.Intent;

import com.tw.FenreVex.PayKey;
import com.tw.FenreVex.callback.MyCallBack;
import com.tw.FenreVex.net.HttpAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单信息
 */
public class GetOrderInfoUtil {

	public static void getOrderInfo(Context context, Intent intent,
			String channelUserId, String userId, String memo,
			MyCallBack mCallBack) throws JSONException {
		// 拼凑发送的数据
		String orderSerial = intent.getStringExtra(PayKey.OrderSerial);
		String goodId = intent.getStringExtra(PayKey.GoodId);
		// Extras missing from the intent come back as null, and org.json drops a key whose value
		// is null, so those fields are left out of the request.
		JSONObject payRequestData = new JSONObject();
		payRequestData.put("goodId", goodId);
		payRequestData.put("channelUserId", channelUserId);
		payRequestData.put("userId", userId);
		payRequestData.put("appOrderCode", orderSerial);
		payRequestData.put("gameBak", intent.getStringExtra(PayKey.GameBak));
		payRequestData.put("memo", memo);

		// Returns at once; the reply, or null on failure, reaches mCallBack later on the main
		// thread through HttpAsyncTask.
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(context, mCallBack,
				payRequestData);
		// 获取订单请求
		httpAsyncTask.execute(PayKey.GetOrderKey);
	}

}
