/*
 * Describes one service item: who it suits, its duration, effect, name, notices, price and images.
 * Every value is kept as a string exactly as received, with no parsing or defaults. It does not
 * implement Serializable, so Java serialization of this object throws NotSerializableException.
 */
package com.meldezo.gfclient.domain;

public class ProjectInfo {
    /**项目适合人群
	 */
	private String icrowd;
	
	/**适合时间
	 */
	private String iduration;
	
	
	/**项目功效
	 */
	private String ieffect;
	
	/**项目名称
	 */
	private String iname;
	
	/**项目注意事项
	 */
	private String inotice;
	
	/**项目价格
	 */
	private String iprice;
	
	/**
	 * Kept as one string; splitting it into separate images is left to the code that reads it.
	 */
	private String iimgs;
	
	public String getIcrowd() {
		return icrowd;
	}
	public void setIcrowd(String icrowd) {
		this.icrowd = icrowd;
	}
	public String getIduration() {
		return iduration;
	}
	public void setIduration(String iduration) {
		this.iduration = iduration;
	}
	public String getIeffect() {
		return ieffect;
	}
	public void setIeffect(String ieffect) {
		this.ieffect = ieffect;
	}
	public String getIname() {
		return iname;
	}
	public void setIname(String iname) {
		this.iname = iname;
	}
	public String getInotice() {
		return inotice;
	}
	public void setInotice(String inotice) {
		this.inotice = inotice;
	}
	
	public String getIprice() {
		return iprice;
	}
	public void setIprice(String iprice) {
		this.iprice = iprice;
	}
	public String getIimgs() {
		return iimgs;
	}
	public void setIimgs(String iimgs) {
		this.iimgs = iimgs;
	}
	
	
	
	public ProjectInfo() {
		super();
		
	}
	

	/**
	 * Arguments follow field declaration order, and all seven are strings, so swapping two
	 * adjacent arguments still compiles without warning.
	 */
	public ProjectInfo(String icrowd, String iduration, String ieffect,
			String iname, String inotice, String iprice, String iimgs) {
		super();
		this.icrowd = icrowd;
		this.iduration = iduration;
		this.ieffect = ieffect;
		this.iname = iname;
		this.inotice = inotice;
		this.iprice = iprice;
		this.iimgs = iimgs;
	}
	
	
	
	@Override
	public String toString() {
		return "ProjectInfo [icrowd=" + icrowd + ", iduration=" + iduration
				+ ", ieffect=" + ieffect + ", iname=" + iname + ", inotice="
				+ inotice + ", iprice=" + iprice + ", iimgs=" + iimgs + "]";
	}
}
