/*
 * Checks and reports a game role's details, which arrive as Intent extras. CheckRoleInfo needs
 * roleName, roleId and roleLevel. It reports success or an exception code to the caller's callback
 * through CallBackUtil and returns whether the check passed. SendUserInfo adds the user, app and
 * channel ids to those extras, builds a JSON object and posts it asynchronously under
 * PayKey.SendUserInfoKey.
 */
package com.tw.FenreVex.tools;

import android.content.Context;
import android.content.Intent;

import com.tw.FenreVex.PayKey;
import com.tw.FenreVex.ResultCode;
import com.tw.FenreVex.bean.AppSetBean;
import com.tw.FenreVex.callback.MyCallBack;
import com.tw.FenreVex.callback.TWCallback;
import com.tw.FenreVex.net.HttpAsyncTask;

import org.json.JSONObject;

public class SendUserInfoUtil {
	public boolean CheckRoleInfo(Context context ,Intent intent , TWCallback twCallback){
		boolean isSuccess = false;
		if(intent != null){
			String rolename = intent.getStringExtra("roleName");
			String roleId = intent.getStringExtra("roleId");
			String roleLevel = intent.getStringExtra("roleLevel");
			// All three extras must be present. Only null is tested, so an empty string still
			// passes.
			if(rolename != null  && roleId != null && roleLevel != null){
				isSuccess = true;
				CallBackUtil.sendUserInfoCallBack(ResultCode.SendUserInfoSuccess, twCallback);
			}else{
				CallBackUtil.sendUserInfoCallBack(ResultCode.SendUserInfoTwSDKException, twCallback);
			}
		}else{
			// A null intent also reports the exception code, so each call fires the callback
			// exactly once.
			CallBackUtil.sendUserInfoCallBack(ResultCode.SendUserInfoTwSDKException, twCallback);
		}
		
		return isSuccess;
	}

	public void SendUserInfo(final Context context, Intent intent, String appid,String userId){
		try {
			JSONObject json = new JSONObject();
			json.put("userId", userId);
			json.put("appId", appid);
			json.put("channelId", AppSetBean.getChannelId());
			json.put("appName", Tools.getProgramName(context));
			// A missing extra gives null, and org.json's put with a null value removes the key, so
			// absent fields are left out of the payload.
			json.put("roleId", intent.getStringExtra("roleId"));
			json.put("roleName", intent.getStringExtra("roleName"));
			json.put("roleLevel", intent.getStringExtra("roleLevel"));
			json.put("serverId", intent.getStringExtra("serverId"));
			json.put("serverName", intent.getStringExtra("serverName"));
			json.put("vipLevel", intent.getStringExtra("vipLevel"));
			json.put("balance", intent.getStringExtra("balance"));
			json.put("partyId", intent.getStringExtra("partyId"));
			json.put("partyName", intent.getStringExtra("partyName"));
			HttpAsyncTask asyncTask = new HttpAsyncTask(context,
					new MyCallBack() {
						@Override
						public void responseData(Object jsonStr) {
						}
					}, json);
			asyncTask.execute(PayKey.SendUserInfoKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
