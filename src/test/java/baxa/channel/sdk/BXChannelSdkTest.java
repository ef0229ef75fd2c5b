/*
 * Robolectric tests that start a BXChannelSdk on a fresh Activity and check what reaches the log:
 * the channel's lines under BXSDK, and the game's messages, which UnityPlayer writes under the tag
 * Unity. UCGameSdk answers through main-looper posts, so each test idles the looper before it
 * reads the logs.
 */
package baxa.channel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.paysdk.dexloader.JarDexLoader;
import cn.uc.paysdk.face.Commands;

import com.baxa.sdk.core.sdk.bean.BXSdkItemData;
import com.baxa.sdk.core.sdk.bean.BXSdkPayData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BXChannelSdkTest {

	private BXChannelSdk channel;

	@Before
	public void startChannel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		channel = new BXChannelSdk();
		channel.sdkInit(activity);
		// Runs the posted init answer so that the init log lines exist before each test body
		// starts.
		idle();
	}

	@After
	public void answerUnpaid() {
		// The paid flag lives on the shared default SDK and would otherwise carry over into the
		// next test.
		UCGameSdk.defaultSdk().answerPaid(false);
	}

	@Test
	public void initReadsAppIdAndLoadsPayModule() {
		assertTrue(logs("BXSDK").contains("uc appID= 100001"));
		assertTrue(logs("BXSDK").contains("uc INIT Success"));
		assertNotNull(JarDexLoader.getInstance().getDispatcher(Commands.PAY));
	}

	@Test
	public void unpaidAnswerReachesGameAsCode2() {
		assertTrue(channel.sdkPay(payData("600", "60 gems")));
		idle();
		// A price of 600 cents is expected to reach the channel as amount 6.00, and the unpaid
		// answer to reach the game as code 2 with the request's payName.
		assertTrue(logs("BXSDK").contains("uc pay cancle: order order-1001 amount 6.00 not paid"));
		assertTrue(lastUnityMessage().contains("\"code\":2"));
		assertTrue(lastUnityMessage().contains("\"payName\":\"gems60\""));
	}

	@Test
	public void centPriceReachesChannelAsExactYuan() {
		channel.sdkPay(payData("30", "3 gems"));
		idle();
		// 30 cents must read 0.30, with two decimals and a leading zero.
		assertTrue(logs("BXSDK").contains("uc pay cancle: order order-1001 amount 0.30 not paid"));
	}

	@Test
	public void paidAnswerReachesGameAsCode1() {
		UCGameSdk.defaultSdk().answerPaid(true);
		channel.sdkPay(payData("600", "60 gems"));
		idle();
		assertTrue(lastUnityMessage().contains("\"code\":1"));
		assertTrue(lastUnityMessage().contains("\"payName\":\"gems60\""));
	}

	@Test
	public void exitConfirmedReachesGameAs1003() {
		channel.sdkExit("");
		idle();
		// Exit with an empty argument is expected to give a notice with id 1003 and type 99.
		assertTrue(lastUnityMessage().contains("\"id\":\"1003\""));
		assertTrue(lastUnityMessage().contains("\"type\":99"));
	}

	@Test
	public void payWithoutProductNameSendsNothingToGame() {
		// An empty pname is expected to make sdkPay return false and log nothing under the Unity
		// tag.
		assertFalse(channel.sdkPay(payData("600", "")));
		idle();
		assertEquals(0, logs("Unity").size());
	}

	private static BXSdkPayData payData(String price, String pname) {
		Map<String, String> custom = new HashMap<String, String>();
		custom.put("price", price);
		custom.put("pname", pname);
		BXSdkItemData item = new BXSdkItemData();
		item.setCustom(custom);
		BXSdkPayData payData = new BXSdkPayData();
		payData.setOrder("order-1001");
		payData.setPayName("gems60");
		payData.setItemData(item);
		return payData;
	}

	private static void idle() {
		// Runs every task queued on the main looper, where UCGameSdk delivers its answers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static String lastUnityMessage() {
		List<String> messages = logs("Unity");
		// Throws IndexOutOfBoundsException when no Unity line was logged, so the test fails with
		// an error rather than an assertion.
		return messages.get(messages.size() - 1);
	}
}
