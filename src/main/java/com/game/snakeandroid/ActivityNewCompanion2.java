/*
 * Stage activity for the level whose progress file name ends in "2". It keeps all of
 * ActivityNewCompanion's behaviour and only maps stages 1–9 to Companian stages 10–18.
 */
package com.game.snakeandroid;

public class ActivityNewCompanion2 extends ActivityNewCompanion {

	/**
	 * A stage of -1 or outside 1–9 leaves the box unset, as in the base class.
	 */
	protected void setBoxSnake(SnakeCompanion snake, int stage) {
		if (stage != -1) {
			switch (stage) {
			case 1:
				snake.setBox(Companian.instanceStage10(size, sizeIcon, getResources()));
				break;
			case 2:
				snake.setBox(Companian.instanceStage11(size, sizeIcon, getResources()));
				break;
			case 3:
				snake.setBox(Companian.instanceStage12(size, sizeIcon, getResources()));
				break;
			case 4:
				snake.setBox(Companian.instanceStage13(size, sizeIcon, getResources()));
				break;
			case 5:
				snake.setBox(Companian.instanceStage14(size, sizeIcon, getResources()));
				break;
			case 6:
				snake.setBox(Companian.instanceStage15(size, sizeIcon, getResources()));
				break;
			case 7:
				snake.setBox(Companian.instanceStage16(size, sizeIcon, getResources()));
				break;
			case 8:
				snake.setBox(Companian.instanceStage17(size, sizeIcon, getResources()));
				break;
			case 9:
				snake.setBox(Companian.instanceStage18(size, sizeIcon, getResources()));
				break;
			}
		}
	}

}
