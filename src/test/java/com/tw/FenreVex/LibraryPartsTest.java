/*
 * Checks three library pieces under Robolectric: Des round trips with its built-in key and with a
 * given key, resource lookup by name, and LogoDialog shown over a plain activity.
 */
package com.tw.FenreVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Context;

import com.tw.FenreVex.bean.LogoDialog;
import com.tw.FenreVex.tools.Des;
import com.tw.FenreVex.tools.Resource;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

	@Test
	public void desRoundTripsWithItsOwnKeyAndAGivenKey() throws Exception {
		String text = "{\"roleName\":\"英雄\"}";
		String own = Des.encryption(text);
		// The output is uppercase hex, yet decrypt also takes it lowercased, as checked below.
		assertTrue(own.matches("[0-9A-F]+"));
		assertEquals(text, Des.decrypt(own));

		String given = Des.encryption("OtherKey", text);
		// The same text under another key must give a different cipher text.
		assertNotEquals(own, given);
		assertEquals(text, Des.decrypt("OtherKey", given));
		assertEquals(text, Des.decrypt("OtherKey", given.toLowerCase()));
	}

	@Test
	public void resourcesAreFoundByName() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("FenreVex", Resource.getString(context, "app_name"));
		// Unknown names give null for strings and 0 for layouts, and a null context gives 0 rather
		// than throwing.
		assertNull(Resource.getString(context, "no_such_string"));
		assertEquals(0, Resource.getLayout(context, "no_such_layout"));
		assertEquals(0, Resource.getIdentifier(null, "app_name", "string", "com.tw.FenreVex"));
		// The package argument is used as given: a framework string in package android is found.
		assertTrue(Resource.getIdentifier(context, "ok", "string", "android") != 0);
	}

	@Test
	public void logoDialogFillsTheGamesActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LogoDialog dialog = new LogoDialog(activity);
		dialog.show();
		assertTrue(dialog.isShowing());
		assertSame(activity, dialog.getOwnerActivity());
		// A window that doesn't float means the dialog fills the activity, as the test's name
		// says.
		assertFalse(dialog.getWindow().isFloating());
	}
}
