/*
 * Draws the preview snake on a SurfaceView whose surface callbacks start and stop an
 * AnimationThread, which calls onDraw then move each frame. The element list is shared with
 * ActivitySettingsBody, which rescales it through setSize, while move shifts it one cell per frame
 * when movement is on.
 */
package com.game.snakeandroid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import java.util.List;

@SuppressLint("ViewConstructor")
public class Animation extends SurfaceView implements SurfaceHolder.Callback {

	private SurfaceHolder holder;
	private AnimationThread thread;
	private boolean isMove;
	private SeekBar sbSpeed;
	private SeekBar sbSizeIcon;
	private List<Element> organs;
	Paint paint;
	private int size;
	Matrix matrix;
	
	public Animation(Context context, List<Element> organs, int size, SeekBar sbSpeed, SeekBar sbSizeIcon) {
		super(context);
		isMove = false;
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(size);
		matrix = new Matrix();
		this.organs = organs;
		this.sbSizeIcon = sbSizeIcon;
		this.sbSpeed = sbSpeed;
		holder = getHolder();
		holder.addCallback(this);
		this.size = size;
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clears the run flag and joins, retrying after interrupts, so drawing stops before the
		// surface is released.
		boolean retry = true;
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            	e.printStackTrace();
            }
        }
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	    thread = new AnimationThread(this, sbSpeed);
        thread.setRunning(true);
        thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
	}

	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}
	
	public void move() throws CloneNotSupportedException {
		if (isMove) {
			// Cell size is taken from the head-to-neck gap, so it follows any rescale made by
			// setSize.
			size = Math.abs(organs.get(0).getX() - organs.get(1).getX());
			int tempX = organs.get(0).getX();
			// Past the right edge the snake restarts at 2, 1, 0 and -1 cells, and the step below
			// brings it to 3, 2, 1 and 0.
			if (tempX > this.getWidth()-size) {
				organs.get(0).setX(size*2);
				organs.get(1).setX(size*1);
				organs.get(2).setX(size*0);
				organs.get(3).setX(-size);
				tempX = organs.get(0).getX();
			}
			organs.get(0).setX(size + tempX);
			organs.get(organs.size() - 1).setX(organs.get(organs.size() - 2).getX());
			organs.get(organs.size() - 2).setX(tempX);
			// Tracing from 3s, 2s, s, 0: the head goes to 4s, the tail to s and the third element
			// to 3s; a clone of the third is inserted after the head and the original removed,
			// leaving 4s, 3s, 2s, s.
			organs.add(1, organs.get(organs.size() - 2).clone());
			organs.remove(organs.size() - 2);
			for (Element organ : organs) {
				organ.setSize(sbSizeIcon.getProgress());
			}
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// Drawn tail first so the head is painted on top.
		for (int i = organs.size()-1; i >= 0; i--) {
			organs.get(i).paint(canvas);
		}
	}
	
	public SeekBar getSbSizeIcon() {
		return sbSizeIcon;
	}

	public void setSbSizeIcon(SeekBar sbSizeIcon) {
		this.sbSizeIcon = sbSizeIcon;
	}
	
	public void setSize(int size) {
		for (Element organ : organs) {
			// Positions are multiples of the old size, so dividing first stays exact: x 72 at size
			// 36 becomes 96 at size 48.
			organ.setX(organ.getX() / this.size * size);
		}
		this.size = size;
	}
}
