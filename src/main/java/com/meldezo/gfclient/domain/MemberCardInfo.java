/*
 * Holds one member card record of string fields and builds a list of them from a JSON response
 * whose top-level "content" array holds one object per card. Gson maps each object's keys onto the
 * fields by name.
 */
package com.meldezo.gfclient.domain;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberCardInfo {

	private String tid;
	private String tname;
	private String mcid;
	private String mccname;
	private String mcstatus;
	private String mccode;
	private String mcbalance;
	private String mccontime;
	
		
	public MemberCardInfo(String tid,String tname, String mcid,
			String mccname, String mcstatus, String mccode, String mcbalance,
			String mccontime) {
		super();
		this.tid = tid;
		this.tname = tname;
		this.mcid = mcid;
		this.mccname = mccname;
		this.mcstatus = mcstatus;
		this.mccode = mccode;
		this.mcbalance = mcbalance;
		this.mccontime = mccontime;
	}
	
	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getMcid() {
		return mcid;
	}
	public void setMcid(String mcid) {
		this.mcid = mcid;
	}
	public String getMccname() {
		return mccname;
	}
	public void setMccname(String mccname) {
		this.mccname = mccname;
	}
	public String getMcstatus() {
		return mcstatus;
	}
	public void setMcstatus(String mcstatus) {
		this.mcstatus = mcstatus;
	}
	public String getMccode() {
		return mccode;
	}
	public void setMccode(String mccode) {
		this.mccode = mccode;
	}
	public String getMcbalance() {
		return mcbalance;
	}
	public void setMcbalance(String mcbalance) {
		this.mcbalance = mcbalance;
	}
	public String getMccontime() {
		return mccontime;
	}
	public void setMccontime(String mccontime) {
		this.mccontime = mccontime;
	}
	
	
	public MemberCardInfo() {
		super();
	}

	@Override
	public String toString() {
		return "MemberCardInfo [tid=" + tid + ", tname=" + tname + ", mcid="
				+ mcid + ", mccname=" + mccname + ", mcstatus=" + mcstatus
				+ ", mccode=" + mccode + ", mcbalance=" + mcbalance
				+ ", mccontime=" + mccontime + "]";
	}
	
	/**
	 * Swallows every exception and returns whatever was collected, so the result is never null,
	 * unlike AdBean.getAdList. A missing "content" makes optJSONArray return null, array.length()
	 * throws, and the list comes back empty. A failure on the third element returns the first two.
	 */
	public static List<MemberCardInfo> getListFromJson(String json){
		List<MemberCardInfo> list = new ArrayList<MemberCardInfo>();
		try {
			JSONObject o = new JSONObject(json);
			JSONArray array = o.optJSONArray("content");
			for(int i=0;i<array.length();i++){
				// A new Gson is built for each element, and each object is turned back into text
				// with toString before Gson parses it.
				MemberCardInfo a = new Gson().fromJson(array.getJSONObject(i).toString(), MemberCardInfo.class);
				list.add(a);
			}
		} catch (Exception e) {
		}
		
		return list;
	}

}
