/*
 * Runs a snake game on a SurfaceView. Creating the surface fits the field to whole cells, builds
 * the snake and food on first use, starts a GameManager with the speed and loads the eat sound.
 * Destroying the surface stops and joins that manager and unloads the sound. Each move call can
 * eat food, steps the head by dx/dy, moves the body up behind it and checks for a crash; on game
 * over the score goes to ActivityScore and the start state is rebuilt. All positions are cell
 * centers offset by (size+1)/2 on a grid of size pixels, inside the static width and height.
 */
package com.game.snakeandroid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("ViewConstructor")
public class Snake extends SnakeInterface {
	private GameManager gameLoopThread;
	private ArrayList <Element> organs;	
	private Food food;
	private int score = 0;

	/**
	 * Head pictures in top, right, bottom, left order, returned by getImages; this field
	 * initializer runs after super(context), so getResources already works.
	 */
	private Bitmap[] images = {BitmapFactory.decodeResource(getResources(), R.drawable.head_top),
			BitmapFactory.decodeResource(getResources(), R.drawable.head_right),
			BitmapFactory.decodeResource(getResources(), R.drawable.head_bottom),
			BitmapFactory.decodeResource(getResources(), R.drawable.head_left)};

	private Matrix matrix;
	private Bitmap wallHorizontal, wallVertical,
	grass;
	private Paint paint;
	private int dx, dy; // step per move along each axis
	private int speed;   // the interval for calculating the next cycle
	private int minDistance;
	/**
	 * Static, so every Snake instance shares the values set in surfaceCreated.
	 */
	protected static int width, height; // width and height of the game screen
	private SoundPool sounds;
	private int sEat;
	private SurfaceHolder holder;
	ActivityNewGame context; // reference to the context of the activity for the purposes of launching other Activity
	private int size, sizeIcon; // cell size and icon size
	private boolean wallFlag = true;
	boolean vibrationFlag, soundFlag;
	Vibrator vibrator;
	Random random;
	private int entryScore;

	public Snake (Context context, int size, int sizeIcon,
			int speed, boolean wallFlag, boolean vibrationFlag, boolean soundFlag){
		super(context);
		this.vibrationFlag = vibrationFlag;
		this.soundFlag = soundFlag;
		// The pool can play up to ten streams; the eat sound is loaded in surfaceCreated and
		// unloaded in surfaceDestroyed.
		sounds = new SoundPool(10,AudioManager.STREAM_MUSIC, 0);
		vibrator  = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		wallHorizontal = BitmapFactory.decodeResource(getResources(), R.drawable.walle_horizontal);
		wallVertical = BitmapFactory.decodeResource(getResources(), R.drawable.walle_vertical);
		grass = BitmapFactory.decodeResource(getResources(), R.drawable.grass);
		random = new Random();
		matrix = new Matrix();
		this.dx = 0;
		this.dy = 0;
		this.wallFlag = wallFlag;
		this.paint = new Paint();
		paint.setColor(Color.CYAN);
		paint.setTextSize(size);
		this.sizeIcon = sizeIcon;
		this.size = size;
		// The stored speed is the given value plus 2; it goes to GameManager and into the points
		// per fruit.
		this.speed = speed+2;
		// The game starts by moving one cell to the right, which matches the head_right picture.
		this.dx=size;
		this.context = (ActivityNewGame) context;
		holder=getHolder();
		holder.addCallback(this);	
		// Points per fruit, for example: given speed 8 and size 40, this.speed is 10 and the
		// result is 10/2.0 + 10/5.0 = 7.
		this.entryScore = (int) (this.speed/2.0 + (size-30)/5.0);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		gameLoopThread.setRunning(false);
		// The join is retried after each interruption, so the sound is unloaded only once the loop
		// has ended.
		while (retry) {
			try {
				gameLoopThread.join();
				retry = false;
			} catch (InterruptedException e) {}
		}
		sounds.unload(sEat);
	}

	// The game menu's resume loads the sound again into this pool, so it is released only when
	// the view leaves its window with the activity.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		sounds.release();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		gameLoopThread = new GameManager(this, speed);
		// Rounds to the nearest multiple of size: with size 40, a view 1010 wide gives
		// (1010+20)/40 = 25, so 1000, and 1080 stays 1080.
		width = (getWidth()+(size+1)/2)/size*size; //make the width and height without the remainder, considering the mapping of icons
		height = (getHeight()+(size+1)/2)/size*size;
		// A snake is built only when there is none, so a list given through setOrgans before the
		// surface exists is kept; initialization needs the width and height found just above.
		if (organs == null || organs.size() == 0){
			organs = new ArrayList <Element>();
			initialization();
		}
		gameLoopThread.setRunning(true);
		gameLoopThread.start();
		matrix.setScale((float)(getWidth()*1./grass.getWidth()),(float)(getHeight()*1./grass.getHeight()));
		sEat = sounds.load(context,R.raw.eat,1);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {}

	@Override
	public void move() throws CloneNotSupportedException {
		// Leaving the field (when walls are off) or running into the own
		// tail ends the game and the snake is reset
		if (wallFlag
				|| (organs.get(0).getX() <=  width-size
				&& organs.get(0).getX() >=  0
				&& organs.get(0).getY() >= 0
				&& organs.get(0).getY() <=  height-size)) {
			int tempX = organs.get(0).getX();
			int tempY = organs.get(0).getY();	
			// Check for the 'eaten' fruit
			if (Math.abs(food.getX() - tempX) <=  1 && Math.abs(food.getY() - tempY) <=  1) {
				boolean flag;
				int fX, fY;
				while (true) {
					flag = true;
					// Picks a random cell center: with width 1080 and size 40, nextInt(1040) = 517
					// gives 12*40 + 20 = 500. The loop tries again until no segment sits exactly
					// on that cell.
					fX =random.nextInt(width-size)/size*size+(size+1)/2;
					fY =random.nextInt(height-size)/size*size+(size+1)/2;
					for (Element el : organs){
						if(el.getX() == fX && el.getY() == fY){
							flag = false;
						}
					}
					if (flag) {
						if(soundFlag) sounds.play(sEat,1, 1, 0, 0, 1);
						if(vibrationFlag) vibrator.vibrate(100);
						food.setX(fX); //set the coordinates in a random location
						food.setY(fY);
						food.changeFood();						
						// The new segment is added at the end; the step below moves it onto the
						// old tail's place in this same call.
						organs.add(new Element(getResources(), R.drawable.body, 5));
						score += entryScore;
						break;
					}
				} 
			}
			//searching for the next frame of the coordinates
			if(wallFlag){
				// With wallFlag set the head wraps modulo width-size: with width 1080 and size 40,
				// a head at 1020 moving right gives (40+1020+1040)%1040 = 20.
				organs.get(0).setX((dx + tempX + width-size)%(width-size));
				organs.get(0).setY((dy + tempY + height-size)%(height-size));
			}
			else{
				// The result stays between 0 and width-1; the bounds test at the top of the next
				// call decides whether the head has left the field.
				organs.get(0).setX((dx + tempX + width)%(width));
				organs.get(0).setY((dy + tempY + height)%(height));
			}	
			// redefinition of body parts of the snake
			organs.get(organs.size()-1).setX(organs.get(organs.size()-2).getX());
			organs.get(organs.size()-1).setY(organs.get(organs.size()-2).getY());
			organs.get(organs.size()-2).setX(tempX);
			organs.get(organs.size()-2).setY(tempY);
			organs.add(1, organs.get(organs.size()-2).clone());
			organs.remove(organs.size()-2);
			// Compares each segment with the unwrapped next cell, dx+tempX, and skips the head
			// itself.
			for (Element el : organs)
				if (el.getX() ==  dx + tempX && el.getY() == dy + tempY) 
					if(el!=organs.get(0)){ //would fall into the tail of a snake				
						dy = 0;
						dx = size;
						// showScore must come before initialization, because initialization sets
						// score back to 0.
						showScore(); // then the game ends						
						initialization(); //and restarted
						gameLoopThread.setRunning(false);
						break;
					}
			// Rescale all elements to the icon size
			for (Element el : organs) el.setSize(sizeIcon);
			// Food's setters reset its matrix to a plain translation, so its scale is set again
			// after it is placed.
			food.setSize(sizeIcon);
		}		
		else {// end of game, displays the score screen
			dy = 0;
			dx = size;
			showScore(); //Activity switch to display the results
			initialization(); // game initialization
			gameLoopThread.setRunning(false);
		}
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		// Stretches the grass picture over the whole view on every frame.
		matrix.setScale((float)(getWidth()*1./grass.getWidth()), (float)(getHeight()*1./grass.getHeight()));
		canvas.drawBitmap(grass, matrix,paint);
		// Drawing game elements
		food.paint(canvas);
		for (Element organ : organs)
			organ.paint(canvas);

		// draw the game border
		canvas.drawBitmap(wallHorizontal, 0,(size+1)/2 - wallHorizontal.getHeight(),null );
		canvas.drawBitmap(wallVertical, (size+1)/2 -   wallVertical.getWidth(),0, null);
		canvas.drawBitmap(wallVertical, width - (size+1)/2 , 0, null);
		canvas.drawBitmap(wallHorizontal, 0,height - (size+1)/2 ,null );

		// Display total
		canvas.drawText(String.valueOf(score), width - (size*3+1)/2-(String.valueOf(score).length()-1)*size/2 , (size*3+1)/2 + 10, paint);
	}

	private void initialization (){
		organs.clear();
		Element head = new Element(getResources(), R.drawable.head_right, size);
		// Start: the head is in column 3 and the body in columns 2 and 1, all in row 1; with size
		// 40 the x values are 140, 100 and 60, and y is 60.
		head.setX(size*3 +(size+1)/2);
		head.setY(size+(size+1)/2);
		Element body1 = new Element(getResources(), R.drawable.body, size);
		body1.setX(size*2+(size+1)/2);
		body1.setY(size+(size+1)/2);
		Element body2 = new Element(getResources(), R.drawable.body, size);
		body2.setX(size+(size+1)/2);
		body2.setY(size+(size+1)/2);
		organs.add(head);
		organs.add(body1);
		organs.add(body2);
		for (Element el : organs) el.setSize(sizeIcon);
		food = new Food(getResources());
		// Uses the same cell-center formula as the food placement in move.
		food.setX(random.nextInt(width-size)/size*size+(size+1)/2);
		food.setY(random.nextInt(height-size)/size*size+(size+1)/2);
		food.setSize(sizeIcon);
		score=0;
	}
		
	private void showScore(){
		Intent intent = new Intent(context,ActivityScore.class);
		intent.putExtra("score", score);
		// The score is saved through the activity before ActivityScore starts with it under the
		// key "score".
		context.saveScore(score);
		context.startActivity(intent);
	}

	@Override
	public int getDx() {
		return dx;
	}

	@Override
	public void setDx(int dx) {
		this.dx = dx;
	}

	@Override
	public int getDy() {
		return dy;
	}

	@Override
	public void setDy(int dy) {
		this.dy = dy;
	}

	@Override
	public ArrayList<Element> getOrgans() {
		return organs;
	}
	@Override public int getSize() {
		return size;
	}

	@Override
	public Bitmap[] getImages() {
		return images;
	}	
	public Food getFood() {
		return food;
	}
	public int getSizeIcon() {
		return sizeIcon;
	}
	public void setOrgans(ArrayList<Element> organs) {
		this.organs = organs;
	}
	public boolean isWallFlag() {
		return wallFlag;
	}
	public void setWallFlag(boolean wallFlag) {
		this.wallFlag = wallFlag;
	}
	public int getSpeed() {
		return speed;
	}
	public void setVibrationFlag(boolean vibrationFlag) {
		this.vibrationFlag = vibrationFlag;
	}
	public void setSoundFlag(boolean soundFlag) {
		this.soundFlag = soundFlag;		
	}
	public int getWidthF() {
		return width;
	}
	public int getHeightF() {
		return height;
	}
	public GameManager getGameLoopThread() {
		return gameLoopThread;
	}
	@Override
	public int getMinDistance() {
		return minDistance;
	}
	public void setMinDistance(int minDistance) {
		this.minDistance = minDistance;
	}
	public int getScore() {
		return score;
	}
	
}
