package com.sollelix.piggydropLITE;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;

/**
 * Keeps two fixed pools of moveAbleObject for effects and power-ups. Slots are created on first
 * use and then reused, so new particles create no new objects once the pools are warm.
 */
public class PiggyDrop extends GameActivity implements GameListener {

	/**
	 * Every create* effect method below returns at once unless this is above zero.
	 */
	int particles;
	private moveAbleObject[] objects, powerUPs;

	/**
	 * Puts one particle in the first free slot of objects, searching from index 0. The array must
	 * hold at least 150 entries. When all 150 are in use, the request is dropped without any
	 * signal.
	 */
	void addObject(float ox, float oy, float ovx, float ovy, float orSpeed, int otype, float oopacity, float orotation,
			float ovOp, float oenlarge, int sprite, boolean gravity, boolean boundToScroll, float r, float g, float b,
			float vR, float vG, float vB, float size) {
		for (int i = 0; i < 150; i++) {
			// A slot is free if it was never filled or if its unused flag is set. Lower indices
			// therefore get reused first.
			if (objects[i] == null || objects[i].unused) {
				if (objects[i] == null) {
					objects[i] = new moveAbleObject();
				} else {
					// A reused slot is reset before the fields are written, so any field not set
					// here starts from the reset state.
					objects[i].reset();
				}
				objects[i].x = ox;
				objects[i].y = oy;
				objects[i].vx = ovx;
				objects[i].vy = ovy;
				objects[i].rSpeed = orSpeed;
				objects[i].type = otype;
				objects[i].opacity = oopacity;
				objects[i].rotation = orotation;
				objects[i].vOp = ovOp;
				objects[i].enlarge = oenlarge;
				objects[i].sprite = sprite;
				objects[i].gravity = gravity;
				objects[i].scroll = boundToScroll;
				// Every particle added through this method is colour-tinted.
				objects[i].color = true;
				objects[i].r = r;
				objects[i].b = b;
				objects[i].g = g;
				objects[i].vR = vR;
				objects[i].vG = vG;
				objects[i].vB = vB;
				objects[i].size = size;
				// This is set last, once all fields are filled, to mark the slot as taken.
				objects[i].unused = false;
				break;
			}
		}
	}

	/**
	 * Same first-free-slot search as addObject, but over the 10 power-up slots. The array must
	 * hold at least 10 entries, and an eleventh live power-up is dropped.
	 */
	void addPower(float ox, float oy, float ovx, float ovy, float orSpeed, int otype, float oopacity, float orotation,
			float ovOp, float oenlarge, int sprite, boolean gravity) {
		for (int i = 0; i < 10; i++) {
			if (powerUPs[i] == null || powerUPs[i].unused) {
				if (powerUPs[i] == null) {
					powerUPs[i] = new moveAbleObject();
				} else {
					powerUPs[i].reset();
				}
				powerUPs[i].x = ox;
				powerUPs[i].y = oy;
				powerUPs[i].vx = ovx;
				powerUPs[i].vy = ovy;
				powerUPs[i].rSpeed = orSpeed;
				powerUPs[i].type = otype;
				powerUPs[i].opacity = oopacity;
				powerUPs[i].rotation = orotation;
				powerUPs[i].vOp = ovOp;
				powerUPs[i].enlarge = oenlarge;
				powerUPs[i].sprite = sprite;
				powerUPs[i].gravity = false;
				powerUPs[i].unused = false;
				break;
			}
		}
	}

	/**
	 * Power-up type 5 is spawned without spin. Every other type gets a random spin speed in [-5,
	 * 5).
	 */
	void addPowerUp(float x, float y, int powerUp) {
		if (powerUp == 5) {
			addPower(x, y, 0, 0, 0, powerUp, 255, 0, 0, 0, 0, false);
		} else {
			addPower(x, y, 0, 0, (float) Math.random() * 10 - 5, powerUp, 255, 0, 0, 0, 0, false);
		}
	}

	/**
	 * The loop runs once for each started unit of strength. For example, 2.5 gives three passes
	 * and 0 or less gives none. Each pass asks for four particles: three of type 5 and one of type
	 * 6. Each particle is placed within ±10 of (x, y), with a velocity within ±10 on each axis,
	 * spin within ±15 and a random starting angle.
	 */
	void createSmoke(float x, float y, float strength) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 150, 85, 10, 0, 0,
						0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 150, 85, 10, 0, 0,
						0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 150, 85, 10, 0, 0,
						0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 6, 175, 360 * (float) Math.random(), -10, 0.2f, 0, false, true, 200, 130, 20, 0, 0,
						0);
			}
		}
	}

	/**
	 * Same pass count as above, but each pass gives a single type-6 particle in the caller's
	 * colour.
	 */
	void createSmoke(float x, float y, float strength, int r, int g, int b) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 6, 175, 360 * (float) Math.random(), -10, 0.2f, 0, false, true, r, g, b, 0, 0, 0);
			}
		}
	}

	/**
	 * Gives exactly one type-6 particle, whatever the strength elsewhere. Its opacity is 100 and
	 * its size is .2, and it drifts more slowly (±5) than the other smoke.
	 */
	void createSmoke(float x, float y, int r, int g, int b) {
		if (particles > 0) {
			addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
					(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30 - 15,
					6, 100, 360 * (float) Math.random(), -10, 0.2f, 0, false, true, r, g, b, 0, 0, 0, .2f);
		}
	}

	/**
	 * Same layout as the first createSmoke, only with different base colours.
	 */
	void createFart(float x, float y, float strength) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 100, 85, 10, 0, 0,
						0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 100, 85, 10, 0, 0,
						0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 100, 85, 10, 0, 0,
						0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 6, 175, 360 * (float) Math.random(), -10, 0.2f, 0, false, true, 150, 130, 20, 0, 0,
						0);
			}
		}
	}

	/**
	 * At strength 1 or more, each pass adds four particles. Their vertical speed lies in [-2, 8),
	 * or in [0, 7) for the last one. The colour components fall each step, as set by the negative
	 * colour rates.
	 */
	void createFire(float x, float y, float strength) {
		if (particles > 0) {
			if (strength >= 1) {
				for (int i = 0; i < strength; i++) {
					addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
							(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 2), (float) Math.random()
									* 30 - 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 255, 100,
							0, 0, -15, 0);
					addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
							(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 2), (float) Math.random()
									* 30 - 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 255, 100,
							0, 0, -15, 0);
					addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
							(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 2), (float) Math.random()
									* 30 - 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 255, 100,
							0, 0, -15, 0);
					addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
							(float) (Math.random() * 10 - 5), (float) (Math.random() * 7), (float) Math.random() * 30
									- 15, 6, 255, 360 * (float) Math.random(), -20, 0.2f, 0, false, true, 255, 190, 0,
							-35, -35, 0);
				}
			} else {
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 2), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 255, 100, 0, 0,
						-15, 0, strength);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 2), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 255, 100, 0, 0,
						-15, 0, strength);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 7), (float) Math.random() * 30 - 15,
						6, 255, 360 * (float) Math.random(), -20, 0.2f, 0, false, true, 255, 190, 0, -35, -35, 0,
						strength);
			}
		}
	}

	/**
	 * Each pass adds three cyan type-8 particles and one type-6 particle.
	 */
	void createAura(float x, float y, float strength) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 0, 255, 255, 0,
						-15, 0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 0, 255, 255, 0,
						-15, 0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 0, 255, 255, 0,
						-15, 0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 6, 200, 360 * (float) Math.random(), -20, 0.2f, 0, false, true, 0, 255, 255, 70,
						0, 0);
			}
		}
	}

	/**
	 * Each pass adds three type-8 particles, one of them with all colour values at zero.
	 */
	void createPowerAura(float x, float y, float strength) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 0, 200, 0, 0, -30,
						0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 0, 100, 0, 0, -15,
						0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 0, 0, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Same as createPowerAura with red tints, but spread within ±30 of (x, y) instead of ±10.
	 */
	void createPowerAura2(float x, float y, float strength) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 60 - 30)), (float) (y + (Math.random() * 60 - 30)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 200, 0, 0, -30, 0,
						0);
				addObject((float) (x + (Math.random() * 60 - 30)), (float) (y + (Math.random() * 60 - 30)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 100, 0, 0, -15, 0,
						0);
				addObject((float) (x + (Math.random() * 60 - 30)), (float) (y + (Math.random() * 60 - 30)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 0, 0, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Spread within ±30 like createPowerAura2, using three type-8 particles per pass.
	 */
	void createPowerAura3(float x, float y, float strength) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 60 - 30)), (float) (y + (Math.random() * 60 - 30)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 255, 0, 255, 0,
						30, 0);
				addObject((float) (x + (Math.random() * 60 - 30)), (float) (y + (Math.random() * 60 - 30)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 255, 255, 255, 0,
						-30, 0);
				addObject((float) (x + (Math.random() * 60 - 30)), (float) (y + (Math.random() * 60 - 30)),
						(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30
								- 15, 8, 255, 360 * (float) Math.random(), 0, -.075f, 0, false, true, 255, 255, 255, 0,
						0, 0);
			}
		}
	}

	/**
	 * This is the heaviest effect, asking for seven particles per pass: three of type 5, three of
	 * type 13 and one of type 6.
	 */
	void createIce(float x, float y, float strength) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 0, 200, 200, 90,
						30, 30);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 0, 200, 200, 90,
						30, 30);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 5, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 0, 200, 200, 90,
						30, 30);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 13, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 200, 255, 255, 30,
						0, 0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 13, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 200, 255, 255, 30,
						0, 0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 13, 255, 360 * (float) Math.random(), 0, -0.15f, 0, false, true, 200, 255, 255, 30,
						0, 0);
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 6, 200, 360 * (float) Math.random(), -20, 0.2f, 0, false, true, 0, 255, 255, 70, 0,
						0);
			}
		}
	}

}
