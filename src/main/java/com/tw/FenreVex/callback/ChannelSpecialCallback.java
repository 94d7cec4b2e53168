package com.tw.FenreVex.callback;

/**
 * 该callback用于约束在Register接口之后提供的非常规回调接口
 */
public abstract class ChannelSpecialCallback {

	/**
	 * 切换账号的回调
	 * 
	 * @param code         0:切换账号成功
	 *                     1:切换账号失败或者取消
	 * @param resultData   切换账号后的返回值(取决于你的渠道里面是否返回)
	 */
	public abstract void switchAccount(int code, String resultData);

	/**
	 * 登出的回调
	 * 
	 * @param code         0:登出成功
	 *                     1:登出失败或者取消
	 * @param resultData   登出后的返回值(取决于你的渠道里面是否返回)
	 */
	public abstract void logoutAccount(int code, String resultData);

	/**
	 * 后续的扩展用
	 * 
	 * @param code         0:约定0为成功
	 *                     其他:约定其他值为失败
	 * @param resultData   返回值(取决于你的渠道里面是否返回)
	 */
	public abstract void otherHandler(int code, String resultData);

}
