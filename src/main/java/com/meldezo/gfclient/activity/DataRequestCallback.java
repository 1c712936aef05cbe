package com.meldezo.gfclient.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.meldezo.gfclient.util.Logger;
import com.lidroid.xutils.c.b_2;
import com.lidroid.xutils.d.a.d;
import com.lidroid.xutils.d.h;

class DataRequestCallback extends d<String> {

	final AvatarUploadTask loader;

	DataRequestCallback(AvatarUploadTask loader) {
		this.loader = loader;
	}

	@Override
	public void a(b_2 error, String msg) {
		Logger.log("tnt", "onFailure:" + msg);
	}

	@Override
	public void a(h<String> responseInfo) {
		Logger.log("tnt", "onSuccess:" + (String) responseInfo.a);
		try {
			JSONObject data = new JSONObject((String) responseInfo.a);
			String logoId = data.getString("result");
			loader.activity.uploadImageNamed(logoId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
