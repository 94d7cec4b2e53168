/*
 * Holds a parsed initialization reply as two public strings: status code and channel id.
 */
package com.tw.FenreVex.bean;

/**
 * 用于渠道解析初始化接口返回字符串的bean
 */
public class InitResultBean {
	
	public String code;
	// 0-初始化成功
	// 1-重复初始化
	// 2-后台获取参数失败
	// 3-无网络
	public String channelId;
	// ANDZF001—TW SDK
	// ANDMM001-哎游SDK

}
