package com.sollelix.piggydropLITE;

import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.controller.UserControllerObserver;
import com.scoreloop.client.android.core.model.User;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

// Drawing of the platform plates as they scroll, and the observers that report user and
// score requests back to the game.
public class PiggyDrop extends GameActivity implements GameListener
{
	/**
	 * Levels other than 6 index platforms[level - 1]. Level 6 uses index 5 tinted with the plate
	 * colour. Frozen plates use index 6, except frozen level 4, which uses index 7.
	 */
	Texture[] platforms = new Texture[8]; // The textures of all of the platforms.

	private ArrayList<plate> plates;
	Mesh platformMesh;
	Mesh fullTexture;
	ScoresController myScoresController;
	float scroll;
	List<com.scoreloop.client.android.core.model.Score> scores;

	User myUser;
	int userRankID;
	private boolean submitScore;
	Texture glow;
	plate p; // The currently processed plate.
	double elapsed; // The time that has elapsed since the last frame.
	int mode; // The menu mode that the game is in.
	float timingThing;
	private String message1;
	private String message2;
	public boolean x;
	int particles;

	public void renderPlatforms(GL10 gl)
	{
		// This timer sets the pace of the level 6 particles. The period is 0.1 - 0.1 * (particles
		// - 2): 0.2 s for particles = 1 and 0.1 s for particles = 2.
		timingThing += elapsed;
		for (int i = 0; i < plates.size(); i++)
		{
			p = plates.get(i);
			// Skip unused plates and plates that have scrolled out below the screen.
			while (p.unused || p.y + scroll < -400)
			{
				// This advances the outer loop's index directly. Returning when the list runs out
				// also skips the timer step at the end of the method.
				i++;
				if (i >= plates.size())
					return;
				p = plates.get(i);
			}
			// For level 5, color[3] is a phase in degrees that advances 300 per second and wraps
			// below 360. With elapsed = 0.05 it gains 15.
			if (p.level == 5)
			{
				// This is the plate's own array, so the update is stored in the plate.
				int[] color = p.color;
				color[3] = (int) (color[3] + 300.0 * elapsed);
				while (p.color[3] > 360)
					p.color[3] -= 360;
			}
			gl.glPushMatrix();
			// Types 0 and 2 in the band between -400 and -370 are drawn pinned at y = -370 and
			// slide sideways instead of moving down. The slide is five times the depth below -370.
			// At y + scroll = -380 this branch shifts the plate 50 left, and the type 2 branch
			// shifts it 50 right.
			if (p.y + scroll < -370 && p.y + scroll > -400 && p.type == 0)
			{
				if (p.w >= 40)
				{
					// Middle segments are 30 wide and sit between two 20-wide end caps at x and x
					// + w - 20. For w = 100, c = 2, and segments are drawn at x + 20 and x + 50.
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
							// The glow alpha follows the sine of color[3] and ranges from 100 to
							// 255. It is stretched over the c middle segments.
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
						// Frozen level 6 plates lighten each colour channel by adding 200.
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
								// Inside this branch the plate is frozen, so this test reduces to
								// level != 4.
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
						// Particles come only from level 6 plates in the visible band, and only
						// when the timer passes its period. particles of 0 or less turns them off.
						if (timingThing > 0.1f - 0.1f * (particles - 2) && particles > 0)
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
						if (timingThing > 0.1f - 0.1f * (particles - 2) && particles > 0)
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
					// A tinted plate emits smoke at a random point along its width every frame it
					// is visible.
					createSmoke((float)(p.x + Math.random() * p.w), 10 + p.y, (-p.tint) * 255, (p.tint) * 255, 0);
				}
			}
			// This pairs with the push at the top of the loop, so the matrix stack stays balanced
			// for every plate processed.
			gl.glPopMatrix();
		}
		// The timer is reduced once per frame, not once per plate, so every level 6 plate drawn in
		// a frame makes the same spawn decision.
		if (timingThing > 0.1f - 0.1f * (particles - 2))
			timingThing -= 0.1f - 0.1f * (particles - 2);
	}


	/**
	 * Each outcome fills both message lines before pop-up 5 is activated.
	 */
	private class MyUserControllerObserver implements UserControllerObserver
	{

		@Override
		public void requestControllerDidFail(RequestController arg0, Exception error){
			message1 = "Error";
			message2 = error.getMessage();
			activatePopUp(5);
		}

		@Override
		public void requestControllerDidReceiveResponse(RequestController arg0){
			message1 = "User";
			message2 = "Updated"; // If an error didn't occur, this must be a success.
			activatePopUp(5);
		}

		@Override
		public void userControllerDidFailOnEmailAlreadyTaken(UserController arg0)
		{
			message1 = "Error";
			message2 = "Email already taken"; // Error occurred.
			activatePopUp(5);
		}

		@Override
		public void userControllerDidFailOnInvalidEmailFormat(UserController arg0){
			message1 = "Error";
			message2 = "Invalic Email Format"; // Error occurred.
			activatePopUp(5);
		}

		@Override
		public void userControllerDidFailOnUsernameAlreadyTaken(UserController arg0)
		{
			message1 = "Error";
			message2 = "Username already taken"; // Error occurred.
			activatePopUp(5);
		}

	}

	private class ScoreSubmitObserver implements RequestControllerObserver{
		@Override
		public void requestControllerDidFail(RequestController arg0, Exception error)
		{
			message1 = "Error";
			message2 = error.getMessage();
			activatePopUp(5);
		}

		@Override
		public void requestControllerDidReceiveResponse(RequestController arg0){
			message1 = "Successfully uploaded";
			message2 = "your top score"; // If an error didn't occur, this must be a success.
			activatePopUp(5);
		}
	}

	private class ScoresControllerObserver implements RequestControllerObserver {
		@Override
		public void requestControllerDidFail(RequestController arg0, Exception error)
		{
			// The flag is cleared on failure as well as on success.
			submitScore = false;
			message1 = "Error";
			message2 = error.getMessage();
			activatePopUp(5);
		}

		@Override
		public void requestControllerDidReceiveResponse(RequestController arg0)
		{
			submitScore = false;
			scores = myScoresController.getScores(); // Gets the results as a List from the controller.
			// A value of 10 means the user was not found. It stays 10 when myUser is null or when
			// no entry's display name matches.
			userRankID = 10;
			int i = 0;
			for (i = 0; i < scores.size(); i++) {
				if (myUser != null && scores.get(i).getUser().getDisplayName().equals(myUser.getDisplayName()))
				{
					// The rank is the zero-based list index. If several entries match, the last
					// one wins.
					userRankID = i; // If the current user's username is the same as the user's on the current entry index.
				}
			}
			// The mode changes only after a successful response. On failure the game stays in its
			// current mode.
			mode = 9;
		}
	}


}
