/*
 * Holds a full tenant profile as strings and is built from JSON by getTenantInfo. The profile
 * covers address, coordinates, phone, images, comment and booking counts, star level,
 * introduction, item text, rooms, staff, distance and wait estimate. Next to the plain accessors,
 * a set of display getters turns raw values into display text. The star level becomes a float and
 * the comment count is wrapped in parentheses. A missing booking count, item text or introduction
 * falls back to a default, so these display getters never return null. The plain accessors still
 * hand back exactly what was stored, nulls included.
 */
package com.meldezo.gfclient.domain;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class TenantInfo  implements Serializable {

    /**服务商地址
	 */
	private   String taddress;
	
	/**服务商id
	 */
	private   String tid;
	
 
	/**服务商纬度
	 */
	private   String tlatitude;
	
	/**服务商经度
	 */
	private   String tlongitude;
	
 
	/**服务商名称
	 */
	private   String tname;
	
	/**服务商电话
	 */
	private   String tphone;
	
	
	/**服务商图片
	 */
	private   String timgs;
	
	/**评论数
	 */
	private   String tcommnum;
	
	
	 /**预定数
	 */
	 private   String tbooknum;
 
	/**服务商星级
	 */
	 private   String tstartlevel;
	
 
	/**服务商简介
	 */
	private   String tintro;
	
	
	/**项目介绍
	 */
	private   String tsitem;
	
	private   String roomnum;
	
	private   String rfree;
	
	private   String employeenum;
	
	/**可用技师
	 */
	private   String eavail;

/**距离
	 */
	private   String distance;
	
	
	/**预计等待时间
	 */
	    private   String estimatedtime;

	   
		public   String getTaddress() {
			return taddress;
		}


		public   void setTaddress(String taddress) {
			this.taddress = taddress;
		}


		public   String getTid() {
			return tid;
		}


		public   void setTid(String tid) {
			this.tid = tid;
		}


		public   String getTlatitude() {
			return tlatitude;
		}


		public   void setTlatitude(String tlatitude) {
			this.tlatitude = tlatitude;
		}


		public   String getTlongitude() {
			return tlongitude;
		}


		public   void setTlongitude(String tlongitude) {
			this.tlongitude = tlongitude;
		}


		public   String getTname() {
			return tname;
		}


		public   void setTname(String tname) {
			this.tname = tname;
		}


		public   String getTphone() {
			return tphone;
		}


		public   void setTphone(String tphone) {
			this.tphone = tphone;
		}


		public   String getTimgs() {
			return timgs;
		}


		public   void setTimgs(String timgs) {
			this.timgs = timgs;
		}


		public   String getTcommnum() {
			return tcommnum;
		}


		public   void setTcommnum(String tcommnum) {
			this.tcommnum = tcommnum;
		}


		public   String getTbooknum() {
			return tbooknum;
		}


		public   void setTbooknum(String tbooknum) {
			this.tbooknum = tbooknum;
		}


		public   String getTintro() {
			return tintro;
		}


		public   void setTintro(String tintro) {
			this.tintro = tintro;
		}


		public   String getTsitem() {
			return tsitem;
		}


		public   void setTsitem(String tsitem) {
			this.tsitem = tsitem;
		}


		public   String getRoomnum() {
			return roomnum;
		}


		public   void setRoomnum(String roomnum) {
			this.roomnum = roomnum;
		}


		public   String getRfree() {
			return rfree;
		}


		public   void setRfree(String rfree) {
			this.rfree = rfree;
		}


		public   String getEmployeenum() {
			return employeenum;
		}


		public   void setEmployeenum(String employeenum) {
			this.employeenum = employeenum;
		}


		public   String getEavail() {
			return eavail;
		}


		public   void setEavail(String eavail) {
			this.eavail = eavail;
		}


		public   String getDistance() {
			return distance;
		}


		public   void setDistance(String distance) {
			this.distance = distance;
		}


		public   String getEstimatedtime() {
			return estimatedtime;
		}


		public   void setEstimatedtime(String estimatedtime) {
			this.estimatedtime = estimatedtime;
		}


	
	

	/**
	 * Eighteen string parameters in field declaration order, with tstartlevel between tbooknum and
	 * tintro; many adjacent strings mean a swap compiles silently.
	 */
	public TenantInfo(String taddress, String tid, String tlatitude,
			String tlongitude, String tname, String tphone, String timgs,
			String tcommnum, String tbooknum, String tstartlevel,
			String tintro, String tsitem, String roomnum, String rfree,
			String employeenum, String eavail, String distance,
			String estimatedtime) {
		super();
		this.taddress = taddress;
		this.tid = tid;
		this.tlatitude = tlatitude;
		this.tlongitude = tlongitude;
		this.tname = tname;
		this.tphone = tphone;
		this.timgs = timgs;
		this.tcommnum = tcommnum;
		this.tbooknum = tbooknum;
		this.tstartlevel = tstartlevel;
		this.tintro = tintro;
		this.tsitem = tsitem;
		this.roomnum = roomnum;
		this.rfree = rfree;
		this.employeenum = employeenum;
		this.eavail = eavail;
		this.distance = distance;
		this.estimatedtime = estimatedtime;
	}


	/**
	 * Gson uses this no-argument constructor in getTenantInfo.
	 */
	public TenantInfo() {
		super();
	
	}


	@Override
	public String toString() {
		return "TenantInfo [taddress=" + taddress + ", tid=" + tid
				+ ", tlatitude=" + tlatitude + ", tlongitude=" + tlongitude
				+ ", tname=" + tname + ", tphone=" + tphone + ", timgs="
				+ timgs + ", tcommnum=" + tcommnum + ", tbooknum=" + tbooknum
				+ ", tstarlevel=" + tstartlevel + ", tintro=" + tintro
				+ ", tsitem=" + tsitem + ", roomnum=" + roomnum + ", rfree="
				+ rfree + ", employeenum=" + employeenum + ", eavail=" + eavail
				+ ", distance=" + distance + ", estimatedtime="
				+ estimatedtime + "]";
	}
	

	/**
	 * Gson maps JSON keys to fields by exact name, ignores unknown keys and leaves missing ones
	 * null. Malformed text throws a JsonSyntaxException to the caller, since nothing here catches
	 * it.
	 */
	public static TenantInfo getTenantInfo(String str){
		return new Gson().fromJson(str, TenantInfo.class);
	}

	/**
	 * "4.5" gives 4.5f. A null level makes parseFloat throw NullPointerException and text like
	 * "four" throws NumberFormatException; both are caught and leave 0.
	 */
	public float getTstarlevelFloat() {
		float res=0;
		try{
			res=Float.parseFloat(tstartlevel);
		}catch(Exception e){
			
		}
		return res;
	}


	public   String getTstartlevel() {
		return tstartlevel;
	}


	public   void setTstartlevel(String tstartlevel) {
		this.tstartlevel = tstartlevel;
	}

	/**
	 * Uses integer parsing, not decimal: "12" gives "(12)", while "12.0", null or blank text fall
	 * back to "(0)".
	 */
	public String getTcommnumStr() {
		String res="(0)";
		try{
			res="("+Integer.parseInt(tcommnum)+")";
		}catch(Exception e){
		}
		return res;
	}


	/**
	 * Only null is replaced; an empty string comes back empty, unlike the two getters below, which
	 * also treat "" as missing.
	 */
	public String getTbooknumStr() {
		return tbooknum==null?"0":tbooknum+"";
	}


	/**
	 * TextUtils.isEmpty counts both null and zero-length text as missing; the fallback text means
	 * none available yet.
	 */
	public String getTsitemStr() {
		return TextUtils.isEmpty(tsitem)?"暂无":tsitem;
	}


	/**
	 * Same rule with a longer fallback saying that the tenant has no introduction yet.
	 */
	public String getTintroStr() {
		return 	TextUtils.isEmpty(tintro)?"商家简介暂无":tintro;
		
	}
	
	
}
