package com.game.snakeandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a person does: the launcher entry first, then each screen from its intent. */
final class App {

	static SnakeActivity launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.game.snakeandroid");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (SnakeActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Builds the screen that {@code from} has just started, checking that it is {@code screen}. */
	static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		return start(from, screen).get();
	}

	/** Clicks a view of {@code from} and builds the screen that the click starts. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
		from.findViewById(viewId).performClick();
		return next(from, screen);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static ActivityNewGame newGame() throws ClassNotFoundException {
		return open(launch(), R.id.tvNewGame, ActivityNewGame.class);
	}
}
