/*
 * Runs one server request off the main thread and hands its reply to a callback. The constructor
 * stores the context, callback and JSON body, and execute is called with a single request key.
 * doInBackground picks the matching TalkwebServer method, and onPostExecute delivers its result on
 * the main thread.
 */
package com.tw.FenreVex.net;

import android.content.Context;
import android.os.AsyncTask;

import com.tw.FenreVex.PayKey;
import com.tw.FenreVex.callback.MyCallBack;
import com.tw.FenreVex.server.TalkwebServer;

import org.json.JSONObject;

public class HttpAsyncTask extends AsyncTask<Integer, Integer, Object> {

	private MyCallBack mCallBack;
	private JSONObject data;
	private Context context;

	public HttpAsyncTask(Context context, MyCallBack mCallBack, JSONObject data) {
		this.mCallBack = mCallBack;
		this.data = data;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Integer... requestKeys) {
		TalkwebServer talkwebServer = new TalkwebServer();
		
		Object object = null;
		// Only the first key is read, so execute needs at least one; an unknown key leaves the
		// result null.
		switch (requestKeys[0]) {
		case PayKey.SendLoginKey: // 登录
			object = talkwebServer.loginTalkweb(context, data);
			break;
		case PayKey.SendUserInfoKey: // 上传用户信息
			object = talkwebServer.sendUserInfo(context, data);
			break;
		case PayKey.GetOrderKey: // 获取订单
			object = talkwebServer.pay(context, data);
			break;
		}
		return object;

	}

	@Override
	protected void onPostExecute(Object object) {
		// Receives the reply string, or null when the network check failed, the request failed or
		// the key was unknown, so the callback must handle null.
		mCallBack.responseData(object);
	}

}
