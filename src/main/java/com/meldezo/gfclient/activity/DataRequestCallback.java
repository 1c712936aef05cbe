package com.meldezo.gfclient.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.meldezo.gfclient.util.Logger;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DataRequestCallback extends RequestCallBack<String> {

	final AvatarUploadTask loader;

	DataRequestCallback(AvatarUploadTask loader) {
		this.loader = loader;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.log("tnt", "onFailure:" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Logger.log("tnt", "onSuccess:" + (String) responseInfo.result);
		try {
			JSONObject data = new JSONObject((String) responseInfo.result);
			String logoId = data.getString("result");
			loader.activity.uploadImageNamed(logoId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
