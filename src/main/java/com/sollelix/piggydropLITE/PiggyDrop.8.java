package com.sollelix.piggydropLITE;

import android.os.Handler;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * Activity that draws the menu pop-ups, the start screen and the animated intro behind the menu.
 */
public class PiggyDrop extends GameActivity implements GameListener {
	Mesh[] schriften = new Mesh[5];
	
	Mesh popUp, gras1, gras2, gras3, sunbeams, pigFrame, newStar, blackBox, fullTexture;	
	Texture loadingtexture, pigsheet, sky, backgroundTexture, sunbeamstexture, schriftenTexture, boxen, black;
	private Texture etc;
	
	byte[] news = new byte[9];
	
	Mesh loading;
	
	int popUpMode;
	float popUpTimer;
	
	public String[] titleStrings;
	
	float bg2x;
	public float pFrameTimer;
	int pFrame;
	public float sunrotate;
	private Handler handler;
	
	private String message1, message2;
	
	private moveAbleObject[] objects;
	
	public float entryTimer;
	boolean loadGame, disposing, disposeMenu, isFinished;
	
	
	boolean set;
	float setuptimer, SUcords, SUspeed, SUfinal;
	moveAbleObject o;
	double elapsed2;
	
	/**
	 * popUpMode 1 to 6 picks the text drawn on the box. Any other value draws only the dark
	 * backdrop and the empty box. Fade rule: popUpTimer 0 gives full opacity, 200 gives none, and
	 * 100 gives about 127.
	 */
	public void renderPopUp(GameActivity game, GL10 gl){
		// The backdrop alpha tops out at 200, so the screen behind stays partly visible.
		renderPic(black, fullTexture, 0, 0, 0, 200-popUpTimer, gl, 482, 802);
		
		renderPic(boxen, popUp, 0, 0, 0, 255f*(1-popUpTimer/200f), gl);
		
		if(popUpMode==1){
			write("Exit?", -70, 70, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 2.5f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("No", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}

		if(popUpMode==2){
			write("reset highscore", -130, 70, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.3f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("No", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}

		if(popUpMode==3){
			write("back to the menu", -150, 70, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.3f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("No", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}
		
		if(popUpMode==4){
			write("lock characters", -130, 70, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.3f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("No", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}
		
		if(popUpMode==5){
			// shrink each message until it fits the box width
			float sc1=1.2f, sc2 = 1.2f;
			while(getRealSize(message1)*sc1*.5f > 180f)sc1-=0.1f;
			while(getRealSize(message2)*sc2*.5f > 180f)sc2-=0.1f;
			
			// Each line is centred on x = 0 by shifting it left by half its scaled width.
			write(message1, -getRealSize(message1)*sc1*.5f, 100, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, sc1);
			write(message2, -getRealSize(message2)*sc2*.5f, 40, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, sc2);
			write("OK", -20, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}

		if(popUpMode==6){
			write("warning", -getRealSize("warning")*1.2f*.5f, 100, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("might crash weaker phones", -getRealSize("might crash weaker phones")*.5f, 40, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.0f);
			write("continue", -getRealSize("continue")*.5f, 0, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.0f);
			write("Yes", -120, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
			write("Skip", 80, -80, gl, 255f*(1-popUpTimer/200f), 255, 255, 255, false, 255, 0, 0, 0, 1.2f);
		}
	}
	
	public void renderStartScreen(GameActivity game, GL10 gl){
		// entryTimer counts the slide-in. Alpha is 255 - entryTimer*2.55, so 100 is invisible and
		// 0 is opaque.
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
			
			boolean newww = false;
			// The star appears if any entry in news equals 1.
			for(int i=0; i<news.length; i++){
				if(news[i]==1)newww = true;
			}
			
			if(newww){
				// The scale swings between 1.0 and 1.5 with sunrotate. The offsets grow with that
				// scale.
				renderPic(etc, newStar, 220-50*(float)(1.25+Math.sin(Math.toRadians(sunrotate))*0.25), 80+35*(float)(1.25+Math.sin(Math.toRadians(sunrotate))*0.25), 30, 255, 255, 100, 0, gl, (float)(1.25+Math.sin(Math.toRadians(sunrotate))*0.25));
			}
		}
		
		// Runs only on the frame disposing is seen. It is cleared at once, so the load switch
		// happens once.
		if(disposing){
			disposing = false;
			loadGame = true;
			disposeMenu = true;
		}
	}
	
	public void setUpMenuBackground(GameActivity game, GL10 gl){	
		pFrameTimer+=20*elapsed2;
		// The frame steps every 3 timer units. The cycle is 0, 1, 2, 16, then back to 0, or 3 with
		// 20% chance. 3 is followed by 1.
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
		
		// Spring motion of SUcords toward SUfinal. The speed gains or loses 9*elapsed2*33 per
		// frame, depending on the side.
		SUcords += SUspeed/30f*elapsed2*33;
		if(SUcords>SUfinal)SUspeed-=9*elapsed2*33;
		else SUspeed+= 9*elapsed2*33;
		
		// Friction step. Speeds inside the ±4.5*elapsed2*33 band snap to 0, so the motion settles
		// instead of jittering.
		if(SUspeed>4.5*elapsed2*33)SUspeed-=4.5*elapsed2*33;
		else if(SUspeed<-4.5*elapsed2*33)SUspeed+=4.5*elapsed2*33;
		else SUspeed = 0;
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		set2DProjection(gl, game);
		
		int pF = pFrame;
		// 16 marks the step after frame 2 but is drawn as frame 1. The blink therefore reads 0, 1,
		// 2, 1.
		if(pF==16)pF = 1;
		
		// Each intro phase spans 10 units of setuptimer, except the pig walk, which spans 30.
		setuptimer+=15*elapsed2;
		
		// Setup runs once and restarts setuptimer at 0. The grass loops below draw only type-10
		// objects with sprite 0 or 1.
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
			// The sky fades in from alpha 0 to 255 over setuptimer 0 to 10.
			renderPic(sky, fullTexture, 0, 0, 0, setuptimer*25.5f, gl, 480, 802);
		}else if(setuptimer<=20){
			loadingtexture.dispose();
			System.gc();
			
			renderPic(sky, fullTexture, 0, 0, 0, gl, 480, 802);
			// The ground rises from y = -550 at setuptimer 10 to -250 at 20.
			renderPic(backgroundTexture, gras2, bg2x, setuptimer*30-600-160-90, 0, gl);
		}else if(setuptimer<=30){
			renderPic(sky, fullTexture, 0, 0, 0, gl, 480, 802);
			
			for(int i=0; i<150; i++){
				o = objects[i];
				if(o!=null&&!o.unused&&o.type==10&&o.sprite==0){
					// The offset setuptimer*30 - 900 is -300 at 20 and 0 at 30. The grass ends
					// exactly at rest.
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
			
			// These values are reset on every frame of this phase. The spring therefore only
			// starts moving once setuptimer passes 30.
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
			
			// The sunbeams fade in from alpha 0 to 255 over setuptimer 40 to 50.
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
			
			// The pig's x goes from -430 at setuptimer 50 to -130 at 80. This matches the resting
			// x used in the final phase.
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
}
