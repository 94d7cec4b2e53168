package com.tw.FenreVex.callback;

/**
 * 游戏接收sdk各接口返回结果的回调
 */
public abstract class TWCallback {

	/**
	 * 接口返回结果
	 * 
	 * @param eventCode    EventCode中应答接口的事件编号
	 * @param resultCode   ResultCode中该接口的结果编号
	 * @param resultData   返回值(单个值，或多个值组成的json字符串，可为null)
	 */
	public abstract void responseData(int eventCode, String resultCode,
			String resultData);

}
