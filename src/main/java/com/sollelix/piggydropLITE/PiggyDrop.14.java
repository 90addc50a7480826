package com.sollelix.piggydropLITE;
import android.graphics.Rect;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener{
	int chosenFigure;
	int bg1F,bg2F;
	double elapsed;
	float bg1y,bg2y,bg3y,bg4y;
	double elapsed2;
	boolean loadGame,loadMenu;
	float platformDestructionTimer;
	// In Game
	private boolean isPress;
	private moveAbleObject lavaplates[];
	private moveAbleObject powerUPs[];
	public boolean x;
	float entryTimer2;
	int luck,exp,particles;
	public int fallwidth;
	boolean paused, max;
	float timeFactor;
	float maxCharge, specialCharge;
	int level;
	float pigX,pigY,pigVx,pigVy,pigG,pigAGround,pigAAir,bounce;
	float scroll;
	float facing;
	Rect rPig,rPlate;
	private boolean wasFrozen;
	private float freezingTimer2;

	// PU
	float moleTimer;
	boolean burning, aura, robo;
	float roboTimer;
	boolean freezing;
	private double freezingTimer3;
	float burnTimer;
	float freezingTimer, freezingDistance;
	private boolean kungFu;
	
	// Controls
	private ArrayList<button> buttons;
	
	// Elements
	private ArrayList<plate> plates;

	private boolean scratch;
	private boolean fart;
	boolean adjust;
	float adjustDistance;
	float adjustStartDistance;
	float scrollspeed;
	int mode;
	
	public void update(GameActivity activity, GL10 gl){
		if(!loadGame&&!loadMenu){
				// Buttons are ignored while timeFactor is still mostly faded.
				if(buttons.get(4).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched())&&!paused&&timeFactor>0.5f){
					doVib(25);
					activatePopUp(3);
				}
				if(buttons.get(3).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched())&&!paused&&timeFactor>0.5f){
					doVib(25);
					paused=true;
				}
				if(paused){
					// Fades at 1.65 per unit of elapsed2, so 1 reaches 0 after about 0.61; only
					// then does mode switch.
					timeFactor-=0.05f*elapsed2*33;
					if(timeFactor<=0){
						mode=5;
						paused=false;
						timeFactor=0;
						entryTimer2=0;
					}
				}else{
					if(timeFactor<1){
						timeFactor+=0.05f*elapsed2*33;
					}	
					if(timeFactor>1){
						timeFactor=1;
					}
				}

				// fallwidth keeps the lowest pigY reached, since falling lowers y.
				if(fallwidth>pigY){
					fallwidth=(int)pigY;
					if(fallwidth<-50000&&chosenFigure==2){
						unlock(8);
					}
				}
			
				if(freezing){
					for(int i=0; i<plates.size();i++){
						if(!plates.get(i).frozen&&!plates.get(i).unused){
							if(plates.get(i).y>freezingDistance){
								freezePlate(plates.get(i));
							}
						}
					}
					freezingTimer-=elapsed;
					freezingDistance-=elapsed*1000;
					if(freezingTimer<=0){
						freezing=false;
						wasFrozen=true;
					}
					freezingTimer2+=elapsed;
					// Emits at most one burst per frame, and only during the first 2 of the 10
					// freezing units; i runs -240..160, giving 5 particles.
					if(freezingTimer2>0.0015f&&freezingTimer>8){
						freezingTimer2-=0.0015f;
						for(int i=-240; i<240; i+=100){
							addObject((float)(i+((Math.random()*20)-10)),(float)(freezingDistance+((Math.random()*100)-50)),(float)((Math.random()*20)-10),(float)((Math.random()*20)-10),((float)Math.random()*30)-15,6,150,360*(float)(Math.random()),-10,0.2f,0,false,true,100,255,255,30,0,0,2);
						}
					}

					freezingTimer3+=elapsed;
					// One falling flake per 0.1, stopping in the last unit of freezing.
					if(freezingTimer3>0.1f&&freezingTimer>1){
						freezingTimer3-=0.1f;
						addObject((float)((Math.random()*480)-240),420,(float)((Math.random()*2.0)-1),(float)((Math.random()*5)-10),((float)Math.random()*10)-5,13,150,360*(float)(Math.random()),0,(float)((Math.random()*0.05f)-0.025f),0,false,false,100,200,255,0,0,0,0.1f+(float)(Math.random()*1.4f));
					}
				}
				
				if(adjust){
					adjustDistance-=elapsed*1000;
					// Adjustment stops once the sweep is 2000 below where it started.
					if(adjustDistance+2000<adjustStartDistance){
						adjust=false;
					}
					for(int i=0; i<plates.size();i++){
						
							if(!plates.get(i).adjust&&!plates.get(i).unused){
								if(plates.get(i).y>adjustDistance&&plates.get(i).y<adjustStartDistance){
									float adjustX,adjustX2;
									// The offset grows by 0.15 per unit below adjustStartDistance;
									// 400 below gives adjustX -580 and adjustX2 180. Past 1400
									// below, both sides clamp to -430 and 30.
									adjustX=-240+((adjustStartDistance-plates.get(i).y)*0.15f)-400;
									adjustX2=240-((adjustStartDistance-plates.get(i).y)*0.15f);
									if(-240+((adjustStartDistance-plates.get(i).y)*0.15f)>-30){
										adjustX=-430;
									}
									if(240-((adjustStartDistance-plates.get(i).y)*0.15f)<30){
										adjustX2=30;
									}
										if(plates.get(i).type==0){
										float temp=plates.get(i).w;
										plates.get(i).w=400;
										// Widening to 400 keeps the right edge where it was; vx is
										// the whole distance to the target, covered over one unit
										// of adjustTimer.
										plates.get(i).x-=(400-temp);
										plates.get(i).vx=adjustX-plates.get(i).x;
										}
										if(plates.get(i).type==1){
											plates.get(i).unused=true;
											// Type 1 plates are removed instead of moved, with
											// smoke every 20 units across their width.
											for(float e=plates.get(i).x; e<plates.get(i).x+plates.get(i).w;e+=20){
												createSmoke(e, plates.get(i).y, 1, 175, 50, 175);
											}
										}
										if(plates.get(i).type==2){
											plates.get(i).w=400;
											plates.get(i).vx=adjustX2-plates.get(i).x;
										}
									plates.get(i).adjust=true;
								}
							}
						
					}
				}				
					// Adjusted plates slide until adjustTimer reaches 1, then velocity and flags
					// are reset for every plate still in use.
					for(int i=0; i<plates.size();i++){
						if(plates.get(i).adjust&&!plates.get(i).unused&&plates.get(i).adjustTimer<1){
							plates.get(i).x+=plates.get(i).vx*elapsed;
							plates.get(i).adjustTimer+=elapsed;
						}else{
							if(!plates.get(i).unused){
								plates.get(i).adjust=false;
								plates.get(i).adjustTimer=0;
								plates.get(i).vx=0;
							}
						}
					}

				// Update backgrounds
				akt_bg_Update();
				
				// Pseudo Fall animation
				
					if(scrollspeed<16){
						// While below 16 this can overshoot (level 6 gives 17); the next frame
						// clamps it to 16 and sets max.
						scrollspeed=11+level;
						max=false;
					}else{
						scrollspeed=16;
						max=true;
					}
					

				scroll+=scrollspeed*20*elapsed;
				checkCreation();
				checkDeletion();
				// Each background moves at a fraction of scroll and jumps 1600 up after passing
				// 800. The frame is re-rolled until it differs from the other layer's.
				if(bg1y+scroll/2>800){
					bg1y-=1600;
					bg1F=(int) (Math.random()*4);
					while(bg1F==bg2F){
						bg1F=(int) (Math.random()*4);
					}
				}
				if(bg2y+scroll/4>800){
					bg2y-=1600;
					bg2F=(int) (Math.random()*4);
					while(bg1F==bg2F){
						bg2F=(int) (Math.random()*4);
					}
				}
				if(bg3y+scroll/4>800){
					bg3y-=1600;
				}
				if(bg4y+scroll/2>800){
					bg4y-=1600;
				}

				updatePigPhysics(activity,gl);
				
				// Shifts scroll so the pig never appears lower than -300 on screen.
				if(pigY+scroll<-300){
					scroll+=-300-(pigY+scroll);
				}
				
				// Activate Special
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), -65, -260, 130, 140)&&specialCharge>=maxCharge){
					specialCharge=0;
					doVib(25);
					activateSpecial(chosenFigure);
				}
				// Luck
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), -160, -307, 90, 90)&&luck>0&&!isPress){
					luck--;
					doVib(25);
					createSmoke(-115,-352-(scroll),3, 0, 255, 0);
					createSmoke(-115,-352-(scroll),3, 255, 255, 255);
					isPress=true;
					for(int i=0; i<powerUPs.length; i++){
						if(powerUPs[i]!=null&&!powerUPs[i].unused){
							powerUPs[i].gravity=true;
						}
					}
				}
				if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), 70, -307, 90, 90)&&exp>0&&!isPress){
					exp--;
					doVib(25);
					createSmoke(115,-352-(scroll),3, 255, 0, 255);
					createSmoke(115,-352-(scroll),3, 0, 255, 255);
					isPress=true;
					for(int i=0; i<powerUPs.length; i++){
						if(powerUPs[i]!=null&&!powerUPs[i].unused){
							powerUPs[i].unused=true;
							createSmoke(powerUPs[i].x, powerUPs[i].y, 5,0,0,0);
						}
					}
				}
				if(!activity.isMoved()){
					isPress=false;
				}
			
		}
	}	

	private void freezePlate(plate plate) {
		plate.frozen=true;
		if(particles>0){
			// The step is particles*25, so particles must stay above zero or the loop would never
			// advance.
			for(float i=plate.x; i<plate.x+plate.w; i+=particles*25){
				createIce(i, plate.y, 1);
			}
			
		}
		
	}
	public void activateSpecial(int chosenFigure){
		if(chosenFigure==0){
			doVib(125);
			platformDestructionTimer=1;
			pigVy=50;
			// With facing 0 or 1 this gives -300 or +300.
			pigVx=(facing*2-1)*(300);
			createFart(pigX,pigY,2*particles);
			fart=true;
			bounce=10;
			pigAAir=0;
			pigAGround=0;
		}else
		if(chosenFigure==1){
			doVib(125);
			platformDestructionTimer=1;
			kungFu=true;
		}else
		if(chosenFigure==2){
			doVib(125);
			platformDestructionTimer=1;
			pigVy=50;
			pigVx=(facing*2-1)*(300);
			scratch=true;
			bounce=9.5f;
			pigAAir=0;
			pigAGround=0;
		}else
		if(chosenFigure==3){
			doVib(125);
			freezing=true;
			freezingDistance=pigY;
			freezingTimer=10;
		}else
		if(chosenFigure==4){
			doVib(125);
			platformDestructionTimer=0.5f;
			robo=true;
			roboTimer=10;
			pigG=500;
			pigAGround=3;
			pigAAir=3;
			bounce=3;
		}else
		if(chosenFigure==5){
			doVib(125);
			// Statistics count only when neither burning nor aura was already active.
			if(!burning&&!aura){
				increaseStatistics(2);
			}
			burning=true;
			burnTimer=2.5f;
			createFire(pigX,pigY,2.5f*particles);
			pigVy=150;
			platformDestructionTimer=0.1f;
		}else
		if(chosenFigure==6){
			doVib(125);
			platformDestructionTimer=0.5f;
			robo=true;
			roboTimer=10;
			pigAGround=3;
			pigAAir=3;
			bounce=3;
		}else
		if(chosenFigure==7){
			doVib(125);
			moleTimer=10;
			pigVx=(facing*2-1)*(200);
			pigVy=10;
			platformDestructionTimer=0.5f;
		}else
		if(chosenFigure==8){
			doVib(125);
			platformDestructionTimer=0.5f;
			robo=true;
			roboTimer=10;
			pigG=500;
			pigAGround=3;
			pigAAir=3;
			bounce=3;
		}
	}

	public moveAbleObject checkStuff(moveAbleObject object){
		if(object.sprite==0){
			// The box is taken at the predicted next-frame position. Sprite 0 uses 80*size
			// half-extents, sprite 1 is narrower (50*size wide) and others flatter (50*size tall);
			// e.g. sprite 0, size 0.5, x 0, vx 0 gives -40..40.
			rPig.set((int) (object.x-(40*object.size*2)+object.vx*elapsed*33),
										   (int) (object.y-(40*object.size*2)+object.vy*elapsed*33), (int)(object.x+(40*object.size*2)+object.vx*elapsed*33),
											(int)(object.y+(40*object.size*2)+object.vy*elapsed*33));
		}else if(object.sprite==1){
			rPig.set((int) (object.x-(25*object.size*2)+object.vx*elapsed*33),
					   (int) (object.y-(40*object.size*2)+object.vy*elapsed*33), (int)(object.x+(25*object.size*2)+object.vx*elapsed*33),
						(int)(object.y+(40*object.size*2)+object.vy*elapsed*33));			//slim
		}else{
			rPig.set((int) (object.x-(40*object.size*2)+object.vx*elapsed*33),
									   (int) (object.y-(25*object.size*2)+object.vy*elapsed*33), (int)(object.x+(40*object.size*2)+object.vx*elapsed*33),
										(int)(object.y+(25*object.size*2)+object.vy*elapsed*33));			//fat
		}
		
		// Scans a fixed 30 slots, so lavaplates needs at least 30 entries; null slots and slots
		// whose scroll is already false are skipped.
		for(int i=0; i<30; i++){
			if(lavaplates[i]!=null&&lavaplates[i].scroll){
				if(lavaplates[i].sprite==0){
					rPlate.set((int) (lavaplates[i].x-(40*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y-(40*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33), 
							(int) (lavaplates[i].x+(40*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y+(40*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33));
				}else if(lavaplates[i].sprite==1){
					rPlate.set((int) (lavaplates[i].x-(25*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y-(40*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33), 
							(int) (lavaplates[i].x+(25*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y+(40*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33));
				}else{
					rPlate.set((int) (lavaplates[i].x-(40*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y-(25*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33), 
							(int) (lavaplates[i].x+(40*lavaplates[i].size*2)+lavaplates[i].vx*elapsed*33), 
							(int) (lavaplates[i].y+(25*lavaplates[i].size*2)+lavaplates[i].vy*elapsed*33));
				}

				// On contact the velocities are exchanged; they are swapped back if that brings the objects closer
				if(rPig.intersect(rPlate)){ 
					float dist,dist2,v1, vy;
					dist=(float)Math.sqrt((object.x-lavaplates[i].x)*(object.x-lavaplates[i].x)+(object.y-lavaplates[i].y)*(object.y-lavaplates[i].y));
					v1=lavaplates[i].vx;
					vy=lavaplates[i].vy;
					lavaplates[i].vx=object.vx;
					lavaplates[i].vy=object.vy;
					object.vx=v1;
					object.vy=vy;
					// Clearing scroll on both objects makes each one collide at most once; later
					// checks skip any plate already hit.
					object.scroll=false;
					lavaplates[i].scroll=false;
					// Both objects are moved one step only to measure the new distance, then moved
					// back, so the net position is unchanged and only the velocities differ.
					object.x+=object.vx*elapsed;
					object.y+=object.vy*elapsed;
					lavaplates[i].x+=lavaplates[i].vx*elapsed;
					lavaplates[i].y+=lavaplates[i].vy*elapsed;
					dist2=(float)Math.sqrt((object.x-lavaplates[i].x)*(object.x-lavaplates[i].x)+(object.y-lavaplates[i].y)*(object.y-lavaplates[i].y));
					object.x-=object.vx*elapsed;
					object.y-=object.vy*elapsed;
					lavaplates[i].x-=lavaplates[i].vx*elapsed;
					lavaplates[i].y-=lavaplates[i].vy*elapsed;
					if(dist2<dist){
						v1=lavaplates[i].vx;
						vy=lavaplates[i].vy;
						lavaplates[i].vx=object.vx;
						lavaplates[i].vy=object.vy;
						object.vx=v1;
						object.vy=vy;
					}
				}
			}
		}
	
		return object;
	}
}
