package com.sollelix.piggydropLITE;

import android.graphics.Rect;

import com.sollelix.tools.Mesh;

public class button {
	public int frame;
	public Mesh mesh;
	public Rect rect = new Rect();
	public float x,y,width,height;
	// a function for checking if the button has been clicked
	public boolean isClicked(float _x, float _y, boolean isTouched) {
		if (!isTouched) return false;
		// Casts truncate the edges, and Rect.contains excludes the right and bottom edges.
		rect.set((int)x, (int)y, (int)(x+width), (int)(y+height));
		return rect.contains((int)_x, (int)_y);
	}	
}
