/*
 * Fetches a JSON list by GET and parses the array under a caller-chosen key inside "result" into
 * objects with Gson, keeping the "ubalance" value from the same response. Call parseList first,
 * then getBalance. The balance field is instance state and holds the last successful read.
 */
package com.meldezo.gfclient.json;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceListLoader {
	/**
	 * A plain HttpUtils shared by all instances, without the timeouts and retries that
	 * HttpApi.getClient configures.
	 */
	private static HttpUtils client = new HttpUtils();
	private String balance;
	
	public <T> List<T> parseList(String url, String key, Class<T> tClass){
		List<T> list  = null;
		try {
			String result = client.sendSync(HttpMethod.GET, url).readString();
			Logger.d("zyj", result);
			JSONObject root = new JSONObject(result);
			String status = root.getString("status");
			// Status "0" falls to the final branch and gives null, unlike HttpApi.loadList, which
			// returns an empty list for it.
			if("1".equals(status)){
				JSONObject container = root.getJSONObject("result");
				list = new ArrayList<T>();
				if(!container.isNull(key) && !TextUtils.isEmpty(container.getString(key).trim())){
					
					JSONArray array = container.getJSONArray(key);
					for(int i=0;i<array.length();i++){
						T item = null;
						String json = array.getJSONObject(i).toString();
						Logger.d("zyj", "parse:"+json);
						Gson parser = new Gson();
						try {
							item = parser.fromJson(json, tClass);
						} catch (Error e) {
							Logger.d("aaa", "Error:"+e.getMessage());
							continue;
						} catch (Exception e) {
							Logger.d("tnt", "exception:"+e.getMessage());
							continue;
						}
						list.add(item);
					}
				}
				// Read after the list is built, so a missing "ubalance" throws JSONException,
				// which leaves balance unchanged and returns the parsed list.
				balance = container.getString("ubalance");
			}else if("-1".equals(status)){
				AppUtils.getAppContext().sendBroadcast(new Intent("ACTION_EXIT_LOGIN"));
				return null;
			}else{
				return null;
			}
			
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return list;
	}

	public String getBalance() {
		return balance;
	}
}
