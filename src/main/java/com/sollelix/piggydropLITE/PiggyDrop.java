/*
 * Runs a falling-platform game inside one activity. The player tilts the device to steer a
 * character that drops through holes in rows of plates, and the rows scroll upward; the run ends
 * when the character is carried above the top edge. Each frame, mainLoopIteration first does any
 * GL resource loading or freeing that was requested through flag fields, then measures the frame
 * time and calls the update and render methods for the current value of mode. That field acts as a
 * screen state machine covering loading, menu, options, scores, character picker, running, pause
 * and lost. Nearly all state lives in fields shared by these methods: fixed pools hold particles
 * and power-ups, and a growing list of plates is reused. Settings, local high scores and unlocked
 * characters are kept in the "settings" SharedPreferences as comma and semicolon separated
 * strings. Online scores go through Scoreloop controllers that are driven by Handler messages, and
 * their observers raise pop-up messages.
 */
package com.sollelix.piggydropLITE;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.content.Intent;
import android.content.ActivityNotFoundException;
import android.net.Uri;

import com.admob.android.ads.AdView;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.sollelix.tools.Texture.TextureFilter;
import com.sollelix.tools.Texture.TextureWrap;
import com.sollelix.tools.Mesh.PrimitiveType;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.controller.UserControllerObserver;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Serves as both the activity and its own GameListener. All drawing uses game units with the
 * origin at the screen centre: x runs from -240 to 240 and y from -400 at the bottom to 400 at the
 * top. Loading sets a viewport in which 400 game units equal 1.0 in GL, which is why every mesh
 * coordinate and every translation below is divided by 400.
 */
public class PiggyDrop extends GameActivity implements GameListener {

	static final int GAME_MODE_COUNT = 3;
	static final int GAME_MODE_MIN = 0;

	/**
	 * These int constants mix several separate numbering schemes, so equal values are common:
	 * ADJUST and BACKGROUND are both 10, SNOW and HEAVY both 13. The ones compared against mode
	 * are LOADING 0, RUNNING 1, START 2, OPTION 3, EDITOR 4, PAUSE 5, LOST 6, SCORE 7, ABOUT 8 and
	 * ONLINESCORE 9. A mode test must use one of those names, because a look-alike such as LUCK
	 * (8) would silently equal ABOUT.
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
	 * These Scoreloop objects are held statically, so every instance of the class shares them and
	 * they outlive re-creation of the activity for as long as the process lives. The static
	 * getters and setters below are how this class reaches them.
	 */
	private static Achievement achievement;
	/**
	 * Indexes into the buttons list built in Loading. Buttons are added there in frame order 0 to
	 * 6, so each index equals its button's frame number. bBACK is the 60 by 60 button placed at x
	 * -240, y -400, and bPAUSE is the one at x 180, y -400.
	 */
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
	 * Returning false tells Android not to show an options menu. Instead, the menu key toggles
	 * pause, and only when the physical-buttons option (phys) is on. In RUNNING it sets paused, so
	 * update fades timeFactor to 0 before switching to PAUSE. In PAUSE it returns to RUNNING at
	 * once and leaves countDown as it is, so no countdown is shown again.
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

	/**
	 * Assigned in Loading and null before that, so code that can run earlier, such as onPause and
	 * doVib, checks it first.
	 */
	GameActivity _activity;
	GL10 _gl;
	boolean a;
	Texture about;
	/**
	 * State of the adjust power-up (type 10). adjustStartDistance is the world y where it was
	 * picked up. adjustDistance moves down from there at 1000 units per second until it is 2000
	 * below, and every plate row it passes is reshaped once.
	 */
	boolean adjust;
	float adjustDistance;
	float adjustStartDistance;

	/**
	 * Accumulates elapsed seconds and paces aura particles and the mole's wall smoke.
	 * updatePigPhysics takes it down in whole particle intervals at the end of each call.
	 */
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

	/**
	 * Seconds left in the start countdown; resetGame sets it to 4.5. mainLoopIteration calls
	 * update only once it is at or below 1, and renderCountDown keeps lowering it by the
	 * time-scaled elapsed.
	 */
	float countDown;
	/**
	 * Debounce for taps on option rows and online-score arrows. It is set to 0.25 s after each
	 * accepted tap and counted down, so a held finger toggles at most four times a second.
	 */
	float delayTimer;
	boolean disposing;
	public SharedPreferences.Editor editor;
	float editorX2;
	/**
	 * Seconds since the previous frame, multiplied by timeFactor and capped at 0.5; elapsed2 below
	 * is the same value without timeFactor. Game and menu motion use elapsed, so all of it stops
	 * when timeFactor is 0 during pause. Pop-ups, the pause screen and option debouncing use
	 * elapsed2, so they keep running.
	 */
	double elapsed;

	double elapsed2;

	/**
	 * Slide-in progress of the current menu screen: 100 means fully off to the side and 0 fully in
	 * place. Screens lower it by 330 per second (10*33*elapsed). With reverse set they raise it
	 * again, and they carry out their pending action once it reaches 100.
	 */
	public float entryTimer;
	private Texture etc;
	int exp;
	float facing;

	/**
	 * True while the pig's dash special (figure 0) lasts. updatePigPhysics restores the normal
	 * statistics and clears it when platformDestruction ends.
	 */
	private boolean fart;
	float fartTimer;
	float fireTimer;
	Texture font;
	float frames3;
	/**
	 * Freeze effect from the penguin special or the ice power-up (type 7). While it is true, every
	 * live plate above freezingDistance is frozen, freezingDistance sinks 1000 units per second,
	 * and freezingTimer counts down from 10 seconds.
	 */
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

	/**
	 * Set by updateLostScreen on its first frame after a loss when the run's score enters the top
	 * ten. It enables the tappable name box on the lost screen.
	 */
	boolean isHighscore;
	/**
	 * Blocks a second luck or clear use until the finger is lifted, which is when isMoved reports
	 * false.
	 */
	private boolean isPress;

	/**
	 * Sprite frame (8 to 11) and its 0.06 s timer for the panda and cat attack animations.
	 */
	private int kFrame;

	private boolean kungFu;
	private float kungFuT;

	/**
	 * Lava objects, filled by resetGame through addLavaplate at three per row every 300 units from
	 * y -13000 down to -17500.
	 */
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
	/**
	 * Current screen; see the mode constants above. mainLoopIteration dispatches on it every
	 * frame. Many update methods change it, and the change takes effect at the next frame's
	 * dispatch.
	 */
	int mode;
	float moleTimer;
	Mesh newStar;

	/**
	 * Fixed pool of 150 slots for particles, clouds and hills. A slot is free when it is null or
	 * its unused flag is set. The addObject overloads fill the first free slot and drop the
	 * request when none is free, and objectsClear nulls every slot.
	 */
	private moveAbleObject[] objects;
	float offsetVx;

	/**
	 * Sprite index used when drawing the character. The value 16 is drawn as frame 1 by every
	 * renderer, which lets the walk cycle 0, 1, 2, 16 tell its second 1 apart from the first.
	 */
	int pFrame;
	public float pFrameTimer;
	private Mesh particleMesh;
	private Texture particleTexture;

	/**
	 * passCounter counts left pieces (type 0) passed since the last landing. passCounterGround
	 * counts consecutive rows on which the pig landed exactly once. passCounterGround2 counts
	 * landings since the last passed row, so a second landing on the same row resets the chain.
	 */
	private int passCounter;

	private int passCounterGround;
	private int passCounterGround2;

	Texture pause;

	/**
	 * Physical-buttons option, stored as "menu". When it is false, onKeyDown returns false and
	 * onCreateOptionsMenu ignores the menu key.
	 */
	private boolean phys;

	Mesh pig;

	Mesh pigFrame;

	Mesh pigFrame2;


	Mesh pigFrame3;

	Texture pigsheet;
	private int place;
	/**
	 * Rows of plates in world coordinates. Each row is split into a left piece (type 0), optional
	 * middle pieces (type 1) and a right piece (type 2). Entries are never removed during a run:
	 * checkDeletion marks plates that scrolled off the top as unused, createPlate reuses them, and
	 * resetGame clears the list.
	 */
	private ArrayList<plate> plates;
	Mesh platformMesh;
	Mesh popUp;
	/**
	 * Which pop-up is open: one of EXIT, RESET, BACKTOGAME, CHARS, MESSAGE or QUALITY.
	 */
	int popUpMode;
	/**
	 * Ten slots for collectible power-ups. The type decides the effect in checkCollision and the
	 * icon cell in render.
	 */
	private moveAbleObject[] powerUPs;
	private ArrayList<button> previewButtons;
	int previousFigure;
	int r_;

	public Resources res;


	private int reverseCounter;

	boolean robo;

	private double roboT;

	float roboTimer;

	/**
	 * Rows left that keep the current hole scaling; see createPlate.
	 */
	int scaleTimer;

	Texture schriftenTexture;
	Mesh scoreloop;
	Texture scoreloopTex;

	private boolean scratch;
	/**
	 * How far the world has moved up, in game units; an object at world y is drawn at y + scroll.
	 * It grows by scrollspeed*20 per second and is pushed further when the pig would drop below
	 * screen y -300.
	 */
	float scroll;
	/**
	 * Set every frame in update from the level, 12 to 16.
	 */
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
	/**
	 * Charge of the special move. It gains 2 per second plus one per chained landing or pass, and
	 * the special can be fired once it reaches maxCharge. Setting it to maxCharge + 1 records that
	 * the full-charge sparkle burst has already been shown.
	 */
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


	float plateParticleTimer;
	Mesh triswitch;
	Mesh twoswitch;
	/**
	 * Age in seconds of the "New Character Unlocked" banner. It slides in during the first second,
	 * holds until 4 and slides out by 5.
	 */
	float unlockTimer;
	int lastCountDown;
	int walkFrame;
	private float wallTimer;
	Texture white;
	/**
	 * Quality-dependent textures: backgroundTexturesHigh holds the five level backdrops, and hg_vs
	 * and hg_vs2 hold the near parallax layers. Each of the four Load...Quality methods fills all
	 * of them, and DisposeHighQuality frees them whatever quality they came from.
	 */
	Texture[] backgroundTexturesHigh = new Texture[5];
	Texture[] hg_vs = new Texture[5];
	Texture[] hg_vs2 = new Texture[2];
	Texture[] platforms = new Texture[8];
	Mesh[] clouds = new Mesh[10];
	Mesh[] schriften = new Mesh[5];
	Texture[] editorTexture = new Texture[9];
	/**
	 * Per-figure flags, indexed like names. unlocked holds 0 for an unlocked figure and 1 for a
	 * locked one. news holds 1 for a figure that was newly unlocked and not yet picked. Both are
	 * stored as comma lists under "unlock" and "news".
	 */
	byte[] unlocked = new byte[9];
	byte[] news = new byte[9];
	/**
	 * Display names by figure index, matching the stats rows and the editorTexture slots.
	 */
	String[] names = {"PIG", "PANDA", "CAT", "PENGUIN", "TEDDY", "DRAGON", "ELEPHANT", "MOLE", "Tiger"};
	/**
	 * Hint lines shown in the character picker for a locked figure. renderEditorScreen shows them
	 * only for figures 0 and 1.
	 */
	String[] hint = {"", "Far far below the ground, Even beyond the lava",
			"Prevent touching the same plate more than once", "Survive the ice age", "Fail hard, Gain teddy",
			"Don't touch the hottest object in the game", "Down down down down down", "Try to get through the walls",
			"Can handle the cat?"};
	/**
	 * Per-figure tuning, filled in Loading. The columns are: 0 gravity (pigG), 1 ground steering
	 * (pigAGround), 2 air steering (pigAAir), 3 bounce, and 4 the charge needed for the special
	 * (maxCharge). For example, the pig row gives pigG 210 and needs a charge of 150.
	 */
	float[][] stats;
	/**
	 * Parallax background positions in world units. bg1y and bg4y are drawn at half the scroll
	 * speed, bg2y and bg3y at a quarter. Each jumps 1600 up once it passes screen y 800, so two
	 * 800-tall tiles alternate. bg3y also decides the level in renderBg.
	 */
	float bg1y;
	float bg2y;
	float bg3y;
	float bg4y;
	float bg1x;
	float bg2x;
	/**
	 * Set when the activity pauses mid-game. If the game is set up again after that, the LOADING
	 * branch of mainLoopIteration reloads the game resources and resumes into PAUSE instead of the
	 * start menu.
	 */
	boolean stillRunning;
	/**
	 * Request to reload the menu resources and free the game ones. renderMenuBackground,
	 * renderPauseScreen and renderLostScreen turn it into loadMenu and disposeGame.
	 */
	boolean recreate;
	/**
	 * Pop-up kinds, assigned in the constructor: EXIT 1, RESET 2, BACKTOGAME 3, CHARS 4, MESSAGE
	 * 5, QUALITY 6.
	 */
	public final int MESSAGE;
	public final int QUALITY;
	float entryTimer2;
	String[] optionStrings;
	public boolean x;
	public final int BACKTOGAME;
	public final int CHARS;
	public final int RESET;
	public final int EXIT;
	/**
	 * Set when the QUALITY pop-up's Skip is chosen on a menu, so that the quality switch in
	 * mainLoopIteration lands on 2 instead of 3.
	 */
	boolean skipHighQuality;

	/**
	 * Local top ten, kept sorted highest first by sort(). HighScoreName and HighScoreFigure are
	 * parallel arrays that callers move by hand alongside it.
	 */
	public int[] HighScore;

	public String[] HighScoreName;

	public int[] HighScoreFigure;

	private AdView adView;
	/**
	 * handler shows ads and handler2 runs online score requests. Both are created in onCreate, so
	 * their handleMessage runs on the thread that ran onCreate; all other code only sends them
	 * empty messages.
	 */
	private Handler handler;
	private Handler handler2;
	ScoresController myScoresController;
	private boolean skip;
	/**
	 * Deferred resource work. Any method may set these flags; mainLoopIteration does the work at
	 * the start of the next frame, where it has the GL handle, and clears each flag. The dispose
	 * flags are handled before the load flags.
	 */
	boolean loadGame;
	boolean loadMenu;
	boolean disposeGame;
	boolean disposeMenu;
	boolean loadHighQ;
	boolean loadMediumQ;
	boolean loadLowQ;
	boolean loadUltraLowQ;
	boolean disposeQ;
	/**
	 * start is the nanoTime at which the current one-second FPS window began. mLastTime2 is the
	 * millisecond time of the last frame, from which elapsed is measured. Setting mLastTime2 to
	 * now after slow work keeps that time out of the next frame.
	 */
	long start;
	long mLastTime2;
	char[] textChars;
	int frames, frames2;
	private int scaling;


	/**
	 * True while a pop-up accepts input; menu updates are skipped for as long as it is set.
	 */
	boolean popUpActivated;
	boolean unlocking;
	private boolean switchMountains;
	boolean isFullSize;
	boolean request;

	/**
	 * Pop-up animation state: 200 means fully hidden and 0 fully shown. mainLoopIteration moves it
	 * 750 units per second toward 0 while popUpActivated is true and back toward 200 otherwise, so
	 * opening takes about 0.27 s.
	 */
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
	/**
	 * Graphics quality: 3 high, 2 medium, 1 low, 0 ultra low. It is stored as "qual", and each
	 * Load...Quality method sets it to the level it loads.
	 */
	int quality;
	/**
	 * Particle density 0, 1 or 2, stored as "part". The create... helpers add nothing at 0.
	 * Emission intervals are written as 0.1 - 0.1*(particles - 2), which gives 0.1 s at 2 and 0.2
	 * s at 1.
	 */
	int particles;
	/**
	 * Menu slide direction. false slides the screen in (entryTimer down to 0); true slides it out
	 * (entryTimer up to 100), after which the screen carries out its pending action.
	 */
	private boolean reverse;
	/**
	 * Character picker animation. editorX runs from -26 up past 0 when the picker opens, and
	 * editorSet then becomes true. When the picker closes, editorReturn is true and editorX runs
	 * back to -26.
	 */
	boolean editorSet;
	boolean editorReturn;
	float editorX;
	/**
	 * Picker drag state. offset is how far the strip has been dragged, in unscaled units.
	 * finalOffset is the multiple of 130 it snaps to. down says whether a drag is in progress.
	 */
	boolean down;
	float offset;
	float finalOffset;
	/**
	 * Picker zoom, changed by pinching and kept between 0.25 and 1.25.
	 */
	float scale;
	String width;
	/**
	 * Frames spent on the lost screen. The score is inserted into the table only while it is 0, so
	 * the insertion happens once per loss.
	 */
	int updateHighScore;
	/**
	 * Table index of this run's new high score, or 999 when there is none.
	 */
	int mark;
	String currentHighscore;
	/**
	 * True while the name or profile activity started by this class is open. mainLoopIteration
	 * does nothing then, and onPause and onResume leave the GL surface alone.
	 */
	boolean typeName;
	int frame;
	private boolean akt_bg_bounce;
	private int akt_bgY;
	float creator;
	/**
	 * Lowest world y the pig reached this run, as an int (0 or negative). The score is
	 * -fallwidth/10, so reaching y -12345 scores 1234.
	 */
	public int fallwidth;
	boolean max;
	/**
	 * Scale applied to elapsed, from 0 to 1. It fades between the two in about 0.6 s when pausing
	 * and resuming.
	 */
	float timeFactor;
	/**
	 * Requested pause. update lowers timeFactor toward 0 and switches to PAUSE when it gets there.
	 */
	boolean paused;
	/**
	 * Colour-cycle state advanced in render.
	 */
	float blend;
	float r;
	float g;
	float b;
	float maxCharge;
	/**
	 * Current depth level, 1 to 6, derived from bg3y in renderBg. It sets plate spacing, scroll
	 * speed, plate textures and the level-5 fire sparks.
	 */
	int level;
	int starCount;
	/**
	 * 0 when resting on a plate, 1 in the air, 2 sliding on a frozen plate. updatePigPhysics sets
	 * 1 every frame, and checkCollision may change it.
	 */
	int pigMode;
	/**
	 * Character state in world units. pigVy is positive downward: gravity adds to it, and the
	 * position step subtracts pigVy*5*elapsed from pigY.
	 */
	float pigX;
	float pigY;
	float pigVx;
	float pigVy;
	float pigG;
	float pigAGround;
	float pigAAir;
	/**
	 * Restitution in tenths: a landing keeps bounce/10 of the speed, so 4.9 keeps 49 percent.
	 */
	float bounce;
	float rotate;
	/**
	 * True while platformDestructionTimer is running; landings then break plates instead of
	 * bouncing off them.
	 */
	boolean platformDestruction;
	float platformDestructionTimer;
	/**
	 * Fire state from the dragon special or the fire power-up, lasting burnTimer seconds. The menu
	 * also sets it when the sun spins too fast.
	 */
	boolean burning;
	float burnTimer;
	boolean aura;
	float auraTimer;
	/**
	 * Scratch rectangles reused by every collision test so none are allocated per frame. Their
	 * contents mean something only right after they are set.
	 */
	Rect rPig;
	Rect rPlate;
	plate p;
	private boolean wasFrozen;

	double[] onlineHighScore;

	String[] onlineHighScoreName;

	int[] onlineHighScoreFigure;

	/**
	 * Last page of online scores, set by ScoresControllerObserver. It is null until the first
	 * response, and the online screen is only entered after one.
	 */
	List<com.scoreloop.client.android.core.model.Score> scores;

	User myUser;

	/**
	 * Row index of the current user in scores, or 10 when the user is not on the page; 10 matches
	 * none of the ten drawn rows.
	 */
	int userRankID;

	/**
	 * Sets defaults for the first frames; resetGame and setup later give most gameplay values
	 * their real starting state. The pop-up kinds are final instance fields and so have to be
	 * assigned here.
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

		HighScore = new int[10];
		HighScoreName = new String[10];
		HighScoreFigure = new int[10];

		// The ad view and the handlers are created in onCreate.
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

		textChars = new char[10];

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
		skipHighQuality = false;

		// Start menu rows from top to bottom; a row's index is the value handleMenuStuff receives.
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
		// Option defaults that apply until setup reads the stored values.
		sound = true;
		vibration = true;
		quality = 2;
		entryTimer2 = 0.0f;
		particles = 2;
		// Option rows by index. handleOptionStuff uses the same indexes, and the pause screen
		// shows only the first five.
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
		// Start phases of the colour cycle in render: red starts at full, green at 0, and blue on
		// its falling ramp.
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
		// _activity is null until Loading has run.
		if(_activity!=null)
			_activity.resetTouch();
		
		// A running game is frozen on the pause screen. timeFactor 0 makes elapsed 0, so nothing
		// moves when the app comes back.
		if (mode == RUNNING) {
			mode = PAUSE;

			timeFactor = 0;
		}
		// If the game is set up again after this pause, stillRunning makes the LOADING branch of
		// mainLoopIteration resume into PAUSE.
		if (mode == PAUSE) {
			stillRunning = true;
		}

		// highscores are stored as "score,name,figure;" entries
		if (mode == SCORE) {
			// Clearing mark removes the new-entry highlight, and the table is committed to
			// storage.
			mark = 999;
			String highscores = "";
			for (int i = 0; i < 10; i++) {
				highscores += HighScore[i] + "," + HighScoreName[i] + ","
						+ HighScoreFigure[i] + ";";
			}
			editor.putString("h", highscores);
			editor.commit();
		}
		// On the lost screen the table may already hold this run's entry, so it is committed as
		// well.
		if (mode == LOST) {
			String highscores = "";
			for (int i = 0; i < 10; i++) {
				highscores += HighScore[i] + "," + HighScoreName[i] + ","
						+ HighScoreFigure[i] + ";";
			}
			editor.putString("h", highscores);
			editor.commit();
		}
		// The surface pauses with the activity, except on the lost screen and while one of the
		// game's own dialogs (name or profile) is over it. onResume resumes it under the same
		// condition; a resume with no pause before it, as after the profile dialog, does nothing.
		if (mode != LOST && !typeName) {
			glSurface.onPause();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();

		// A game left in RUNNING comes back paused, so play only continues after the player taps
		// resume.
		if (mode == RUNNING) {
			mode = PAUSE;
			stillRunning = true;
		}
		if (mode == PAUSE) {
			stillRunning = true;
		}
		if (mode != LOST && !typeName) {
			glSurface.onResume();
		}
	}

	/**
	 * Vibrates only when the vibration option is on; millis is passed straight to the Vibrator
	 * obtained from the activity.
	 */
	public void doVib(int millis) {
		if (vibration) {
			if(_activity!=null)
				_activity.getVib().vibrate(millis);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys are handled only when the physical-buttons option is on; otherwise this returns
		// false and Android's default handling applies. Any key closes an open pop-up, and while
		// game or menu resources are waiting to load every key is refused.
		if (!phys) {
			return false;
		}
		if (popUpActivated) {
			popUpActivated = false;
			return true;
		}

		if (!loadGame && !loadMenu) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				// Back mirrors each screen's on-screen back action. Returning true below marks the
				// key as consumed, so Android does not finish the activity.
				switch (mode) {
				case LOADING:
					System.exit(-1);
					break;
				// Back on the start menu slides the menu out with reverseCounter 5. When the slide
				// finishes, updateStartScreen calls handleMenuStuff(5), which opens the exit
				// pop-up. A second back during the slide flips reverse back and sets entryTimer to
				// 100, so the menu slides in again.
				case START:
					if (reverse) {
						entryTimer = 100;
					} else {
						entryTimer = 0;
					}
					reverse = !reverse;
					reverseCounter = 5;
					break;
				// Same as the picker's back button, but accepted only when the strip is not
				// snapping (finalOffset 0) and the slide-in is done. The figure that was chosen on
				// entry is restored.
				case EDITOR:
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
				// Without a new entry the run is reset and the menu reloaded through recreate.
				// With one, the table is committed and the score screen opened.
				case LOST:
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
				// Starts the fade to pause rather than pausing at once.
				case RUNNING:

					paused = true;

					break;
				case PAUSE:
					activatePopUp(BACKTOGAME);
					break;
				default:
					break;

				}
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
	 * Removes and returns the first user, or returns null when the list is null or empty.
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

	
	/**
	 * Both outcomes fill message1 and message2 before the MESSAGE popup is raised, so it shows the
	 * text just set.
	 */
	private class ScoreSubmitObserver implements RequestControllerObserver {
		
		/**
		 * Leaves submitScore as it is. The handler2 message that submitted the score also starts a
		 * range load, and ScoresControllerObserver clears submitScore when that load answers.
		 */
		@Override
		public void requestControllerDidFail(RequestController aRequestController, Exception anException) {
			message1 = "Error";
			message2 = anException.getMessage();
        	activatePopUp(MESSAGE);
		}
		
		@Override
		public void requestControllerDidReceiveResponse(RequestController aRequestController) {
			message1 = "Successfully uploaded";
			message2 = "your top score";
        	activatePopUp(MESSAGE);
		}
		
	}

	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Registers this object as the GameListener; Loading and mainLoopIteration below are its
        // callbacks.
        setGameListener(this);
		
		// The GL surface is the content view, and the ad view is layered on top of it further down
		// with addContentView.
		setContentView(glSurface);
		
		// Initialises the score service before the session user and the ScoresController are read
		// at the end of this method.
		ScoreloopManager.init(this);
		
		LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		
		// Overrides setGoneWithoutAd to drive the viewport. With f false, setFullSize is raised if
		// the ad view is still invisible, and request is set so the next FPS tick in
		// mainLoopIteration posts message 0 to handler. With f true, setAdSize is raised and the
		// view is shown. mainLoopIteration reads both flags at its start and calls glViewport.
		adView = new AdView(this) {
			@Override
			public void setGoneWithoutAd(boolean f) {
				if (f != true) {
					if (adView.getVisibility() == View.INVISIBLE) {
						setFullSize = true;
					}
					Log.d("Piggy Drop","Full size and stuff");
					request = true;
				} else if (f == true) {
					setAdSize = true;
					adView.setVisibility(View.VISIBLE);
					Log.d("Piggy Drop","Ads size and stuff");
				}	
			}
		};
		adView.setLayoutParams(tlp);
		adView.setBackgroundColor(0x00000000);
		adView.setPrimaryTextColor(0xFFFFFF);
		adView.setSecondaryTextColor(0xCCCCCC);
		
		// The ad view starts invisible; handler message 0 makes it visible later.
		adView.setVisibility(View.INVISIBLE);
		adView.requestFreshAd();
		adView.setAdListener(new AdListener());
		adView.setRequestInterval(10);
		adView.requestFreshAd();
		glSurface.requestFocus();
		
		addContentView(adView, tlp);
		
		// Message 0 shows the ad view and asks for a new ad. It is sent once when the menu intro
		// finishes, and from the FPS tick when request is pending while the full-size viewport is
		// active.
		handler = new Handler() {
	        
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            
	            if (msg.what == 0) {
	            	adView.setVisibility(View.VISIBLE);
            		adView.requestFreshAd();
	            }
	            
	        }
	        
	    };
		
	    
	    // myUser is read once here; onActivityResult edits this same object when the profile
	    // changes.
	    myUser = Session.getCurrentSession().getUser();
		// Every range load below reports to ScoresControllerObserver, which stores the page and
		// switches to ONLINESCORE.
		myScoresController = new ScoresController(new ScoresControllerObserver());
		myScoresController.setSearchList(SearchList.getDefaultScoreSearchList());
		myScoresController.setMode(0);
	    
	    // Online score requests by message code: 0 submits the best local score and then loads the
	    // page around the user; 1 and 4 load the page around the user; 2 loads the next page and 3
	    // the previous one; 5 loads the page starting at rank 1 and 6 the page starting at rank
	    // 250. Every code first sets the page length to 10, which matches the online screen's ten
	    // rows.
	    handler2 = new Handler() {
	        
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            
	            if (msg.what == 0) {
	            	// Uploads HighScore[0], the best local score, with its figure index stored as
	            	// the score's level. renderOnlineScoreScreen reads getLevel back to pick the
	            	// preview sprite.
	            	com.scoreloop.client.android.core.model.Score score = new com.scoreloop.client.android.core.model.Score(new Double(HighScore[0]), null);
	            	score.setLevel(HighScoreFigure[0]);
	            	ScoreController myScoreController = new ScoreController(new ScoreSubmitObserver());
	        		myScoreController.submitScore(score);
					
	            	myScoresController.setRangeLength(10);
	            	myScoresController.loadRangeForUser(myUser);
	            } else if (msg.what == 1) {
	    			myScoresController.setRangeLength(10);
	            	myScoresController.loadRangeForUser(myUser);
	            } else if (msg.what == 2) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadNextRange();
	            } else if (msg.what == 3) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadPreviousRange();
	            } else if (msg.what == 4) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadRangeForUser(myUser);
	            } else if (msg.what == 5) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadRangeAtRank(1);
	            } else if (msg.what == 6) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadRangeAtRank(250);
	            }
	            
	            
	        }
	        
	    };
        
    }

	
	/**
	 * Builds a quad from four corners given directly in GL units, with no division by 400. The
	 * texture covers the whole image, and the corners are in fan order: top-left, top-right,
	 * bottom-right, bottom-left.
	 */
	public static Mesh updateMesh (GL10 _gl, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(0.0f,0.0f);
        aux.vertex (x1,y1,0.0f);
        aux.texCoord(1.0f,0.0f);
        aux.vertex (x2,y2,0.0f);
        aux.texCoord(1.0f,1.0f);
        aux.vertex (x3,y3,0.0f);
        aux.texCoord(0.0f,1.0f);
        aux.vertex (x4,y4,0.0f);
        
        return aux;   
    }

	
	/**
	 * Builds a textured quad whose top-left corner is at (x, y) in game units, with width to the
	 * right and height downward, all divided by 400 to get GL units. For example, (-240, 400, 480,
	 * 800) spans GL x -0.6 to 0.6 and y 1.0 to -1.0, the whole visible screen. The vertices are in
	 * fan order for PrimitiveType.TriangleFan.
	 */
	public static Mesh createMesh2 (GL10 _gl, float x, float y, float width, float height) {
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(0.0f,0.0f);
        aux.vertex(x/400.0f,y/400.0f,0.0f);
        aux.texCoord(1.0f,0.0f);
        aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
        aux.texCoord(1.0f,1.0f);
        aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
        aux.texCoord(0.0f,1.0f);
        aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        
        return aux;   
    }

	
	/**
	 * Same quad, but textured with the pixel rectangle (x2, y2, w2, h2) of a sprite sheet.
	 * Dividing by 512/bit and then by bit always leaves pixel/512, so for any non-zero bit the
	 * value of bit cancels and the sheet is read as 512 units on each side. For example, x2 10
	 * with bit 512 or with bit 1024 gives u = 10/512, about 0.0195, in both cases.
	 */
	public static Mesh createMesh2 (GL10 _gl, float x, float y, float width, float height, float x2, float y2, float w2, float h2, float bit) {
		x2/=512.0f/bit;
		y2/=512.0f/bit;
		w2/=512.0f/bit;
		h2/=512.0f/bit;
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(x2/bit,y2/bit);
        aux.vertex(x/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bit,y2/bit);
        aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bit,(y2+h2)/bit);
        aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
        aux.texCoord(x2/bit,(y2+h2)/bit);
        aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        
        return aux;   
    }

	
	/**
	 * Two-axis version of the above. As there, both factors cancel, so u is x2/512 and v is y2/512
	 * whatever bitx and bity are. gameint1's call with bity 256 and y2 2 still gives v = 2/512.
	 */
	public static Mesh createMesh2 (GL10 _gl, float x, float y, float width, float height, float x2, float y2, float w2, float h2, float bitx, float bity) {
		x2/=512.0f/bitx;
		y2/=512.0f/bity;
		w2/=512.0f/bitx;
		h2/=512.0f/bity;
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(x2/bitx,y2/bity);
        aux.vertex(x/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bitx,y2/bity);
        aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bitx,(y2+h2)/bity);
        aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
        aux.texCoord(x2/bitx,(y2+h2)/bity);
        aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        
        return aux;   
    }

	
	/**
	 * Like the 512 version but on a 1024 base, so texture coordinates come out as pixel/1024
	 * whatever bit is.
	 */
	public static Mesh createMesh4 (GL10 _gl, float x, float y, float width, float height, float x2, float y2, float w2, float h2, float bit) {
		x2/=1024.0f/bit;
		y2/=1024.0f/bit;
		w2/=1024.0f/bit;
		h2/=1024.0f/bit;
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(x2/bit,y2/bit);
        aux.vertex(x/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bit,y2/bit);
        aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bit,(y2+h2)/bit);
        aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
        aux.texCoord(x2/bit,(y2+h2)/bit);
        aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        
        return aux;   
    }

	
	/**
	 * Builds a sprite-sheet mesh of o columns by ox rows of cells: one quad per cell, all at the
	 * same position. Cells are stored row by row, so sprite k (drawn with render offset k*4) is
	 * column k % o of row k / o. For example, pigFrame uses a 4 by 4 grid, and sprite 5 maps to u
	 * 0.25 to 0.5 and v 0.25 to 0.5. o and ox are floats but are used as whole counts.
	 */
	public static Mesh createMesh5 (GL10 _gl, float x, float y, float width, float height, float o, float ox) {
		
		int u = (int) (4 * o * ox);
        Mesh aux = new Mesh (_gl,u,false,true,false);
        
        for (int v = 0; v < ox; v++) {
        	for (int l = 0; l < o; l++) {
                aux.texCoord(0.0f + 1.0f*l/o,0.0f + 1.0f*v/ox);
                aux.vertex(x/400.0f,y/400.0f,0.0f);
                aux.texCoord(1.0f/o + 1.0f*l/o,0.0f + 1.0f*v/ox);
                aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
                aux.texCoord(1.0f/o + 1.0f*l/o,1.0f/ox + 1.0f*v/ox);
                aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
                aux.texCoord(0.0f + 1.0f*l/o,1.0f/ox + 1.0f*v/ox);
                aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        	}
        }
        return aux;   
    }

	/**
	 * Reads the stored settings and high scores, then shows the loading image at once. Setting
	 * mode to LOADING makes mainLoopIteration draw that image for one frame and call Loading on
	 * the next.
	 */
	public void setup (GameActivity _gameActivity, GL10 _gl) {
    	
		this._gl = _gl;
		settings = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		// Each high score entry is score,name,figure followed by ';'. Splitting with limit 10
		// leaves the trailing ';' on the tenth piece, which is why it is stripped from the figure
		// field below. A stored string with fewer than ten entries, or with a non-numeric field,
		// makes this loop throw.
		String a = settings.getString("h", "0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;");
		String[] aux = a.split(";", 10);
		for (int i = 0; i < 10; i++) {
			String[] aux2 = aux[i].split(",");
			aux2[2]=aux2[2].replace(";", "");
			aux2[0]=aux2[0].replace(",", "");aux2[1]=aux2[1].replace(",", "");

			HighScore[i] = Integer.parseInt(aux2[0]);
			HighScoreName[i] = aux2[1];
			HighScoreFigure[i] = Integer.parseInt(aux2[2]);
		}
				
		// First-run defaults: sound off, vibration on, low quality (1), medium particles (1),
		// physical buttons on, FPS hidden, figure 0.
		sound = 				settings.getBoolean("sound", false);
		vibration = 			settings.getBoolean("vib", true);
		quality = 				settings.getInt("qual", 1);
		particles = 			settings.getInt("part", 1);
		phys = 					settings.getBoolean("menu", true);
		showFps = 				settings.getBoolean("fps", false);
		currentHighscore = 		settings.getString("name", "Unnamed");
		chosenFigure = 			settings.getInt("figure", 0);
		// One editor is kept for the whole activity; many methods put values through it and
		// commit.
		editor = settings.edit();

		// unlocked is first filled with 1 (locked) and then overwritten by the stored list, so any
		// figure missing from a shorter stored list stays locked.
		String ss = settings.getString("unlock", "0,1,1,1,1,1");
		String sss[] = ss.split(",");
		for (int i = 0; i < unlocked.length; i++) {
			unlocked[i] = 1;
		}
		for (int i = 0; i < sss.length; i++) {
			unlocked[i] = Byte.parseByte(sss[i]);
		}
		unlocked[0] = 0;
		
		String newss = settings.getString("news", "0,0,0,0,0,0");
		String newsss[] = newss.split(",");
		for (int i = 0; i < news.length; i++) {
			news[i] = 0;
		}
		for (int i = 0; i < newsss.length; i++) {
			news[i] = Byte.parseByte(newsss[i]);
		}
		
		// After reading, figure 0 is always unlocked, and figures 2 to 8 are always locked and
		// never flagged new, so only figure 1 keeps a stored state. unlock follows the same rule.
		unlocked[0] = 0;
		for (int i = 2; i < unlocked.length; i++) {
			unlocked[i] = 1;
		}
		
		for (int i = 2; i < news.length; i++) {
			news[i] = 0;
		}

		mode = LOADING;
		
		// Full-screen quad for the loading image: 480 by 800 from the top-left corner (-240, 400).
		loading = createMesh2(_gl,-240,400,480,800);
		
		// The loading image is decoded here so it can be shown before Loading builds anything
		// else; if decoding fails, the process ends.
		try {
			if (res == null) res = _gameActivity.getContext().getResources();
			Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.loadingscreen);
			loadingtexture = new Texture(_gl, bitmap, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, Texture.TextureWrap.Wrap, Texture.TextureWrap.Wrap);
			bitmap.recycle();
		} catch (Exception e) {
			System.exit(-1);
		}
		
		renderLoadingScreen(_gameActivity, _gl);
		
    }

    @Override
    /**
     * Loading the gaming ressources
     */
    public void Loading(GameActivity _activity, GL10 gl) {
        this._activity = _activity;
        // The viewport starts a third of the screen width left of the screen and is five thirds
        // wide, so the screen shows only GL x from -0.6 to 0.6, since (0 + w/3)/(5w/3)*2 - 1 =
        // -0.6. With the /400 scaling that is game x -240 to 240, while y covers -400 to 400, so
        // the play area is 480 by 800 units whatever the screen size.
        gl.glViewport((int) (-_activity.getViewportWidth() * 0.3333333f), 0, (int) (_activity.getViewportWidth() * 1.6666666f), _activity.getViewportHeight());
        int textWidth;
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // Premultiplied blending: renderPic multiplies the colour by alpha before drawing, and
        // GL_ONE as the source factor expects that. renderLoadingScreen sets a different blend
        // function; this call comes after it in the loading frame and replaces it.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        Bitmap img;

        // pig
        stats[0][0] = 210;
        stats[0][1] = 10;
        stats[0][2] = 5;
        stats[0][3] = 4.9f;
        stats[0][4] = 150;
        // panda
        stats[1][0] = 240;
        stats[1][1] = 5;
        stats[1][2] = 2.5f;
        stats[1][3] = 4.6f;
        stats[1][4] = 300;
        // katze
        stats[2][0] = 125;
        stats[2][1] = 17.5f;
        stats[2][2] = 7.5f;
        stats[2][3] = 3;
        stats[2][4] = 150;
        // pinguin
        stats[3][0] = 160;
        stats[3][1] = 5;
        stats[3][2] = 10;
        stats[3][3] = 4.5f;
        stats[3][4] = 375;
        // teddy
        stats[4][0] = 200;
        stats[4][1] = 5;
        stats[4][2] = 5;
        stats[4][3] = 5.2f;
        stats[4][4] = 75;
        // drache
        stats[5][0] = 230;
        stats[5][1] = 3;
        stats[5][2] = 8;
        stats[5][3] = 4.2f;
        stats[5][4] = 150;
        // elefant
        stats[6][0] = 280;
        stats[6][1] = 2;
        stats[6][2] = 1.5f;
        stats[6][3] = 4;
        stats[6][4] = 150;
        // maulwurf
        stats[7][0] = 200;
        stats[7][1] = 7.5f;
        stats[7][2] = 5;
        stats[7][3] = 4.9f;
        stats[7][4] = 150;
        // tiger
        stats[8][0] = 230;
        stats[8][1] = 4;
        stats[8][2] = 3;
        stats[8][3] = 5;
        stats[8][4] = 150;

        // res is refreshed from the activity here; the quality loaders and the figure texture
        // swaps read this field.
        res = _activity.getContext().getResources();

        img = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
        // textWidth is only passed as the bit argument of createMesh2, where it cancels, so these
        // atlas rectangles are read as pixels of a 512-unit sheet.
        textWidth = img.getWidth();
        gras1 = createMesh2(gl, 0, 30, 682, 175, 10, 5, 480, 145, textWidth);
        gras3 = createMesh2(gl, 0, 0, 341, 145, 10, 160, 340, 100, textWidth);
        gras2 = createMesh2(gl, -2, 0, 602, 250, 0, 282, 512, 230, textWidth);
        sunbeams = createMesh2(gl, -512, 512, 1024, 1024);
        pig = createMesh2(gl, -30, 30, 60, 60);
        // 16-frame character sheets 120 units square, drawn at scale 0.5 so the character is 60 by
        // 60 around its position. pigFrame2 has a negative width and so is a mirrored copy.
        // pigFrame3 is a 4-frame grid used for the walking previews.
        pigFrame = createMesh5(gl, -60, 60, 120, 120, 4, 4);
        pigFrame2 = createMesh5(gl, 60, 60, -120, 120, 4, 4);
        pigFrame3 = createMesh5(gl, -60, 60, 120, 120, 2, 2);
        clouds[0] = createMesh2(gl, -112, 62, 225, 125, 21, 6, 220, 172, textWidth);
        clouds[1] = createMesh2(gl, -112, 62, 225, 125, 293, 20, 205, 130, textWidth);
        clouds[2] = createMesh2(gl, -112, 62, 225, 125, 25, 206, 210, 162, textWidth);
        clouds[3] = createMesh2(gl, -112, 62, 225, 125, 288, 198, 202, 145, textWidth);
        clouds[4] = createMesh2(gl, -112, 62, 225, 125, 303, 337, 120, 110, textWidth);
        clouds[5] = createMesh2(gl, -70, 60, 140, 120, 21, 6, 220, 172, textWidth);
        clouds[6] = createMesh2(gl, -70, 60, 140, 120, 293, 20, 205, 130, textWidth);
        clouds[7] = createMesh2(gl, -70, 60, 140, 120, 25, 206, 210, 162, textWidth);
        clouds[8] = createMesh2(gl, -70, 60, 140, 120, 288, 198, 202, 145, textWidth);
        clouds[9] = createMesh2(gl, -70, 60, 140, 120, 303, 337, 120, 110, textWidth);
        specialField = createMesh2(gl, -65, 68, 130, 140, 8, 308, 199, 199, textWidth);
        specialField2 = createMesh2(gl, -43, 45, 86, 90, 220, 320, 150, 150, textWidth);
        specialButtons = createMesh5(gl, -65, 68, 130, 140, 4, 4);
        scoreloop = createMesh2(gl, 0, 0, 120, 74);
        particleMesh = createMesh5(gl, -0.5f, 0.5f, 1, 1, 2, 2);
        // Five title banners stacked 104 pixels apart in one sheet. schriften[i] is row i, and the
        // screens use 0 for start, 1 options, 2 picker, 3 scores and 4 about.
        for (int i = 0; i < schriften.length; i++)
            schriften[i] = createMesh2(gl, 0, 0, 512, 104, 0, i * 104, 512, 103, textWidth);
        fullVersion = createMesh2(gl, -100, 60, 270, 125, 14, 18, 270, 125, textWidth);
        // The negative width and height make this quad span x 50 to -50 and y -220 to 220,
        // mirroring the texture on both axes; renderLostScreen draws it rotated by 90 degrees.
        tapToChange = createMesh2(gl, 50, -220, -100, -440, 405, 1, 105, 445, textWidth);
        newStar = createMesh2(gl, 0, 0, 100, 50, 297, 16, 200, 118, textWidth);
        twoswitch = createMesh2(gl, 0, 0, 50, 50, 117, 171, 45, 45, textWidth);
        triswitch = createMesh2(gl, 0, 0, 30, 50, 117, 171, 45, 45, textWidth);
        popUp = createMesh2(gl, -180, 140, 360, 280, 2, 3, 400, 300, textWidth);
        blackBox = createMesh2(gl, 0, 0, 2, 2, 2, 3, 400, 300, textWidth);
        fullTexture = createMesh2(gl, -0.5f, 0.5f, 1, 1);
        // Font grid of 6 by 6 cells of 30 units. A to Z are cells 0 to 25, digits 1 to 9 are 26 to
        // 34, and 0 is 35, matching renderChar. The quad hangs down from its position, so a text y
        // is the top of the glyphs.
        letters = createMesh5(gl, 0, 0, 30, 30, 6, 6);
        button3 = createMesh2(gl, 0, 90, 345, 90, 25, 315, 460, 105, textWidth);
        lavaPlateMesh = createMesh5(gl, -100, 100, 200, 200, 2, 2);

        // button holds 16 power-up icons, and render draws each power-up with its type as the cell
        // index. menubutton is a 2 by 2 sheet of corner buttons chosen by index.
        button = createMesh5(gl, -35, 35, 70, 70, 4, 4);
        menubutton = createMesh5(gl, -35, 35, 70, 70, 2, 2);


        // The collections are created only on the first call, so a later Loading keeps existing
        // plates, objects, power ups and lava plates. The buttons are made again below.
        if (plates == null)
            plates = new ArrayList<plate>();
        if (buttons == null)
            buttons = new ArrayList<button>();
        buttons.clear();
        if (previewButtons == null)
            previewButtons = new ArrayList<button>();
        if (objects == null)
            objects = new moveAbleObject[150];
        if (powerUPs == null)
            powerUPs = new moveAbleObject[10];
        if (lavaplates == null)
            lavaplates = new moveAbleObject[100];
        // The seven buttons get frame numbers equal to their list index, which the b... constants
        // rely on.
        button b;
        b = new button();
        b.x = -172;
        b.y = 0;
        b.width = 345;
        b.height = 90;
        b.frame = 0;
        buttons.add(b);
        b = new button();
        b.x = -230;
        b.y = -355;
        b.width = 120;
        b.height = 66;
        b.frame = 1;
        buttons.add(b);
        b = new button();
        b.x = -60;
        b.y = -355;
        b.width = 120;
        b.height = 66;
        b.frame = 2;
        buttons.add(b);
        b = new button();
        b.x = 180;
        b.y = -400;
        b.width = 60;
        b.height = 60;
        b.frame = 3;
        buttons.add(b);
        b = new button();
        b.x = -240;
        b.y = -400;
        b.width = 60;
        b.height = 60;
        b.frame = 4;
        buttons.add(b);
        b = new button();
        b.x = -172;
        b.y = 0;
        b.width = 345;
        b.height = 90;
        b.frame = 5;
        buttons.add(b);
        b = new button();
        b.x = 110;
        b.y = -355;
        b.width = 120;
        b.height = 66;
        b.frame = 6;
        buttons.add(b);

        Bitmap i = BitmapFactory.decodeResource(res, R.drawable.lv5hg_h1);
        black = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.lv5hg_h2);
        white = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);

        i = BitmapFactory.decodeResource(res, R.drawable.knoepfe);
        buttonTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.knoepfemenue);
        menubuttonTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.sonnenstrahlen);
        sunbeamstexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);

        // Quality 0 and 1 use the low-resolution start screen sheet, 2 and 3 the other one;
        // LoadMenuResources and the quality switch in mainLoopIteration use the same rule.
        if (quality < 2)
            i = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
        else
            i = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_mh);
        backgroundTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap,
                TextureWrap.Wrap);

        i = BitmapFactory.decodeResource(res, R.drawable.himmel);
        sky = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap,
                TextureWrap.Wrap);

        i = BitmapFactory.decodeResource(res, R.drawable.schwein);
        pigsheet = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.fontkl);
        font = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.wolken);
        cloudTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);

        i = BitmapFactory.decodeResource(res, R.drawable.schweinlauf);
        editorTexture[0] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.pandalauf);
        editorTexture[1] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.katzelauf);
        editorTexture[2] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.pinguinlauf);
        editorTexture[3] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.teddylauf);
        editorTexture[4] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.drachelauf);
        editorTexture[5] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.elefantlauf);
        editorTexture[6] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.maulwurflauf);
        editorTexture[7] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.tigerlauf);
        editorTexture[8] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);

        // Swaps pigsheet to the stored figure's sheet and copies its stats. It disposes the
        // current pigsheet first, so it has to come after pigsheet is created above.
        setStatistics(chosenFigure, gl);

        i = BitmapFactory.decodeResource(res, R.drawable.sparkle);
        sparkleTex = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.sparkle2);
        sparkleTex2 = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.sparkle3);
        sparkleTex3 = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);

        i = BitmapFactory.decodeResource(res, R.drawable.about);
        about = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.boxen);
        boxen = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.partikel);
        particleTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.etc);
        etc = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.schriften);
        schriftenTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.scoreloop);
        scoreloopTex = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);

        i.recycle();
    }

	
	// quality: 3 = high, 2 = medium, 1 = low, anything else = ultra low
	private void LoadGameResources(Resources res,GL10 gl)
	{
		
		if(quality==3){
			LoadHighQuality(res,gl);
		}
		else if(quality==2){
			LoadMediumQuality(res,gl);
		}
		else if(quality==1){
			LoadLowQuality(res,gl);
		}
		else{
			LoadUltraLowQuality(res,gl);
		}
				
		// platformMesh is a 2 by 2 grid, 32 units wide and 30 tall, whose bottom sits on the
		// plate's y. Cell 0 is the left cap, 1 the right cap and 2 the middle piece, which
		// renderPlatforms repeats every 30 units. The caps are drawn at x scale 0.67, about 21
		// units wide.
		platformMesh = this.createMesh5(gl, -1.0f, 30.0f, 32.0f, 30.0f, 2, 2);
		// Load Background
		backgroundMesh = this.createMesh5(gl, -480.0f/2-1, 802.0f/2, 482.0f, 802.0f,2,2);
		gameint1 = this.createMesh2(gl, -240.0f,2.0f,480.0f,40.0f,0.0f,2.0f,512.0f,40.0f,512,256);
		gameint2 = this.createMesh2(gl, -240.0f,140.0f,480.0f,140.0f,0.0f,84.0f,512.0f,280.0f,512,256);
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.p1);
		platforms[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p2);
		platforms[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p3);
		platforms[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p4);
		platforms[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p5);
		platforms[4] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p6);
		platforms[5] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.peis);
		platforms[6] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.peis2);
		platforms[7] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p5glow);
		glow = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.gameint);
		gameint = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap.recycle();
		// skip makes the next frame use elapsed 0, so the time spent loading does not turn into
		// one long step.
		mLastTime2 = System.currentTimeMillis();
		elapsed = 0;		
		skip = true;
		// Commits whatever is pending on the shared editor, such as a quality chosen in a pop-up.
		editor.commit();
	}

	/**
	 * Frees what LoadGameResources made, including the quality textures through
	 * DisposeHighQuality. It calls dispose on every field without checks, so each one must have
	 * been loaded since the last dispose.
	 */
	private void DisposeGameResources(){
		DisposeHighQuality();
		platformMesh.dispose();
		backgroundMesh.dispose();
		gameint1.dispose();
		gameint2.dispose();
		platforms[0].dispose();
		platforms[1].dispose();
		platforms[2].dispose();
		platforms[3].dispose();
		platforms[4].dispose();
		platforms[5].dispose();
		platforms[6].dispose();
		platforms[7].dispose();
		glow.dispose();
		gameint.dispose();
	}

	private void LoadHighQuality(Resources res2,GL10 gl){
		// Load Background
		quality = 3;
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v1_h);
		hg_vs[0] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v2_h);
		hg_vs[1] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v3_h);
		hg_vs[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v4_h);
		hg_vs[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v3_h);
		hg_vs[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v1_h);
		hg_vs2[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v2_h);
		hg_vs2[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
				
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1h_h);
		backgroundTexturesHigh[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv2h_h);
		backgroundTexturesHigh[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv3h_h);
		backgroundTexturesHigh[2] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4h_h);
		backgroundTexturesHigh[3] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv5h_h);
		backgroundTexturesHigh[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lavaplattformen);
		lavaPlate = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		bitmap.recycle();	
		
	}

	private void DisposeHighQuality(){
			
	
		hg_vs[0].dispose();
		hg_vs[1].dispose();
		hg_vs[2].dispose();
		hg_vs[3].dispose();
		hg_vs[4].dispose();
		hg_vs2[0].dispose();
		hg_vs2[1].dispose();
	
		backgroundTexturesHigh[0].dispose();
		backgroundTexturesHigh[1].dispose();
		backgroundTexturesHigh[2].dispose();
		backgroundTexturesHigh[3].dispose();
		backgroundTexturesHigh[4].dispose();
	
		lavaPlate.dispose();
		
	}

	private void LoadMediumQuality (Resources res2,GL10 gl){
		// Load Background
		quality = 2;
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v1_m);
		hg_vs[0] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v2_m);
		hg_vs[1] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v3_m);
		hg_vs[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v4_m);
		hg_vs[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v3_m);
		hg_vs[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v1_m);
		hg_vs2[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v2_m);
		hg_vs2[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
				
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1h_m);
		backgroundTexturesHigh[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv2h_m);
		backgroundTexturesHigh[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv3h_m);
		backgroundTexturesHigh[2] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4h_m);
		backgroundTexturesHigh[3] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv5h_m);
		backgroundTexturesHigh[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lavaplattformen);
		lavaPlate = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		bitmap.recycle();
	}

	private void LoadLowQuality(Resources res2,GL10 gl){
		// Load Background
		quality = 1;
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v1_l);
		hg_vs[0] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v2_l);
		hg_vs[1] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v3_l);
		hg_vs[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v4_l);
		hg_vs[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v3_l);
		hg_vs[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v1_l);
		hg_vs2[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v2_l);
		hg_vs2[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
				
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1h_l);
		backgroundTexturesHigh[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv2h_l);
		backgroundTexturesHigh[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv3h_l);
		backgroundTexturesHigh[2] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4h_l);
		backgroundTexturesHigh[3] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv5h_l);
		backgroundTexturesHigh[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lavaplattformen);
		lavaPlate = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		bitmap.recycle();
	}

	private void LoadUltraLowQuality(Resources res2,GL10 gl){
		// Load Background
		quality = 0;
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v1_ul);
		hg_vs[0] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v2_ul);
		hg_vs[1] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v3_ul);
		hg_vs[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v4_ul);
		hg_vs[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v3_ul);
		hg_vs[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v1_ul);
		hg_vs2[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v2_ul);
		hg_vs2[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
				
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1h_ul);
		backgroundTexturesHigh[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv2h_ul);
		backgroundTexturesHigh[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv3h_ul);
		backgroundTexturesHigh[2] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4h_ul);
		backgroundTexturesHigh[3] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv5h_ul);
		backgroundTexturesHigh[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lavaplattformen);
		lavaPlate = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		bitmap.recycle();
	}

	public void LoadMenuResources(Resources res, GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
		int s = b.getWidth();
		clouds[0] = createMesh2(gl, -112, 62, 225, 125, 21, 6, 220, 172, s);
		clouds[1] = createMesh2(gl, -112, 62, 225, 125, 293, 20, 205, 130, s);
		clouds[2] = createMesh2(gl, -112, 62, 225, 125, 25, 206, 210, 162, s);
		clouds[3] = createMesh2(gl, -112, 62, 225, 125, 288, 198, 202, 145, s);
		clouds[4] = createMesh2(gl, -112, 62, 225, 125, 303, 337, 120, 110, s);
		clouds[5] = createMesh2(gl, -70, 60, 140, 120, 21, 6, 220, 172, s);
		clouds[6] = createMesh2(gl, -70, 60, 140, 120, 293, 20, 205, 130, s);
		clouds[7] = createMesh2(gl, -70, 60, 140, 120, 25, 206, 210, 162, s);
		clouds[8] = createMesh2(gl, -70, 60, 140, 120, 288, 198, 202, 145, s);
		clouds[9] = createMesh2(gl, -70, 60, 140, 120, 303, 337, 120, 110, s);
		gras2 = createMesh2(gl, -2, 0, 602, 250, 0, 282, 512, 230, 512);
		sunbeams = createMesh2(gl, -512, 512, 1024, 1024);
		gras1 = createMesh2(gl, 0, 30, 682, 175, 10, 5, 480, 145, 512);
		gras3 = createMesh2(gl, 0, 0, 341, 145, 10, 160, 340, 100, 512);
		for (int i = 0; i < 5; i++) {
			schriften[i] = createMesh2(gl, 0, 0, 512, 104, 0, i * 104, 512, 103, s);
		}

		b = BitmapFactory.decodeResource(res, R.drawable.sonnenstrahlen);
		sunbeamstexture = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap,
				TextureWrap.Wrap);

		if (this.quality < 2)
			b = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
		else
			b = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_mh);
		backgroundTexture = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap,
				TextureWrap.Wrap);
		b = BitmapFactory.decodeResource(res, R.drawable.himmel);
		sky = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		b = BitmapFactory.decodeResource(res, R.drawable.wolken);
		cloudTexture = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.schweinlauf);
		editorTexture[0] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.pandalauf);
		editorTexture[1] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.katzelauf);
		editorTexture[2] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.pinguinlauf);
		editorTexture[3] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.teddylauf);
		editorTexture[4] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.drachelauf);
		editorTexture[5] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.elefantlauf);
		editorTexture[6] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.maulwurflauf);
		editorTexture[7] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.tigerlauf);
		editorTexture[8] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.schriften);
		schriftenTexture = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b.recycle();

		for (int i = 0; i < 3; i++) {
			addObject((float) (-310 + Math.random() * 20 + i * 290), (float) (-80 - Math.random() * 20), -0.3f, 0, 0,
					10, 255.0f, 0.0f, 0.0f, 0.0f, 1, false);
			addObject((float) (-760 + Math.random() * 20 + i * 580), (float) (-40 - Math.random() * 20), -0.15f, 0, 0,
					10, 255.0f, 0.0f, 0.0f, 0.0f, 0, false);
		}
		secondTimer2 = 27f;

		mLastTime2 = System.currentTimeMillis();
		elapsed = 0;
		skip = true;
	}

	public void DisposeMenuResources() {
		clouds[0].dispose();
		clouds[1].dispose();
		clouds[2].dispose();
		clouds[3].dispose();
		clouds[4].dispose();
		clouds[5].dispose();
		clouds[6].dispose();
		clouds[7].dispose();
		clouds[8].dispose();
		clouds[9].dispose();
		gras2.dispose();
		sunbeams.dispose();
		gras1.dispose();
		gras3.dispose();
		for (int i = 0; i < 5; i++) {
			schriften[i].dispose();
		}

		sunbeamstexture.dispose();

		backgroundTexture.dispose();
		sky.dispose();
		cloudTexture.dispose();

		for (int i = 0; i < this.editorTexture.length; i++) {
			editorTexture[i].dispose();
		}
		schriftenTexture.dispose();
	}

	void saveStatistics(int art, GameActivity ga, GL10 gl) {
		setStatistics(art, gl);
		editor.putInt("figure", art);

		editor.commit();
	}

	void setStatistics(int art, GL10 gl) {
		if (art == 0)
			setPigStatistics(gl);
		if (art == 1)
			setPandaStatistics(gl);
		if (art == 2)
			setCatStatistics(gl);
		if (art == 3)
			setPinguinStatistics(gl);
		if (art == 4)
			setTeddyStatistics(gl);
		if (art == 5)
			setDracheStatistics(gl);
		if (art == 6)
			setElephantStatistics(gl);
		if (art == 7)
			setMoleStatistics(gl);
		if (art == 8)
			setTigerStatistics(gl);
		pigG = stats[art][0];
		pigAGround = stats[art][1];
		pigAAir = stats[art][2];
		bounce = stats[art][3];
		maxCharge = stats[art][4];

	}

	void setStatistics(int art) {
		pigG = stats[art][0];
		pigAGround = stats[art][1];
		pigAAir = stats[art][2];
		bounce = stats[art][3];
		maxCharge = stats[art][4];

	}

	void setPigStatistics(GL10 gl) {
		pigsheet.dispose();
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.schwein);

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
	}

	void setPandaStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.panda);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setCatStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.katze);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setPinguinStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.pinguin);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setTeddyStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.teddy);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setDracheStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.drache);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setElephantStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.elefant);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setMoleStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.maulwurf);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setTigerStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.tiger);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void increaseStatistics(float a) {
		pigG *= a / 1.5f;
		pigAGround *= a;
		pigAAir *= a;
		bounce /= a;

	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, GL10 gl) {
		texture.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		p.render(PrimitiveType.TriangleFan);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, GL10 gl, float scx, float scy) {
		texture.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		// Scaling happens when either factor differs from 1.0, so scx 2 with scy 1 draws twice as
		// wide.
		if (scx != 1.0f || scy != 1.0f) {
			gl.glScalef(scx, scy, 1);
		}
		p.render(PrimitiveType.TriangleFan);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, GL10 gl, float scx, float scy,
			int index) {
		texture.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		if (scx != 1.0f || scy != 1.0f) {
			gl.glScalef(scx, scy, 1);
		}
		p.render(PrimitiveType.TriangleFan, index * 4, 4);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, GL10 gl, int index) {

		texture.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		p.render(PrimitiveType.TriangleFan, index * 4, 4);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, float sc, GL10 gl, int index) {
		texture.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		if (sc != 1.0f) {
			gl.glScalef(sc, sc, 1);
		}
		p.render(PrimitiveType.TriangleFan, index * 4, 4);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, float sc, GL10 gl, int index,
			boolean flip) {
		texture.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		if (sc != 1.0f) {
			gl.glScalef(sc, sc, 1);
		}
		if (flip)
			gl.glRotatef(180, 0, 1, 0);

		p.render(PrimitiveType.TriangleFan, index * 4, 4);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, float alpha, GL10 gl) {
		texture.bind();
		gl.glPushMatrix();
		gl.glColor4f((alpha) / 255, (alpha) / 255, (alpha) / 255, (alpha) / 255);
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		p.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, float alpha, GL10 gl, float scx,
			float scy) {
		texture.bind();
		gl.glPushMatrix();
		gl.glColor4f((alpha) / 255, (alpha) / 255, (alpha) / 255, (alpha) / 255);
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		if (scx != 1.0f || scy != 1.0f) {
			gl.glScalef(scx, scy, 1);
		}
		p.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texture, Mesh p, float tx, float ty, float ra, float alpha, float r, float g,
			float b, GL10 gl) {
		texture.bind();
		gl.glPushMatrix();
		gl.glColor4f(r / 255 * alpha / 255, g / 255 * alpha / 255, b / 255 * alpha / 255, (alpha) / 255);
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		p.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture t, Mesh m, float x, float y, float angle, float alpha, float r, float g,
			float b, GL10 gl, float size) {
		t.bind();
		gl.glPushMatrix();
		gl.glColor4f(r / 255 * alpha / 255, g / 255 * alpha / 255, b / 255 * alpha / 255, (alpha) / 255);
		gl.glTranslatef(x / (400f), y / (400f), 0);
		if (angle != 0)
			gl.glRotatef(-angle, 0, 0, 1);
		if (size != 1.0f) {
			gl.glScalef(size, size, 1);
		}
		m.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture t, Mesh m, float x, float y, float angle, float alpha, float r, float g,
			float b, GL10 gl, float size, float scx, float scy) {
		t.bind();
		gl.glPushMatrix();
		gl.glColor4f(r / 255 * alpha / 255, g / 255 * alpha / 255, b / 255 * alpha / 255, (alpha) / 255);
		gl.glTranslatef(x / (400f), y / (400f), 0);
		if (angle != 0)
			gl.glRotatef(-angle, 0, 0, 1);
		if (scx != 1.0f || scy != 1.0f) {
			gl.glScalef(scx, scy, 1);
		}
		if (size != 1.0f) {
			gl.glScalef(size, size, 1);
		}

		m.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic ( Texture texture, Mesh mesh, float x, float y, float rotate,
			   float a, float r, float g, float b, GL10 gl, float sc, float width, float height, int sprite )
	{
		texture.bind( );
		gl.glPushMatrix( );
		gl.glColor4f( r / 255f * a / 255f, g / 255f * a / 255f, b / 255f * a / 255f, a / 255f);
		gl.glTranslatef( x / 400f, y / 400f, 0 );
		if (rotate != 0)
		gl.glRotatef( -rotate, 0, 0, 1 );
		// The non-uniform scale is applied when width or height is not 1.
		if (width != 1 || height != 1)
			gl.glScalef(width, height, 1f);
		if (sc != 1)
			gl.glScalef( sc, sc, 1f );
		mesh.render( Mesh.PrimitiveType.TriangleFan, sprite * 4, 4 );
		gl.glColor4f( 1, 1, 1, 1 );
		gl.glPopMatrix( );
	}

	
	public static void renderPic ( Texture texture, Mesh mesh, float x, float y, float rotate,
			   float a, float r, float g, float b, GL10 gl, float sc, int sprite )
	{
		texture.bind( );
		gl.glPushMatrix( );
		gl.glColor4f( r / 255f * a / 255f, g / 255f * a / 255f, b / 255f * a / 255f, a / 255f);
		gl.glTranslatef( x / 400f, y / 400f, 0 );
		if (rotate != 0)
		gl.glRotatef( -rotate, 0, 0, 1 );
		if (sc != 1)
			gl.glScalef( sc, sc, 1f );
		mesh.render( Mesh.PrimitiveType.TriangleFan, sprite * 4, 4 );
		gl.glColor4f( 1, 1, 1, 1 );
		gl.glPopMatrix( );
	}

	public void write(String _text, float x, float y, GL10 gl, float r, float g, float b) {
		textChars = _text.toCharArray();
		textOffset = 0;

		for (int n = 0; n < textChars.length; n++) {
			char _char = textChars[n];
			// renderChar advances the textOffset field, so each glyph is drawn right of the
			// last. write resets it to 0 per call, so two writes must not interleave.
			renderChar(_char, x, y, textOffset, gl, 255f, r, g, b, false, 0f, 0f, 0f, 0f, 1f);
		}
	}

	
	public void write(String _text, float x, float y, GL10 gl, float a, float r, float g, float b) {
		textChars = _text.toCharArray();
		textOffset = 0;

		for (int n = 0; n < textChars.length; n++) {
			char _char = textChars[n];
			renderChar(_char, x, y, textOffset, gl, a, r, g, b, false, 0f, 0f, 0f, 0f, 1f);
		}
	}

	public void write(String _text, float x, float y, GL10 gl) {
		textChars = _text.toCharArray();
		textOffset = 0;

		for (int n = 0; n < textChars.length; n++) {
			char _char = textChars[n];
			renderChar(_char, x, y, textOffset, gl, 255f, 0f, 0f, 0f,false, 0f, 0f, 0f, 0f, 1f);
		}
	}

	public void write(String _text, float x, float y, GL10 gl, float a, float r, float g,
			float b, boolean border, float a2, float r2, float g2, float b2) {
		textChars = _text.toCharArray();
		textOffset = 0;
		for (int n = 0; n < textChars.length; n++) {
			char _char = textChars[n];
			renderChar(_char, x, y, textOffset, gl, a, r, g, b, border, a2, r2, g2, b2, 1f);
		}
	}

	public void write(String _text, float x, float y, GL10 gl, float a, float r, float g,
			float b, boolean border, float a2, float r2, float g2, float b2, float scaleFactor) {
		textChars = _text.toCharArray();
		textOffset = 0;

		for (int n = 0; n < textChars.length; n++) {
			char _char = textChars[n];
			renderChar(_char, x, y, textOffset, gl, a, r, g, b, border, a2, r2, g2, b2, scaleFactor);
		}
	}

	// Draws one glyph from the font sheet and advances textOffset by its width
	void renderChar(char _char, float x, float y, float offset, GL10 gl, float a, float r,
			float g, float b, boolean border, float a2, float r2, float g2, float b2, float sc) {
		if (_char >= 'A' && _char <= 'Z') {
			renderPic(font, letters, x + offset, y, 0, a, r, g, b,gl,sc, _char-65);
			textOffset += getSize( _char )*0.7f * sc;
		} else if ( _char >= 'a' && _char <= 'z' ) {
			renderPic(font, letters, x + offset,y-7f*sc, 0, a, r, g, b,gl,sc*0.7f, _char-97);
			textOffset += getSize( _char )*0.48f * sc;
		} else if (_char == '0') {
			renderPic(font, letters, x + offset, y, 0, a, r, g, b,gl,sc, 35);
			textOffset += getSize( _char ) * 0.7f * sc;
		} else if (_char > '0' && _char <= '9') {
			renderPic(font, letters, x + offset, y, 0, a, r, g, b,gl,sc, _char-48+25);
			textOffset += getSize( _char )*0.7f * sc;
		} else {
			textOffset += getSize( _char )*0.7f * sc;
		}
	}

	
	/**
	 * This sums the unscaled half widths, without the 0.7 or 0.48 factor that renderChar
	 * applies.
	 */
	int getSize( String _string ) {
		int size=0;
		char[] chars = _string.toCharArray();
		for ( int n = 0; n < _string.length( ); n++ )
			size += getSize( chars[n] );
		return size;
	}

	
	int getRealSize( String _string ) {
		int size=0;
		char[] chars = _string.toCharArray();
		for ( int n = 0; n < _string.length( ); n++ )
			size += getRealSize( chars[n] );
		return size;
	}

	
	int getSize(char _char) {
		int size;
		if ( _char >= 'a' && _char <= 'z' ) _char -= 32;
		switch ( _char ) {
	    	case 'A': size=65; break;
	    	case 'B': size=60; break;
	    	case 'C': size=60; break;
	    	case 'D': size=65; break;
	    	case 'E': size=60; break;
	    	case 'F': size=60; break;
	    	case 'G': size=70; break;
	    	case 'H': size=70; break;
	    	case 'I': size=50; break;
	    	case 'J': size=65; break;
	    	case 'K': size=60; break;
	    	case 'L': size=55; break;
	    	case 'M': size=80; break;
	    	case 'N': size=75; break;
	    	case 'O': size=75; break;
	    	case 'P': size=50; break;
	    	case 'Q': size=85; break;
	    	case 'R': size=60; break;
	    	case 'S': size=60; break;
	    	case 'T': size=70; break;
	    	case 'U': size=65; break;
	    	case 'V': size=65; break;
	    	case 'W': size=85; break;
	    	case 'X': size=75; break;
	    	case 'Y': size=65; break;
	    	case 'Z': size=70; break;
	    	case '0': size=60; break;
	    	case '1': size=40; break;
	    	case '2': size=55; break;
	    	case '3': size=55; break;
	    	case '4': size=60; break;
	    	case '5': size=55; break;
	    	case '6': size=55; break;
	    	case '7': size=60; break;
	    	case '8': size=55; break;
	    	case '9': size=55; break;
			default:size=30;break;
    	}
		return size / 2;
	}

	
	int getRealSize( char _char ) {
		float scale = 0.7f;
		if ( _char >= 'a' && _char <= 'z' ) {
			_char -= 32;
			scale = 0.48f;
		}
		int size;
		switch ( _char ) {
	    	case 'A': size=65; break;
	    	case 'B': size=60; break;
	    	case 'C': size=60; break;
	    	case 'D': size=65; break;
	    	case 'E': size=60; break;
	    	case 'F': size=60; break;
	    	case 'G': size=70; break;
	    	case 'H': size=70; break;
	    	case 'I': size=50; break;
	    	case 'J': size=65; break;
	    	case 'K': size=60; break;
	    	case 'L': size=55; break;
	    	case 'M': size=80; break;
	    	case 'N': size=75; break;
	    	case 'O': size=75; break;
	    	case 'P': size=50; break;
	    	case 'Q': size=85; break;
	    	case 'R': size=60; break;
	    	case 'S': size=60; break;
	    	case 'T': size=70; break;
	    	case 'U': size=65; break;
	    	case 'V': size=65; break;
	    	case 'W': size=85; break;
	    	case 'X': size=75; break;
	    	case 'Y': size=65; break;
	    	case 'Z': size=70; break;
	    	case '0': size=60; break;
	    	case '1': size=40; break;
	    	case '2': size=55; break;
	    	case '3': size=55; break;
	    	case '4': size=60; break;
	    	case '5': size=55; break;
	    	case '6': size=55; break;
	    	case '7': size=60; break;
	    	case '8': size=55; break;
	    	case '9': size=55; break;
			default:size=30;break;
    	}
		// This matches the renderChar advance at sc=1 except for truncation. 'A' gives
		// (int)22.75 = 22 and 'a' gives (int)15.6 = 15.
		return (int) (size * 0.5f * scale);
	}

	
	// Builds one row of plates at height y with one or two holes, reusing unused plates where possible
	void createPlate( float y) {
		if (scaleTimer > 0)
			scaleTimer--;
		else
			scaling = 0;
		float r = (float) Math.random();
		if ( r < (scrollspeed-10f)/6f ) {
			int i;
			float hole1X1, hole1X2;
			if ( y > -100000 ) {
				hole1X1 = (float) ( Math.random( )*440 );
				hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
				while ( hole1X2 > 480 ) {
					hole1X1 = (float) ( Math.random( )*440 );
					hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
				}
			} else {
				int sca = scaling; if ( sca < 0 ) sca = 0;
				hole1X1 = (float) ( Math.random( )*440 );
				hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 90 + sca*30 ) );
				while ( hole1X2 > 480 ) {
					hole1X1 = (float) ( Math.random( )*440 );
					hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 90 + sca*30 ) );
				}
			}
			boolean done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					p.x = -260;
					p.y = y;
					p.w = 20 + hole1X1;
					if ( p.w > 40 ) {
						int c;
						c = (int) (p.w-40)/30 + 1;
						p.x += p.w - (c*30+40);
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.x -= 15;
					p.type = 0;
					p.level = level;
					if ( level == 6 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = -260;
				p.y = y;
				p.w = 20 + hole1X1;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30 + 1;
					p.x += p.w - (c*30+40);
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.x -= 15;
				p.type = 0;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.level = level;
				p.adjust = false;
				if ( level == 6 )
					p.color = getRandomColor();
				p.tint = scaling;
				plates.add( p );
			}
			
			done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					p.x = hole1X2 - 240;
					p.y = y;
					p.w = 480 - hole1X2 + 20;
					if ( p.w > 40 ) {
						int c;
						c = (int) (p.w-40)/30 + 1;
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.type = 2;
					p.level = level;
					if ( level == 6 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = hole1X2 - 240;
				p.y = y;
				p.w = 480 - hole1X2 + 20;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30 + 1;
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.type = 2;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.level = level;
				p.adjust = false;
				if ( level == 6 )
					p.color = getRandomColor();
				p.tint = scaling;
				plates.add( p );
			}
		} else {
			int i;
			float hole1X1 = (float) ( Math.random( )*330 );
			float hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
			float hole2X1 = (float) ( hole1X2 + Math.random( )*( 480 - hole1X2 - 70) );
			float hole2X2 = (float) ( hole2X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
			
			while ( hole2X1 - hole1X2 < 40 || hole2X2 > 480 ) {
				hole1X1 = (float) ( Math.random( )*330 );
				hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
				hole2X1 = (float) ( hole1X2 + Math.random( )*( 480 -hole1X2 - 70) );
				hole2X2 = (float) ( hole2X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
			}
			
			
			boolean done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					p.x = -260;
					p.y = y;
					p.w = 20f + hole1X1;
					if ( p.w > 40 ) {
						int c;
						c = (int) (p.w-40)/30 + 1;
						p.x += p.w - (c*30+40);
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.x -= 15;
					p.type = 0;
					p.level = level;
					if ( level == 6 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = -260;
				p.y = y;
				p.w = 20f + hole1X1;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30 + 1;
					p.x += p.w - (c*30+40);
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.x -= 15;
				p.type = 0;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.level = level;
				p.adjust = false;
				if ( level == 6 )
					p.color = getRandomColor();
				p.tint = scaling;
				plates.add( p );
			}
			
			
			done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					p.x = hole1X2 - 240;
					p.y = y;
					p.w = hole2X1 - hole1X2;
					if ( p.w > 40 ) {
						int c;
						c = (int) (p.w-40)/30;
						p.x -= (p.w - (c*30+40)) / 2f;
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.type = 1;
					p.level = level;
					if ( level == 6 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = hole1X2 - 240;
				p.y = y;
				p.w = hole2X1 - hole1X2;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30;
					p.x -= (p.w - (c*30+40)) / 2f;
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.type = 1;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.level = level;
				p.adjust = false;
				if ( level == 6 ){
					p.color = getRandomColor();
				}
				p.tint = scaling;
				plates.add( p );
			}
			
			done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					p.x = hole2X2 - 240;
					p.y = y;
					p.w = 480 - hole2X2 + 20;
					if ( p.w > 40 ) {
						int c;
						c = (int) (p.w-40)/30 + 1;
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.type = 2;
					p.level = level;
					if ( level == 6 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = hole2X2 - 240;
				p.y = y;
				p.w = 480 - hole2X2 + 20;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30 + 1;
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.type = 2;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.adjust = false;
				p.level = level;
				if ( level == 6 )
					p.color = getRandomColor();
				p.tint = scaling;
				plates.add( p );
			}
		}
	}

		
	private int[] getRandomColor() {
		double r = Math.random();
		int[] c = new int[4];
		if (r>0.83) {
			c[0]=255;c[1]=0;c[2]=0;
		} else if (r>0.66) {
			c[0]=0;c[1]=255;c[2]=0;
		} else if (r>0.49) {
			c[0]=0;c[1]=0;c[2]=255;
		} else if (r>0.33) {
			c[0]=255;c[1]=255;c[2]=0;
		} else if (r>0.17) {
			c[0]=255;c[1]=0;c[2]=255;
		} else if (r>0) {
			c[0]=0;c[1]=255;c[2]=255;
		}
		c[3]=(int)(Math.random()*360f);
		return c;
	}

	public void unlock(int i) {
		if ( unlocked[i] != 0 && i <= 1 ) {
			unlocking = true;
			news[i]=1;
			unlocked[i]=0;
			String newss = "";
			int j;
			for (j = 0; j < news.length; j++) {
				newss += news[j];
				if (j != news.length-1)
					newss += ",";
			}
			editor.putString("news", newss);
			String unlock = "";
			for (j = 0; j < unlocked.length; j++) {
				unlock += unlocked[j];
				if (j != unlocked.length-1)
					unlock += ",";
			}
			editor.putString("unlock", unlock);
			editor.commit();
		}
	}

	@Override
	public void mainLoopIteration(GameActivity activity, GL10 gl) {
		if(typeName==false){
		if (setFullSize){	
			setFullSize=false;
			gl.glViewport((int)(-(activity.getViewportWidth())*0.3333333f), 0, (int)(activity.getViewportWidth()*1.666666666666667f), activity.getViewportHeight());
			activity.rewriteTouchPoints(true);
			isFullSize=true;
		}
		
		if (setAdSize){
			setAdSize=false;
			gl.glViewport((int)(-(activity.getViewportWidth())*0.3333333f),0, (int)(activity.getViewportWidth()*1.666666666666667f), activity.getViewportHeight()-75);
			activity.rewriteTouchPoints(false);
			isFullSize=false;
		}
		
		if (disposeGame) {
			DisposeGameResources();
			disposeGame = false;
			System.gc();
		}
		if (disposeMenu) {
			DisposeMenuResources();
			disposeMenu = false;
			System.gc();
		}

		if (disposeQ) {
			DisposeHighQuality();
			disposeQ = false;
		}
		
		// Quality cycles 3, 2, 1, 0 and back to 3. When skipHighQuality is set, quality is forced
		// to 2 instead.
		if(switchMountains){
			if(quality==3){
				quality=2;
			}else if(quality==2){
				quality=1;
			}else if(quality==1){
				quality=0;
			}else{
				quality=3;
			}
			
			if(skipHighQuality==true){
				skipHighQuality=false;
				quality=2;
			}
			
			backgroundTexture.dispose();
			Bitmap bitmap;
			if(quality<2){
				bitmap=BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
			}else{
				bitmap=BitmapFactory.decodeResource(res, R.drawable.startbildschirm_mh);	
			}
			backgroundTexture=new Texture(gl,bitmap,Texture.TextureFilter.Linear,Texture.TextureFilter.Linear,Texture.TextureWrap.Wrap,Texture.TextureWrap.Wrap);
			
			switchMountains=false;
			objectsClear();
			int i;
			for(i=0;i<3;i++){	
				addObject((float) (-310+Math.random()*20+i*290), (float) (-80-Math.random()*20), -0.3f, 0, 0, 10, 255, 0, 0, 0, 1, false);
				addObject((float) (-760+Math.random()*20+i*580), (float) (-40-Math.random()*20), -0.15f, 0, 0, 10, 255, 0, 0, 0, 0, false);
			}
		}
		
		if (loadGame) {
			LoadGameResources(res, gl);
			loadGame = false;
		}

		if (loadMenu) {
			LoadMenuResources(res, gl);
			loadMenu = false;
		}

		if (loadHighQ) {
			LoadHighQuality(res, gl);
			loadHighQ = false;
		}

		if (loadMediumQ) {
			LoadMediumQuality(res, gl);
			loadMediumQ = false;
		}

		if (loadLowQ) {
			LoadLowQuality(res, gl);
			loadLowQ = false;
		}

		if (loadUltraLowQ) {
			LoadUltraLowQuality(res, gl);
			loadUltraLowQ = false;
		}

		long now = System.currentTimeMillis();

		if (mLastTime2 > now) {
			mLastTime2 = now;
			return; // the clock went backwards; skip this frame and count from now
		}

		if (skip == false) {
			elapsed = ((now - mLastTime2) / 1000.0) * timeFactor;
			elapsed2 = ((now - mLastTime2) / 1000.0);
			if (elapsed > 0.5) {
				elapsed = 0.5;
			}
			if (elapsed2 > 0.5) {
				elapsed2 = 0.5;
			}

		} else {
			skip = false;
			elapsed = 0;
			elapsed2 = 0;
		}

		if (mode == RUNNING) {
			if (countDown <= 1) {
				update(activity, gl);
			}
			render(activity, gl);
			if (countDown > 0) {
				renderCountDown(activity, gl);
			}
			
		} else if (mode == LOADING && drew == false) {
				renderLoadingScreen(activity, gl);
				drew = true;
				mLastTime2 = System.currentTimeMillis();
		} else if (mode == LOADING && drew == true) {
				renderLoadingScreen(activity, gl);
				Loading(activity, gl);
				if(stillRunning){
					loadGame = true;
					disposeMenu = true;
					stillRunning = false;
					mode=PAUSE;
				}else{
					mode = START;
					entryTimer=99.9f;
				}
				mLastTime2 = System.currentTimeMillis();
		} else if (mode == START) {// Hauptmenue
			if (isFinished) {
				if(popUpActivated == false&&submitScore==false){
					updateStartScreen(activity);
				}
				renderMenuBackground(activity, gl);
				renderStartScreen(activity, gl);
			} else {
				setUpMenuBackground(activity, gl);
			}
		} else if (mode == OPTION) { // Optionsmenue
			if(popUpActivated == false&&submitScore==false){
				updateOptionScreen(activity, gl);
			}
			renderMenuBackground(activity, gl);
			renderOptionScreen(activity, gl);
		} else if (mode == SCORE) { // Letzten Highscores
			if(popUpActivated == false&&submitScore==false){
				updateScoreScreen(activity);
			}
			renderMenuBackground(activity, gl);
			renderScoreScreen(activity, gl);
		}  else if (mode == ONLINESCORE) { // Online-Highscores
			if(popUpActivated == false&&submitScore==false){
				updateOnlineScoreScreen(activity);
			}
			renderMenuBackground(activity, gl);
			renderOnlineScoreScreen(activity, gl);
		} else if (mode == PAUSE) {
			// pause menu
			if(popUpActivated == false&&submitScore==false){
				updatePauseScreen(activity);
				updateOptionScreen(activity, gl); /* Optionsmenue auch im Pausenmenue */
			}
			renderPauseScreen(activity, gl);
			renderOptionScreen(activity, gl);
		} else if (mode == EDITOR) { // editor
			if(popUpActivated == false&&submitScore==false){
				updateEditorScreen(activity,gl);
			}
			renderMenuBackground(activity, gl);
			renderEditorScreen(activity, gl);
		} else if (mode == LOST) { // lost screen
			if(popUpActivated == false&&submitScore==false){
				updateLostScreen(activity,gl);
			}
			renderLostScreen(activity, gl);
		} else if (mode == ABOUT) { // about
			if(popUpActivated == false&&submitScore==false){
				updateAboutScreen(activity);
			}
			renderMenuBackground(activity, gl);
			renderAboutScreen(activity, gl);
		}
		if(popUpTimer>0&&popUpActivated==true){
			popUpTimer=(float) (popUpTimer-elapsed2*750);
		}
		if(popUpActivated==true&&popUpTimer<0){
			popUpTimer=0;
		}
		if(popUpTimer<200&&popUpActivated==false){
			popUpTimer=(float) (popUpTimer+elapsed2*750);
		}
		if(popUpActivated==false&&popUpTimer>200){
			popUpTimer=200;
		}
		if(popUpTimer!=200){
			updatePopUp(activity);
			renderPopUp(activity,gl);
		}
	
		if(mode!=LOADING){	
			if(unlocking==true){
				if(unlockTimer<1){
					renderPic(black, fullTexture, 0, 430-60*unlockTimer, 0, 200, gl, 482, 60);
					write("New Character Unlocked",-240,450-60*unlockTimer,gl,255,255,255,255,false,0,0,0,0,1.35f);
				}else if(unlockTimer>4){
					renderPic(black, fullTexture, 0, 370+60*(unlockTimer-4), 0, 200, gl, 482, 60);
					write("New Character Unlocked",-240,390+60*(unlockTimer-4),gl,255,255,255,255,false,0,0,0,0,1.35f);
				}else{
					renderPic(black, fullTexture, 0, 370, 0, 200, gl, 482, 60);
					write("New Character Unlocked",-240,390,gl,255,255,255,255,false,0,0,0,0,1.35f);
				}
			}
		
			if(unlocking == true){
				unlockTimer+=elapsed;
				if (unlockTimer > 5) {
					unlockTimer = 0;
					unlocking = false;
				}
			}
		}
		
		if (loadGame || loadMenu || loadHighQ || loadMediumQ || loadLowQ
				|| loadUltraLowQ || switchMountains || submitScore){
			load(gl);
		}
		
		
		frames++;
		if (System.nanoTime() - start > 1000000000) {
			frames2 = frames;
			frames = 0;
			start = System.nanoTime();
			if (mode != LOADING && isFullSize) {
				if(request){
					request=false;
					Log.d("Piggy Drop","Testest");
					handler.sendEmptyMessage(0);
				}
			}
		}
		frames3 -= (frames3-frames2)/2;
		frames3 = Math.round(frames3 * 10);
		frames3 /= 10;

		if (mLastTime2 < now)
			mLastTime2 = now;

		if (mode != LOADING && showFps) {
			String fps = "FPS " + frames3;
			write(fps, 240-getSize(fps)*0.5f, -380, gl, 255, 255, 255, 255, false, 0, 0, 0, 0,0.5f);
		}
		}
	}

	
	private void renderCountDown(GameActivity activity, GL10 gl) {
		if(lastCountDown!=(int)countDown){
			lastCountDown=(int)countDown;
			if(lastCountDown==0){
				doVib(200);
			}else{
				doVib(50);
			}
		}
		if(countDown<4&&countDown>=3.5f){
			float size=(4-countDown)*15;
			write("3",-9*size,10*size, gl, 255*(countDown-3.5f)*2, 255, 255, 255, false, 0, 0, 0, 0,(4-countDown)*15);
		}
		if(countDown<3&&countDown>=2.5f){
			float size=(3-countDown)*15;
			write("2",-9*size,10*size, gl, 255*(countDown-2.5f)*2, 255, 255, 255, false, 0, 0, 0, 0,(3-countDown)*15);
		}
		if(countDown<2&&countDown>=1.5f){
			float size=(2-countDown)*15;
			write("1",-7*size,10*size, gl, 255*(countDown-1.5f)*2, 255, 255, 255, false, 0, 0, 0, 0,(2-countDown)*15);
		}
		if(countDown<1&&countDown>=0.5f){
			float size=(1-countDown)*15;
			float offset=-getSize("GO")/3;
			write("GO",size*offset,10*size, gl, 255*(countDown-0.5f)*2, 255, 255, 255, false, 0, 0, 0, 0,(1-countDown)*15);
		}
		countDown-=elapsed;
	}

	public void updatePopUp(GameActivity activity){
		if(popUpMode==EXIT){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				objectsClear();
				System.exit(-1);
				return;
			}else if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),80, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false; // Cancel
			}
		}
		
		if(popUpMode==BACKTOGAME){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				mode = START;
				resetGame();
				loadMenu=true;
				disposeGame=true;
				mLastTime2 = System.currentTimeMillis();
				popUpActivated = false;
			}
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),80, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false; // Cancel
			}
		}
		
		
		if(popUpMode==RESET){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				mode = SCORE;
				entryTimer2 = 0;
				for(int i = 0; i < 10; i++) {
					HighScore[i] = 0;
					HighScoreName[i] = "Unnamed";
					HighScoreFigure[i]=0;
				}
				String highscores = "";
				for(int i = 0; i < 10; i++) {
					highscores += HighScore[i] + ",";
					highscores += HighScoreName[i] + ",";
					highscores += HighScoreFigure[i] + ";";
				}
				editor.putString("h", highscores);
				editor.commit();
				popUpActivated = false;
			}
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),80, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false; // Cancel
			}
		}
		
		if(popUpMode==CHARS){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				chosenFigure=0;
				setStatistics(0);
				mode = EDITOR;
				entryTimer2 = 0;
				String unlock="";
				for(int i=1;i<unlocked.length;i++){
					unlocked[i]=1;				
				}
				for(int i=0;i<unlocked.length;i++){
					unlock+=+unlocked[i];
					if(i!=unlocked.length-1){
						unlock+=",";
					}
				}
				editor.putString("unlock",unlock);
				editor.commit();
				popUpActivated = false;
			}
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),80, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false; // Cancel
			}
		}
		
		if(popUpMode==MESSAGE){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-20, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false;
			}
		}
		
		if(popUpMode==QUALITY){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false;
				if(mode==PAUSE){
					loadHighQ=true;
					disposeQ=true;
				}else{
					switchMountains=true;
				}
				editor.putInt("qual",3);
			}
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),80, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false;
				if(mode==PAUSE){
					loadMediumQ=true;
					disposeQ=true;
				}else{
					switchMountains=true;
					skipHighQuality=true;
				}
				editor.putInt("qual",2);
			}
		}
	}

	
	public void renderPopUp(GameActivity game, GL10 gl){
		renderPic(black, fullTexture, 0, 0, 0, 200-popUpTimer, gl, 482, 802);
		
		renderPic(boxen, popUp, 0, 0, 0, 255f*(1-popUpTimer/200f), gl);
		
		if(popUpMode==EXIT){
			write("Exit?", -70, 70, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 2.5f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("No", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}

		if(popUpMode==RESET){
			write("reset highscore", -130, 70, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.3f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("No", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}

		if(popUpMode==BACKTOGAME){
			write("back to the menu", -150, 70, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.3f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("No", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}
		
		if(popUpMode==CHARS){
			write("lock characters", -130, 70, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.3f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("No", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}
		
		if(popUpMode==MESSAGE){
			// shrink each message until it fits the box width
			float sc1=1.2f, sc2 = 1.2f;
			while(getRealSize(message1)*sc1*.5f > 180f)sc1-=0.1f;
			while(getRealSize(message2)*sc2*.5f > 180f)sc2-=0.1f;
			
			write(message1, -getRealSize(message1)*sc1*.5f, 100, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, sc1);
			write(message2, -getRealSize(message2)*sc2*.5f, 40, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, sc2);
			write("OK", -20, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}

		if(popUpMode==QUALITY){
			write("warning", -getRealSize("warning")*1.2f*.5f, 100, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("might crash weaker phones", -getRealSize("might crash weaker phones")*.5f, 40, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.0f);
			write("continue", -getRealSize("continue")*.5f, 0, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.0f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("Skip", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}
	}

	
	public void renderStartScreen(GameActivity game, GL10 gl){
		if(entryTimer>0){
			for(int i=0; i<6; i++){
				renderPic(boxen, blackBox, -200+entryTimer, 400-(i*80+165), 0, 255f-entryTimer*2.55f, gl, 200, 32.5f);
				write(titleStrings[i], -getSize(titleStrings[i])*0.35f*1.7f-entryTimer, 390-(i*80+165), gl, 255f-entryTimer*2.55f, 255, 160, 40, false, 0, 0, 0, 0, 1.7f);
			}
			
			renderPic(boxen, blackBox, -230, 584+entryTimer, 0, 255f-entryTimer*2.55f, gl, 230, 150);
			
			renderPic(schriftenTexture, schriften[0], -215, 390-entryTimer, 0, 255f-entryTimer*2.55f, 255, 255, 255, gl, 1);
		}else{
			for(int i=0; i<6; i++){
				renderPic(boxen, blackBox, -200, 400-(i*80+165), 0, gl, 200, 32.5f);
				write(titleStrings[i], -getSize(titleStrings[i])*0.35f*1.7f, 390-(i*80+165), gl, 255, 255, 160, 40, false, 0, 0, 0, 0, 1.7f);
			}
			
			renderPic(boxen, blackBox, -230, 584, 0, gl, 230, 150);
			
			renderPic(schriftenTexture, schriften[0], -215, 390, 0, gl);
			
			boolean anyNews = false;
			for(int i=0; i<news.length; i++){
				if(news[i]==1)anyNews = true;
			}
			
			if(anyNews){
				renderPic(etc, newStar, 220-50*(float)(1.25+Math.sin(Math.toRadians(sunrotate))*0.25), 80+35*(float)(1.25+Math.sin(Math.toRadians(sunrotate))*0.25), 30, 255, 255, 100, 0, gl, (float)(1.25+Math.sin(Math.toRadians(sunrotate))*0.25));
			}
		}
		
		if(disposing){
			disposing = false;
			loadGame = true;
			disposeMenu = true;
		}
	}

	
	public void setUpMenuBackground(GameActivity game, GL10 gl){	
		pFrameTimer+=20*elapsed2;
		if(pFrameTimer>3){
			pFrameTimer-=3;
			
			switch(pFrame){
			case 0:
				pFrame = 1;
				break;
			case 1:
				pFrame = 2;
				break;
			case 2:
				pFrame = 16;
				break;
			case 3:
				pFrame = 1;
				break;
			default:
				pFrame = 0;
				if(Math.random()>0.8f)pFrame = 3;
				break;
			}
		}
		
		SUcords += SUspeed/30f*elapsed2*33;
		if(SUcords>SUfinal)SUspeed-=9*elapsed2*33;
		else SUspeed+= 9*elapsed2*33;
		
		if(SUspeed>4.5*elapsed2*33)SUspeed-=4.5*elapsed2*33;
		else if(SUspeed<-4.5*elapsed2*33)SUspeed+=4.5*elapsed2*33;
		else SUspeed = 0;
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		set2DProjection(gl, game);
		
		int pF = pFrame;
		if(pF==16)pF = 1;
		
		setuptimer+=15*elapsed2;
		
		if(!set){
			setuptimer=0;
			set=true;
			
			for(int i=0; i<3; i++){
				addObject((float)(-310+Math.random()*20+i*290), (float)(-80-Math.random()*20), -0.3f, 0, 0, 10, 255, 0, 0, 0, 1, false);
			
				addObject((float)(-760+Math.random()*20+i*480), (float)(-40-Math.random()*20), -0.15f, 0, 0, 10, 255, 0, 0, 0, 0, false);
			}
		}
		
		// intro sequence: sky fades in, ground and grass slide up, sunbeams fade in, the pig walks in
		if(setuptimer<10){
			renderPic(loadingtexture, loading, 0, 0, 0, gl);
			renderPic(sky, fullTexture, 0, 0, 0, setuptimer*25.5f, gl, 480, 802);
		}else if(setuptimer<=20){
			loadingtexture.dispose();
			System.gc();
			
			renderPic(sky, fullTexture, 0, 0, 0, gl, 480, 802);
			// The ground rises from y = -570 at setuptimer 10 to -270 at 20, where it rests.
			renderPic(backgroundTexture, gras2, bg2x, setuptimer*30-600-160-110, 0, gl);
		}else if(setuptimer<=30){
			renderPic(sky, fullTexture, 0, 0, 0, gl, 480, 802);
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==0){
					renderPic(backgroundTexture, gras1, o.x, setuptimer*30-30*30+o.y-110, 0, gl);
				}
			}
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==1){
					renderPic(backgroundTexture, gras3, o.x, setuptimer*30-30*30+o.y-110, 0, gl);
				}
			}
			
			renderPic(backgroundTexture, gras2, bg2x, -270, 0, gl);
			
			SUfinal = 40;
			SUcords = 30;
			SUspeed = 20;		
		}else if(setuptimer<=40){
			renderPic(sky, fullTexture, 0, 0, 0, gl, 480, 802);
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==0){
					renderPic(backgroundTexture, gras1, o.x, o.y-110, 0, gl);
				}
			}
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==1){
					renderPic(backgroundTexture, gras3, o.x, o.y-110, 0, gl);
				}
			}
			
			renderPic(backgroundTexture, gras2, bg2x, -270, 0, gl);
			
		}else if(setuptimer<=50){
			renderPic(sky, fullTexture, 0, 0, 0, gl, 480, 802);
			
			renderPic(sunbeamstexture, sunbeams, 0, -200, 0, (setuptimer-40)*25.5f, 255, 255, 255, gl, 1.5f);
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==0){
					renderPic(backgroundTexture, gras1, o.x, o.y-110, 0, gl);
				}
			}
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==1){
					renderPic(backgroundTexture, gras3, o.x, o.y-110, 0, gl);
				}
			}
			
			renderPic(backgroundTexture, gras2, bg2x, -270, 0, gl);
			
		}else if(setuptimer<=80){
			renderPic(sky, fullTexture, 0, 0, 0, gl, 480, 802);
			
			renderPic(sunbeamstexture, sunbeams, 0, -200, 0, 255, 255, 255, 255, gl, 1.5f);
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==0){
					renderPic(backgroundTexture, gras1, o.x, o.y-110, 0, gl);
				}
			}
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==1){
					renderPic(backgroundTexture, gras3, o.x, o.y-110, 0, gl);
				}
			}
			
			renderPic(backgroundTexture, gras2, bg2x, -270, 0, gl);
			
			renderPic(pigsheet, pigFrame, (setuptimer*10)-800-130, -253, 0, 0.5f, gl, pF);
		}else{
			renderPic(sky, fullTexture, 0, 0, 0, gl, 480, 802);
			
			renderPic(sunbeamstexture, sunbeams, 0, -200, 0, 255, 255, 255, 255, gl, 1.5f);
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==0){
					renderPic(backgroundTexture, gras1, o.x, o.y-110, 0, gl);
				}
			}
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==1){
					renderPic(backgroundTexture, gras3, o.x, o.y-110, 0, gl);
				}
			}
			
			renderPic(backgroundTexture, gras2, bg2x, -270, 0, gl);
			
			renderPic(pigsheet, pigFrame, -130, -253, 0, 0.5f, gl, pF);
			isFinished = true;
			
			handler.sendEmptyMessage(0);
		}
	}

    public void renderMenuBackground(GameActivity sender,GL10 gl) {
		if (recreate) {
			loadMenu=true;
			disposeGame=true;
			recreate=false;
		}
		

		if (timeFactor<1) {
			timeFactor+=0.05f*elapsed2*33;
		}
		if (timeFactor>1) {
			timeFactor=1;
		}
		

		int i;
		// Object creation/dying...
		if (quality>0) {
			cloudTimer+=elapsed/4;
			if (cloudTimer>(1+randomCloudTimer)) {
				cloudTimer-=1;
				randomCloudTimer=(float) Math.random()-0.5f;
				for (i=0;i<150;i++){
					if (objects[i]==null||objects[i].unused){
						moveAbleObject obje=new moveAbleObject();
						obje.x=-400;
						obje.y=(float) (50+Math.random()*330.0f);
						obje.vx=(float) (1.5+Math.random()*3);
						obje.rSpeed=(float) (Math.random()*0.30f-0.15f);
						obje.type=0;
						obje.sprite=(int) (Math.random()*5);
						obje.opacity=(float) (120+Math.random()*100);
						obje.rotation=(float)(-20+Math.random()*40);
						objects[i]=obje;
						i=150;
					}
				}
			}
		}

		secondTimer1+=elapsed;
		secondTimer2+=elapsed;
		
		if (secondTimer1>27) {
			secondTimer1-=27;
			addObject((float)(260+Math.random()*30), (float)(-80-Math.random()*20), -0.3f, 0, 0, 10, 255, 0, 0, 0, 1, false);
		}
		if (secondTimer2>108) {
			secondTimer2-=108;
			addObject((float)(260+Math.random()*30), (float)(-40-Math.random()*20), -0.15f, 0, 0, 10, 255, 0, 0, 0, 0, false);
		}
		
		if (sender.isMoved()&&!sender.multiTouch()){
			sunV+=elapsed*120;
		} else {
			if (sunV!=10){
				sunV-=(sunV-10)/15;
			}
		}
		
		if (sunV>500&&mode!=EDITOR){
			burnTimer=2.5f;
			if (!burning){
				burning=true;
				createFire(-130, -253, 5.0f);
			}
			unlock(5);
		}
		if (sunV>500) {
			sunV=500;
		}
				
		sunrotate+=elapsed*sunV;
		if (sunrotate>360){
			sunrotate-=360;
		}
		
		bg1x-=elapsed*10;
		bg2x-=elapsed*20;
		if (bg1x<-240){
			bg1x+=600;
		}
		if (bg2x<-240){
			bg2x+=600;
		}
		
		pFrameTimer+=elapsed*20;
		if (pFrameTimer>3){
			pFrameTimer-=3;
			switch (pFrame) {
			case 0:
				pFrame=1;
				break;
			case 3:
				pFrame=1;
				break;
			case 1:
				pFrame=2;
				break;
			case 2:
				pFrame=16;
				break;
			default:
				pFrame=0;
				if (Math.random()>0.8f) {
					pFrame=3;
				}
				break;
			
			}
		}
		
		if (quality>0) {
			for (i=0;i<150;i++){
				o=objects[i];
				if (o!=null&&!o.unused&&
						(o.type==0||o.type==1)){
					o.x+=(o.vx*elapsed*33);
					o.y+=(o.vy*elapsed*33);
					o.rotation+=(o.rSpeed*elapsed*33);
					if (o.rotation>360) {
						o.rotation-=360;
					}
					if (o.type==1) {
						o.opacity-=5*elapsed*33;
						if (o.opacity<0){
							objects[i].unused=true;
						}
					}
					if (o.type==0&&o.x>400){
						objects[i].unused=true;
					}
				}
			}
			
			for (i=0;i<150;i++){
				o=objects[i];
				if (o!=null&&!o.unused&&o.type==0){
					if (o.isClicked(sender.getTouchX(), _activity.getTouchY(), sender.isTouched())){
						objects[i].unused=true;
						int firstI=999;
						for (int j=0;j<150;j++){
							if (objects[j]==null||objects[j].unused){
								moveAbleObject obje=new moveAbleObject();
								obje.x=o.x+(float) (Math.random()*225.0f-122);
								obje.y=o.y+(float) (125.0f*Math.random()-62);
								obje.vx=(float) (2*Math.random()-1);
								obje.vy=(float) (2*Math.random()-1);
								obje.rSpeed=(float) (2*Math.random()-1);
								obje.type=1;
								obje.sprite=(int)(Math.random()*5)+5;
								obje.opacity=o.opacity;
								obje.rotation=(float) (360*Math.random());
								objects[j]=obje;
								if (firstI==999) {
									firstI=j;
								}
								if (j>firstI+5){
									j=150;
								}
								
							}
						}
					}
				}
				
			}
			
			
		}
		
		
		fireTimer+=elapsed;
		if (burning) {
			while (fireTimer>(0.1f-0.1f*(particles-2))){
				createFire(-130, -253, 1.0f);
				fireTimer-=(0.1f-0.1f*(particles-2));
			}
			burnTimer-=elapsed;
			if (burnTimer<=0) {
				burning=false;
			}
		}
		
		aurasTimer+=elapsed;
		if (aura) {
			while (aurasTimer>(0.1f-0.1f*(particles-2))){
				createAura(-130, -253, 1.0f);
				aurasTimer-=(0.1f-0.1f*(particles-2));
			}
			auraTimer-=elapsed;
			if (auraTimer<=0) {
				aura=false;
				setStatistics(chosenFigure);
			}
		}
		

		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		set2DProjection(gl,sender);

		renderPic(sky, fullTexture, 0, 0, 0.0f, gl, 480.0f, 802.0f);
		renderPic(sunbeamstexture, sunbeams, 0, -200, sunrotate, 255, 255, 255, 255, gl, 1.5f);
		for(i=0;i<150;i++){
			o=objects[i];
			if (o!=null&&!o.unused&&o.type==10&&o.sprite==0){
				renderPic(backgroundTexture, gras1, o.x, o.y-110, 0.0f, gl);
				o.update((float) elapsed);
				if (o.x<-1080+158){
					objects[i].unused=true;
				}
			}
		}

		for(i=0;i<150;i++){
			o=objects[i];
			if (o!=null&&!o.unused&&o.type==10&&o.sprite==1){
				renderPic(backgroundTexture, gras3, o.x, o.y-110, 0.0f, gl);
				o.update((float) elapsed);
				if (o.x<-739+158){
					objects[i].unused=true;
				}
			}
		}
		
		renderPic(backgroundTexture, gras2, bg2x, -270, 0, gl);
		renderPic(backgroundTexture, gras2, bg2x-600, -270, 0, gl);
		
		if (mode!=EDITOR) {
			int pig2F=pFrame;
			if (pig2F==16) {
				pig2F=1;
			}
			renderPic(pigsheet, pigFrame, -130, -253, 0.f, 0.5f,gl,pig2F);
			
			if (aura) {
				renderPic(particleTexture, particleMesh, -130, -253, 0, 100*(auraTimer/7.5f), 100, 255, 255, gl, 87.5f,2);
			}
		
			
		}
		
		
		for(i=0;i<150;i++){
			o=objects[i];
			if (o!=null&&!o.unused&&(o.type==0||o.type==1)) {
				renderPic(cloudTexture, clouds[o.sprite], o.x,o.y, o.rotation,o.opacity,gl);
			}
		}
		
		for(i=0;i<150;i++){
			o=objects[i];
			if (o!=null&&!o.unused) {
				if(o.type==2){
				renderPic(sparkleTex, fullTexture, o.x, o.y, o.rotation, o.opacity, 255, 255, 255, gl,o.size,32.0f,32.0f);
				o.update((float) elapsed);
					if (o.size<=0) {
						objects[i].unused=true;
					}
				}
				
				if(o.type==5){
					renderPic(particleTexture, particleMesh, o.x, o.y, o.rotation,o.opacity, o.r, o.g, o.b, gl, o.size*150.f,3);
					o.update((float) elapsed);
					if (o.size<=0) {
						objects[i].unused=true;
					}
						
					}
				
				if(o.type==8){
					renderPic(particleTexture, particleMesh, o.x, o.y, o.rotation,o.opacity, o.r, o.g, o.b, gl, o.size*25.f,2);
					o.update((float) elapsed);
					if (o.size<=0) {
						objects[i].unused=true;
					}
						
					}
				
				if(o.type==6){
					renderPic(particleTexture, particleMesh, o.x, o.y, o.rotation,o.opacity, o.r, o.g, o.b, gl, o.size*60.f,0);
					o.update((float) elapsed);
					if (o.opacity<=0) {
						objects[i].unused=true;
					}
						
					}
				
			
			}
		}
	}

	public void renderButton(GL10 g,int b,Mesh m) {
	}

	public void renderButton(GL10 g,int b,String t,Mesh m,float x, float y, float s) {
	}

	public void renderButton(GL10 g,int b,String t,Mesh m,float x, float y, float s,float tO) {
	}

	public void activatePopUp(int s) {
		popUpTimer=200;
		popUpActivated=true;
		popUpMode=s;
	}

	
	
	public void handleMenuStuff(int m) {
		if (m==0) {
			//Play
			mode=RUNNING;
			resetGame();	
			disposing=true;
			entryTimer=100;
			entryTimer2=0;
			
			
		}
		else if (m==1) {
			// Highscores
			entryTimer=100;
			entryTimer2=0;
			mode=SCORE;
		}
		else if (m==2) {
			// Editor
			entryTimer=100;
			editorSet=false;
			editorX=-26;
			mode=EDITOR;
			previousFigure=chosenFigure;
			scale=0.75f;
			
		}
		else if (m==3) {
			// Options
			entryTimer=100;
			entryTimer2=0;
			mode=OPTION;
			
		}
		else if (m==4) {
			// About
			entryTimer=100;
			entryTimer2=0;
			mode=ABOUT;
			_activity.resetTouch();
		}
		else if (m==5) {
			// Quit
			activatePopUp(EXIT);
			
		}
	}

	
	public void updateStartScreen(GameActivity sender) {
		float xx = -200;
		int i;
		if (!loadGame&&!loadMenu) {
		if (!reverse){
			entryTimer-=elapsed*10*33;
		} else {
			entryTimer+=elapsed*10*33;
		}
		if (reverse&&entryTimer>=100) {
			
			reverse=false;
			handleMenuStuff(reverseCounter);
		}
		
		for (i=0;i<6;i++) {
				int yHeight = 400-(80*i+165);
				if (isClicked(sender.getTouchX(),sender.getTouchY(), sender.isTouched(),xx, yHeight, 400f,65f)&&!reverse&&entryTimer<=0){
					doVib(25);
					reverse=true;
					entryTimer=0;
					reverseCounter=i;
				}
				
			} 
		
		
		
		
		} 
	
	
	
	}

	
	public void renderOptionScreen(GameActivity sender,GL10 gl){
		set2DProjection(gl,sender);
		int i;
		int optionCounter=5;
		if (mode==OPTION) {
			optionCounter=7;
		}
		float[] boxCounter=new float[7];
		boxCounter[0]=2;
		boxCounter[1]=2;
		boxCounter[2]=4;
		boxCounter[3]=3;
		boxCounter[4]=2;
		boxCounter[5]=2;
		boxCounter[6]=2;
		float[] boxState=new float[7];
		boxState[0]=1.0f;
		boxState[1]=0.0f;
		boxState[2]=1.0f;
		boxState[3]=1.0f;
		boxState[4]=0.0f;
		boxState[5]=0.0f;
		boxState[6]=0.0f;
		
		if (vibration){
			boxState[0]=1.0f;
		} else {
			boxState[0]=0.0f;
		}
		
		if (phys){
			boxState[1]=1.0f;
		} else {
			boxState[1]=0.0f;
		}
		
		boxState[2]=quality;
		boxState[3]=particles;
		
		if (showFps){
			boxState[4]=1.0f;
		} else {
			boxState[4]=0.0f;
		}
		
		
		
		float yHeight;
		
		
		if (entryTimer>0){
			for (i=0;i<optionCounter;i++){
			yHeight = 400-(50*i+165);
			renderPic(boxen,blackBox,-250+entryTimer,yHeight,0,255-entryTimer*2.55f,gl,175,20);
			renderPic(boxen,blackBox,110+entryTimer,yHeight,0,255-entryTimer*2.55f,gl,175,20);
			
			renderPic(etc, twoswitch,120+(120/boxCounter[i])*boxState[i]-entryTimer,yHeight+5,0,120-entryTimer*1.25f,(-1+(boxState[i]/(boxCounter[i]-1)))*-510,boxState[i]/(boxCounter[i]-1)*510,0,gl,1,1/(boxCounter[i]-1),1);
			
			
			
			write(optionStrings[i],-230-entryTimer,yHeight-4,gl,255-entryTimer*2.55f,255,160,40,false,0,0,0,0,1.2f);
			
			
			}
			if (mode==OPTION) {
				
				renderPic(boxen,blackBox,-230,584+entryTimer,0,255-2.55f*entryTimer,gl,230,150);
				renderPic(schriftenTexture,schriften[1],-230+15,390-entryTimer,0,255-entryTimer*2.55f,255,255,255,gl,1.0f);
			}
		} else {
		for (i=0;i<optionCounter;i++){
			yHeight = 400-(50*i+165);
			renderPic(boxen,blackBox,-250,yHeight,0,gl,175,20);
			renderPic(boxen,blackBox,110,yHeight,0,gl,175,20);
			
			renderPic(etc, twoswitch,120+(120/boxCounter[i])*boxState[i],yHeight+5,0,120,(-1+(boxState[i]/(boxCounter[i]-1)))*-510,boxState[i]/(boxCounter[i]-1)*510,0,gl,1,1/(boxCounter[i]-1),1);
			write(optionStrings[i],-230,yHeight-4,gl,255,255,160,40,false,0,0,0,0,1.2f);
			
		}
		if (mode==OPTION) {
			
			renderPic(boxen,blackBox,-230,584,0,gl,230,150);
			renderPic(schriftenTexture,schriften[1],-230+15,390,0,gl);
		}
		
		}
		if (mode==OPTION) {
			renderPic(menubuttonTexture, menubutton,-60-150,400-770,0,gl,0);
		}
	}

	
	public void handleOptionStuff(int i) {
		if (i==0) {
			delayTimer=0.25f;
			if (vibration){
				vibration=false;
			} else {
				vibration=true;
			}
			editor.putBoolean("vib", vibration);
			editor.commit();
		} else if (i==1) {
			delayTimer=0.25f;
			if (phys){
				phys=false;
			} else {
				phys=true;
			}
			editor.putBoolean("menu", phys);
			editor.commit();
		} else if (i==2) {
			delayTimer=0.25f;
			if (quality==0){
				activatePopUp(QUALITY);
			} else if (quality==1) {
				if (mode==PAUSE){
					loadUltraLowQ=true;
					disposeQ=true;
				} else {
					switchMountains=true;
				}
				editor.putInt("qual", 0);
			} else if (quality==2) {
				if (mode==PAUSE){
					loadLowQ=true;
					disposeQ=true;
				} else {
					switchMountains=true;
				}
				editor.putInt("qual", 1);
			} else if (quality==3) {
				if (mode==PAUSE){
					loadMediumQ=true;
					disposeQ=true;
				} else {
					switchMountains=true;
				}
				editor.putInt("qual", 2);
			}
		} else if (i==3) {
			delayTimer=0.25f;
			if (particles==0){
				particles=1;
			} else if (particles==1){
				particles=2;
			} else if (particles==2){
				particles=0;
			}
			
			
			editor.putInt("part", particles);
			editor.commit();
		} else if (i==4) {
			delayTimer=0.25f;
			if (showFps){
				showFps=false;
			} else {
				showFps=true;
			}
			editor.putBoolean("fps", showFps);
			editor.commit();
			
		} else if (i==5) {
			activatePopUp(RESET);
		} else if (i==6) {
			activatePopUp(CHARS);
		} 
		
	}

	
	public void updateOptionScreen(GameActivity sender,GL10 gl) {
		if (!loadGame&&!loadMenu) {
		if (!reverse){
			entryTimer-=elapsed*10*33;
		} else {
			entryTimer+=elapsed*10*33;
		}
		
		delayTimer-=elapsed2;
		
		
		if (entryTimer<=0){
			entryTimer2+=elapsed2*250;
		}
		
		int i;
		int optionCounter=7;
		if (mode==PAUSE){
			optionCounter=5;
		}
		for (i=0;i<optionCounter;i++) {
			int yHeight = 400-(50*i+165);
				if (isClicked(sender.getTouchX(),sender.getTouchY(), sender.isTouched(),110, yHeight, 130f,40f) &&delayTimer<=0){
					doVib(25);
					handleOptionStuff(i);
				}
				
			} 
		if (buttons.get(bBACK).isClicked(sender.getTouchX(), sender.getTouchY(), sender.isTouched())&&entryTimer<=0&&mode==OPTION&&!reverse){
			doVib(25);
			reverse=true;
			entryTimer=0;
		}
		
		if (reverse&&entryTimer>=100&&mode==OPTION){
			entryTimer=100;
			entryTimer2=0;
			mode=START;
			reverse=false;
		}
		}
	}

	
	private boolean isClicked(float _x, float _y, boolean isTouched, float x, float y, float width, float height){
		//Just a neat method to save some code lines
		Rect screenBox;
		
		if(isTouched){
			screenBox = new Rect();
			//define click-box
			screenBox.set((int) x, (int) (y-height), (int) (x+width), (int) y);
			return screenBox.contains((int) _x, (int) _y);
		}else{
			return false;
		}
	}

	
	public void renderScoreScreen(GameActivity activity, GL10 gl1){
		set2DProjection(gl1, activity);
		
		int pF = pFrame;
		if(pF == 16){
			 pF = 1;
		}
		
		if(entryTimer > 0){
			//Background boxes for the first rank
			renderPic(boxen, blackBox, -250F+entryTimer, 235F, 0, 255F-entryTimer*2.55F, gl1, 175, 40);
			renderPic(boxen, blackBox, 110 +entryTimer, 235F, 0, 255F-entryTimer*2.55F, gl1, 175, 40);
	
			// Schreibe Bestenliste
			float locTextsize;
			
			
			//1st rank
			locTextsize = 1.5F;
			while(getRealSize("1 "+HighScoreName[0])*locTextsize > (400-100)){
				locTextsize -= .1F;
			}
	
			write("1 "+HighScoreName[0], -230.0F-entryTimer, 215+0, gl1, 255-entryTimer*2.55F, 200, 0, 0, false, 0, 0, 0, 0, locTextsize);	
		
			locTextsize = 1.5F;
			while(getRealSize(HighScore[0]+"")*locTextsize > (220-110)){
					locTextsize -= .1F;
			}
			write(""+HighScore[0], 120F-entryTimer, 215+0, gl1, 255-entryTimer*2.55F, 200, 0, 0, false, 0,0,0,0, locTextsize);
			
			int n;
			//Scores Rank 2 and 3
			for(n = 1; n < 3; n++){
			
				renderPic(boxen, blackBox, -250F+entryTimer, 220-80*n, 0, 255F-entryTimer*2.55F, gl1, 175, 32.5F);
				renderPic(boxen, blackBox, 110 +entryTimer, 220-80*n, 0, 255F-entryTimer*2.55F, gl1, 175, 32.5F);
				
				locTextsize = 1.25F;
				while(getRealSize((n+1)+" "+HighScoreName[n])*locTextsize > (400-100)){
					locTextsize -= .1F;
				}
			
				write((n+1)+" "+HighScoreName[n], -230.0F-entryTimer, 205-80*n, gl1, 255-entryTimer*2.55F, 255, 160, 40, false, 0, 0, 0, 0, locTextsize);	
				
				locTextsize = 1.25F;
				while(getRealSize(HighScore[n]+"")*locTextsize > (220-110)){
					locTextsize -= .1F;
				}
				write(""+HighScore[n], 120F-entryTimer, 205-80*n, gl1, 255-entryTimer*2.55F, 255, 160, 40, false, 0,0,0,0, locTextsize);
			}
			
			//Ranks 4 to 6
			for(n = 3; n < 6; n++){
			
				renderPic(boxen, blackBox, -250F+entryTimer, 130-50*n, 0, 255F-entryTimer*2.55F, gl1, 175, 20);
				renderPic(boxen, blackBox, 110 +entryTimer, 130-50*n, 0, 255F-entryTimer*2.55F, gl1, 175, 20);
					
				locTextsize = 1.0F;
				while(getRealSize((n+1)+" "+HighScoreName[n])*locTextsize > (400-100)){
					locTextsize -= .1F;
				}
				write((n+1)+" "+HighScoreName[n], -230.0F-entryTimer, 125-50*n, gl1, 255-entryTimer*2.55F, 255, 160, 40, false, 0, 0, 0, 0, locTextsize);
				
				locTextsize = 1.0F;
				while(getRealSize(HighScore[n]+"")*locTextsize > (220-110)){
						locTextsize -= .1F;
				}
				write(""+HighScore[n], 120F-entryTimer, 125-50*n, gl1, 255-entryTimer*2.55F, 255, 160, 40, false, 0,0,0,0, locTextsize);
		
			}
			
			//lowest 4 ranks
			for(n = 6; n < 10; n++){
				
				renderPic(boxen, blackBox, -250F+entryTimer, 70-40*n, 0, 255F-entryTimer*2.55F, gl1, 175, 15);
				renderPic(boxen, blackBox, 110 +entryTimer, 70-40*n, 0, 255F-entryTimer*2.55F, gl1, 175, 15);
					
				locTextsize = .7F;
				while(getRealSize((n+1)+" "+HighScoreName[n])*locTextsize > (400-100)){
					locTextsize -= .1F;
				}
				write((n+1)+" "+HighScoreName[n], -230.0F-entryTimer, 65-40*n, gl1, 255-entryTimer*2.55F, 255, 230, 60, false, 0, 0, 0, 0, locTextsize);
			
				locTextsize = .7F;
				while(getRealSize(HighScore[n]+"")*locTextsize > (220-110)){
						locTextsize -= .1F;
				}
				write(""+HighScore[n], 120F-entryTimer, 65-40*n, gl1, 255-entryTimer*2.55F, 255, 230, 60, false, 0,0,0,0, locTextsize);
		
			}
		
			//Title box and lettering
			renderPic(boxen, blackBox, -230, 584.F+entryTimer, 0, 255F-entryTimer*2.55F, gl1, 230, 150);
			renderPic(schriftenTexture, schriften[3], -215F, 390F-entryTimer, 0, 255F-entryTimer*2.55F,255,255,255, gl1, 1F);
			
			renderPic(boxen, blackBox, -100, -310F, 0, 255F-entryTimer*2.55F,  gl1, 100, 50);
			renderPic(scoreloopTex, scoreloop, -60, -320F-entryTimer, 0, 255F-entryTimer*2.55F,  gl1);
			write("ONLINE", -90 , -340F+entryTimer, gl1, 255F-entryTimer*2.55F, 200, 0, 0, false, 0,0,0,0, 1.3F);

		}else{
			
			//Background boxes for the first rank
			renderPic(boxen, blackBox, -250F, 235F, 0, gl1, 175, 40);
			renderPic(boxen, blackBox, 110, 235F, 0, gl1, 175, 40);
	
			// Schreibe Bestenliste
			float locTextsize;
			
			locTextsize = 1.5F;
			while(getRealSize("1 "+HighScoreName[0])*locTextsize > (400-100)){
				locTextsize -= .1F;
			}

			write("1 "+HighScoreName[0], -230.0F, 215+0, gl1, 255, 200, 0, 0, false, 0, 0, 0, 0, locTextsize);	
		
			locTextsize = 1.5F;
			while(getRealSize(HighScore[0]+"")*locTextsize > (220-110)){
					locTextsize -= .1F;
			}
			write(""+HighScore[0], 120F, 215+0, gl1, 255, 200, 0, 0, false, 0,0,0,0, locTextsize);
			
			if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -240, 235, 480, 80)){
				renderPic(boxen, blackBox, -250F, 235F, 0, gl1, 175, 40);
				renderPic(boxen, blackBox, 110, 235F, 0, gl1, 175, 40);
				renderPic(editorTexture[HighScoreFigure[0]], pigFrame3, 200, -360, 0, 0.66F, gl1, pF);
			}
			
			int n;
			for(n = 1; n < 3; n++){
			
				renderPic(boxen, blackBox, -250F, 220-80*n, 0, gl1, 175, 32.5F);
				renderPic(boxen, blackBox, 110, 220-80*n, 0, gl1, 175, 32.5F);
				
				locTextsize = 1.25F;
				while(getRealSize((n+1)+" "+HighScoreName[n])*locTextsize > (400-100)){
					locTextsize -= .1F;
				}

				write((n+1)+" "+HighScoreName[n], -230.0F, 205-80*n, gl1, 255, 255, 160, 40, false, 0, 0, 0, 0, locTextsize);	
				
				locTextsize = 1.25F;
				while(getRealSize(HighScore[n]+"")*locTextsize > (220-110)){
					locTextsize -= .1F;
				}
				write(""+HighScore[n], 120F, 205-80*n, gl1, 255, 255, 160, 40, false, 0,0,0,0, locTextsize);
			
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -240, 220-80*n, 480, 65)){
					renderPic(boxen, blackBox, -250F, 220-80*n, 0, gl1, 175, 32.5F);
					renderPic(boxen, blackBox, 110, 220-80*n, 0, gl1, 175, 32.5F);
					renderPic(editorTexture[HighScoreFigure[n]], pigFrame3, 200, -360, 0, 0.66F, gl1, pF);
				}
			
			}
				
			
			for(n = 3; n < 6; n++){
			
				renderPic(boxen, blackBox, -250F, 130-50*n, 0, gl1, 175, 20);
				renderPic(boxen, blackBox, 110, 130-50*n, 0, gl1, 175, 20);
					
				locTextsize = 1.0F;
				while(getRealSize((n+1)+" "+HighScoreName[n])*locTextsize > (400-100)){
					locTextsize -= .1F;
				}
				write((n+1)+" "+HighScoreName[n], -230.0F, 125-50*n, gl1, 255, 255, 160, 40, false, 0, 0, 0, 0, locTextsize);
				
				locTextsize = 1.0F;
				while(getRealSize(HighScore[n]+"")*locTextsize > (220-110)){
						locTextsize -= .1F;
				}
				write(""+HighScore[n], 120F, 125-50*n, gl1, 255, 255, 160, 40, false, 0,0,0,0, locTextsize);
		
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -240, 130-50*n, 480, 40)){
					renderPic(boxen, blackBox, -250F, 130-50*n, 0, gl1, 175, 20);
					renderPic(boxen, blackBox, 110, 130-50*n, 0, gl1, 175, 20);
					renderPic(editorTexture[HighScoreFigure[n]], pigFrame3, 200, -360, 0, 0.66F, gl1, pF);
				}
			}
			
			for(n = 6; n < 10; n++){
				
				renderPic(boxen, blackBox, -250F, 70-40*n, 0, gl1, 175, 15);
				renderPic(boxen, blackBox, 110, 70-40*n, 0, gl1, 175, 15);
					
				locTextsize = .7F;
				while(getRealSize((n+1)+" "+HighScoreName[n])*locTextsize > (400-100)){
					locTextsize -= .1F;
				}
				write((n+1)+" "+HighScoreName[n], -230.0F, 65-40*n, gl1, 255, 255, 230, 60, false, 0, 0, 0, 0, locTextsize);
			
				locTextsize = .7F;
				while(getRealSize(HighScore[n]+"")*locTextsize > (220-110)){
						locTextsize -= .1F;
				}
				write(""+HighScore[n], 120F, 65-40*n, gl1, 255, 255, 230, 60, false, 0,0,0,0, locTextsize);
			
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -240, 70-40*n, 480, 30)){
					renderPic(boxen, blackBox, -250F, 70-40*n, 0, gl1, 175, 15);
					renderPic(boxen, blackBox, 110, 70-40*n, 0, gl1, 175, 15);
					renderPic(editorTexture[HighScoreFigure[n]], pigFrame3, 200, -360, 0, 0.66F, gl1, pF);
				}
			
				
			}
		
			//Title box and lettering
			renderPic(boxen, blackBox, -230, 584.F, 0, gl1, 230, 150);
			renderPic(schriftenTexture, schriften[3], -215F, 390F, 0, gl1);
			
			renderPic(boxen, blackBox, -100, -310F, 0, gl1, 100, 50);
			renderPic(scoreloopTex, scoreloop, -60, -320F, 0, gl1);
			write("ONLINE", -90 , -340F, gl1, 255, 200, 0, 0, false, 0,0,0,0, 1.3F);
		}
			
		//Render menu button
		renderPic(menubuttonTexture, menubutton, -210, -370F, 0, gl1, 0);
	}

	
	public void updateScoreScreen(GameActivity activity){

		if(loadGame == false && loadMenu == false){
			
			if(reverse == false){
				entryTimer -= 10*elapsed*33;
			}else{
				entryTimer += 10*elapsed*33;
			}
		
			if(buttons.get(bBACK).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched())&& entryTimer <= 0.0F && reverse == false){
				doVib(25);
					entryTimer = 0.0F;
					reverse = true;
			}
			
			if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), -100, -310F, 200, 100)){
				// first post to score loop
				handler2.sendEmptyMessage(1);
				submitScore = true;
				doVib(25);
			}
			
			if(reverse == true && entryTimer >= 100.0F){
				entryTimer = 100.0F;
				entryTimer2 = 0;
				mode = START;
				reverse = false;
			}
		}
	}

	
	public int getRed(int rank){
		
		int R;
		if(rank == userRankID){
			R = 0;
		}else if(rank == 0){
			R = 200;
		}else{
			R = 255;
		}
		return R;
		
	}

	
	public int getGreen(int rank){
		
		int G;
		if(rank == userRankID){
			G = 255;
		}else if(rank == 0){
			G = 0;
		}else if(rank > 0 && rank <= 5){
			G = 160;
		}else{
			G = 230;
		}
		return G;
		
	}

	
	public int getBlue(int rank){
		
		int B;
		if(rank == userRankID){
			B = 255;
		}else if(rank == 0){
			B = 0;
		}else if(rank > 0 && rank <= 5){
			B = 40;
		}else{
			B = 60;
		}
		return B;
		
	}

	public void renderOnlineScoreScreen(GameActivity _game,GL10 gl){
		set2DProjection(gl,_game);
		
		int pF = 1;
		
		if(pFrame != 16)
       	 pF = pFrame;
		if(entryTimer > 0){
			renderPic(boxen,blackBox,-250+entryTimer,235,0,255-(entryTimer*2.55f),gl,175,40);
			renderPic(boxen,blackBox,110+entryTimer,235,0,255-(entryTimer*2.55f),gl,175,40);
			if(scores.size() > 0 ){
				int onlineScore = (int) Math.round(scores.get(0).getResult());
				float sc1 = 1.5f; 
				while((getRealSize(scores.get(0).getRank() + " " + scores.get(0).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
				float sc2 = 1.5f;
				while((getRealSize(onlineScore + "") * sc2) > 110.0f) sc2 -= 0.1f;
				write((scores.get(0).getRank()) + " " + scores.get(0).getUser().getDisplayName(),-230-entryTimer,215,gl,255-(entryTimer*2.55f),getRed(0),getGreen(0),getBlue(0),false,0,0,0,0,sc1);
				write(onlineScore + "",120-entryTimer,215,gl,255-(entryTimer*2.55f),getRed(0),getGreen(0),getBlue(0),false,0,0,0,0,sc2);
			}
			for(int i=1;i<3;i++){
				renderPic(boxen,blackBox,-250+entryTimer,220 -(i*80),0,255-(entryTimer*2.55f),gl,175,32.5f);
				renderPic(boxen,blackBox,110+entryTimer,220 -(i*80),0,255-(entryTimer*2.55f),gl,175,32.5f);
				if(i < scores.size() ){
					int onlineScore = (int) Math.round(scores.get(i).getResult());
					float sc1 = 1.25f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 1.25f;
					while((getRealSize(onlineScore + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230-entryTimer,205-(i*80),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(onlineScore + "",120-entryTimer,205-(i*80),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
			}
			for(int i=3;i<6;i++){
				renderPic(boxen,blackBox,-250+entryTimer,130 -(i*50),0,255-(entryTimer*2.55f),gl,175,20);
				renderPic(boxen,blackBox,110+entryTimer,130 -(i*50),0,255-(entryTimer*2.55f),gl,175,20);
				if(i < scores.size() ){
					int onlineScore = (int) Math.round(scores.get(i).getResult());
					float sc1 = 1.0f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 1.0f;
					while((getRealSize(onlineScore + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230-entryTimer,125-(i*50),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(onlineScore + "",120-entryTimer,125-(i*50),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
			}
			for(int i=6;i<10;i++){
				renderPic(boxen,blackBox,-250+entryTimer,70 -(i*40),0,255-(entryTimer*2.55f),gl,175,15);
				renderPic(boxen,blackBox,110+entryTimer,70 -(i*40),0,255-(entryTimer*2.55f),gl,175,15);
				if(i < scores.size() ){
					int onlineScore = (int) Math.round(scores.get(i).getResult());
					float sc1 = 0.7f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 0.7f;
					while((getRealSize(onlineScore + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230-entryTimer,65-(i*40),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(onlineScore + "",120-entryTimer,65-(i*40),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
			}
			renderPic(boxen,blackBox,-230,584+entryTimer,0,255-(entryTimer*2.55f),gl,230,150);
			write("ScoreLoop",-210,380-entryTimer,gl,255-(entryTimer*2.55f),255,255,255,false,0,0,0,0,2.8f);
			renderPic(scoreloopTex,scoreloop,130+entryTimer,300,-30,200-(entryTimer*2),gl);
			renderPic(boxen,blackBox,-180,-310-entryTimer,0,255-(entryTimer*2.55f),gl,80,50);
			renderPic(boxen,blackBox,20,-310-entryTimer,0,255-(entryTimer*2.55f),gl,80,50);	
			write("Submit",-165,-325+entryTimer,gl,255-(entryTimer*2.55f),255,255,255,false,0,0,0,0,1.3f);
			write("Score",-155,-360+entryTimer,gl,255-(entryTimer*2.55f),255,255,255,false,0,0,0,0,1.3f);
			write("Edit",60,-325+entryTimer,gl,255-(entryTimer*2.55f),255,255,255,false,0,0,0,0,1.3f);
			write("Profile",35,-360+entryTimer,gl,255-(entryTimer*2.55f),255,255,255,false,0,0,0,0,1.3f);
		}else{
			renderPic(boxen,blackBox,-250,235,0,gl,175,40);
			renderPic(boxen,blackBox,110,235,0,gl,175,40);
			if(scores.size() > 0 ){
				int onlineScore = (int) Math.round(scores.get(0).getResult());
				float sc1 = 1.5f; 
				while((getRealSize(scores.get(0).getRank() + " " + scores.get(0).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
				float sc2 = 1.5f;
				while((getRealSize(onlineScore + "") * sc2) > 110.0f) sc2 -= 0.1f;
				write((scores.get(0).getRank()) + " " + scores.get(0).getUser().getDisplayName(),-230,215,gl,255,getRed(0),getGreen(0),getBlue(0),false,0,0,0,0,sc1);
				write(onlineScore + "",120,215,gl,255,getRed(0),getGreen(0),getBlue(0),false,0,0,0,0,sc2);
			}
			if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isMoved(),-240,235,480,80)){
				renderPic(boxen,blackBox,-250,235,0,gl,175,40);
				renderPic(boxen,blackBox,110,235,0,gl,175,40);
				if(scores.size() > 0 ){
					if(scores.get(0).getLevel() < editorTexture.length)
					renderPic(editorTexture[scores.get(0).getLevel()],pigFrame3,200,-360,0,0.66f,gl,pF);
				}
			}
			for(int i=1;i<3;i++){
				renderPic(boxen,blackBox,-250,220 -(i*80),0,gl,175,32.5f);
				renderPic(boxen,blackBox,110,220 -(i*80),0,gl,175,32.5f);
				if(i < scores.size() ){
					int onlineScore = (int) Math.round(scores.get(i).getResult());
					float sc1 = 1.25f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 1.25f;
					while((getRealSize(onlineScore + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230,205-(i*80),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(onlineScore + "",120,205-(i*80),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
				if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isMoved(),-240,220 -(i*80),480,65)){
					renderPic(boxen,blackBox,-250,220 -(i*80),0,gl,175,32.5f);
					renderPic(boxen,blackBox,110,220 -(i*80),0,gl,175,32.5f);
					if(i < scores.size() ){
						if(scores.get(i).getLevel() < editorTexture.length)
						renderPic(editorTexture[scores.get(i).getLevel()],pigFrame3,200,-360,0,0.66f,gl,pF);
					}
				}
			}
			for(int i=3;i<6;i++){
				renderPic(boxen,blackBox,-250,130 -(i*50),0,gl,175,20);
				renderPic(boxen,blackBox,110,130 -(i*50),0,gl,175,20);
				if(i < scores.size() ){
					int onlineScore = (int) Math.round(scores.get(i).getResult());
					float sc1 = 1.0f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 1.0f;
					while((getRealSize(onlineScore + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230,125-(i*50),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(onlineScore + "",120,125-(i*50),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
				if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isMoved(),-240,130 -(i*50),480,40)){
					renderPic(boxen,blackBox,-250,130 -(i*50),0,gl,175,20);
					renderPic(boxen,blackBox,110,130 -(i*50),0,gl,175,20);
					if(i < scores.size() ){
						if(scores.get(i).getLevel() < editorTexture.length)
						renderPic(editorTexture[scores.get(i).getLevel()],pigFrame3,200,-360,0,0.66f,gl,pF);
					}
				}
			}
			for(int i=6;i<10;i++){
				renderPic(boxen,blackBox,-250,70 -(i*40),0,gl,175,15);
				renderPic(boxen,blackBox,110,70 -(i*40),0,gl,175,15);
				if(i < scores.size() ){
					int onlineScore = (int) Math.round(scores.get(i).getResult());
					float sc1 = 0.7f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 0.7f;
					while((getRealSize(onlineScore + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230,65-(i*40),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(onlineScore + "",120,65-(i*40),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
				if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isMoved(),-240,70 -(i*40),480,30)){
					renderPic(boxen,blackBox,-250,70 -(i*40),0,gl,175,15);
					renderPic(boxen,blackBox,110,70 -(i*40),0,gl,175,15);
					if(i < scores.size() ){
						if(scores.get(i).getLevel() < editorTexture.length)
						renderPic(editorTexture[scores.get(i).getLevel()],pigFrame3,200,-360,0,0.66f,gl,pF);
					}
				}
			}
			renderPic(boxen,blackBox,-230,584,0,gl,230,150);
			write("ScoreLoop",-210,380,gl,255,255,255,255,false,0,0,0,0,2.8f);
			renderPic(scoreloopTex,scoreloop,130,300,-30,200,gl);
			renderPic(boxen,blackBox,-180,-310,0,gl,80,50);
			renderPic(boxen,blackBox,20,-310,0,gl,80,50);	
			write("Submit",-165,-325,gl,255,255,255,255,false,0,0,0,0,1.3f);
			write("Score",-155,-360,gl,255,255,255,255,false,0,0,0,0,1.3f);
			write("Edit",60,-325,gl,255,255,255,255,false,0,0,0,0,1.3f);
			write("Profile",35,-360,gl,255,255,255,255,false,0,0,0,0,1.3f);
		}
		renderPic(menubuttonTexture,menubutton,-210,-370,0,gl,0);
		if(myScoresController.hasPreviousRange()){
			renderPic(menubuttonTexture,menubutton,-150,265,0,gl,2);
			renderPic(menubuttonTexture,menubutton,-210,265,0,gl,1);
		}
		if(myScoresController.hasNextRange()){
			renderPic(menubuttonTexture,menubutton,150,265,180,gl,2);
			renderPic(menubuttonTexture,menubutton,210,265,180,gl,1);
		}
	}

	
	public void updateOnlineScoreScreen(GameActivity _game) {	
		if(loadGame || loadMenu) return;
		if(reverse == false)
			entryTimer -= (10.0*elapsed)*33;
		else
			entryTimer += (10.0*elapsed)*33;	
		if(delayTimer > 0) delayTimer -= elapsed;
		if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isTouched(),-180,295,60,60) && delayTimer <= 0 && myScoresController.hasPreviousRange()){ 
			handler2.sendEmptyMessage(3);
			submitScore = true;
			doVib(25);
			delayTimer = 0.25f;
		}
		if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isTouched(),120,295,60,60) && delayTimer <= 0 && myScoresController.hasNextRange()){ 
			handler2.sendEmptyMessage(2);
			submitScore = true;
			doVib(25);
			delayTimer = 0.25f;
		}
		if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isTouched(),-240,295,60,60) && delayTimer <= 0 && myScoresController.hasPreviousRange()){ 
			handler2.sendEmptyMessage(5);
			submitScore = true;
			doVib(25);
			delayTimer = 0.25f;
		}
		if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isTouched(),180,295,60,60) && delayTimer <= 0 && myScoresController.hasNextRange()){ 
			handler2.sendEmptyMessage(6);
			submitScore = true;
			doVib(25);
			delayTimer = 0.25f;
		}
		if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isTouched(),-180,-310,160,100)){
			handler2.sendEmptyMessage(0);
			submitScore = true;
			doVib(25);
		}
		if(isClicked(_game.getTouchX(),_game.getTouchY(),_game.isTouched(),20,-310,160,100)){
			submitScore = true;
			doVib(25);
			Intent intent = new Intent(this, ScoreLoopSettings.class);
			intent.putExtra("name", myUser.getDisplayName());
			intent.putExtra("email", myUser.getEmailAddress());
			
			typeName = true;
			startActivityForResult(intent, 2);
		}	
		if(buttons.get(bBACK).isClicked(_game.getTouchX(),_game.getTouchY(),_game.isTouched())
				 && (entryTimer <= 0) && reverse == false){
			 doVib(25);
			 entryTimer = 0;
			 reverse = true;
		}
		if(reverse == true && entryTimer >= 100){
			entryTimer = 100;
			entryTimer2 = 0;
			mode = SCORE;
			reverse = false;
		}
	}

    
    public void renderPauseScreen(GameActivity activity, GL10 gl){
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
    	set2DProjection(gl, activity);
    	
    	render(activity, gl);
    	
    	write("Pause", -240, 395, gl, 255, 255, 255, 255, false, 255, 0, 0, 0, 2.8f);
    	
    	renderPic(menubuttonTexture, menubutton, -210, -370, 0, gl, 1);
    	
    	renderPic(menubuttonTexture, menubutton, 210, -370, 0, gl, 0);
    	
    	if(recreate){
			recreate = false;
			loadMenu = true;
			disposeGame = true;
		}
    }

    
    

    public void updatePauseScreen(GameActivity activity){
    	if(!loadGame){
    	if(!loadMenu){
    		
    		entryTimer -= 10.0*elapsed2*33.0;
    		
    		if(buttons.get(bBACK).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched())){
    			doVib(25);
    			activatePopUp(BACKTOGAME);
    		}
    		
    		if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), 180, -340, 60, 60)){
    			doVib(25);
    			mode = RUNNING;
    			mLastTime2 = System.currentTimeMillis();
    		}
    	}
    	}
    }

    
    public void renderAboutScreen(GameActivity activity, GL10 gl){
    	set2DProjection(gl, activity);

    	if(entryTimer > 0){
        	//The humble about us text.
    		renderPic(boxen, blackBox, -200+entryTimer, 235, 0, 255-entryTimer*2.55f, gl, 200, 200);
    		renderPic(about, fullTexture, -entryTimer, 40, 0, 255-entryTimer*2.55f, gl, 400, 400);

    		renderPic(boxen, blackBox, -230, 584 + entryTimer, 0, 255-entryTimer*2.55f, gl, 230, 150);
        	renderPic(schriftenTexture, schriften[4], -215, 390-entryTimer, 0, 255-entryTimer*2.55f, 255, 255, 255, gl, 1);
    	}else{
        	if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -160, -60, 320, 30)){
        		renderPic(boxen, blackBox, -160, -60, 0, gl, 160, 12.5f);
        	}
        	if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -160, -90, 320, 30)){
        		renderPic(boxen, blackBox, -160, -90, 0, gl, 160, 12.5f);
        	}
        	if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -160, -120, 320, 30)){
        		renderPic(boxen, blackBox, -160, -120, 0, gl, 160, 12.5f);
        	}
        	//The humble about us text.
    		renderPic(boxen, blackBox, -200, 235, 0, gl, 200, 200);
    		renderPic(about, fullTexture, 0, 40, 0, gl, 400, 400);

    		renderPic(boxen, blackBox, -230, 584, 0, gl, 230, 150);
        	renderPic(schriftenTexture, schriften[4], -215, 390, 0, gl);
    	}
    	
    	renderPic(menubuttonTexture, menubutton, -210, -370, 0, gl, 0);
    }

    
    public void updateAboutScreen(GameActivity activity){
    	if(!loadGame){
    	if(!loadMenu){
	        if(!reverse){
	        	entryTimer -= 10.0*elapsed*33.0;
	        }else{
	        	entryTimer += 10.0*elapsed*33.0;
	        }

	        if(buttons.get(bBACK).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched()) && entryTimer <= 0 && !reverse){
    			doVib(25);
    			entryTimer = 0;
    			reverse = true;
	        }
	        if(reverse && entryTimer >= 100){
    			entryTimer = 100;
    			entryTimer2 = 0;
    			mode = START;
    			reverse = false;
	        }
    		if(isClicked(activity.getTouchX(), activity.getTouchY(), !activity.isTouched() && !activity.isMoved(), -160, -60, 320, 30)){
    			activity.resetTouch();
    			//default web browser
    			Intent blogIntent = new Intent(Intent.ACTION_VIEW,
    			Uri.parse(blogURL));
    			startActivity(blogIntent);
    			doVib(25);
    		}
    		if(isClicked(activity.getTouchX(), activity.getTouchY(), !activity.isTouched() && !activity.isMoved(), -160, -90, 320, 30)){
    			activity.resetTouch();
    			Intent mailIntent = new Intent(Intent.ACTION_SEND);

    			mailIntent.setType("text/plain");
    			mailIntent.putExtra(Intent.EXTRA_EMAIL,
    			new String[] {emailMarco});
    			mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Piggy Drop");
    			
    			try {
    			startActivity(mailIntent);
    			} catch(ActivityNotFoundException ex) {
    			//No email apps installed
    			}
    			doVib(25);
    		}
    		if(isClicked(activity.getTouchX(), activity.getTouchY(), !activity.isTouched() && !activity.isMoved(), -160, -120, 320, 30)){
    			activity.resetTouch();
    			Intent mailIntent = new Intent(Intent.ACTION_SEND);

    			mailIntent.setType("text/plain");
    			mailIntent.putExtra(Intent.EXTRA_EMAIL,
    			new String[] {emailTimo});
    			mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Piggy Drop");
    			
    			try {
    			startActivity(mailIntent);
    			} catch(ActivityNotFoundException ex) {
    			//No email apps installed
    			}
    			doVib(25);
    		}
    	}
    	}
    }

    
    public void renderEditorScreen(GameActivity activity, GL10 gl) {
		set2DProjection(gl, activity);

    	burnTimer = 0;
    	auraTimer = 0;
        
        int pF = pFrame;

        if(pF==16){
        	pF = 1;
        }
        
    	if(!editorSet){
            //This renders all the i believe it or not thumbnails.
        	for(int i = 0; i < editorTexture.length; i++){
        		if((i*-130+chosenFigure*130-offset)*(((scale-editorX/-26*scale)*2+editorX/-26)*0.5f)*2+25 > -240 &&
        		(i*-130+chosenFigure*130-offset)*(((scale-editorX/-26*scale)*2+editorX/-26)*0.5f)*2 + 25 < 280+60f*(((scale-editorX/-26*scale)*2+editorX/-26)*0.5f)){
        			renderPic(editorTexture[i], pigFrame3, (editorX-i*130+chosenFigure*130) * (4*(editorX/-26)+1) * ((scale-editorX/-26*scale)*2+editorX/-26), -283f + 30*((scale-editorX/-26*scale)*2+editorX/-26),0, 255, 255-unlocked[i]*220, 255-unlocked[i]*220, 255-unlocked[i]*220, gl, 0.5f*((scale-editorX/-26*scale)*2+editorX/-26), pF);
        		}
        	}
            //Labels of the character's stats.
        	write("Weight", -195-100*(editorX/-26f), 140, gl, 255-255*(editorX/-26f), 0, 0, 0);
        	write("Bounce", -195-100*(editorX/-26f), 90, gl, 255-255*(editorX/-26f), 0, 0, 0);
        	write("Speed", -195-100*(editorX/-26f), 40, gl, 255-255*(editorX/-26f), 0, 0, 0);
        	write("Air speed", -195-100*(editorX/-26f), -10, gl, 255-255*(editorX/-26f), 0, 0, 0);
            
            float weight = (stats[chosenFigure][0]-100)/180;
            float bounce = 1-((stats[chosenFigure][3]-3)/2.5f);
            float speed = stats[chosenFigure][1]/20f;
            float Aspeed = stats[chosenFigure][2]/10f;

            float intensity = 55-(unlocked[chosenFigure]-1)*455;
            
            //Attributes viewer.
                //Renders a basic box to frame the lines.
            	renderPic(black, fullTexture, 60-100*(editorX/-26f), 125, 0, 75-75*(editorX/-26f), gl, 240, 40);
                //The current weight turns greener if its high over here
            	renderPic(white, fullTexture, -55+115*weight-100*(editorX/-26f), 125, 0, 255-255*(editorX/-26f), intensity-weight*intensity, weight*intensity, 0, gl, 1, weight*230, 30);
            	renderPic(black, fullTexture, 60-100*(editorX/-26f), 75, 0, 75-75*(editorX/-26f), gl, 240, 40);
            	renderPic(white, fullTexture, -55+115*bounce-100*(editorX/-26f), 75, 0, 255-255*(editorX/-26f), intensity-bounce*intensity, bounce*intensity, 0, gl, 1, bounce*230, 30);
            	renderPic(black, fullTexture, 60-100*(editorX/-26f), 25, 0, 75-75*(editorX/-26f), gl, 240, 40);
                //The current speed turns greener and longer if its high.
            	renderPic(white, fullTexture, -55+115*speed-100*(editorX/-26f), 25, 0, 255-255*(editorX/-26f), intensity-speed*intensity, speed*intensity, 0, gl, 1, speed*230, 30);
            	renderPic(black, fullTexture, 60-100*(editorX/-26f), -25, 0, 75-75*(editorX/-26f), gl, 240, 40);
                //Air speed bar.
            	renderPic(white, fullTexture, -55+115*Aspeed-100*(editorX/-26f), -25, 0, 255-255*(editorX/-26f), intensity-Aspeed*intensity, Aspeed*intensity, 0, gl, 1, Aspeed*230, 30);
        		renderPic(boxen, blackBox, -200 + 100*(editorX/-26f), 235, 0, 255 - 255*(editorX/-26f), gl, 200, 32.5f);
        		renderPic(boxen, blackBox, -200 + 100*(editorX/-26f), 155, 0, 255 - 255*(editorX/-26f), gl, 200, 112.5f);
        		
        		renderPic(boxen, blackBox, -230, 584 + (100*(editorX/-26f)), 0, 255 - (editorX/-26f)*100*2.55f, gl, 230, 150);
            	renderPic(schriftenTexture, schriften[2], -215, 390-(100*(editorX/-26f)), 0, 255 - (editorX/-26f)*100*2.55f, 255, 255, 255, gl, 1);
            	if(unlocked[chosenFigure] == 0){
                	write(
                			names[chosenFigure],
                			-getSize(names[chosenFigure])*0.7f*0.85f -100*(editorX/-26f),
                			224, gl,
                    		255-255*(editorX/-26f), 255, 160, 40,
                			false, 0, 0, 0, 0, 1.7f);
            	}else{
            		write(
                			"LOCKED",
                			-getSize("LOCKED")*0.7f*0.85f -100*(editorX/-26f),
                			224, gl,
                    		255, 255, 0, 0,
                			false, 0, 0, 0, 0, 1.7f);

            	}
    	}else{
            for(int i = 0; i < editorTexture.length; i++){
        		if((i*-130+chosenFigure*130-offset)*scale*2+25 > -240 &&
        		(i*-130+chosenFigure*130-offset)*scale*2 + 25 < 280+60f*scale){
        			renderPic(editorTexture[i], pigFrame3, (i*-130+chosenFigure*130-offset)*scale*2, -283f + 60*scale,0, 255, 255-unlocked[i]*220, 255-unlocked[i]*220, 255-unlocked[i]*220, gl, scale, pF);
        		}
        		if(news[i] == 1 && (i*-130+chosenFigure*130-offset)*scale*2+25 > -240 && (i*-130+chosenFigure*130-offset)*scale*2+25 < 190){
                    renderPic(etc, newStar, (i*-130+chosenFigure*130-offset)*scale*2+25, -283f + 60*scale + 35, 0, 255, 255, 100, 0, gl);
        		}else if(news[i] == 1 && (i*-130+chosenFigure*130-offset)*scale*2+25 <= -240){
                    renderPic(etc, newStar, -240, -243f + 60*scale + 35, 0, 255, 255, 100, 0, gl, 0.5f);
        		}else if(news[i] == 1 && (i*-130+chosenFigure*130-offset)*scale*2+25 >= 190){
                    renderPic(etc, newStar, 190, -243f + 60*scale + 35, 0, 255, 255, 100, 0, gl, 0.5f);
        		}
        	}
            
            //Labels of the character's stats.
        	write("Weight", -195, 140, gl);
        	write("Bounce", -195, 90, gl);
        	write("Speed", -195, 40, gl);
        	write("Air speed", -195, -10, gl);
            
            float weight = (stats[chosenFigure][0]-100)/180;
            float bounce = 1-((stats[chosenFigure][3]-3)/2.5f);
            float speed = stats[chosenFigure][1]/20f;
            float Aspeed = stats[chosenFigure][2]/10f;

            float intensity = 55-(unlocked[chosenFigure]-1)*455;
            
            //Attributes viewer.
                //Renders a basic box to frame the lines.
            	renderPic(black, fullTexture, 60, 125, 0, 75, gl, 240, 40);
                //The current weight turns greener if its high over here
            	renderPic(white, fullTexture, -55+115*weight, 125, 0, 255, intensity-weight*intensity, weight*intensity, 0, gl, 1, weight*230, 30);
            	renderPic(black, fullTexture, 60, 75, 0, 75, gl, 240, 40);
            	renderPic(white, fullTexture, -55+115*bounce, 75, 0, 255, intensity-bounce*intensity, bounce*intensity, 0, gl, 1, bounce*230, 30);
            	renderPic(black, fullTexture, 60, 25, 0, 75, gl, 240, 40);
                //The current speed turns greener and longer if its high.
            	renderPic(white, fullTexture, -55+115*speed, 25, 0, 255, intensity-speed*intensity, speed*intensity, 0, gl, 1, speed*230, 30);
            	renderPic(black, fullTexture, 60, -25, 0, 75, gl, 240, 40);
                //Air speed bar.
            	renderPic(white, fullTexture, -55+115*Aspeed, -25, 0, 255, intensity-Aspeed*intensity, Aspeed*intensity, 0, gl, 1, Aspeed*230, 30);
            	
        		renderPic(boxen, blackBox, -200, 235, 0, 255, gl, 200, 32.5f);
        		renderPic(boxen, blackBox, -200, 155, 0, 255, gl, 200, 112.5f);
        		
        		renderPic(boxen, blackBox, -230, 584, 0, 255, gl, 230, 150);
            	renderPic(schriftenTexture, schriften[2], -215, 390, 0, 255, 255, 255, 255, gl, 1);
            	if(unlocked[chosenFigure] == 0){
                	write(
                			names[chosenFigure],
                			-getSize(names[chosenFigure])*0.7f*0.85f,
                			224, gl,
                    		255, 255, 160, 40,
                			false, 0, 0, 0, 0, 1.7f);
            	}else{
            		renderPic(boxen, blackBox, -240, -85, 0, 255, gl, 240, 28);
            		write(
                			"LOCKED",
                			-getSize("LOCKED")*0.7f*0.85f,
                			224, gl,
                    		255, 255, 0, 0,
                			false, 0, 0, 0, 0, 1.7f);
            		if(chosenFigure <= 1){
                		write(
                    			"Hint",
                    			-230,
                    			-90, gl,
                        		255, 255, 160, 40,
                    			false, 0, 0, 0, 0, 0.65f);
                		write(
                    			hint[chosenFigure],
                    			-220,
                    			-110, gl,
                        		255, 255, 160, 40,
                    			false, 0, 0, 0, 0, 0.65f);
            		}else{
                		write(
                    			"You have to buy the full-version",
                    			-150,
                    			-90, gl,
                        		255, 255, 160, 40,
                    			false, 0, 0, 0, 0, 0.65f);
                		write(
                    			"to unlock different characters",
                    			-140,
                    			-110, gl,
                        		255, 255, 160, 40,
                    			false, 0, 0, 0, 0, 0.65f);
            		}
            	}
    	}
    	
    	if(finalOffset == 0){
    		renderPic(menubuttonTexture, menubutton, -210, -370, 0, gl, 0);
    	}
    	
		 entryTimer -= 10.0*elapsed*33.0;
    }

	public void updateEditorScreen(GameActivity activity,
			GL10 gl) {
		if (!loadGame && !loadMenu) {

			if (buttons.get(bBACK).isClicked(activity.getTouchX(),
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
					mode = START;
				}
			} else {
				if (activity.isMoved() == true && activity.multiTouch() == false) {
					if (down == false) {
						down = true;
						editorX2 = activity.getTouchX() + offset;

					} else {
						float offset2 = offset;
						offset = (float) ((editorX2 - activity.getTouchX()) / (scale * 2.00f));
						offsetVx = offset - offset2;
					}
				} else {
					down = false;
					int offset2 = Math.round(offset / 130.0f);
					finalOffset = offset2 * 130;

					if (finalOffset < (editorTexture.length - 1 - chosenFigure)
							* -130) {
						finalOffset = (editorTexture.length - 1 - chosenFigure)
								* -130;
					} else if (finalOffset > chosenFigure * 130) {
						finalOffset = chosenFigure * 130;
					}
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
					if (offset <= finalOffset + 0.1f
							&& offset >= finalOffset - 0.1f && finalOffset != 0) {
						doVib(5);
						chosenFigure -= (finalOffset / 130.0f);
						offset = 0.0f;
						finalOffset = 0.0f;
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
		if (isHighscore && mark != 999) {
			renderPic(boxen, tapToChange, 0, 65, 90, 150, gl);
			write(currentHighscore, 0 - (getSize(currentHighscore) * 0.625f),
					100, gl, 255, 255, 0, 0, false, 255, 0, 0, 0, 2.5f);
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
		if (recreate) {
			recreate = false;
			loadMenu = true;
			disposeGame = true;
		}

	}

	public void updateLostScreen(GameActivity activity,
			GL10 gl) {

		if (!loadGame && !loadMenu) {
			if ((-fallwidth / 10) == 84) {
				unlock(4);
			}

			if ((-fallwidth / 10) >= HighScore[9] && updateHighScore == 0) {
				HighScore[9] = -fallwidth / 10;
				mark = 9;
				sort();
				isHighscore = true;
				currentHighscore = settings.getString("name", "Unnamed");

				for (int i = 9; i > mark; i--) {
					HighScoreName[i] = HighScoreName[i - 1];
					HighScoreFigure[i] = HighScoreFigure[i - 1];
				}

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
			} else if ((-fallwidth / 10) < HighScore[9]) {
				isHighscore = false;
			}
			updateHighScore++;
			if (buttons.get(bBACK).isClicked(activity.getTouchX(),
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
					mode = SCORE;
					mLastTime2 = System.currentTimeMillis();
					updateHighScore = 0;
					entryTimer2 = 0.0f;
				} else {
					mode = START;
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
					mode = RUNNING;
					resetGame();
					mLastTime2 = System.currentTimeMillis();
					updateHighScore = 0;
					entryTimer2 = 0.0f;
					mark = 999;
				} else {
					mode = RUNNING;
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
		typeName = false;

		if (resultCode == RESULT_CANCELED) {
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
		lastCountDown = 4;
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
		for (int i = 13000; i < 17600; i += 300) {
			for (int j = 0; j < 3; j++) {
				addLavaplate(-i, j);
			}

		}
	}

	void objectsClear() {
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

	void checkCreation(int width) {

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
			if (p.y + scroll > 415.0f) {
				p.unused = true;
			}

		}

	}

	
	public void update(GameActivity activity, GL10 gl){
		if(!loadGame&&!loadMenu){
				if(buttons.get(bBACK).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched())&&!paused&&timeFactor>0.5f){
					doVib(25);
					activatePopUp(BACKTOGAME);
				}
				if(buttons.get(bPAUSE).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched())&&!paused&&timeFactor>0.5f){
					doVib(25);
					paused=true;
				}
				if(paused){
					timeFactor-=0.05f*elapsed2*33;
					if(timeFactor<=0){
						mode=PAUSE;
						paused=false;
						timeFactor=0;
						entryTimer2=0;
					}
				}else{
					if(timeFactor<1){
						timeFactor+=0.05f*elapsed2*33;
					}	
					if(timeFactor>1){
						timeFactor=1;
					}
				}

				if(fallwidth>pigY){
					fallwidth=(int)pigY;
					if(fallwidth<-50000&&chosenFigure==2){
						unlock(8);
					}
				}
			
				if(freezing){
					for(int i=0; i<plates.size();i++){
						if(!plates.get(i).frozen&&!plates.get(i).unused){
							if(plates.get(i).y>freezingDistance){
								freezePlate(plates.get(i));
							}
						}
					}
					freezingTimer-=elapsed;
					freezingDistance-=elapsed*1000;
					if(freezingTimer<=0){
						freezing=false;
						wasFrozen=true;
					}
					freezingTimer2+=elapsed;
					if(freezingTimer2>0.0015f&&freezingTimer>8){
						freezingTimer2-=0.0015f;
						for(int i=-240; i<240; i+=100){
							addObject((float)(i+((Math.random()*20)-10)),(float)(freezingDistance+((Math.random()*100)-50)),(float)((Math.random()*20)-10),(float)((Math.random()*20)-10),((float)Math.random()*30)-15,6,150,360*(float)(Math.random()),-10,0.2f,0,false,true,100,255,255,30,0,0,2);
						}
					}

					freezingTimer3+=elapsed;
					if(freezingTimer3>0.1f&&freezingTimer>1){
						freezingTimer3-=0.1f;
						addObject((float)((Math.random()*480)-240),420,(float)((Math.random()*2.0)-1),(float)((Math.random()*5)-10),((float)Math.random()*10)-5,13,150,360*(float)(Math.random()),0,(float)((Math.random()*0.05f)-0.025f),0,false,false,100,200,255,0,0,0,0.1f+(float)(Math.random()*1.4f));
					}
				}
				
				if(adjust){
					adjustDistance-=elapsed*1000;
					if(adjustDistance+2000<adjustStartDistance){
						adjust=false;
					}
					for(int i=0; i<plates.size();i++){
						
							if(!plates.get(i).adjust&&!plates.get(i).unused){
								if(plates.get(i).y>adjustDistance&&plates.get(i).y<adjustStartDistance){
									float adjustX,adjustX2;
									adjustX=-240+((adjustStartDistance-plates.get(i).y)*0.15f)-400;
									adjustX2=240-((adjustStartDistance-plates.get(i).y)*0.15f);
									if(-240+((adjustStartDistance-plates.get(i).y)*0.15f)>-30){
										adjustX=-430;
									}
									if(240-((adjustStartDistance-plates.get(i).y)*0.15f)<30){
										adjustX2=30;
									}
										if(plates.get(i).type==0){
										float temp=plates.get(i).w;
										plates.get(i).w=400;
										plates.get(i).x-=(400-temp);
										plates.get(i).vx=adjustX-plates.get(i).x;
										}
										if(plates.get(i).type==1){
											plates.get(i).unused=true;
											for(float e=plates.get(i).x; e<plates.get(i).x+plates.get(i).w;e+=20){
												createSmoke(e, plates.get(i).y, 1, 175, 50, 175);
											}
										}
										if(plates.get(i).type==2){
											plates.get(i).w=400;
											plates.get(i).vx=adjustX2-plates.get(i).x;
										}
									plates.get(i).adjust=true;
								}
							}
						
					}
				}				
					for(int i=0; i<plates.size();i++){
						if(plates.get(i).adjust&&!plates.get(i).unused&&plates.get(i).adjustTimer<1){
							plates.get(i).x+=plates.get(i).vx*elapsed;
							plates.get(i).adjustTimer+=elapsed;
						}else{
							if(!plates.get(i).unused){
								plates.get(i).adjust=false;
								plates.get(i).adjustTimer=0;
								plates.get(i).vx=0;
							}
						}
					}

				// Update backgrounds
				akt_bg_Update();
				
				// Pseudo Fall animation
				
					if(scrollspeed<16){
						scrollspeed=11+level;
						max=false;
					}else{
						scrollspeed=16;
						max=true;
					}
					

				scroll+=scrollspeed*20*elapsed;
				checkCreation();
				checkDeletion();
				if(bg1y+scroll/2>800){
					bg1y-=1600;
					bg1F=(int) (Math.random()*4);
					while(bg1F==bg2F){
						bg1F=(int) (Math.random()*4);
					}
				}
				if(bg2y+scroll/4>800){
					bg2y-=1600;
					bg2F=(int) (Math.random()*4);
					while(bg1F==bg2F){
						bg2F=(int) (Math.random()*4);
					}
				}
				if(bg3y+scroll/4>800){
					bg3y-=1600;
				}
				if(bg4y+scroll/2>800){
					bg4y-=1600;
				}

				updatePigPhysics(activity,gl);
				
				if(pigY+scroll<-300){
					scroll+=-300-(pigY+scroll);
				}
				
				// Activate Special
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), -65, -260, 130, 140)&&specialCharge>=maxCharge){
					specialCharge=0;
					doVib(25);
					activateSpecial(chosenFigure);
				}
				// Luck
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), -160, -307, 90, 90)&&luck>0&&!isPress){
					luck--;
					doVib(25);
					createSmoke(-115,-352-(scroll),3, 0, 255, 0);
					createSmoke(-115,-352-(scroll),3, 255, 255, 255);
					isPress=true;
					for(int i=0; i<powerUPs.length; i++){
						if(powerUPs[i]!=null&&!powerUPs[i].unused){
							powerUPs[i].gravity=true;
						}
					}
				}
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), 70, -307, 90, 90)&&exp>0&&!isPress){
					exp--;
					doVib(25);
					createSmoke(115,-352-(scroll),3, 255, 0, 255);
					createSmoke(115,-352-(scroll),3, 0, 255, 255);
					isPress=true;
					for(int i=0; i<powerUPs.length; i++){
						if(powerUPs[i]!=null&&!powerUPs[i].unused){
							powerUPs[i].unused=true;
							createSmoke(powerUPs[i].x, powerUPs[i].y, 5,0,0,0);
						}
					}
				}
				if(!activity.isMoved()){
					isPress=false;
				}
			
		}
	}

	private void freezePlate(plate plate) {
		plate.frozen=true;
		if(particles>0){
			for(float i=plate.x; i<plate.x+plate.w; i+=particles*25){
				createIce(i, plate.y, 1);
			}
			
		}
		
	}

	public void activateSpecial(int chosenFigure){
		if(chosenFigure==0){
			doVib(125);
			platformDestructionTimer=1;
			pigVy=50;
			pigVx=(facing*2-1)*(300);
			createFart(pigX,pigY,2*particles);
			fart=true;
			bounce=10;
			pigAAir=0;
			pigAGround=0;
		}else
		if(chosenFigure==1){
			doVib(125);
			platformDestructionTimer=1;
			kungFu=true;
		}else
		if(chosenFigure==2){
			doVib(125);
			platformDestructionTimer=1;
			pigVy=50;
			pigVx=(facing*2-1)*(300);
			scratch=true;
			bounce=9.5f;
			pigAAir=0;
			pigAGround=0;
		}else
		if(chosenFigure==3){
			doVib(125);
			freezing=true;
			freezingDistance=pigY;
			freezingTimer=10;
		}else
		if(chosenFigure==4){
			doVib(125);
			platformDestructionTimer=0.5f;
			robo=true;
			roboTimer=10;
			pigG=500;
			pigAGround=3;
			pigAAir=3;
			bounce=3;
		}else
		if(chosenFigure==5){
			doVib(125);
			if(!burning&&!aura){
				increaseStatistics(2);
			}
			burning=true;
			burnTimer=2.5f;
			createFire(pigX,pigY,2.5f*particles);
			pigVy=150;
			platformDestructionTimer=0.1f;
		}else
		if(chosenFigure==6){
			doVib(125);
			platformDestructionTimer=0.5f;
			robo=true;
			roboTimer=10;
			pigAGround=3;
			pigAAir=3;
			bounce=3;
		}else
		if(chosenFigure==7){
			doVib(125);
			moleTimer=10;
			pigVx=(facing*2-1)*(200);
			pigVy=10;
			platformDestructionTimer=0.5f;
		}else
		if(chosenFigure==8){
			doVib(125);
			platformDestructionTimer=0.5f;
			robo=true;
			roboTimer=10;
			pigG=500;
			pigAGround=3;
			pigAAir=3;
			bounce=3;
		}
	}

	public moveAbleObject checkStuff(moveAbleObject object){
		if(object.sprite==0){
			rPig.set((int) (object.x-(40*object.size*2)+object.vx*elapsed*33),
										   (int) (object.y-(40*object.size*2)+object.vy*elapsed*33), (int)(object.x+(40*object.size*2)+object.vx*elapsed*33),
											(int)(object.y+(40*object.size*2)+object.vy*elapsed*33));
		}else if(object.sprite==1){
			rPig.set((int) (object.x-(25*object.size*2)+object.vx*elapsed*33),
					   (int) (object.y-(40*object.size*2)+object.vy*elapsed*33), (int)(object.x+(25*object.size*2)+object.vx*elapsed*33),
						(int)(object.y+(40*object.size*2)+object.vy*elapsed*33));			//slim
		}else{
			rPig.set((int) (object.x-(40*object.size*2)+object.vx*elapsed*33),
									   (int) (object.y-(25*object.size*2)+object.vy*elapsed*33), (int)(object.x+(40*object.size*2)+object.vx*elapsed*33),
										(int)(object.y+(25*object.size*2)+object.vy*elapsed*33));			//fat
		}
		
		for(int i=0; i<30; i++){
			if(lavaplates[i]!=null&&lavaplates[i].scroll){
				if(lavaplates[i].sprite==0){
					rPlate.set((int) (lavaplates[i].x-(40*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y-(40*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33), 
							(int) (lavaplates[i].x+(40*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y+(40*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33));
				}else if(lavaplates[i].sprite==1){
					rPlate.set((int) (lavaplates[i].x-(25*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y-(40*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33), 
							(int) (lavaplates[i].x+(25*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y+(40*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33));
				}else{
					rPlate.set((int) (lavaplates[i].x-(40*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y-(25*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33), 
							(int) (lavaplates[i].x+(40*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y+(25*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33));
				}

				// On contact the velocities are exchanged; they are swapped back if that brings the objects closer
				if(Rect.intersects(rPig, rPlate)){ 
					float dist,dist2,v1, vy;
					dist=(float)Math.sqrt((object.x-lavaplates[i].x)*(object.x-lavaplates[i].x)+(object.y-lavaplates[i].y)*(object.y-lavaplates[i].y));
					v1=lavaplates[i].vx;
					vy=lavaplates[i].vy;
					lavaplates[i].vx=object.vx;
					lavaplates[i].vy=object.vy;
					object.vx=v1;
					object.vy=vy;
					object.scroll=false;
					lavaplates[i].scroll=false;
					object.x+=object.vx*elapsed;
					object.y+=object.vy*elapsed;
					lavaplates[i].x+=lavaplates[i].vx*elapsed;
					lavaplates[i].y+=lavaplates[i].vy*elapsed;
					dist2=(float)Math.sqrt((object.x-lavaplates[i].x)*(object.x-lavaplates[i].x)+(object.y-lavaplates[i].y)*(object.y-lavaplates[i].y));
					object.x-=object.vx*elapsed;
					object.y-=object.vy*elapsed;
					lavaplates[i].x-=lavaplates[i].vx*elapsed;
					lavaplates[i].y-=lavaplates[i].vy*elapsed;
					if(dist2<dist){
						v1=lavaplates[i].vx;
						vy=lavaplates[i].vy;
						lavaplates[i].vx=object.vx;
						lavaplates[i].vy=object.vy;
						object.vx=v1;
						object.vy=vy;
					}
				}
			}
		}
	
		return object;
	}

	public void render(GameActivity activity, GL10 gl){

		blend += 200 * elapsed;
		while(blend > 360){
			blend -= 360;
		}
		r += 200*(elapsed);
		while(r > 735){
			r = 0;
		}
		g += 200*(elapsed);
		while(g > 735){
			g = 0;
		}
		b += 200*(elapsed);
		while(b > 735){
			b = 0;
		}

		if(r>=0 && r<255){
			r_ = (int)r;
		}else if(r>=255 && r<510){
			r_ = 255;
		}else if(r >=510 && r<735){
			r_ = (int) (735 - r);
		}

		if(g>=0 && g<255){
			g_ = (int)g;
		}else if(g>=255 && g<510){
			g_ = 255;
		}else if(g >=510 && g<735){
			g_ = (int) (735 - g);
		}

		if(b>=0 && b<255){
			b_ = (int)b;
		}else if(b>=255 && b<510){
			b_ = 255;
		}else if(b >=510 && b<735){
			b_ = (int) (735 - b);
		}

		// Clear screen and Z-buffer
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Setup 2D projection
		set2DProjection(gl, activity);

		renderBg(gl);

		renderPlatforms(gl);

		renderPig(gl);

		//rendert die große textanzeige
		if(luck>0){
			renderPic(boxen, specialField2, -115,-352,0,150,20+(((float)Math.sin(Math.toRadians(blend))+1)*100),20+(((float)Math.sin(Math.toRadians(blend))+1)*100),20+(((float)Math.sin(Math.toRadians(blend))+1)*100),gl);

		}
		if(exp>0){
			renderPic(boxen, specialField2, 115,-352,0,150,20+(((float)Math.sin(Math.toRadians(blend))+1)*100),20+(((float)Math.sin(Math.toRadians(blend))+1)*100),20+(((float)Math.sin(Math.toRadians(blend))+1)*100),gl);
		}
		renderPic(gameint,gameint1,0,400, 0,gl);
		renderPic(gameint,gameint2,0,-400, 0,gl);


		if(luck>0)
			write(""+luck,-115, -352, gl,255,255,0,0);
		if(exp>0)
			write(""+exp,115,-352,gl,255,255,0,0);

		write(""+fallwidth/10, -230, 395, gl,255,255,160,40, false,255,0,0,0);

		//all das zeug mit dem level
		write("LEVEL: "+level, 100, 395, gl,255,255,160,40, false,255,0,0,0);
		if(place<=10){
			write(""+place, 0-getSize(""+place)+10, 395, gl,255,0,255,255, false,255,0,0,0);
			if(place==1){
				write("st", 0, 395, gl,255,255,160,40, false,255,0,0,0);
			}else if(place==2){
				write("nd", 0, 395, gl,255,255,160,40, false,255,0,0,0);

			}else if(place==3){
				write("rd", 0, 395, gl,255,255,160,40, false,255,0,0,0);

			}else{
				write("th", 0, 395, gl,255,255,160,40, false,255,0,0,0);

			}
		}

		if(place>1 && -fallwidth/10>= HighScore[place-2]){
			place--;
		}
		if(max){
			write("MAX SPEED", -80,320,gl,(((float)Math.sin(Math.toRadians(blend))+1)*255/2),255,255,255, true,(((float)Math.sin(Math.toRadians(blend))+1)*255/2),255,0,0);
		}

		for(int i = 0; i < 10; i++){
			if(HighScore[i]!=0 && -(HighScore[i]*10)+ scroll > -420 &&
					-(HighScore[i]*10)+ scroll < 420){

				write(HighScoreName[i],-240,-(HighScore[i]*10)+ scroll,gl,255,255,255,255);
			}
		}


		///////////////powerUPs!!//////////////
		for(int i = 0; i < 10; i++){
			moveAbleObject s = powerUPs[i];
			if(s!=null && !s.unused){
				renderPic(buttonTexture, button, s.x, s.y+scroll, s.rotation, 200, 255, 255, 255, gl, 0.75f, s.type);
			}
		}
//////////following./falling objects///////////
		for(int i = 0; i < 150; i++){
			moveAbleObject s = objects[i];
			if(s!=null && !s.unused){
				////////////////////////////STARS///////////
				if(s.type==2 ){
					if(s.r==0 && s.g==0 && s.b == 0){
						if(s.scroll){
							renderPic(sparkleTex,fullTexture,s.x, s.y+scroll, s.rotation, s.opacity, 255,255,255,gl,s.size,32,32);

						}else{
							renderPic(sparkleTex,fullTexture,s.x, s.y, s.rotation, s.opacity, 255,255,255,gl,s.size,32,32);

						}
					}else{
						if(s.scroll){
							renderPic(sparkleTex2,fullTexture,s.x, s.y+scroll, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size,32,32);

							renderPic(sparkleTex3,fullTexture,s.x, s.y+scroll, s.rotation, s.opacity,255,255,255,gl,s.size,32,32);

						}else{
							renderPic(sparkleTex2,fullTexture,s.x, s.y, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size,32,32);

							renderPic(sparkleTex3,fullTexture,s.x, s.y, s.rotation, s.opacity,255,255,255,gl,s.size,32,32);

						}
					}
					s.update((float) elapsed);
					if(s.size<=0){
						s.unused = true;
					}
				}
				///////////////////AUSPUFF FLAME///////////////
				if(s.type==5 ){
					if(s.scroll){
						renderPic(particleTexture,particleMesh,s.x, s.y+scroll, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size*150,3);
					}else{
						renderPic(particleTexture,particleMesh,s.x, s.y, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size*150,3);
					}
					s.update((float) elapsed);
					if(s.size<=0){
						s.unused = true;
					}
				}
				///////////burned fire/////////////////
				if(s.type==8){
					if(s.scroll){
						renderPic(particleTexture,particleMesh,s.x, s.y+scroll, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size*25,2);
					}else{
						renderPic(particleTexture,particleMesh,s.x, s.y, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size*25,2);
					}
					s.update((float) elapsed);
					if(s.size<=0){
						s.unused = true;
					}
				}
				////////////explosion of pig//////////////
				if(s.type==6){
					if(s.scroll){
						renderPic(particleTexture,particleMesh,s.x, s.y+scroll, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size*60,0);
					}else{
						renderPic(particleTexture,particleMesh,s.x, s.y, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size*60,0);
					}
					s.update((float) elapsed);
					if(s.opacity<=0){
						s.unused = true;
					}
				}
				////////////////////firework/////////////////
				if(s.type==13){
					if(s.scroll){
						renderPic(particleTexture,particleMesh,s.x, s.y+scroll, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size*100,1);
					}else{
						renderPic(particleTexture,particleMesh,s.x, s.y, s.rotation, s.opacity,s.r,s.g,s.b,gl,s.size*100,1);
					}
					s.update((float) elapsed);
					if(s.size<=0 ||s.opacity<0 || (!s.scroll && s.y<-400) || s.x>240 ||s.x<-240){
						s.unused = true;
					}
				}
////////////////////FLAMEE///////////////////////
				if(s.type==11){
					s.update((float) elapsed);
					s.rSpeed+=elapsed;
					if(s.rSpeed>(0.01f-((particles-2)*0.01f))){
						s.rSpeed-=(0.01f-((particles-2)*0.01f));
						createFire(s.x, s.y-scroll, 0.3f);
					}
					if(s.size<=0 ||s.opacity<0 ||s.y<-400 ||s.y >400 ||s.x>240 ||s.x<-240){
						s.unused = true;
					}
				}

		}
		}
		//renders stuff
		if(aura){
			renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (auraTimer/7.5f)*100,100,255,255,gl,125,2);
		}
		if(chosenFigure==4){
			if(roboTimer>9.5f){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (10-roboTimer)*400,0,(10-roboTimer)*300,0,gl,125,2);
			}else if(roboTimer>9){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (roboTimer-9)*400,0,(roboTimer-9)*300,0,gl,125,2);
			}
			if(roboTimer>0.5f && roboTimer<1){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (1-roboTimer)*400,0,(1-roboTimer)*300,0,gl,125,2);
			}else if(roboTimer<1){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (roboTimer)*400,0,(roboTimer)*300,0,gl,125,2);
			}
		}
		if(chosenFigure==6){
			if(roboTimer>9.5f){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (10-roboTimer)*400,(10-roboTimer)*300,0,0,gl,125,2);
			}else if(roboTimer>9){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (roboTimer-9)*400,(roboTimer-9)*300,0,0,gl,125,2);
			}
			if(roboTimer>0.5f && roboTimer<1){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (1-roboTimer)*400,(1-roboTimer)*300,0,0,gl,125,2);
			}else if(roboTimer<1){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (roboTimer)*400,(roboTimer)*300,0,0,gl,125,2);
			}
		}
		if(chosenFigure==8){
			if(roboTimer>9.5f){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (10-roboTimer)*400,(10-roboTimer)*300,0,(10-roboTimer)*300,gl,125,2);
			}else if(roboTimer>9){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (roboTimer-9)*400,(roboTimer-9)*300,0,(roboTimer-9)*300,gl,125,2);
			}
			if(roboTimer>0.5f && roboTimer<1){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (1-roboTimer)*400,(1-roboTimer)*300,0,(1-roboTimer)*300,gl,125,2);
			}else if(roboTimer<1){
				renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (roboTimer)*400,(roboTimer)*300,0,roboTimer*300,gl,125,2);
			}
		}
		//renders Charge time//
		if(specialCharge<maxCharge){
			renderPic(boxen,specialField,0,-330,0,specialCharge*(100f/maxCharge)*1.5f,20,20,20,gl);

			renderPic(pigsheet,specialButtons,0,-330,0,specialCharge*(100f/maxCharge)*2,100,100,100,gl,1,7);
		}else{
			renderPic(boxen,specialField,0,-330,0,150,20+(((float)Math.sin(Math.toRadians(blend))+1)*100),20+(((float)Math.sin(Math.toRadians(blend))+1)*100),20+(((float)Math.sin(Math.toRadians(blend))+1)*100),gl);

			renderPic(pigsheet,specialButtons,0,-330,0,200,255,255,255,gl,1,7);

		}
		if(paused){
			// darken the screen while paused
			renderPic(black, fullTexture, 0, 0, 0,popUpTimer*(1-timeFactor),gl,482,802);
			if(timeFactor<=0){
				timeFactor = 0;
			}



		}
		else{
			if(timeFactor<=1){
				renderPic(black, fullTexture, 0, 0, 0,popUpTimer*(1-timeFactor),gl,482,802);
			}
			if(timeFactor>1){
				timeFactor = 1;
			}
		}


	}

	public void renderLoadingScreen(GameActivity activity,GL10 gl){
		// Clear screen and Z-buffer
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glViewport((int)(-activity.getViewportWidth()*0.3333333f), 0, (int)(activity.getViewportWidth()*1.6666666f), activity.getViewportHeight());
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Setup 2D projection
		set2DProjection(gl, activity);
		//bind correct texture
		loadingtexture.bind();

		//render al screens
		gl.glPushMatrix();
		loading.render(Mesh.PrimitiveType.TriangleFan);

		gl.glPopMatrix();
	}

	void addLavaplate(float y, float j){
		moveAbleObject lava = new moveAbleObject();
		lava.x = (160*j)-240;
		lava.y = y;
		lava.vx = (float) (Math.random()*1-0.5);
		lava.vy = (float) (Math.random()*1-0.5);
		lava.rSpeed = 0;

		lava.type = 12;
		lava.opacity = 255;
		lava.rotation = 0;
		lava.vOp = 0;
		lava.enlarge = 0;
		lava.sprite = (int) (Math.random()*3);
		lava.gravity = false;
		lava.scroll = true;
		lava.color = false;
		lava.size = (float) ((Math.random()*0.5)+0.5);
		for(int i = 0; i < lavaplates.length; i++){
			if(lavaplates[i] == null){
				lavaplates[i] = lava;
				break;
			}
		}
	}

	//////////////////Eigene Objekterzeugung///////////////////////
	void addObject(float ox, float oy, float ovx, float ovy,float orSpeed, int otype, float oopacity, float orotation, float ovOp, float oenlarge,int sprite, boolean gravity){
		for(int i = 0; i < 150; i++){
			if( objects[i]==null || objects[i].unused){
				if(objects[i]==null){
					objects[i] = new moveAbleObject();
				}else{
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
				objects[i].unused = false;
				break;
			}
		}
	}

	//neue article funktion
	void addObject(float ox, float oy, float ovx, float ovy,float orSpeed, int otype, float oopacity, float orotation, float ovOp, float oenlarge,int sprite, boolean gravity, boolean boundToScroll){
		for(int i = 0; i < 150; i++){
			if( objects[i]==null || objects[i].unused){
				if(objects[i]==null){
					objects[i] = new moveAbleObject();
				}else{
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
				objects[i].unused = false;
				break;
			}
		}
	}

	void addObject(float ox, float oy, float ovx, float ovy,float orSpeed, int otype, float oopacity, float orotation, float ovOp, float oenlarge,int sprite, boolean gravity, boolean boundToScroll, float r, float g, float b, float vR, float vG, float vB){
		for(int i = 0; i < 150; i++){
			if( objects[i]==null || objects[i].unused){
				if(objects[i]==null){
					objects[i] = new moveAbleObject();
				}else{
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
				objects[i].color = true;
				objects[i].r = r;
				objects[i].b = b;
				objects[i].g = g;

				objects[i].vR = vR;
				objects[i].vG = vG;
				objects[i].vB = vB;
				objects[i].unused = false;
				break;
			}
		}
	}

	void addObject(float ox, float oy, float ovx, float ovy, float orSpeed, int otype, float oopacity, float orotation,
			float ovOp, float oenlarge, int sprite, boolean gravity, boolean boundToScroll, float r, float g, float b,
			float vR, float vG, float vB, float size) {
		for (int i = 0; i < 150; i++) {
			if (objects[i] == null || objects[i].unused) {
				if (objects[i] == null) {
					objects[i] = new moveAbleObject();
				} else {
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
				objects[i].color = true;
				objects[i].r = r;
				objects[i].b = b;
				objects[i].g = g;
				objects[i].vR = vR;
				objects[i].vG = vG;
				objects[i].vB = vB;
				objects[i].size = size;
				objects[i].unused = false;
				break;
			}
		}
	}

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

	void addPowerUp(float x, float y, int powerUp) {
		if (powerUp == 5) {
			addPower(x, y, 0, 0, 0, powerUp, 255, 0, 0, 0, 0, false);
		} else {
			addPower(x, y, 0, 0, (float) Math.random() * 10 - 5, powerUp, 255, 0, 0, 0, 0, false);
		}
	}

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

	void createSmoke(float x, float y, float strength, int r, int g, int b) {
		if (particles > 0) {
			for (int i = 0; i < strength; i++) {
				addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
						(float) (Math.random() * 20 - 10), (float) (Math.random() * 20 - 10), (float) Math.random() * 30
								- 15, 6, 175, 360 * (float) Math.random(), -10, 0.2f, 0, false, true, r, g, b, 0, 0, 0);
			}
		}
	}

	void createSmoke(float x, float y, int r, int g, int b) {
		if (particles > 0) {
			addObject((float) (x + (Math.random() * 20 - 10)), (float) (y + (Math.random() * 20 - 10)),
					(float) (Math.random() * 10 - 5), (float) (Math.random() * 10 - 5), (float) Math.random() * 30 - 15,
					6, 100, 360 * (float) Math.random(), -10, 0.2f, 0, false, true, r, g, b, 0, 0, 0, .2f);
		}
	}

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


    void createFireSpark(float x, float y, float strength) {
        if (particles > 0) {
            for (int i = 0; i < strength; i++) {
                addObject(x, y, (float) (Math.random() * 20 - 10), (float) (Math.random() * 40 + 10), 0, 11, 0, 0, 0, 0, 0, true, false);
            }
        }
    }

    public void renderBg(GL10 gl) {
        //Render background (the last argument selects the sprite)
        if (bg2y > -3200) {
            renderPic(backgroundTexturesHigh[0], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -3200) {
            renderPic(backgroundTexturesHigh[0], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        } else if (bg2y > -8000) {
            renderPic(backgroundTexturesHigh[1], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -8000) {
            renderPic(backgroundTexturesHigh[1], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        } else if (bg2y > -12800) {
            renderPic(backgroundTexturesHigh[2], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -12800) {
            renderPic(backgroundTexturesHigh[2], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        } else if (bg2y > -17600) {
            renderPic(backgroundTexturesHigh[3], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -17600) {
            renderPic(backgroundTexturesHigh[3], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        } else if (bg2y > -22400) {
            renderPic(backgroundTexturesHigh[4], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -22400) {
            renderPic(backgroundTexturesHigh[4], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        }

        if (bg3y > -3200) {
            renderPic(backgroundTexturesHigh[0], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 1) {
                starCount = (int) (particles * 10 / 2f);
            }
            level = 1;
        } else if (bg3y > -8000) {
            renderPic(backgroundTexturesHigh[1], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 2) {
                starCount = (int) (particles * 20 / 2f);
            }
            level = 2;
        } else if (bg3y > -12800) {
            renderPic(backgroundTexturesHigh[2], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 3) {
                starCount = (int) (particles * 30 / 2f);
            }
            level = 3;
        } else if (bg3y > -17600) {
            renderPic(backgroundTexturesHigh[3], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 4) {
                starCount = (int) (particles * 40 / 2f);
            }
            level = 4;
        } else if (bg3y > -22400) {
            renderPic(backgroundTexturesHigh[4], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 5) {
                starCount = (int) (particles * 40 / 2f);
            }
            level = 5;
        } else {
            //Space time
            if (level != 6) {
                starCount = (int) (particles * 50 / 2f);
                unlock(1);
            }
            level = 6;
        }

        if (bg1y > -25600) {
            renderPic(hg_vs[bg1F], fullTexture, 0, bg1y + (scroll / 2f), 0, gl, 482f, 802f);
        } else if (bg1y == -25600) {
            renderPic(hg_vs[4], fullTexture, 0, bg1y + (scroll / 2f), 0, gl, 482f, 802f);
        } else if (bg1y > -35200) {
            renderPic(hg_vs2[0], fullTexture, 0, bg1y + (scroll / 2f), 0, gl, 482f, 802f);
        } else if (bg1y == -35200) {
            renderPic(hg_vs2[1], fullTexture, 0, bg1y + (scroll / 2f), 0, gl, 482f, 802f);
        }

        if (bg4y > -25600) {
            renderPic(hg_vs[bg2F], fullTexture, 0, bg4y + (scroll / 2f), 0, gl, 482f, 802f);
        } else if (bg4y > -35200) {
            renderPic(hg_vs2[0], fullTexture, 0, bg4y + (scroll / 2f), 0, gl, 482f, 802f);
        }
    }

    void updatePigPhysics(GameActivity game, GL10 gl) {
        if (game.getAccelerationOnXAxis() < 0) {
            facing = 0;
        } else if (game.getAccelerationOnXAxis() > 0) {
            facing = 1;
        }
        pigMode = 1;
        if (pigY + 30 + scroll > 400 && pigVy < 0) {
            pigY = 400 - scroll - 40;
            pigVy *= -(bounce / 10);
            if (pigVy > 5) {
                doVib((int) (pigVy / 5));
            }
        }

        if (moleTimer > 0) {
            moleTimer -= elapsed;
        } else {
            moleTimer = 0;
        }

        if (platformDestructionTimer > 0) {
            platformDestructionTimer -= elapsed;
            platformDestruction = true;
        } else {
            platformDestruction = false;
            platformDestructionTimer = 0;
        }
        if (fart && !platformDestruction) {
            setStatistics(chosenFigure);
            if (aura) {
                increaseStatistics(2f);
            }
            fart = false;
            pFrame = 4;
        }
        if (scratch && !platformDestruction) {
            setStatistics(chosenFigure);
            if (aura) {
                increaseStatistics(2f);
            }
            scratch = false;
            pFrame = 4;
        }

        if (kungFu && !platformDestruction) {
            kungFu = false;
            pFrame = 4;
        }

        //The trail of fart particles
        if (fart) {
            fartTimer += elapsed;
            if (fartTimer > (0.2f - (0.2f * (particles - 2)))) {
                createFart(pigX, pigY, 1);
                fartTimer -= (0.2f - (0.2f * (particles - 2)));
            }
        }

        //Robo power timeout
        if (robo) {
            roboTimer -= elapsed;
            if (roboTimer < 0) {
                robo = false;
                setStatistics(chosenFigure);
                if (aura) {
                    increaseStatistics(2f);
                }
            }
        }

        //SpecialCharge
        specialCharge += elapsed * 2f;

        if (specialCharge >= maxCharge && specialCharge < (maxCharge + 1)) {
            //Explosion of particles!
            for (int k = 0; k < 10; k++) {
                specialCharge = maxCharge + 1;

                addObject(0 + (((float) Math.random()) * 100 - 50), -330 + (((float) Math.random()) * 100 - 50), (float) Math.random() * 10 - 5,
                        (float) Math.random() * 10 - 5, ((float) Math.random()) * 10 - 5, 2, 255, 360 * ((float) Math.random()), -4, -0.02f, 0, false);
            }
        }


        pFrameTimer += elapsed * Math.abs(pigVx / 20f) * 20f;

        if (pFrameTimer > 3) {
            pFrameTimer -= 3;
            switch (walkFrame) {
                case 0:
                    walkFrame = 1;
                    break;
                case 1:
                    walkFrame = 2;
                    break;
                case 2:
                    walkFrame = 16;
                    break;
                case 3:
                    walkFrame = 1;
                    break;
                default:
                    walkFrame = 0;
                    if (Math.random() > 0.8f) {
                        walkFrame = 3;
                    }
            }
        }
        if (pigMode != 0 && pigVy > 0) {
            pFrame = 4;
        } else if (pigMode != 0 && pigVy < 0) {
            pFrame = 5;
        }
        //Check collision...
        checkCollision(game);
        //Check if we passed a level or not
        checkPass();
        if ((freezingTimer > 8) && (pigY > freezingDistance)) {
            pigY = freezingDistance;
        }
        if (pigMode == 0) {
            pFrame = walkFrame;
        }
        if (chosenFigure == 3 && pigMode == 2) {
            pFrame = 8;

        }
        if ((fart && (platformDestructionTimer > 0.8f))) {
            pFrame = 8;
        } else if (fart && (platformDestructionTimer > 0.6f)) {
            pFrame = 9;
        } else if (fart && (platformDestructionTimer > 0.4f)) {
            pFrame = 10;
        } else if (fart) {
            pFrame = 11;
        }

        if (kungFu || scratch) {
            kungFuT += elapsed;
            if (kungFuT > 0.06f) {
                kungFuT -= 0.06f;
                if (kFrame == 8) {
                    kFrame = 9;
                } else if (kFrame == 9) {
                    kFrame = 10;
                } else if (kFrame == 10) {
                    kFrame = 11;
                } else {
                    kFrame = 8;
                }
            }
            pFrame = kFrame;

        }

        if (kungFu) {
            pigVy = (((4 - platformDestructionTimer) * 100));
            pigVx = 0;
            pigX -= pigX * elapsed * 5;
        }
        if (chosenFigure == 4) {
            if (robo && (roboTimer > 9.5 || roboTimer < 0.5)) {
                roboT += elapsed;
                if (roboT > (0.03f - (0.03f * (particles - 2)))) {
                    roboT -= (0.03f - (0.03f * (particles - 2)));
                    createPowerAura(pigX, pigY, 1);
                }
            }
        } else if (chosenFigure == 6) {
            if (robo) {
                roboT += elapsed;
                if (roboT > (0.03f - (0.03f * (particles - 2)))) {
                    roboT -= (0.03f - (0.03f * (particles - 2)));
                    createPowerAura2(pigX, pigY, 1);
                }
            }
        } else if (chosenFigure == 8) {
            if (robo) {
                roboT += elapsed;
                if (roboT > (0.03f - (0.03f * (particles - 2)))) {
                    roboT -= (0.03f - (0.03f * (particles - 2)));
                    createPowerAura3(pigX, pigY, 1);
                }
            }
        }
        if (fart || scratch) {
            if (pigVx > 0) {
                facing = 1;
            } else if (pigVx < 0) {
                facing = 0;
            }
        }
        //Check if pig has LOST the game!
        if (pigY - 30 + scroll > 400) {
            objectsClear();
            mode = LOST;
            doVib(200);
        }

        if (pigMode == 1) {
            if (rotate > game.getAccelerationOnXAxis() / 2 + 5) {
                rotate -= 180f * elapsed;
            } else if (rotate < game.getAccelerationOnXAxis() / 2 - 5) {
                rotate += 180f * elapsed;
            } else {
                rotate = game.getAccelerationOnXAxis() / 2f;
            }
        }
        if (pigMode == 2 && chosenFigure == 3) {
            pigVx += (((float) (pigG * 2 * Math.sin(Math.toRadians(game.getAccelerationOnXAxis()))) - pigVx) / ((100 / (pigAGround * 5))));
        } else if (pigMode == 2 && chosenFigure != 3) {
            pigVx += (((float) (pigG * 2 * Math.sin(Math.toRadians(game.getAccelerationOnXAxis()))) - pigVx) / ((100 / (pigAGround * 0.25f))));
        } else if (pigMode != 0) {
            pigVy += pigG * 2 * elapsed;
            pigVx += (((float) (pigG * 2 * Math.sin(Math.toRadians(game.getAccelerationOnXAxis()))) - pigVx) / ((100 / pigAAir)));
        } else {
            pigVx += (((float) (pigG * 2 * Math.sin(Math.toRadians(game.getAccelerationOnXAxis()))) - pigVx) / ((100 / pigAGround)));
        }
        float beforeX = pigX;

        pigX += pigVx * 5 * elapsed;
        pigY -= pigVy * 5 * elapsed;
        aurasTimer += elapsed;

        if (wallTimer > 0) {
            wallTimer -= elapsed;
        } else {
            wallTimer = 0;
        }
        if (chosenFigure != 7) {
            if (pigX > 210) {
                pigX = 210;
                pigVx = -pigVx * (bounce / 10);
                if (beforeX != pigX && game.getVib() != null) {
                    doVib((int) (-pigVx) / 5);
                    wallTimer++;
                }
            }
            if (pigX < -210) {
                pigX = -210;
                pigVx = -pigVx * (bounce / 10);
                if (beforeX != pigX && game.getVib() != null) {
                    doVib((int) (pigVx) / 5);
                    wallTimer++;
                }
            }
        } else {
            //Sonic tubes!
            if (pigX > 210) {
                if (pigX > 240) {
                    //Disable gravity...
                    pigVy = 0;
                    pigY += pigVy * 5 * elapsed;
                }
                if (beforeX != pigX && game.getVib() != null) {
                    doVib((int) (-pigVx) / 5);
                }

                if (aurasTimer > (0.1f - (0.1f * (particles - 2))))
                    createSmoke(220, pigY, 2);
            }
            if (pigX < -210) {
                if (pigX < -240) {
                    //Disable gravity...
                    pigVy = 0;
                    pigY += pigVy * 5 * elapsed;
                }
                if (beforeX != pigX && game.getVib() != null) {
                    doVib((int) (pigVx) / 5);
                }
                if (aurasTimer > (0.1f - (0.1f * (particles - 2))))
                    createSmoke(-220, pigY, 2);
            }
            if (pigX > 300) {
                pigX = -300;
                if (moleTimer > 0) {
                    pigY = (float) (pigY - (Math.random() * 200 + 100));
                    pigVx = 100;
                    if (pigY + scroll < -300) {
                        pigY = -300 - scroll;
                    }
                }
            }
            if (pigX < -300) {
                pigX = 300;
                if (moleTimer > 0) {
                    pigY = (float) (pigY - (Math.random() * 200 + 100));
                    pigVx = -100;
                    if (pigY + scroll < -300) {
                        pigY = -300 - scroll;
                    }
                }
            }
        }
        if (wallTimer >= 8) unlock(7);


        fireTimer += elapsed;

        //Check if the power of fire is on
        if (burning) {
            if (fireTimer > (0.1f - (0.1f * (particles - 2)))) {
                createFire(pigX, pigY, 1);
            }
            burnTimer -= elapsed;
            if (burnTimer <= 0) {
                burning = false;
                if (!aura && (chosenFigure == 5)) {
                    setStatistics(chosenFigure);
                }
            }
        }
        //Check if the power of aura is on
        if (aura) {
            if (aurasTimer > (0.1f - (0.1f * (particles - 2)))) {
                createAura(pigX, pigY, 1);
            }
            auraTimer -= elapsed;
            if (auraTimer <= 0) {
                aura = false;
                setStatistics(chosenFigure);
                if (robo) {
                    pigG = 500;
                    pigAGround = 3;
                    pigAAir = 3;
                    bounce = 3;
                }
            }
        }
        //Update the PowerUP's positions; those with gravity are attracted to the player
        moveAbleObject s;

        for (int i = 0; i < 10; i++) {
            s = powerUPs[i];
            if (s != null) {
                if (!s.unused) {
                    if ((s.y + scroll) > 400 && !s.gravity) {
                        s.unused = true;
                    }
                    if (s.gravity) {
                        s.vx = 0;
                        s.vy = 0;
                        s.gravity = false;
                        s.update((float) elapsed);
                        s.gravity = true;

                        s.vx = pigX - s.x;
                        s.vy = pigY - s.y;
                        s.x += s.vx * elapsed * 10;
                        s.y += s.vy * elapsed * 10;
                    } else {
                        s.update((float) elapsed);
                    }
                    if (s.type == 9 && fireTimer > (0.1f - (0.1f * (particles - 2)))) {
                        if (s.y + scroll < 400 && s.y + scroll > -400) {
                            createFire(s.x, s.y, 1);
                        }
                    }
                    if (s.type == 12 && fireTimer > (0.1f - (0.1f * (particles - 2)))) {
                        if (s.y + scroll < 400 && s.y + scroll > -400) {
                            createAura(s.x, s.y, 1);
                        }
                    }
                }
            }
        }
        //Create stars progressively while the level raises
        if (fireTimer > (0.1f - (0.1f * (particles - 2))) && starCount > 0) {
            starCount--;
            addObject((float) (100 + (Math.random() * 100)), 370, ((float) Math.random() * 10 - 5), ((float) Math.random()) * 10 - 5, ((float) Math.random()) * 10 - 5, 2, 255, 360 * ((float) Math.random()), -4, -0.02f, 0, false);
        }
        while (fireTimer > (0.1f - (0.1f * (particles - 2)))) {
            fireTimer -= (0.1f - (0.1f * (particles - 2)));
        }
        while (aurasTimer > (0.1f - (0.1f * (particles - 2)))) {
            aurasTimer -= (0.1f - (0.1f * (particles - 2)));
        }
    }

    public void checkCollision(GameActivity ga) {
        for (int i = 0; i < plates.size(); i++) {
            p = plates.get(i);
            if (!p.unused && !p.passed) {
                // the pig's box is stretched by the distance it will fall this frame
                rPig.set(
                        (int) pigX - 10,
                        (int) (pigY - 60 - (pigVy + pigG * 2 * elapsed) * 5 * elapsed),
                        (int) pigX + 10,
                        (int) pigY);

                rPlate.set(
                        (int) p.x,
                        (int) p.y - 30,
                        (int) (p.x + p.w),
                        (int) p.y);

                if (Rect.intersects(rPig, rPlate)) {
                    pFrame = 3;
                    passCounterGround++;
                    passCounterGround2++;

                    if (passCounterGround2 > 1) {
                        passCounterGround = 0;
                    }

                    if (passCounterGround >= 1) {
                        for (int a = 1; a < passCounterGround; a++) {
                            addObject(pigX, pigY, (float) Math.random() * 10 - 5, 5 + (float) Math.random() * 20, (float) Math.random() * 10 - 5, 2, 255, (float) Math.random() * 360, -4, -.02f, 0, true, true);

                            specialCharge++;
                            if (specialCharge >= maxCharge && specialCharge < maxCharge + 1) {
                                for (int b = 0; b < 10; b++) {
                                    specialCharge = maxCharge + 1;
                                    addObject(0 + (float) Math.random() * 100 - 50, -330 + (float) Math.random() * 100 - 50, (float) Math.random() * 10 - 5, (float) Math.random() * 10 - 5, (float) Math.random() * 10 - 5, 2, 255, (float) Math.random() * 360, -4, -.02f, 0, false);
                                }
                            }
                        }
                        if (passCounterGround == 6) {
                            unlock(2);
                        }
                    }

                    passCounter = 0;
                    if (!platformDestruction) {
                        if (pigVy > 10) {
                            doVib((int) pigVy / 5);
                        }
                        if ((pigVy > 350 || (pigVy > 250 && p.frozen)) && chosenFigure == 6) {
                            p.unused = true;
                            p.passed = true;
                            for (int a = 0; a < (p.w - 40) / 30; a++) {
                                createSmoke(p.x + 20 + a * 30, p.y + 20, 1);
                            }
                            doVib(50);
                            pigVy = 0;
                        }
                        pigY = p.y + 59;
                        pigVy = -pigVy;
                        pigVy *= bounce / 10;
                        if (pigVy < -160) {
                            pigVy = -160;
                        }
                        if (p.frozen) {
                            if (pigVy < -10) {
                                if (Math.random() > .75 || (pigY >= freezingDistance && freezingTimer > 8) || robo) {
                                    freezePlate(p);
                                    p.unused = true;
                                    doVib(50);
                                }
                            }
                            pigVy = 0;
                            pigMode = 2;
                            if (rotate > 5) {
                                rotate -= 180 * elapsed;
                            } else if (rotate < -5) {
                                rotate += 180 * elapsed;
                            } else {
                                rotate = 0;
                            }
                            for (int a = 0; a < plates.size(); a++) {
                                if (!plates.get(a).unused && plates.get(a).y == plates.get(i).y && plates.get(a) != plates.get(i)) {
                                    plates.get(a).passed = true;
                                }
                                if (passCounter == 0 && plates.get(a).type == 0) {
                                    passCounter = 1;
                                }
                            }
                        } else if (pigVy > -10) {
                            pigVy = 0;
                            rotate /= 1.5f;
                            pigMode = 0;

                            if (wasFrozen) {
                                unlock(3);
                            }

                            for (int a = 0; a < plates.size(); a++) {
                                if (!plates.get(a).unused && plates.get(a).y == plates.get(i).y && plates.get(a) != plates.get(i)) {
                                    plates.get(a).passed = true;
                                }
                                if (passCounter == 0 && plates.get(a).type == 0) {
                                    passCounter = 1;
                                }
                            }
                        }

                    } else {
                        float pX1 = p.x + 20;
                        float pX2 = p.x + p.w - 20;
                        doVib(30);

                        if (pX1 + 90 > pigX && pX2 - 90 < pigX) {
                            p.unused = true;
                            p.passed = true;
                            for (int a = 0; a < (p.w - 40) / 30; a++) {
                                createSmoke(p.x + 20 + a * 30, p.y + 20, 1);
                            }
                        } else if (pX2 - 90 > pigX && pX1 + 90 < pigX) {
                            plate newPlate = new plate();
                            newPlate.color = p.color;
                            newPlate.frozen = p.frozen;
                            newPlate.tint = p.tint;
                            newPlate.level = p.level;
                            newPlate.passed = p.passed;
                            newPlate.type = p.type;
                            newPlate.unused = p.unused;
                            newPlate.w = p.w;
                            newPlate.x = p.x;
                            newPlate.y = p.y;

                            int a = (int) ((pX2 - pigX - 40) / 30);
                            newPlate.w = a * 30 + 40;

                            newPlate.x += p.w - newPlate.w;
                            plates.add(newPlate);

                            a = (int) ((pigX - pX1 - 40) / 30);
                            p.w = a * 30 + 40;
                            for (int b = 0; b < 4; b++) {
                                createSmoke(pigX - 60 + b * 30, p.y + 20, 1);
                            }
                        } else if (pX1 + 90 > pigX) {
                            float prefW = p.w;
                            int a = (int) ((pX2 - pigX - 40) / 30);
                            p.w = a * 30 + 40;
                            p.x += prefW - p.w;
                            for (int b = 0; b < 4; b++) {
                                createSmoke(pigX - 60 + b * 30, p.y + 20, 1);
                            }
                        } else if (pX2 - 90 < pigX) {
                            int a = (int) ((pigX - pX1 - 40) / 30);
                            p.w = a * 30 + 40;
                            for (int b = 0; b < 4; b++) {
                                createSmoke(pigX - 60 + b * 30, p.y + 20, 1);
                            }
                        }
                    }
                }
            } else if (!p.unused && p.passed) {
                if (pigVx > 0 && pigX >= -240 && pigX <= 240) {
                    rPig.set(
                            (int) pigX + 10,
                            (int) (pigY - 60),
                            (int) (pigX + 20 + pigVx * 5 * elapsed),
                            (int) pigY);

                    rPlate.set(
                            (int) p.x,
                            (int) p.y - 30,
                            (int) (p.x + 20),
                            (int) p.y);

                    if (Rect.intersects(rPig, rPlate)) {
                        pigX = p.x - 21;
                        pigVx = -pigVx;
                        pigVx *= bounce / 10;
                        if (pigVx < -5) {
                            doVib((int) -pigVx / 5);
                        }
                    }
                } else if (pigVx < 0 && pigX >= -240 && pigX <= 240) {
                    rPig.set(
                            (int) (pigX - 20 + pigVx * 5 * elapsed),
                            (int) (pigY - 60),
                            (int) (pigX - 10),
                            (int) pigY);

                    rPlate.set(
                            (int) (p.x + p.w - 20),
                            (int) p.y - 30,
                            (int) (p.x + p.w),
                            (int) p.y);

                    if (Rect.intersects(rPig, rPlate)) {
                        pigX = p.x + p.w + 21;
                        pigVx = -pigVx;
                        pigVx *= bounce / 10;
                        if (pigVx > 5) {
                            doVib((int) pigVx / 5);
                        }
                    }
                }
            }
        }
        for (int i = 0; i < 10; i++) {
            moveAbleObject s = powerUPs[i];
            if (s != null && !s.unused) {
                if (s.type == 9) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        if (!burning && chosenFigure == 5) {
                            increaseStatistics(2);
                        }
                        burning = true;
                        burnTimer = 2.5f;
                        createFire(s.x, s.y, 2.5f * particles);
                        if (!aura && !platformDestruction) {
                            int angle = (int) (Math.random() * 360);
                            if (chosenFigure == 5) {
                                angle = (int) (Math.random() * 180);
                            }
                            pigVx = (float) (Math.cos(Math.toRadians(angle)) * 150);
                            pigVy = (float) (Math.sin(Math.toRadians(angle)) * 150);
                            doVib(100);
                            platformDestructionTimer = .1f;
                        }
                    }
                }

                if (s.type == 12) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        if (!aura && !fart && !scratch && !robo) {
                            increaseStatistics(2);
                        }
                        aura = true;
                        auraTimer = 7.5f;
                        createAura(s.x, s.y, 2.5f * particles);
                    }
                }

                if (s.type == 7) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        freezing = true;
                        freezingDistance = pigY;
                        freezingTimer = 10;
                        createIce(s.x, s.y, 2.5f * particles);
                    }
                }

                if (s.type == 4) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        scaling = -1;
                        scaleTimer = 10;
                        createSmoke(s.x, s.y, 5, 255, 0, 0);
                    }
                }
                if (s.type == 5) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        createSmoke(s.x, s.y, 5, 255, 0, 0);
                        if (!fart && !scratch) {
                            pigVy = -150;
                            pigVx = 0;
                            doVib(75);
                        }
                    }
                }
                if (s.type == 6) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        scaling = 1;
                        scaleTimer = 10;
                        createSmoke(s.x, s.y, 5, 0, 255, 0);
                    }
                }
                if (s.type == 10) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        createSmoke(s.x, s.y, 5, 175, 50, 175);
                        adjustDistance = s.y;
                        adjustStartDistance = s.y;
                        adjust = true;
                        checkCreation((int) (scroll + 1500));
                    }
                }
                if (s.type == 8) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        createSmoke(s.x, s.y, 3, 255, 255, 255);
                        createSmoke(s.x, s.y, 3, 0, 255, 0);
                        luck++;
                    }
                }
                if (s.type == 11) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        createSmoke(s.x, s.y, 3, 255, 0, 255);
                        createSmoke(s.x, s.y, 3, 0, 255, 255);
                        exp++;
                    }
                }
            }
        }
    }

    public void checkPass() {
        for (int i = 0; i < plates.size(); i++) {
            p = plates.get(i);
            if (!p.unused && !p.passed) {
                if (p.y + 50 > pigY) {
                    p.passed = true;

                    if (p.type == 0) {
                        passCounter++;
                        passCounterGround2 = 0;
                        for (int a = 1; a < passCounter; a++) {
                            if (a == 5) {
                                unlock(6);
                            }
                            addObject(pigX, p.y - 20, (float) Math.random() * 10 - 5, 5 + (float) Math.random() * 20, (float) Math.random() * 10 - 5, 2, 255, (float) Math.random() * 360, -4, -.02f, 0, true, true);
                            specialCharge++;
                            if (specialCharge >= maxCharge && specialCharge < maxCharge + 1) {
                                for (int b = 0; b < 10; b++) {
                                    specialCharge = maxCharge + 1;
                                    addObject(0 + (float) Math.random() * 100 - 50, -330 + (float) Math.random() * 100 - 50, (float) Math.random() * 10 - 5, (float) Math.random() * 10 - 5, (float) Math.random() * 10 - 5, 2, 255, (float) Math.random() * 360, -4, -.02f, 0, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void set2DProjection(GL10 gl10, GameActivity ga) {
        gl10.glMatrixMode(GL10.GL_MODELVIEW);
        gl10.glLoadIdentity();
    }

    public void renderPig(GL10 gl) {
        int pF = pFrame;
        if (pF == 16) {
            pF = 1;
        }
        if (robo) {
            pF += 8;
        }
        if (facing == 1) {
            renderPic(pigsheet, pigFrame, pigX, pigY + scroll, rotate, .5f, gl, pF);
        } else {
            renderPic(pigsheet, pigFrame, pigX, pigY + scroll, rotate, .5f, gl, pF, true);
        }
    }

	public void renderPlatforms(GL10 gl)
	{
		plateParticleTimer += elapsed;
		plateLoop:
		for (int i = 0; i < plates.size(); i++)
		{
			p = plates.get(i);
			// Skip unused plates and plates that have scrolled out below the screen.
			while (p.unused || p.y + scroll < -400)
			{
				// This advances the outer loop's index directly. When the list runs out, the loop
				// ends and the timer step at the end of the method still runs.
				i++;
				if (i >= plates.size())
					break plateLoop;
				p = plates.get(i);
			}
			// For level 6, color[3] is a phase in degrees that advances 300 per second and wraps
			// below 360. With elapsed = 0.05 it gains 15.
			if (p.level == 6)
			{
				p.color[3] = (int) (p.color[3] + 300.0 * elapsed);
				while (p.color[3] > 360)
					p.color[3] -= 360;
			}
			gl.glPushMatrix();
			if (p.y + scroll < -370 && p.y + scroll > -400 && p.type == 0)
			{
				if (p.w >= 40)
				{
					int c = (int) ((p.w - 40) / 30);
					if (p.level != 6)
					{
						for (int x = 0; x < c; x++)
						{
							if (!p.frozen)
								renderPic(platforms[p.level - 1], platformMesh, p.x + 20 - (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, gl, 2);
							else if (p.frozen && p.level == 4)
								renderPic(platforms[7], platformMesh, p.x + 20 - (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, gl, 2);
							else
								renderPic(platforms[6], platformMesh, p.x + 20 - (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, gl, 2);
						}
					}
					else
					{
						if (p.level == 6)
						{
							for (int x = 0; x < c; x++)
							{
								if (!p.frozen)
									renderPic(platforms[5], platformMesh, p.x + 20 - (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 2);
								else
									renderPic(platforms[6], platformMesh, p.x + 20 - (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 2);
							}
							renderPic(glow, fullTexture, p.x + 20 - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, (float)(Math.sin(Math.toRadians(p.color[3])) + 1) * 155.0f / 2 + 100.0f, 255.0f, 255.0f, 255.0f, gl, 1.0f, c, 2.0f);
						}
					}
				}
				if (!p.frozen)
				{
					if (p.level == 6)
					{
						renderPic(platforms[5], platformMesh, p.x - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 0.67f, 1.0f, 0);
						renderPic(platforms[5], platformMesh, p.x + p.w - 20 - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 0.67f, 1.0f, 1);
					}
					else
					{
						renderPic(platforms[p.level - 1], platformMesh, p.x - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 0);
						renderPic(platforms[p.level - 1], platformMesh, p.x + p.w - 20 - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 1);
					}
				}
				else
				{
					if (p.level == 6)
					{
						renderPic(platforms[6], platformMesh, p.x - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 0.67f, 1.0f, 0);
						renderPic(platforms[6], platformMesh, p.x + p.w - 20 - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 0.67f, 1.0f, 1);
					}
					else
					{
						if (p.level == 4)
						{
							renderPic(platforms[7], platformMesh, p.x - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 0);
							renderPic(platforms[7], platformMesh, p.x + p.w - 20 - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 1);
						}
						else
						{
							renderPic(platforms[6], platformMesh, p.x - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 0);
							renderPic(platforms[6], platformMesh, p.x + p.w - 20 - (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 1);
						}
					}
				}
			}
			else if (p.y + scroll < -370 && p.y + scroll > -400 && p.type == 2)
			{
				if (p.w >= 40)
				{
					int c = (int) ((p.w - 40) / 30);
					if (p.level != 6)
					{
						for (int x = 0; x < c; x++)
						{
							if (!p.frozen)
								renderPic(platforms[p.level - 1], platformMesh, p.x + 20 + (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, gl, 2);
							else if (p.frozen && p.level == 4)
								renderPic(platforms[7], platformMesh, p.x + 20 + (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, gl, 2);
							else
								renderPic(platforms[6], platformMesh, p.x + 20 + (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, gl, 2);
						}
					}
					else
					{
						if (p.level == 6)
						{
							for (int x = 0; x < c; x++)
							{
								if (!p.frozen)
									renderPic(platforms[5], platformMesh, p.x + 20 + (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 2);
								else
									renderPic(platforms[6], platformMesh, p.x + 20 + (-(p.y + scroll) - 370) * 5 + 30 * x, -370.0f, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 2);
							}
							renderPic(glow, fullTexture, p.x + 20 + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, (float)(Math.sin(Math.toRadians(p.color[3])) + 1) * 155.0f / 2 + 100.0f, 255.0f, 255.0f, 255.0f, gl, 1.0f, c, 2.0f);
						}
					}
				}
				if (!p.frozen)
				{
					if (p.level == 6)
					{
						renderPic(platforms[5], platformMesh, p.x + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 0.67f, 1.0f, 0);
						renderPic(platforms[5], platformMesh, p.x + p.w - 20 + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 0.67f, 1.0f, 1);
					}
					else
					{
						renderPic(platforms[p.level - 1], platformMesh, p.x + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 0);
						renderPic(platforms[p.level - 1], platformMesh, p.x + p.w - 20 + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 1);
					}
				}
				else
				{
					if (p.level == 6)
					{
						renderPic(platforms[6], platformMesh, p.x + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 0.67f, 1.0f, 0);
						renderPic(platforms[6], platformMesh, p.x + p.w - 20 + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 0.67f, 1.0f, 1);
					}
					else
					{
						if (p.level == 4)
						{
							renderPic(platforms[7], platformMesh, p.x + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 0);
							renderPic(platforms[7], platformMesh, p.x + p.w - 20 + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 1);
						}
						else
						{
							renderPic(platforms[6], platformMesh, p.x + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 0);
							renderPic(platforms[6], platformMesh, p.x + p.w - 20 + (-(p.y + scroll) - 370) * 5, -370.0f, 0.0f, gl, 0.67f, 1.0f, 1);
						}
					}
				}
			}
			else if (p.y + scroll >= -400 && p.y + scroll <= 430)
			{
				if (p.w >= 40)
				{
					int c = (int) ((p.w - 40) / 30);
					if (p.level != 6)
					{
						for (int x = 0; x < c; x++)
						{
							if (!p.frozen)
								renderPic(platforms[p.level - 1], platformMesh, p.x + 20 + 30 * x, p.y + scroll, 0.0f, gl, 2);
							else
							{
								if (!p.frozen || p.level != 4)
									renderPic(platforms[6], platformMesh, p.x + 20 + 30 * x, p.y + scroll, 0.0f, gl, 2);
								else
									renderPic(platforms[7], platformMesh, p.x + 20 + 30 * x, p.y + scroll, 0.0f, gl, 2);
							}
						}
					}
					else
					{
						if (p.level == 6)
						{
							for (int x = 0; x < c; x++)
							{
								if (!p.frozen)
									renderPic(platforms[5], platformMesh, p.x + 20 + 30 * x, p.y + scroll, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 2);
								else
									renderPic(platforms[6], platformMesh, p.x + 20 + 30 * x, p.y + scroll, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 2);
							}
							renderPic(glow, fullTexture, p.x + 20, p.y + scroll, 0.0f, (float)(Math.sin(Math.toRadians(p.color[3])) + 1) * 155.0f / 2 + 100.0f, 255.0f, 255.0f, 255.0f, gl, 1.0f, c, 2.0f);
						}
					}
				}
				if (!p.frozen)
				{
					if (p.level == 6)
					{
						renderPic(platforms[5], platformMesh, p.x, p.y + scroll, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 0.67f, 1.0f, 0);
						renderPic(platforms[5], platformMesh, p.x + p.w - 20, p.y + scroll, 0.0f, 255.0f, p.color[0], p.color[1], p.color[2], gl, 1.0f, 0.67f, 1.0f, 1);
						if (plateParticleTimer > 0.1f - 0.1f * (particles - 2) && particles > 0)
						{
							addObject((float)(p.x + Math.random() * p.w), p.y, (float)Math.random() * 5 - 2.5f, (float)Math.random() * 5 - 5, (float)Math.random() * 10 - 5, 2, 255.0f, 360.0f * (float)Math.random(), -12.0f, -0.06f, 0, true, true, p.color[0], p.color[1], p.color[2], 0.0f, 0.0f, 0.0f, 0.5f);
						}
					}
					else
					{
						renderPic(platforms[p.level - 1], platformMesh, p.x, p.y + scroll, 0.0f, gl, 0.67f, 1.0f, 0);
						renderPic(platforms[p.level - 1], platformMesh, p.x + p.w - 20, p.y + scroll, 0.0f, gl, 0.67f, 1.0f, 1);
					}
				}
				else
				{
					if (p.level == 6)
					{
						renderPic(platforms[6], platformMesh, p.x, p.y + scroll, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 0.67f, 1.0f, 0);
						renderPic(platforms[6], platformMesh, p.x + p.w - 20, p.y + scroll, 0.0f, 255.0f, p.color[0] + 200, p.color[1] + 200, p.color[2] + 200, gl, 1.0f, 0.67f, 1.0f, 1);
						if (plateParticleTimer > 0.1f - 0.1f * (particles - 2) && particles > 0)
						{
							addObject((float)(p.x + Math.random() * p.w), p.y, (float)Math.random() * 5 - 2.5f, (float)Math.random() * 5 - 5, (float)Math.random() * 10 - 5, 2, 255.0f, 360.0f * (float)Math.random(), -12.0f, -0.06f, 0, true, true, p.color[0], p.color[1], p.color[2], 0.0f, 0.0f, 0.0f, 0.5f);
						}
					}
					else
					{
						if (p.level == 4)
						{
							renderPic(platforms[7], platformMesh, p.x, p.y + scroll, 0.0f, gl, 0.67f, 1.0f, 0);
							renderPic(platforms[7], platformMesh, p.x + p.w - 20, p.y + scroll, 0.0f, gl, 0.67f, 1.0f, 1);
						}
						else
						{
							renderPic(platforms[6], platformMesh, p.x, p.y + scroll, 0.0f, gl, 0.67f, 1.0f, 0);
							renderPic(platforms[6], platformMesh, p.x + p.w - 20, p.y + scroll, 0.0f, gl, 0.67f, 1.0f, 1);
						}
					}
				}
				if (p.tint != 0)
				{
					createSmoke((float)(p.x + Math.random() * p.w), 10 + p.y, (-p.tint) * 255, (p.tint) * 255, 0);
				}
			}
			gl.glPopMatrix();
		}
		if (plateParticleTimer > 0.1f - 0.1f * (particles - 2))
			plateParticleTimer -= 0.1f - 0.1f * (particles - 2);
	}


	/**
	 * Each outcome fills both message lines before the MESSAGE pop-up is activated.
	 */
	private class MyUserControllerObserver implements UserControllerObserver
	{

		@Override
		public void requestControllerDidFail(RequestController arg0, Exception error){
			message1 = "Error";
			message2 = error.getMessage();
			activatePopUp(MESSAGE);
		}

		@Override
		public void requestControllerDidReceiveResponse(RequestController arg0){
			message1 = "User";
			message2 = "Updated"; // If an error didn't occur, this must be a success.
			activatePopUp(MESSAGE);
		}

		@Override
		public void userControllerDidFailOnEmailAlreadyTaken(UserController arg0)
		{
			message1 = "Error";
			message2 = "Email already taken"; // Error occurred.
			activatePopUp(MESSAGE);
		}

		@Override
		public void userControllerDidFailOnInvalidEmailFormat(UserController arg0){
			message1 = "Error";
			message2 = "Invalid Email Format"; // Error occurred.
			activatePopUp(MESSAGE);
		}

		@Override
		public void userControllerDidFailOnUsernameAlreadyTaken(UserController arg0)
		{
			message1 = "Error";
			message2 = "Username already taken"; // Error occurred.
			activatePopUp(MESSAGE);
		}

	}

	private class ScoresControllerObserver implements RequestControllerObserver {
		@Override
		public void requestControllerDidFail(RequestController arg0, Exception error)
		{
			submitScore = false;
			message1 = "Error";
			message2 = error.getMessage();
			activatePopUp(MESSAGE);
		}

		@Override
		public void requestControllerDidReceiveResponse(RequestController arg0)
		{
			submitScore = false;
			scores = myScoresController.getScores(); // Gets the results as a List from the controller.
			userRankID = 10;
			int i = 0;
			for (i = 0; i < scores.size(); i++) {
				if (myUser != null && scores.get(i).getUser().getDisplayName().equals(myUser.getDisplayName()))
				{
					userRankID = i; // If the current user's username is the same as the user's on the current entry index.
				}
			}
			mode = ONLINESCORE;
		}
	}
}
