/*
 * Fetches a socket server address from a central HTTP server: link POSTs the JSON that request
 * builds, encoded as GBK, reads the whole reply and takes ip and port from its retData object.
 * Failures are logged rather than thrown, so callers always get an IpAndPort back, with ip null
 * and port 0 if parsing never reached those fields.
 */
package com.is;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpIS {

	/**
	 * Sent as the vercode field of every request body.
	 */
	private final static String md5 = "a0125e62fab9f467b84e95d8bbcb9a4c";
	/**
	 * 获取socket服务器地址
	 * @param url 中心服务器地址
	 * @return IpAndPort socket服务器地址
	 */
	public static IpAndPort link(final String url) {
		final IpAndPort ipAndPort =  new  IpAndPort();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setConnectTimeout(5 * 1000);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			final OutputStream outputStream = conn.getOutputStream();
			// The body goes out as GBK bytes, and the reply is read only after the output stream
			// is closed.
			outputStream.write(request().toString().getBytes("GBK"));

			outputStream.close();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			StringBuilder sb = new StringBuilder();

			// Lines are joined without separators, which is harmless for JSON.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			JSONObject dataJson = new JSONObject(sb.toString());
			
			JSONObject response = dataJson.getJSONObject("retData");
			ipAndPort.ip = response.getString("ip");
			ipAndPort.port = response.getInt("port");

			reader.close();
		} catch (MalformedURLException e) {
			Log.w("","IS服务器URL错误");
		} catch (IOException e) {
			Log.w("","IS服务器"+"   读取网络信息错误");
		}catch (JSONException e){
			Log.w("","JSON 加密错误");
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return ipAndPort;
	}
	
	
	/**
	 * Builds {reqStatus:{busid,vercode}, reqParam:{clTp,info}}, where info is always an empty
	 * string.
	 */
	private static JSONObject request() throws JSONException {
		JSONObject rootJson = new JSONObject();
		
		JSONObject reqStatusJson = new JSONObject();
		reqStatusJson.put("busid", "B0001"); // 业务标示符
		reqStatusJson.put("vercode", md5);

		JSONObject reqParamJson = new JSONObject();
		reqParamJson.put("clTp", "00"); // 终端类型-----00:ANDROID 01：网页 02：电脑 03：手机WEB
		reqParamJson.put("info", "");

	

		rootJson.put("reqStatus", reqStatusJson);
		rootJson.put("reqParam", reqParamJson);

		return rootJson;
	}
}
