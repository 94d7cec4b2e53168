/*
 * Holds a parsed login-verification reply in public string fields: status code, channel id, and
 * the channel's user id, user name and session id.
 */
package com.tw.FenreVex.bean;

/**
 * 用于解析渠道登陆凭证验证返回字符串的bean
 */
public class LoginResultBean {
	
	public String code;
	// 0-成功
	// 1-登陆凭证不存在，或者过期
	// 2-验证失败
	// 3-重复请求
	// 4-未初始化
	public String channelId;
	// ANDZF001—TW SDK
	// ANDMM001-哎游SDK

	public String userId;
	// 渠道返回的userId
	public String userName;
	// 渠道返回的userName
	public String sessionId;
	// 渠道返回的sessionId

}
