package com.sollelix.piggydropLITE;

import android.graphics.Rect;
import android.os.Handler;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener
{
	/*****
	 * Meshes and Textures
	 *****/
	
	Mesh blackBox;
	Texture boxen;
	Mesh menubutton;
	Texture menubuttonTexture;
	Mesh pigFrame3;
	Texture schriftenTexture;
	Mesh scoreloop;
	Texture scoreloopTex;
	Mesh[] schriften = new Mesh[5];
	Texture[] editorTexture = new Texture[9];
	
	/*****
	 * Lists 
	 *****/
	
	private ArrayList<button> buttons;

	/*****
	 * Controls, Switches, Multithreading
	 *****/
	
	//Handler notified when the online score button is pressed
	private Handler handler2;
	//Switch to indicate submit to ScoreLoop
	private boolean submitScore;
	
	/*****
	 * local game variables
	 *****/
	
	double elapsed;
	//rank of the current user, highlighted in the rank colours
	int userRankID;
	
	//stores best ten results for scoreloop
	public int HighScore[];
	public String HighScoreName[];
	public int HighScoreFigure[];
	//Vars for Menu Overlay (transparency, widths)
	public float entryTimer;
	float entryTimer2;
	//Several Switches for fuctionality
	private boolean reverse;
	boolean loadGame;
	boolean loadMenu;
	int mode;
	int pFrame;
	
	/**
	 * Returns whether the touch point lies in a box whose top edge is y and whose area runs height
	 * units below it. The Rect spans y-height to y, so clicks above y are never counted. No touch
	 * always gives false.
	 */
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
	
	/**
	 * Draws the ten-entry leaderboard. HighScore, HighScoreName and HighScoreFigure must each hold
	 * at least ten entries.
	 */
	public void renderScoreScreen(GameActivity activity, GL10 gl1){
		set2DProjection(gl1, activity);
		int buffer = 0;
		
		int pF = pFrame;
		// Animation frame 16 is drawn as frame 1, so the figure preview only uses frames 1 to 15.
		if(pF == 16){
			 pF = 1;
		}
		
		// While entryTimer is above zero the board slides and fades. Alpha is 255 -
		// entryTimer*2.55, so 100 gives 0 (invisible) and 0 gives 255. At zero or below it is
		// drawn static and rows react to touch.
		if(entryTimer > 0){
			//Background boxes for the first rank
			renderPic(boxen, blackBox, -250F+entryTimer, 235F, 0, 255F-entryTimer*2.55F, gl1, 175, 40);
			renderPic(boxen, blackBox, 110 +entryTimer, 235F, 0, 255F-entryTimer*2.55F, gl1, 175, 40);
	
			// Schreibe Bestenliste
			float locTextsize;
			
			
			//1st rank
			locTextsize = 1.5F;
			// Shrinks the name in 0.1 steps until it fits 300 units. For example, a string 250
			// wide needs 1.2, since 250*1.2 = 300 is no longer over the limit.
			while(getRealSize("1 "+HighScoreName[0])*locTextsize > (400-100)){
				locTextsize -= .1F;
			}
	
			write("1 "+HighScoreName[0], -230.0F-entryTimer, 215+0, gl1, 255-entryTimer*2.55F, 200, 0, 0, false, 0, 0, 0, 0, locTextsize);	
		
			locTextsize = 1.5F;
			// Scores get a 110-unit column and shrink the same way as names.
			while(getRealSize(HighScore[0]+"")*locTextsize > (220-110)){
					locTextsize -= .1F;
			}
			write(""+HighScore[0], 120F-entryTimer, 215+0, gl1, 255-entryTimer*2.55F, 200, 0, 0, false, 0,0,0,0, locTextsize);
			
			int n;
			//Scores Rank 2 and 3
			for(n = 1; n < 3; n++){
			
				// Ranks 2 and 3 sit 80 apart, with tops at 140 and 60.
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
			
				// Ranks 4 to 6 sit 50 apart, with tops at -20, -70 and -120.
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
				
				// Ranks 7 to 10 sit 40 apart, with tops at -170 down to -290.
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
			
			// Touch tests use isMoved rather than isTouched. Holding a row draws its boxes a
			// second time and shows that rank's figure at the lower right.
			if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -240, 235, 480, 80)){
				renderPic(boxen, blackBox, -250F, 235F, 0, gl1, 175, 40);
				renderPic(boxen, blackBox, 110, 235F, 0, gl1, 175, 40);
				// HighScoreFigure values index editorTexture, so each must be between 0 and 8.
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
		renderPic(menubuttonTexture, menubutton, -210, -370F, 0, gl1, buffer);
	}
	
	/**
	 * Advances the slide animation and handles the menu and online buttons. It does nothing while
	 * a game or the menu is being loaded.
	 */
	public void updateScoreScreen(GameActivity activity){

		if(loadGame == false && loadMenu == false){
			
			if(reverse == false){
				// The timer moves by 330*elapsed per call, for example 9.9 when elapsed is 0.03.
				// Going in, it keeps falling below zero, which rendering treats as fully shown.
				entryTimer -= 10*elapsed*33;
			}else{
				entryTimer += 10*elapsed*33;
			}
		
			// The menu button is only accepted once the board is fully in and not already leaving.
			// Setting reverse starts the slide-out.
			if(buttons.get(4).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched())&& entryTimer <= 0.0F && reverse == false){
				doVib(25);
					entryTimer = 0.0F;
					reverse = true;
			}
			
			// The online box covers x -100 to 100 and y -410 to -310. It fires on every update
			// while the touch stays inside, not once per tap.
			if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), -100, -310F, 200, 100)){
				// first post to score loop
				handler2.sendEmptyMessage(1);
				submitScore = true;
				doVib(25);
			}
			
			// After the slide-out finishes, the timer is clamped to 100 so the next screen starts
			// hidden, and mode 2 is selected.
			if(reverse == true && entryTimer >= 100.0F){
				entryTimer = 100.0F;
				entryTimer2 = 0;
				mode = 2;
				reverse = false;
			}
		}
	}
	
	/**
	 * The current user's rank always gets cyan (0,255,255). Otherwise rank 0 gets red (200,0,0),
	 * ranks 1 to 5 get orange (255,160,40), and all others get yellow (255,230,60).
	 */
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
	
	/**
	 * The green part of the same rank colour scheme as getRed.
	 */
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
	
	/**
	 * The blue part of the same rank colour scheme as getRed.
	 */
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
		
	}}
