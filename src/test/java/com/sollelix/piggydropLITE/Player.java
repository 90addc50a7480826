package com.sollelix.piggydropLITE;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import gldevice.GL10StandIn;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs PiggyDrop the way a phone does: the launcher starts the activity, and the GL thread's part
 * (surface created, surface changed at 480x800, one call per frame) is played on the GL10 stand-in.
 * Each frame counts as FRAME_MILLIS of game time.
 */
class Player {
	static final int WIDTH = 480, HEIGHT = 800;
	static final long FRAME_MILLIS = 40;

	final ActivityController<PiggyDrop> controller;
	final PiggyDrop game;
	final GL10 gl = GL10StandIn.create();

	Player() {
		controller = Robolectric.buildActivity(PiggyDrop.class).setup();
		game = controller.get();
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	void frame() {
		game.mLastTime2 -= FRAME_MILLIS;
		game.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Plays frames until the game is in the mode, at most max frames; true when it got there. */
	boolean playUntilMode(int mode, int max) {
		for (int i = 0; i < max && game.mode != mode; i++)
			frame();
		return game.mode == mode;
	}

	/** Launch, loading, intro and the menu's slide-in, until its entries can be tapped. */
	Player toMenu() {
		playUntilMode(2, 10);
		for (int i = 0; i < 400 && !(game.isFinished && game.entryTimer <= 0); i++)
			frame();
		return this;
	}

	/** Screen pixel of a point in the game's space, with the whole screen given to the game. */
	static float pixelX(float x) {
		return (x + 240) / 480 * WIDTH;
	}

	static float pixelY(float y) {
		return (400 - y) / 800 * HEIGHT;
	}

	void touch(int action, float pixelX, float pixelY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, pixelX, pixelY, 0);
		game.glSurface.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger goes down on the game point and stays for a frame, then lifts. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, pixelX(x), pixelY(y));
		frame();
		touch(MotionEvent.ACTION_UP, pixelX(x), pixelY(y));
		frame();
	}

	/** The menu rows are 80 apart from START at the top; each reacts between y-65 and y. */
	void chooseMenuEntry(int row) {
		tap(0, 235 - 80 * row - 30);
		for (int i = 0; i < 100 && game.mode == 2 && !game.loadGame; i++)
			frame();
	}
}
