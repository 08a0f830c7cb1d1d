/*
 * One sprite of a snake: a bitmap drawn through a matrix that scales by sizeBody/15 and translates
 * to x and y. The body bitmap is decoded once and cached in a static field shared by all later
 * body elements.
 */
package com.game.snakeandroid;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Element implements Cloneable {

	private Bitmap image;
	private int x;
	private int y;
	private Matrix matrix;
	private static Bitmap BITMAP_BODY;

	public Element(Resources resources, int id, int sizeBody) {
		x = 0;
		y = 0;
		
		if ((id == R.drawable.body) && (BITMAP_BODY != null))
			image = BITMAP_BODY; 
		else {
			image = BitmapFactory.decodeResource(resources, id);
			if (id == R.drawable.body) BITMAP_BODY = image;
		}
			
		matrix = new Matrix();
		matrix.setScale((float)sizeBody / 15, (float)sizeBody / 15);
	}
	
	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
		// setTranslate replaces the whole matrix and drops the scale, so callers follow moves with
		// setSize.
		matrix.setTranslate(x, y);
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
		matrix.setTranslate(x, y);
	}
	
	public void setSize(int sizeBody) {
		matrix.setScale((float)sizeBody / 15, (float)sizeBody / 15);
		matrix.postTranslate(x, y);
	}
	
	public void paint(Canvas canvas) {
		canvas.drawBitmap(image, matrix, null);
	}

	@Override
	public Element clone() throws CloneNotSupportedException {
		// A field-by-field copy, so the clone keeps the same bitmap and matrix objects.
		return (Element) super.clone();
	}
}
