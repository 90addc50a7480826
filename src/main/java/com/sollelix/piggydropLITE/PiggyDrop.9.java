package com.sollelix.piggydropLITE;

import android.content.SharedPreferences;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener {
	GameActivity _activity;
	float aurasTimer;
	Texture backgroundTexture;
	Mesh blackBox;
	Texture boxen;
	private ArrayList<button> buttons;
	int chosenFigure;
	Texture cloudTexture;
	float delayTimer;
	boolean disposing;
	public SharedPreferences.Editor editor;
	double elapsed;
	double elapsed2;
	public float entryTimer;
	private Texture etc;
	float fireTimer;
	Mesh fullTexture;
	Mesh gras1;
	Mesh gras2;
	Mesh gras3;
	Mesh menubutton;
	Texture menubuttonTexture;
	int mode;
	private moveAbleObject[] objects;
	int pFrame;
	public float pFrameTimer;
	private Mesh particleMesh;
	private Texture particleTexture;
	private boolean phys;
	Mesh pigFrame;
	Texture pigsheet;
	int popUpMode;
	int previousFigure;
	private int reverseCounter;
	Texture schriftenTexture;
	float secondTimer1;
	private boolean showFps;
	Texture sky;
	Texture sparkleTex;
	Mesh sunbeams;
	Texture sunbeamstexture;
	public float sunrotate;
	Mesh twoswitch;
	Mesh[] clouds = new Mesh[10];
	Mesh[] schriften = new Mesh[5];
	float bg1x;
	float bg2x;
	boolean recreate;
	boolean loadGame;
	boolean loadMenu;
	boolean disposeGame;
	boolean loadMediumQ;
	boolean loadLowQ;
	boolean loadUltraLowQ;
	boolean disposeQ;
	boolean popUpActivated;
	private boolean switchMountains;
	float popUpTimer;
	public float sunV;
	moveAbleObject o;
	float cloudTimer;
	float randomCloudTimer;
	float secondTimer2;
	boolean vibration;
	int quality;
	float entryTimer2;
	int particles;
	String[] optionStrings;
	private boolean reverse;
	boolean editorSet;
	float editorX;
	float scale;
	float timeFactor;
	boolean burning;
	float burnTimer;
	boolean aura;
	float auraTimer;

    public void renderMenuBackground(GameActivity sender,GL10 gl) {
		// recreate triggers a menu reload and game disposal only once, then clears itself.
		if (recreate) {
			loadMenu=true;
			disposeGame=true;
			recreate=false;
		}
		

		// timeFactor rises by 1.65 per unit of elapsed2 and is clamped at 1.
		if (timeFactor<1) {
			timeFactor+=0.05f*elapsed2*33;
		}
		if (timeFactor>1) {
			timeFactor=1;
		}
		

		int i;
		// Object creation/dying...
		if (quality>0) {
			// Threshold 1+randomCloudTimer lies between 0.5 and 1.5, so with elapsed/4 a cloud
			// spawns every 2 to 6 units of elapsed. Setting i=150 stops after the first free slot.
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
						obje.sprite=(int) Math.random()*5;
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
			// Without a drag, sunV eases back toward 10 by a fifteenth of the gap on each call.
			if (sunV!=10){
				sunV-=(sunV-10)/15;
			}
		}
		
		// While the sun is spun past 500 outside the editor (mode 4), burnTimer is refilled each
		// call, so burning lasts 2.5 after the last overspeed. The fire burst is created only once
		// per burn.
		if (sunV>500&&mode!=4){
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
		// Both strips wrap by 600. Drawing gras2 at bg2x and bg2x-600 keeps the ground continuous
		// across the wrap.
		if (bg1x<-240){
			bg1x+=600;
		}
		if (bg2x<-240){
			bg2x+=600;
		}
		
		pFrameTimer+=elapsed*20;
		if (pFrameTimer>3){
			pFrameTimer-=3;
			// Pig frame cycle is 0 or 3, then 1, 2, 16, then back to 0, with a 20% chance of 3.
			// Frame 16 is drawn as frame 1, so it holds that pose for one extra step.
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
					// Clouds are released once they pass x=400, off the right side.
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
						// Fragments fill free slots from the first one found, and the loop stops
						// after filling the first free slot beyond firstI+5, so up to seven
						// fragments appear when slots are contiguous. Slot i, just released, may
						// be reused here; o still points at the old cloud, so o.x and o.opacity
						// remain valid.
						for (int j=0;j<150;j++){
							if (objects[j]==null||objects[j].unused){
								moveAbleObject obje=new moveAbleObject();
								obje.x=o.x+(float) (Math.random()*225.0f-122);
								obje.y=o.y+(float) (125.0f*Math.random()-62);
								obje.vx=(float) (2*Math.random()-1);
								obje.vy=(float) (2*Math.random()-1);
								obje.rSpeed=(float) (2*Math.random()-1);
								obje.type=1;
								obje.sprite=(int)Math.random()*5+5;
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
			// The spawn interval shrinks as the particles setting rises: 0 gives 0.3, 1 gives 0.2
			// and 2 gives 0.1. The while loop catches up when elapsed spans several intervals.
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
				// Statistics are applied only when the aura finishes.
				setStatistics(chosenFigure);
			}
		}
		

		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		set2DProjection(gl,sender);

		renderPic(sky, fullTexture, 0, 0, 0.0f, gl, 480.0f, 802.0f);
		renderPic(sunbeamstexture, sunbeams, 0, -200, sunrotate, 255, 255, 255, 255, gl, 1.5f);
		for(i=0;i<150;i++){
			o=objects[i];
			// Type 10 scenery is drawn before it moves, and it is released after scrolling past
			// its own width offset.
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
		
		if (mode!=4) {
			int pig2F=pFrame;
			if (pig2F==16) {
				pig2F=1;
			}
			renderPic(pigsheet, pigFrame, -130, -253, 0.f, 0.5f,gl,pig2F);
			
			if (aura) {
				// Aura alpha falls linearly from 100 when auraTimer is 7.5.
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
			mode=1;
			resetGame();	
			disposing=true;
			entryTimer=100;
			entryTimer2=0;
			
			
		}
		else if (m==1) {
			// Shop
			entryTimer=100;
			entryTimer2=0;
			mode=7;
		}
		else if (m==2) {
			// Editor
			entryTimer=100;
			editorSet=false;
			editorX=-26;
			mode=4;
			previousFigure=chosenFigure;
			scale=0.75f;
			
		}
		else if (m==3) {
			// Options
			entryTimer=100;
			entryTimer2=0;
			mode=3;
			
		}
		else if (m==4) {
			// Enter Code
			entryTimer=100;
			entryTimer2=0;
			mode=8;
			_activity.resetTouch();
		}
		else if (m==5) {
			// Quit
			activatePopUp(1);
			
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
		// The menu action runs only after the exit animation has counted entryTimer back up to
		// 100.
		if (reverse&&entryTimer>=100) {
			
			reverse=false;
			handleMenuStuff(reverseCounter);
		}
		
		for (i=0;i<6;i++) {
				int yHeight = 400-(80*i+165);
				// Six menu rows are 80 apart (y = 235-80i), and row i maps to handleMenuStuff(i).
				// Clicks are ignored while reversing or while the entry slide is still running.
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
		if (mode==3) {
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
			// Alpha 255-entryTimer*2.55 goes from 0 at entryTimer 100 to 255 at 0, matching the
			// slide offset.
			renderPic(boxen,blackBox,-250+entryTimer,yHeight,0,255-entryTimer*2.55f,gl,175,20);
			renderPic(boxen,blackBox,110+entryTimer,yHeight,0,255-entryTimer*2.55f,gl,175,20);
			
			// Knob x moves by 120/positions per step. With quality 2 of 4 positions, that is
			// 120+30*2=180. Red falls and green rises with state/(positions-1), and the texture
			// width is scaled by 1/(positions-1).
			renderPic(etc, twoswitch,120+(120/boxCounter[i])*boxState[i]-entryTimer,yHeight+5,0,120-entryTimer*1.25f,(-1+(boxState[i]/(boxCounter[i]-1)))*-510,boxState[i]/(boxCounter[i]-1)*510,0,gl,1,1/(boxCounter[i]-1),1);
			
			
			
			write(optionStrings[i],-230-entryTimer,yHeight-4,gl,255-entryTimer*2.55f,255,160,40,false,0,0,0,0,1.2f);
			
			
			}
			if (mode==3) {
				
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
		if (mode==3) {
			
			renderPic(boxen,blackBox,-230,584,0,gl,230,150);
			renderPic(schriftenTexture,schriften[1],-230+15,390,0,gl);
		}
		
		}
		if (mode==3) {
			renderPic(menubuttonTexture, menubutton,-60-150,400-770,0,gl,0);
		}
	}
	
	public void handleOptionStuff(int i) {
		if (i==0) {
			// delayTimer debounces the toggle. A held touch would otherwise flip the setting on
			// every call.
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
			// Each tap lowers quality by one step, 3 down to 0, and stores the new level. At 0 a
			// popup appears instead. Outside mode 5 only the mountains are switched. In mode 5 the
			// matching quality assets are flagged for reload.
			delayTimer=0.25f;
			if (quality==0){
				activatePopUp(6);
			} else if (quality==1) {
				if (mode==5){
					loadUltraLowQ=true;
					disposeQ=true;
				} else {
					switchMountains=true;
				}
				editor.putInt("qual", 0);
			} else if (quality==2) {
				if (mode==5){
					loadLowQ=true;
					disposeQ=true;
				} else {
					switchMountains=true;
				}
				editor.putInt("qual", 1);
			} else if (quality==3) {
				if (mode==5){
					loadMediumQ=true;
					disposeQ=true;
				} else {
					switchMountains=true;
				}
				editor.putInt("qual", 2);
			}
		} else if (i==3) {
			delayTimer=0.25f;
			// Particles cycles through 0, 1 and 2.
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
			activatePopUp(2);
		} else if (i==6) {
			activatePopUp(4);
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
		// Seven rows are handled here unless in mode 5. The renderer draws seven only in mode 3,
		// so both counts must match the mode.
		int optionCounter=7;
		if (mode==5){
			optionCounter=5;
		}
		for (i=0;i<optionCounter;i++) {
			int yHeight = 400-(50*i+165);
				if (isClicked(sender.getTouchX(),sender.getTouchY(), sender.isTouched(),110, yHeight, 130f,40f) &&delayTimer<=0){
					doVib(25);
					handleOptionStuff(i);
				}
				
			} 
		// The back button exists only in mode 3. It starts the reverse slide, and mode changes to
		// 2 once entryTimer reaches 100.
		if (buttons.get(4).isClicked(sender.getTouchX(), sender.getTouchY(), sender.isTouched())&&entryTimer<=0&&mode==3&&!reverse){
			doVib(25);
			reverse=true;
			entryTimer=0;
		}
		
		if (reverse&&entryTimer>=100&&mode==3){
			entryTimer=100;
			entryTimer2=0;
			mode=2;
			reverse=false;
		}
		}
	}
}
