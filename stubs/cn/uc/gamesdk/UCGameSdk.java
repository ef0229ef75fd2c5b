package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;
import cn.uc.paysdk.common.SdkGlobals;
import cn.uc.paysdk.dexloader.JarDexLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game SDK (sign-in and billing service), which is not rebuilt. Init starts the pay
 * SDK's module loader; pay answers unpaid unless a test calls answerPaid(true). Answers come later on
 * the main looper, as events to the @Subscribe methods of the registered receivers.
 */
public class UCGameSdk {

	private static final UCGameSdk defaultSdk = new UCGameSdk();

	private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();

	private boolean inited = false;

	private boolean answerPaid = false;

	public static UCGameSdk defaultSdk() {
		return defaultSdk;
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		SdkGlobals.context = activity;
		inited = JarDexLoader.getInstance().createDispatchers() != null;
		if (inited) {
			post(1, null);
		} else {
			post(2, "pay modules not loaded");
		}
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		if (!inited) {
			throw new AliNotInitException();
		}
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (TextUtils.isEmpty((String) params.get("cp_order_id"))
				|| TextUtils.isEmpty((String) params.get("product_name"))) {
			throw new IllegalArgumentException("cp_order_id and product_name are required");
		}
		String order = "order " + params.get("cp_order_id") + " amount " + params.get("order_amount");
		if (answerPaid) {
			Bundle data = new Bundle();
			data.putString("response", order + " paid");
			post(7, data);
		} else {
			post(8, order + " not paid");
		}
	}

	public void exit(Activity activity, SDKParams params) {
		post(15, "exit");
	}

	// Only a test calls this, to have pay answer paid.
	public void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	private void post(final int event, final Object data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (SDKEventReceiver receiver : receivers) {
					for (Method method : receiver.getClass().getDeclaredMethods()) {
						Subscribe subscribe = method.getAnnotation(Subscribe.class);
						if (subscribe == null || subscribe.event() != event) {
							continue;
						}
						method.setAccessible(true);
						try {
							method.invoke(receiver, method.getParameterTypes().length == 0
									? new Object[0] : new Object[] {data});
						} catch (ReflectiveOperationException e) {
							Log.e("UCGameSdk", "event " + event + " failed", e);
						}
					}
				}
			}
		});
	}
}
