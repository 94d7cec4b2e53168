/*
 * Keeps the server addresses in public static fields that setUrl fills from an asset XML file, so
 * every caller reads one process-wide set.
 */
package com.tw.FenreVex.net;

import java.util.Map;

import android.content.Context;

import com.tw.FenreVex.tools.Tools;

/**
 * TW服务器地址，由assets下的配置文件设置
 */
public class ServerPath {

	public static String Send_Login_Info_Path; // 登录
	public static String Get_Order_Msg_Path; // 获取订单
	public static String SendUserInfo_Url; // 上传用户信息
	public static String RecordUserAttrUrl; // 上报终端信息

	/**
	 * 读取配置文件，每个元素设置同名的地址
	 */
	public static void setUrl(Context context, String fileName)
			throws Exception {
		for (Map.Entry<String, String> entry : Tools.readAssetXml(context,
				fileName).entrySet()) {
			// An element with no public field of exactly that name throws here, and the fields set
			// before it stay set.
			ServerPath.class.getField(entry.getKey()).set(null,
					entry.getValue());
		}
	}
}
