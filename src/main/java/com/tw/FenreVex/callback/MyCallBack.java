package com.tw.FenreVex.callback;

/**
 * 接收TW服务器应答的回调，在主线程中调用
 */
public abstract class MyCallBack {

	/**
	 * @param object   服务器返回的字符串，无网络或请求失败时为null
	 */
	public abstract void responseData(Object object);

}
