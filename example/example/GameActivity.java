/*
 * The README's example: a game's activity as a game writes it. It forwards its lifecycle to
 * TwOnlineSDK, prints every answer, and calls each job of the library once.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tw.FenreVex.EventCode;
import com.tw.FenreVex.PayKey;
import com.tw.FenreVex.ResultCode;
import com.tw.FenreVex.TwOnlineSDK;
import com.tw.FenreVex.callback.ChannelSpecialCallback;
import com.tw.FenreVex.callback.TWCallback;

public class GameActivity extends Activity {

	/** Set once the pay, the last call that waits for the server, has answered. */
	public boolean payAnswered = false;

	/**
	 * One callback serves every job, so answers are told apart by event number. A successful login
	 * runs playAsSignedIn and any pay answer runs playTheRest, so the calls go in this order:
	 * init, login, user info and pay, then the rest.
	 */
	private final TWCallback callback = new TWCallback() {
		@Override
		public void responseData(int eventCode, String resultCode, String resultData) {
			System.out.println("answer: event " + eventCode + ", result " + resultCode
					+ ", data " + resultData);
			// A login with any other result code ends the chain here; payAnswered then stays false
			// and RunGame idles through all of its rounds.
			if (eventCode == EventCode.LOGIN_EVENT_CODE
					&& ResultCode.LoginTwSDKSuccess.equals(resultCode)) {
				playAsSignedIn();
			} else if (eventCode == EventCode.PAY_EVENT_CODE) {
				// The flag is set before playTheRest, and it is set whether the pay came back
				// paid, unpaid or failed.
				payAnswered = true;
				playTheRest();
			}
		}
	};

	/**
	 * It only prints. It is registered in onCreate after initSDK, because a registration made
	 * before init reaches no account events.
	 */
	private final ChannelSpecialCallback accountEvents = new ChannelSpecialCallback() {
		@Override
		public void switchAccount(int code, String resultData) {
			System.out.println("account switched: " + code + " " + resultData);
		}

		@Override
		public void logoutAccount(int code, String resultData) {
			System.out.println("account logged out: " + code + " " + resultData);
		}

		@Override
		public void otherHandler(int code, String resultData) {
			System.out.println("account event: " + code + " " + resultData);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initSDK must come first; its third argument is the landscape flag, true here.
		TwOnlineSDK.initSDK(this, "app01", true, callback);
		TwOnlineSDK.channelSpecialCallback(this, accountEvents);
		TwOnlineSDK.onCreate(this);
		// The login's answer comes later through callback, and that answer starts everything else.
		TwOnlineSDK.loginSDK(this, callback);
	}

	private void playAsSignedIn() {
		// roleName, roleId, roleLevel and serverId are all required; without them sendUserInfo
		// answers 03 and posts nothing.
		Intent role = new Intent();
		role.putExtra("roleName", "hero");
		role.putExtra("roleId", "r1");
		role.putExtra("roleLevel", "7");
		role.putExtra("serverId", "s1");
		role.putExtra("serverName", "first server");
		TwOnlineSDK.sendUserInfo(this, role, callback);

		// The order fields go in under the PayKey names, with the price as a string; OrderSerial,
		// the game's own order number, reaches the server as appOrderCode.
		Intent order = new Intent();
		order.putExtra(PayKey.OrderSerial, "order-0001");
		order.putExtra(PayKey.GoodId, "gem10");
		order.putExtra(PayKey.GoodName, "10 gems");
		order.putExtra(PayKey.GoodPrice, "6");
		order.putExtra(PayKey.GameBak, "from the shop");
		TwOnlineSDK.pay(this, order, callback);
	}

	private void playTheRest() {
		// The exist checks are only printed here; they don't guard the calls below.
		System.out.println("exist: sendUserInfo " + TwOnlineSDK.existSendUserInfo()
				+ ", userCenter " + TwOnlineSDK.existUserCenter() + ", bbs "
				+ TwOnlineSDK.existBbs() + ", floatingWindow "
				+ TwOnlineSDK.existFloatingWindow() + ", logout "
				+ TwOnlineSDK.existLogoutAccount() + ", destroyWindow "
				+ TwOnlineSDK.existDestroySDKWindow());
		TwOnlineSDK.openUserCenter(this, callback);
		TwOnlineSDK.openBbs(this, callback);
		TwOnlineSDK.openFloatingWindow(this, callback);
		TwOnlineSDK.checkAppVersion(this, "1.0", callback);
		TwOnlineSDK.updateApp(this, callback);
		TwOnlineSDK.redeemGiftPack(this, new Intent(), callback);
		TwOnlineSDK.logoutAccount(this, callback);
		TwOnlineSDK.destroySDK(this, callback);
	}

	/**
	 * Each lifecycle method calls super first and then forwards the same event to TwOnlineSDK, so
	 * the channel sees the events in the activity's own order.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		TwOnlineSDK.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TwOnlineSDK.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TwOnlineSDK.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		TwOnlineSDK.onStop(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		TwOnlineSDK.onRestart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TwOnlineSDK.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		TwOnlineSDK.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		TwOnlineSDK.onActivityResult(this, requestCode, resultCode, data);
	}
}
