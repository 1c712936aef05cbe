package com.meldezo.gfclient.util;

/**
 * The addresses of searching shops, the recommended shop and booking, on the same server as
 * ApiUrls.
 */
public class ApiRequests {

	/** Shops whose name or items hold the keyword, near the point latitude, longitude. */
	public static String searchTenants(String keyword, int page, int pageSize, String latitude, String longitude) {
		return ApiUrls.buildWithSession("tenant/search", ParamsBuilder.create().put("keyword", ApiUrls.encode(keyword))
				.put("page", "" + page).put("pagesize", "" + pageSize).put("point", longitude + "," + latitude));
	}

	public static String getRecommendTenants(String point, String uid, String cityCode) {
		return ApiUrls.getRecShopUrl(point, uid, cityCode);
	}

	public static String setRecommendTenant(String tid) {
		return ApiUrls.buildWithSession("user/rectenant", ParamsBuilder.create().put("tid", tid));
	}

	/** The shop's items, for the booking's item picker; the answer also holds the user's balance. */
	public static String getOrderItems(String tid, String eid, String uid) {
		return ApiUrls.buildWithSession("order/items", ParamsBuilder.create().put("tid", tid).put("eid", eid).put("uid", uid));
	}

	/** The shop's employees, for the booking's employee picker; the answer also holds the user's balance. */
	public static String getOrderEmployees(String tid, String iid, String uid) {
		return ApiUrls.buildWithSession("order/employees", ParamsBuilder.create().put("tid", tid).put("iid", iid).put("uid", uid));
	}

	public static String submitOrder(String uid, String tid, String iid, String eid, String cometime) {
		return ApiUrls.buildWithSession("order/submit", ParamsBuilder.create().put("uid", uid).put("tid", tid)
				.put("iid", iid).put("eid", eid).put("cometime", cometime));
	}
}
