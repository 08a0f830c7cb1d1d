/*
 * Robolectric tests of SnakeActivity, the main menu: the files written on first start, the best
 * score held in the static SnakeActivity.score and in the "score" file, and the screen that each
 * menu item starts. read, write and text work on the app's private files; the other test classes
 * use them to set up saved progress and settings before opening a screen and to check what a
 * screen saved.
 */
package com.game.snakeandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SnakeActivityTest {

	static byte[] read(String file) throws IOException {
		try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput(file)) {
			return in.readAllBytes();
		}
	}

	/**
	 * Varargs, so write(file) with no bytes leaves the file empty; MODE_PRIVATE replaces what the
	 * file held before.
	 */
	static void write(String file, byte... content) throws IOException {
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(file, Context.MODE_PRIVATE)) {
			out.write(content);
		}
	}

	static String text(String file) throws IOException {
		return new String(read(file), StandardCharsets.UTF_8);
	}

	/** Also the start command of the README: it launches the app and prints its main menu. */
	@Test
	public void firstStartShowsTheMenuAndCreatesTheFiles() throws Exception {
		// The static best score starts at 5, and the first start must reset it to 0 and write "0"
		// to the file.
		SnakeActivity.score = 5;
		SnakeActivity activity = App.launch();
		LinearLayout menu = activity.findViewById(R.id.rlMenu);
		StringBuilder items = new StringBuilder();
		// The first 8 children are the text items, each with a click listener; the 9th is the
		// banner.
		for (int i = 0; i < 8; i++) {
			TextView item = (TextView) menu.getChildAt(i);
			items.append(i == 0 ? "" : " | ").append(item.getText());
			assertTrue(item.hasOnClickListeners());
		}
		System.out.println("Main menu of " + activity.getClass().getSimpleName() + ": " + items);
		assertEquals("new game | mission | body settings | settings | record | about | rate | exit", items.toString());
		assertEquals(9, menu.getChildCount());
		assertTrue(menu.getChildAt(8) instanceof AdView);

		assertEquals("0", text("score"));
		assertEquals(0, SnakeActivity.score);
		assertEquals("5 5", text("body_settings"));
		// Each mission level's file starts with 1, so only its stage 1 is open.
		for (String companion : new String[] {"companion", "companion2", "companion3", "companion4"}) {
			assertArrayEquals(new byte[] {1}, read(companion));
		}
	}

	@Test
	public void scoreFileThatIsNotANumberLeavesTheScore() throws Exception {
		write("score", "many".getBytes(StandardCharsets.UTF_8));
		// A score file that does not parse as a number leaves the static best score at 42.
		SnakeActivity.score = 42;
		App.launch();
		assertEquals(42, SnakeActivity.score);
	}

	@Test
	public void bestScoreIsWrittenOnDestroyAndReadOnTheNextStart() throws Exception {
		ActivityController<SnakeActivity> first = Robolectric.buildActivity(SnakeActivity.class).setup();
		SnakeActivity.score = 77;
		// Destroying the menu writes the static best score to the file, and the next start reads
		// 77 back.
		first.pause().stop().destroy();
		assertEquals("77", text("score"));

		SnakeActivity.score = 0;
		App.launch();
		assertEquals(77, SnakeActivity.score);
	}

	@Test
	public void eachMenuItemOpensItsScreen() throws Exception {
		SnakeActivity activity = App.launch();
		int[] items = {R.id.tvNewGame, R.id.tvMission, R.id.tvSettingsBody, R.id.tvSettings, R.id.tvRecord, R.id.tvAbout};
		Class<?>[] screens = {ActivityNewGame.class, ActivityLevel.class, ActivitySettingsBody.class,
				ActivitySettings.class, ActivityRecord.class, ActivityAbout.class};
		for (int i = 0; i < items.length; i++) {
			activity.findViewById(items[i]).performClick();
			// getNextStartedActivity also takes the intent, so each item's check sees only its own
			// screen.
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}

		activity.findViewById(R.id.tvRate).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		// Rate starts a view intent to the store page of this package, not a screen of the app.
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.game.snakeandroid", rate.getDataString());

		activity.findViewById(R.id.tvExit).performClick();
		assertTrue(activity.isFinishing());
	}
}
