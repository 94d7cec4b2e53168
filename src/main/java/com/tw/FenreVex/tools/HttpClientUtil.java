/*
 * Sends blocking HTTP POST requests with Apache HttpClient and returns the response body as text,
 * or null on any failure. One overload form-encodes a map of fields and uses the 5-second timeouts
 * from Constants. The other sends a raw string as a UTF-8 JSON body with 10-second timeouts. Both
 * create a new client per call and shut down its connection manager in finally, so no connection
 * outlives the call.
 */
package com.tw.FenreVex.tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import com.tw.FenreVex.bean.Constants;

public class HttpClientUtil {

	/**
	 * 用于发送http post请求
	 */
	public static String post(String httpUrl, Map<String, String> postParam) {
		System.out.println(",\ufffd\ufffd\ufffd\u073a\ufffd,"+postParam);
		String result = null;
		HttpPost httpRequest = new HttpPost(httpUrl);// 此处传入服务器地址
		HttpClient httpClient = null;
		// 建立上连接
		try {
			// Copies each map entry into a name-value pair; a null map throws here and the call
			// returns null.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			for (Iterator<Entry<String, String>> iter = postParam.entrySet()
					.iterator(); iter.hasNext();) {
				Entry<String, String> entry = iter.next();
				params.add(new BasicNameValuePair(entry.getKey(), entry
						.getValue()));
			}
			HttpEntity entity = new UrlEncodedFormEntity(params);
			httpRequest.setEntity(entity);
			httpClient = new DefaultHttpClient();
			
			// Timeouts are in milliseconds: up to 5000 ms to connect and up to 5000 ms between
			// reads.
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT,
					Constants.CONNECT_TIMEOUT);// 设置超时时间
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT,
					Constants.SO_TIMEOUT);// 设置超时时间
			
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// Only status 200 counts as success. Any other code becomes an exception that the
			// catch below prints, so the caller just sees null.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(httpResponse.getEntity());// 取出应答字符串
				System.out.println("request success ---"+result);
			} else {
				System.out.println("request faiuld");
				throw new Exception("Http Response StatusCode Error,Code["
						+ httpResponse.getStatusLine().getStatusCode() + "]");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Checked for null because the client is created after the entity is built, and a
			// failure before that point leaves it unset.
			if (httpClient != null) httpClient.getConnectionManager().shutdown();// 关闭连接
		}
		return result;
	}

	/**
	 * Sends the body exactly as given, encoded as UTF-8, with a JSON content type; the callers do
	 * any encryption beforehand.
	 */
	public static String post(String httpUrl, String str) {
		String result = null;
		HttpClient httpclient = null;
		try {
			System.out.println(",\ufffd\ufffd\ufffd\u073a\ufffd,"+str);
			
			HttpParams parms = new BasicHttpParams();
			parms.setParameter("charset", "utf-8");
			// Both timeouts here are 10000 ms, double those of the map overload.
			HttpConnectionParams.setConnectionTimeout(parms, 10000);
			HttpConnectionParams.setSoTimeout(parms, 10000);
			
			httpclient = new DefaultHttpClient(parms);
			HttpPost httppost = new HttpPost(httpUrl);

			// 这里增加了头数据
			// 传Json格式的数据
			httppost.addHeader("Content-Type", "application/json");
			httppost.addHeader("charset", "utf-8");
			
			StringEntity entity = new StringEntity(str,"utf-8");	
			httppost.setEntity(entity);		
			
			HttpResponse response = httpclient.execute(httppost);
			int code = response.getStatusLine().getStatusCode();
			// A non-200 status is thrown into the local catch, so like the other overload this
			// returns null instead of the error body.
			if (code != 200) {
				throw new Exception("Http Response StatusCode Error,Code["
						+ code + "]");
			}
			
			result = EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httpclient != null) httpclient.getConnectionManager().shutdown();// 关闭连接
		}
		return result;

	}
}
