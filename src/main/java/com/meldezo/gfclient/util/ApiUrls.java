/*
 * Every address is the base URL, a path, the query text and a sign that ParamUtils computes over
 * the parameter map. build signs the parameters as given, while buildWithSession lets ParamUtils
 * add the session first. Mobiles, names and free text go through encode; ids, pages and points are
 * passed as they are. The upload address is the one exception: it carries no query and is fixed
 * once.
 */
package com.meldezo.gfclient.util;

import com.amap.api.maps.model.LatLng;
import com.lidroid.xutils.http.RequestParams;
import com.meldezo.gfclient.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The server's addresses. Each is the base address (the setting server_url, or the system
 * property gfclient.server) with a path and signed parameters; the signed-in user's calls also
 * carry the session.
 */
public class ApiUrls {

	/**
	 * Computed once when the class loads, so a later change to the gfclient.server property does
	 * not reach it, unlike the other addresses, which call getBaseUrl each time.
	 */
	public static final String uploadFileUrl = getBaseUrl() + "file/upload";

	public static String getBaseUrl() {
		// The property wins when it is set, but its default is evaluated first either way, so
		// AppUtils.init must have run before any address is built, even with the property set.
		return System.getProperty("gfclient.server", AppUtils.getString(R.string.server_url));
	}

	/** An address for anyone: the parameters are signed. */
	static String build(String path, ParamsBuilder params) {
		// params is turned into query text before the sign is appended, giving base +
		// "user/login?" + the pairs + "&sign=" + the sign.
		return getBaseUrl() + path + "?" + params + "&sign=" + ParamUtils.sign(params.getParams());
	}

	/** An address for the signed-in user: the session and uid go with the signed parameters. */
	static String buildWithSession(String path, ParamsBuilder params) {
		// Signing runs on its own line before the query text is built, so parameters that
		// ParamUtils adds to the map while signing also appear in the address. Folding this call
		// into the return expression would read params first.
		String sign = ParamUtils.addSessionAndSign(params.getParams());
		return getBaseUrl() + path + "?" + params + "&sign=" + sign;
	}

	static String encode(String value) {
		try {
			// A null value stays null rather than being encoded. A space becomes +, e.g. "a b"
			// gives "a+b", and non-ASCII chars become percent-escaped UTF-8 bytes. UTF-8 is always
			// available, so the catch does not run in practice.
			return value == null ? null : URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static RequestParams buildLogoUploadParams(File logo) {
		RequestParams params = new RequestParams();
		// The logo goes as a multipart body part named file; the address it is sent to is
		// uploadFileUrl.
		params.addBodyParameter("file", logo);
		return params;
	}

	public static String getSystemTimeUrl() {
		// The address carries no parameters besides the sign.
		return build("system/time", ParamsBuilder.create());
	}

	public static String getLoginUrl(String mobile, String password) {
		// The password is sent as ParamUtils.md5 of it, as in getRegistUrl and getResetPwdUrl, so
		// all three must agree for a registered password to log in.
		return build("user/login", ParamsBuilder.create().put("umobile", encode(mobile))
				.put("upassword", ParamUtils.md5(password)));
	}

	public static String getRegistUrl(String mobile, String password) {
		return build("user/regist", ParamsBuilder.create().put("umobile", encode(mobile))
				.put("upassword", ParamUtils.md5(password)));
	}

	/** The code for registering, or for the signed-in user's new phone. */
	public static String getMobileCodeUrl(String mobile) {
		return build("code/mobile", ParamsBuilder.create().put("umobile", encode(mobile)));
	}

	public static String getResetMobileCodeUrl(String mobile) {
		// Differs from getMobileCodeUrl only in the path, code/reset instead of code/mobile.
		return build("code/reset", ParamsBuilder.create().put("umobile", encode(mobile)));
	}

	public static String getResetPwdUrl(String mobile, String password) {
		return build("user/resetpwd", ParamsBuilder.create().put("umobile", encode(mobile))
				.put("upassword", ParamUtils.md5(password)));
	}

	public static String getUserInfoUrl(String uid) {
		return buildWithSession("user/info", ParamsBuilder.create().put("uid", uid));
	}

	public static String getUpdateUserInfoUrl(String uid, String nickname) {
		return buildWithSession("user/nickname", ParamsBuilder.create().put("uid", uid).put("unickname", encode(nickname)));
	}

	public static String getUpdateUserLogoUrl(String uid, String logo) {
		return buildWithSession("user/logo", ParamsBuilder.create().put("uid", uid).put("ulogo", encode(logo)));
	}

	public static String getModifyPhoneUrl(String uid, String mobile) {
		return buildWithSession("user/mobile", ParamsBuilder.create().put("uid", uid).put("umobile", encode(mobile)));
	}

	public static String getCityListUrl() {
		return build("city/list", ParamsBuilder.create());
	}

	public static String getAdListUrl() {
		return build("ad/list", ParamsBuilder.create());
	}

	/** Shops near a point ("longitude,latitude") in a city, a page at a time. */
	public static String getTenantListByPointUrl(String point, String page, String city, String pageSize) {
		// Only city is encoded; point, page and pageSize go in as given, so point must already be
		// "longitude,latitude" text.
		return buildWithSession("tenant/list", ParamsBuilder.create().put("point", point).put("page", page)
				.put("city", encode(city)).put("pagesize", pageSize));
	}

	/** Shops inside the box from - to, with their distance from the current point. */
	public static String getTenantListByRangeUrl(String city, LatLng current, LatLng from, LatLng to) {
		// Each LatLng is written longitude first: LatLng(39.9086, 116.4603) becomes
		// "116.4603,39.9086". from and to are the box's two corners.
		return buildWithSession("tenant/range", ParamsBuilder.create().put("city", encode(city))
				.put("point", current.longitude + "," + current.latitude)
				.put("from", from.longitude + "," + from.latitude).put("to", to.longitude + "," + to.latitude));
	}

	/** The user's recommended shops around a point. */
	public static String getRecShopUrl(String point, String uid, String city) {
		return buildWithSession("tenant/recommend", ParamsBuilder.create().put("point", point).put("uid", uid)
				.put("city", encode(city)));
	}

	public static String getTenantInfoUrl(String uid, String tid) {
		return buildWithSession("tenant/info", ParamsBuilder.create().put("uid", uid).put("tid", tid));
	}

	public static String getTenantItemUrl(String tid, int page, int pageSize) {
		// The int page and size become text through string concatenation, e.g. 2 gives "2".
		return buildWithSession("tenant/items", ParamsBuilder.create().put("tid", tid).put("page", "" + page)
				.put("pagesize", "" + pageSize));
	}

	public static String getItemInfoUrl(String tid, String iid) {
		return buildWithSession("tenant/item", ParamsBuilder.create().put("tid", tid).put("iid", iid));
	}

	public static String getTenantEmployeeListUrl(String tid, int page, int pageSize) {
		return buildWithSession("tenant/employees", ParamsBuilder.create().put("tid", tid).put("page", "" + page)
				.put("pagesize", "" + pageSize));
	}

	public static String getTenantCommentUrl(String tid, int page, int pageSize) {
		return buildWithSession("tenant/comments", ParamsBuilder.create().put("tid", tid).put("page", "" + page)
				.put("pagesize", "" + pageSize));
	}

	/** An employee's work times and which of them are booked. */
	public static String getBookTimeUrl(String tid, String eid) {
		return buildWithSession("employee/worktime", ParamsBuilder.create().put("tid", tid).put("eid", eid));
	}

	public static String getHomeOrderUrl(String uid, int page, int pageSize) {
		return buildWithSession("order/list", ParamsBuilder.create().put("uid", uid).put("page", "" + page)
				.put("pagesize", "" + pageSize));
	}

	public static String getBookStatusUrl(String bid) {
		return buildWithSession("order/detail", ParamsBuilder.create().put("bid", bid));
	}

	public static String getCancelMsgUrl(String bid) {
		return buildWithSession("order/cancelmsg", ParamsBuilder.create().put("bid", bid));
	}

	public static String getCancelOrderUrl(String bid) {
		return buildWithSession("order/cancel", ParamsBuilder.create().put("bid", bid));
	}

	public static String getPayMoneyUrl(String bid, String uid) {
		return buildWithSession("order/money", ParamsBuilder.create().put("bid", bid).put("uid", uid));
	}

	public static String getPayByUbalanceUrl(String bid) {
		return buildWithSession("order/paybalance", ParamsBuilder.create().put("bid", bid));
	}

	/** The order's payment state, after a payment. */
	public static String getPaymentUrl(String bid) {
		return buildWithSession("order/payment", ParamsBuilder.create().put("bid", bid));
	}

	public static String getAddCommentContentUrl(String bid, String no, String name, String comment, String rating) {
		// The free-text fields are encoded, but rating goes in unencoded, so it must already be
		// URL-safe text.
		return buildWithSession("comment/add", ParamsBuilder.create().put("bid", bid).put("no", encode(no))
				.put("name", encode(name)).put("ccomment", encode(comment)).put("cstartlevel", rating));
	}

	public static String getUserCommentUrl(String uid, int page, int pageSize) {
		return buildWithSession("comment/list", ParamsBuilder.create().put("uid", uid).put("page", "" + page)
				.put("pagesize", "" + pageSize));
	}

	public static String getDeleteCommentUrl(String cid) {
		return buildWithSession("comment/delete", ParamsBuilder.create().put("cid", cid));
	}

	public static String getMembercardListUrl(String mobile, String page, String keyword) {
		// page arrives as text here, unlike the int pages of the tenant lists.
		return buildWithSession("membercard/list", ParamsBuilder.create().put("mcmobile", encode(mobile))
				.put("page", page).put("keyword", encode(keyword)));
	}

	public static String getMembercardBillUrl(String cardId, String page, String filter) {
		return buildWithSession("membercard/bill", ParamsBuilder.create().put("mcid", cardId).put("page", page)
				.put("filter", encode(filter)));
	}

	/** The signed-in user's message to the shop's operators. */
	public static String getLeaveMsgUrl(String content) {
		// content is encoded, so spaces and line breaks survive the query.
		return buildWithSession("message/add", ParamsBuilder.create().put("content", encode(content)));
	}
}
