/*
 * Frame loop for the preview. Each pass locks the canvas, draws and advances the animation under
 * the holder lock, posts the canvas, then sleeps out the rest of the frame period.
 */
package com.game.snakeandroid;

import android.graphics.Canvas;
import android.widget.SeekBar;

public class AnimationThread extends Thread {
	
	/**
	 * Volatile so that setRunning(false) from the UI thread is seen by the loop.
	 */
	private volatile boolean runFlag;
	private Animation animation;
	SeekBar sbSpeed;
	
	public AnimationThread(Animation animation, SeekBar sbSpeed) {
		this.animation = animation;
		this.sbSpeed = sbSpeed;
		runFlag = false;
	}
	
	public void setRunning(boolean run) {
		runFlag = run;
	}
	
	@Override
	public void run() {
		super.run();
		long startTime;
		while (runFlag) {
			// frame period follows the current speed setting
			long ticksPS = 1000 / (sbSpeed.getProgress()+2);
			Canvas canvas = null;
			startTime = System.currentTimeMillis();
			try {
				canvas = animation.getHolder().lockCanvas();
				synchronized (animation.getHolder()) {
					if (canvas != null) {
						animation.onDraw(canvas);
						animation.move();
					}
				}
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			finally {
				if (canvas != null) {
					animation.getHolder().unlockCanvasAndPost(canvas);
				}
				// Progress 0 gives a 500 ms period and progress 8 gives 100 ms, while an overrun
				// frame still sleeps 10 ms.
				long sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
				try {
					if (sleepTime > 0)
						sleep(sleepTime);
					else
						sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
