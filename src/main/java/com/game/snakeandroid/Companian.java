/*
 * Builds the box obstacle layout for each of 27 stages, with one static method per stage. Each
 * method returns a new ArrayList of Element boxes, and every box uses R.drawable.box. Positions
 * sit on a grid of cells that are size wide: a box in column c, row r gets x = c * size + (size +
 * 1) / 2 and y = r * size + (size + 1) / 2. Stages 1 to 18 use fixed cell numbers. Stages 19 to 27
 * also take height and width, and place boxes against the far sides, around the screen midpoint
 * snapped to the grid, or along runs whose length depends on how many cells fit. The methods keep
 * no state and never call one another, so any stage can be built at any time and in any order.
 */
package com.game.snakeandroid;

import android.content.res.Resources;

import java.util.ArrayList;

/**
 * Generates the box obstacles for each stage.
 */

public class Companian {

    /**
     * Stage 1: a single box in column 2, row 4. Each box in this file is built the same way:
     * construct it with the cell size, set x and y, then call setSize with sizeIcon. Callers pass
     * size and sizeIcon as separate arguments, so they may differ.
     */
    public static ArrayList<Element> instanceStage1(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(1);
        Element boxElement = new Element(resources, R.drawable.box, size);
        // The half-cell term rounds up for odd sizes. With size 40 it is (40 + 1) / 2 = 20, giving
        // x = 80 + 20 = 100 and y = 160 + 20 = 180. With size 41 it is 42 / 2 = 21.
        boxElement.setX((size * 2) + ((size + 1) / 2));
        boxElement.setY((size * 4) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        box.add(boxElement);
        return box;
    }

    /**
     * Stage 2 repeats stage 1's box at column 2, row 4 and adds its transpose at column 4, row 2.
     * The two boxes mirror each other across the diagonal.
     */
    public static ArrayList<Element> instanceStage2(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(2);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 2) + ((size + 1) / 2));
        boxElement.setY((size * 4) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 4) + ((size + 1) / 2));
        boxElement2.setY((size * 2) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        return box;
    }

    /**
     * Stage 3: three scattered boxes at (0,0), (5,2) and (3,7). For the (0,0) box, size * 0 drops
     * out, so x and y are just the half-cell offset, 20 for size 40.
     */
    public static ArrayList<Element> instanceStage3(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(3);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 0) + ((size + 1) / 2));
        boxElement.setY((size * 0) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 5) + ((size + 1) / 2));
        boxElement2.setY((size * 2) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 3) + ((size + 1) / 2));
        boxElement3.setY((size * 7) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        return box;
    }

    /**
     * Stage 4: four boxes on the main diagonal at cells 2, 3, 5 and 6. This makes two touching
     * pairs with cell (4,4) left open between them.
     */
    public static ArrayList<Element> instanceStage4(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(4);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 2) + ((size + 1) / 2));
        boxElement.setY((size * 2) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 3) + ((size + 1) / 2));
        boxElement2.setY((size * 3) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 5) + ((size + 1) / 2));
        boxElement3.setY((size * 5) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 6) + ((size + 1) / 2));
        boxElement4.setY((size * 6) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        return box;
    }

    /**
     * Stage 5: the corners of a square three cells on a side, at (3,3), (6,3), (3,6) and (6,6).
     * With size 40, x and y are 140 or 260.
     */
    public static ArrayList<Element> instanceStage5(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(4);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 3) + ((size + 1) / 2));
        boxElement.setY((size * 3) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 6) + ((size + 1) / 2));
        boxElement2.setY((size * 3) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 3) + ((size + 1) / 2));
        boxElement3.setY((size * 6) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 6) + ((size + 1) / 2));
        boxElement4.setY((size * 6) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        return box;
    }

    /**
     * Stage 6: four boxes down the diagonal on every second cell, from (2,2) to (8,8). With size
     * 40 the last box lands at 8 * 40 + 20 = 340 on both axes.
     */
    public static ArrayList<Element> instanceStage6(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(5);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 2) + ((size + 1) / 2));
        boxElement.setY((size * 2) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 4) + ((size + 1) / 2));
        boxElement2.setY((size * 4) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 6) + ((size + 1) / 2));
        boxElement3.setY((size * 6) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 8) + ((size + 1) / 2));
        boxElement4.setY((size * 8) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        return box;
    }

    /**
     * Stage 7: a solid vertical wall of four boxes in column 3, rows 3 to 6. Each box sits exactly
     * one cell below the previous one.
     */
    public static ArrayList<Element> instanceStage7(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(4);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 3) + ((size + 1) / 2));
        boxElement.setY((size * 3) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 3) + ((size + 1) / 2));
        boxElement2.setY((size * 4) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 3) + ((size + 1) / 2));
        boxElement3.setY((size * 5) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 3) + ((size + 1) / 2));
        boxElement4.setY((size * 6) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        return box;
    }

    /**
     * Stage 8: column 4 at rows 3, 5, 7 and 9, a dashed line with one-cell gaps. With size 40 the
     * row-9 box is at y = 360 + 20 = 380.
     */
    public static ArrayList<Element> instanceStage8(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(4);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 4) + ((size + 1) / 2));
        boxElement.setY((size * 3) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 4) + ((size + 1) / 2));
        boxElement2.setY((size * 5) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 4) + ((size + 1) / 2));
        boxElement3.setY((size * 7) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 4) + ((size + 1) / 2));
        boxElement4.setY((size * 9) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        return box;
    }

    /**
     * Stage 9: the four corners of the square from (2,2) to (6,6) plus its centre (4,4). They are
     * added in the order (2,2), (4,4), (2,6), (6,2), (6,6), not row by row.
     */
    public static ArrayList<Element> instanceStage9(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(5);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 2) + ((size + 1) / 2));
        boxElement.setY((size * 2) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 4) + ((size + 1) / 2));
        boxElement2.setY((size * 4) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 2) + ((size + 1) / 2));
        boxElement3.setY((size * 6) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 6) + ((size + 1) / 2));
        boxElement4.setY((size * 2) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        Element boxElement5 = new Element(resources, R.drawable.box, size);
        boxElement5.setX((size * 6) + ((size + 1) / 2));
        boxElement5.setY((size * 6) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        box.add(boxElement5);
        return box;
    }

    /**
     * Stage 10: two unrelated boxes at (5,5) and (0,6). The second uses column 0, so its x is only
     * the half-cell offset.
     */
    public static ArrayList<Element> instanceStage10(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(2);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 5) + ((size + 1) / 2));
        boxElement.setY((size * 5) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 0) + ((size + 1) / 2));
        boxElement2.setY((size * 6) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        return box;
    }

    /**
     * Stage 11: a solid horizontal bar of three touching boxes in row 5, columns 5 to 7.
     */
    public static ArrayList<Element> instanceStage11(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(3);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 5) + ((size + 1) / 2));
        boxElement.setY((size * 5) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 6) + ((size + 1) / 2));
        boxElement2.setY((size * 5) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 7) + ((size + 1) / 2));
        boxElement3.setY((size * 5) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        return box;
    }

    /**
     * Stage 12: row 5 with a box on every second column: 2, 4, 6 and 8. The column-2 box is
     * created and added last, so the list order is 4, 6, 8, 2 rather than left to right.
     */
    public static ArrayList<Element> instanceStage12(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(4);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 4) + ((size + 1) / 2));
        boxElement.setY((size * 5) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 6) + ((size + 1) / 2));
        boxElement2.setY((size * 5) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 8) + ((size + 1) / 2));
        boxElement3.setY((size * 5) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 2) + ((size + 1) / 2));
        boxElement4.setY((size * 5) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        return box;
    }

    /**
     * Stage 13: two parallel vertical bars of three touching boxes, in columns 3 and 7 over rows 5
     * to 7. All of column 3 is added before column 7.
     */
    public static ArrayList<Element> instanceStage13(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(6);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 3) + ((size + 1) / 2));
        boxElement.setY((size * 5) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 3) + ((size + 1) / 2));
        boxElement2.setY((size * 6) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 3) + ((size + 1) / 2));
        boxElement3.setY((size * 7) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 7) + ((size + 1) / 2));
        boxElement4.setY((size * 5) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        Element boxElement5 = new Element(resources, R.drawable.box, size);
        boxElement5.setX((size * 7) + ((size + 1) / 2));
        boxElement5.setY((size * 6) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX((size * 7) + ((size + 1) / 2));
        boxElement6.setY((size * 7) + ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        box.add(boxElement5);
        box.add(boxElement6);
        return box;
    }

    /**
     * Stage 14: the same columns as stage 13, 3 and 7, but on rows 4, 6 and 8. Each bar therefore
     * has one-cell gaps and reaches one row further each way.
     */
    public static ArrayList<Element> instanceStage14(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(6);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 3) + ((size + 1) / 2));
        boxElement.setY((size * 4) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 3) + ((size + 1) / 2));
        boxElement2.setY((size * 6) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 3) + ((size + 1) / 2));
        boxElement3.setY((size * 8) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 7) + ((size + 1) / 2));
        boxElement4.setY((size * 4) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        Element boxElement5 = new Element(resources, R.drawable.box, size);
        boxElement5.setX((size * 7) + ((size + 1) / 2));
        boxElement5.setY((size * 6) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX((size * 7) + ((size + 1) / 2));
        boxElement6.setY((size * 8) + ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        box.add(boxElement5);
        box.add(boxElement6);
        return box;
    }

    /**
     * Stage 15: six boxes in column 0, one on every third row from 0 to 15, so y steps by 3 *
     * size. With size 40 the y values are 20, 140, 260, 380, 500 and 620.
     */
    public static ArrayList<Element> instanceStage15(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(6);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 0) + ((size + 1) / 2));
        boxElement.setY((size * 0) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 0) + ((size + 1) / 2));
        boxElement2.setY((size * 3) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 0) + ((size + 1) / 2));
        boxElement3.setY((size * 6) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 0) + ((size + 1) / 2));
        boxElement4.setY((size * 9) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        Element boxElement5 = new Element(resources, R.drawable.box, size);
        boxElement5.setX((size * 0) + ((size + 1) / 2));
        boxElement5.setY((size * 12) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX((size * 0) + ((size + 1) / 2));
        boxElement6.setY((size * 15) + ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        box.add(boxElement5);
        box.add(boxElement6);
        return box;
    }

    /**
     * Stage 16: stage 15's six column-0 boxes in the same order, followed by three boxes along row
     * 0 at columns 3, 6 and 9. Both row 0 and column 0 then carry a box every third cell from the
     * shared (0,0) corner. The list starts with the default capacity and ends with nine entries.
     */
    public static ArrayList<Element> instanceStage16(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>();
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 0) + ((size + 1) / 2));
        boxElement.setY((size * 0) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 0) + ((size + 1) / 2));
        boxElement2.setY((size * 3) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 0) + ((size + 1) / 2));
        boxElement3.setY((size * 6) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 0) + ((size + 1) / 2));
        boxElement4.setY((size * 9) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        Element boxElement5 = new Element(resources, R.drawable.box, size);
        boxElement5.setX((size * 0) + ((size + 1) / 2));
        boxElement5.setY((size * 12) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX((size * 0) + ((size + 1) / 2));
        boxElement6.setY((size * 15) + ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        Element boxElement7 = new Element(resources, R.drawable.box, size);
        boxElement7.setX((size * 3) + ((size + 1) / 2));
        boxElement7.setY((size * 0) + ((size + 1) / 2));
        boxElement7.setSize(sizeIcon);
        Element boxElement8 = new Element(resources, R.drawable.box, size);
        boxElement8.setX((size * 6) + ((size + 1) / 2));
        boxElement8.setY((size * 0) + ((size + 1) / 2));
        boxElement8.setSize(sizeIcon);
        Element boxElement9 = new Element(resources, R.drawable.box, size);
        boxElement9.setX((size * 9) + ((size + 1) / 2));
        boxElement9.setY((size * 0) + ((size + 1) / 2));
        boxElement9.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        box.add(boxElement5);
        box.add(boxElement6);
        box.add(boxElement7);
        box.add(boxElement8);
        box.add(boxElement9);
        return box;
    }

    /**
     * Stage 17: a filled 3x3 block over columns 4 to 6 and rows 4 to 6. It is created row by row,
     * so boxElement through boxElement9 run left to right, then top to bottom.
     */
    public static ArrayList<Element> instanceStage17(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>();
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 4) + ((size + 1) / 2));
        boxElement.setY((size * 4) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 5) + ((size + 1) / 2));
        boxElement2.setY((size * 4) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 6) + ((size + 1) / 2));
        boxElement3.setY((size * 4) + ((size + 1) / 2));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 4) + ((size + 1) / 2));
        boxElement4.setY((size * 5) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        Element boxElement5 = new Element(resources, R.drawable.box, size);
        boxElement5.setX((size * 5) + ((size + 1) / 2));
        boxElement5.setY((size * 5) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX((size * 6) + ((size + 1) / 2));
        boxElement6.setY((size * 5) + ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        Element boxElement7 = new Element(resources, R.drawable.box, size);
        boxElement7.setX((size * 4) + ((size + 1) / 2));
        boxElement7.setY((size * 6) + ((size + 1) / 2));
        boxElement7.setSize(sizeIcon);
        Element boxElement8 = new Element(resources, R.drawable.box, size);
        boxElement8.setX((size * 5) + ((size + 1) / 2));
        boxElement8.setY((size * 6) + ((size + 1) / 2));
        boxElement8.setSize(sizeIcon);
        Element boxElement9 = new Element(resources, R.drawable.box, size);
        boxElement9.setX((size * 6) + ((size + 1) / 2));
        boxElement9.setY((size * 6) + ((size + 1) / 2));
        boxElement9.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        box.add(boxElement5);
        box.add(boxElement6);
        box.add(boxElement7);
        box.add(boxElement8);
        box.add(boxElement9);
        return box;
    }

    /**
     * Stage 18: keeps only the centre and the middle of each side of stage 17's block, a plus
     * shape at (5,4), (4,5), (5,5), (6,5) and (5,6). The variable suffixes 2, 4, 5, 6 and 8 are
     * those cells' positions in stage 17's row-by-row numbering.
     */
    public static ArrayList<Element> instanceStage18(int size, int sizeIcon, Resources resources) {
        ArrayList<Element> box = new ArrayList<>(6);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((size * 5) + ((size + 1) / 2));
        boxElement2.setY((size * 4) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((size * 4) + ((size + 1) / 2));
        boxElement4.setY((size * 5) + ((size + 1) / 2));
        boxElement4.setSize(sizeIcon);
        Element boxElement5 = new Element(resources, R.drawable.box, size);
        boxElement5.setX((size * 5) + ((size + 1) / 2));
        boxElement5.setY((size * 5) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX((size * 6) + ((size + 1) / 2));
        boxElement6.setY((size * 5) + ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        Element boxElement8 = new Element(resources, R.drawable.box, size);
        boxElement8.setX((size * 5) + ((size + 1) / 2));
        boxElement8.setY((size * 6) + ((size + 1) / 2));
        boxElement8.setSize(sizeIcon);
        box.add(boxElement2);
        box.add(boxElement4);
        box.add(boxElement5);
        box.add(boxElement6);
        box.add(boxElement8);
        return box;
    }

    /**
     * Stage 19: one box in each corner. From this stage on, methods also take height and width.
     * Boxes on the right and bottom are placed by subtracting from those sizes, so the layout
     * follows the screen dimensions instead of fixed cell numbers.
     */
    public static ArrayList<Element> instanceStage19(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>(4);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 0) + ((size + 1) / 2));
        boxElement.setY((size * 0) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        // The right-hand x mirrors the left offset from the far side. With width 480 and size 40
        // it is 480 - 20 - 40 = 420, which is column 10 of the 12 whole columns. The box therefore
        // sits one column in from the last whole one, the same as the column lenW - 2 that stage
        // 27 uses.
        boxElement2.setX(width - ((size + 1) / 2) - size);
        boxElement2.setY((size * 0) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 0) + ((size + 1) / 2));
        // The bottom y works the same way. With height 800 and size 40 it is 800 - 20 - 40 = 740,
        // row 18 of 20.
        boxElement3.setY(height - ((size + 1) / 2) - size);
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX(width - ((size + 1) / 2) - size);
        boxElement4.setY(height - ((size + 1) / 2) - size);
        boxElement4.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        return box;
    }


    /**
     * Stage 20: stage 19's four corners, the middle of each side, and a centre box, nine boxes in
     * all. It adds the four corners first, then top, bottom, left and right middles, then the
     * centre.
     */
    public static ArrayList<Element> instanceStage20(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>(9);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 0) + ((size + 1) / 2));
        boxElement.setY((size * 0) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX(width - ((size + 1) / 2) - size);
        boxElement2.setY((size * 0) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 0) + ((size + 1) / 2));
        boxElement3.setY(height - ((size + 1) / 2) - size);
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX(width - ((size + 1) / 2) - size);
        boxElement4.setY(height - ((size + 1) / 2) - size);
        boxElement4.setSize(sizeIcon);

        Element boxElement5 = new Element(resources, R.drawable.box, size);
        // (width / 2 / size) * size snaps half the width down to a whole number of cells. With
        // size 40, width 480 gives 240 / 40 = 6, so x = 240 + 20 = 260 (column 6). Width 500 gives
        // 250 / 40 = 6 as well, the same column, so the box stays on the grid even when width is
        // not a multiple of size.
        boxElement5.setX((width/2/size)*size + ((size + 1) / 2));
        boxElement5.setY((size * 0) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX((width/2/size)*size + ((size + 1) / 2));
        // This is the same value as the corners' bottom y, only written in a different order, so
        // the bottom-middle box lines up with boxElement3 and boxElement4.
        boxElement6.setY(height - size - ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        Element boxElement7 = new Element(resources, R.drawable.box, size);
        boxElement7.setX((size * 0) + ((size + 1) / 2));
        // The left and right middles snap half the height the same way. Height 800 and size 40
        // give 400 + 20 = 420, row 10.
        boxElement7.setY((height/2/size)*size + ((size + 1) / 2));
        boxElement7.setSize(sizeIcon);
        Element boxElement8 = new Element(resources, R.drawable.box, size);
        boxElement8.setX(width - size - ((size + 1) / 2));
        boxElement8.setY((height/2/size)*size + ((size + 1) / 2));
        boxElement8.setSize(sizeIcon);

        Element boxElement9 = new Element(resources, R.drawable.box, size);
        boxElement9.setX((width/2/size)*size + ((size + 1) / 2));
        boxElement9.setY((height/2/size)*size + ((size + 1) / 2));
        boxElement9.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);

        box.add(boxElement5);
        box.add(boxElement6);
        box.add(boxElement7);
        box.add(boxElement8);
        box.add(boxElement9);
        return box;
    }

    /**
     * Stage 21: four boxes set three cells in from stage 19's corners, plus one box near the
     * centre. On the right, x = width - half - 4 * size. With width 480 and size 40 that is 300,
     * column 7, three columns in from stage 19's column 10, just as the left boxes sit three
     * columns in from column 0.
     */
    public static ArrayList<Element> instanceStage21(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>(5);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 3) + ((size + 1) / 2));
        boxElement.setY((size * 3) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX(width - ((size + 1) / 2) - (size * 4));
        boxElement2.setY((size * 3) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 3) + ((size + 1) / 2));
        boxElement3.setY(height - ((size + 1) / 2) - (size * 4));
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX(width - ((size + 1) / 2) - (size * 4));
        boxElement4.setY(height - ((size + 1) / 2) - (size * 4));
        boxElement4.setSize(sizeIcon);
        Element boxElement9 = new Element(resources, R.drawable.box, size);
        // The centre box is one cell up and one cell left of stage 20's centre. With width 480,
        // height 800 and size 40, x = 240 - 40 + 20 = 220 (column 5) and y = 400 - 40 + 20 = 380
        // (row 9).
        boxElement9.setX((width/2/size)*size - size + ((size + 1) / 2));
        boxElement9.setY((height/2/size)*size - size + ((size + 1) / 2));
        boxElement9.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);
        box.add(boxElement9);
        return box;
    }

    /**
     * Stage 22: stage 19's four corners, stage 21's four inset boxes and stage 21's shifted
     * centre, nine boxes added in that order. The formulas are written out again here rather than
     * taken from those stages, so a change to stage 19 or 21 does not carry over to this one.
     */
    public static ArrayList<Element> instanceStage22(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>(9);
        Element boxElement = new Element(resources, R.drawable.box, size);
        boxElement.setX((size * 0) + ((size + 1) / 2));
        boxElement.setY((size * 0) + ((size + 1) / 2));
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX(width - ((size + 1) / 2) - size);
        boxElement2.setY((size * 0) + ((size + 1) / 2));
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((size * 0) + ((size + 1) / 2));
        boxElement3.setY(height - ((size + 1) / 2) - size);
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX(width - ((size + 1) / 2) - size);
        boxElement4.setY(height - ((size + 1) / 2) - size);
        boxElement4.setSize(sizeIcon);

        Element boxElement5 = new Element(resources, R.drawable.box, size);
        boxElement5.setX((size * 3) + ((size + 1) / 2));
        boxElement5.setY((size * 3) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX(width - ((size + 1) / 2) - (size * 4));
        boxElement6.setY((size * 3) + ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        Element boxElement7 = new Element(resources, R.drawable.box, size);
        boxElement7.setX((size * 3) + ((size + 1) / 2));
        boxElement7.setY(height - ((size + 1) / 2) - (size * 4));
        boxElement7.setSize(sizeIcon);
        Element boxElement8 = new Element(resources, R.drawable.box, size);
        boxElement8.setX(width - ((size + 1) / 2) - (size * 4));
        boxElement8.setY(height - ((size + 1) / 2) - (size * 4));
        boxElement8.setSize(sizeIcon);

        Element boxElement9 = new Element(resources, R.drawable.box, size);
        boxElement9.setX((width/2/size)*size - size + ((size + 1) / 2));
        boxElement9.setY((height/2/size)*size - size + ((size + 1) / 2));
        boxElement9.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);

        box.add(boxElement5);
        box.add(boxElement6);
        box.add(boxElement7);
        box.add(boxElement8);
        box.add(boxElement9);
        return box;
    }

    /**
     * Stage 23: a solid 3x3 block around a centre cell, with an arm two cells long reaching out
     * from each side, thirteen boxes in all.
     */
    public static ArrayList<Element> instanceStage23(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>(13);

        // pozX and pozY give the centre cell's corner without the half-cell offset, the same
        // centre cell as stages 21 and 22. Every box below adds (size + 1) / 2 itself. With width
        // 480, height 800 and size 40, pozX = 200 and pozY = 360, so the centre box, boxElement9,
        // ends up at 220, 380.
        int pozX = (width / 2 / size) * size - size;
        int pozY = (height / 2 / size) * size - size;

        Element boxElement = new Element(resources, R.drawable.box, size);
        // The first four boxes lie on row pozY at +1, +2, -1 and -2 columns, forming the
        // horizontal arm through the centre.
        boxElement.setX((pozX + size) + ((size + 1) / 2));
        boxElement.setY((pozY) + ((size + 1) / 2) );
        boxElement.setSize(sizeIcon);
        Element boxElement2 = new Element(resources, R.drawable.box, size);
        boxElement2.setX((pozX + size * 2) + ((size + 1) / 2));
        boxElement2.setY((pozY) + ((size + 1) / 2) );
        boxElement2.setSize(sizeIcon);
        Element boxElement3 = new Element(resources, R.drawable.box, size);
        boxElement3.setX((pozX - size) + ((size + 1) / 2));
        boxElement3.setY((pozY) + ((size + 1) / 2) );
        boxElement3.setSize(sizeIcon);
        Element boxElement4 = new Element(resources, R.drawable.box, size);
        boxElement4.setX((pozX - size * 2) + ((size + 1) / 2));
        boxElement4.setY((pozY) + ((size + 1) / 2) );
        boxElement4.setSize(sizeIcon);

        Element boxElement5 = new Element(resources, R.drawable.box, size);
        // The next four lie on column pozX at -1, -2, +1 and +2 rows, forming the vertical arm.
        // Together with boxElement9 they make a cross of nine cells.
        boxElement5.setX((pozX) + ((size + 1) / 2));
        boxElement5.setY((pozY - size) + ((size + 1) / 2));
        boxElement5.setSize(sizeIcon);
        Element boxElement6 = new Element(resources, R.drawable.box, size);
        boxElement6.setX((pozX) + ((size + 1) / 2));
        boxElement6.setY((pozY - size * 2) + ((size + 1) / 2));
        boxElement6.setSize(sizeIcon);
        Element boxElement7 = new Element(resources, R.drawable.box, size);
        boxElement7.setX((pozX) + ((size + 1) / 2));
        boxElement7.setY((pozY + size) + ((size + 1) / 2));
        boxElement7.setSize(sizeIcon);
        Element boxElement8 = new Element(resources, R.drawable.box, size);
        boxElement8.setX((pozX) + ((size + 1) / 2));
        boxElement8.setY((pozY + size * 2) + ((size + 1) / 2));
        boxElement8.setSize(sizeIcon);

        Element boxElement9 = new Element(resources, R.drawable.box, size);
        boxElement9.setX((pozX) + ((size + 1) / 2));
        boxElement9.setY((pozY) + ((size + 1) / 2));
        boxElement9.setSize(sizeIcon);
        box.add(boxElement);
        box.add(boxElement2);
        box.add(boxElement3);
        box.add(boxElement4);

        box.add(boxElement5);
        box.add(boxElement6);
        box.add(boxElement7);
        box.add(boxElement8);
        box.add(boxElement9);

        // The last four fill the diagonal neighbours of the centre, which turns the middle of the
        // cross into a solid 3x3 block. Each is added right after it is built, while the first
        // nine were added together.
        Element boxElement10 = new Element(resources, R.drawable.box, size);
        boxElement10.setX((pozX - size) + ((size + 1) / 2));
        boxElement10.setY((pozY - size) + ((size + 1) / 2));
        boxElement10.setSize(sizeIcon);
        box.add(boxElement10);

        Element boxElement11 = new Element(resources, R.drawable.box, size);
        boxElement11.setX((pozX + size) + ((size + 1) / 2));
        boxElement11.setY((pozY - size) + ((size + 1) / 2));
        boxElement11.setSize(sizeIcon);
        box.add(boxElement11);

        Element boxElement12 = new Element(resources, R.drawable.box, size);
        boxElement12.setX((pozX + size) + ((size + 1) / 2));
        boxElement12.setY((pozY + size) + ((size + 1) / 2));
        boxElement12.setSize(sizeIcon);
        box.add(boxElement12);

        Element boxElement13 = new Element(resources, R.drawable.box, size);
        boxElement13.setX((pozX - size) + ((size + 1) / 2));
        boxElement13.setY((pozY + size) + ((size + 1) / 2));
        boxElement13.setSize(sizeIcon);
        box.add(boxElement13);

        return box;
    }

    /**
     * Stage 24: two vertical bars of five boxes, three columns apart and staggered. The left bar
     * runs up from pozY and the right bar runs down from it, so both include row pozY.
     */
    public static ArrayList<Element> instanceStage24(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>(13);
        // Unlike stage 23, pozX and pozY already include the half-cell offset, and they sit two
        // cells left of and above the snapped midpoint. With width 480, height 800 and size 40,
        // pozX = 240 - 80 + 20 = 180 (column 4) and pozY = 400 - 80 + 20 = 340 (row 8).
        int pozX = ((width / 2 / size) * size) - size * 2 + ((size + 1) / 2);
        int pozY = ((height / 2 / size) * size ) - size * 2 + ((size + 1) / 2);
        // i runs from 0 to 4 and subtracts i * size, so in the example the left bar covers rows 8
        // up to 4 in column 4.
        for (int i = 0; i < 5; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX);
            element.setY(pozY - i*size);
            element.setSize(sizeIcon);
            box.add(element);
        }
        // The right bar is three cells to the right, column 7 in the example, and adds i * size,
        // so it covers rows 8 down to 12.
        for (int i = 0; i < 5; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX + size * 3);
            element.setY(pozY + i*size);
            element.setSize(sizeIcon);
            box.add(element);
        }
        return box;
    }

    /**
     * Stage 25: five runs that join into one path of 23 boxes with no cell used twice. The runs
     * are an upper left column, a top bar, a middle bar, a lower right column and a bottom bar,
     * each added in that loop order.
     */
    public static ArrayList<Element> instanceStage25(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>(13);
        // With width 480, height 800 and size 40, pozX = 240 - 120 + 20 = 140 (column 3) and pozY
        // = 400 - 40 + 20 = 380 (row 9). The other column, pozX + 4 cells, is then column 7.
        int pozX = ((width / 2 / size) * size) - size * 3 + ((size + 1) / 2);
        int pozY = ((height / 2 / size) * size ) - size + ((size + 1) / 2);
        // Left column: six boxes in column 3, from row 9 up to row 4.
        for (int i = 0; i < 6; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX);
            element.setY(pozY - i*size);
            element.setSize(sizeIcon);
            box.add(element);
        }
        // Right column: six boxes in column 7, from row 9 down to row 14.
        for (int i = 0; i < 6; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX + size * 4);
            element.setY(pozY + i*size);
            element.setSize(sizeIcon);
            box.add(element);
        }
        // The middle bar starts at i = 1 and stops before 4, so it fills only columns 4 to 6 on
        // row 9. Columns 3 and 7 on that row already hold the first box of each column.
        for (int i = 1; i < 4; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX + i * size );
            element.setY(pozY);
            element.setSize(sizeIcon);
            box.add(element);
        }
        // The top bar on row 4 runs from i = 1 to 4, columns 4 to 7. Column 3 on that row already
        // holds the left column's last box, but column 7, row 4 lies outside the right column's
        // rows 9 to 14, so it is placed here.
        for (int i = 1; i < 5; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX + i * size );
            element.setY(pozY - size * 5);
            element.setSize(sizeIcon);
            box.add(element);
        }
        // The bottom bar on row 14 runs from i = 0 to 3, columns 3 to 6. It stops short of column
        // 7, where the right column's last box already is.
        for (int i = 0; i < 4; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX + i * size);
            element.setY(pozY + size * 5);
            element.setSize(sizeIcon);
            box.add(element);
        }
        return box;
    }

    /**
     * Stage 26: a single vertical wall near the middle column, from row 0 to row lenH - 2, with
     * two boxes removed afterwards.
     */
    public static ArrayList<Element> instanceStage26(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>(13);
        // pozX is the snapped midpoint minus one cell plus the half offset, column 5 for width 480
        // and size 40. pozY is only the offset, so the wall starts on row 0.
        int pozX = ((width / 2 / size) * size) - size + ((size + 1) / 2);
        int pozY = ((size + 1) / 2);
        // lenH is the number of whole rows. The loop places lenH - 1 boxes, rows 0 to lenH - 2,
        // which matches the bottom row that stage 19's corners use.
        int lenH = height /size;
        for (int i = 0; i < lenH - 1; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX);
            element.setY(pozY + i*size);
            element.setSize(sizeIcon);
            box.add(element);
        }
        // leave two gaps in the vertical wall
        box.remove(1);
        // The int argument selects ArrayList.remove(int index), so boxes are removed by position.
        // The two removals run on a list that shifts in between. With height 800 and size 40, lenH
        // = 20 and the loop makes rows 0 to 18. remove(1) drops row 1, every later box then moves
        // down one index, and index 16 (lenH - 4) now holds row 17, which is removed next. The two
        // gaps each sit one row in from an end of the wall. If lenH is below 4, one of the two
        // calls gets an index out of range and throws IndexOutOfBoundsException.
        box.remove(lenH - 4);
        return box;
    }

    /**
     * Stage 27: a closed rectangular frame running from row and column 0 out to row lenH - 2 and
     * column lenW - 2, with each border cell filled once. The count is (lenH - 1) + (lenW - 2) +
     * (lenW - 3) + (lenH - 2). For width 480, height 800 and size 40 that is 19 + 10 + 9 + 18 = 56
     * boxes.
     */
    public static ArrayList<Element> instanceStage27(int size, int sizeIcon, Resources resources, int height, int width) {
        ArrayList<Element> box = new ArrayList<>();
        int pozX = ((size + 1) / 2);
        int pozY = ((size + 1) / 2);
        int lenH = height/size;
        int lenW = width/size;

        // Left wall: column 0, rows 0 to lenH - 2, which includes both left-hand corners.
        for (int i = 0; i < lenH - 1; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX);
            element.setY(pozY + i*size);
            element.setSize(sizeIcon);
            box.add(element);
        }
        // The top row starts at i = 1 because (0, 0) is already in the left wall. It runs to
        // column lenW - 2 and so takes the top-right corner.
        for (int i = 1; i < lenW - 1; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX + i*size);
            element.setY(pozY);
            element.setSize(sizeIcon);
            box.add(element);
        }
        pozX = ((size + 1) / 2);
        // This mirrors the top offset from the bottom edge: height 800 and size 40 give 800 - 40 -
        // 20 = 740. That is the y of the left wall's last box (row 18), so the bottom run starts
        // at column 1 to skip that corner, and it stops at column lenW - 3 because the right wall
        // holds the bottom-right corner.
        pozY = height -  size - ((size + 1) / 2);

        for (int i = 1; i < lenW - 2; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX + i*size);
            element.setY(pozY);
            element.setSize(sizeIcon);
            box.add(element);
        }

        // The right wall's x mirrors the left offset from the far side. Width 480 and size 40 give
        // 420, column 10, which is lenW - 2. The wall starts at row 1 because the top row already
        // holds that corner, and it runs through row lenH - 2, so it supplies the bottom-right
        // corner that the bottom run leaves out.
        pozX = width -  size - ((size + 1) / 2);
        pozY = ((size + 1) / 2);
        for (int i = 1; i < lenH - 1; i++){
            Element element = new Element(resources, R.drawable.box, size);
            element.setX(pozX);
            element.setY(pozY + i*size);
            element.setSize(sizeIcon);
            box.add(element);
        }
        return box;
    }
}
