/*
 * Turns a swipe from e1 to e2 into a new direction and matching head sprite; nothing happens when
 * the snake has no segments.
 */
package com.game.snakeandroid;

import android.view.MotionEvent;

public class SwypeControl implements Control {

	@Override
	public void control(MotionEvent e1, MotionEvent e2,
			SnakeInterface snake) {
		if(snake.getOrgans().size()!=0){
			int size = snake.getSize();
			int xd = (int) Math.abs(e1.getX()-e2.getX());
			int yd = (int) Math.abs(e1.getY()-e2.getY());
			// A turn needs the dominant axis, travel beyond getMinDistance and no direct reversal:
			// 120 px right and 40 px down with threshold 50 turns right unless moving left. Equal
			// xd and yd match no branch.
			if (e2.getX() - e1.getX() > snake.getMinDistance()
					&& snake.getDx() != -size && xd > yd) {
				snake.setDx(size);
				snake.setDy(0);
				snake.getOrgans().get(0).setImage(snake.getImages()[1]);
			} else if (e2.getX() - e1.getX() < -snake.getMinDistance()
					&& snake.getDx() != size && xd > yd) {
				snake.setDx(-size);
				snake.setDy(0);
				snake.getOrgans().get(0).setImage(snake.getImages()[3]);
			} else if (e2.getY() - e1.getY() > snake.getMinDistance()
					&& snake.getDy() != -size && xd < yd) {
				snake.setDx(0);
				snake.setDy(size);
				snake.getOrgans().get(0).setImage(snake.getImages()[2]);
			} else if (e2.getY() - e1.getY() < -snake.getMinDistance()
					&& snake.getDy() != size && xd < yd) {
				snake.setDx(0);
				snake.setDy(-size);
				snake.getOrgans().get(0).setImage(snake.getImages()[0]);
			}
		}
	}

}
