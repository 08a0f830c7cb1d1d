/*
 * Stage activity for the level whose progress file name ends in "3". It adds screen height and
 * width rounded to whole cells and maps stages 1–9 to Companian stages 19–27, which also take
 * those dimensions.
 */
package com.game.snakeandroid;

import android.os.Bundle;
import android.util.DisplayMetrics;

public class ActivityNewCompanion3 extends ActivityNewCompanion {

	private int height;
	private int width;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    
	    // Rounds each dimension to the nearest multiple of size: with size 45 and 800 px,
	    // (800+23)/45 = 18 and 18*45 = 810. This runs after super.onCreate has set size and before
	    // onResume uses the values.
	    height = ((metrics.heightPixels + (size+1)/2) / size) * size;
	    width = ((metrics.widthPixels + (size+1)/2) / size) * size;
	}
	
	protected void setBoxSnake(SnakeCompanion snake, int stage) {
		if (stage != -1) {
			switch (stage) {
			case 1:
				snake.setBox(Companian.instanceStage19(size, sizeIcon, getResources(), height, width));
				break;
			case 2:
				snake.setBox(Companian.instanceStage20(size, sizeIcon, getResources(), height, width));
				break;
			case 3:
				snake.setBox(Companian.instanceStage21(size, sizeIcon, getResources(), height, width));
				break;
			case 4:
				snake.setBox(Companian.instanceStage22(size, sizeIcon, getResources(), height, width));
				break;
			case 5:
				snake.setBox(Companian.instanceStage23(size, sizeIcon, getResources(), height, width));
				break;
			case 6:
				snake.setBox(Companian.instanceStage24(size, sizeIcon, getResources(), height, width));
				break;
			case 7:
				snake.setBox(Companian.instanceStage25(size, sizeIcon, getResources(), height, width));
				break;
			case 8:
				snake.setBox(Companian.instanceStage26(size, sizeIcon, getResources(), height, width));
				break;
			case 9:
				snake.setBox(Companian.instanceStage27(size, sizeIcon, getResources(), height, width));
				break;
			}
		}
	}

}
