package com.sollelix.piggydropLITE;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.User;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener {
	int b_;
	Texture black;
	Texture boxen;
	private ArrayList<button> buttons;
	int chosenFigure;
	float countDown;
	public SharedPreferences.Editor editor;
	float editorX2;
	double elapsed;
	public float entryTimer;
	int exp;
	float facing;
	private boolean fart;
	boolean freezing;
	float freezingDistance;
	float freezingTimer;
	Mesh fullTexture;
	int g_;
	boolean isHighscore;
	private boolean kungFu;
	private moveAbleObject[] lavaplates;
	int luck;
	Mesh menubutton;
	Texture menubuttonTexture;
	int mode;
	private moveAbleObject[] objects;
	float offsetVx;
	private int place;
	private ArrayList<plate> plates;
	private moveAbleObject[] powerUPs;
	int previousFigure;
	int r_;
	boolean robo;
	float scroll;
	float scrollspeed;
	public SharedPreferences settings;
	float specialCharge;
	private boolean submitScore;
	Mesh tapToChange;
	int vibraaaa;
	Texture[] editorTexture = new Texture[9];
	byte[] unlocked = new byte[9];
	byte[] news = new byte[9];
	float bg1y;
	float bg2y;
	float bg3y;
	float bg4y;
	boolean recreate;
	public int[] HighScore;
	public String[] HighScoreName;
	public int[] HighScoreFigure;
	private Handler handler2;
	boolean loadGame;
	boolean loadMenu;
	boolean disposeGame;
	long mLastTime2;
	private int scaling;
	float popUpTimer;
	public boolean x;
	float entryTimer2;
	int particles;
	private boolean reverse;
	boolean editorSet;
	boolean editorReturn;
	float editorX;
	boolean down;
	float offset;
	float finalOffset;
	float scale;
	String width;
	int updateHighScore;
	int mark;
	String currentHighscore;
	boolean typeName;
	private boolean akt_bg_bounce;
	private int akt_bgY;
	float creator;
	public int fallwidth;
	boolean max;
	int level;
	float pigX;
	float pigY;
	float pigVx;
	float pigVy;
	float rotate;
	plate p;
	private boolean wasFrozen;
	User myUser;

	public void updateEditorScreen(GameActivity activity,
			GL10 gl) {
		if (!loadGame && !loadMenu) {

			// Back works only when the carousel is snapped, entryTimer has run out and editorX >
			// 0. It restores previousFigure.
			if (buttons.get(4).isClicked(activity.getTouchX(),
					activity.getTouchY(), activity.isTouched())
					&& finalOffset == 0.0f && entryTimer <= 0.0f
					&& editorX > 0.0f) {
				doVib(25);
				editorSet = false;
				editorReturn = true;
				chosenFigure = previousFigure;
				if (editorX >= 0.0f) {
					editorX = 0.0f;
				}

			}

			// Slides in at 85.8 units per elapsed until editorX reaches 0. Slides out to -26, then
			// switches to mode 2.
			if (editorSet == false && editorReturn == false) {
				offset = 0.0f;
				editorX += 85.8f * elapsed;
				if (editorX >= 0) {
					editorSet = true;
				}
			} else if (editorSet == false && editorReturn == true) {
				offset = 0.0f;
				editorX -= 85.8f * elapsed;
				if (editorX <= -26.0f) {
					editorReturn = false;
					entryTimer = 100;
					mode = 2;
				}
			} else {
				if (activity.isMoved() == true && activity.multiTouch() == false) {
					if (down == false) {
						down = true;
						editorX2 = activity.getTouchX() + offset;

					} else {
						float offset2 = offset;
						// The drag distance is divided by twice the zoom. offsetVx keeps the last
						// frame's change for the fling.
						offset = (float) ((editorX2 - activity.getTouchX()) / (scale * 2.00f));
						offsetVx = offset - offset2;
					}
				} else {
					down = false;
					// Snaps the drag to the nearest figure step of 130. Example: offset 200 gives
					// round(1.54) = 2, so the target is 260.
					int offset2 = (int) Math.round((offset / 130.0f));
					finalOffset = offset2 * 130;

					// Clamps the target so that chosenFigure - finalOffset / 130 stays within
					// 0..8. Example: with chosenFigure = 2 the range is -780..260.
					if (finalOffset < (editorTexture.length - 1 - chosenFigure)
							* -130) {
						finalOffset = (editorTexture.length - 1 - chosenFigure)
								* -130;
					} else if (finalOffset > chosenFigure * 130) {
						finalOffset = chosenFigure * 130;
					}
					// Eases toward the target only when there is no fling. A fling decays by 50 *
					// elapsed per frame and is zeroed inside ±0.5.
					if (offsetVx == 0.0f) {
						offset += (finalOffset - offset) * 15.0f * elapsed;
					}
					offset += offsetVx;
					if (offsetVx < 0.5f && offsetVx > -0.5f) {
						offsetVx = 0.0f;
					}
					if (offsetVx > 0.0f) {
						offsetVx -= 5.0 * elapsed * 10.0;
					} else if (offsetVx < 0.0f) {
						offsetVx += 5.0 * elapsed * 10.0;
					}
					// Commits once the offset is within 0.1 of a non-zero target. Example: a
					// target of 260 moves chosenFigure down by 2.
					if (offset <= finalOffset + 0.1f
							&& offset >= finalOffset - 0.1f && finalOffset != 0) {
						doVib(5);
						chosenFigure -= (finalOffset / 130.0f);
						offset = 0.0f;
						finalOffset = 0.0f;
						// Only for a figure whose unlocked byte is 0. It becomes previousFigure,
						// so the back button keeps it. Its news flag is cleared and saved as a
						// comma list such as "0,1,0,0,0,0,0,0,0".
						if (unlocked[chosenFigure] == 0) {
							previousFigure = chosenFigure;
							saveStatistics(chosenFigure, activity, gl);
							news[chosenFigure] = 0;
							String newss = "";
							for (int j = 0; j < news.length; j++) {
								newss += news[j];
								if (j != news.length - 1) {
									newss += ",";
								}
							}
							editor.putString("news", newss);
							editor.commit();

							// Spawns particles * 10 burst objects.
							for (int i = 0; i < ((particles * 20) / 2.0f); i++) {
								addObject(
										0.0f,
										(60.0f * scale) + -283.0f,
										(((float) Math.random() * 10.0f) - 5.0f),
										(((float) Math.random() * 10.0f) - 5.0f),
										(((float) Math.random() * 10.0f) - 5.0f),
										2, 255.0f,
										360.0f * (float) Math.random(),
										-4.0f, -0.02f, 0, false);

							}

						}
					}
				}
				if (activity.multiTouch()) {
					scale += activity.getDistance();
				}
				// Pinch zoom is kept within 0.25..1.25.
				if (scale > 1.25f) {
					scale = 1.25f;
				}
				if (scale < 0.25f) {
					scale = 0.25f;
				}

			}
		}
	}

	public void load(GL10 gl) {
		// A black full-screen quad under the loading text.
		renderPic(black, fullTexture, 0.0f, 0.0f, 0.0f, 170.0f, gl, 482, 802);
		write("Loading...", -235.0f, 395, gl, 255,
				255, 255, 255, false, 255, 0, 0, 0, 1.2f);
	}

	public void renderLostScreen(GameActivity activity,
			GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		set2DProjection(gl, activity);
		render(activity, gl);

		renderPic(black, fullTexture, 0.0f, 0.0f, 0.0f, popUpTimer, gl, 482,
				802);

		write("WIDTH", -35.0f - getSize("WIDTH") * 0.625f, -90.0f, gl, 255,
				255, 255, 255, false, 255, 0, 0, 0, 2.5f);
		width = (fallwidth / 10) + "";
		write(width, -30.0f - getSize(width) * 0.5f, -190.0f, gl, 255, 255,
				255, 255, false, 255, g_, b_, r_, 2);
		// mark 999 means this run made no table entry. resetGame sets it.
		if (isHighscore && mark != 999) {
			renderPic(boxen, tapToChange, 0, 65, 90, 150, gl);
			write(currentHighscore, 0 - (getSize(currentHighscore) * 0.625f),
					100, gl, 255, 255, 0, 0, false, 255, 0, 0, 0, 2.5f);
			// mark is zero-based, so the rank is mark + 1. Ranks 4..10 take "th".
			if (mark > 2) {
				write((mark + 1) + "th", -75.0f, 240.0f, gl, 255, 255, 160, 40,
						false, 255, 0, 0, 0, 3.5f);
			} else if (mark == 0) {
				write((mark + 1) + "st", -75.0f, 240.0f, gl, 255, 255, 160, 40,
						false, 255, 0, 0, 0, 3.5f);
			} else if (mark == 1) {
				write((mark + 1) + "nd", -75.0f, 240.0f, gl, 255, 255, 160, 40,
						false, 255, 0, 0, 0, 3.5f);
			} else if (mark == 2) {
				write((mark + 1) + "rd", -75.0f, 240.0f, gl, 255, 255, 160, 40,
						false, 255, 0, 0, 0, 3.5f);
			}
		} else {
			write("Game Over", 0.5f * (-getRealSize("Game Over") * 3.0f),
					200.0f, gl, 255, 255, 160, 40, false, 255, 0, 0, 0, 3.0f);
		}

		renderPic(menubuttonTexture, menubutton, -210, -370, 0.0f, gl, 0);
		renderPic(menubuttonTexture, menubutton, 210, -370, 0.0f, gl, 3);
		// One-shot switch from this screen to loading the menu.
		if (recreate) {
			recreate = false;
			loadMenu = true;
			disposeGame = true;
		}

	}

	public void updateLostScreen(GameActivity activity,
			GL10 gl) {

		if (!loadGame && !loadMenu) {
			// Fires only for a score of exactly 84.
			if ((-fallwidth / 10) == 84) {
				unlock(4);
			}

			// Runs only on the first frame of the lost screen, while updateHighScore is still 0.
			// The score is -fallwidth / 10. It overwrites slot 9 with mark = 9, and sort() then
			// bubbles it up while mark follows it. Example: the scores are 50,40,...,10 and the
			// new score is 45. Slot 9 becomes 45, the sort moves it to index 1, so mark = 1.
			if ((-fallwidth / 10) >= HighScore[9] && updateHighScore == 0) {
				HighScore[9] = -fallwidth / 10;
				mark = 9;
				sort();
				isHighscore = true;
				currentHighscore = settings.getString("name", "Unnamed");

				// The scores were sorted alone, so the names and figures are shifted down from
				// slot 9 to mark here. The old slot-9 entry is dropped.
				for (int i = 9; i > mark; i--) {
					HighScoreName[i] = HighScoreName[i - 1];
					HighScoreFigure[i] = HighScoreFigure[i - 1];
				}

				HighScoreName[mark] = currentHighscore;
				HighScoreFigure[mark] = chosenFigure;
				String highscores = "";
				for (int i = 0; i < 10; i++) {
					// Stored as "score,name,figure;" ten times, e.g. "45,Unnamed,2;". The name is
					// placed between commas as it is.
					highscores = highscores + HighScore[i] + ","
							+ HighScoreName[i] + "," + HighScoreFigure[i]
							+ ";";
				}
				editor.putString("h", highscores);
				editor.commit();
			} else if ((-fallwidth / 10) < HighScore[9]) {
				isHighscore = false;
			}
			updateHighScore++;
			if (buttons.get(4).isClicked(activity.getTouchX(),
					activity.getTouchY(), activity.isTouched())
					&& typeName == false) {
				doVib(25);
				if (mark != 999) {
					String highscores = "";
					for (int i = 0; i < 10; i++) {
						highscores = highscores + HighScore[i] + ","
								+ HighScoreName[i] + "," + HighScoreFigure[i]
								+ ";";
					}
					editor.putString("h", highscores);
					editor.commit();
					loadMenu = true;
					disposeGame = true;
					mode = 7;
					mLastTime2 = System.currentTimeMillis();
					updateHighScore = 0;
					entryTimer2 = 0.0f;
				} else {
					mode = 2;
					resetGame();
					loadMenu = true;
					disposeGame = true;
					mLastTime2 = System.currentTimeMillis();
					updateHighScore = 0;
				}
			}
			if (isClicked(activity.getTouchX(), activity.getTouchY(),
					activity.isTouched(), 180.0f, -340.0f, 60.0f, 60.0f)
					&& typeName == false) {
				doVib(25);
				if (mark != 999) {
					String highscores = "";
					for (int i = 0; i < 10; i++) {
						highscores = highscores + HighScore[i] + ","
								+ HighScoreName[i] + "," + HighScoreFigure[i]
								+ ";";
					}
					editor.putString("h", highscores);
					editor.commit();
					mode = 1;
					resetGame();
					mLastTime2 = System.currentTimeMillis();
					updateHighScore = 0;
					entryTimer2 = 0.0f;
					mark = 999;
				} else {
					mode = 1;
					resetGame();
					mLastTime2 = System.currentTimeMillis();
					updateHighScore = 0;
				}
			}
			if (isClicked(activity.getTouchX(), activity.getTouchY(),
					activity.isTouched(), -220.0f, 115.0f, 440.0f, 100.0f)
					&& isHighscore && typeName == false) {
				doVib(25);
				updateHighScore = 3;
				typeName = true;
				Intent intent = new Intent(this, HighscoreSettings.class);
				intent.putExtra("name", currentHighscore);
				startActivityForResult(intent, 1);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cleared first so the lost-screen buttons respond again.
		typeName = false;

		// 0 is Activity.RESULT_CANCELED.
		if (resultCode == 0) {
			submitScore = false;
		} else {
			switch (requestCode) {
			case 1: {
				currentHighscore = data.getExtras().getString("newName");
				if (currentHighscore.length() > 8) {
					char[] cH = new char[8];
					for (int i = 0; i < 8; i++) {
						cH[i] = currentHighscore.charAt(i);
					}
					currentHighscore = String.copyValueOf(cH);
				}
				editor.putString("name", currentHighscore);
				HighScoreName[mark] = currentHighscore;
				HighScoreFigure[mark] = chosenFigure;
				String highscores = "";
				for (int i = 0; i < 10; i++) {
					highscores = highscores + HighScore[i] + ","
							+ HighScoreName[i] + "," + HighScoreFigure[i]
							+ ";";
				}
				editor.putString("h", highscores);
				editor.commit();

				break;
			}
			case 2: {
				myUser.setLogin(data.getExtras().getString("newName"));
				myUser.setEmailAddress(data.getExtras().getString("newEMail"));
				UserController myUserController = new UserController(
						new MyUserControllerObserver());
				myUserController.submitUser();
				handler2.sendEmptyMessage(4);
				break;
			}
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public int[] sort(int[] x) {
		boolean unsortiert = true;
		while (unsortiert) {
			unsortiert = false;
			for (int i = 0; i < x.length - 1; i++) {
				if (x[i] < x[i + 1]) {
					if (i == mark) {
						mark = mark + 1;
					} else if (i + 1 == mark) {
						mark = mark - 1;
					}
					int temp = x[i];
					x[i] = x[i + 1];
					x[i + 1] = temp;
					unsortiert = true;
				}
			}
		}

		return x;
	}

	/**
	 * Bubble sort of HighScore in descending order. When a swap moves the entry at mark, mark is
	 * moved with it. The strict < never swaps ties, so a new score equal to an old one stays below
	 * it.
	 */
	public void sort() {
		boolean unsortiert = true;
		while (unsortiert) {
			unsortiert = false;
			for (int i = 0; i < HighScore.length - 1; i++) {
				if (HighScore[i] < HighScore[i + 1]) {
					if (i == mark) {
						mark = mark + 1;
					} else if (i + 1 == mark) {
						mark = mark - 1;
					}
					int temp = HighScore[i];
					HighScore[i] = HighScore[i + 1];
					HighScore[i + 1] = temp;
					unsortiert = true;
				}
			}
		}
	}

	void akt_bg_Update() {

		// Bouncing
		if (akt_bg_bounce == true)
			akt_bgY = (int) (akt_bgY / 1.1f);
		// An int below 0.5 that is non-zero can only be negative.
		if (akt_bgY < 0.5f && akt_bgY != 0 && akt_bg_bounce == true) {
			akt_bgY = 0;
			akt_bg_bounce = false;
		}
		// Bouncing
		if (akt_bg_bounce == false && akt_bgY != 30)
			akt_bgY = (int) ((akt_bgY - 30) / 1.1f + 30);
		if (akt_bg_bounce == false && akt_bgY > 29 && akt_bgY != 30)
			akt_bgY = 30;
	}

	void resetGame() {
		/** Anzahl der aktuellen Luck Powerups Zur Score Berechnung */
		luck = 0;
		exp = 0;
		/** Der Zoom um in die 3D Szene reinzuverschieben */
		scaling = 0;
		/** Die Aktuelle HighScorePlatzierung im Menü */
		place = 11;
		/** Die Aktuelle HighScorePlatzierung im Menü */
		mark = 999;
		/** Die aktuelle Y Koordinate, bis zu der Plattformen erzeugt wurden */
		creator = 600.0f;
		/** Der aktuelle Scrollwert für die Schweinehöhe */
		scroll = 0.0f;
		/** Zum schauen nach Recht Links */
		facing = 1.0f;
		/** Die aktuelle Y Koordinate des Schweines */
		pigY = 140.0f;
		/** Die aktuelle X Koordinate des Schweines */
		pigX = 0.0f;
		/** Die aktuelle X Geschwindigkeit des Schweines */
		pigVx = 0;
		/** Die aktuelle Y Geschwindigkeit des Schweines */
		pigVy = 0;
		rotate = 0;
		plates.clear();
		bg1y = 0.0f;
		bg2y = 0.0f;
		bg3y = 800.0f;
		bg4y = 800.0f;
		scrollspeed = 0.0f;
		level = 1;
		fallwidth = 0;
		objectsClear();
		mLastTime2 = System.currentTimeMillis();
		countDown = 4.5f;
		vibraaaa = 4;
		specialCharge = 0.0f;
		freezing = false;
		freezingDistance = 0.0f;
		freezingTimer = 0.0f;
		robo = false;
		fart = false;
		kungFu = false;
		wasFrozen = false;
		reverse = false;
		max = false;
		lavaplatesClear();
		setStatistics(chosenFigure);
		// Sixteen lava rows at y -13000 to -17500, 300 apart, three per row.
		for (int i = 13000; i < 17600; i += 300) {
			for (int j = 0; j < 3; j++) {
				addLavaplate(-i, j);
			}

		}
	}

	void objectsClear() {
		// Fixed sizes: objects needs at least 150 slots and powerUPs at least 10.
		for (int i = 0; i < 150; i++) {
			if (objects[i] != null) {
				objects[i] = null;
			}

		}

		for (int i = 0; i < 10; i++) {
			if (powerUPs[i] != null) {
				powerUPs[i] = null;
			}

		}
	}

	void lavaplatesClear() {

		for (int i = 0; i < 30; i++) {
			lavaplates[i] = null;

		}
	}

	void checkCreation() {

		while (creator < scroll + 1100.0f) {
			// Plate spacing shrinks with the level: 300 at level 1, 180 at level 5. Plates are
			// placed at -creator, so they are generated until creator is 1100 past scroll.
			creator += 300 - ((level - 1) * 30);
			createPlate(-creator);

			// Each power-up type is rolled on its own per plate, e.g. > 0.97 is about 3%. A
			// power-up sits 50 units off the plate at x in [-200, 200).
			if (Math.random() > 0.97f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 9);
			}
			if (Math.random() > 0.97f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 12);
			}
			if (Math.random() > 0.995f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 7);
			}
			if (Math.random() > 0.965f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 4);
			}
			if (Math.random() > 0.965f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 5);
			}
			if (Math.random() > 0.965f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 6);
			}

			if (Math.random() > 0.975f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 10);
			}
			if (Math.random() > 0.975f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 8);
			}
			if (Math.random() > 0.975f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 11);
			}
			if (level == 5) {
				createFireSpark(
						(float) (Math.random() * 480.0 - 240.0),
						(float) (Math.random() * 800.0 - 400.0),
						0.5f);
			}
		}

	}

	void checkCreation(int width) {

		// Same as checkCreation(), but measured from width instead of scroll.
		while (creator < width + 1100) {
			creator += 300 - ((level - 1) * 30);
			createPlate(-creator);
			if (Math.random() > 0.97f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 9);
			}
			if (Math.random() > 0.97f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 12);
			}
			if (Math.random() > 0.995f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 7);
			}
			if (Math.random() > 0.965f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 4);
			}
			if (Math.random() > 0.965f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 5);
			}
			if (Math.random() > 0.965f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 6);
			}

			if (Math.random() > 0.975f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 10);
			}
			if (Math.random() > 0.975f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 8);
			}
			if (Math.random() > 0.975f) {
				addPowerUp((float) (Math.random() * 400.0 - 200.0),
						-creator + 50.0f, 11);
			}
			if (level == 5) {
				createFireSpark(
						(float) (Math.random() * 480.0 - 240.0),
						(float) (Math.random() * 800.0 - 400.0),
						0.5f);
			}
		}

	}

	void checkDeletion() {

		for (int i = 0; i < plates.size(); i++) {
			p = plates.get(i);
			// Plates more than 415 below the view are only flagged. They stay in the list.
			if (p.y + scroll > 415.0f) {
				p.unused = true;
			}

		}

	}
}
