/*
 * Adapts the BXSDKHandler hooks to UCGameSdk. init builds the game parameters from the configured
 * SDK params and registers an event receiver. paySdk turns the item's price into an order, and
 * sdkExit starts the SDK's exit flow. Results arrive later through the receiver's subscribed
 * methods, which forward pay outcomes through payNotify and exit through notifyUnitySdk. The pay
 * callbacks read the static Instance and its myPayData, so init must run first and paySdk must
 * have stored the order being reported.
 */
package baxa.channel.sdk;

import android.os.Bundle;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.baxa.sdk.core.sdk.BXSDKUtils;
import com.baxa.sdk.core.sdk.bean.BXNotifyDataBean;
import com.baxa.sdk.core.sdk.bean.BXSdkPayData;
import com.baxa.sdk.core.sdk.handler.BXSDKHandler;
import com.baxa.sdk.core.tools.BXLogTools;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BXChannelSdk extends BXSDKHandler {
	final String APP_SECRET = "APP_SECRET";
	final String APP_ID = "APP_ID";
	final String APP_NAME = "APP_NAME";
	final String Game_ID = "Game_ID";
	final String URL_SERVER = "URL_SERVER";
	/**
	 * Set by init, so the anonymous receiver can reach the last initialized handler and read its
	 * myPayData.
	 */
	private static BXChannelSdk Instance;

	public BXChannelSdk() {
	}

	@Override
	protected void init() {
		Instance = this;
		BXLogTools.DebugLog("uc appID= " + getSdkParam(APP_ID));
		this.initSdk();
		BXLogTools.DebugLog("uc INIT OK");
	}

	private void initSdk() {
		GameParamInfo gpi = new GameParamInfo();
		// The game id comes from the APP_ID parameter; a value that is not a decimal integer
		// throws NumberFormatException out of init before the SDK is initialized.
		gpi.setGameId(Integer.parseInt(getSdkParam(APP_ID))); // 游戏ID
		gpi.setOrientation(UCOrientation.PORTRAIT); // 设置SDK界面为竖屏
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gpi);

		try {
			UCGameSdk.defaultSdk().initSdk(activity, sdkParams);

		} catch (AliLackActivityException e) {
			// An init failure here is only logged, and the receiver below is still registered.
			e.printStackTrace();
		}

		// Each subscribed method is bound to an event number by its annotation, so renaming a
		// handler has no effect; the empty handlers just consume their events.
		SDKEventReceiver receiver = new SDKEventReceiver() {

			// 监听回调
			// 初始化成功
			@Subscribe(event = 1)
			private void onInitSucc() {
				BXLogTools.DebugLog("uc INIT Success");
			}

			// 初始化失败
			@Subscribe(event = 2)
			private void onInitFailed(String msg) {
				BXLogTools.DebugLog("uc INIT Failed: " + msg);
			}

			// 登录失败回调
			@Subscribe(event = 5)
			private void onLoginFailed(String desc) {
				BXLogTools.DebugLog("uc Login Failed: " + desc);
			}

			// 登录成功回调
			@Subscribe(event = 4)
			private void onLoginSucc(String sid) {
				BXLogTools.DebugLog("uc Login Success");
			}

			// 支付成功回调
			@Subscribe(event = 7)
			private void onPaySucc(Bundle data) {
				// Reports success with the pay name of the order that paySdk stored last; the
				// bundle gets its result entry only after the notification is sent.
				payNotify(1, Instance.myPayData.getPayName(), "支付成功");
				data.getString("response");
				data.putString("result", "00");
			}

			// 支付失败回调
			@Subscribe(event = 8)
			private void onPayFail(String data) {
				BXLogTools.DebugLog("uc pay cancle: "+data);
				payNotify(2, Instance.myPayData.getPayName(), "支付取消");
			}

			// 退出取消回调
			@Subscribe(event = 16)
			private void onExitCanceled(String desc) {
			}

			// 退出成功回调
			@Subscribe(event = 15)
			private void onExit(String desc) {
				notifyUnitySdk("1003",99);
			}

			// 特权领取回调
            @Subscribe(event = 20)
            private void onExecutePrivilegeSucc(String desc) {

            }

            @Subscribe(event = 21)
            private void onExecutePrivilegeFailed(String desc) {

            }
		};
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {
	}

	@Override
	public void onDestroy() {
	}

	/**
	 * Holds the most recent order so the asynchronous pay callbacks can name it; each paySdk call
	 * overwrites it.
	 */
	BXSdkPayData myPayData;

	@Override
	protected boolean paySdk(BXSdkPayData payData) {
		myPayData = payData;
		Map<String, String> custom = payData.getItemData().getCustom();
		// 金额单位 元
		BigDecimal amount = new BigDecimal(custom.get("price")).movePointLeft(2);
		String pname = custom.get("pname");
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("app_name", getSdkParam(APP_NAME));
		sdkParams.put("product_name",pname); // 商品名称
		sdkParams.put("order_amount", amount); // 订单金额元
		sdkParams.put("notify_url", getSdkParam(URL_SERVER));
		sdkParams.put("attach_info", getSdkParam(Game_ID));
		sdkParams.put("cp_order_id", payData.getOrder()); //订单号
		try {
			UCGameSdk.defaultSdk().pay(activity, sdkParams);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return false;
		} catch (AliLackActivityException e) {
			e.printStackTrace();
			return false;
		} catch (AliNotInitException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 退出
	public void sdkExit(String str) {
		try {
			// Any exception from exit is logged and swallowed; the exit result arrives later
			// through onExit.
			UCGameSdk.defaultSdk().exit(activity, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void payNotify(int code, String payName, String desc) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("desc", desc);
		param.put("payName", payName);
		BXSDKUtils.payNotify(activity, code, param);
	}
	
	private void notifyUnitySdk(String id, int value) {
		BXNotifyDataBean model = new BXNotifyDataBean();
		model.setId(id);
		model.setType(value);
		BXSDKUtils.notifyUnitySdk(activity, model);
	}
}
