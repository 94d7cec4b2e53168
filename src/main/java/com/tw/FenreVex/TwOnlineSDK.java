/*
 * Static entry point that games call for every SDK operation. Each call loads one channel adapter,
 * a PayInterFace subclass named in an asset file, the first time one is needed, then forwards to
 * it. The adapter, the appId and the pay flags are static fields shared by all calls. An exception
 * from loading or from the adapter is logged; for operations that take a callback it becomes that
 * operation's Exception result code, while lifecycle hooks only log. initSDK should run first: it
 * records the appId, server URL and repay switch that sendUserInfo and pay rely on, and
 * channelSpecialCallback refuses to run before it.
 */
package com.tw.FenreVex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tw.FenreVex.bean.AppSetBean;
import com.tw.FenreVex.bean.TagBean;
import com.tw.FenreVex.callback.ChannelSpecialCallback;
import com.tw.FenreVex.callback.TWCallback;
import com.tw.FenreVex.net.ServerPath;
import com.tw.FenreVex.tools.CallBackUtil;
import com.tw.FenreVex.tools.SendUserInfoUtil;
import com.tw.FenreVex.tools.Tools;

public class TwOnlineSDK {
	/**
	 * Created on the first successful load and never replaced by this class, so the channel is
	 * fixed for the life of the process.
	 */
	private static PayInterFace payInterFace;
	/**
	 * Set by initSDK and passed to the adapter and to SendUserInfoUtil in sendUserInfo; null
	 * before init.
	 */
	private static String AppId;

	public static boolean ISPAYOK = true;// 如果上一个支付还没有完成则无法重新发起支付，重新支付开关关闭
	/**
	 * Derived only in initSDK: true only when AppSetBean.getRePaySwitch() equals exactly "true",
	 * so null, "false" or "TRUE" all keep the one-pending-payment gate on.
	 */
	private static boolean REPAYSWITCH = false;// 允许重新支付开关

	/**
	 * 加载平台
	 * 
	 * @param context
	 * @throws Exception
	 */
	private static void load(Context context) throws Exception {
		// Only loads while no adapter exists, so the asset is read once. If reflection throws,
		// payInterFace stays null and the next call tries again.
		if (payInterFace == null) {
			// The asset must name a fully qualified class on the classpath; a class that is not a
			// PayInterFace fails the cast with ClassCastException.
			String packName = Tools.getChannelFromAssets(context,
					"twonlinepay.xml");
			payInterFace = (PayInterFace) Class.forName(packName).newInstance();
		}
	}

	/**
	 * 功能描述：初始化sdk方法
	 * 
	 * @param context
	 *            上下文
	 * @param appId
	 *            游戏的appId
	 * @param isLandScape
	 *            是否横屏
	 * @param twCallback
	 */
	public static void initSDK(Context context, String appId,
			boolean isLandScape, TWCallback twCallback) {
		// Passes a null channel callback, which the default PayInterFace overload ignores.
		initSDK(context, appId, isLandScape, twCallback, null);

	}

	/**
	 * 功能描述：初始化sdk方法
	 * 
	 * @param context
	 *            上下文
	 * @param appId
	 *            游戏的appId
	 * @param isLandScape
	 *            是否横屏
	 * @param twCallback
	 * @param channelSpecialCallback
	 */
	public static void initSDK(Context context, String appId,
			boolean isLandScape, TWCallback twCallback,
			ChannelSpecialCallback channelSpecialCallback) {
		try {
			Log.i("talkweb log", "call initsdk.");

			// Set before anything can fail, so channelSpecialCallback is allowed even if the rest
			// of init throws.
			TagBean.isLoadInit = true;

			// 当重新初始化时、重设数据
			ISPAYOK = true;

			// 加载
			load(context);

			// Assigned after load, so a failing load keeps the previous appId.
			AppId = appId;
			// 更新网址
			ServerPath.setUrl(context, "onlinePayUrl.xml");

			// 获取配置信息
			Tools.getAppSetBean(context, appId);

			// 获取allsetting根据appId填入的内容
			if (AppSetBean.getRePaySwitch() == null) {
				REPAYSWITCH = false;
			} else if (!"true".equals(AppSetBean.getRePaySwitch())) {
				REPAYSWITCH = false;
			} else {
				REPAYSWITCH = true;
			}

			// The adapter's own init runs last, after the URL and settings are fetched. The
			// five-argument overload lets adapters that override it receive
			// channelSpecialCallback.
			payInterFace.initSDK(context, appId, isLandScape, twCallback,
					channelSpecialCallback);

		} catch (Exception e) {
			Log.e("talkweb log", "init sdk error.");
			e.printStackTrace();
			// Any exception above, from load, the URL or settings steps or the adapter, ends here
			// with null data.
			CallBackUtil.initCallBack(ResultCode.InitTwSDKException, null,
					twCallback);
		}
	}

	/**
	 * 功能描述：渠道特殊回调，主要用于返回获取到的渠道ID等值
	 * 
	 * @param channelSpecialCallback
	 */
	public static void channelSpecialCallback(Context context,
			ChannelSpecialCallback channelSpecialCallback) {
		try {

			// 若调用此方法没有按照要求在init方法调用后调用则进行提示
			if (!TagBean.isLoadInit) {
				// Returns without touching the callback, so the caller hears nothing in this case.
				Log.e("talkweb log",
						"'TwOnlineSDK.channelSpecialCallback' must be load after init.");
				return;
			}

			// 加载
			load(context);

			// 回调处理
			payInterFace.channelSpecialCallback(context,
					channelSpecialCallback);

		} catch (Exception e) {
			// Errors are only printed; channelSpecialCallback receives no result.
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：登录sdk方法
	 * 
	 * @param context
	 *            上下文
	 * @param twCallback
	 */
	public static void loginSDK(Context context, TWCallback twCallback) {
		try {
			// 加载
			load(context);
			payInterFace.loginSDK(context, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "login sdk error.");
			e.printStackTrace();
			// The four data arguments are null because no login data exists.
			CallBackUtil.loginCallBack(ResultCode.LoginTwSDKException, null,
					null, null, null, twCallback);
		}
	}

	/**
	 * 功能描述：判断渠道是否存在用户信息采集
	 * 
	 * @return true 存在 false 不存在
	 */
	public static boolean existSendUserInfo() {
		// Reads payInterFace without calling load, so an earlier call must already have created
		// the adapter; the same holds for every exist method below.
		return payInterFace.existSendUserInfo();
	}

	// 用户信息提交
	public static void sendUserInfo(Context context, Intent data,
			TWCallback twCallback) {
		// 加载
		try {
			load(context);

			// 设置appId
			payInterFace.setAppId(AppId);

			// A new helper is created for each call.
			SendUserInfoUtil sendInfo = new SendUserInfoUtil();
			// When the check returns false, the upload is skipped and only the adapter call below
			// runs.
			if (sendInfo.CheckRoleInfo(context, data, twCallback)) {
				// 检测过后下一步
				sendInfo.SendUserInfo(context, data, AppId, PayInterFace.userId);
			}

		} catch (Exception e) {
			// Upload errors are only logged; nothing is reported to the callback here.
			Log.e("talkweb log", "sendUserInfo error.");
			e.printStackTrace();
		}
		// Runs in its own try even when the upload above failed. If load failed and no adapter
		// exists, this call throws and the caller gets SendUserInfoTwSDKException.
		try {
			payInterFace.sendUserInfo(context, data, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "sendUserInfo error.");
			e.printStackTrace();
			CallBackUtil.sendUserInfoCallBack(
					ResultCode.SendUserInfoTwSDKException, twCallback);
		}
	}

	/**
	 * 功能描述：判断是否有用户中心按钮
	 * 
	 * @return
	 */
	public static boolean existUserCenter() {
		// Needs an adapter loaded by an earlier call.
		return payInterFace.existUserCenter();
	}

	/**
	 * 功能描述：打开用户中心方法
	 * 
	 * @param context
	 *            上下文
	 * @param twCallback
	 */
	public static void openUserCenter(Context context, TWCallback twCallback) {
		try {
			// 加载
			load(context);
			payInterFace.openUserCenter(context, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "openUserCenter error.");
			e.printStackTrace();
			CallBackUtil.openUserCenterCallBack(
					ResultCode.OpenUserCenterException, twCallback);
		}
	}

	/**
	 * 功能描述：是否存在访问社区按钮
	 * 
	 * @return true 存在 false 不存在
	 */
	public static boolean existBbs() {
		return payInterFace.existBbs();
	}

	/**
	 * 功能描述：访问社区方法
	 * 
	 * @param context
	 *            上下文
	 * @param twCallback
	 */
	public static void openBbs(Context context, TWCallback twCallback) {
		try {
			// 加载
			load(context);
			payInterFace.openBbs(context, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "openBbs error.");
			e.printStackTrace();
			CallBackUtil.openBbsCallBack(ResultCode.OpenBbsException,
					twCallback);
		}
	}

	/**
	 * 功能描述：是否存在浮动窗
	 * 
	 * @return true 存在 false 不存在
	 */
	public static boolean existFloatingWindow() {
		return payInterFace.existFloatingWindow();
	}

	/**
	 * 功能描述：开启浮动窗方法
	 * 
	 * @param context
	 *            上下文
	 * @param twCallback
	 */
	public static void openFloatingWindow(Context context,
			TWCallback twCallback) {
		try {
			// 加载
			load(context);
			payInterFace.openFloatingWindow(context, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "openFloatingWindow error.");
			e.printStackTrace();
			CallBackUtil.openFloatCallBack(
					ResultCode.OpenFloatingWindowException, twCallback);
		}
	}

	/**
	 * 功能描述：用户支付方法
	 * 
	 * @param context
	 *            上下文
	 * @param data
	 *            数据
	 * @param twCallback
	 */
	public static void pay(Context context, Intent data, TWCallback twCallback) {
		try {
			// Example: with REPAYSWITCH false and an earlier pay having cleared ISPAYOK, a second
			// pay shows a toast and returns with no callback; with REPAYSWITCH true the check is
			// skipped.
			if (!REPAYSWITCH) {// false 不允许重复支付，true 允许重复支付
				if (!ISPAYOK) {
					Tools.showToast(context, "请等待上笔订单支付完成");
					return;
				}
			}
			// Cleared before load, so even if load or the adapter throws, the gate stays closed
			// until ISPAYOK becomes true again, for example in initSDK.
			ISPAYOK = false;
			// 加载
			load(context);
			payInterFace.pay(context, data, twCallback);

		} catch (Exception e) {
			Log.e("talkweb log", "pay error.");
			e.printStackTrace();
			// The three data arguments are null because no order data exists.
			CallBackUtil.payCallBack(ResultCode.PayTwSDKException, null, null,
					null, twCallback);
		}
	}

	/**
	 * 功能描述：调用渠道检查更新方法
	 * 
	 * @param context
	 *            上下文
	 * @param twCallback
	 */
	public static void checkAppVersion(Context context, String versionName,
			TWCallback twCallback) {
		try {
			load(context);
			// Adapters without their own check fall back to the NoNewVersionApp default.
			payInterFace.checkAppVersionByChannel(context, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "checkAppVersion error.");
			e.printStackTrace();
			CallBackUtil.checkAppVersionCallBack(
					ResultCode.CheckAppVersionException, twCallback);
		}
	}

	/**
	 * 功能描述：调用渠道更新应用方法
	 * 
	 * @param context
	 *            上下文
	 * @param twCallback
	 */
	public static void updateApp(Context context, TWCallback twCallback) {
		try {
			load(context);
			// Adapters without an update flow fall back to the UpdateAppSuccess default.
			payInterFace.updateApp(context, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "updateApp error.");
			e.printStackTrace();
			CallBackUtil.updateAppCallBack(ResultCode.UpdateAppException,
					twCallback);
		}
	}

	/**
	 * 礼包兑换方法
	 * 
	 * @param context
	 * @param data
	 * @param twCallback
	 */
	public static void redeemGiftPack(Context context, Intent data,
			TWCallback twCallback) {
		try {
			// 加载
			load(context);
			// Adapters without gift packs fall back to the RedeemSuccess default.
			payInterFace.redeemGiftPack(context, data, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "redeemGiftPack error.");
			e.printStackTrace();
			CallBackUtil.redeemGiftPackCallBack(ResultCode.RedeemException,
					twCallback);
		}
	}

	/**
	 * 是否存在注销登录
	 * 
	 * @return true 存在 false 不存在
	 */
	public static boolean existLogoutAccount() {
		return payInterFace.existLogoutAccount();
	}

	/**
	 * 注销账号方法
	 * 
	 * @param context
	 *            上下文
	 * @param twCallback
	 */
	public static void logoutAccount(Context context, TWCallback twCallback) {
		try {
			// 加载
			load(context);
			// Failures report LogoutTwSDKException; existLogoutAccount tells the game whether to
			// offer this at all.
			payInterFace.logoutAccount(context, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "logoutAccount error.");
			e.printStackTrace();
			CallBackUtil.logoutCallBack(ResultCode.LogoutTwSDKException,
					twCallback);
		}
	}

	public static boolean existDestroySDKWindow() {
		// Needs an adapter loaded by an earlier call.
		return payInterFace.existDestroySDKWindow();
	}

	/**
	 * 功能描述：销毁sdk 浮动窗按钮方法
	 * 
	 * @param context
	 *            上下文
	 * @param twCallback
	 */
	public static void destroySDK(Context context, TWCallback twCallback) {
		try {
			// 加载
			load(context);
			// Failures report DestroySdkException. The adapter decides between the other destroy
			// codes, such as cancel or switching to another game.
			payInterFace.destroySDK(context, twCallback);
		} catch (Exception e) {
			Log.e("talkweb log", "destroySDK error.");
			e.printStackTrace();
			CallBackUtil.destroyCallBack(ResultCode.DestroySdkException,
					twCallback);
		}
	}

	/**
	 * 功能描述：OnCreate方法
	 * 
	 * @param context
	 *            上下文
	 */
	public static void onCreate(Context context) {
		// Each lifecycle hook calls load, so whichever hook runs first creates the adapter; with
		// no callback to notify, failures are only logged.
		try {
			// 加载
			load(context);
			payInterFace.onCreate(context);
		} catch (Exception e) {
			Log.e("talkweb log", "onCreate error.");
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：OnPause方法
	 * 
	 * @param context
	 *            上下文
	 */
	public static void onPause(Context context) {
		try {
			// 加载
			load(context);
			payInterFace.onPause(context);
		} catch (Exception e) {
			Log.e("talkweb log", "onPause error.");
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：OnResume方法
	 * 
	 * @param context
	 *            上下文
	 */
	public static void onResume(Context context) {
		try {
			// 加载
			load(context);
			payInterFace.onResume(context);
		} catch (Exception e) {
			Log.e("talkweb log", "onResume error.");
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：OnStop方法
	 * 
	 * @param context
	 *            上下文
	 */
	public static void onStop(Context context) {
		try {
			// 加载
			load(context);
			payInterFace.onStop(context);
		} catch (Exception e) {
			Log.e("talkweb log", "onStop error.");
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：OnDestroy方法
	 * 
	 * @param context
	 *            上下文
	 */
	public static void onDestroy(Context context) {
		try {
			// 加载
			load(context);
			payInterFace.onDestroy(context);
		} catch (Exception e) {
			Log.e("talkweb log", "onDestroy error.");
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：OnStart方法
	 * 
	 * @param context
	 *            上下文
	 */
	public static void onStart(Context context) {
		try {
			// 加载
			load(context);
			payInterFace.onStart(context);
		} catch (Exception e) {
			Log.e("talkweb log", "onStart error.");
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：OnRestart方法
	 * 
	 * @param context
	 *            上下文
	 */
	public static void onRestart(Context context) {
		try {
			// 加载
			load(context);
			payInterFace.onRestart(context);
		} catch (Exception e) {
			Log.e("talkweb log", "onRestart error.");
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：onNewIntent方法
	 * 
	 * @param context
	 *            上下文
	 */
	public static void onNewIntent(Context context, Intent intent) {
		try {
			// 加载
			load(context);
			// Reaches an adapter method that does nothing unless the subclass overrides it.
			payInterFace.onNewIntent(context, intent);
		} catch (Exception e) {
			Log.e("talkweb log", "onNewIntent error.");
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：onActivityResult 方法
	 * 
	 * @param context
	 *            上下文
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public static void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data) {
		try {
			load(context);
			// Request and result codes are forwarded unchanged; the default adapter method ignores
			// them.
			payInterFace.onActivityResult(context, requestCode, resultCode, data);
		} catch (Exception e) {
			Log.e("talkweb log", "onActivityResult error.");
			e.printStackTrace();
		}
	}

}
