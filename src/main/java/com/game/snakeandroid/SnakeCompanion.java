/*
 * Snake game view for the companion mode: the constructor stores settings and sets up sound,
 * surfaceCreated rounds the board to whole cells, builds the snake once and starts a GameManager
 * with this view and the speed, and surfaceDestroyed stops and joins that thread. move advances
 * the snake one cell, handles eating, wrapping or leaving the board, and hits on the body or the
 * box obstacles, resetting through showScore and initialize on a loss. onDraw paints grass, food,
 * snake, obstacles, walls and score. Positions are cell centres of the form k*size + (size+1)/2,
 * shared by initialize, randomFood and the wall drawing.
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
public class SnakeCompanion extends SnakeInterface {

	private ArrayList<Element> organs;						//Collection of snake body components 
	/**
	 * Board size rounded to whole cells in surfaceCreated; static, so every instance sees the
	 * values of the most recent surface.
	 */
	protected static int width, height;
	private int fX, fY;										// Free coordinates for food 
	private int size;										// Dimensions snake
	private int speed;										// Game Speed
	private int dx = 0, dy = 0;								// Displacement direction
	/**
	 * Swipe threshold read by the controls; stays 0 until setMinDistance is called.
	 */
	private int minDistance;
	private GameManager gameLoopThread;
	private Paint paint;
	private int score = 0;
	private boolean wallFlag = true;
	private int sizeIcon;
	private int entryScore;
	long startTime;
	boolean vibrationFlag, soundFlag;
	Random random;
	Vibrator vibrator;
	Matrix matrix;
	private int sEat;
	ActivityNewCompanion context;

	/**
	 * Head sprites in the order 0 up, 1 right, 2 down, 3 left; the control classes index into this
	 * order.
	 */
	private Bitmap[] images = new Bitmap[] {


	BitmapFactory.decodeResource(getResources(), R.drawable.head_top),
			BitmapFactory.decodeResource(getResources(), R.drawable.head_right),
			BitmapFactory.decodeResource(getResources(), R.drawable.head_bottom),
			BitmapFactory.decodeResource(getResources(), R.drawable.head_left) };

	//Load sprites
	private Bitmap wallHorizontal = BitmapFactory.decodeResource(getResources(), R.drawable.walle_horizontal);
	private Bitmap wallVertical = BitmapFactory.decodeResource(getResources(), R.drawable.walle_vertical);
	private Bitmap grass = BitmapFactory.decodeResource(getResources(), R.drawable.grass);
	
	private Food food;
	private SoundPool sounds;
	private SurfaceHolder holder;

	/**
	 * Obstacles; stays empty unless setBox supplies a list.
	 */
	private ArrayList<Element> box = new ArrayList<Element>(1);

	// create
	@SuppressWarnings("deprecation")
	public SnakeCompanion(Context context, int size, int sizeIcon, int speed,
			boolean wallFlag, boolean vibrationFlag, boolean soundFlag) {
		// Initializations
		super(context);
		
		this.vibrationFlag = vibrationFlag;
		this.soundFlag = soundFlag;
		sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		random = new Random();
		matrix = new Matrix();
		this.wallFlag = wallFlag;
		paint = new Paint();
		paint.setColor(Color.CYAN);
		paint.setTextSize(size);
		this.sizeIcon = sizeIcon;
		this.size = size;
		// The loop thread is given the configured speed plus 2.
		this.speed = speed + 2;
		// A new game starts moving right, one cell per step.
		dx = size;
		// The context must be an ActivityNewCompanion, or this cast throws ClassCastException.
		this.context = (ActivityNewCompanion) context;
		holder = getHolder();
		holder.addCallback(this);
		entryScore = 10;

	}

	/**
	 * Stops the loop and keeps retrying join after interrupts, so the method only returns once the
	 * thread has ended.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		gameLoopThread.setRunning(false);
		while (retry) {
			try {
				gameLoopThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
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
		// Rounds the view size to the nearest multiple of size: with size 50, a 1080 px view gives
		// (1080+25)/50*50 = 1100 and a 1070 px view gives 1050.
		width = (this.getWidth() + (size + 1) / 2) / size * size;
		height = (this.getHeight() + (size + 1) / 2) / size * size;

		// Only an empty snake is rebuilt, so a surface recreated after a pause keeps the running
		// game.
		if (organs == null || organs.size() == 0) {
			organs = new ArrayList<Element>();
			initialize();
		}

		gameLoopThread.setRunning(true);
		gameLoopThread.start();

		matrix.setScale((float) (this.getWidth() * 1.0 / grass.getWidth()),
				(float) (this.getHeight() * 1.0 / grass.getHeight()));
		// Loaded on every surface creation because surfaceDestroyed unloads it.
		sEat = sounds.load(context, R.raw.eat, 1);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
		
		
	}

	/**
	 * Declared to throw CloneNotSupportedException because the body shift below clones an Element.
	 */
	@Override
	public void move() throws CloneNotSupportedException {
		// If is flag wall no exit during game on the border
		if (wallFlag
				|| (organs.get(0).getX() <= (width - size)
						&& organs.get(0).getX() >= 0
						&& organs.get(0).getY() >= 0 && organs.get(0).getY() <= (height - size))) {
			int tempX, tempY;
			tempX = organs.get(0).getX();
			tempY = organs.get(0).getY();

			// If is enough close to coordinates food then eat the food and
			// increase the size of snake
			if (Math.abs(food.getX() - tempX) <= 1
					&& Math.abs(food.getY() - tempY) <= 1) {
				// Eating needs the head within 1 px of the food on both axes; the next food spot
				// is chosen before the snake grows, and each meal adds entryScore (10) to the
				// score.
				randomFood();
				if (soundFlag)
					sounds.play(sEat, 1, 1, 0, 0, 1);
				if (vibrationFlag)
					vibrator.vibrate(100);

				food.setX(fX);
				food.setY(fY);
				food.changeFood();
				// The new segment joins at the end of the list; its size 5 is replaced by sizeIcon
				// later in this same call.
				organs.add(new Element(getResources(), R.drawable.body, 5));
				score += entryScore;
			}

			// Move each element of the snake to the next position
			// Set the head on a new space with a flag wall.
			// If no wall exit on the other side
			if (wallFlag) {
				// With wallFlag set the head wraps modulo width - size: width 1100, size 50, head
				// at 1025 moving right gives (50+1025+1050) % 1050 = 25.
				organs.get(0).setX(
						(dx + tempX + width - size) % (width - size));
				organs.get(0).setY(
						(dy + tempY + height - size) % (height - size));
			} else {
				// Without it the head at 1025 moving right lands on 1075, which fails the bounds
				// test at the top on the next call and ends the game.
				organs.get(0).setX((dx + tempX + width) % width);
				organs.get(0).setY((dy + tempY + height) % height);
			}

			// Needs at least two segments: the tail takes the second-to-last position, that
			// segment takes the old head spot, a clone of it goes in right after the head and the
			// original is removed, so [H,B1,B2] becomes [H, clone at old head, B2 at B1's old
			// place].
			organs.get(organs.size() - 1).setX(
					organs.get(organs.size() - 2).getX());
			organs.get(organs.size() - 1).setY(
					organs.get(organs.size() - 2).getY());

			organs.get(organs.size() - 2).setX(tempX);
			organs.get(organs.size() - 2).setY(tempY);
			organs.add(1, organs.get(organs.size() - 2).clone());
			organs.remove(organs.size() - 2);

			// Here there is an assessment of lost in the event that the next
			// space to move to the head of a forward space is occupied by
			// another element of the snake accurately centered on the site
			for (Element o : organs) {
				// Needs exact equality with the unwrapped target cell; the head itself is skipped
				// by identity.
				if (o.getX() == tempX + dx && o.getY() == tempY + dy
						&& o != organs.get(0)) {
					dy = 0;
					dx = size;
					showScore();
					initialize();
					gameLoopThread.setRunning(false);
					// The break is required: initialize has just cleared and refilled organs, so
					// continuing this for-each would throw ConcurrentModificationException.
					break;
				}
			}
			for (Element obstacle : box) {
				// Obstacles are tested against the head position from before this step, within 1
				// px.
				if (Math.abs(obstacle.getX() - tempX) <= 1
						&& Math.abs(obstacle.getY() - tempY) <= 1) {
					dy = 0;
					dx = size;
					showScore();
					initialize();
					gameLoopThread.setRunning(false);
					break;
				}
			}

			for (Element o : organs)
				o.setSize(sizeIcon);
			food.setSize(sizeIcon);
			// saveCompanion runs on every step once score reaches 200, not just the first time.
			if (score >= 200)
				context.saveCompanion();

			// End game if hit a wall
		} else {
			// Leaving the board is handled like a collision: direction back to rightward, score
			// shown, snake rebuilt, loop stopped.
			dy = 0;
			dx = size;
			showScore();
			initialize();
			gameLoopThread.setRunning(false);
		}
	}

	// Initialize coordinates for food
	private void randomFood() {
		// Picks a random cell centre: width 1100, size 50 gives nextInt(1050)/50 in 0..20, so fX
		// runs from 25 to 1025. A spot is redrawn when a segment sits exactly on it or an obstacle
		// is within 5 px on both axes; the loop ends only on a free spot.
		boolean f;

		do {
			f = true;
			fX = ((random.nextInt(width - size) / size) * size + (size + 1) / 2);
			fY = ((random.nextInt(height - size) / size) * size + (size + 1) / 2);
			for (Element o : organs) {
				if (o.getX() == fX && o.getY() == fY)
					f = false;
			}
			for (Element ob : box) {
				if (Math.abs(ob.getX() - fX) < 5
						&& Math.abs(ob.getY() - fY) < 5)
					f = false;
			}
		} while (!f);
	}

	// Rendering
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		// Grass is stretched over the whole view each frame, so everything drawn after it sits on
		// top.
		matrix.setScale((float) (this.getWidth() * 1.0 / grass.getWidth()),
				(float) (this.getHeight() * 1.0 / grass.getHeight()));
		canvas.drawBitmap(grass, matrix, paint);
		food.paint(canvas);
		for (Element o : organs)
			o.paint(canvas);
		for (Element e : box)
			e.paint(canvas);
		// The wall strips are placed half a cell from each edge, along the row and column of the
		// outermost cell centres.
		canvas.drawBitmap(wallHorizontal, 0, (size + 1) / 2
				- wallHorizontal.getHeight(), null);
		canvas.drawBitmap(wallVertical,
				(size + 1) / 2 - wallVertical.getWidth(), 0, null);
		canvas.drawBitmap(wallVertical, width - (size + 1) / 2, 0, null);
		canvas.drawBitmap(wallHorizontal, 0, height - (size + 1) / 2, null);
		// Shifts half a size left per extra digit to keep the score near the right edge: width
		// 1100, size 50, score 120 gives x = 1100 - 75 - 50 = 975, y = 85.
		canvas.drawText(String.valueOf(score), width - (size * 3 + 1) / 2
				- ((String.valueOf(score)).length() - 1) * size / 2,
				(size * 3 + 1) / 2 + 10, paint);
	}

	// Initializing all the elements
	private void initialize() {
		// Head and two body segments start on row 1 at columns 3, 2, 1; with size 50 their x are
		// 175, 125, 75 and y is 75.
		organs.clear();
		Element head = new Element(getResources(), R.drawable.head_right, size);
		head.setX(3 * size + (size + 1) / 2);
		head.setY(size + (size + 1) / 2);
		Element b1 = new Element(getResources(), R.drawable.body, size);
		b1.setX(2 * size + (size + 1) / 2);
		b1.setY(size + (size + 1) / 2);
		Element b2 = new Element(getResources(), R.drawable.body, size);
		b2.setX(size + (size + 1) / 2);
		b2.setY(size + (size + 1) / 2);
		organs.add(head);
		organs.add(b1);
		organs.add(b2);

		for (Element o : organs)
			o.setSize(sizeIcon);
		// A new Food is made on each reset and placed only after the snake exists, so randomFood
		// can avoid the segments.
		food = new Food(getResources());
		randomFood();
		food.setX(fX);
		food.setY(fY);
		food.changeFood();
		food.setSize(sizeIcon);

		// Reset here, after showScore has already passed the old value on.
		score = 0;
		
	}

	// Display the score obtained in the game
	private void showScore() {
		// The score goes both to the score screen and to the activity's saveScore, before any
		// reset.
		Intent scoreActivity = new Intent(context, ActivityScore.class);
		scoreActivity.putExtra("score", score);
		context.saveScore(score);
		context.startActivity(scoreActivity);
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

	/**
	 * Returns the live list, so the controls change the real head element.
	 */
	@Override
	public ArrayList<Element> getOrgans() {
		return organs;
	}

	@Override
	public int getSize() {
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

	/**
	 * Replaces the obstacle list read by move, randomFood and onDraw.
	 */
	public void setBox(ArrayList<Element> box) {
		this.box = box;
	}
}
