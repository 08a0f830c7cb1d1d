/*
 * Turns a tap at e1 into a quarter turn relative to the head: a snake with no horizontal motion
 * turns left or right, otherwise it turns up or down; e2 is not used.
 */
package com.game.snakeandroid;

import android.view.MotionEvent;

public class TouchControl implements Control {

	@Override
	public void control(MotionEvent e1, MotionEvent e2,
			SnakeInterface snake) {
		if(snake.getOrgans().size()!=0){
			int x = (int) e1.getX();
			int y = (int) e1.getY();
			int size = snake.getSize();
			int xHead = snake.getOrgans().get(0).getX();
			int yHead = snake.getOrgans().get(0).getY();
			// Ties go left or up, because a tap level with the head counts as the lesser side.
			if(snake.getDx()==0){
				if(x<=xHead){
					snake.setDx(-size);
					snake.setDy(0);
					snake.getOrgans().get(0).setImage(snake.getImages()[3]);
				}
				else {
					snake.setDx(size);
					snake.setDy(0);
					snake.getOrgans().get(0).setImage(snake.getImages()[1]);
				}
			}
			else if(snake.getDy()==0){
				if(y<=yHead){
					snake.setDx(0);
					snake.setDy(-size);
					snake.getOrgans().get(0).setImage(snake.getImages()[0]);
				}
				else{
					snake.setDx(0);
					snake.setDy(size);
					snake.getOrgans().get(0).setImage(snake.getImages()[2]);
				}
			}
		}	
	}

}
