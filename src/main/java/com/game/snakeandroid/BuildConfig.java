package com.game.snakeandroid;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
