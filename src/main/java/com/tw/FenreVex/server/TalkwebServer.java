/*
 * Builds and sends the SDK's requests to the server and returns the raw reply text. Login and
 * order requests share one form: the head JSON from AppSetBean and the request JSON are each
 * encrypted, signed with an MD5 over both encrypted strings plus twAppKey, and posted as form
 * fields. User info goes as a single encrypted JSON body, and terminal info as a form with no head
 * or signature. Every instance method checks the network first and returns null when it is down or
 * when any step throws.
 */
package com.tw.FenreVex.server;

import android.content.Context;

import com.tw.FenreVex.bean.AppSetBean;
import com.tw.FenreVex.net.ServerPath;
import com.tw.FenreVex.tools.EncryptionTools;
import com.tw.FenreVex.tools.HttpClientUtil;
import com.tw.FenreVex.tools.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TalkwebServer {

	/**
	 * 向talkweb服务器发送登录信息
	 * 
	 * @param login
	 *            参数
	 */
	public String loginTalkweb(Context context, JSONObject login) {
		// 检查网络是否可用
		if (!checkNet(context)) {
			// 网络中断
			return null;
		}

		// Stays null unless the post completes with status 200. HttpClientUtil already returns
		// null on HTTP failure, so this catch covers encryption and signing errors.
		String result = null;
		// 构建http的Post请求参数
		Map<String, String> param = new HashMap<String, String>();
		try {
			System.out.println("twLogin:" + ServerPath.Send_Login_Info_Path
					+ AppSetBean.buildHead() + login);
			// 加密head
			String head = EncryptionTools.encrypt(AppSetBean.buildHead());
			// 加密loginInfo
			String loginInfo = EncryptionTools.encrypt(login.toString());
			// 存入Map的参数中
			param.put("head", head);
			// The signature below hashes the encrypted texts, not the plain JSON, in the order
			// head, loginInfo, twAppKey; reordering the parts or hashing the plain JSON changes
			// the value.
			param.put("loginInfo", loginInfo);
			System.out.println("head---"+head+"---loginInfo--"+loginInfo);
			// 存入Map的参数中
			param.put("md5",
					EncryptionTools.encodeByMD5(head + loginInfo
							+ AppSetBean.getTwAppKey()));
			// 发送
			result = HttpClientUtil
					.post(ServerPath.Send_Login_Info_Path, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取订单信息
	 */
	public String pay(Context context, JSONObject pay) {
		// 检查网络是否可用
		if (!checkNet(context)) {
			// 网络中断
			return null;
		}

		String result = null;
		// 构建http的Post请求参数
		Map<String, String> param = new HashMap<String, String>();
		try {
			System.out.println("twGetOrd:" + ServerPath.Get_Order_Msg_Path
					+ AppSetBean.buildHead() + pay);
			// 加密head
			String head = EncryptionTools.encrypt(AppSetBean.buildHead());
			// 加密payRequestData
			String payRequestData = EncryptionTools.encrypt(pay.toString());
			// 存入Map的参数中
			param.put("head", head);
			// Same signing scheme as login: MD5 of head, then payRequestData, then twAppKey.
			param.put("payRequestData", payRequestData);
			// 存入Map的参数中
			param.put("md5",
					EncryptionTools.encodeByMD5(head + payRequestData
							+ AppSetBean.getTwAppKey()));
			// 发送
			result = HttpClientUtil.post(ServerPath.Get_Order_Msg_Path, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 上传用户信息
	 */
	public String sendUserInfo(Context context, JSONObject userInfo) {
		// 检查网络是否可用
		if (!checkNet(context)) {
			// 网络中断
			return null;
		}
		String result = null;
		try {
			System.out.println("twSendUserInfo:" + ServerPath.SendUserInfo_Url
					+ userInfo);

			// No head or md5 field here: the whole encrypted user-info string is the request body,
			// sent through the JSON-body overload of post.
			String str = EncryptionTools.encrypt(userInfo.toString());
			result = HttpClientUtil.post(ServerPath.SendUserInfo_Url, str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 上报终端信息,在调用线程中同步发送
	 * 
	 * @param json
	 *            终端信息
	 */
	public static void recordTerminal(Context context, String json) {
		// Static and without a network check, so it needs no instance. It blocks the calling
		// thread until the post finishes or times out, and the reply is discarded.
		try {
			HashMap<String, String> param = new HashMap<String, String>();
			// head and md5 are sent with null values instead of being omitted.
			param.put("head", null);
			param.put("recordUserAttr",
					EncryptionTools.encrypt(json));
			param.put("md5", null);

			HttpClientUtil.post(ServerPath.RecordUserAttrUrl, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检查网络是否可用
	 */
	private boolean checkNet(Context context) {
		// Shared precondition for the three request methods; false makes each of them return null
		// without sending.
		return Tools.isNetworkAvailable(context);
	}
}
