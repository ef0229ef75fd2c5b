/*
 * Turns SDK results into JSON and passes them to UnitySendMessage on the BXSDK object, with pay
 * results going to OnPayNotify and other notices to OnSdkNotify.
 */
package com.baxa.sdk.core.sdk;

import android.app.Activity;

import com.baxa.sdk.core.sdk.bean.BXNotifyDataBean;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 把SDK的结果以JSON发给游戏(Unity)
 */
public class BXSDKUtils {
	// 接收消息的Unity对象及方法
	private static final String UNITY_OBJECT = "BXSDK";
	private static final String PAY_METHOD = "OnPayNotify";
	private static final String NOTIFY_METHOD = "OnSdkNotify";

	// 支付结果：code 1 成功，2 失败
	public static void payNotify(Activity activity, int code, Map<String, String> param) {
		// Copies param, so the caller's map is left unchanged, and a code key already in param is
		// overwritten; code 2 gives "code":2 beside the other entries.
		Map<String, Object> data = new HashMap<String, Object>(param);
		data.put("code", code);
		sendToUnity(PAY_METHOD, data);
	}

	public static void notifyUnitySdk(Activity activity, BXNotifyDataBean model) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("id", model.getId());
		// id stays a JSON string and type a number, for example "id":"1003","type":99.
		data.put("type", model.getType());
		sendToUnity(NOTIFY_METHOD, data);
	}

	private static void sendToUnity(String method, Map<String, Object> data) {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, new JSONObject(data).toString());
	}
}
