/*
 * Robolectric tests of the classic game: each test opens ActivityNewGame from the main menu
 * through App, calls surfaceCreated by hand, then drives the Snake view directly with move(),
 * setDx/setDy or touch events and checks the head's position, the score, the saved best score and
 * which screen gets started. Preferences are written with setPreference before startGame, so the
 * game is built with them already in place. Tests that leave a game running call surfaceDestroyed
 * so its loop thread stops. MissionTest reuses feed and checkGameMenu for the stage games.
 */
package com.game.snakeandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Booleans are stored with putBoolean; every other value is cast to String, so any other type
	 * throws ClassCastException. commit() writes synchronously, so a screen built on the next line
	 * already sees the value.
	 */
	static void setPreference(String key, Object value) {
		android.content.SharedPreferences.Editor editor =
				PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
		else editor.putString(key, (String) value);
		editor.commit();
	}

	/** A classic game started from the main menu, its surface created as the system would. */
	static Snake startGame() throws Exception {
		ActivityNewGame game = App.newGame();
		// Robolectric does not create the surface by itself, so surfaceCreated is called here to
		// give the game the loop thread that the later checks use.
		game.snake.surfaceCreated(game.snake.getHolder());
		return game.snake;
	}

	/** Puts the food under the head, so that the next move eats it. */
	static void feed(SnakeInterface snake, Food food) {
		food.setX(snake.getOrgans().get(0).getX());
		food.setY(snake.getOrgans().get(0).getY());
	}

	static MotionEvent event(int action, long time, float x, float y) {
		// The down time is fixed at 0 and only the event time varies; swipe builds its own move
		// and up events whose down time matches their down event.
		return MotionEvent.obtain(0, time, action, x, y, 0);
	}

	@Test
	@Config(shadows = ShadowDrawnSurfaceView.class)
	public void gameLoopMovesAndDrawsTheSnakeEachPeriod() throws Exception {
		Snake snake = startGame();
		int size = snake.getSize();
		// Cells are size pixels wide and centred (size + 1) / 2 in, so this is the centre of
		// column 3; with a size of 18 it is 54 + 9 = 63.
		int startX = 3 * size + (size + 1) / 2;
		GameManager loop = snake.getGameLoopThread();
		assertEquals(1000 / (5 + 2), loop.getPaintTime());
		// Here the loop thread, not the test, calls move(): the test polls up to 100 times 20 ms,
		// about 2 s, until the head is two cells to the right.
		for (int i = 0; i < 100 && snake.getOrgans().get(0).getX() < startX + 2 * size; i++) {
			Thread.sleep(20);
		}
		snake.surfaceDestroyed(snake.getHolder());
		// isAlive is checked straight after surfaceDestroyed, so the test relies on that call
		// returning only once the loop thread has ended.
		assertFalse(loop.isAlive());
		int moved = snake.getOrgans().get(0).getX() - startX;
		assertTrue(moved >= 2 * size);
		// Each step moves exactly one cell, so the distance is a whole number of cells.
		assertEquals(0, moved % size);
		ShadowDrawnSurfaceView surface = Shadow.extract(snake);
		// The shadow's bitmap holds what onDraw painted; this reads the top row half a cell in
		// from the right edge of the field.
		assertEquals(0xFF424242, surface.bitmap.getPixel(snake.getWidthF() - (size + 1) / 2, 0));
	}

	@Test
	public void eatingGrowsAndScoresAndBitingTheTailEndsOnTheScoreScreen() throws Exception {
		Snake snake = startGame();
		SnakeActivity.score = 4;
		int size = snake.getSize();
		// Each meal here adds one organ and 3 points: 3 organs become 5 and the score becomes 6.
		for (int i = 0; i < 2; i++) {
			feed(snake, snake.getFood());
			snake.move();
		}
		assertEquals(5, snake.getOrgans().size());
		assertEquals(2 * 3, snake.getScore());
		assertNull(shadowOf(snake.context).peekNextStartedActivity());

		// The food goes to the bottom row, so none of the three turns below lands on it and the
		// score stays at 6.
		snake.getFood().setY(snake.getHeightF() - size + (size + 1) / 2);
		// Down, left, then up brings a five-organ snake's head back into the cell just behind
		// where it turned, which its own body still holds, so the third move bites it.
		int[][] turns = {{0, size}, {-size, 0}, {0, -size}};
		for (int[] turn : turns) {
			snake.setDx(turn[0]);
			snake.setDy(turn[1]);
			snake.move();
		}
		ActivityScore score = App.next(snake.context, ActivityScore.class);
		assertEquals("6", App.text(score, R.id.tvScore));
		assertEquals(6, SnakeActivity.score);
		// The game over stops the loop thread, so join returns well within 2 s; the snake is then
		// back to 3 organs.
		snake.getGameLoopThread().join(2000);
		assertFalse(snake.getGameLoopThread().isAlive());
		assertEquals(3, snake.getOrgans().size());
	}

	@Test
	public void scoreScreenShowsTheLastScoreAndTheBestAndFinishes() {
		SnakeActivity.score = 30;
		// ActivityScore shows the "score" extra and the static best score, and without the extra
		// it shows 0.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityScore.class).putExtra("score", 12);
		ActivityScore screen = Robolectric.buildActivity(ActivityScore.class, intent).setup().get();
		assertEquals("12", App.text(screen, R.id.tvScore));
		assertEquals("30", App.text(screen, R.id.tvRecordMenu));
		screen.findViewById(R.id.tvNewGameScore).performClick();
		assertTrue(screen.isFinishing());

		ActivityScore noExtra = Robolectric.buildActivity(ActivityScore.class).setup().get();
		assertEquals("0", App.text(noExtra, R.id.tvScore));
	}

	@Test
	public void touchTurnsTheHeadTowardTheTap() throws Exception {
		Snake snake = startGame();
		int size = snake.getSize();
		Element head = snake.getOrgans().get(0);
		// A tap 50 px above the head turns it up: dy becomes -size and the head takes image 0; a
		// tap to the right gives dx = size and image 1.
		snake.context.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, head.getX(), head.getY() - 50));
		assertEquals(0, snake.getDx());
		assertEquals(-size, snake.getDy());
		assertSame(snake.getImages()[0], head.getImage());

		snake.context.onTouchEvent(event(MotionEvent.ACTION_DOWN, 1000, head.getX() + 50, head.getY()));
		assertEquals(size, snake.getDx());
		assertEquals(0, snake.getDy());
		assertSame(snake.getImages()[1], head.getImage());
		snake.surfaceDestroyed(snake.getHolder());
	}

	private static void swipe(ActivityNewGame game, long time, float dx, float dy) {
		// Down, move and up share the down time, 10 ms apart, so each call is one scroll gesture
		// from (150, 200) by (dx, dy).
		game.onTouchEvent(event(MotionEvent.ACTION_DOWN, time, 150, 200));
		game.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 150 + dx, 200 + dy, 0));
		game.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 150 + dx, 200 + dy, 0));
	}

	@Test
	public void swypeTurnsOnScrollsLongerThanMinDistanceAndRefusesReversal() throws Exception {
		// Set before startGame, so the game is built with SwypeControl and a minimum swipe
		// distance of 20.
		setPreference("control", "Swype");
		Snake snake = startGame();
		ActivityNewGame game = snake.context;
		int size = snake.getSize();
		assertEquals(20, snake.getMinDistance());
		// In Swype mode a plain tap turns nothing: dx stays size, the snake's starting direction.
		game.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 150, 400));
		assertEquals(size, snake.getDx());

		swipe(game, 1000, 0, 100);
		assertEquals(0, snake.getDx());
		assertEquals(size, snake.getDy());
		// Up while moving down is a reversal and is refused, so dy stays size.
		swipe(game, 2000, 0, -100);
		assertEquals(size, snake.getDy());
		// A 15 px swipe is shorter than the minimum of 20 and is ignored.
		swipe(game, 3000, -15, 0);
		assertEquals(0, snake.getDx());
		swipe(game, 4000, -100, 0);
		assertEquals(-size, snake.getDx());
		assertSame(snake.getImages()[3], snake.getOrgans().get(0).getImage());

		// A value that is not a number gives a minimum distance of 30 once onResume reads the
		// preferences again.
		setPreference("minDistance", "far");
		game.onResume();
		assertEquals(30, snake.getMinDistance());
		// With 60 the 50 px swipe below is too short, so the snake keeps moving left and dy stays
		// 0.
		setPreference("minDistance", "60");
		game.onResume();
		swipe(game, 5000, 0, 50);
		assertEquals(0, snake.getDy());
		snake.surfaceDestroyed(snake.getHolder());
	}

	/** Opens the game menu of a running game, resumes it, then opens settings and exits. */
	static void checkGameMenu(Activity game, SnakeInterface view, Supplier<GameManager> loop) {
		Menu menu = new RoboMenu(game);
		assertTrue(game.onCreateOptionsMenu(menu));
		assertEquals("settings", menu.getItem(0).getTitle().toString());
		assertEquals("resume", menu.getItem(1).getTitle().toString());
		assertEquals("exit", menu.getItem(2).getTitle().toString());

		// The loop is read through a Supplier because resume starts a new thread: opening the menu
		// ends the first one and resume replaces it.
		GameManager first = loop.get();
		assertTrue(first.isAlive());
		game.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, menu);
		assertFalse(first.isAlive());
		shadowOf(game).clickMenuItem(R.id.resume);
		assertNotSame(first, loop.get());
		assertTrue(loop.get().isAlive());

		shadowOf(game).clickMenuItem(R.id.menu_settings);
		App.next(game, ActivitySettings.class);
		shadowOf(game).clickMenuItem(R.id.exit);
		assertTrue(game.isFinishing());
		view.surfaceDestroyed(view.getHolder());
	}

	@Test
	public void gameMenuPausesResumesOpensSettingsAndExits() throws Exception {
		Snake snake = startGame();
		checkGameMenu(snake.context, snake, snake::getGameLoopThread);
		// The same menu checks run on stage 1 of the first mission level.
		ActivityNewCompanion stage = MissionTest.play(MissionTest.openLevel(0).get(), 1, ActivityNewCompanion.class);
		checkGameMenu(stage, stage.snake, stage.snake::getGameLoopThread);
	}

	@Test
	public void wallOnWrapsTheHeadAroundTheField() throws Exception {
		Snake snake = startGame();
		int size = snake.getSize();
		// With the wall preference at its default, one move right from this column puts the head
		// in column 0, centred at (size + 1) / 2, with no game over.
		int lastColumn = snake.getWidthF() - 2 * size + (size + 1) / 2;
		while (snake.getOrgans().get(0).getX() != lastColumn) {
			snake.move();
		}
		snake.move();
		assertEquals((size + 1) / 2, snake.getOrgans().get(0).getX());
		assertNull(shadowOf(snake.context).peekNextStartedActivity());
		snake.surfaceDestroyed(snake.getHolder());
	}

	@Test
	public void wallOffEndsTheGameOneStepPastTheBorder() throws Exception {
		// Stored as a boolean, since the game reads "wall" as a checkbox preference.
		setPreference("wall", false);
		Snake snake = startGame();
		SnakeActivity.score = 50;
		int size = snake.getSize();
		// Moving the food to the bottom row keeps the run along the top row from eating it, so the
		// score stays 0.
		snake.getFood().setY(snake.getHeightF() - size + (size + 1) / 2);
		while (snake.getOrgans().get(0).getX() <= snake.getWidthF() - size) {
			snake.move();
			assertNull(shadowOf(snake.context).peekNextStartedActivity());
		}
		// The head stops one column further right than the wall-on test's last column before the
		// next step ends the game.
		assertEquals(snake.getWidthF() - size + (size + 1) / 2, snake.getOrgans().get(0).getX());
		snake.move();
		ActivityScore score = App.next(snake.context, ActivityScore.class);
		// The final score 0 is below the best of 50, so the best is left unchanged.
		assertEquals("0", App.text(score, R.id.tvScore));
		assertEquals(50, SnakeActivity.score);
	}

	@Test
	public void foodIsPlacedOnTheOnlyCellThatTheSnakeLeavesFree() throws Exception {
		Snake snake = startGame();
		int size = snake.getSize();
		int half = (size + 1) / 2;
		// The field holds (width - size) / size columns and (height - size) / size rows.
		int columns = (snake.getWidthF() - size) / size;
		int rows = (snake.getHeightF() - size) / size;
		ArrayList<Element> organs = new ArrayList<>();
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				// Every cell but row 0, column 1 gets an organ, so after the meal the food has
				// only that cell left.
				if (row == 0 && column == 1) continue;
				Element element = new Element(snake.getResources(), R.drawable.body, size);
				element.setX(column * size + half);
				element.setY(row * size + half);
				organs.add(element);
			}
		}
		snake.setOrgans(organs);
		feed(snake, snake.getFood());
		snake.move();
		assertEquals(size + half, snake.getFood().getX());
		assertEquals(half, snake.getFood().getY());
		// The score is not 0, so the meal counted even on a full field.
		assertNotEquals(0, snake.getScore());
		snake.surfaceDestroyed(snake.getHolder());
	}
}
