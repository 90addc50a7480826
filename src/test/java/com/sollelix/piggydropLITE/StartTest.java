/*
 * Launches PiggyDrop through Player, advances it to the main menu with toMenu, prints the mode
 * reached, the menu entries and the ad state, then checks them.
 */
package com.sollelix.piggydropLITE;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.admob.android.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the launcher does and plays the GL thread's part until the main menu is up:
 * `mvn test -Dtest=StartTest` prints what it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchLoadsIntroAndMainMenu() {
		Player player = new Player();
		PiggyDrop game = player.game;
		// A game that has just been built shows the loading screen, mode 0.
		assertEquals("loading screen", 0, game.mode);
		player.toMenu();

		AdView ad = player.adView();
		System.out.println("PiggyDrop reached mode " + game.mode + (game.mode == 2 ? " (main menu)" : "")
				+ ", intro finished: " + game.isFinished);
		System.out.println("menu: " + String.join(", ", game.titleStrings));
		System.out.println("ad banner asked for: " + (ad.getVisibility() == View.VISIBLE)
				+ " (none came: the game keeps the full screen and asks again: " + (game.isFullSize && game.request) + ")");

		// Mode 2 is the main menu, and isFinished tells that the intro has ended.
		assertEquals(2, game.mode);
		assertTrue(game.isFinished);
		assertArrayEquals(new String[] { "START", "HIGHSCORE", "CHARACTER", "OPTION", "ABOUT", "EXIT" }, game.titleStrings);
		// The banner was asked for and stays visible even though the AdMob stub fails every
		// request. The game answers the failure by keeping the full screen, isFullSize, and
		// setting request so it asks again.
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(game.isFullSize && game.request);
	}
}
