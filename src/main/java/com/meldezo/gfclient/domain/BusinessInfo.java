/*
 * Carries one business record as strings plus coordinates, with display getters that substitute
 * defaults for missing values so views need no null checks; equality is by tid only.
 */
package com.meldezo.gfclient.domain;

import android.text.TextUtils;

public class BusinessInfo {
	
    private String tid;
	private String tname;
	private String tcommnum;
	private String tbooknum;
	private String tstartlevel;
	private String tminprice;
	private String estimatedtime;
	private String distance;
	
	private String taddress;
	private String tphone;
	
	/**
	 * Doubles default to 0.0 when never set, so an unset position reads as 0,0 rather than null.
	 */
	private double tlatitude;
	private double tlongitude;
	
	

	/**
	 * Only tid is compared, so two records with the same tid but different names or prices are
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof BusinessInfo){
			return tid.equals(((BusinessInfo)o).getTid());
		}else{
			return false;
		}
	}
	
	public double getTlatitude() {
		return tlatitude;
	}

	public void setTlatitude(double tlatitude) {
		this.tlatitude = tlatitude;
	}

	public double getTlongitude() {
		return tlongitude;
	}

	public void setTlongitude(double tlongitude) {
		this.tlongitude = tlongitude;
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

	public String getTphone() {
		return tphone;
	}

	public void setTphone(String tphone) {
		this.tphone = tphone;
	}

	public String getTaddress() {
		return taddress;
	}

	public void setTaddress(String taddress) {
		this.taddress = taddress;
	}

	@Override
	public String toString() {
		return "[tid=" + tid + "]";
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getEstimatedtime() {
		return estimatedtime;
	}

	public void setEstimatedtime(String estimatedtime) {
		this.estimatedtime = estimatedtime;
	}

	public String getTcommnum() {
		return tcommnum;
	}

	public void setTcommnum(String tcommnum) {
		this.tcommnum = tcommnum;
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

	public String getTminprice() {
		return tminprice;
	}

	public void setTminprice(String tminprice) {
		this.tminprice = tminprice;
	}
	
	public String getTnameStr(){
		
		// TextUtils.isEmpty treats null and "" alike; a blank " " is not empty and is returned
		// unchanged, as in the other Str getters.
		return TextUtils.isEmpty(tname)? "暂无":tname;
	}

	public String getTcommnumStr(){
		
		return TextUtils.isEmpty(tcommnum)? "0":tcommnum;
	}
	
	public String getTbooknumStr(){
		
		return TextUtils.isEmpty(tbooknum)? "0":tbooknum;
	}
	
	/**
	 * Defaults to 1 when tstartlevel is null or not a number, because Float.parseFloat throws and
	 * the catch keeps f; "4.5" gives 4.5f.
	 */
	public float getTstartlevelFloat(){
		float f = 1;
		try {
			f = Float.parseFloat(tstartlevel);
		} catch (Exception e) {
			
		}
		
		return f;
	}

	public String getEstimatedtimeStr(){
		
		return TextUtils.isEmpty(estimatedtime) ? "0":estimatedtime;
	}

	public String getDistanceStr(){
		
		return TextUtils.isEmpty(distance)? "0":distance;
	}

	public String getTminpriceStr(){
		int i = 0;
		
		try {
			i = (int) Double.parseDouble(tminprice);
		} catch (Exception e) {
			return "\u00a5 "+"暂无";
		}
		
		return "\u00a5 "+i;
	}
}
