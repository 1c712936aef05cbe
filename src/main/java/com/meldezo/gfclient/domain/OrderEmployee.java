/*
 * Holds one employee's id, name and code, with a combined display label and equality by id.
 */
package com.meldezo.gfclient.domain;

public class OrderEmployee {
	private String eid;
	private String ename;
	private String ecode;
	
	public OrderEmployee(String eid, String ename, String ecode) {
		super();
		this.eid = eid;
		this.ename = ename;
		this.ecode = ecode;
	}
	public OrderEmployee() {
		super();
	}
	public String getEid() {
		return eid;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public String getEcode() {
		return ecode;
	}
	public void setEcode(String ecode) {
		this.ecode = ecode;
	}
	
	/**
	 * ecode "8" with ename "X" gives "8" plus the suffix, a space and "X"; with ecode null the
	 * result starts with that space.
	 */
	public String getEcodeAndName(){
		String s = "";
		
		if(ecode != null){
			s += ecode+"号";
		}
		
		if(ename != null){
			s += " "+ename;
		}
		
		return s;
	}
	
	/**
	 * Only eid is compared, so ename and ecode may differ.
	 */
	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof OrderEmployee){
			return ((OrderEmployee)o).getEid().equals(getEid());
		}
		
		return false;
	}
	
	@Override
	public String toString() {
		return "OrderEmployee [eid=" + eid + ", ename=" + ename + ", ecode="
				+ ecode + "]";
	}

}
