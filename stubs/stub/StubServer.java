/*
 * Stand-in for the platform server (sign-in and billing), which can't be had here. It is no part
 * of the library: the tests and the example start it on the address that
 * src/main/assets/onlinePayUrl.xml names. It takes what the library sends to the four URLs of
 * ServerPath, decrypts it with Des, checks the md5 against the app key of allsetting.xml, answers
 * from what it was sent and keeps the decrypted data of each URL for a reader.
 */
package stub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tw.FenreVex.net.ServerPath;
import com.tw.FenreVex.tools.Des;
import com.tw.FenreVex.tools.EncryptionTools;
import com.tw.FenreVex.tools.Tools;

public class StubServer {

	/** The decrypted data each URL path received, in order. */
	private final Map<String, List<String>> received = new HashMap<String, List<String>>();
	private final String appKey;
	private final HttpServer server;

	public StubServer(Context context) throws Exception {
		ServerPath.setUrl(context, "onlinePayUrl.xml");
		appKey = Tools.readAssetXml(context, "allsetting.xml").get("twAppKey");
		URI login = URI.create(ServerPath.Send_Login_Info_Path);
		server = HttpServer.create(
				new InetSocketAddress(login.getHost(), login.getPort()), 0);
		context(ServerPath.Send_Login_Info_Path, "loginInfo");
		context(ServerPath.Get_Order_Msg_Path, "payRequestData");
		context(ServerPath.SendUserInfo_Url, null);
		context(ServerPath.RecordUserAttrUrl, "recordUserAttr");
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized List<String> received(String url) {
		List<String> list = received.get(URI.create(url).getPath());
		return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
	}

	private void context(String url, final String field) {
		final String path = URI.create(url).getPath();
		server.createContext(path, exchange -> {
			String answer;
			try {
				answer = answer(path, field, read(exchange.getRequestBody()));
			} catch (Exception e) {
				answer = null;
			}
			reply(exchange, answer);
		});
	}

	/** Form posts carry head, the field and md5; the user info is an encrypted body. */
	private String answer(String path, String field, String body) throws Exception {
		if (field == null) {
			keep(path, Des.decrypt(body));
			return "{\"code\":\"0\"}";
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"),
						URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
			}
		}
		JSONObject data = new JSONObject(Des.decrypt(form.get(field)));
		keep(path, data.toString());
		if ("recordUserAttr".equals(field)) {
			return "{\"code\":\"0\"}";
		}
		JSONObject answer = new JSONObject();
		if (!EncryptionTools.encodeByMD5(form.get("head") + form.get(field) + appKey).equals(form.get("md5"))) {
			return answer.put("code", "2").toString();
		}
		JSONObject head = new JSONObject(Des.decrypt(form.get("head")));
		answer.put("code", "0").put("channelId", head.optString("channelId"));
		if ("loginInfo".equals(field)) {
			String channelUserId = data.getString("userId");
			return answer.put("userId", "tw_" + channelUserId)
					.put("userName", channelUserId)
					.put("sessionId", UUID.randomUUID().toString()).toString();
		}
		return answer.put("orderId", UUID.randomUUID().toString())
				.put("userId", data.optString("userId")).toString();
	}

	private synchronized void keep(String path, String data) {
		List<String> list = received.get(path);
		if (list == null) {
			received.put(path, list = new ArrayList<String>());
		}
		list.add(data);
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toString("utf-8");
	}

	private static void reply(HttpExchange exchange, String answer) throws java.io.IOException {
		byte[] bytes = answer == null ? new byte[0] : answer.getBytes("utf-8");
		exchange.sendResponseHeaders(answer == null ? 400 : 200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
