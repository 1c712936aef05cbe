/*
 * Holds one advertisement record and builds a list of them from a JSON response whose top-level
 * "content" array holds one object per ad. Gson fills the four string fields by matching their
 * names to the JSON keys.
 */
package com.meldezo.gfclient.domain;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdBean {

	private String abanner;
	private String aurl;
	private String aintro;

	private String acontent;

	public String getAbanner() {
		return abanner;
	}

	public void setAbanner(String abanner) {
		this.abanner = abanner;
	}

	public String getAurl() {
		return aurl;
	}

	public void setAurl(String aurl) {
		this.aurl = aurl;
	}

	public String getAcontent() {
		return acontent;
	}

	public void setAcontent(String acontent) {
		this.acontent = acontent;
	}

	public AdBean() {
	}
	
	/**
	 * Returns null, not an empty list, on any failure. A missing or non-array "content" makes
	 * optJSONArray give null, so array.length() throws. A bad element discards the items already
	 * parsed.
	 */
	public static List<AdBean> getAdList(String json){
		List<AdBean> list = new ArrayList<AdBean>();
		try {
			JSONObject o = new JSONObject(json);
			JSONArray array = o.optJSONArray("content");
			for(int i=0;i<array.length();i++){
				AdBean a = new Gson().fromJson(array.getJSONObject(i).toString(), AdBean.class);
				list.add(a);
			}
		} catch (Exception e) {
			list = null;
		}
		
		return list;
	}
	
	public AdBean(String abanner, String aurl, String aintro, String acontent) {
		super();
		this.abanner = abanner;
		this.aurl = aurl;
		this.aintro = aintro;
		this.acontent = acontent;
	}

	

	@Override
	public String toString() {
		return "AdBean [abanner=" + abanner + ", aurl=" + aurl + ", aiuntro=" + aintro + ", acontent="
				+ acontent + "]";
	}

	public String getAintro() {
		return aintro;
	}

	public void setAintro(String aintro) {
		this.aintro = aintro;
	}

}
