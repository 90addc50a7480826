/*
 * Each Player builds one PiggyDrop and then drives it only from the calling thread: touches and
 * keys are dispatched to the activity's views, and frame() calls onDrawFrame directly after fixing
 * the frame's elapsed time, then runs the main looper's pending work. The GL10 proxy records which
 * textures each frame binds and the last viewport size, so the checks can see what was drawn.
 * Reflection reads the game's private fields by name.
 */
package com.sollelix.piggydropLITE;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.admob.android.ads.AdView;
import com.sollelix.tools.Texture;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import gldevice.GL10StandIn;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays PiggyDrop the way a phone runs it: the launcher starts the activity, and the GL thread's part
 * (surface created, surface changed at 480x800, one call per frame) is done here on the GL10
 * stand-in. Every frame counts as frameMillis of game time. Points are given in the game's space
 * (x -240 left to 240 right, y 400 top to -400 bottom) and touched at the matching screen pixel.
 */
class Player {
	static final int WIDTH = 480, HEIGHT = 800;
	/** The character screen's fling only settles when a frame takes less than 20 ms. */
	long frameMillis = 40;

	/**
	 * Kept so the checks can pause and resume the activity as leaving and returning to the app
	 * would.
	 */
	final ActivityController<PiggyDrop> controller;
	final PiggyDrop game;
	final Set<Integer> boundTextures = new HashSet<Integer>();
	int[] viewport;
	/**
	 * Every GL call goes through invoke: glBindTexture's texture name and glViewport's width and
	 * height are recorded, then the call is passed on to GL10StandIn's own handling.
	 */
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			new GL10StandIn() {
				public Object invoke(Object proxy, Method method, Object[] args) {
					if (method.getName().equals("glBindTexture"))
						boundTextures.add((Integer) args[1]);
					if (method.getName().equals("glViewport"))
						viewport = new int[] { (Integer) args[2], (Integer) args[3] };
					return super.invoke(proxy, method, args);
				}
			});
	Sensor accelerometer;

	Player() {
		this(false);
	}

	/** With an accelerometer the phone can be tilted. */
	Player(boolean withAccelerometer) {
		// The sensor is added between create and start because GameActivity looks up the
		// accelerometer in onResume; added later, the game would never register for it.
		controller = Robolectric.buildActivity(PiggyDrop.class).create();
		game = controller.get();
		if (withAccelerometer) {
			accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
			shadowOf(sensorManager()).addSensor(accelerometer);
		}
		controller.start().postCreate(null).resume().visible();
		// As on a phone, the surface arrives only after the activity is resumed.
		newSurface();
	}

	/** The GL thread's part when the window gets its surface: created, then sized. */
	void newSurface() {
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	SensorManager sensorManager() {
		return (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
	}

	/** Tilts the phone; the accelerometer reads negative x when the right edge is lower. */
	void tilt(float sensorX) {
		// Only values[0] is read by GameActivity; the other two just complete a three-axis
		// reading.
		shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setTimestamp(SystemClock.uptimeMillis())
				.setValues(new float[] { sensorX, 0, 9.8f }).build());
	}

	void frame() {
		boundTextures.clear();
		// Setting the game's last-frame time frameMillis back makes each frame measure exactly
		// that much time, whatever the real clock did; idling the looper afterwards runs work the
		// frame posted to the main thread.
		game.mLastTime2 = System.currentTimeMillis() - frameMillis;
		game.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Plays until the game is in the mode, at most max frames. */
	boolean playUntilMode(int mode, int max) {
		for (int i = 0; i < max && game.mode != mode; i++)
			frame();
		return game.mode == mode;
	}

	/** Loading, intro and the menu's slide-in, until its entries can be tapped. */
	Player toMenu() {
		for (int i = 0; i < 400 && !(game.mode == 2 && game.isFinished && game.entryTimer <= 0); i++)
			frame();
		return this;
	}

	/** Taps a row of the main menu and plays until the chosen screen is there. */
	void chooseMenuEntry(int row) {
		// Rows are 80 units apart: row 0 is tapped at y 205, row 5 at y -195. The game then has up
		// to 100 frames to leave the menu or raise a pop-up, and 15 more to bring the screen in.
		tap(0, 235 - 80 * row - 30);
		for (int i = 0; i < 100 && game.mode == 2 && !game.popUpActivated; i++)
			frame();
		frames(15);
	}

	/** START, then the loading of the game, the countdown and GO. */
	void startGame() {
		chooseMenuEntry(0);
		for (int i = 0; i < 200 && game.countDown > 0; i++)
			frame();
	}

	static float pixelX(float x) {
		// Game x 0 lands on pixel 240 and game y 200 on pixel 200 of the 480x800 screen.
		return (x + 240) / 480 * WIDTH;
	}

	static float pixelY(float y) {
		return (400 - y) / 800 * HEIGHT;
	}

	void touch(int action, float pixelX, float pixelY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, pixelX, pixelY, 0);
		// Sent to the GL view so it reaches GameActivity.onTouch through the view's touch
		// listener.
		game.glSurface.dispatchTouchEvent(event);
		event.recycle();
	}

	void tapPixel(float pixelX, float pixelY) {
		touch(MotionEvent.ACTION_DOWN, pixelX, pixelY);
		// One frame between down and up lets the game see the finger held before it sees the
		// release.
		frame();
		touch(MotionEvent.ACTION_UP, pixelX, pixelY);
		frame();
	}

	/** A finger goes down on the point for one frame and lifts on the next. */
	void tap(float x, float y) {
		tapPixel(pixelX(x), pixelY(y));
	}

	/** A finger goes down at the first point and moves to the second over the frames, then lifts. */
	void drag(float x1, float y1, float x2, float y2, int frames) {
		touch(MotionEvent.ACTION_DOWN, pixelX(x1), pixelY(y1));
		frame();
		for (int i = 1; i <= frames; i++) {
			// Step i of frames lies i/frames of the way, so the last move lands exactly on the end
			// point.
			touch(MotionEvent.ACTION_MOVE, pixelX(x1 + (x2 - x1) * i / frames), pixelY(y1 + (y2 - y1) * i / frames));
			frame();
		}
		touch(MotionEvent.ACTION_UP, pixelX(x2), pixelY(y2));
		frame();
	}

	void press(int keyCode) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	/** Two fingers go down the given game distance apart around the point and end up `to` apart. */
	void pinch(float x, float y, float from, float to, int frames) {
		for (int i = 0; i <= frames; i++) {
			// From 100 to 250 apart over 5 frames, step 2 is 160 apart, so each finger sits 80
			// units from the centre.
			float half = (from + (to - from) * i / frames) / 2;
			twoFingers(i == 0 ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_MOVE, x - half, x + half, y);
			frame();
		}
		// The second finger lifts first, then the first finger's single-pointer UP ends the
		// gesture.
		twoFingers(MotionEvent.ACTION_POINTER_UP, x - to / 2, x + to / 2, y);
		touch(MotionEvent.ACTION_UP, pixelX(x - to / 2), pixelY(y));
		frame();
	}

	private void twoFingers(int action, float x1, float x2, float y) {
		if (action == MotionEvent.ACTION_POINTER_DOWN)
			touch(MotionEvent.ACTION_DOWN, pixelX(x1), pixelY(y));
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		float[] xs = { x1, x2 };
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = pixelX(xs[i]);
			coords[i].y = pixelY(y);
		}
		// POINTER_DOWN and POINTER_UP name pointer index 1, the second finger, in the action's
		// index bits.
		if (action != MotionEvent.ACTION_MOVE)
			action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		game.glSurface.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The ad banner that the game puts over its view. */
	AdView adView() {
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdView)
				return (AdView) content.getChildAt(i);
		return null;
	}

	moveAbleObject[] objects() {
		try {
			return (moveAbleObject[]) field(game, "objects");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The GL name of a texture, to see whether a frame drew it. */
	static int glName(Texture texture) throws Exception {
		return (Integer) field(texture, "id");
	}

	/** A private field of the game, such as the pop-up's message lines. */
	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField searches only the object's own class, so a field declared in a
		// superclass is not found this way.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
