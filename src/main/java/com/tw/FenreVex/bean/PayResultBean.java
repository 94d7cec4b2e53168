/*
 * Holds a parsed pay reply in public string fields: status code, channel id, order id and user id.
 */
package com.tw.FenreVex.bean;

/**
 * 用于解析渠道支付返回字符串的bean
 */
public class PayResultBean {
	
	public String code;
	// 0-预下单成功
	// 1-预下单失败
	// 2-验证失败
	// 3-未登陆
	// 4-未初始化
	public String channelId;
	// ANDZF001—TW SDK
	// ANDMM001-哎游SDK
	public String orderId;
	// 后台返回的orderID
	public String userId;
	// 后台返回的userID
	
}
