package com.sollelix.piggydropLITE;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener{

	Mesh button;
	Mesh loading;

	Texture loadingtexture;
	Texture buttonTexture;

	float popUpTimer;

	private moveAbleObject[] objects;
	private moveAbleObject[] lavaplates;
	private Mesh particleMesh;
	private Texture particleTexture;

	Texture sparkleTex;
	Texture sparkleTex2;
	Texture sparkleTex3;

	private moveAbleObject[] powerUPs;

	double elapsed;
	int particles;

	public int fallwidth;
	public int[] HighScore;
	private int place;
	public String[] HighScoreName;
	boolean max;
	float timeFactor;
	boolean paused;

	float blend;
	float r, g, b;
	int r_;
	int g_;
	int b_;

	Mesh fullTexture;
	private Mesh specialField;
	private Mesh specialField2;
	Mesh specialButtons;

	float specialCharge;
	float maxCharge;
	Texture pigsheet;
	int chosenFigure;

	float roboTimer;

	int luck;
	int exp;
	Texture boxen;

	int level;

	Texture black;

	Texture gameint;
	Mesh gameint1;
	Mesh gameint2;

	float pigX;
	float pigY;
	float scroll;
	boolean aura;
	float auraTimer;

	public void render(GameActivity activity, GL10 gl){

		// Keeps blend between 0 and 360 degrees for the sine pulses. 20+(sin+1)*100 swings between
		// 20 and 220.
		blend += 200 * elapsed;
		while(blend > 360){
			blend -= 360;
		}
		// r, g and b each run from 0 to 735 and then restart at 0 instead of keeping the
		// remainder. Each maps to a channel that rises 0 to 255, holds at 255, then falls from 225
		// to 0. For example, r=600 gives r_=135.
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
			// Subtracting the number's width right-aligns it at x=10, so the suffix at x=0 follows
			// it.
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

		// place is 1-based, so HighScore[place-2] is the entry one rank above. The score
		// (-fallwidth/10) climbs at most one rank per frame.
		if(place>1 && -fallwidth/10>= HighScore[place-2]){
			place--;
		}
		if(max){
			write("MAX SPEED", -80,320,gl,(((float)Math.sin(Math.toRadians(blend))+1)*255/2),255,255,255, true,(((float)Math.sin(Math.toRadians(blend))+1)*255/2),255,0,0);
		}

		for(int i = 0; i < 10; i++){
			// Zero scores are treated as empty slots. A marker sits at world height -(score*10)
			// and is drawn only while it lies within ±420 of the screen centre.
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
					// An untinted star (r=g=b=0) uses the plain sparkle. Tinted stars draw a
					// colored layer and then a white overlay.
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
					// The update runs after drawing, so a particle's last state is still shown
					// once before its slot is freed for addObject.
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
					// Explosions retire on opacity, not on size.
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
					// Fireworks also retire once they leave x ±240, or fall below -400 when they
					// are not bound to scroll.
					if(s.size<=0 ||s.opacity<0 || (!s.scroll && s.y<-400) || s.x>240 ||s.x<-240){
						s.unused = true;
					}
				}
////////////////////FLAMEE///////////////////////
				if(s.type==11){
					s.update((float) elapsed);
					s.rSpeed+=elapsed;
					// Type 11 emitters spawn fire every 0.01-(particles-2)*0.01 seconds:
					// particles=1 gives 0.02 s, particles=2 gives 0.01 s, and 3 or more gives an
					// interval of 0 or less, so one fire is created every frame. Only one interval
					// is subtracted per frame, so a long frame never produces a burst.
					if(s.rSpeed>(0.01f-((particles-2)*0.01f))){
						s.rSpeed-=(0.01f-((particles-2)*0.01f));
						// Subtracting scroll undoes the +scroll added when scroll-bound objects
						// are drawn.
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
			// An auraTimer of 7.5 gives opacity 100.
			renderPic(particleTexture,particleMesh,pigX, pigY+scroll, 0, (auraTimer/7.5f)*100,100,255,255,gl,125,2);
		}
		if(chosenFigure==4){
			// The flash fades in and out during roboTimer 9 to 10 and 0 to 1, peaking at opacity
			// 200 at 9.5 and 0.5. For example, 9.75 gives 100. Figure 4 tints green, 6 red, and 8
			// red plus blue.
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
			// Bar opacity follows the charge fraction: half charge gives 75 for the field and 100
			// for the buttons. A full charge switches to the pulsing bright version.
			renderPic(boxen,specialField,0,-330,0,specialCharge*(100f/maxCharge)*1.5f,20,20,20,gl);

			renderPic(pigsheet,specialButtons,0,-330,0,specialCharge*(100f/maxCharge)*2,100,100,100,gl,1,7);
		}else{
			renderPic(boxen,specialField,0,-330,0,150,20+(((float)Math.sin(Math.toRadians(blend))+1)*100),20+(((float)Math.sin(Math.toRadians(blend))+1)*100),20+(((float)Math.sin(Math.toRadians(blend))+1)*100),gl);

			renderPic(pigsheet,specialButtons,0,-330,0,200,255,255,255,gl,1,7);

		}
		// Overlay darkness is popUpTimer*(1-timeFactor). timeFactor is clamped at 0 while paused
		// and at 1 otherwise, and the overlay is skipped once it exceeds 1. 482x802 slightly
		// exceeds the ±240 by ±400 area the scene is drawn in.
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
		// The viewport is 5/3 of the width and starts a third of the width to the left, so it
		// stays centred on the screen's middle.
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
		// j=0 gives x=-240 and j=3 gives x=240, in steps of 160. vx and vy fall in [-0.5, 0.5),
		// sprite in 0..2 and size in 0.5..1.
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
		// The plate goes into the first null slot and is dropped when none is left. Nothing here
		// ever clears a slot.
		for(int i = 0; i < lavaplates.length; i++){
			if(lavaplates[i] == null){
				lavaplates[i] = lava;
				break;
			}
		}
	}
	//////////////////Eigene Objekterzeugung///////////////////////
	void addObject(float ox, float oy, float ovx, float ovy,float orSpeed, int otype, float oopacity, float orotation, float ovOp, float oenlarge,int sprite, boolean gravity){
		// Takes the first null or unused slot, calling reset() first on reuse so stale fields
		// don't leak into the new object. When all 150 slots are live the request is silently
		// dropped.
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
				// Only this overload turns color on and sets the channel rates.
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
}
