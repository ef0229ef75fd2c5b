/*
 * Base class for a channel. sdkInit stores the Activity, loads bx_channel.properties from assets
 * as UTF-8, then calls the subclass's init, so getSdkParam has values from init onward. sdkPay
 * only forwards to paySdk.
 */
package com.baxa.sdk.core.sdk.handler;

import android.app.Activity;

import com.baxa.sdk.core.sdk.bean.BXSdkPayData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 渠道SDK的基类，游戏通过它启动渠道、发起支付
 */
public abstract class BXSDKHandler {
	// 渠道参数文件(assets)
	private static final String PARAM_FILE = "bx_channel.properties";

	protected Activity activity;

	private final Properties sdkParams = new Properties();

	// 游戏启动渠道：读取渠道参数后初始化
	public void sdkInit(Activity activity) {
		this.activity = activity;
		try (Reader reader = new InputStreamReader(activity.getAssets().open(PARAM_FILE),
				StandardCharsets.UTF_8)) {
			sdkParams.load(reader);
		} catch (IOException e) {
			// A missing or unreadable file ends sdkInit with an unchecked exception before init
			// runs, though activity is already set.
			throw new IllegalStateException("read " + PARAM_FILE + " failed", e);
		}
		init();
	}

	// 游戏发起支付
	public boolean sdkPay(BXSdkPayData payData) {
		return paySdk(payData);
	}

	protected String getSdkParam(String key) {
		// Returns null for a key the file lacks, or before sdkInit has run.
		return sdkParams.getProperty(key);
	}

	protected abstract void init();

	protected abstract boolean paySdk(BXSdkPayData payData);

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onDestroy();
}
