/*
 * Runs a game on a GLSurfaceView: the activity is the view's renderer, its touch listener and the
 * accelerometer's listener, and it passes the GL thread's surface-created and per-frame callbacks
 * on to the GameListener, which must therefore be set before the surface exists. Touch events only
 * record the first pointer's pixel position, the held and moved flags and, with two fingers, their
 * distance. Positions are turned into game units only when read, using the size from the last
 * onSurfaceChanged and the fullSize flag. The game polls these getters and getAccelerationOnXAxis
 * from its frame loop rather than receiving events.
 */
package com.sollelix.tools;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An activity with a GL surface whose renderer hands each frame to a GameListener. Touches are given
 * in the game's space: x from -240 (left) to 240 (right), y from 400 (top) to -400 (bottom).
 */
public class GameActivity extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener,
		SensorEventListener {
	/** Where an ad covers the top of the screen, the game is drawn below it. */
	private static final int AD_HEIGHT = 75;
	/** A raw touch point that maps outside every control. */
	private static final float NOWHERE = -100000;

	public GLSurfaceView glSurface;
	private GameListener listener;
	private SensorManager sensorManager;
	private Vibrator vibrator;
	private int viewportWidth, viewportHeight;
	/**
	 * Pixel coordinates of pointer 0 from the latest event; an UP or CANCEL still writes them, so
	 * after a release getTouchX/Y report where the finger left until resetTouch moves them to
	 * NOWHERE.
	 */
	private float rawX = NOWHERE, rawY = NOWHERE;
	private boolean touched, moved, multiTouch, fullSize = true;
	/**
	 * Game-unit distance between pointers 0 and 1, and the value getDistance last measured from;
	 * both keep their last values while fewer than two fingers are down.
	 */
	private float distance, lastDistance;
	private float accelerationX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glSurface = new GLSurfaceView(this);
		glSurface.setRenderer(this);
		glSurface.setOnTouchListener(this);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering in onResume and unregistering in onPause keeps readings away while paused;
		// without an accelerometer nothing registers and accelerationX keeps its last value.
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null)
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	public void setGameListener(GameListener listener) {
		this.listener = listener;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		listener.setup(this, gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		viewportWidth = width;
		viewportHeight = height;
	}

	public void onDrawFrame(GL10 gl) {
		listener.mainLoopIteration(this, gl);
	}

	public int getViewportWidth() {
		return viewportWidth;
	}

	public int getViewportHeight() {
		return viewportHeight;
	}

	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		rawX = event.getX(0);
		rawY = event.getY(0);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touched = false;
			moved = false;
			multiTouch = false;
			return true;
		}
		touched = true;
		// DOWN clears it, MOVE sets it, and every other action keeps it, so DOWN, MOVE,
		// POINTER_DOWN leaves moved true.
		moved = action == MotionEvent.ACTION_MOVE || (moved && action != MotionEvent.ACTION_DOWN);
		// The lifted finger still counts in its own ACTION_POINTER_UP event.
		multiTouch = event.getPointerCount() - (action == MotionEvent.ACTION_POINTER_UP ? 1 : 0) >= 2;
		if (multiTouch) {
			float dx = toGameX(event.getX(1)) - toGameX(event.getX(0));
			float dy = toGameY(event.getY(1)) - toGameY(event.getY(0));
			distance = (float) Math.sqrt(dx * dx + dy * dy);
			// Resetting the baseline when the second finger lands makes the next getDistance start
			// from 0 instead of from an earlier pinch.
			if (action == MotionEvent.ACTION_POINTER_DOWN)
				lastDistance = distance;
		}
		return true;
	}

	private float toGameX(float x) {
		// With a 480-pixel viewport, pixel 360 gives 360 / 480 * 480 - 240 = 120.
		return x / viewportWidth * 480 - 240;
	}

	private float toGameY(float y) {
		if (fullSize)
			return 400 - y / viewportHeight * 800;
		// With an 800-pixel viewport, pixel 75 maps to 400 and pixel 437.5 to 400 - 362.5 / 725 *
		// 800 = 0.
		return 400 - (y - AD_HEIGHT) / (viewportHeight - AD_HEIGHT) * 800;
	}

	public float getTouchX() {
		return toGameX(rawX);
	}

	public float getTouchY() {
		return toGameY(rawY);
	}

	/** A finger is down. */
	public boolean isTouched() {
		return touched;
	}

	/** A finger is down and has moved since it went down. */
	public boolean isMoved() {
		return moved;
	}

	public boolean multiTouch() {
		return multiTouch;
	}

	/** How much the two fingers moved apart since the previous call, 1 for every 200 units. */
	public float getDistance() {
		// Reading consumes the change: distance 300 after a baseline of 200 returns 0.5, and a
		// second call with no movement returns 0.
		float change = (distance - lastDistance) / 200;
		lastDistance = distance;
		return change;
	}

	/** Moves the last touch point where no control is, so a release fires only once. */
	public void resetTouch() {
		rawX = NOWHERE;
		rawY = NOWHERE;
	}

	/** fullSize false: the top AD_HEIGHT pixels belong to an ad and the game is drawn below. */
	public void rewriteTouchPoints(boolean fullSize) {
		this.fullSize = fullSize;
	}

	public void onSensorChanged(SensorEvent event) {
		// The sensor reads negative x when the right edge is lowered.
		accelerationX = -event.values[0];
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** Positive when the phone is tilted to the right; 0 without an accelerometer. */
	public float getAccelerationOnXAxis() {
		return accelerationX;
	}

	public Vibrator getVib() {
		return vibrator;
	}

	public Context getContext() {
		return this;
	}
}
