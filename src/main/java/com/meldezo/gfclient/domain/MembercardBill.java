/*
 * Holds one member card bill entry as five strings and builds a list of them from a response's
 * top-level "content" array through Gson, which matches JSON keys to field names.
 */
package com.meldezo.gfclient.domain;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both constructors are public, so callers may build entries by hand as well as through
 * getListFromJson.
 */
public class MembercardBill {
	public MembercardBill() {
	}

	private String details;
	private String mcbaddtime;
	private String mcbamount;
	private String mcbbal;
	private String mcbinout;
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public String getMcbaddtime() {
		return mcbaddtime;
	}
	public void setMcbaddtime(String mcbaddtime) {
		this.mcbaddtime = mcbaddtime;
	}
	public String getMcbamount() {
		return mcbamount;
	}
	public void setMcbamount(String mcbamount) {
		this.mcbamount = mcbamount;
	}
	public String getMcbbal() {
		return mcbbal;
	}
	public void setMcbbal(String mcbbal) {
		this.mcbbal = mcbbal;
	}
	public String getMcbinout() {
		return mcbinout;
	}
	public void setMcbinout(String mcbinout) {
		this.mcbinout = mcbinout;
	}
	public MembercardBill(String details, String mcbaddtime, String mcbamount,
			String mcbbal, String mcbinout) {
		super();
		this.details = details;
		this.mcbaddtime = mcbaddtime;
		this.mcbamount = mcbamount;
		this.mcbbal = mcbbal;
		this.mcbinout = mcbinout;
	}
	@Override
	public String toString() {
		return "MembercardBill [details=" + details + ", mcbaddtime="
				+ mcbaddtime + ", mcbamount=" + mcbamount + ", mcbbal="
				+ mcbbal + ", mcbinout=" + mcbinout + "]";
	}
	
	/**
	 * Returns an empty list when "content" is missing or not an array, because array.length() then
	 * throws and the catch keeps the still-empty list. An element that is not an object stops
	 * parsing but keeps the earlier entries, and the result is never null.
	 */
	public static List<MembercardBill> getListFromJson(String json){
		List<MembercardBill> list = new ArrayList<MembercardBill>();
		try {
			JSONObject o = new JSONObject(json);
			JSONArray array = o.optJSONArray("content");
			for(int i=0;i<array.length();i++){
				MembercardBill a = new Gson().fromJson(array.getJSONObject(i).toString(), MembercardBill.class);
				list.add(a);
			}
		} catch (Exception e) {
		}
		
		return list;
	}

}
