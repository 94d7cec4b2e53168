/*
 * Drives the public jobs of TwOnlineSDK as a game would, with StubChannel as the channel and
 * StubServer answering on the configured paths. Every answer goes through one TWCallback that
 * records it as "event result data", for example "2 01 {…}" for a successful login, so the
 * assertions compare plain strings. Jobs that wait on the server answer later on the main looper,
 * so those tests call await, which idles the looper until enough answers of one event number
 * arrive. Jobs that answer at once are checked right after the call. Each test starts with a fresh
 * server, unpaid billing and an init whose answer is cleared.
 */
package com.tw.FenreVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.tw.FenreVex.bean.AppSetBean;
import com.tw.FenreVex.bean.TagBean;
import com.tw.FenreVex.callback.ChannelSpecialCallback;
import com.tw.FenreVex.callback.TWCallback;
import com.tw.FenreVex.net.ServerPath;
import com.tw.FenreVex.server.TalkwebServer;

import stub.StubChannel;
import stub.StubServer;

/** The jobs as a game calls them, with the channel and server stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class TwOnlineSDKTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> answers = new ArrayList<String>();
	private final TWCallback callback = new TWCallback() {
		@Override
		public void responseData(int eventCode, String resultCode, String resultData) {
			answers.add(eventCode + " " + resultCode + " " + resultData);
		}
	};
	/**
	 * Only logoutAccount records, as "code data"; the other two account events are ignored.
	 */
	private final List<String> special = new ArrayList<String>();
	private final ChannelSpecialCallback specialCallback = new ChannelSpecialCallback() {
		public void switchAccount(int code, String resultData) {
		}

		public void logoutAccount(int code, String resultData) {
			special.add(code + " " + resultData);
		}

		public void otherHandler(int code, String resultData) {
		}
	};
	private StubServer server;

	@Before
	public void init() throws Exception {
		server = new StubServer(context);
		// StubChannel's paid flag is static, so each test starts unpaid even after an earlier test
		// set it paid.
		StubChannel.setPaid(false);
		// Running init again before each test also restores settings an earlier test changed, such
		// as the app key, because init reads them again from the assets.
		TwOnlineSDK.initSDK(context, "app01", false, callback);
		// Drops this init's "1 01 …" answer, so tests see only the answers to their own calls.
		answers.clear();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Idles the main looper until the answers of an event number count, and returns them. */
	private List<String> await(int eventCode, int count) throws Exception {
		// Runs at most 1000 rounds, each idling the main looper and then sleeping 10 ms, which is
		// about 10 seconds before it fails.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			List<String> found = new ArrayList<String>();
			for (String answer : answers) {
				// The trailing space keeps event 1 from matching logout's "13 01 null".
				if (answer.startsWith(eventCode + " ")) {
					found.add(answer);
				}
			}
			// The check is "at least count" because earlier answers of the same event stay in the
			// list; the pay test waits for 2 answers and reads the second.
			if (found.size() >= count) {
				return found;
			}
			Thread.sleep(10);
		}
		fail("no answer for event " + eventCode + " in " + answers);
		// Java needs a return here, but fail always throws first.
		return null;
	}

	private JSONObject data(String answer) throws Exception {
		// "2 01 {…}" becomes its JSON object. An answer whose data is null has no '{', so indexOf
		// gives -1 and substring throws.
		return new JSONObject(answer.substring(answer.indexOf('{')));
	}

	/**
	 * Tests that need a signed-in user, so that PayInterFace.userId is set, call this first; it
	 * fails unless login answers "01".
	 */
	private JSONObject login() throws Exception {
		TwOnlineSDK.loginSDK(context, callback);
		String answer = await(EventCode.LOGIN_EVENT_CODE, 1).get(0);
		assertTrue(answer, answer.startsWith("2 01 "));
		return data(answer);
	}

	/**
	 * The order carries only the serial, the good id and the game data; these tests need no price
	 * or name.
	 */
	private Intent order(String serial) {
		return new Intent().putExtra(PayKey.OrderSerial, serial)
				.putExtra(PayKey.GoodId, "gem10").putExtra(PayKey.GameBak, "bak");
	}

	@Test
	public void initReadsSettingsAndReportsTheChannel() throws Exception {
		// Both are cleared first, so the checks below prove that init set them again rather than
		// kept the old values.
		ServerPath.Send_Login_Info_Path = null;
		AppSetBean.setTwAppKey(null);
		TwOnlineSDK.initSDK(context, "app02", true, callback, specialCallback);

		// The data of the init answer is the channel id.
		assertEquals(Arrays.asList("1 01 STUB0001"), answers);
		assertEquals("http://127.0.0.1:18089/login", ServerPath.Send_Login_Info_Path);
		assertEquals("app02", AppSetBean.getTwAppId());
		assertEquals("stubappkey", AppSetBean.getTwAppKey());
		assertEquals("false", AppSetBean.getRePaySwitch());
		assertEquals("landscape", AppSetBean.getChannelParam("channelScreen"));
		// the five-argument init hands the special callback to the channel
		TwOnlineSDK.logoutAccount(context, callback);
		assertEquals(1, special.size());
	}

	@Test
	public void initThatCannotReadItsSettingsGives03() {
		// getAssets throws, so init can't read its settings; it answers "1 03 null" rather than
		// throwing to the game.
		Context noAssets = new ContextWrapper(context) {
			@Override
			public AssetManager getAssets() {
				throw new IllegalStateException("no assets");
			}
		};
		TwOnlineSDK.initSDK(noAssets, "app01", false, callback);
		assertEquals(Arrays.asList("1 03 null"), answers);
	}

	@Test
	public void specialCallbackHearsLogoutAfterInitOnly() throws Exception {
		// With the flag false the SDK acts as it does before init, so registering and then logging
		// out reach no special callback.
		TagBean.isLoadInit = false;
		TwOnlineSDK.channelSpecialCallback(context, specialCallback);
		TwOnlineSDK.logoutAccount(context, callback);
		assertTrue(special.isEmpty());

		TwOnlineSDK.initSDK(context, "app01", false, callback);
		TwOnlineSDK.channelSpecialCallback(context, specialCallback);
		login();
		TwOnlineSDK.logoutAccount(context, callback);
		// The channel reports code 0 with the account that was signed in, and it clears
		// PayInterFace.userId.
		assertEquals(Arrays.asList("0 tw_stubplayer"), special);
		assertEquals("13 01 null", answers.get(answers.size() - 1));
		assertNull(PayInterFace.userId);
	}

	@Test
	public void loginSendsSignedInfoAndSetsTheUser() throws Exception {
		// The login answer carries what the server answered; userId also lands in
		// PayInterFace.userId, where the channel's pay reads it.
		JSONObject user = login();
		assertEquals("STUB0001", user.getString("channelId"));
		assertEquals("tw_stubplayer", user.getString("userId"));
		assertEquals("stubplayer", user.getString("userName"));
		assertFalse(user.getString("sessionId").isEmpty());
		assertEquals("tw_stubplayer", PayInterFace.userId);
		// The first body posted to the login path is JSON with channelParam, the channel app id
		// from the settings, and a non-empty oauthKey.
		JSONObject sent = new JSONObject(server.received(ServerPath.Send_Login_Info_Path).get(0));
		assertEquals("stubchannelapp", sent.getString("channelParam"));
		assertFalse(sent.getString("oauthKey").isEmpty());
	}

	@Test
	public void loginWithAWrongSignatureGives02() throws Exception {
		// A key other than the one in allsetting.xml makes the server answer fail, so login gives
		// 02; the next init restores the key.
		AppSetBean.setTwAppKey("notthekey");
		TwOnlineSDK.loginSDK(context, callback);
		assertTrue(await(EventCode.LOGIN_EVENT_CODE, 1).get(0).startsWith("2 02 "));
	}

	@Test
	public void withoutNetworkLoginAndPayTimeOut() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, login and pay both answer 03, and the order request never
		// reaches the server.
		shadowOf(manager).setActiveNetworkInfo(null);
		TwOnlineSDK.loginSDK(context, callback);
		assertTrue(await(EventCode.LOGIN_EVENT_CODE, 1).get(0).startsWith("2 03 "));
		TwOnlineSDK.pay(context, order("o1"), callback);
		assertTrue(await(EventCode.PAY_EVENT_CODE, 1).get(0).startsWith("3 03 "));
		assertTrue(server.received(ServerPath.Get_Order_Msg_Path).isEmpty());
	}

	@Test
	public void capabilitiesComeFromTheChannel() {
		assertTrue(TwOnlineSDK.existSendUserInfo());
		assertTrue(TwOnlineSDK.existUserCenter());
		assertTrue(TwOnlineSDK.existBbs());
		assertTrue(TwOnlineSDK.existFloatingWindow());
		assertTrue(TwOnlineSDK.existLogoutAccount());
		assertTrue(TwOnlineSDK.existDestroySDKWindow());
	}

	@Test
	public void sendUserInfoPostsTheRole() throws Exception {
		login();
		Intent role = new Intent().putExtra("roleName", "hero").putExtra("roleId", "r1")
				.putExtra("roleLevel", "7").putExtra("serverId", "s1");
		TwOnlineSDK.sendUserInfo(context, role, callback);
		// The answer doesn't wait for the upload, so the loop below waits up to about 5 seconds
		// for the body to reach the server.
		assertEquals("5 01 null", await(EventCode.SEND_USERMSG_EVENT_CODE, 1).get(0));
		for (int i = 0; i < 500 && server.received(ServerPath.SendUserInfo_Url).isEmpty(); i++) {
			Thread.sleep(10);
		}
		JSONObject sent = new JSONObject(server.received(ServerPath.SendUserInfo_Url).get(0));
		assertEquals("app01", sent.getString("appId"));
		assertEquals("tw_stubplayer", sent.getString("userId"));
		assertEquals("STUB0001", sent.getString("channelId"));
		// appName is the app label, FenreVex, the same value LibraryPartsTest reads.
		assertEquals("FenreVex", sent.getString("appName"));
		assertEquals("hero", sent.getString("roleName"));
		assertEquals("s1", sent.getString("serverId"));
	}

	@Test
	public void sendUserInfoWithoutARoleFieldGives03AndSendsNothing() throws Exception {
		// An intent missing roleLevel and serverId, and a null intent, each answer 03 at once,
		// without any waiting.
		TwOnlineSDK.sendUserInfo(context,
				new Intent().putExtra("roleName", "hero").putExtra("roleId", "r1"), callback);
		TwOnlineSDK.sendUserInfo(context, null, callback);
		assertEquals(Arrays.asList("5 03 null", "5 03 null"), answers);
		// The sleep and idle give any stray upload time to arrive before the check that none did.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(server.received(ServerPath.SendUserInfo_Url).isEmpty());
	}

	@Test
	public void channelPagesOpen() {
		TwOnlineSDK.openUserCenter(context, callback);
		TwOnlineSDK.openBbs(context, callback);
		TwOnlineSDK.openFloatingWindow(context, callback);
		// These three jobs answer at once, so no await is needed.
		assertEquals(Arrays.asList("6 01 null", "7 01 null", "8 01 null"), answers);
	}

	@Test
	public void payGetsAnOrderAndReportsTheBilling() throws Exception {
		login();
		TwOnlineSDK.pay(context, order("o1"), callback);
		JSONObject unpaid = data(await(EventCode.PAY_EVENT_CODE, 1).get(0));
		// This is index 1 because index 0 is the login answer; 02 here means the billing answered
		// unpaid after a good order.
		assertTrue(answers.get(1).startsWith("3 02 "));
		assertEquals("tw_stubplayer", unpaid.getString("userId"));
		assertEquals("STUB0001", unpaid.getString("channelId"));
		// The channel sets ISPAYOK on every pay answer.
		assertTrue(TwOnlineSDK.ISPAYOK);
		JSONObject sent = new JSONObject(server.received(ServerPath.Get_Order_Msg_Path).get(0));
		// The game's OrderSerial reaches the server as appOrderCode.
		assertEquals("o1", sent.getString("appOrderCode"));
		assertEquals("gem10", sent.getString("goodId"));
		assertEquals("tw_stubplayer", sent.getString("userId"));

		StubChannel.setPaid(true);
		TwOnlineSDK.pay(context, order("o2"), callback);
		// Waits for two pay answers and takes the second; the new order must get a new order id.
		JSONObject paid = data(await(EventCode.PAY_EVENT_CODE, 2).get(1));
		assertTrue(answers.get(2).startsWith("3 01 "));
		assertFalse(paid.getString("orderId").equals(unpaid.getString("orderId")));

		// A null order answers 06 at once, at index 3.
		TwOnlineSDK.pay(context, null, callback);
		assertTrue(answers.get(3).startsWith("3 06 "));
	}

	@Test
	public void secondPayWaitsUnlessRepayIsOn() throws Exception {
		TwOnlineSDK.pay(context, order("o1"), callback);
		// This pay is sent before the first one answers, so it only shows the wait toast and gets
		// no answer of its own.
		TwOnlineSDK.pay(context, order("o2"), callback);
		assertEquals("请等待上笔订单支付完成", ShadowToast.getTextOfLatestToast());
		await(EventCode.PAY_EVENT_CODE, 1);
		Thread.sleep(200);
		// The extra sleep and idle give a late second answer the chance to appear before the count
		// of one is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, answers.size());

		// allsetting.xml turns repay off; the switch initSDK would set from "true" is set here
		java.lang.reflect.Field repay = TwOnlineSDK.class.getDeclaredField("REPAYSWITCH");
		repay.setAccessible(true);
		repay.setBoolean(null, true);
		try {
			// Cleared so the toast from the first part can't satisfy the null check.
			ShadowToast.reset();
			TwOnlineSDK.pay(context, order("o3"), callback);
			TwOnlineSDK.pay(context, order("o4"), callback);
			// One earlier answer plus one each for o3 and o4 makes three, and no wait toast is
			// shown.
			assertEquals(3, await(EventCode.PAY_EVENT_CODE, 3).size());
			assertNull(ShadowToast.getTextOfLatestToast());
		} finally {
			// Puts back the value allsetting.xml gives, because the switch is static and would
			// otherwise carry into later tests.
			repay.setBoolean(null, false);
		}
	}

	@Test
	public void versionCheckAndUpdateUseTheDefaults() {
		TwOnlineSDK.checkAppVersion(context, "1.0", callback);
		TwOnlineSDK.updateApp(context, callback);
		// Both jobs answer at once: with the defaults, the version check answers 02 and the update
		// answers 01.
		assertEquals(Arrays.asList("11 02 null", "12 01 null"), answers);
	}

	@Test
	public void giftPackIsRedeemed() {
		TwOnlineSDK.redeemGiftPack(context, new Intent(), callback);
		assertEquals(Arrays.asList("10 01 null"), answers);
	}

	@Test
	public void destroyReachesTheChannel() {
		TwOnlineSDK.destroySDK(context, callback);
		assertEquals(Arrays.asList("4 01 null"), answers);
	}

	@Test
	public void lifecycleReachesTheChannel() {
		// The log is cleared so only this test's channel lines are listed. Their order must match
		// the call order, and onActivityResult logs its request code, 7.
		ShadowLog.clear();
		TwOnlineSDK.onCreate(context);
		TwOnlineSDK.onStart(context);
		TwOnlineSDK.onResume(context);
		TwOnlineSDK.onPause(context);
		TwOnlineSDK.onStop(context);
		TwOnlineSDK.onRestart(context);
		TwOnlineSDK.onDestroy(context);
		TwOnlineSDK.onNewIntent(context, new Intent());
		TwOnlineSDK.onActivityResult(context, 7, 0, null);
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StubChannel.TAG)) {
			calls.add(item.msg);
		}
		assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop",
				"onRestart", "onDestroy", "onNewIntent", "onActivityResult 7"), calls);
	}

	@Test
	public void recordTerminalPostsBeforeItReturns() {
		// There is no await: the body is checked right after the call, so the post has finished
		// before recordTerminal returns.
		TalkwebServer.recordTerminal(context, "{\"model\":\"x1\"}");
		assertEquals(Arrays.asList("{\"model\":\"x1\"}"),
				server.received(ServerPath.RecordUserAttrUrl));
	}
}
