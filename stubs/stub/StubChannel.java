/*
 * Stand-in for a channel adapter: the jar a game packages for its store channel, a sign-in and
 * billing service that can't be had here. It is no part of the library: src/main/assets/
 * twonlinepay.xml names it, and a game names its own adapter there instead. It signs in a
 * stand-in account through the platform server (SendLoginUtil), asks that server for orders
 * (GetOrderInfoUtil), and its billing answers unpaid unless a test's own call to setPaid says
 * otherwise.
 */
package stub;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tw.FenreVex.PayInterFace;
import com.tw.FenreVex.ResultCode;
import com.tw.FenreVex.TwOnlineSDK;
import com.tw.FenreVex.bean.AppSetBean;
import com.tw.FenreVex.bean.LoginResultBean;
import com.tw.FenreVex.bean.PayResultBean;
import com.tw.FenreVex.callback.ChannelSpecialCallback;
import com.tw.FenreVex.callback.MyCallBack;
import com.tw.FenreVex.callback.TWCallback;
import com.tw.FenreVex.tools.CallBackUtil;
import com.tw.FenreVex.tools.GetOrderInfoUtil;
import com.tw.FenreVex.tools.SendLoginUtil;
import com.tw.FenreVex.tools.Tools;

/**
 * Signs in a fixed account with a fresh UUID through SendLoginUtil and requests orders through
 * GetOrderInfoUtil, reporting each result to the game's TWCallback via CallBackUtil. A null answer
 * reports the not-timed-out code, and an unparseable one becomes an empty JSON object, so it
 * counts as an error or a failed payment. A successful sign-in stores the user id in
 * PayInterFace.userId. That id is what pay sends, so login should come first. logoutAccount clears
 * it and hands the old value to whichever special callback initSDK or channelSpecialCallback last
 * set.
 */
public class StubChannel extends PayInterFace {

	public static final String TAG = "stub channel";
	/** The channel's own account that this stand-in signs in. */
	private static final String ACCOUNT = "stubplayer";
	private static boolean paid = false;
	private ChannelSpecialCallback specialCallback;

	/** Only a test's own call may make the billing stand-in answer paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	public void initSDK(Context context, String appId, boolean isLandScape,
			TWCallback twCallback) {
		CallBackUtil.initCallBack(ResultCode.InitTwSDKSuccess,
				AppSetBean.getChannelId(), twCallback);
	}

	@Override
	public void initSDK(Context context, String appId, boolean isLandScape,
			TWCallback twCallback, ChannelSpecialCallback channelSpecialCallback) {
		specialCallback = channelSpecialCallback;
		initSDK(context, appId, isLandScape, twCallback);
	}

	@Override
	public void channelSpecialCallback(Context context,
			ChannelSpecialCallback channelSpecialCallback) {
		specialCallback = channelSpecialCallback;
	}

	@Override
	public void loginSDK(Context context, final TWCallback twCallback) {
		try {
			SendLoginUtil.sendLoginInfo(context, ACCOUNT, Tools.genarateUUID(),
					AppSetBean.getChannelAppId(), new MyCallBack() {
						@Override
						public void responseData(Object object) {
							LoginResultBean bean = new LoginResultBean();
							String code = ResultCode.LoginTwSDKNotTimeOut;
							if (object != null) {
								JSONObject json = parse(object);
								bean.code = json.optString("code");
								bean.channelId = json.optString("channelId", null);
								bean.userId = json.optString("userId", null);
								bean.userName = json.optString("userName", null);
								bean.sessionId = json.optString("sessionId", null);
								code = ResultCode.LoginTwSDKError;
								if ("0".equals(bean.code)) {
									PayInterFace.userId = bean.userId;
									code = ResultCode.LoginTwSDKSuccess;
								}
							}
							CallBackUtil.loginCallBack(code, bean.channelId,
									bean.userId, bean.userName, bean.sessionId,
									twCallback);
						}
					});
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void pay(Context context, Intent data, final TWCallback twCallback) {
		try {
			GetOrderInfoUtil.getOrderInfo(context, data, ACCOUNT,
					PayInterFace.userId, null, new MyCallBack() {
						@Override
						public void responseData(Object object) {
							PayResultBean bean = new PayResultBean();
							String code = ResultCode.PayTwSDKNotTimeOut;
							if (object != null) {
								JSONObject json = parse(object);
								bean.code = json.optString("code");
								bean.channelId = json.optString("channelId", null);
								bean.orderId = json.optString("orderId", null);
								bean.userId = json.optString("userId", null);
								// the billing step: unpaid unless a test set it paid
								code = "0".equals(bean.code) && paid ? ResultCode.PayTwSDKSuccess
										: ResultCode.PayTwSDKFail;
							}
							TwOnlineSDK.ISPAYOK = true;
							CallBackUtil.payCallBack(code, bean.channelId,
									bean.orderId, bean.userId, twCallback);
						}
					});
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	private static JSONObject parse(Object answer) {
		try {
			return new JSONObject((String) answer);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	@Override
	public boolean existUserCenter() {
		return true;
	}

	@Override
	public void openUserCenter(Context context, TWCallback twCallback) {
		CallBackUtil.openUserCenterCallBack(ResultCode.OpenUserCenterSuccess,
				twCallback);
	}

	@Override
	public boolean existBbs() {
		return true;
	}

	@Override
	public void openBbs(Context context, TWCallback twCallback) {
		CallBackUtil.openBbsCallBack(ResultCode.OpenBbsSuccess, twCallback);
	}

	@Override
	public boolean existFloatingWindow() {
		return true;
	}

	@Override
	public void openFloatingWindow(Context context, TWCallback twCallback) {
		CallBackUtil.openFloatCallBack(ResultCode.OpenFloatingWindowSuccess,
				twCallback);
	}

	@Override
	public boolean existLogoutAccount() {
		return true;
	}

	@Override
	public void logoutAccount(Context context, TWCallback twCallback) {
		String account = PayInterFace.userId;
		PayInterFace.userId = null;
		CallBackUtil.logoutCallBack(ResultCode.LogoutTwSDKSuccess, twCallback);
		if (specialCallback != null) {
			specialCallback.logoutAccount(0, account);
		}
	}

	@Override
	public boolean existDestroySDKWindow() {
		return true;
	}

	@Override
	public void destroySDK(Context context, TWCallback twCallback) {
		CallBackUtil.destroyCallBack(ResultCode.DestroySdkSuccess, twCallback);
	}

	@Override
	public void onCreate(Context context) {
		Log.i(TAG, "onCreate");
	}

	@Override
	public void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	@Override
	public void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	@Override
	public void onStop(Context context) {
		Log.i(TAG, "onStop");
	}

	@Override
	public void onDestroy(Context context) {
		Log.i(TAG, "onDestroy");
	}

	@Override
	public void onStart(Context context) {
		Log.i(TAG, "onStart");
	}

	@Override
	public void onRestart(Context context) {
		Log.i(TAG, "onRestart");
	}

	@Override
	public void onNewIntent(Context context, Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	@Override
	public void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode);
	}
}
