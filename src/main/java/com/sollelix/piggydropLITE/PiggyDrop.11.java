package com.sollelix.piggydropLITE;

import android.content.Intent;
import android.os.Handler;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.User;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

// Online score screen: drawing its score rows, buttons and paging arrows, and handling touch input on it.
public class PiggyDrop extends GameActivity implements GameListener {

	private ArrayList<button> buttons;
	Texture boxen,menubuttonTexture,scoreloopTex;
	Mesh blackBox,menubutton,scoreloop,pigFrame3;
	int pFrame,mode;
	double elapsed;
	/**
	 * Animation progress: 0 means settled, 100 means fully faded out.
	 */
	public float entryTimer;
	float entryTimer2;
	float delayTimer;
	boolean loadMenu;
	boolean loadGame;
	private boolean reverse;
	private boolean submitScore;
	private Handler handler2;
	Texture[] editorTexture = new Texture[9];
	ScoresController myScoresController;
	List<com.scoreloop.client.android.core.model.Score> scores;
	User myUser;

	/**
	 * Draws the online score screen: ten score rows, the header, the Submit Score and Edit Profile
	 * buttons, and the paging arrows.
	 */
	public void renderOnlineScoreScreen(GameActivity _game,GL10 gl){
		set2DProjection(gl,_game);
		
		int pF = 1;
		
		// When pFrame is 16, frame 1 is drawn instead, so the pig preview never uses frame 16.
		if(pFrame != 16)
       	 pF = pFrame;
		// Two branches. While entryTimer is positive everything is faded and offset with no touch
		// feedback. Otherwise the layout is at rest and rows react to touch.
		if(entryTimer > 0){
			// During the entry and exit animation, alpha is 255 - entryTimer*2.55, so entryTimer
			// 100 is invisible and 50 is about 127. Boxes and text slide in opposite directions by
			// entryTimer.
			renderPic(boxen,blackBox,-250+entryTimer,235,0,255-(entryTimer*2.55f),gl,175,40);
			renderPic(boxen,blackBox,110+entryTimer,235,0,255-(entryTimer*2.55f),gl,175,40);
			if(scores.size() > 0 ){
				int scoreee = (int) Math.round(scores.get(0).getResult());
				float sc1 = 1.5f; 
				while((getRealSize(scores.get(0).getRank() + " " + scores.get(0).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
				float sc2 = 1.5f;
				while((getRealSize(scoreee + "") * sc2) > 110.0f) sc2 -= 0.1f;
				write((scores.get(0).getRank()) + " " + scores.get(0).getUser().getDisplayName(),-230-entryTimer,215,gl,255-(entryTimer*2.55f),getRed(0),getGreen(0),getBlue(0),false,0,0,0,0,sc1);
				write(scoreee + "",120-entryTimer,215,gl,255-(entryTimer*2.55f),getRed(0),getGreen(0),getBlue(0),false,0,0,0,0,sc2);
			}
			// Ten rows in four size bands. Row 0 sits at y 235. Rows 1-2 sit 80 apart (140, 60).
			// Rows 3-5 sit 50 apart (-20, -70, -120). Rows 6-9 sit 40 apart (-170 to -290). Empty
			// boxes are still drawn when fewer scores exist.
			for(int i=1;i<3;i++){
				renderPic(boxen,blackBox,-250+entryTimer,220 -(i*80),0,255-(entryTimer*2.55f),gl,175,32.5f);
				renderPic(boxen,blackBox,110+entryTimer,220 -(i*80),0,255-(entryTimer*2.55f),gl,175,32.5f);
				// Guards each row against a score list shorter than ten.
				if(i < scores.size() ){
					int scoreee = (int) Math.round(scores.get(i).getResult());
					float sc1 = 1.25f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 1.25f;
					while((getRealSize(scoreee + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230-entryTimer,205-(i*80),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(scoreee + "",120-entryTimer,205-(i*80),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
			}
			for(int i=3;i<6;i++){
				renderPic(boxen,blackBox,-250+entryTimer,130 -(i*50),0,255-(entryTimer*2.55f),gl,175,20);
				renderPic(boxen,blackBox,110+entryTimer,130 -(i*50),0,255-(entryTimer*2.55f),gl,175,20);
				if(i < scores.size() ){
					int scoreee = (int) Math.round(scores.get(i).getResult());
					float sc1 = 1.0f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 1.0f;
					while((getRealSize(scoreee + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230-entryTimer,125-(i*50),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(scoreee + "",120-entryTimer,125-(i*50),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
			}
			for(int i=6;i<10;i++){
				renderPic(boxen,blackBox,-250+entryTimer,70 -(i*40),0,255-(entryTimer*2.55f),gl,175,15);
				renderPic(boxen,blackBox,110+entryTimer,70 -(i*40),0,255-(entryTimer*2.55f),gl,175,15);
				if(i < scores.size() ){
					int scoreee = (int) Math.round(scores.get(i).getResult());
					float sc1 = 0.7f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 0.7f;
					while((getRealSize(scoreee + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230-entryTimer,65-(i*40),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(scoreee + "",120-entryTimer,65-(i*40),gl,255-(entryTimer*2.55f),getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
				}
			}
			renderPic(boxen,blackBox,-230,584+entryTimer,0,255-(entryTimer*2.55f),gl,230,150);
			write("ScoreLoop",-210,380-entryTimer,gl,255-(entryTimer*2.55f),255,255,255,false,0,0,0,0,2.8f);
			// The logo fades from 200 rather than 255, matching its resting alpha.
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
				int scoreee = (int) Math.round(scores.get(0).getResult());
				float sc1 = 1.5f; 
				while((getRealSize(scores.get(0).getRank() + " " + scores.get(0).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
				float sc2 = 1.5f;
				while((getRealSize(scoreee + "") * sc2) > 110.0f) sc2 -= 0.1f;
				write((scores.get(0).getRank()) + " " + scores.get(0).getUser().getDisplayName(),-230,215,gl,255,getRed(0),getGreen(0),getBlue(0),false,0,0,0,0,sc1);
				write(scoreee + "",120,215,gl,255,getRed(0),getGreen(0),getBlue(0),false,0,0,0,0,sc2);
			}
			// While a row is held, its boxes are drawn a second time. The level picture for that
			// score is shown, but only for levels below editorTexture.length.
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
					int scoreee = (int) Math.round(scores.get(i).getResult());
					float sc1 = 1.25f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 1.25f;
					while((getRealSize(scoreee + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230,205-(i*80),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(scoreee + "",120,205-(i*80),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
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
					int scoreee = (int) Math.round(scores.get(i).getResult());
					float sc1 = 1.0f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 1.0f;
					while((getRealSize(scoreee + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230,125-(i*50),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(scoreee + "",120,125-(i*50),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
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
					int scoreee = (int) Math.round(scores.get(i).getResult());
					float sc1 = 0.7f; 
					while((getRealSize(scores.get(i).getRank() + " " + scores.get(i).getUser().getDisplayName()) * sc1) > 300.0f) sc1-=0.1f;
					float sc2 = 0.7f;
					while((getRealSize(scoreee + "") * sc2) > 110.0f) sc2 -= 0.1f;
					write((scores.get(i).getRank()) + " " + scores.get(i).getUser().getDisplayName(),-230,65-(i*40),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc1);
					write(scoreee + "",120,65-(i*40),gl,255,getRed(i),getGreen(i),getBlue(i),false,0,0,0,0,sc2);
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
		// The paging arrows are drawn only when the controller reports another range in that
		// direction.
		if(myScoresController.hasPreviousRange()){
			renderPic(menubuttonTexture,menubutton,-150,265,0,gl,2);
			renderPic(menubuttonTexture,menubutton,-210,265,0,gl,1);
		}
		if(myScoresController.hasNextRange()){
			renderPic(menubuttonTexture,menubutton,150,265,180,gl,2);
			renderPic(menubuttonTexture,menubutton,210,265,180,gl,1);
		}
	}
	
	/**
	 * Advances the entry and exit animation and handles presses on the score screen. Nothing
	 * happens while a game or the menu is loading.
	 */
	public void updateOnlineScoreScreen(GameActivity _game) {	
		if(loadGame || loadMenu) return;
		// Moves at 330 units per second of elapsed time. At elapsed 0.03 that is about 9.9 per
		// frame. It is not clamped at 0, and the renderer treats any value of 0 or below as
		// settled.
		if(reverse == false)
			entryTimer -= (10.0*elapsed)*33;
		else
			entryTimer += (10.0*elapsed)*33;	
		if(delayTimer > 0) delayTimer -= elapsed;
		// Paging presses need delayTimer to have run out and a range to exist in that direction.
		// Each press rearms the 0.25 s delay so one touch does not page repeatedly.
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
			// Opens the settings screen prefilled with the current user's name and email. Its
			// result comes back with request code 2.
			Intent intent = new Intent(this, ScoreLoopSettings.class);
			intent.putExtra("name", myUser.getDisplayName());
			intent.putExtra("email", myUser.getEmailAddress());
			
			startActivityForResult(intent, 2);
		}	
		// Back is accepted only once the entry animation has finished and no exit is already
		// running. entryTimer is reset to 0 so the exit starts from the settled layout.
		if(buttons.get(4).isClicked(_game.getTouchX(),_game.getTouchY(),_game.isTouched())
				 && (entryTimer <= 0) && reverse == false){
			 doVib(25);
			 entryTimer = 0;
			 reverse = true;
		}
		// Once the exit reaches 100, the timer is clamped, entryTimer2 is reset, mode switches to
		// 7 and reverse is cleared. This way the switch happens only once.
		if(reverse == true && entryTimer >= 100){
			entryTimer = 100;
			entryTimer2 = 0;
			mode = 7;
			reverse = false;
		}
	}
	
}
