/*
 * Runs one stage of a level. onCreate builds a SnakeCompanion view sized from screen density and a
 * speed read from the settings file. Each onResume loads the stage layout through setBoxSnake and
 * applies the wall, sound, vibration, control and minimum-distance preferences. Touches go through
 * a GestureDetector to a TouchControl or SwypeControl, with short sleeps that pace them against
 * the game loop's paint time. When saveCompanion is called, it raises the stored progress by one
 * if the stage just played is the newest unlocked one, then closes the activity. Subclasses only
 * replace setBoxSnake to use other stage sets.
 */
package com.game.snakeandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ActivityNewCompanion extends Activity implements OnGestureListener {

	SharedPreferences preferences;
	SnakeCompanion snake;
	boolean wall, vibration, sound;
	String controlType;
	Control control;
	GestureDetector gestureScanner;
	/**
	 * Down time of the previous handled touch, used by onTouchEvent to spot presses that come
	 * within one paint interval of each other.
	 */
	long startTime;
	int speed;
	/**
	 * size is the cell size in pixels derived from density; sizeIcon is fixed at 5, and both are
	 * passed to SnakeCompanion and the stage builders.
	 */
	int size, sizeIcon;
	private String fileCompanion;
	/**
	 * Stage number from the intent, or -1 when absent, in which case setBoxSnake sets no layout.
	 */
	protected int stage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		gestureScanner = new GestureDetector(this);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Get the screen's density scale
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int SCREEN_DPI = dm.densityDpi;

		// These defaults are false, but onResume rereads the same keys with default true before
		// configuring the game.
		wall = preferences.getBoolean("wall", false);
		vibration = preferences.getBoolean("vibration", false);
		sound = preferences.getBoolean("sound", false);
		
		// The first line of the settings file holds the speed in characters 1–2: a space at index
		// 1 means a single digit at index 2. For example, " 7" there gives 7 and "12" gives 12.
		String config = null;
		BufferedReader readerFile = null;
		try {
			readerFile = new BufferedReader(new InputStreamReader(openFileInput(ActivitySettingsBody.fileName)));
			config = readerFile.readLine();
			readerFile.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		sizeIcon = 5;
		if (config.substring(1, 2).equals(" "))
			speed = Integer.parseInt(config.substring(2, 3));
		else
			speed = Integer.parseInt(config.substring(1, 3));
		
		// Uses integer division before the double multiply. At 240 dpi, 245*3/16 = 735/16 = 45,
		// then 45*5*0.2 = 45.0, so size is 45; since sizeIcon*0.2 is 1, size equals the truncated
		// quotient.
		size = (int) ((SCREEN_DPI + 5) * 3 / 16 * sizeIcon * 0.2);
		
		snake = new SnakeCompanion(this, size, sizeIcon, speed, wall, vibration, sound);

		Intent intent = getIntent();
        fileCompanion = intent.getStringExtra("fileCompanion");
		// The stage is read here but applied in onResume, which runs after onCreate.
		stage = intent.getIntExtra("stage", -1);
		
		// Routes the volume keys to the media stream used for game sound.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(snake);
	}

	/**
	 * Maps stages 1–9 to Companian stages 1–9; any other value leaves the box unchanged.
	 */
	protected void setBoxSnake(SnakeCompanion snake, int stage) {
		if (stage != -1) {
			switch (stage) {
			case 1:
				snake.setBox(Companian.instanceStage1(size, sizeIcon, getResources()));
				break;
			case 2:
				snake.setBox(Companian.instanceStage2(size, sizeIcon, getResources()));
				break;
			case 3:
				snake.setBox(Companian.instanceStage3(size, sizeIcon, getResources()));
				break;
			case 4:
				snake.setBox(Companian.instanceStage4(size, sizeIcon, getResources()));
				break;
			case 5:
				snake.setBox(Companian.instanceStage5(size, sizeIcon, getResources()));
				break;
			case 6:
				snake.setBox(Companian.instanceStage6(size, sizeIcon, getResources()));
				break;
			case 7:
				snake.setBox(Companian.instanceStage7(size, sizeIcon, getResources()));
				break;
			case 8:
				snake.setBox(Companian.instanceStage8(size, sizeIcon, getResources()));
				break;
			case 9:
				snake.setBox(Companian.instanceStage9(size, sizeIcon, getResources()));
				break;
			}
		}
		
	}

	// Setup the Options Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// React to user Menu Item selections
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_settings:
			startActivity(new Intent(this, ActivitySettings.class));
			break;
		case R.id.exit:
			finish();
			break;
		// Calls onStart and onResume directly, and onResume reloads the stage box and settings. It
		// then calls surfaceCreated with the view's own holder, mirroring the surfaceDestroyed
		// call in onMenuOpened.
		case R.id.resume:
			onStart();
			onResume();
			snake.surfaceCreated(snake.getHolder());
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	// Opening the Options Menu - pause the game
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Opening the menu calls the pause, surfaceDestroyed and stop steps directly; the resume
		// item later reverses them.
		onPause();
		snake.surfaceDestroyed(snake.getHolder());
		onStop();
		return super.onMenuOpened(featureId, menu);
	}

	// When the Activity is destroyed - save user's score
	@Override
	protected void onDestroy() {
		// The score is read from the view before super.onDestroy runs.
		saveScore(snake.getScore());
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// set up the stage and apply the current settings
	@Override
	protected void onResume() {
		super.onResume();
		
		setBoxSnake(snake, stage);
		
		wall = preferences.getBoolean("wall", true);
		vibration = preferences.getBoolean("vibration", true);
		sound = preferences.getBoolean("sound", true);
		controlType = preferences.getString("control", "Touch");
		
		snake.setWallFlag(wall);
		snake.setSoundFlag(sound);
		snake.setVibrationFlag(vibration);
		
		// Any value other than "Swype", including the default "Touch", selects TouchControl.
		if (controlType.equals("Swype"))
			control = new SwypeControl();
		else
			control = new TouchControl();
		
		// A missing key gives "20", while a non-numeric stored value falls back to 30.
		try {
			snake.setMinDistance(Integer.parseInt(preferences.getString("minDistance", "20")));
		} catch (NumberFormatException e) {
			snake.setMinDistance(30);
		}
	}

	// Called when the Activity becomes visible
	@Override
	protected void onStart() {
		super.onStart();
	}

	// Called when the Activity is no longer visible
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		// onDown drives the touch control and onScroll drives the swipe control, so each press
		// reaches only the active scheme.
		if (controlType.equals("Touch"))
			control.control(arg0, null, snake);
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// If the head (organ 0) is within half a cell of any edge, this waits one paint
			// interval plus 1 ms. A press within one paint interval of the previous one waits a
			// further half interval. A NullPointerException from these lookups is ignored, so the
			// event still reaches the gesture detector.
			if (snake.getOrgans().size() != 0) {
				if (snake.getOrgans().get(0).getX() < (size + 1) / 2
						|| snake.getOrgans().get(0).getX() >= snake.getWidthF() - (size + 1) / 2
						|| snake.getOrgans().get(0).getY() < (size + 1) / 2
						|| snake.getOrgans().get(0).getY() >= snake.getHeightF() - (size + 1) / 2)
					try {
						Thread.sleep(snake.getGameLoopThread().getPaintTime() + 1);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				
				if (event.getDownTime() - startTime <= snake.getGameLoopThread().getPaintTime())
					try {
						Thread.sleep(snake.getGameLoopThread().getPaintTime() / 2);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				// startTime is updated only while the snake has organs.
				startTime = event.getDownTime();
			}
		} catch (NullPointerException e) { }
		return gestureScanner.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (controlType.equals("Swype"))
			control.control(e1, e2, snake);
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	
	/**
	 * Keeps only the highest score in the static SnakeActivity.score.
	 */
	protected void saveScore(int score) {
		if (score > SnakeActivity.score)
			SnakeActivity.score = score;
	}
	
	/**
	 * The stored stage is replaced only when it equals the stage just played: a stored 3 with
	 * stage 3 writes 4, which unlocks stage 4 in ActivityCompanion. Replaying an earlier stage
	 * writes nothing, and finish runs even if file access fails.
	 */
	protected void saveCompanion() {
		try {
			FileInputStream fis = openFileInput(fileCompanion);
			int tempStage = fis.read();
			fis.close();
			if (tempStage == stage) {
				FileOutputStream fos = openFileOutput(fileCompanion, MODE_PRIVATE);
				fos.write(stage + 1);
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finish();
	}
}
