package com.sollelix.piggydropLITE;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;

import com.admob.android.ads.AdView;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.User;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener {

	static final int GAME_MODE_COUNT = 3;
	static final int GAME_MODE_MIN = 0;

	/**
	 * Several of these constants share a value (ADJUST and BACKGROUND, for example), so only the
	 * ones used together must stay distinct. The mode values LOADING to ONLINESCORE are case
	 * labels in onKeyDown, and duplicate case labels do not compile.
	 */
	private static final int ABOUT = 8;
	private static final int ADJUST = 10;
	private static final int BACKGROUND = 10;
	private static final int BLAST = 11;
	private static final int LAVASPARKS = 11;
	private static final int AURA = 12;
	private static final int LAVAPLATE = 12;
	private static final int BUBBLE = 8;
	private static final int CLOUD = 0;
	private static final int EDITOR = 4;
	private static final int ENLARGE = 6;
	private static final int FIRE = 5;
	private static final int FIREY = 9;
	private static final boolean FULL_VERSION = false;
	private static final int HEAVY = 13;
	private static final int SNOW = 13;
	private static final int ICE = 7;
	private static final int LIGHT = 14;
	private static final int LOADING = 0;
	private static final int LOST = 6;
	private static final int LUCK = 8;
	private static final int ONLINESCORE = 9;
	private static final int OPTION = 3;
	private static final int PAUSE = 5;
	private static final int RUNNING = 1;
	private static final int SCORE = 7;
	public static final String SHARED_PREFS_NAME = "settings";
	public static final String SHARED_PREFS_NAME2 = "settings2";
	private static final int SHRINK = 4;
	private static final int SMALLCLOUD = 1;
	private static final int SMOKE = 6;
	private static final int SPARKLE = 2;
	private static final int START = 2;
	private static final int UP = 5;
	/**
	 * These Scoreloop objects are static, so they are shared by every instance and outlive an
	 * activity that is recreated.
	 */
	private static Achievement achievement;
	private static final int bBACK = 4;
	private static final int bEDITOR = 2;
	private static final int bOPTION = 1;
	private static final int bPAUSE = 3;
	private static final int bRESUME = 5;
	private static final int bSCORE = 6;
	private static final int bSTART = 0;
	private static Challenge challenge;
	private static boolean isOpponentChooseMode;
	private static User possibleOpponent;
	private static com.scoreloop.client.android.core.model.Score score;
	private static List<User> users;

	/**
	 * Returning false stops Android from showing an options menu. With phys set, the menu key only
	 * toggles the game: while running it raises paused, and while in PAUSE it resumes running.
	 */
	@Override
	/*
	 * Menu
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (phys) {
			if (mode == RUNNING) {
				paused = true;
			} else if (mode == PAUSE) {
				mode = RUNNING;
			}
		}
		return false;
	}

	GameActivity _activity;
	GL10 _gl;
	boolean a;
	Texture about;
	boolean adjust;
	float adjustDistance;
	float adjustStartDistance;

	float aurasTimer;

	int b_;
	
	Mesh backgroundMesh;


	Texture backgroundTexture;
	int bg1F;
	int bg2F;
	Texture black;
	Mesh blackBox;
	Texture boxen;
	Mesh button;
	Mesh button3;
	Texture buttonTexture;
	private ArrayList<button> buttons;
	int chosenFigure;

	Texture cloudTexture;

	float countDown;
	float delayTimer;
	boolean disposing;
	public SharedPreferences.Editor editor;
	float editorX2;
	double elapsed;

	double elapsed2;

	public float entryTimer;
	private Texture etc;
	int exp;
	float facing;

	private boolean fart;
	float fartTimer;
	float fireTimer;
	Texture font;
	float frames3;
	boolean freezing;

	float freezingDistance;


	float freezingTimer;

	private float freezingTimer2;

	private double freezingTimer3;

	Mesh fullTexture;
	Mesh fullVersion;

	int g_;

	Texture gameint;

	Mesh gameint1;

	Mesh gameint2;

	Texture glow;
	Mesh gras1;
	Mesh gras2;
	Mesh gras3;

	boolean isHighscore;
	private boolean isPress;

	private int kFrame;

	private boolean kungFu;
	private float kungFuT;

	private moveAbleObject[] lavaplates;
	Mesh lavaPlateMesh;
	Texture lavaPlate;

	Mesh letters;
	Mesh loading;
	Texture loadingscreen;
	Texture loadingtexture;
	int luck;
	Mesh menubutton;
	Texture menubuttonTexture;
	int mode;
	float moleTimer;
	Mesh newStar;

	private moveAbleObject[] objects;
	float offsetVx;

	int pFrame;
	public float pFrameTimer;
	private Mesh particleMesh;
	private Texture particleTexture;

	private int passCounter;

	private int passCounterGround;
	private int passCounterGround2;

	Texture pause;

	private boolean phys;

	Mesh pig;

	Mesh pigFrame;

	Mesh pigFrame2;


	Mesh pigFrame3;

	Texture pigsheet;
	private int place;
	private ArrayList<plate> plates;
	Mesh platformMesh;
	Mesh popUp;
	int popUpMode;
	private moveAbleObject[] powerUPs;
	private ArrayList<button> previewButtons;
	int previousFigure;
	int r_;

	public Resources res;


	private int reverseCounter;

	boolean robo;

	private double roboT;

	float roboTimer;

	int scaleTimer;

	Texture schriftenTexture;
	Mesh scoreloop;
	Texture scoreloopTex;

	private boolean scratch;
	float scroll;
	float scrollspeed;
	float secondTimer1;
	private boolean setAdSize;
	private boolean setFullSize;

	public SharedPreferences settings;

	private boolean showFps;
	Texture sky;
	Texture sparkleTex;
	Texture sparkleTex2;
	Texture sparkleTex3;
	Mesh specialButtons;
	float specialCharge;
	private Mesh specialField;
	private Mesh specialField2;
	private boolean submitScore;
	Mesh sunbeams;
	Texture sunbeamstexture;
	public float sunrotate;
	Mesh tapToChange;

	int textLength;

	float textOffset;


	float timingThing;
	Mesh triswitch;
	Mesh twoswitch;
	float unlockTimer;
	int vibraaaa;
	int walkFrame;
	private float wallTimer;
	Texture white;
	Texture[] backgroundTexturesHigh = new Texture[5];
	Texture[] hg_vs = new Texture[5];
	Texture[] hg_vs2 = new Texture[2];
	Texture[] platforms = new Texture[8];
	Mesh[] clouds = new Mesh[10];
	Mesh[] schriften = new Mesh[5];
	Texture[] editorTexture = new Texture[9];
	byte[] unlocked = new byte[9];
	byte[] news = new byte[9];
	/**
	 * names, hint, unlocked, news and the rows of stats all hold nine entries, one per figure
	 * index. Keep them the same length when a figure is added. hint[0] is empty.
	 */
	String[] names = {"PIG", "PANDA", "CAT", "PENGUIN", "TEDDY", "DRAGON", "ELEPHANT", "MOLE", "Tiger"};
	String[] hint = {"", "Far far below the ground, Even beyond the lava",
			"Prevent touching the same plate more than once", "Survive the ice age", "Fail hard, Gain teddy",
			"Don't touch the hottest object in the game", "Down down down down down", "Try to get through the walls",
			"Can handle the cat?"};
	float[][] stats;
	float bg1y;
	float bg2y;
	float bg3y;
	float bg4y;
	float bg1x;
	float bg2x;
	boolean stillRunning;
	boolean recreate;
	public final int MESSAGE;
	public final int QUALITY;
	float entryTimer2;
	String[] optionStrings;
	public boolean x;
	public final int BACKTOGAME;
	public final int CHARS;
	public final int RESET;
	public final int EXIT;
	boolean abcdefg;

	public int[] HighScore;

	public String[] HighScoreName;

	public int[] HighScoreFigure;

	private AdView adView;
	private Handler handler;
	private Handler handler2;
	ScoresController myScoresController;
	private boolean skip;
	boolean loadGame;
	boolean loadMenu;
	boolean disposeGame;
	boolean disposeMenu;
	boolean loadHighQ;
	boolean loadMediumQ;
	boolean loadLowQ;
	boolean loadUltraLowQ;
	boolean disposeQ;
	long start;
	long mLastTime2;
	char[] textDecode;
	int frames, frames2;
	private int scaling;


	boolean popUpActivated;
	boolean unlocking;
	private boolean switchMountains;
	boolean isFullSize;
	boolean request;

	float popUpTimer;
	private String message1;
	private String message2;
	boolean drew;
	boolean isFinished;
	public String[] titleStrings;
	public float sunV;
	boolean set;
	float setuptimer;

	float SUcords;
	float SUspeed;
	float SUfinal;
	moveAbleObject o;

	float cloudTimer;
	float randomCloudTimer;
	float secondTimer2;

	private String updateURI;
	private String blogURL;
	private String emailMarco;
	private String emailTimo;
	boolean sound;
	boolean vibration;
	int quality;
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
	int frame;
	private boolean akt_bg_bounce;
	private int akt_bgY;
	float creator;
	public int fallwidth;
	boolean max;
	float timeFactor;
	boolean paused;
	float blend;
	float r;
	float g;
	float b;
	float maxCharge;
	int level;
	int starCount;
	int pigMode;
	float pigX;
	float pigY;
	float pigVx;
	float pigVy;
	float pigG;
	float pigAGround;
	float pigAAir;
	float bounce;
	float rotate;
	boolean platformDestruction;
	float platformDestructionTimer;
	boolean burning;
	float burnTimer;
	boolean aura;
	float auraTimer;
	Rect rPig;
	Rect rPlate;
	plate p;
	private boolean wasFrozen;

	double[] onlineHighScore;

	String[] onlineHighScoreName;

	int[] onlineHighScoreFigure;

	List<com.scoreloop.client.android.core.model.Score> scores;

	User myUser;

	int userRankID;

	/**
	 * The final int fields MESSAGE through QUALITY must each be assigned exactly once here,
	 * because Java requires it for instance finals.
	 */
	public PiggyDrop() {
		stats = new float[9][5];
		bg1y = 0.0f;
		bg2y = 0.0f;
		bg3y = 800.0f;
		bg4y = 800.0f;
		bg1x = -240.0f;
		bg2x = -240.0f;
		stillRunning = false;
		recreate = false;

		// The local table has ten slots, and the save loops hard-code that count.
		HighScore = new int[10];
		HighScoreName = new String[10];
		HighScoreFigure = new int[10];

		adView = null;
		handler = null;
		handler2 = null;
		myScoresController = null;
		skip = false;
		loadGame = false;
		loadMenu = false;
		disposeGame = false;
		disposeMenu = false;
		loadHighQ = false;
		loadMediumQ = false;
		loadLowQ = false;
		loadUltraLowQ = false;
		disposeQ = false;
		start = System.nanoTime();
		mLastTime2 = System.currentTimeMillis();
		frames = 0;
		frames2 = 0;

		textDecode = new char[10];

		scaling = 0;
		drew = false;
		isFinished = false;
		popUpActivated = false;
		unlocking = false;
		switchMountains = false;
		isFullSize = true;
		request = false;
		popUpTimer = 200.0f;
		message1 = "";
		message2 = "";
		abcdefg = false;

		titleStrings = new String[6];
		titleStrings[0] = "START";
		titleStrings[1] = "HIGHSCORE";
		titleStrings[2] = "CHARACTER";
		titleStrings[3] = "OPTION";
		titleStrings[4] = "ABOUT";

		titleStrings[5] = "EXIT";

		sunV = 20.0f;
		set = false;
		setuptimer = 0.0f;
		SUcords = 0.0f;
		SUspeed = 20.0f;
		SUfinal = 10.0f;
		o = null;
		cloudTimer = 0.0f;
		randomCloudTimer = 0.0f;
		secondTimer2 = 27.0f;
		x = false;
		EXIT = 1;
		RESET = 2;
		BACKTOGAME = 3;
		CHARS = 4;
		MESSAGE = 5;
		QUALITY = 6;
		updateURI = "http://market.android.com/details?id=com.sollelix.piggydrop2";
		blogURL = "http://blog.example/";
		emailMarco = "first.developer@mail.example";
		emailTimo = "second.developer@mail.example";
		sound = true;
		vibration = true;
		quality = 2;
		entryTimer2 = 0.0f;
		particles = 2;
		optionStrings = new String[] { "Vibrate", "Physical Buttons", "Graphics", "Particles", "Show FPS",
				"Reset Highscores", "Reset Characters" };
		reverse = false;
		editorSet = false;
		editorReturn = false;
		editorX = -26.0f;
		down = false;
		offset = 0.0f;
		finalOffset = 0.0f;
		scale = 0.75f;
		width = null;
		updateHighScore = 0;
		mark = 999;
		currentHighscore = "Unnamed";
		typeName = false;
		frame = 0;
		akt_bg_bounce = true;
		akt_bgY = 150;
		creator = 600.0f;
		fallwidth = 0;
		max = false;
		timeFactor = 0.0f;
		paused = false;
		blend = 270.0f;
		r = 255.0f;
		g = 0.0f;
		b = 510.0f;
		maxCharge = 50.0f;
		level = 1;
		starCount = 0;
		pigMode = 0;
		pigX = -100.0f;
		pigY = -140.0f;
		pigVx = 0.0f;
		pigVy = 0.0f;
		pigG = 200.0f;
		pigAGround = 10.0f;
		pigAAir = 5.0f;
		bounce = 5.0f;
		rotate = 0.0f;
		platformDestruction = false;
		platformDestructionTimer = 0.0f;
		burning = false;
		burnTimer = 0.0f;
		aura = false;
		auraTimer = 0.0f;
		rPig = new Rect();
		rPlate = new Rect();
		p = null;
		wasFrozen = false;

		// The online table holds twenty entries, twice the local table.
		onlineHighScore = new double[20];

		onlineHighScoreName = new String[20];

		onlineHighScoreFigure = new int[20];

		scores = null;
		myUser = null;
		userRankID = 10;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(_activity!=null)
			_activity.resetTouch();
		
		// This must stay ahead of the PAUSE check below: a game that was running becomes PAUSE
		// here and then also gets stillRunning set. Zeroing timeFactor freezes the game until it
		// is resumed.
		if (mode == RUNNING) {
			mode = PAUSE;

			timeFactor = 0;
		}
		if (mode == PAUSE) {
			stillRunning = true;
		}

		// highscores are stored as "score,name,figure;" entries
		if (mode == SCORE) {
			mark = 999;
			String highscores = "";
			// All ten slots are written, one entry each. A score of 120 set with figure 0 under
			// the name PIG becomes "120,PIG,0;". A slot whose name was never set is written as the
			// text null.
			for (int i = 0; i < 10; i++) {
				highscores += HighScore[i] + "," + HighScoreName[i] + ","
						+ HighScoreFigure[i] + ";";
			}
			editor.putString("h", highscores);
			editor.commit();
		}
		// A lost game stores the table the same way as the score screen, so a pending entry
		// survives the app being paused.
		if (mode == LOST) {
			String highscores = "";
			for (int i = 0; i < 10; i++) {
				highscores += HighScore[i] + "," + HighScoreName[i] + ","
						+ HighScoreFigure[i] + ";";
			}
			editor.putString("h", highscores);
			editor.commit();
		}
		// The surface is paused here only under the same condition that resumes it in onResume,
		// which keeps the two calls paired.
		if (mode != LOST && typeName) {
			glSurface.onPause();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();

		// A game that was running when the activity went away comes back paused, never running.
		if (mode == RUNNING) {
			mode = PAUSE;
			stillRunning = true;
		}
		if (mode == PAUSE) {
			stillRunning = true;
		}
		if (mode != LOST && typeName) {
			glSurface.onResume();
		}
	}

	/**
	 * The phone vibrates only when the vibration option is on and an activity reference is
	 * present.
	 */
	public void doVib(int millis) {
		if (vibration) {
			if(_activity!=null)
				_activity.getVib().vibrate(millis);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys are handled here only when phys is set. Returning false otherwise lets the platform
		// apply its default handling, including for the back key.
		if (!phys) {
			return false;
		}
		// While a pop-up is open, any key closes it and is consumed; nothing else happens on that
		// press.
		if (popUpActivated) {
			popUpActivated = false;
			return true;
		}

		// Keys are ignored while a game or menu load is pending.
		if (!loadGame && !loadMenu) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				switch (mode) {
				case LOADING:
					// Back on the loading screen ends the whole process, not just this activity.
					System.exit(-1);
					break;
				case START:
					// Each back press on the start screen flips the direction of the entry
					// animation. The timer restarts from the end that matches the new direction:
					// 100 when reverse was set, 0 otherwise.
					if (reverse) {
						entryTimer = 100;
					} else {
						entryTimer = 0;
					}
					reverse = !reverse;
					reverseCounter = 5;
					break;
				case EDITOR:
					// Leaving the editor is allowed only when no scroll offset is pending and the
					// entry animation has finished. It discards the figure picked in the editor by
					// restoring previousFigure, and clamps editorX so it is never positive.
					if (finalOffset == 0.0f && entryTimer <= 0.0f) {
						editorSet = false;
						editorReturn = true;
						chosenFigure = previousFigure;
						if (editorX >= 0) {
							editorX = 0;
						}
					}
					break;
				case ABOUT:
				case ONLINESCORE:
					if (entryTimer <= 0) {
						entryTimer = 0;
						reverse = true;
					}
					break;
				case OPTION:
					if (entryTimer <= 0) {
						entryTimer = 0;
						reverse = true;
					}
					break;
				case LOST:
					// mark starts at 999 and onPause sets it back to 999. At that value, back goes
					// straight to the start screen. Any other value saves the table first and then
					// opens the score list.
					if (mark == 999) {
						mode = START;
						recreate = true;

						resetGame();
						mLastTime2 = System.currentTimeMillis();
						updateHighScore = 0;
					} else {
						String highscores = "";
						for (int i = 0; i < 10; i++) {
							highscores += HighScore[i] + "," + HighScoreName[i]
									+ "," + HighScoreFigure[i] + ";";
						}
						editor.putString("h", highscores);
						editor.commit();

						mode = SCORE;
						resetGame();
						recreate = true;

						entryTimer2 = 0.0f;
						mLastTime2 = System.currentTimeMillis();
						updateHighScore = 0;
						// This blocks the calling thread for half a second before the key event
						// returns. An interrupt ends the wait early and is ignored.
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
						}
					}

					break;
				case SCORE:
					if (entryTimer <= 0) {
						entryTimer = 0;
						reverse = true;
					}
					break;
				case RUNNING:

					paused = true;

					break;
				case PAUSE:
					// The value 3 equals BACKTOGAME.
					activatePopUp(3);
					break;
				default:
					break;

				}
				// The back key is always consumed here, even in modes with no case of their own.
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	static Achievement getAchievement() {
		return achievement;
	}

	static Challenge getChallenge() {
		return challenge;
	}

	static User getPossibleOpponent() {
		return possibleOpponent;
	}

	static com.scoreloop.client.android.core.model.Score getScore() {
		return score;
	}

	static List<User> getUsers() {
		return users;
	}

	static boolean isOpponentChooseMode() {
		return isOpponentChooseMode;
	}
	
	/**
	 * Removes and returns the head of the list, or returns null when the list is null or empty.
	 */
	static User popUser() {
		return users == null ? null : users.isEmpty() ? null : users.remove(0);
	}
	
	
	static void setAchievement(final Achievement achievement) {
		PiggyDrop.achievement = achievement;
	}

	static void setChallenge(final Challenge challenge) {
		PiggyDrop.challenge = challenge;
	}

	static void setOpponentChooseMode(final boolean isOpponentChooseMode) {
		PiggyDrop.isOpponentChooseMode = isOpponentChooseMode;
	}
	
	static void setPossibleOpponent(final User possibleOpponent) {
		PiggyDrop.possibleOpponent = possibleOpponent;
	}

	static void setScore(final com.scoreloop.client.android.core.model.Score score) {
		PiggyDrop.score = score;
	}

	static void setUsers(final List<User> users) {
		PiggyDrop.users = users;
	}
}
