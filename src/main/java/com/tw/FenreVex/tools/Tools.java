/*
 * Reads the app's assets and asks system services for small things. readAssetXml parses a flat XML
 * asset into element-name to text pairs, and the asset readers build on it: getChannelFromAssets
 * takes the first value, getAppSetBean feeds each pair to AppSetBean, and ServerPath.setUrl sets
 * its fields from them. The other methods are single platform calls: a short toast, a network
 * check, a random UUID and the app label.
 */
package com.tw.FenreVex.tools;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Xml;
import android.widget.Toast;

import com.tw.FenreVex.bean.AppSetBean;

public class Tools {

	/**
	 * 读取assets下的xml配置文件：每个含文本的元素以元素名为键，文本为值
	 */
	public static Map<String, String> readAssetXml(Context context,
			String fileName) throws Exception {
		// LinkedHashMap keeps document order, which getChannelFromAssets needs in order to take
		// the first element.
		Map<String, String> values = new LinkedHashMap<String, String>();
		InputStream in = context.getAssets().open(fileName);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			String name = null;
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser
					.next()) {
				// Only text directly inside the open element counts: <a>x</a><b> y </b> gives
				// {a=x, b=y}. Whitespace-only text, text after a closing tag and attributes are
				// dropped, and a repeated name keeps its last text.
				if (type == XmlPullParser.START_TAG) {
					name = parser.getName();
				} else if (type == XmlPullParser.END_TAG) {
					name = null;
				} else if (type == XmlPullParser.TEXT && name != null
						&& !parser.isWhitespace()) {
					values.put(name, parser.getText().trim());
				}
			}
		} finally {
			in.close();
		}
		return values;
	}

	/**
	 * 获取assets配置文件中渠道实现类的类名
	 */
	public static String getChannelFromAssets(Context context, String fileName)
			throws Exception {
		// The first value in document order is taken as the class name; an empty file makes next()
		// throw NoSuchElementException.
		return readAssetXml(context, fileName).values().iterator().next();
	}

	/**
	 * 读取allsetting.xml填入AppSetBean，无对应字段的元素作为渠道扩展参数
	 */
	public static void getAppSetBean(Context context, String appId)
			throws Exception {
		for (Map.Entry<String, String> entry : readAssetXml(context,
				"allsetting.xml").entrySet()) {
			String name = entry.getKey();
			try {
				// An element twAppKey calls the static setTwAppKey(String); one with no such
				// public setter, such as channelScreen in the tests, goes to the channel
				// parameters instead.
				AppSetBean.class.getMethod(
						"set" + Character.toUpperCase(name.charAt(0))
								+ name.substring(1), String.class).invoke(null,
						entry.getValue());
			} catch (NoSuchMethodException e) {
				AppSetBean.addChannelParam(name, entry.getValue());
			}
		}
		// This is set after the loop, so the appId the game passes wins over any twAppId in the
		// file.
		AppSetBean.setTwAppId(appId);
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 检查网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Offline means there is no active network, or there is one that isn't connected; the
		// tests clear the active network to get this case.
		return info != null && info.isConnected();
	}

	public static String genarateUUID() {
		return UUID.randomUUID().toString();
	}

	/**
	 * 获取应用名称
	 */
	public static String getProgramName(Context context) {
		return context.getPackageManager()
				.getApplicationLabel(context.getApplicationInfo()).toString();
	}
}
