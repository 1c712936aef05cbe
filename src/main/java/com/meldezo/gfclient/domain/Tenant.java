/*
 * Models a tenant and moves it to and from JSON with Gson, keeping every field as a raw string.
 * getJson and getFromJson convert a single object. getListFromJson pulls the "content" array out
 * of a paged response and converts each element. Errors in the list path are swallowed, so callers
 * get a shorter or empty list rather than an exception. The PayOrderInfo constructors read only
 * tid and tname from it.
 */
package com.meldezo.gfclient.domain;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tenant   implements Serializable {

	private static final long serialVersionUID = 2931497625784398332L;
	private   String tcommnum;
	 private   String distance;
	 private   String taddress;
	 private   String tid;
	private   String tlatitude;
	 private   String tlogo;
	 private   String tlongitude;
	 private   String tminprice;
	private   String tname;
	private   String tphone;
	 private   String estimatedtime;
	 private   String tbooknum;
	 private   String tstartlevel;
	
	
	
	@Override
	public String toString() {
		return "Tenant [tcommnum=" + tcommnum + ", distance=" + distance
				+ ", taddress=" + taddress + ", tid=" + tid + ", tlatitude="
				+ tlatitude + ", tlogo=" + tlogo + ", tlongitude=" + tlongitude
				+ ", tminprice=" + tminprice + ", tname=" + tname + ", tphone="
				+ tphone + ", estimatedtime=" + estimatedtime + ", tbooknum="
				+ tbooknum + ", tstartlevel=" + tstartlevel + "]";
	}
	
	
	/**
	 * Thirteen string parameters in field declaration order; a swapped pair still compiles.
	 */
	public Tenant(String tcommnum, String distance, String taddress,
			String tid, String tlatitude, String tlogo, String tlongitude,
			String tminprice, String tname, String tphone,
			String estimatedtime, String tbooknum, String tstartlevel) {
		super();
		this.tcommnum = tcommnum;
		this.distance = distance;
		this.taddress = taddress;
		this.tid = tid;
		this.tlatitude = tlatitude;
		this.tlogo = tlogo;
		this.tlongitude = tlongitude;
		this.tminprice = tminprice;
		this.tname = tname;
		this.tphone = tphone;
		this.estimatedtime = estimatedtime;
		this.tbooknum = tbooknum;
		this.tstartlevel = tstartlevel;
	}
	
	/**
	 * Gson uses this no-argument constructor when it builds instances in getFromJson and
	 * getListFromJson.
	 */
	public Tenant() {
		super();
	
	}
	public String getTcommnum() {
		return tcommnum;
	}
	public void setTcommnum(String tcommnum) {
		this.tcommnum = tcommnum;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getTaddress() {
		return taddress;
	}
	public void setTaddress(String taddress) {
		this.taddress = taddress;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getTlatitude() {
		return tlatitude;
	}
	public void setTlatitude(String tlatitude) {
		this.tlatitude = tlatitude;
	}
	public String getTlogo() {
		return tlogo;
	}
	public void setTlogo(String tlogo) {
		this.tlogo = tlogo;
	}
	public String getTlongitude() {
		return tlongitude;
	}
	public void setTlongitude(String tlongitude) {
		this.tlongitude = tlongitude;
	}
	public String getTminprice() {
		return tminprice;
	}
	public void setTminprice(String tminprice) {
		this.tminprice = tminprice;
	}
	public String getTname() {
		return tname;
	}
	public void setTname(String tname) {
		this.tname = tname;
	}
	public String getTphone() {
		return tphone;
	}
	public void setTphone(String tphone) {
		this.tphone = tphone;
	}
	public String getEstimatedtime() {
		return estimatedtime;
	}
	public void setEstimatedtime(String estimatedtime) {
		this.estimatedtime = estimatedtime;
	}
	public String getTbooknum() {
		return tbooknum;
	}
	public void setTbooknum(String tbooknum) {
		this.tbooknum = tbooknum;
	}
	public String getTstartlevel() {
		return tstartlevel;
	}
	public void setTstartlevel(String tstartlevel) {
		this.tstartlevel = tstartlevel;
	}
	
	/**
	 * Gson writes the instance fields by their Java names and skips the static serialVersionUID,
	 * so the output can be read back by getFromJson.
	 */
	public String getJson(){
		return new Gson().toJson(this);
	}
	
	/**
	 * JSON keys must match the Java field names exactly, such as tname or tstartlevel, because no
	 * naming annotations are present. Unknown keys are ignored and missing ones stay null.
	 */
	public static Tenant getFromJson(String jsonString){
		return	new Gson().fromJson(jsonString, Tenant.class);
	}
	
	/**
	 * 
	 * @Description:分页的json转对象的list
	 * @return
	 */
	public static List<Tenant> getListFromJson(String jsonString){
		// Created before the try, so any tenants added before a failure are still returned.
		List<Tenant> res=new ArrayList<Tenant>();
		
		try{
			// optJSONArray yields null when "content" is absent or not an array; the length call
			// then throws and the catch returns the empty list. For example,
			// {"content":[{"tid":"1"},{"tid":"2"}]} gives two tenants. A bad element at index 2 of
			// five leaves only the first two.
			JSONArray array=new JSONObject(jsonString).optJSONArray("content");
			for(int i=0;i<array.length();i++){
				Gson gs=new Gson();
				// Each element is turned back into JSON text by concatenation and parsed again by
				// Gson into a Tenant.
				res.add(gs.fromJson(array.getJSONObject(i)+"", Tenant.class));
			}
		}catch(Exception e){
			
		}
		
		return res;
	}
	
	/**
	 * Gives empty text in place of null for display.
	 */
	public String getTnameStr(){
		return tname==null?"":tname;
	}
}
