/*
 * Handles the answer to an avatar upload request. A success answer is parsed as JSON, and its
 * "result" text goes to the uploading task's activity through uploadImageNamed. A failure is only
 * logged.
 */
package com.meldezo.gfclient.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.meldezo.gfclient.util.Logger;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AvatarUploadCallback extends RequestCallBack<String> {

	final AvatarUploadTask task;

	AvatarUploadCallback(AvatarUploadTask task) {
		this.task = task;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.log("tnt", "onFailure:" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Logger.log("tnt", "onSuccess:" + responseInfo.result);
		try {
			JSONObject data = new JSONObject(responseInfo.result);
			// getString throws when "result" is missing, so uploadImageNamed is then skipped and
			// only the stack trace is printed.
			String logoId = data.getString("result");
			task.activity.uploadImageNamed(logoId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
