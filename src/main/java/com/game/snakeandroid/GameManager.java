package com.game.snakeandroid;

import android.graphics.Canvas;

/**
 * Game loop of Snake and SnakeCompanion: draws the view and moves it one step every paint period
 * until setRunning(false).
 */
public class GameManager extends Thread {

	private volatile boolean runFlag;
	private SnakeInterface view;
	private long paintTime;

	public GameManager(SnakeInterface view, int speed) {
		this.view = view;
		// The views pass their speed + 2, so speed 5 gives 1000 / 7 = 142 ms.
		paintTime = 1000 / speed;
		runFlag = false;
	}

	public void setRunning(boolean run) {
		runFlag = run;
	}

	public long getPaintTime() {
		return paintTime;
	}

	@Override
	public void run() {
		while (runFlag) {
			long startTime = System.currentTimeMillis();
			Canvas canvas = view.getHolder().lockCanvas();
			try {
				synchronized (view.getHolder()) {
					if (canvas != null) {
						view.onDraw(canvas);
						view.move();
					}
				}
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			} finally {
				if (canvas != null) {
					view.getHolder().unlockCanvasAndPost(canvas);
				}
			}
			long sleepTime = paintTime - (System.currentTimeMillis() - startTime);
			try {
				sleep(sleepTime > 0 ? sleepTime : 10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
