package com.game.snakeandroid;

public class ActivityNewCompanion2 extends ActivityNewCompanion {

	/**
	 * Level two: button stages 1-9 map to instanceStage10-18, an offset of nine. Any other value
	 * leaves the box unchanged.
	 */
	protected void setBoxSnake(SnakeCompanion snake2, int stage) {
		if (stage != -1) {
			switch (stage) {
			case 1:
				snake2.setBox(Companian.instanceStage10(size, sizeIcon, getResources()));
				break;
			case 2:
				snake2.setBox(Companian.instanceStage11(size, sizeIcon, getResources()));
				break;
			case 3:
				snake2.setBox(Companian.instanceStage12(size, sizeIcon, getResources()));
				break;
			case 4:
				snake2.setBox(Companian.instanceStage13(size, sizeIcon, getResources()));
				break;
			case 5:
				snake2.setBox(Companian.instanceStage14(size, sizeIcon, getResources()));
				break;
			case 6:
				snake2.setBox(Companian.instanceStage15(size, sizeIcon, getResources()));
				break;
			case 7:
				snake2.setBox(Companian.instanceStage16(size, sizeIcon, getResources()));
				break;
			case 8:
				snake2.setBox(Companian.instanceStage17(size, sizeIcon, getResources()));
				break;
			case 9:
				snake2.setBox(Companian.instanceStage18(size, sizeIcon, getResources()));
				break;
			}
		}
	}

}
