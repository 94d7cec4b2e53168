/*
 * Runs the example game under Robolectric, the library's host here, with the server stand-in of
 * stubs/ on the address of onlinePayUrl.xml, and prints what came back and what the server
 * received. It asserts nothing: `mvn -Pexample test` runs it, the default test run leaves it out.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;
import android.os.Looper;

import com.tw.FenreVex.net.ServerPath;

import stub.StubChannel;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RunGame {

	@Test
	public void run() throws Exception {
		// The server is started before the activity, so it already answers when onCreate logs in,
		// and it is stopped in finally even when the run throws.
		StubServer server = new StubServer(RuntimeEnvironment.getApplication());
		try {
			ActivityController<GameActivity> game = Robolectric.buildActivity(
					GameActivity.class).setup();
			// setup() runs onCreate and so the login, whose answers are posted to the main looper.
			// The looper is idled every 10 ms for at most 1000 rounds, about 10 seconds, and then
			// the run goes on whether the pay answered or not.
			for (int i = 0; i < 1000 && !game.get().payAnswered; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			// Walks the remaining lifecycle so every forwarding method reaches the channel, whose
			// log is printed next.
			game.pause().stop().restart().resume().newIntent(new Intent());
			game.pause().stop().destroy();

			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StubChannel.TAG)) {
				System.out.println("channel got: " + item.msg);
			}
			System.out.println("server got at login: "
					+ server.received(ServerPath.Send_Login_Info_Path));
			System.out.println("server got as user info: "
					+ server.received(ServerPath.SendUserInfo_Url));
			System.out.println("server got for the order: "
					+ server.received(ServerPath.Get_Order_Msg_Path));
		} finally {
			server.stop();
		}
	}
}
