/*
 * Holds one fruit picture, chosen at random from four drawables, and draws it through a single
 * Matrix. Callers set X and Y first and setSize after, because each setter rebuilds the matrix as
 * a plain translation and drops any scale.
 */
package com.game.snakeandroid;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.Serializable;
import java.util.Random;

public class Food implements Serializable{

	private static final long serialVersionUID = 1L;
	private int[] idImages;
	Bitmap[] images;
	private Bitmap image;
	private Resources resources;
	private Matrix matrix;
	private int x,y;
	Random random;

	public Food(Resources resources){
		this.resources = resources;
		idImages = new int[] {R.drawable.apple_2, R.drawable.cherry_2,
				R.drawable.strawberry_2,R.drawable.grapes_2};
		this.random = new Random();
		// A random int is made non-negative and reduced modulo the four ids to pick the starting
		// fruit; changeFood repeats this for each new fruit.
		this.image = BitmapFactory.decodeResource(resources,idImages[Math.abs(random.nextInt())%idImages.length]);
		this.matrix = new Matrix();
	}
	public void changeFood(){
		this.image = BitmapFactory.decodeResource(resources,idImages[Math.abs(random.nextInt())%idImages.length]);
	}
	public Bitmap getImage() {
		return image;
	}
	public void setImage(Bitmap bitmap) {
		this.image = bitmap;
	}
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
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
		// Scale is relative to 15 pixels, so a size of 30 doubles the bitmap; the translation is
		// added after scaling, so (x, y) itself is not scaled.
		matrix.setScale((float) sizeBody/15,(float) sizeBody/15);
		matrix.postTranslate(x, y);
	}
	public void paint(Canvas canvas){
		canvas.drawBitmap(image, matrix, null);
	}
}
