/*
 * Implemented by the game and called by GameActivity on the GL thread: setup from
 * onSurfaceCreated, then mainLoopIteration from every onDrawFrame.
 */
package com.sollelix.tools;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game that a GameActivity drives: setup once the GL surface exists, then one call per frame.
 */
public interface GameListener {
	public void setup(GameActivity activity, GL10 gl);

	public void mainLoopIteration(GameActivity activity, GL10 gl);

	public void Loading(GameActivity activity, GL10 gl);
}
