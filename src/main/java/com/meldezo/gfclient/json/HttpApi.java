/*
 * Sends synchronous GET requests and unwraps a JSON envelope of "status" and "result": "1" is
 * success, "0" a server-reported failure, and "-1" broadcasts ACTION_EXIT_LOGIN before failing.
 * loadList builds lists from result.content, loadObject maps result to one object with Gson, and
 * loadResult returns result as text. Each has an overload taking a client; the others use the
 * lazily built shared one.
 */
package com.meldezo.gfclient.json;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldezo.gfclient.errors.DetailException;
import com.meldezo.gfclient.errors.EmptyException;
import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.ResponseStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpApi {
	/**
	 * volatile so the double-checked lock in getClient publishes a fully configured instance;
	 * built is configured before assignment, so other threads never see a half-set client.
	 */
	private static volatile HttpUtils client;
	
	public static HttpUtils getClient(){
		if(client == null){
			synchronized(HttpApi.class){
				if(client == null){
					HttpUtils built = new HttpUtils();
					// Cache expiry 0 keeps GET responses from being served from cache; the next
					// lines set timeouts of 10000 and 5000 and up to 3 retries.
					built.configCurrentHttpCacheExpiry(0L); 
					built.configTimeout(10000);
					built.configSoTimeout(5000);
					built.configRequestRetryCount(3);
					client = built;
				}
			}
		}
		
		return client;
	}
	
	public static <T> List<T> loadList(String url, Class<T> tClass){
		return loadList(url, tClass, getClient());
	}
	
	public static <T> List<T> loadList(String url, Class<T> tClass, HttpUtils client){
		// Stays null if the request or the status read fails, so callers see null both for network
		// errors and for statuses other than "1" and "0".
		List<T> list  = null;
		try {
			ResponseStream res = client.sendSync(HttpMethod.GET, url);
			Logger.d("planck", "status code:"+res.getStatusCode());
			String result = res.readString();
			Logger.d("zyj", result);
			JSONObject root = new JSONObject(result);
			// getString coerces a numeric status, so 1 and "1" both match.
			String status = root.getString("status");
			if("1".equals(status)){
				list = new ArrayList<T>();
			}else if("0".equals(status)){
				return new ArrayList<T>();
			}else if("-1".equals(status)){
				AppUtils.getAppContext().sendBroadcast(new Intent("ACTION_EXIT_LOGIN"));
				return null;
			}else{
				return null;
			}
			
			JSONObject container = root.getJSONObject("result");
			// A null or blank "content" yields an empty list. A non-array string throws
			// JSONException, and the outer catch then returns the still-empty list.
			if(!container.isNull("content") && !TextUtils.isEmpty(container.getString("content").trim())){
				
				JSONArray array = container.getJSONArray("content");
				for(int i=0;i<array.length();i++){
					T item = null;
					Gson parser = new Gson();
					// getJSONObject sits outside the inner try, so a non-object element ends the
					// loop through the outer catch and the items before it are returned.
					String json = array.getJSONObject(i).toString();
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
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	public static <T> T loadObject(String url, Class<T> tClass) throws MessageException, EmptyException, DetailException{
		
		try {
			return loadObject(url, tClass, getClient());
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		throw new EmptyException();
	}
	
	public static <T> T loadObject(String url, Class<T> tClass, HttpUtils client) throws MessageException, EmptyException, DetailException, IOException{
		
		try {
			String result = client.sendSync(HttpMethod.GET, url).readString();
			Logger.d("zyj", result);
			JSONObject root = new JSONObject(result);
			String status = root.getString("status");
			// result is read before status is checked, so a body without it ends in EmptyException
			// whatever its status.
			String msg = root.getString("result");
			if("1".equals(status)){
				
			}else if("0".equals(status)){
				throw new DetailException(msg+"");
			}else if("-1".equals(status)){
				AppUtils.getAppContext().sendBroadcast(new Intent("ACTION_EXIT_LOGIN"));
				throw new EmptyException();
			}else{
				throw new EmptyException();
			}
			
			Gson parser = new Gson();
			// An object result arrives as its JSON text. A JSON null gives the text null, Gson
			// returns null for it, and MessageException then carries the whole body.
			T t = parser.fromJson(msg, tClass);
			if(t != null){
				return t;
			}else{
				throw new MessageException(result);
			}
		} catch (JSONException e) {
			Logger.e("loadDao", e.getMessage());
			throw new EmptyException();
		}
	}
	
	public static String loadResult(String url) throws ErrorException, ReasonException{
		try {
			return loadResult(url, getClient());
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		throw new ErrorException();
	}
	
	public static String loadResult(String url, HttpUtils client) throws ErrorException, ReasonException, IOException{
		try {
			String result = client.sendSync(HttpMethod.GET, url).readString();
			Logger.d("zyj", "loadResult:"+result);
			JSONObject root = new JSONObject(result);
			String status = root.getString("status");
			String msg = root.getString("result");
			if("1".equals(status)){
				return msg;
			}else if("0".equals(status)){
				throw new ReasonException(msg);
			}else if("-1".equals(status)){
				AppUtils.getAppContext().sendBroadcast(new Intent("ACTION_EXIT_LOGIN"));
				throw new ErrorException();
			}else{
				throw new ErrorException();
			}
		} catch (JSONException e) {
			Logger.e("loadDao", e.getMessage());
			throw new ErrorException();
		}
	}
}
