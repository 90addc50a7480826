/*
 * Holds one moving sprite's state and moves it forward each frame. update adds each rate, scaled
 * by delta times 33, to position, rotation, opacity and size. When color is set, it also updates
 * the RGB channels and clamps them at zero. reset puts every field back to its default so the
 * object can be reused.
 */
package com.sollelix.piggydropLITE;

import android.graphics.Rect;

public class moveAbleObject {
	public	float x, y, vx, vy, rSpeed, rotation, opacity;
	public	int type, sprite;
	public	float size = 1.0f;
	public	float vOp=0.0f;
	public	float enlarge=0.0f;
	public	boolean gravity;
	private	Rect rect = new Rect();
	public	boolean scroll=false;
	public	boolean color=false;
	public	boolean unused=false;
	public	float b, g, r, vR, vG, vB;

	public	void reset(){
		x=y=vx=vy=rSpeed=rotation=opacity=0.0f;
		size=1.0f;
		vOp=0.0f;
		enlarge=0.0f;
		r=g=b=vR=vG=vB=0.0f;
			 type=sprite=0;
		gravity=scroll=color=unused=false;
	}
	
	// a function for checking if the moveAble-object has been clicked
	public boolean isClicked(float _x, float _y,boolean isTouched) {
		if(!isTouched) return false;
		
		// TODO find better solution ;)
		rect.set((int)x-112, (int)y-62, (int)(x+225), (int)(y+125));
		return rect.contains((int)_x, (int)_y);
	}
	
	// all speeds are scaled by delta * 33
	public void update(float delta) {
		// When delta is 1/33, the scale factor is exactly 1, so each rate counts per such step;
		// for example, with gravity on, vy drops by 1.6 in that step.
		if(gravity) vy-=(1.6*delta)*33.0;
		x+=(vx*delta)*33.0f;
		y+=(vy*delta)*33.0f;
		rotation+=(rSpeed*delta)*33.0f;
		opacity+=(vOp*delta)*33.0f;
		size+=(enlarge*delta)*33.0f;
		if(color){
			r+=(vR*delta)*33.0f;
			g+=(vG*delta)*33.0f;
			b+=(vB*delta)*33.0f;
			
			if(r<0){					r=0;}
			if(g<0){				g=0;}
			if(b<0){				b=0;}
		}
	}
}
