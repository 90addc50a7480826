package com.sollelix.piggydropLITE;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * Game activity driven by a mode number. Loading and freeing work is requested through flags, and
 * the next call of mainLoopIteration carries it out before frame timing is measured.
 */
public class PiggyDrop extends GameActivity implements GameListener{
	int mode = 0, popUpMode, chosenFigure, vibraaaa, frames, frames2, quality;
	public int[] HighScore, HighScoreFigure;
	public float entryTimer;
	float unlockTimer, timeFactor, entryTimer2, countDown, frames3, popUpTimer;
	byte[] unlocked=new byte[9];
	double elapsed, elapsed2;
	boolean loadGame, loadMenu, disposeGame, disposeMenu, loadHighQ, loadMediumQ, loadLowQ, loadUltraLowQ, disposeQ, drew, isFinished, popUpActivated, unlocking, abcdefg,isFullSize, stillRunning, request, typeName;
	private boolean setFullSize,setAdSize,showFps,submitScore,switchMountains,skip;
	Mesh fullTexture;
	public String[] HighScoreName;
	public Resources res;
	public SharedPreferences.Editor editor;
	private Handler handler;
	long mLastTime2, start;
	Texture black,backgroundTexture;

	@Override
	public void mainLoopIteration(GameActivity activity, GL10 gl) {
		if(typeName==false){
		if (setFullSize){	
			setFullSize=false;
			// Widens the viewport to 5/3 of the screen width, shifted left by 1/3, so it stays
			// centred. For a width of 480 it starts at -160 and is 800 wide. Touch points are
			// remapped to match.
			gl.glViewport((int)(-(activity.getViewportWidth())*0.3333333f), 0, (int)((float)(activity.getViewportWidth())*1.666666666666667f), activity.getViewportHeight());
			activity.rewriteTouchPoints(true);
			isFullSize=true;
		}
		
		if (setAdSize){
			setAdSize=false;
			// Same width, but 75 px shorter. The viewport origin is at the bottom, so this leaves
			// a 75 px strip uncovered at the top.
			gl.glViewport((int)(-(activity.getViewportWidth())*0.3333333f),0, (int)((float)(activity.getViewportWidth())*1.666666666666667f), activity.getViewportHeight()-75);
			activity.rewriteTouchPoints(false);
			isFullSize=false;
		}
		
		// Freeing runs before loading in the same iteration, so old resources are released before
		// new ones are created.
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
		
		// Quality cycles 3, 2, 1, 0 and back to 3. When abcdefg is set, quality is forced to 2
		// instead.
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
			
			if(abcdefg==true){
				abcdefg=false;
				quality=2;
			}
			
			backgroundTexture.dispose();
			Bitmap bitmap;
			// Quality 0 and 1 use one background bitmap, and 2 and 3 use the other.
			if(quality<2){
				bitmap=BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
			}else{
				bitmap=BitmapFactory.decodeResource(res, R.drawable.startbildschirm_mh);	
			}
			backgroundTexture=new Texture(gl,bitmap,Texture.TextureFilter.Linear,Texture.TextureFilter.Linear,Texture.TextureWrap.Wrap,Texture.TextureWrap.Wrap);
			
			switchMountains=false;
			objectsClear();
			int i;
			// Three pairs of objects with some random offset. With i = 0, 1, 2 the first set
			// starts near x = -310, -20 and 270, and the second near -760, -180 and 400.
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
			return; // the clock went backwards; skip this frame
		}

		// elapsed is scaled by timeFactor and elapsed2 is not. Both are capped at 0.5 s, so a
		// stall cannot make one huge step. A skipped frame advances nothing.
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

		if (mode == 1) {
			// The game only updates once the count is at or below 1, so play stays frozen through
			// 3, 2, 1 and resumes at "GO".
			if (countDown <= 1) {
				update(activity, gl);
			}
			render(activity, gl);
			if (countDown > 0) {
				renderCountDown(activity, gl);
			}
			
		} else if (mode == 0 && drew == false) {
				// The first frame in mode 0 only draws the loading screen, so it is visible before
				// Loading runs on the next frame. Resetting the clock keeps loading time out of
				// elapsed.
				renderLoadingScreen(activity, gl);
				drew = true;
				mLastTime2 = System.currentTimeMillis();
		} else if (mode == 0 && drew == true) {
				renderLoadingScreen(activity, gl);
				Loading(activity, gl);
				// If a game was still running, resources are swapped and the pause menu opens
				// instead of the main menu.
				if(stillRunning){
					loadGame = true;
					disposeMenu = true;
					stillRunning = false;
					mode=5;
				}else{
					mode = 2;
					entryTimer=99.9f;
				}
				mLastTime2 = System.currentTimeMillis();
		} else if (mode == 2) {// Hauptmenue
			if (isFinished) {
				// Screen input is ignored while a pop-up or score submission is active, so touches
				// only reach the pop-up.
				if(popUpActivated == false&&submitScore==false){
					updateStartScreen(activity);
				}
				renderMenuBackground(activity, gl);
				renderStartScreen(activity, gl);
			} else {
				setUpMenuBackground(activity, gl);
			}
		} else if (mode == 3) { // Optionsmenue
			if(popUpActivated == false&&submitScore==false){
				updateOptionScreen(activity, gl);
			}
			renderMenuBackground(activity, gl);
			renderOptionScreen(activity, gl);
		} else if (mode == 7) { // Letzten Highscores
			if(popUpActivated == false&&submitScore==false){
				updateScoreScreen(activity);
			}
			renderMenuBackground(activity, gl);
			renderScoreScreen(activity, gl);
		}  else if (mode == 9) { // Online-Highscores
			if(popUpActivated == false&&submitScore==false){
				updateOnlineScoreScreen(activity);
			}
			renderMenuBackground(activity, gl);
			renderOnlineScoreScreen(activity, gl);
		} else if (mode == 5) {
			// pause menu
			if(popUpActivated == false&&submitScore==false){
				updatePauseScreen(activity);
				updateOptionScreen(activity, gl); /* Optionsmenue auch im Pausenmenue */
			}
			renderPauseScreen(activity, gl);
			renderOptionScreen(activity, gl);
		} else if (mode == 4) { // editor
			if(popUpActivated == false&&submitScore==false){
				updateEditorScreen(activity,gl);
			}
			renderMenuBackground(activity, gl);
			renderEditorScreen(activity, gl);
		} else if (mode == 6) { // lost screen
			if(popUpActivated == false&&submitScore==false){
				updateLostScreen(activity,gl);
			}
			renderLostScreen(activity, gl);
		} else if (mode == 8) { // about
			if(popUpActivated == false&&submitScore==false){
				updateAboutScreen(activity);
			}
			renderMenuBackground(activity, gl);
			renderAboutScreen(activity, gl);
		}
		// popUpTimer is 200 when the pop-up is hidden and 0 when fully shown. It moves 750 units
		// per second, so a slide takes about 0.27 s. The pop-up is drawn whenever the timer is not
		// 200.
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
	
		// The banner slides down 60 units during the first second, holds until 4, slides back up
		// until 5, and then ends.
		if(mode!=0){	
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
		
		// The flags were cleared above, so this only runs for requests raised during this frame.
		if (loadGame || loadMenu || loadHighQ || loadMediumQ || loadLowQ
				|| loadUltraLowQ || switchMountains || submitScore){
			load(gl);
		}
		
		
		frames++;
		// Once per second, frames2 receives that second's frame count.
		if (System.nanoTime() - start > 1000000000) {
			frames2 = frames;
			frames = 0;
			start = System.nanoTime();
			if (mode != 0 && isFullSize) {
				// The handler gets at most one message per second, and only after a request,
				// outside loading and at full size.
				if(request){
					request=false;
					Log.d("Piggy Drop","Testest");
					handler.sendEmptyMessage(0);
				}
			}
		}
		// frames3 moves halfway toward frames2 each frame and is rounded to one decimal. For
		// example, 50 and 60 give 55.0.
		frames3 -= (frames3-frames2)/2;
		frames3 = Math.round(frames3 * 10);
		frames3 /= 10;

		mLastTime2 = now;

		if (mode != 0 && showFps) {
			String fps = "FPS " + frames3;
			write(fps, 240-getSize(fps)*0.5f, -380, gl, 255, 255, 255, 255, false, 0, 0, 0, 0,0.5f);
		}
		}
	}
	
	private void renderCountDown(GameActivity activity, GL10 gl) {
		// The device vibrates once per whole-number step, 50 ms for each digit and 200 ms on
		// reaching 0.
		if(vibraaaa!=(int)countDown){
			vibraaaa=(int)countDown;
			if(vibraaaa==0){
				doVib(200);
			}else{
				doVib(50);
			}
		}
		if(countDown<4&&countDown>=3.5f){
			// Each digit shows only in the first half of its second. Size grows from 0 to 7.5
			// while the first colour value falls from 255 to 0. At 3.75, size is 3.75 and colour
			// is 127.5.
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
		if(popUpMode==1){
			// In every pop-up the left button at x -120 confirms and the right one at 80 cancels.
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
		
		if(popUpMode==3){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				mode = 2;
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
		
		
		if(popUpMode==2){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				mode = 7;
				entryTimer2 = 0;
				// Assumes all three arrays hold at least 10 entries. Each entry is stored as
				// "score,name,figure;", giving "0,Unnamed,0;" ten times.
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
		
		if(popUpMode==4){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				chosenFigure=0;
				setStatistics(0);
				mode = 4;
				entryTimer2 = 0;
				String unlock="";
				// Index 0 is left as it is. The rest are stored as a comma list such as
				// "1,1,1,1,1,1,1,1,1".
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
		
		if(popUpMode==5){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-20, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false;
			}
		}
		
		if(popUpMode==6){
			if (isClicked(activity.getTouchX(),activity.getTouchY(),activity.isTouched(),-120, -70, 60, 50)&&popUpActivated==true) {
				doVib(25);
				popUpActivated = false;
				// In the pause menu the quality textures are swapped directly. Elsewhere only the
				// menu background is redone.
				if(mode==5){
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
				if(mode==5){
					loadMediumQ=true;
					disposeQ=true;
				}else{
					switchMountains=true;
					abcdefg=true;
				}
				editor.putInt("qual",2);
			}
		}
	}
}
