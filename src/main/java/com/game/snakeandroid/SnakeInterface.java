/*
 * Abstract SurfaceView contract the control classes steer through: they read the segments, cell
 * size, swipe threshold and head sprites, and set the direction with setDx and setDy. Subclasses
 * also supply move and onDraw and receive surface callbacks.
 */
package com.game.snakeandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

public abstract class SnakeInterface extends SurfaceView implements
		SurfaceHolder.Callback {

	public SnakeInterface(Context context) {
		super(context);
	}

	public abstract void move() throws CloneNotSupportedException;

	@Override
	public abstract void onDraw(Canvas canvas);

	public abstract int getDx();

	public abstract void setDx(int dx);

	public abstract int getDy();

	public abstract void setDy(int dy);

	public abstract ArrayList<Element> getOrgans();

	public abstract int getSize();

	public abstract Bitmap[] getImages();
	
	public abstract int getMinDistance();
}
