/*
 * Robolectric tests of the screens reached from the main menu besides the game itself: settings,
 * body settings, record and about. Changes made on a settings screen are checked by starting a new
 * game afterwards and reading what it was built with. Screens that draw a preview run under
 * ShadowDrawnSurfaceView, so the preview has a canvas to draw on.
 */
package com.game.snakeandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void settingsShowTheFivePreferencesThatTheGamesReadOnResume() throws Exception {
		ActivitySettings settings = App.open(App.launch(), R.id.tvSettings, ActivitySettings.class);
		PreferenceScreen screen = settings.getPreferenceScreen();
		assertEquals(5, screen.getPreferenceCount());
		ListPreference control = (ListPreference) screen.findPreference("control");
		assertEquals("Touch", control.getValue());
		// Touch is the default control, and Touch and Swype are its only values.
		assertArrayEquals(new CharSequence[] {"Touch", "Swype"}, control.getEntryValues());
		((CheckBoxPreference) screen.findPreference("wall")).setChecked(false);
		((CheckBoxPreference) screen.findPreference("vibration")).setChecked(false);
		((CheckBoxPreference) screen.findPreference("sound")).setChecked(false);
		// Setting values through the preference objects stores them, and the game opened below
		// reads every one of them.
		control.setValue("Swype");
		((EditTextPreference) screen.findPreference("minDistance")).setText("45");

		Snake snake = App.newGame().snake;
		assertTrue(snake.context.control instanceof SwypeControl);
		assertEquals(false, snake.isWallFlag());
		assertEquals(false, snake.vibrationFlag);
		assertEquals(false, snake.soundFlag);
		assertEquals(45, snake.getMinDistance());
	}

	@Test
	@Config(shadows = ShadowDrawnSurfaceView.class)
	public void bodySettingsUpdateTheLabelsAndThePreviewAndSaveForTheNextGame() throws Exception {
		SnakeActivity menu = App.launch();
		ActivitySettingsBody body = App.open(menu, R.id.tvSettingsBody, ActivitySettingsBody.class);
		assertEquals("size: 5", App.text(body, R.id.tvSizeBody));
		assertEquals("speed: 5", App.text(body, R.id.tvSpeed));

		body.sbSizeIcon.setProgress(0);
		// The size bar never goes below 1: progress 0 is raised to 1.
		assertEquals(1, body.sbSizeIcon.getProgress());
		assertEquals("size: 1", App.text(body, R.id.tvSizeBody));
		body.sbSizeIcon.setProgress(3);
		assertEquals("size: 3", App.text(body, R.id.tvSizeBody));
		// With size 3 a cell is 18 px, and the preview's head sits at 3 * 18 = 54.
		assertEquals(3 * 18, body.organs.get(0).getX());
		body.sbSpeed.setProgress(6);
		// The speed label shows progress + 1, so 6 reads as 7.
		assertEquals("speed: 7", App.text(body, R.id.tvSpeed));

		body.animation.move();
		// While the move box is unchecked, move() leaves the preview where it is.
		assertEquals(3 * 18, body.organs.get(0).getX());
		((CheckBox) body.findViewById(R.id.chbMove)).setChecked(true);
		// Once the box is checked, the preview's own thread moves the head; the test polls up to
		// 100 times 20 ms for it.
		body.animation.surfaceCreated(body.animation.getHolder());
		for (int i = 0; i < 100 && body.organs.get(0).getX() == 3 * 18; i++) {
			Thread.sleep(20);
		}
		body.animation.surfaceDestroyed(body.animation.getHolder());
		int moved = body.organs.get(0).getX() - 3 * 18;
		assertTrue(moved > 0 && moved % 18 == 0);

		saveAndPlay(menu, body, "3 7", 7);
		body = App.open(menu, R.id.tvSettingsBody, ActivitySettingsBody.class);
		body.sbSizeIcon.setProgress(3);
		body.sbSpeed.setProgress(11);
		// From two digits on the label has no space, and the file saves size and speed as "312".
		assertEquals("speed:12", App.text(body, R.id.tvSpeed));
		saveAndPlay(menu, body, "312", 12);
	}

	private static void saveAndPlay(SnakeActivity menu, ActivitySettingsBody body, String saved, int speed) throws Exception {
		body.findViewById(R.id.btnSave).performClick();
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		assertTrue(body.isFinishing());
		assertEquals(saved, SnakeActivityTest.text("body_settings"));
		ActivityNewGame game = App.open(menu, R.id.tvNewGame, ActivityNewGame.class);
		// The game reads the saved size, so its cells are 18 px as in the preview.
		assertEquals(3, game.sizeIcon);
		assertEquals(18, game.snake.getSize());
		assertEquals(speed, game.speed);
	}

	@Test
	public void recordShowsTheBestScoreWithTheBanner() throws Exception {
		// The record screen shows the text of the "score" file as it is.
		SnakeActivityTest.write("score", "31".getBytes());
		ActivityRecord record = App.open(App.launch(), R.id.tvRecord, ActivityRecord.class);
		assertEquals("31", App.text(record, R.id.tvYourRecord));
		RelativeLayout layout = record.findViewById(R.id.llRecord);
		// The banner is added as the layout's last child.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void aboutShowsTheAboutTextInTheFont() throws Exception {
		ActivityAbout about = App.open(App.launch(), R.id.tvAbout, ActivityAbout.class);
		TextView text = about.findViewById(R.id.tvAboutText);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());
		assertNotNull(text.getTypeface());
		// The about text uses a typeface other than the default one.
		assertNotSame(Typeface.DEFAULT, text.getTypeface());
	}
}
