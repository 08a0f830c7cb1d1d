/*
 * Runs the game screen. onCreate turns the size and speed saved by ActivitySettingsBody, plus the
 * screen density, into a Snake view, and onResume re-reads the shared preferences so edits made in
 * ActivitySettings apply on return. Touches pass through onTouchEvent, which may pause briefly,
 * then to a GestureDetector whose onDown or onScroll feeds the chosen Control. Opening the menu
 * tears the game surface down and the resume item rebuilds it; on destroy the final score is kept
 * if it beats the best.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class ActivityNewGame extends Activity implements OnGestureListener{

	Snake snake;
	
	SharedPreferences preferences;
	
	Control control;
	
	GestureDetector gestureScanner;
	
	boolean wall;
	boolean vibration;
	boolean sound;
	
	int sizeIcon;
	int size;
	int speed;
	
	String controlType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		gestureScanner = new GestureDetector(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int SCREEN_DPI = dm.densityDpi;

		wall = preferences.getBoolean("wall", false);
		vibration = preferences.getBoolean("vibration", false);
		sound = preferences.getBoolean("sound", false);
		
		BufferedReader readerFile = null;
		String config = null;
		try {
			// Holds one line written by ActivitySettingsBody: a one-digit size followed by a
			// two-character speed.
			readerFile = new BufferedReader(new InputStreamReader(openFileInput(ActivitySettingsBody.fileName)));
			config = readerFile.readLine();
			readerFile.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		

		// For example, "3 5" gives sizeIcon 3 and speed 5, while "312" gives speed 12.
		sizeIcon = Integer.parseInt(config.substring(0, 1));
		if (config.substring(1, 2).equals(" ")) {
			speed = Integer.parseInt(config.substring(2, 3));
		}
		else speed = Integer.parseInt(config.substring(1, 3));		
		// At 320 dpi and sizeIcon 3, integer math makes 325*3/16 equal 60, times 3 is 180, and
		// times 0.2 gives 36 pixels.
		size = (int) (((SCREEN_DPI + 5) * 3 / 16 * sizeIcon) * 0.2);
		
		snake = new Snake(this, size, sizeIcon, speed, wall, vibration, sound);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(snake);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
        case R.id.menu_settings:
			startActivity(new Intent(this, ActivitySettings.class));
			break;
		case R.id.exit:
			finish();
			break;
		case R.id.resume:
			// Rebuilds what onMenuOpened tore down by handing the holder to the snake's creation
			// callback.
			this.onStart();
			this.onResume();
			snake.surfaceCreated(snake.getHolder());
			break;
		default:
			break;
		}
	    return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Pauses play while the menu is open.
		this.onPause();
		snake.surfaceDestroyed(snake.getHolder());
		this.onStop();
		return super.onMenuOpened(featureId, menu);
	}
	
	@Override
	protected void onDestroy() {
		saveScore(snake.getScore());
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume so settings changes apply when the screen returns to the front.
		wall = preferences.getBoolean("wall", true);
		vibration = preferences.getBoolean("vibration", true);
		sound = preferences.getBoolean("sound", true);
		controlType = preferences.getString("control", "Touch");
		snake.setWallFlag(wall);
		snake.setSoundFlag(sound);
		snake.setVibrationFlag(vibration);
		if (controlType.equals("Swype")) {
			control = new SwypeControl();
		}
		else {
			control = new TouchControl();
		}
		
		try {
			String minDistance = preferences.getString("minDistance", "20");
			snake.setMinDistance(Integer.parseInt(minDistance));
		}
		catch (NumberFormatException e) {
			snake.setMinDistance(30);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (controlType.equals("Touch")) {
			control.control(e, null, snake);
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,	float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {	
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Swipe control gets the scroll's first event and the current one, so the drag is measured
		// from where it began.
		if (controlType.equals("Swype")) {
			control.control(e1, e2, snake);
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	/**
	 * Down time of the previous touch that was handled while the snake had elements.
	 */
	long startTime;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A NullPointerException from the snake's getters is swallowed so the event still reaches
		// the gesture detector.
		try {
			if (snake.getOrgans().size() != 0) {
				// Near any edge, within (size+1)/2 pixels (18 for a size of 36), the touch waits
				// one paint period plus a millisecond.
				if (snake.getOrgans().get(0).getX() < (size+1)/2 || snake.getOrgans().get(0).getX() >= snake.getWidthF() - (size+1)/2 || 
						snake.getOrgans().get(0).getY() < (size+1)/2 || snake.getOrgans().get(0).getY() >= snake.getHeightF() - (size+1)/2) {
					try {
						Thread.sleep(snake.getGameLoopThread().getPaintTime() + 1);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				// A touch that arrives within one paint period of the previous one waits a further
				// half period.
				if (event.getDownTime() - startTime <= snake.getGameLoopThread().getPaintTime()) {
			    	try {
						Thread.sleep(snake.getGameLoopThread().getPaintTime()/2);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				startTime = event.getDownTime();
			}		
		}
		catch (NullPointerException e) {}
		return gestureScanner.onTouchEvent(event);
	}
	
    protected void saveScore(int score) {
        // SnakeActivity.score is the best score shown by ActivityRecord and ActivityScore, and it
        // only rises here.
        if(score > SnakeActivity.score) {
        	SnakeActivity.score = score;
        }
    }
}
