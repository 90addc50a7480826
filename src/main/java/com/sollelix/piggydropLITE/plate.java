/*
 * Plain data for one plate: position, horizontal speed, width, color array, level, type and flags.
 */
package com.sollelix.piggydropLITE;

public class plate {
	public	float x,y,vx,w,adjustTimer;
	public	int[] color = new int[4];
	public	int level,type;
	public	boolean unused,passed=false,frozen=false,adjust=false;
	int tint=0;
}
