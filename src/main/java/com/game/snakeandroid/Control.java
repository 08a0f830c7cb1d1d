/*
 * Input strategy; ActivityNewGame passes null as e2 for touch control.
 */
package com.game.snakeandroid;

import android.view.MotionEvent;

public interface Control {
	
    public void control(MotionEvent e1, MotionEvent e2, SnakeInterface snake);
}
