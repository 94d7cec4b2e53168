/*
 * Abstract base that each channel adapter extends; TwOnlineSDK creates one subclass by reflection
 * and forwards each of its public calls to it, so a subclass needs a public no-argument
 * constructor. Subclasses must implement init, login, pay, user center, bbs, floating window,
 * logout, destroy and the activity lifecycle hooks. The optional features get defaults here: the
 * five-argument initSDK drops the channel callback, sendUserInfo and the intent hooks do nothing,
 * and gift pack, version check and update answer at once through CallBackUtil. The static userId
 * is read by TwOnlineSDK.sendUserInfo when it uploads role data.
 */
package com.tw.FenreVex;

import android.content.Context;
import android.content.Intent;

import com.tw.FenreVex.callback.ChannelSpecialCallback;
import com.tw.FenreVex.callback.TWCallback;
import com.tw.FenreVex.tools.CallBackUtil;

@SuppressWarnings("unused")
public abstract class PayInterFace {

	private String appId;
	// 登入返回的用户编号
	public static String userId;

	/**
	 * TwOnlineSDK calls this before each sendUserInfo with the appId saved at init, which is null
	 * if initSDK never ran.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * 功能描述：初始化sdk方法
	 * 
	 * @param context
	 *            上下文
	 * @param isLandScape
	 *            是否横屏
	 * @param twCallback
	 */
	public abstract void initSDK(Context context, String appId,
			boolean isLandScape, TWCallback twCallback);

	/**
	 * 功能描述：初始化sdk方法
	 * 
	 * @param context
	 *            上下文
	 * @param isLandScape
	 *            是否横屏
	 * @param twCallback
	 * @param channelSpecialCallback
	 */
	public void initSDK(Context context, String appId, boolean isLandScape,
			final TWCallback twCallback,
			ChannelSpecialCallback channelSpecialCallback) {
		// TwOnlineSDK always calls this overload, so an adapter that needs channelSpecialCallback
		// must override it; otherwise the callback is dropped here.
		this.initSDK(context, appId, isLandScape, twCallback);
	}

	/**
	 * 功能描述：渠道特殊回调，主要用于返回获取到的渠道ID等值
	 * 
	 * @param channelSpecialCallback
	 */
	public void channelSpecialCallback(Context context,
			ChannelSpecialCallback channelSpecialCallback) {

	}

	public abstract void loginSDK(Context context, TWCallback twCallback);

	/**
	 * 功能描述：判断渠道是否存在用户信息采集
	 * 
	 * @return
	 */
	public boolean existSendUserInfo() {
		// Defaults to true, so TwOnlineSDK.existSendUserInfo reports support unless a subclass
		// overrides this.
		return true;
	};

	/**
	 * 功能描述：发送用户信息
	 * 
	 * @param context
	 *            上下文
	 * @param data
	 *            数据
	 * @param twCallback
	 */
	public void sendUserInfo(Context context, Intent data,
			TWCallback twCallback) {
		
	};

	public abstract boolean existUserCenter();

	public abstract void openUserCenter(Context context, TWCallback twCallback);

	public abstract boolean existBbs();

	public abstract void openBbs(Context context, TWCallback twCallback);

	public abstract boolean existFloatingWindow();

	public abstract void openFloatingWindow(Context context,
			TWCallback twCallback);

	public abstract void pay(Context context, Intent data, TWCallback twCallback);

	public void redeemGiftPack(Context context, Intent data,
			TWCallback twCallback) {
		// Reports RedeemSuccess straight away without doing any work, for channels with no gift
		// pack feature.
		CallBackUtil.redeemGiftPackCallBack(ResultCode.RedeemSuccess,
				twCallback);
	};

	public abstract boolean existLogoutAccount();

	public abstract void logoutAccount(Context context, TWCallback twCallback);

	public abstract boolean existDestroySDKWindow();

	public abstract void destroySDK(Context context, TWCallback twCallback);

	public abstract void onCreate(Context context);

	public abstract void onPause(Context context);

	public abstract void onResume(Context context);

	public abstract void onStop(Context context);

	public abstract void onDestroy(Context context);

	public abstract void onStart(Context context);

	public abstract void onRestart(Context context);

	public void onNewIntent(Context context, Intent intent) {

	}

	public void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data) {

	}
	
	public void checkAppVersionByChannel(Context context,
			TWCallback twCallback) {
		// Reports NoNewVersionApp, so a channel without its own check always looks up to date.
		CallBackUtil.checkAppVersionCallBack(ResultCode.NoNewVersionApp,
				twCallback);
	}
	
	public void updateApp(Context context,
			TWCallback twCallback) {
		// Reports UpdateAppSuccess at once; a channel with a real update flow overrides this.
		CallBackUtil.updateAppCallBack(ResultCode.UpdateAppSuccess,
				twCallback);
	}
}
