/*
 * Two-character string result codes that TwOnlineSDK and the channel adapters pass to callbacks
 * through CallBackUtil, grouped by operation. Each group counts up from "01" without gaps. A code
 * is unique only within its group: "01" means success for init, login, pay and most others, but
 * means a newer version exists for the version check. A callback must therefore know which
 * operation it is answering before it reads the code.
 */
package com.tw.FenreVex;

public class ResultCode {

	// com.tw.FenreVex.TwOnlineSDK.initSDK 初始化接口返回结果

	public final static String InitTwSDKSuccess = "01";
	public final static String InitTwSDKFail = "02";
	/**
	 * Sent by TwOnlineSDK.initSDK when load, the settings steps or the adapter's init throws.
	 */
	public final static String InitTwSDKException = "03";

	// com.tw.FenreVex.TwOnlineSDK.loginSDK 登录方法返回结果
	public final static String LoginTwSDKSuccess = "01";
	public final static String LoginTwSDKError = "02";
	public final static String LoginTwSDKNotTimeOut = "03";
	/**
	 * Sent by TwOnlineSDK.loginSDK when loading or the adapter's login throws, with all user
	 * fields null.
	 */
	public final static String LoginTwSDKException = "04";
	public final static String LoginTwSDKCannel = "05";

	// com.tw.FenreVex.TwOnlineSDK.logoutAccount 注销方法返回结果
	public final static String LogoutTwSDKSuccess = "01";
	public final static String LogoutTwSDKError = "02";
	public final static String LogoutTwSDKException = "03";

	// com.tw.FenreVex.TwOnlineSDK.pay 充值方法相应返回结果

	public final static String PayTwSDKSuccess = "01";
	public final static String PayTwSDKFail = "02";
	public final static String PayTwSDKNotTimeOut = "03";
	public final static String PayTwSDKRuning = "04";
	public final static String PayTwSDKCannel = "05";
	/**
	 * Sent by TwOnlineSDK.pay when load or the adapter's pay throws; a pay blocked by the
	 * pending-order gate sends no code at all.
	 */
	public final static String PayTwSDKException = "06";

	// com.tw.FenreVex.TwOnlineSDK.sendUserInfo
	// 用户信息提交方法返回结果
	public final static String SendUserInfoSuccess = "01";
	public final static String SendUserInfoError = "02";
	/**
	 * Sent only when the adapter's sendUserInfo throws, not when the local role upload fails.
	 */
	public final static String SendUserInfoTwSDKException = "03";

	// com.tw.FenreVex.TwOnlineSDK.openUserCenter
	// 用户中心方法返回结果
	public final static String OpenUserCenterSuccess = "01";
	public final static String OpenUserCenterError = "02";
	public final static String OpenUserCenterException = "03";

	// com.tw.FenreVex.TwOnlineSDK.openBbs
	// 交流社区方法返回结果
	public final static String OpenBbsSuccess = "01";
	public final static String OpenBbsError = "02";
	public final static String OpenBbsException = "03";

	// com.tw.FenreVex.TwOnlineSDK.openFloatingWindow
	// 浮动窗方法返回结果
	public final static String OpenFloatingWindowSuccess = "01";
	public final static String OpenFloatingWindowError = "02";
	public final static String OpenFloatingWindowException = "03";

	// 检查更新方法返回结果
	public final static String HaveNameVersionApp = "01";
	/**
	 * The default answer of PayInterFace.checkAppVersionByChannel.
	 */
	public final static String NoNewVersionApp = "02";
	public final static String CheckAppVersionException = "03";
	public final static String MustUpdateApp = "04";
	// 更新应用方法返回结果
	public final static String UpdateAppSuccess = "01";
	public final static String UpdateingApp = "02";
	public final static String UpdateAppException = "03";

	// 礼包兑奖方法返回结果
	public final static String RedeemSuccess = "01";
	public final static String GiftPackError = "02";
	public final static String RedeemErrorTenTimes = "03";
	public final static String GiftPackUsered = "04";
	public final static String RedeemFail = "05";
	public final static String RedeemException = "06";

	/**
	 * 功能描述：销毁浮动窗按钮返回结果
	 */
	// 销毁成功
	public final static String DestroySdkSuccess = "01";
	// 取消销毁
	public final static String DestroySdkCannel = "02";
	// 销毁异常
	public final static String DestroySdkException = "03";

	// 销毁成功去其他渠道开启另外一款游戏
	public final static String DestroySdkToOther = "04";
}
