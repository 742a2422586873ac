/*
 * Robolectric tests of the basic services SFOfflineHelper gives through the default adapter: each
 * test builds AppActivity, calls the helper, and checks the newest AlertDialog, the stored
 * preferences or a returned value.
 */
package com.belsanex.cn.ganga.offline.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SFOfflineHelperTest {
	private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

	private static CharSequence shownMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void exitTellsTheAnswer() {
		List<Boolean> answers = new ArrayList<>();
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
			// Each round opens a new exit dialog and clicks one button, so answers arrive in
			// order: OK gives true, cancel false.
			SFOfflineHelper.exitGame(activity, answers::add);
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of(true, false), answers);
	}

	@Test
	public void musicIsEnabledUntilSetOff() {
		// Nothing stored yet, so the default true shows.
		assertTrue(SFOfflineHelper.isMusicEnabled(activity));
		SFOfflineHelper.setMusicEnabled(activity, false);
		assertFalse(SFOfflineHelper.isMusicEnabled(activity));
	}

	@Test
	public void loginAndUserCenterShowTheKeptPlayerIdAndAboutTheVersion() {
		SFOfflineHelper.showLoginUi(activity);
		// The expected ID is rebuilt from the kept UUID, which login has stored by now.
		String id = String.valueOf(SFOfflineHelper.uuidToLong(PreferenceManager
				.getDefaultSharedPreferences(activity).getString("uuid", null)));
		assertEquals(id, shownMessage());
		SFOfflineHelper.showUserCenter(activity);
		assertEquals(id, shownMessage());
		SFOfflineHelper.showAbout(activity);
		// The title is the app's label and the message the package's version name.
		assertEquals("Panda Story", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("1.0", shownMessage());
	}

	@Test
	public void uuidToLongTakesTheFirst16HexDigits() {
		// Only hex digits count: braces and dashes are skipped, the first 16 digits make the
		// value, the rest is dropped, and a short string such as 1f gives 0x1f.
		assertEquals(0xffffffff00000001L, SFOfflineHelper.uuidToLong("{ffffffff-0000-0001-abcd-0123456789ab}"));
		assertEquals(0x1fL, SFOfflineHelper.uuidToLong("1f"));
	}

	@Test
	public void loadSafeNameAsksTheBuilder() {
		assertEquals("SFCommonInterfaceAdapter", SFOfflineHelper.loadSafeName(activity));
	}
}
