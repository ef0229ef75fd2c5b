/*
 * Plays the game's side in order: init, one 600-cent purchase, then exit. The main looper is idled
 * after each call, so every posted answer is handled before the next step.
 */
package baxa.channel.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baxa.sdk.core.sdk.bean.BXSdkItemData;
import com.baxa.sdk.core.sdk.bean.BXSdkPayData;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part: starts the channel with its Activity, pays for one item, exits. The log shows what
 * came back; nothing is asserted. Run with: mvn -B -q test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {

	@Test
	public void run() {
		// Set before any call so that init's log lines are echoed as well.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BXChannelSdk channel = new BXChannelSdk();
		channel.sdkInit(activity);
		shadowOf(Looper.getMainLooper()).idle();

		Map<String, String> custom = new HashMap<String, String>();
		custom.put("price", "600");
		custom.put("pname", "60 gems");
		BXSdkItemData item = new BXSdkItemData();
		item.setCustom(custom);
		BXSdkPayData payData = new BXSdkPayData();
		payData.setOrder("order-1001");
		payData.setPayName("gems60");
		payData.setItemData(item);
		channel.sdkPay(payData);
		// Without idling, the pay answer would stay queued and would not print before exit.
		shadowOf(Looper.getMainLooper()).idle();

		channel.sdkExit("");
		shadowOf(Looper.getMainLooper()).idle();
	}
}
