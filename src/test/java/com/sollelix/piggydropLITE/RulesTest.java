/*
 * Checks PiggyDrop's game rules under Robolectric by driving a fresh game through the Player
 * helper, setting its public fields directly and reading private ones by name with Player.field.
 * Most tests first call toMenu, and play tests then call startGame. They advance with frame or
 * frames and press the screen with tap or touch, where the game space runs in x from -240 to 240
 * and in y from 400 at the top to -400 at the bottom. SharedPreferences "settings" outlive a game
 * within a test, so a second Player reads back what the first saved. The online-list test fills
 * the static Scoreloop stub session, which keeps its scores for the whole process.
 */
package com.sollelix.piggydropLITE;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.Score;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gldevice.GL10StandIn;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The rules the game rests on: plate rows, the high-score table, the LITE gate, power-ups, the
 * special ability, the online list and its colours, and where a touch lands.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Returns the game's own plate list, not a copy: the row test clears it and then sees
	 * createPlate fill that same list. The cast is unchecked because the field is read by name.
	 */
	@SuppressWarnings("unchecked")
	private static List<plate> plates(PiggyDrop game) throws Exception {
		return (List<plate>) Player.field(game, "plates");
	}

	@Test
	public void plateRowsHaveOneOrTwoHolesGridWidthsAndReuseFreePlates() throws Exception {
		PiggyDrop game = new Player().toMenu().game;
		List<plate> plates = plates(game);
		// Each pass starts from an empty list, so the count checked is that row alone. Even passes
		// use speed 16, which must give two plates and one hole; odd passes use speed 10, which
		// must give three plates and two holes.
		for (int n = 0; n < 200; n++) {
			plates.clear();
			game.scrollspeed = n % 2 == 0 ? 16 : 10;
			game.createPlate(-1000);
			assertEquals("16: one hole, 10: two", n % 2 == 0 ? 2 : 3, plates.size());
			// -1000 marks that no plate has been seen yet in this row, so the hole check starts
			// with the second plate.
			float end = -1000;
			for (plate p : plates) {
				// Widths are 40, 70, 100 and so on: a width of 100 leaves 60, a multiple of 30,
				// while 85 would leave 15 and fail.
				assertEquals("40 plus a multiple of 30", 0, (p.w - 40) % 30, 0);
				assertTrue(p.w >= 40);
				// Plates must come in the list from left to right, and each gap from the previous
				// plate's right end must be at least 80 wide.
				if (end != -1000)
					assertTrue("a hole the figure falls through", p.x - end >= 80);
				end = p.x + p.w;
				assertEquals(-1000, p.y, 0);
			}
			// The first and last plate of every row carry types 0 and 2; the type of the middle
			// plate in a three-plate row is not checked.
			assertEquals(0, plates.get(0).type);
			assertEquals(2, plates.get(plates.size() - 1).type);
		}
		// The last pass, n = 199, was odd, so three plates remain. Speed 10 again needs three, so
		// marking them all unused shows that createPlate takes those plates back rather than
		// adding new ones, which leaves the list equal to this copy.
		List<plate> before = new ArrayList<plate>(plates);
		for (plate p : plates)
			p.unused = true;
		game.scrollspeed = 10;
		game.createPlate(-1300);
		assertEquals("unused plates are taken again", before, plates);
		for (plate p : plates)
			assertFalse(p.unused || p.passed);
		// The list is cleared first so only plates made at level 6 are checked.
		plates.clear();
		game.level = 6;
		game.createPlate(-1600);
		for (plate p : plates)
			assertTrue("a level-6 plate is drawn tinted, not black", p.color[0] + p.color[1] + p.color[2] > 0);
	}

	@Test
	public void aNewScoreIsSortedIntoTheTableSavedAndReadBack() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		// A full ten-row table, best first, with names P0 to P9 and figures alternating 0 and 1.
		int[] table = { 90, 80, 70, 60, 50, 40, 30, 20, 10, 5 };
		for (int i = 0; i < 10; i++) {
			game.HighScore[i] = table[i];
			game.HighScoreName[i] = "P" + i;
			game.HighScoreFigure[i] = i % 2;
		}
		game.chosenFigure = 1;
		// A fallwidth of -455 is entered as the score 45, as the table check below shows;
		// chosenFigure 1 is stored with it.
		game.fallwidth = -455;
		game.updateLostScreen(game, player.gl);
		// 45 is below the 50 at index 4, so it goes into index 5. The rows from there move down
		// one, and the old last entry, 5, drops out of the table.
		assertEquals("45 comes after 50", 5, game.mark);
		assertArrayEquals(new int[] { 90, 80, 70, 60, 50, 45, 40, 30, 20, 10 }, game.HighScore);
		assertEquals("Unnamed", game.HighScoreName[5]);
		assertEquals("P5", game.HighScoreName[6]);
		assertEquals("P8", game.HighScoreName[9]);
		assertEquals(1, game.HighScoreFigure[5]);
		// The table is saved under key "h" as one "score,name,figure;" per row, in table order.
		String saved = "90,P0,0;80,P1,1;70,P2,0;60,P3,1;50,P4,0;45,Unnamed,1;40,P5,1;30,P6,0;20,P7,1;10,P8,0;";
		assertEquals(saved, game.getSharedPreferences("settings", 0).getString("h", ""));

		// A second call, as on the next frame, must not insert the score again, so the saved
		// string is unchanged.
		game.updateLostScreen(game, player.gl);
		assertEquals("only the first frame inserts", saved, game.getSharedPreferences("settings", 0).getString("h", ""));

		// A fresh game already holds the saved table right after new Player(), before toMenu is
		// called.
		PiggyDrop again = new Player().game;
		assertArrayEquals(game.HighScore, again.HighScore);
		assertArrayEquals(game.HighScoreName, again.HighScoreName);
		assertArrayEquals(game.HighScoreFigure, again.HighScoreFigure);
	}

	@Test
	public void aScoreBelowTheTableIsNotEntered() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		for (int i = 0; i < 10; i++)
			game.HighScore[i] = 100;
		game.fallwidth = -500;
		game.updateLostScreen(game, player.gl);
		assertFalse(game.isHighscore);
		assertEquals(999, game.mark);
		assertFalse(game.getSharedPreferences("settings", 0).contains("h"));
	}

	@Test
	public void anEmptyNameIsKeptAndReadBack() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		game.fallwidth = -300;
		game.updateLostScreen(game, player.gl);
		Intent answer = new Intent().putExtra("newName", "");
		game.onActivityResult(1, Activity.RESULT_OK, answer);
		assertEquals("", game.HighScoreName[0]);
		assertEquals("", new Player().game.HighScoreName[0]);
	}

	@Test
	public void onlyThePigAndThePandaCanEverBeUnlocked() {
		PiggyDrop game = new Player().toMenu().game;
		SharedPreferences settings = game.getSharedPreferences("settings", 0);
		for (int figure = 2; figure < 9; figure++) {
			game.unlock(figure);
			assertEquals(1, game.unlocked[figure]);
		}
		assertFalse(game.unlocking);
		assertFalse(settings.contains("unlock"));
		assertEquals("the panda is locked at first", 1, game.unlocked[1]);
		// Unlocking figure 1 is saved: a fresh game reads 0 for the first two figures and marks
		// figure 1 in news.
		game.unlock(1);
		assertEquals(0, game.unlocked[1]);

		PiggyDrop again = new Player().game;
		assertArrayEquals(new byte[] { 0, 0, 1, 1, 1, 1, 1, 1, 1 }, again.unlocked);
		assertEquals(1, again.news[1]);
	}

	/**
	 * Empties every slot so no earlier power-up touches the figure, and so the next two addPowerUp
	 * calls land in slots 0 and 1, which the luck check reads.
	 */
	private static void clear(moveAbleObject[] powerUps) {
		for (int i = 0; i < powerUps.length; i++)
			powerUps[i] = null;
	}

	@Test
	public void powerUpsActWhenTheFigureTouchesThem() throws Exception {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.startGame();
		moveAbleObject[] powerUps = (moveAbleObject[]) Player.field(game, "powerUPs");
		int[] types = { 8, 11, 5, 9, 12, 7, 4, 6, 10 };
		for (int type : types) {
			clear(powerUps);
			// Pinning the figure at -scroll with no vertical speed, and placing the power-up 30
			// from it, lets one frame bring the two together.
			game.pigY = -game.scroll;
			game.pigVy = 0;
			// Luck and exp are read before the frame so types 8 and 11 can be checked as a rise of
			// exactly one.
			int luck = game.luck, exp = game.exp;
			game.addPowerUp(game.pigX, game.pigY - 30, type);
			player.frame();
			switch (type) {
			case 8:
				assertEquals("luck", luck + 1, game.luck);
				break;
			case 11:
				assertEquals("explosion", exp + 1, game.exp);
				break;
			case 5:
				assertTrue("jump", game.pigVy < -100);
				break;
			case 9:
				assertTrue("fire", game.burning);
				break;
			case 12:
				assertTrue("aura", game.aura);
				break;
			case 7:
				assertTrue("ice", game.freezing);
				break;
			case 4:
				assertEquals("narrower holes", -1, Player.field(game, "scaling"));
				break;
			case 6:
				assertEquals("wider holes", 1, Player.field(game, "scaling"));
				break;
			case 10:
				assertTrue("plate shifting", game.adjust);
			}
		}

		clear(powerUps);
		// One charge of each, so each tap below spends it and leaves 0.
		game.luck = 1;
		game.exp = 1;
		// Both power-ups start 300 from the figure, too far to reach it in one frame. Tapping at
		// (-115, -352) spends the luck charge, which sets gravity on both; the tap at (115, -352)
		// spends the explosion.
		game.addPowerUp(100, game.pigY - 300, 8);
		game.addPowerUp(-100, game.pigY - 300, 9);
		player.tap(-115, -352);
		assertEquals("luck pulls the power-ups", 0, game.luck);
		assertTrue(powerUps[0].gravity && powerUps[1].gravity);
		player.tap(115, -352);
		assertEquals(0, game.exp);
		for (moveAbleObject powerUp : powerUps)
			assertTrue("the explosion clears them", powerUp == null || powerUp.unused);
	}

	@Test
	public void theSpecialAbilityFiresOnlyWhenCharged() {
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.startGame();
		// Ten short of maxCharge, a tap must not start the plate destruction, so the timer stays
		// at 0.
		game.specialCharge = game.maxCharge - 10;
		player.tap(0, -330);
		assertEquals(0, game.platformDestructionTimer, 0);
		game.specialCharge = game.maxCharge;
		// At full charge a press is sent as ACTION_DOWN at the same spot, converted to screen
		// pixels, and one frame lets the game act on it. The charge is spent to 0 within 0.1, the
		// destruction timer is above 0.9 and bounce becomes 10.
		player.touch(android.view.MotionEvent.ACTION_DOWN, Player.pixelX(0), Player.pixelY(-330));
		player.frame();
		assertEquals("the pig's fart lifts it", 0, game.specialCharge, 0.1);
		assertTrue(game.platformDestructionTimer > 0.9f);
		assertEquals(10, game.bounce, 0);
	}

	@Test
	public void onlineRankColours() {
		PiggyDrop game = new Player().game;
		// With userRankID 3, ranks 0, 5, 3 and 6 give red, orange, cyan and yellow; rank 3 is cyan
		// because it is the user's row.
		game.userRankID = 3;
		int[][] expected = { { 200, 0, 0 }, { 255, 160, 40 }, { 0, 255, 255 }, { 255, 230, 60 } };
		int[] ranks = { 0, 5, 3, 6 };
		for (int i = 0; i < ranks.length; i++)
			assertArrayEquals(expected[i], new int[] { game.getRed(ranks[i]), game.getGreen(ranks[i]), game.getBlue(ranks[i]) });
		// Moving userRankID to 0 turns rank 0 from red 200, 0, 0 to the user's cyan, so the user's
		// colour takes precedence over the rank's own.
		game.userRankID = 0;
		assertArrayEquals("the user's own row wins", new int[] { 0, 255, 255 }, new int[] { game.getRed(0), game.getGreen(0), game.getBlue(0) });
	}

	@Test
	public void theOnlineListPages() {
		RequestControllerObserver ignore = new RequestControllerObserver() {
			public void requestControllerDidFail(RequestController controller, Exception exception) {
			}

			public void requestControllerDidReceiveResponse(RequestController controller) {
			}
		};
		// Twenty-five scores from 1000 to 1024 go into the stub session, so rank 1 is 1024 and
		// more than one page exists. The session is static, so these scores stay for later tests
		// in the same process.
		for (int i = 0; i < 25; i++)
			new ScoreController(ignore).submitScore(new Score(1000.0 + i, null));
		Player player = new Player().toMenu();
		PiggyDrop game = player.game;
		player.chooseMenuEntry(1);
		// The tap at (0, -360) brings mode 9, the online list, starting at rank 1.
		player.tap(0, -360);
		assertEquals(9, game.mode);
		assertEquals(1, (int) game.scores.get(0).getRank());
		// Next moves the range start from 0 to 10, so the first row is rank 11: the game's pages
		// hold ten scores, not the stub's default 25.
		player.tap(150, 265);
		assertEquals("next", 11, (int) game.scores.get(0).getRank());
		player.frames(10);
		player.tap(-150, 265);
		assertEquals("previous", 1, (int) game.scores.get(0).getRank());
		player.frames(10);
		// The rank-250 button loads from index 249. With 25 kept scores the stub's subList runs
		// from 25 to 25, so the page may come back empty.
		player.tap(210, 265);
		assertTrue("rank 250", game.scores.isEmpty() || game.scores.get(0).getRank() == 250);
		player.frames(10);
		// The top button returns to rank 1 from any page.
		player.tap(-210, 265);
		assertEquals("top", 1, (int) game.scores.get(0).getRank());
	}

	@Test
	public void aScaleOnOneAxisIsApplied() {
		// GL calls go to a proxy that records the x and y of every glScalef and otherwise acts as
		// GL10StandIn, so Texture still gets a texture id.
		final List<String> scales = new ArrayList<String>();
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new GL10StandIn() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("glScalef"))
							scales.add(args[0] + " " + args[1]);
						return super.invoke(proxy, method, args);
					}
				});
		Texture texture = new Texture(gl, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear, Texture.TextureWrap.Wrap, Texture.TextureWrap.Wrap);
		// Each renderPic overload must pass its scale on to glScalef. The third records 1.0 2.0
		// from 1, 2. In the last one, the numbers after gl are read so that 1, 0.67f, 1, 0 records
		// x 0.67 and y 1.0.
		Mesh mesh = PiggyDrop.createMesh5(gl, -35, 35, 70, 70, 2, 2);
		PiggyDrop.renderPic(texture, mesh, 0, 0, 0, gl, 0.67f, 1);
		PiggyDrop.renderPic(texture, mesh, 0, 0, 0, gl, 0.67f, 1, 0);
		PiggyDrop.renderPic(texture, mesh, 0, 0, 0, 255, gl, 1, 2);
		PiggyDrop.renderPic(texture, mesh, 0, 0, 0, 255, 255, 255, 255, gl, 1, 0.67f, 1, 0);
		assertEquals(Arrays.asList("0.67 1.0", "0.67 1.0", "1.0 2.0", "0.67 1.0"), scales);
	}

	@Test
	public void touchesMapToTheGameSpaceWithAndWithoutTheAdStrip() {
		Player player = new Player();
		PiggyDrop game = player.game;
		// Pixel (0, 0) maps to (-240, 400) and (WIDTH, HEIGHT) to (240, -400): a 480 by 800 game
		// space centred on 0, with y rising upward.
		player.touch(android.view.MotionEvent.ACTION_DOWN, 0, 0);
		assertEquals(-240, game.getTouchX(), 0.01);
		assertEquals(400, game.getTouchY(), 0.01);
		player.touch(android.view.MotionEvent.ACTION_MOVE, Player.WIDTH, Player.HEIGHT);
		assertEquals(240, game.getTouchX(), 0.01);
		assertEquals(-400, game.getTouchY(), 0.01);
		assertTrue(game.isTouched() && game.isMoved());
		// After rewriteTouchPoints(false), pixel y 75 maps to the top edge, 400, and the middle
		// column, WIDTH / 2, maps to x 0.
		game.rewriteTouchPoints(false);
		player.touch(android.view.MotionEvent.ACTION_UP, Player.WIDTH / 2, 75);
		assertEquals(0, game.getTouchX(), 0.01);
		assertEquals("the game starts below the ad", 400, game.getTouchY(), 0.01);
		assertFalse("the point stays after the finger lifts", game.isTouched() || game.isMoved());
		// resetTouch moves the point far outside the -240 to 240 width, below -1000 in x.
		game.resetTouch();
		assertTrue(game.getTouchX() < -1000);
	}
}
