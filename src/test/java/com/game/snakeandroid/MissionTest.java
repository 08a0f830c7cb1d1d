/*
 * Robolectric tests of mission mode: the levels list opens the stage screen ActivityCompanion,
 * whose buttons start that level's stage game, a subclass of ActivityNewCompanion. Each level
 * keeps its progress in one private file holding one byte, the highest stage opened; tests write
 * it with SnakeActivityTest.write before opening a level, because the stage screen reads it when
 * it is built. openLevel and play lead each test to a running stage, which steer then moves a cell
 * at a time; GameTest reuses both.
 */
package com.game.snakeandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MissionTest {

	/**
	 * BUTTONS[i] and LABELS[i] belong to stage i + 1, so play indexes them with stage - 1.
	 */
	static final int[] BUTTONS = {R.id.ibComp_1, R.id.ibComp_2, R.id.ibComp_3, R.id.ibComp_4, R.id.ibComp_5,
			R.id.ibComp_6, R.id.ibComp_7, R.id.ibComp_8, R.id.ibComp_9};
	static final int[] LABELS = {R.id.tvComp_1, R.id.tvComp_2, R.id.tvComp_3, R.id.tvComp_4, R.id.tvComp_5,
			R.id.tvComp_6, R.id.tvComp_7, R.id.tvComp_8, R.id.tvComp_9};
	/** Each level's progress file and stage game, in the order of the levels list. */
	static final String[] FILES = {"companion", "companion2", "companion3"};
	/**
	 * GAMES[i] and FILES[i] belong to item i of the levels list.
	 */
	static final List<Class<? extends ActivityNewCompanion>> GAMES = List.of(ActivityNewCompanion.class,
			ActivityNewCompanion2.class, ActivityNewCompanion3.class);

	/** The stage screen of level {@code level} (0, 1 or 2), opened from the main menu. */
	static ActivityController<ActivityCompanion> openLevel(int level) throws Exception {
		ActivityLevel levels = App.open(App.launch(), R.id.tvMission, ActivityLevel.class);
		ListView list = levels.findViewById(R.id.lvLevel);
		// The ListView builds no rows until populateItems, and performItemClick needs them.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(level);
		// The controller is returned, not the activity, so a test can pause and resume the stage
		// screen to make it read its file again.
		return App.start(levels, ActivityCompanion.class);
	}

	/** Plays stage {@code stage} of the open stage screen, its surface created. */
	static ActivityNewCompanion play(Activity stages, int stage, Class<? extends ActivityNewCompanion> game) {
		stages.findViewById(BUTTONS[stage - 1]).performClick();
		// peek leaves the intent in place for App.next, which takes it with
		// getNextStartedActivity.
		Intent intent = shadowOf(stages).peekNextStartedActivity();
		assertEquals(stage, intent.getIntExtra("stage", 0));
		ActivityNewCompanion activity = App.next(stages, game);
		activity.snake.surfaceCreated(activity.snake.getHolder());
		return activity;
	}

	/**
	 * Each letter is one move: R, L, D and U set dx or dy to plus or minus size and any other
	 * letter sets both to 0. With feed true the food is put under the head before each move, so
	 * every move eats; "DR" turns down, then right.
	 */
	static void steer(SnakeCompanion snake, String moves, boolean feed) throws Exception {
		int size = snake.getSize();
		for (char move : moves.toCharArray()) {
			if (feed) GameTest.feed(snake, snake.getFood());
			snake.setDx(move == 'R' ? size : move == 'L' ? -size : 0);
			snake.setDy(move == 'D' ? size : move == 'U' ? -size : 0);
			snake.move();
		}
	}

	@Test
	public void levelsListOpensTheStagesOfEachLevel() throws Exception {
		ActivityLevel levels = App.open(App.launch(), R.id.tvMission, ActivityLevel.class);
		ListView list = levels.findViewById(R.id.lvLevel);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("level 1", list.getAdapter().getItem(0));
		for (int level = 0; level < 3; level++) {
			assertEquals(FILES[level], openLevel(level).get().getIntent().getStringExtra("fileCompanion"));
		}
	}

	@Test
	public void stageButtonsOpenUpToTheStoredStageAndStartTheirLevelsGame() throws Exception {
		ActivityCompanion stages = openLevel(0).get();
		// The files hold 1 after the first start, so only stage 1 is open and none is completed.
		for (int i = 0; i < 9; i++) {
			assertEquals(i == 0, stages.findViewById(BUTTONS[i]).isClickable());
			assertEquals("not completed", App.text(stages, LABELS[i]));
		}

		// A stored 3 opens stages 1 to 3 and marks stages 1 and 2 completed.
		SnakeActivityTest.write("companion3", (byte) 3);
		stages = openLevel(2).get();
		for (int i = 0; i < 9; i++) {
			assertEquals(i < 3, stages.findViewById(BUTTONS[i]).isClickable());
			assertEquals(i < 2 ? "completed" : "not completed",
					App.text(stages, LABELS[i]));
		}

		// With no bytes the file is empty, and then no stage opens.
		SnakeActivityTest.write("companion2");
		stages = openLevel(1).get();
		for (int button : BUTTONS) assertFalse(stages.findViewById(button).isClickable());

		for (int level = 0; level < 3; level++) {
			stages = openLevel(level).get();
			stages.findViewById(R.id.ibComp_1).performClick();
			Intent intent = shadowOf(stages).getNextStartedActivity();
			assertEquals(GAMES.get(level).getName(), intent.getComponent().getClassName());
			assertEquals(1, intent.getIntExtra("stage", 0));
			assertEquals(FILES[level], intent.getStringExtra("fileCompanion"));
		}
	}

	/** Each level's game sets its own stage's boxes: the head that reaches a box ends the game. */
	@Test
	public void stageGameEndsWhenTheHeadReachesABoxOfItsStage() throws Exception {
		SnakeActivityTest.write("companion2", (byte) 2);
		SnakeActivityTest.write("companion3", (byte) 8);
		// Each level opens at its stored stage; every path but its last move keeps the game going,
		// and the last move takes the head onto a box.
		int[] stage = {1, 2, 8};
		String[] toBox = {"DDDL", "DDDDRR", "DR"};
		for (int level = 0; level < 3; level++) {
			ActivityNewCompanion game = play(openLevel(level).get(), stage[level], GAMES.get(level));
			steer(game.snake, toBox[level], false);
			assertNull(shadowOf(game).peekNextStartedActivity());
			// The last letter once more takes the head onto the box, which starts the score
			// screen.
			steer(game.snake, toBox[level].substring(toBox[level].length() - 1), false);
			App.next(game, ActivityScore.class);
			game.snake.surfaceDestroyed(game.snake.getHolder());
		}
	}

	@Test
	public void twoHundredPointsSaveTheNextStageOnlyWhenThisOneWasTheLast() throws Exception {
		ActivityController<ActivityCompanion> stages = openLevel(0);
		ActivityNewCompanion game = play(stages.get(), 1, ActivityNewCompanion.class);
		// Each move eats for 10 points; the zigzag of rights, downs and lefts keeps the growing
		// snake off its own body, and 19 meals give 190.
		steer(game.snake, "RRDLLDRRDLLDRRDLLDR", true);
		assertEquals(190, game.snake.getScore());
		assertFalse(game.isFinishing());
		// The 20th meal reaches 200 and ends the stage; the file held 1, the stage just played, so
		// stage 2 is saved.
		steer(game.snake, "R", true);
		assertTrue(game.isFinishing());
		assertArrayEquals(new byte[] {2}, SnakeActivityTest.read("companion"));
		game.snake.surfaceDestroyed(game.snake.getHolder());

		// Pausing and resuming makes the stage screen read the file again, so stage 2 opens.
		stages.pause().resume();
		assertTrue(stages.get().findViewById(R.id.ibComp_2).isClickable());
		assertEquals("completed", App.text(stages.get(), R.id.tvComp_1));

		// The stored 3 is above stage 1, so reaching 200 finishes the game but the file stays 3.
		SnakeActivityTest.write("companion", (byte) 3);
		game = play(stages.get(), 1, ActivityNewCompanion.class);
		steer(game.snake, "RRDLLDRRDLLDRRDLLDRR", true);
		assertTrue(game.isFinishing());
		assertArrayEquals(new byte[] {3}, SnakeActivityTest.read("companion"));
		game.snake.surfaceDestroyed(game.snake.getHolder());
	}

	@Test
	public void screenSizedStagesFollowTheBoard() {
		android.content.res.Resources resources = RuntimeEnvironment.getApplication().getResources();
		// With these arguments the boxes stand in one column at x = 180, one per 40 px row from y
		// = 20; rows 0 to 18 less the two gaps at rows 1 and 17 give 17 boxes.
		ArrayList<Element> wall = Companian.instanceStage26(40, 5, resources, 800, 400);
		assertEquals(17, wall.size());
		ArrayList<Integer> rows = new ArrayList<>();
		for (Element box : wall) {
			assertEquals(180, box.getX());
			rows.add((box.getY() - 20) / 40);
		}
		assertFalse(rows.contains(1));
		assertFalse(rows.contains(17));
		assertTrue(rows.contains(0) && rows.contains(2) && rows.contains(16) && rows.contains(18));

		for (Element box : Companian.instanceStage27(40, 5, resources, 800, 400)) {
			// Every box of stage 27 lies on an edge of the board: x 20 or 340, y 20 or 740.
			assertTrue(box.getX() == 20 || box.getY() == 20 || box.getY() == 740 || box.getX() == 340);
		}
	}

	@Test
	public void foodIsPlacedOnTheOnlyCellThatTheSnakeAndTheBoxesLeaveFree() throws Exception {
		ActivityNewCompanion game = play(openLevel(0).get(), 1, ActivityNewCompanion.class);
		SnakeCompanion snake = game.snake;
		int size = snake.getSize();
		int half = (size + 1) / 2;
		ArrayList<Element> boxes = new ArrayList<>();
		for (int row = 0; row < (snake.getHeightF() - size) / size; row++) {
			for (int column = 0; column < (snake.getWidthF() - size) / size; column++) {
				// Row 1, columns 1 to 3 stay free for the snake, and row 7, column 7 is the one
				// cell left for the food.
				if (row == 1 && column >= 1 && column <= 3 || row == 7 && column == 7) continue;
				Element box = new Element(snake.getResources(), R.drawable.box, size);
				box.setX(column * size + half);
				box.setY(row * size + half);
				boxes.add(box);
			}
		}
		snake.setBox(boxes);
		steer(snake, "R", true);
		assertEquals(7 * size + half, snake.getFood().getX());
		assertEquals(7 * size + half, snake.getFood().getY());
		snake.surfaceDestroyed(snake.getHolder());
	}
}
