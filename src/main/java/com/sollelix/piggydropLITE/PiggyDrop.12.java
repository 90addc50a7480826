package com.sollelix.piggydropLITE;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the pause, about and character editor screens, switching between them through mode.
 */
public class PiggyDrop extends GameActivity implements GameListener {
    //A custom made groupe of meshes and textures, used for the schriften(=words)
    Mesh[] schriften = new Mesh[5];
    Texture[] editorTexture = new Texture[9];
    Texture schriftenTexture;
    //My generic white and black block textures and meshes.
    Texture black, white;
    //The star mesh and the full-texture mesh.
    Mesh newStar, fullTexture;
    //All the game info for the different characters.
    byte[] unlocked = new byte[9], news = new byte[9];
    /**
     * names, hint, editorTexture, unlocked, news and the rows of stats are all indexed by
     * chosenFigure and must stay the same length, 9.
     */
    String[] names = new String[] {
    		"PIG",
    		"PANDA",
    		"CAT",
    		"PENGUIN",
    		"TEDDY",
    		"DRAGON",
    		"ELEPHANT",
    		"MOLE",
    		"Tiger",
    		};
    String[] hint = new String[] {
    		"",
    		"Far far below the ground, Even beyond the lava",
    		"Prevent touching the same plate more than once",
    		"Survive the ice age",
    		"Fail hard, Gain teddy",
    		"Don't touch the hottest object in the game",
    		"Down down down down down",
    		"Try to get through the walls",
    		"Can handle the cat?",
    		};
    float[][] stats;
    //Boxen and and all that.
    Texture boxen, menubuttonTexture;
    private Texture etc;
    Mesh pigFrame3, menubutton, blackBox;
    
    private ArrayList<button> buttons;
    int chosenFigure;
    double elapsed, elapsed2;
    int mode;
    boolean recreate, loadGame, loadMenu, disposeGame;
    float bounce, burnTimer, auraTimer;
    
	private String blogURL;
	private String emailMarco;
	private String emailTimo;
    
	public float entryTimer;
	float entryTimer2;

	private boolean reverse;
    
    public void renderPauseScreen(GameActivity activity, GL10 gl){
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
    	set2DProjection(gl, activity);
    	
    	render(activity, gl);
    	
    	write("Pause", -240, 395, gl, 255, 255, 255, 255, false, 255, 0, 0, 0, 2.8f);
    	
    	renderPic(menubuttonTexture, menubutton, -210, -370, 0, gl, 1);
    	
    	renderPic(menubuttonTexture, menubutton, 210, -370, 0, gl, 0);
    	
    	// recreate is consumed once and turned into a menu load plus game disposal.
    	if(recreate){
			recreate = false;
			loadMenu = true;
			disposeGame = true;
		}
    }
    
    

    public void updatePauseScreen(GameActivity activity){
    	// Input is ignored while a game or menu load is pending.
    	if(!loadGame){
    	if(!loadMenu){
    		
    		// The pause screen counts with elapsed2, not elapsed.
    		entryTimer -= 10.0*elapsed2*33.0;
    		
    		if(buttons.get(4).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched())){
    			doVib(25);
    			activatePopUp(3);
    		}
    		
    		if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched(), 180, -340, 60, 60)){
    			doVib(25);
    			mode = 1;
    			mLastTime2 = System.currentTimeMillis();
    		}
    	}
    	}
    }
    
    Texture about;
    
    public void renderAboutScreen(GameActivity activity, GL10 gl){
    	set2DProjection(gl, activity);

    	// entryTimer runs from 100 to 0. Alpha 255-entryTimer*2.55 goes from 0 at 100 to 255 at 0,
    	// while the pieces slide in by the same amount.
    	if(entryTimer > 0){
        	//The humble about us text.
    		renderPic(boxen, blackBox, -200+entryTimer, 235, 0, 255-entryTimer*2.55f, gl, 200, 200);
    		renderPic(about, fullTexture, -entryTimer, 40, 0, 255-entryTimer*2.55f, gl, 400, 400);

    		renderPic(boxen, blackBox, -230, 584 + entryTimer, 0, 255-entryTimer*2.55f, gl, 230, 150);
        	renderPic(schriftenTexture, schriften[4], -215, 390-entryTimer, 0, 255-entryTimer*2.55f, 255, 255, 255, gl, 1);
    	}else{
        	// Rows are highlighted while the finger moves over them. These rectangles must match
        	// the ones tested in updateAboutScreen.
        	if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -160, -60, 320, 30)){
        		renderPic(boxen, blackBox, -160, -60, 0, gl, 160, 12.5f);
        	}
        	if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -160, -90, 320, 30)){
        		renderPic(boxen, blackBox, -160, -90, 0, gl, 160, 12.5f);
        	}
        	if(isClicked(activity.getTouchX(), activity.getTouchY(), activity.isMoved(), -160, -120, 320, 30)){
        		renderPic(boxen, blackBox, -160, -120, 0, gl, 160, 12.5f);
        	}
        	//The humble about us text.
    		renderPic(boxen, blackBox, -200, 235, 0, gl, 200, 200);
    		renderPic(about, fullTexture, 0, 40, 0, gl, 400, 400);

    		renderPic(boxen, blackBox, -230, 584, 0, gl, 230, 150);
        	renderPic(schriftenTexture, schriften[4], -215, 390, 0, gl);
    	}
    	
    	renderPic(menubuttonTexture, menubutton, -210, -370, 0, gl, 0);
    }

    long mLastTime2;
    
    public void updateAboutScreen(GameActivity activity){
    	if(!loadGame){
    	if(!loadMenu){
	        if(!reverse){
	        	entryTimer -= 10.0*elapsed*33.0;
	        }else{
	        	entryTimer += 10.0*elapsed*33.0;
	        }

	        // Back is accepted only after the intro has finished and while not already reversing.
	        // It then runs the timer back up to 100.
	        if(buttons.get(4).isClicked(activity.getTouchX(), activity.getTouchY(), activity.isTouched()) && entryTimer <= 0 && !reverse){
    			doVib(25);
    			entryTimer = 0;
    			reverse = true;
	        }
	        // entryTimer is clamped to 100 so the next screen starts from a full intro, and
	        // entryTimer2 is reset before switching to mode 2.
	        if(reverse && entryTimer >= 100){
    			entryTimer = 100;
    			entryTimer2 = 0;
    			mode = 2;
    			reverse = false;
	        }
    		// Links fire on release, when the finger is neither down nor moving. resetTouch stops
    		// the same release from triggering again next frame.
    		if(isClicked(activity.getTouchX(), activity.getTouchY(), !activity.isTouched() && !activity.isMoved(), -160, -60, 320, 30)){
    			activity.resetTouch();
    			//default web browser
    			Intent updateIntent = new Intent(Intent.ACTION_VIEW,
    			Uri.parse(blogURL));
    			startActivity(updateIntent);
    			doVib(25);
    		}
    		if(isClicked(activity.getTouchX(), activity.getTouchY(), !activity.isTouched() && !activity.isMoved(), -160, -90, 320, 30)){
    			activity.resetTouch();
    			Intent updateIntent = new Intent(Intent.ACTION_SEND);

    			updateIntent.setType("text/plain");
    			updateIntent.putExtra(Intent.EXTRA_EMAIL,
    			new String[] {emailMarco});
    			updateIntent.putExtra(Intent.EXTRA_SUBJECT, "Piggy Drop");
    			
    			// With no app to handle ACTION_SEND the tap is ignored, but the vibration still
    			// follows.
    			try {
    			startActivity(updateIntent);
    			} catch(ActivityNotFoundException ex) {
    			//No email apps installed
    			}
    			doVib(25);
    		}
    		if(isClicked(activity.getTouchX(), activity.getTouchY(), !activity.isTouched() && !activity.isMoved(), -160, -120, 320, 30)){
    			activity.resetTouch();
    			Intent updateIntent = new Intent(Intent.ACTION_SEND);

    			updateIntent.setType("text/plain");
    			updateIntent.putExtra(Intent.EXTRA_EMAIL,
    			new String[] {emailTimo});
    			updateIntent.putExtra(Intent.EXTRA_SUBJECT, "Piggy Drop");
    			
    			try {
    			startActivity(updateIntent);
    			} catch(ActivityNotFoundException ex) {
    			//No email apps installed
    			}
    			doVib(25);
    		}
    	}
    	}
    }
    
    float editorX, offset, finalOffset, scale;
    int pFrame;
    
    boolean editorSet;
    
    public void renderEditorScreen(GameActivity activity, GL10 gl) {
		set2DProjection(gl, activity);

    	// Both effect timers are zeroed on every editor frame.
    	burnTimer = 0;
    	auraTimer = 0;
        
        int pF = pFrame;

        // Only the drawn frame maps 16 to 1. pFrame itself is left unchanged.
        if(pF==16){
        	pF = 1;
        }
        
    	if(!editorSet){
            //This renders all the i believe it or not thumbnails.
        	for(int i = 0; i < editorTexture.length; i++){
        		// Thumbnails are spaced 130 apart around chosenFigure, less offset, and are
        		// skipped when outside -240 to 280+60*scale. The size factor (scale-t*scale)*2+t,
        		// with t=editorX/-26, goes from 2*scale at editorX 0 to 1 at editorX -26.
        		if((i*-130+chosenFigure*130-offset)*(((scale-editorX/-26*scale)*2+editorX/-26)*0.5f)*2+25 > -240 &&
        		(i*-130+chosenFigure*130-offset)*(((scale-editorX/-26*scale)*2+editorX/-26)*0.5f)*2 + 25 < 280+60f*(((scale-editorX/-26*scale)*2+editorX/-26)*0.5f)){
        			// 255-unlocked*220 leaves playable thumbnails untinted and darkens locked ones
        			// to 35.
        			renderPic(editorTexture[i], pigFrame3, (editorX-i*130+chosenFigure*130) * (4*(editorX/-26)+1) * ((scale-editorX/-26*scale)*2+editorX/-26), -283f + 30*((scale-editorX/-26*scale)*2+editorX/-26),0, 255, 255-unlocked[i]*220, 255-unlocked[i]*220, 255-unlocked[i]*220, gl, 0.5f*((scale-editorX/-26*scale)*2+editorX/-26), pF);
        		}
        	}
            //Labels of the character's stats.
        	write("Weight", -195-100*(editorX/-26f), 140, gl, 255-255*(editorX/-26f), 0, 0, 0);
        	write("Bounce", -195-100*(editorX/-26f), 90, gl, 255-255*(editorX/-26f), 0, 0, 0);
        	write("Speed", -195-100*(editorX/-26f), 40, gl, 255-255*(editorX/-26f), 0, 0, 0);
        	write("Air speed", -195-100*(editorX/-26f), -10, gl, 255-255*(editorX/-26f), 0, 0, 0);
            
            // Each stat is mapped to a 0..1 bar length. A weight of 190 gives 0.5. Bounce is
            // inverted: a stored 3 gives a full bar and 5.5 gives an empty one. A speed of 10
            // gives 0.5, and an air speed of 5 gives 0.5.
            float weight = (stats[chosenFigure][0]-100)/180;
            float bounce = 1-((stats[chosenFigure][3]-3)/2.5f);
            float speed = stats[chosenFigure][1]/20f;
            float Aspeed = stats[chosenFigure][2]/10f;

            // intensity is 510 for a playable character (unlocked 0) and 55 for a locked one
            // (unlocked 1). Red is intensity*(1-v) and green is intensity*v, so at v=0.5 a
            // playable bar gets 255 red and 255 green.
            float intensity = 55-(unlocked[chosenFigure]-1)*455;
            
            //Attributes viewer.
                //Renders a basic box to frame the lines.
            	renderPic(black, fullTexture, 60-100*(editorX/-26f), 125, 0, 75-75*(editorX/-26f), gl, 240, 40);
                //The current weight turns greener if its high over here
            	renderPic(white, fullTexture, -55+115*weight-100*(editorX/-26f), 125, 0, 255-255*(editorX/-26f), intensity-weight*intensity, weight*intensity, 0, gl, 1, weight*230, 30);
            	renderPic(black, fullTexture, 60-100*(editorX/-26f), 75, 0, 75-75*(editorX/-26f), gl, 240, 40);
            	renderPic(white, fullTexture, -55+115*bounce-100*(editorX/-26f), 75, 0, 255-255*(editorX/-26f), intensity-bounce*intensity, bounce*intensity, 0, gl, 1, bounce*230, 30);
            	renderPic(black, fullTexture, 60-100*(editorX/-26f), 25, 0, 75-75*(editorX/-26f), gl, 240, 40);
                //The current speed turns greener and longer if its high.
            	renderPic(white, fullTexture, -55+115*speed-100*(editorX/-26f), 25, 0, 255-255*(editorX/-26f), intensity-speed*intensity, speed*intensity, 0, gl, 1, speed*230, 30);
            	renderPic(black, fullTexture, 60-100*(editorX/-26f), -25, 0, 75-75*(editorX/-26f), gl, 240, 40);
                //Air speed bar.
            	renderPic(white, fullTexture, -55+115*Aspeed-100*(editorX/-26f), -25, 0, 255-255*(editorX/-26f), intensity-Aspeed*intensity, Aspeed*intensity, 0, gl, 1, Aspeed*230, 30);
        		renderPic(boxen, blackBox, -200 + 100*(editorX/-26f), 235, 0, 255 - 255*(editorX/-26f), gl, 200, 32.5f);
        		renderPic(boxen, blackBox, -200 + 100*(editorX/-26f), 155, 0, 255 - 255*(editorX/-26f), gl, 200, 112.5f);
        		
        		renderPic(boxen, blackBox, -230, 584 + (100*(editorX/-26f)), 0, 255 - (editorX/-26f)*100*2.55f, gl, 230, 150);
            	renderPic(schriftenTexture, schriften[2], -215, 390-(100*(editorX/-26f)), 0, 255 - (editorX/-26f)*100*2.55f, 255, 255, 255, gl, 1);
            	// A value of 0 in unlocked means playable. Any other value shows LOCKED.
            	if(unlocked[chosenFigure] == 0){
                	write(
                			names[chosenFigure],
                			-getSize(names[chosenFigure])*0.7f*0.85f -100*(editorX/-26f),
                			224, gl,
                    		255-255*(editorX/-26f), 255, 160, 40,
                			false, 0, 0, 0, 0, 1.7f);
            	}else{
            		write(
                			"LOCKED",
                			-getSize("LOCKED")*0.7f*0.85f -100*(editorX/-26f),
                			224, gl,
                    		255, 255, 0, 0,
                			false, 0, 0, 0, 0, 1.7f);

            	}
    	}else{
            for(int i = 0; i < editorTexture.length; i++){
        		if((i*-130+chosenFigure*130-offset)*scale*2+25 > -240 &&
        		(i*-130+chosenFigure*130-offset)*scale*2 + 25 < 280+60f*scale){
        			renderPic(editorTexture[i], pigFrame3, (i*-130+chosenFigure*130-offset)*scale*2, -283f + 60*scale,0, 255, 255-unlocked[i]*220, 255-unlocked[i]*220, 255-unlocked[i]*220, gl, scale, pF);
        		}
        		// A new character inside the -240..190 strip gets its star above the thumbnail.
        		// One scrolled past either side gets a half-size star pinned at that edge, so it
        		// stays visible.
        		if(news[i] == 1 && (i*-130+chosenFigure*130-offset)*scale*2+25 > -240 && (i*-130+chosenFigure*130-offset)*scale*2+25 < 190){
                    renderPic(etc, newStar, (i*-130+chosenFigure*130-offset)*scale*2+25, -283f + 60*scale + 35, 0, 255, 255, 100, 0, gl);
        		}else if(news[i] == 1 && (i*-130+chosenFigure*130-offset)*scale*2+25 <= -240){
                    renderPic(etc, newStar, -240, -243f + 60*scale + 35, 0, 255, 255, 100, 0, gl, 0.5f);
        		}else if(news[i] == 1 && (i*-130+chosenFigure*130-offset)*scale*2+25 >= 190){
                    renderPic(etc, newStar, 190, -243f + 60*scale + 35, 0, 255, 255, 100, 0, gl, 0.5f);
        		}
        	}
            
            //Labels of the character's stats.
        	write("Weight", -195, 140, gl);
        	write("Bounce", -195, 90, gl);
        	write("Speed", -195, 40, gl);
        	write("Air speed", -195, -10, gl);
            
            float weight = (stats[chosenFigure][0]-100)/180;
            float bounce = 1-((stats[chosenFigure][3]-3)/2.5f);
            float speed = stats[chosenFigure][1]/20f;
            float Aspeed = stats[chosenFigure][2]/10f;

            float intensity = 55-(unlocked[chosenFigure]-1)*455;
            
            //Attributes viewer.
                //Renders a basic box to frame the lines.
            	renderPic(black, fullTexture, 60, 125, 0, 75, gl, 240, 40);
                //The current weight turns greener if its high over here
            	renderPic(white, fullTexture, -55+115*weight, 125, 0, 255, intensity-weight*intensity, weight*intensity, 0, gl, 1, weight*230, 30);
            	renderPic(black, fullTexture, 60, 75, 0, 75, gl, 240, 40);
            	renderPic(white, fullTexture, -55+115*bounce, 75, 0, 255, intensity-bounce*intensity, bounce*intensity, 0, gl, 1, bounce*230, 30);
            	renderPic(black, fullTexture, 60, 25, 0, 75, gl, 240, 40);
                //The current speed turns greener and longer if its high.
            	renderPic(white, fullTexture, -55+115*speed, 25, 0, 255, intensity-speed*intensity, speed*intensity, 0, gl, 1, speed*230, 30);
            	renderPic(black, fullTexture, 60, -25, 0, 75, gl, 240, 40);
                //Air speed bar.
            	renderPic(white, fullTexture, -55+115*Aspeed, -25, 0, 255, intensity-Aspeed*intensity, Aspeed*intensity, 0, gl, 1, Aspeed*230, 30);
            	
        		renderPic(boxen, blackBox, -200, 235, 0, 255, gl, 200, 32.5f);
        		renderPic(boxen, blackBox, -200, 155, 0, 255, gl, 200, 112.5f);
        		
        		renderPic(boxen, blackBox, -230, 584, 0, 255, gl, 230, 150);
            	renderPic(schriftenTexture, schriften[2], -215, 390, 0, 255, 255, 255, 255, gl, 1);
            	if(unlocked[chosenFigure] == 0){
                	write(
                			names[chosenFigure],
                			-getSize(names[chosenFigure])*0.7f*0.85f,
                			224, gl,
                    		255, 255, 160, 40,
                			false, 0, 0, 0, 0, 1.7f);
            	}else{
            		renderPic(boxen, blackBox, -240, -85, 0, 255, gl, 240, 28);
            		write(
                			"LOCKED",
                			-getSize("LOCKED")*0.7f*0.85f,
                			224, gl,
                    		255, 255, 0, 0,
                			false, 0, 0, 0, 0, 1.7f);
            		// Only the first two characters show a hint. All others show the full-version
            		// notice, so later hint entries are never drawn here.
            		if(chosenFigure <= 1){
                		write(
                    			"Hint",
                    			-230,
                    			-90, gl,
                        		255, 255, 160, 40,
                    			false, 0, 0, 0, 0, 0.65f);
                		write(
                    			hint[chosenFigure],
                    			-220,
                    			-110, gl,
                        		255, 255, 160, 40,
                    			false, 0, 0, 0, 0, 0.65f);
            		}else{
                		write(
                    			"You have to buy the full-version",
                    			-150,
                    			-90, gl,
                        		255, 255, 160, 40,
                    			false, 0, 0, 0, 0, 0.65f);
                		write(
                    			"to unlock different characters",
                    			-140,
                    			-110, gl,
                        		255, 255, 160, 40,
                    			false, 0, 0, 0, 0, 0.65f);
            		}
            	}
    	}
    	
    	// The back button is drawn only when finalOffset is exactly 0.
    	if(finalOffset == 0){
    		renderPic(menubuttonTexture, menubutton, -210, -370, 0, gl, 0);
    	}
    	
		 // The timer runs down at 330 per unit of elapsed, and it does so here in render, not in
		 // an update method.
		 entryTimer -= 10.0*elapsed*33.0;
    }
}
