package com.meldezo.gfclient.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldezo.gfclient.application.BaseApplication;

import java.io.Serializable;

/**
 * The signed-in user, as the login address answers it. The current user is kept in memory and,
 * through saveToLocal / getFromLocal, in the preferences.
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private static UserInfo currentUserInfo;

	private String uid;//  : 用户ID

	private String ussid;//  : 会话ID

	private String umobile;//  : 手机号

	private String unickname;//  : 昵称

	private String ulogo;//  : 头像地址

	private String ubalance;//  : 余额

	private String tid;//  : 推荐商家ID

	public static UserInfo getCurrentUserInfo() {
		return currentUserInfo;
	}

	public static void setCurrentUserInfo(UserInfo userInfo) {
		currentUserInfo = userInfo;
	}

	public static void saveToLocal() {
		BaseApplication.getPreferencesEditor().putString("userInfo", new Gson().toJson(currentUserInfo)).commit();
	}

	public static UserInfo getFromLocal() {
		String json = BaseApplication.getPreferences().getString("userInfo", null);
		if (json != null) {
			currentUserInfo = new Gson().fromJson(json, UserInfo.class);
		}
		return currentUserInfo;
	}

	public String getUid() {
		return uid;
	}

	public String getUssid() {
		return ussid;
	}

	public void setUssid(String ussid) {
		this.ussid = ussid;
	}

	public String getUmobile() {
		return umobile;
	}

	public void setUmobile(String umobile) {
		this.umobile = umobile;
	}

	/** The mobile with its middle four digits hidden: 138****5678. */
	public String getUmobileByHidePart() {
		if (umobile == null || umobile.length() != 11) {
			return umobile == null ? "" : umobile;
		}
		return umobile.substring(0, 3) + "****" + umobile.substring(7);
	}

	public String getUnickname() {
		return unickname;
	}

	public void setUnickname(String unickname) {
		this.unickname = unickname;
	}

	/** The nickname, or the mobile when no nickname is set. */
	public String getUnicknameStr() {
		return TextUtils.isEmpty(unickname) ? getUmobileByHidePart() : unickname;
	}

	public String getUlogo() {
		return ulogo;
	}

	public void setUlogo(String ulogo) {
		this.ulogo = ulogo;
	}

	public void setUbalance(String ubalance) {
		this.ubalance = ubalance;
	}

	/** The balance as a decimal, "0" when it is no number: "5" gives "5.0", as in PayMoneyInfo. */
	public String getUbalanceStr() {
		String res = "0";
		try {
			res = Double.parseDouble(ubalance) + "";
		} catch (Exception e) {
		}
		return res;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}
}
