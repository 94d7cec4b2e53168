/*
 * Shared constants: a log name, and the connect and read timeouts used by HttpClientUtil's form
 * post.
 */
package com.tw.FenreVex.bean;

public class Constants {

	public static final String talkwebLogName = "talkweb log";
	public static final int CONNECT_TIMEOUT = 5000; // 请求超时 单位:毫秒
	public static final int SO_TIMEOUT = 5000; // 读取超时 单位:毫秒


}
