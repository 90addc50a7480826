/*
 * Each test builds a fresh Player, plays through the menu with taps given in game coordinates, and
 * checks PiggyDrop's fields, its stored settings, the intents it starts and the textures a frame
 * binds. The mode numbers expected are 1 for play, 2 the menu, 3 options, 4 the character screen,
 * 5 pause, 6 lost, 7 the local score list, 8 about and 9 online; pop-ups are told apart by
 * popUpMode. Values written with store() are in place before the game starts.
 */
package com.sollelix.piggydropLITE;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the player does after the start (StartTest), one test each, played through PiggyDrop.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/** A table of local high scores, played with the pig and the panda. */
	private static final String TABLE = "300,ANNA,1;250,BEN,0;120,CARL,1;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;"
			+ "0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;";

	/**
	 * Writes into the same "settings" preferences the game itself uses, through the application,
	 * so it works before any activity exists.
	 */
	private static void store(String key, String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString(key, value).commit();
	}

	private static SharedPreferences settings(Player player) {
		return player.game.getSharedPreferences("settings", 0);
	}

	/** Runs a settings screen from the intent the game started, types into it and hands its answer back. */
	private static void answer(Player player, ShadowActivity.IntentForResult started, Class<? extends Activity> screen,
			String... typed) {
		// setup() takes the screen through create, start and resume; the typed strings fill
		// EditText01 and then EditText02, Button01 sets the result, and receiveResult hands it to
		// the game's onActivityResult with the request code the intent was started with.
		Activity settings = Robolectric.buildActivity(screen, started.intent).setup().get();
		int[] fields = { R.id.EditText01, R.id.EditText02 };
		for (int i = 0; i < typed.length; i++)
			((EditText) settings.findViewById(fields[i])).setText(typed[i]);
		((Button) settings.findViewById(R.id.Button01)).performClick();
		ShadowActivity result = shadowOf(settings);
		shadowOf(player.game).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
	}

	@Test
	public void playCountsDownThenFallsSteeredByTilt() {
		Player player = new Player(true).toMenu();
		PiggyDrop game = player.game;
		player.chooseMenuEntry(0);
		assertEquals(1, game.mode);
		assertTrue("counting down", game.countDown > 1);
		player.startGame();
		float startX = game.pigX;
		// A sensor x of -6 becomes an acceleration of +6 in GameActivity, a tilt to the right.
		player.tilt(-6);
		player.frames(25);
		assertTrue("tilted right, the figure goes right", game.pigX > startX + 20);
		assertTrue("plates are made below", game.creator > 600);
		assertTrue("the depth grows", game.fallwidth < 0);
		assertEquals(1, game.level);

		// A last-frame time a minute in the future acts as a clock set back; the frame is expected
		// to take the current time instead.
		game.mLastTime2 = System.currentTimeMillis() + 60000;
		game.onDrawFrame(player.gl);
		assertTrue("a clock set back is taken as the new time", game.mLastTime2 <= System.currentTimeMillis());
	}

	@Test
	public void pauseButtonBackKeyMenuKeyAndLeavingPause() throws Exception {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.startGame();
		// The bottom-right button pauses during play and resumes on the pause screen.
		player.tap(210, -370);
		assertTrue(player.playUntilMode(5, 50));

		// The pause screen's first row sits where the options screen's vibrate row is, at 175,
		// 215.
		player.tap(175, 215);
		assertFalse("the pause screen's first option: vibrate", settings(player).getBoolean("vib", true));
		player.tap(210, -370);
		assertEquals("resumed", 1, game.mode);

		player.press(KeyEvent.KEYCODE_BACK);
		assertTrue(player.playUntilMode(5, 50));
		player.press(KeyEvent.KEYCODE_BACK);
		assertTrue("back to the menu? asked first", game.popUpActivated);
		assertEquals(3, game.popUpMode);
		// 110, -95 is the pop-up's right-hand answer, the No that keeps things as they were; -90,
		// -95 is the Yes used elsewhere.
		player.tap(110, -95);
		assertFalse(game.popUpActivated);
		assertEquals(5, game.mode);

		game.openOptionsMenu();
		assertEquals("the menu key resumes", 1, game.mode);
		game.openOptionsMenu();
		assertTrue(player.playUntilMode(5, 50));

		player.tap(210, -370);
		final int[] surfaceCalls = new int[2];
		GLSurfaceView surface = game.glSurface;
		// A GLSurfaceView that only counts its onPause and onResume calls replaces the real view
		// while the activity pauses and resumes; the real view is restored before more frames are
		// drawn.
		game.glSurface = new GLSurfaceView(game) {
			public void onPause() {
				surfaceCalls[0]++;
			}

			public void onResume() {
				surfaceCalls[1]++;
			}
		};
		player.controller.pause();
		assertEquals("leaving the app pauses the game", 5, game.mode);
		player.controller.resume();
		game.glSurface = surface;
		assertArrayEquals("the GL surface pauses and resumes with the app", new int[] { 1, 1 }, surfaceCalls);
		// A new surface runs setup again, as when the window gets a new surface; the game must
		// come back paused and must not add its buttons a second time.
		player.newSurface();
		player.frames(3);
		assertEquals("the new surface loads the game again, paused", 5, game.mode);
		assertEquals("the buttons are made once", 7, ((List<?>) Player.field(game, "buttons")).size());
		player.tap(210, -370);
		player.frames(3);
		assertEquals(1, game.mode);
	}

	@Test
	public void losingStoresTheScoreAndTheNameCanBeChanged() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.startGame();
		// Without any steering the figure falls until the game reaches the lost mode, within 3000
		// frames.
		assertTrue("the figure falls out of the screen", player.playUntilMode(6, 3000));
		player.frame();
		// The score is the depth over ten: a fallwidth of -1234 gives 123, which lands in row 0 of
		// the empty stored table.
		int score = -game.fallwidth / 10;
		assertEquals(0, game.mark);
		assertEquals(score, game.HighScore[0]);
		assertEquals("Unnamed", game.HighScoreName[0]);
		assertTrue(settings(player).getString("h", "").startsWith(score + ",Unnamed,0;"));

		// Tapping the name on the lost screen starts the name editor with request code 1 and the
		// current name.
		player.tap(0, 65);
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(HighscoreSettings.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);
		assertEquals("Unnamed", started.intent.getStringExtra("name"));
		answer(player, started, HighscoreSettings.class, "Bartholomew");
		// An eleven-letter name is kept to its first eight letters in the table, the saved name
		// and the stored scores.
		assertEquals("Bartholo", game.HighScoreName[0]);
		assertEquals("Bartholo", settings(player).getString("name", ""));
		assertTrue(settings(player).getString("h", "").startsWith(score + ",Bartholo,0;"));

		player.tap(-210, -370);
		assertEquals("the menu button shows the score list", 7, game.mode);
	}

	@Test
	public void retryAfterLosingStartsAgain() {
		Player player = new Player().toMenu();
		player.startGame();
		assertTrue(player.playUntilMode(6, 3000));
		player.frame();
		player.tap(210, -370);
		assertEquals(1, player.game.mode);
		// Retry starts a new countdown near 4.5, within 0.2.
		assertEquals(4.5f, player.game.countDown, 0.2f);
	}

	@Test
	public void localHighScoresShowTheTableAndTheFigureOfAHeldRow() throws Exception {
		// The first row of the table was played with figure 1 and the second with figure 0, which
		// the held-row checks rely on.
		store("h", TABLE);
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.chooseMenuEntry(1);
		assertEquals(7, game.mode);
		assertEquals("ANNA", game.HighScoreName[0]);
		assertEquals(250, game.HighScore[1]);

		// A finger held on a row and moved a little shows that row's figure; the first two rows
		// are touched at y 200 and 110.
		player.touch(MotionEvent.ACTION_DOWN, Player.pixelX(0), Player.pixelY(200));
		player.touch(MotionEvent.ACTION_MOVE, Player.pixelX(5), Player.pixelY(200));
		player.frame();
		assertTrue("ANNA's panda", player.boundTextures.contains(Player.glName(game.editorTexture[1])));
		player.touch(MotionEvent.ACTION_MOVE, Player.pixelX(5), Player.pixelY(110));
		player.frame();
		assertTrue("BEN's pig", player.boundTextures.contains(Player.glName(game.editorTexture[0])));
		assertFalse(player.boundTextures.contains(Player.glName(game.editorTexture[1])));
		player.touch(MotionEvent.ACTION_UP, Player.pixelX(5), Player.pixelY(110));
		player.frame();
		assertFalse(player.boundTextures.contains(Player.glName(game.editorTexture[0])));

		player.tap(-210, -370);
		assertTrue(player.playUntilMode(2, 50));
	}

	@Test
	public void onlineScoresSubmitTheBestScoreAndEditTheProfile() throws Exception {
		store("h", TABLE);
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.chooseMenuEntry(1);
		// The button at the bottom centre opens the online scores.
		player.tap(0, -360);
		assertEquals("ONLINE", 9, game.mode);

		player.frames(20);
		// The upload sends the best local score, 300, with the figure of its row, 1, as its level.
		player.tap(-100, -360);
		assertEquals("Successfully uploaded", Player.field(game, "message1"));
		List<Score> kept = Session.getCurrentSession().getScores();
		Score mine = null;
		for (Score score : kept)
			if (score.getResult() == 300 && score.getUser() == game.myUser)
				mine = score;
		assertEquals("ANNA's panda", 1, (int) mine.getLevel());
		// userRankID indexes the shown list at the row of the current user.
		assertEquals("the list around the user", game.myUser, game.scores.get(game.userRankID).getUser());
		player.tap(10, -95);
		assertFalse(game.popUpActivated);

		// The profile button starts the profile editor with request code 2 and the user's display
		// name.
		player.tap(100, -360);
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(ScoreLoopSettings.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(2, started.requestCode);
		assertEquals(game.myUser.getDisplayName(), started.intent.getStringExtra("name"));
		// A badly formed second field is refused with the pop-up message checked below.
		answer(player, started, ScoreLoopSettings.class, "Porky", "not an address");
		player.frame();
		assertEquals("Invalid Email Format", Player.field(game, "message2"));
		player.tap(10, -95);

		player.tap(100, -360);
		// With a well-formed address both the session's user and the user's row in the shown list
		// take the new name.
		answer(player, shadowOf(game).getNextStartedActivityForResult(), ScoreLoopSettings.class, "Porky",
				"porky@farm.example");
		player.frame();
		assertEquals("Updated", Player.field(game, "message2"));
		assertEquals("Porky", Session.getCurrentSession().getUser().getDisplayName());
		assertEquals("porky@farm.example", Session.getCurrentSession().getUser().getEmailAddress());
		assertEquals("Porky", game.scores.get(game.userRankID).getUser().getDisplayName());
	}

	@Test
	public void characterScreenSwipesZoomsShowsLockedFiguresAndGoesBack() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.chooseMenuEntry(2);
		assertEquals(4, game.mode);
		player.frameMillis = 16;
		player.frames(30);
		assertTrue(game.editorSet);

		// From 100 to 250 apart is a gain of 150 units, 0.75 through getDistance; from 300 down to
		// 20 is a loss of 1.4, which the clamp stops at 0.25.
		player.pinch(0, -250, 100, 250, 5);
		assertTrue("pinching out zooms in", game.scale > 0.75f);
		player.pinch(0, -250, 300, 20, 5);
		assertEquals("the zoom stays within 0.25 and 1.25", 0.25f, game.scale, 0.001f);
		game.scale = 0.75f;

		// A 195-unit drag to the right over 20 frames moves on by one figure.
		player.drag(-100, -250, 95, -250, 20);
		player.frames(30);
		assertEquals("swiped to the panda", 1, game.chosenFigure);
		assertEquals("LOCKED", 1, game.unlocked[1]);
		player.drag(-100, -250, 95, -250, 20);
		player.frames(30);
		assertEquals(2, game.chosenFigure);
		// A locked figure can be looked at but is never written as the chosen one, and back
		// returns to the figure played before.
		assertFalse("the figure is not saved", settings(player).contains("figure"));

		player.press(KeyEvent.KEYCODE_BACK);
		assertTrue(player.playUntilMode(2, 50));
		assertEquals("the figure played before", 0, game.chosenFigure);
	}

	@Test
	public void optionsCycleAndAreSaved() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.chooseMenuEntry(3);
		assertEquals(3, game.mode);
		SharedPreferences settings = settings(player);
		// Option rows are 50 units apart at x 175: "vib" at 215, "menu" at 165, quality at 115,
		// "part" at 65, "fps" at 15, clearing scores at -35 and resetting figures at -85.
		player.tap(175, 215);
		assertFalse(settings.getBoolean("vib", true));
		player.frames(10);
		player.tap(175, 165);
		assertFalse(settings.getBoolean("menu", true));
		// With the "menu" setting off, onKeyDown passes the back key on by returning false.
		assertFalse("without physical buttons the back key is left to Android",
				game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		assertEquals(1, game.quality);
		player.frames(10);
		// Quality steps from 1 to 0; the next tap asks first with pop-up 6, and Yes sets it to 3.
		player.tap(175, 115);
		assertEquals(0, game.quality);
		player.frames(10);
		player.tap(175, 115);
		assertEquals("the warning", 6, game.popUpMode);
		assertTrue(game.popUpActivated);
		player.tap(-90, -95);
		assertEquals("Yes", 3, game.quality);

		player.frames(10);
		player.tap(175, 65);
		assertEquals(2, settings.getInt("part", 0));
		player.frames(10);
		player.tap(175, 65);
		assertEquals(0, settings.getInt("part", 1));
		// The "qual" value is written only when another setting is saved, here with "part".
		assertEquals("saved with the next change", 3, settings.getInt("qual", 1));
		player.frames(10);
		player.tap(175, 15);
		assertTrue(settings.getBoolean("fps", false));

		player.frames(10);
		// Clearing the scores asks with pop-up 2; Yes opens the emptied list.
		player.tap(175, -35);
		assertEquals(2, game.popUpMode);
		player.tap(-90, -95);
		assertEquals("the cleared score list", 7, game.mode);
		assertTrue(settings.getString("h", "").startsWith("0,Unnamed,0;0,Unnamed,0;"));
	}

	@Test
	public void resetCharactersLocksThemAgain() {
		Player player = new Player().toMenu();
		player.chooseMenuEntry(3);
		// Resetting the figures asks with pop-up 4; after Yes, "unlock" holds 0 for the first
		// figure and 1 for all others, 1 marking a locked figure.
		player.tap(175, -85);
		assertEquals(4, player.game.popUpMode);
		player.tap(-90, -95);
		assertEquals(4, player.game.mode);
		assertEquals("0,1,1,1,1,1,1,1,1", settings(player).getString("unlock", ""));
	}

	@Test
	public void aboutRowsOpenTheBlogAndMails() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.chooseMenuEntry(4);
		assertEquals(8, game.mode);
		assertNull("nothing opens on the way in", shadowOf(game).getNextStartedActivity());
		// The about rows are touched at y -75, -105 and -135; each tap starts exactly one
		// activity.
		player.tap(0, -75);
		Intent blog = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, blog.getAction());
		assertEquals("http://blog.example/", blog.getDataString());
		assertNull("once", shadowOf(game).getNextStartedActivity());
		player.tap(0, -105);
		assertEquals("first.developer@mail.example",
				shadowOf(game).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		player.tap(0, -135);
		Intent mail = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("second.developer@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		player.tap(-210, -370);
		assertTrue(player.playUntilMode(2, 50));
	}

	@Test
	public void exitAsksAndNoStays() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.chooseMenuEntry(5);
		assertTrue(game.popUpActivated);
		assertEquals(1, game.popUpMode);
		// No closes the exit pop-up and leaves the game on the menu with popUpTimer at 200.
		player.tap(110, -95);
		assertFalse(game.popUpActivated);
		player.frames(10);
		assertEquals(2, game.mode);
		assertEquals(200, game.popUpTimer, 0);
	}

	@Test
	public void levelSixUnlocksThePandaWhichCanThenBePlayed() throws Exception {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.startGame();
		// Setting bg3y deep enough makes one frame reach level 6, which unlocks figure 1: its
		// "unlock" flag turns 0 and its "news" flag 1.
		game.bg3y = -22401;
		player.frame();
		assertEquals(6, game.level);
		assertTrue("New Character Unlocked", game.unlocking);
		assertEquals("0,0,1,1,1,1,1,1,1", settings(player).getString("unlock", ""));
		assertEquals("0,1,0,0,0,0,0,0,0", settings(player).getString("news", ""));

		// The menu button asks with the back-to-menu pop-up and Yes returns to the menu, which
		// frees the play textures, each platform's GL name becoming 0.
		player.tap(-210, -370);
		player.tap(-90, -95);
		assertTrue(player.playUntilMode(2, 10));
		player.toMenu();
		for (com.sollelix.tools.Texture platform : game.platforms)
			assertEquals("the game's textures are freed", 0, Player.glName(platform));
		// The menu draws this texture while a newly unlocked figure is still unchosen; choosing it
		// clears the "news" flag and the star disappears.
		int star = Player.glName((com.sollelix.tools.Texture) Player.field(game, "etc"));
		assertTrue("the star on the menu", player.boundTextures.contains(star));

		player.chooseMenuEntry(2);
		player.frameMillis = 16;
		player.frames(30);
		player.drag(-100, -250, 95, -250, 20);
		player.frames(30);
		assertEquals(1, game.chosenFigure);
		assertEquals(1, settings(player).getInt("figure", 0));
		assertEquals("chosen, no longer new", "0,0,0,0,0,0,0,0,0", settings(player).getString("news", ""));
		player.press(KeyEvent.KEYCODE_BACK);
		assertTrue(player.playUntilMode(2, 100));
		player.toMenu();
		assertFalse(player.boundTextures.contains(star));

		player.startGame();
		assertEquals("the panda's weight", 240, game.pigG, 0);
	}

	@Test
	public void cloudsDriftAndBurstAndASpunSunSetsThePigOnFire() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		moveAbleObject cloud = null;
		// Up to 400 frames are played until an active cloud, type 0, lies between x -200 and 100.
		for (int i = 0; i < 400 && cloud == null; i++) {
			player.frame();
			for (moveAbleObject o : (moveAbleObject[]) player.objects())
				if (o != null && !o.unused && o.type == 0 && o.x > -200 && o.x < 100)
					cloud = o;
		}
		float x = cloud.x;
		player.frame();
		assertTrue("drifts right", cloud.x > x);
		// The tap lands 50 units right of the cloud's x, at y 160 for a cloud below y 220 and
		// otherwise 20 above its y.
		player.tap(cloud.x + 50, cloud.y < 220 ? 160 : cloud.y + 20);
		assertTrue(cloud.unused);
		Set<Integer> pieces = new HashSet<Integer>();
		// Burst pieces are type 1 objects; several distinct sprite values mean several shapes.
		for (moveAbleObject o : player.objects())
			if (o != null && !o.unused && o.type == 1)
				pieces.add(o.sprite);
		assertTrue("burst into pieces of several shapes", pieces.size() > 1);

		assertFalse(game.burning);
		// A slow drag along the bottom, from x -200 to 200 over 120 frames, spins the sun.
		player.drag(-200, -300, 200, -320, 120);
		assertTrue("the sun spun hard", game.burning);
	}

	@Test
	public void aReceivedAdShrinksTheViewAndMovesTheTouches() throws Exception {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		assertEquals(Player.HEIGHT, player.viewport[1]);
		ShadowLog.clear();
		// More than a second of wall time passes, after which the next frames log a new request
		// for an ad; counting that log line shows the game asked again.
		Thread.sleep(1100);
		player.frames(2);
		int asked = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Piggy Drop"))
			if (item.msg.equals("Full size and stuff"))
				asked++;
		assertTrue("no ad came again, asked again", asked > 0);
		assertTrue(game.isFullSize);

		// Receiving an ad shrinks the GL viewport by the 75-pixel banner and makes touches map
		// below it.
		new AdListener().onReceiveAd(player.adView());
		player.frame();
		assertFalse(game.isFullSize);
		assertEquals(Player.HEIGHT - 75, player.viewport[1]);
		// Game y 200 below the banner is pixel 75 + 200 / 800 * 725 = 256.25.
		player.tapPixel(Player.pixelX(0), 75 + (400 - 200) / 800f * (Player.HEIGHT - 75));
		player.frames(40);
		assertEquals("START, below the banner", 1, game.mode);
	}
}
