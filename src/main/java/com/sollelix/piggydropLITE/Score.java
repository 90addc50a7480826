package com.sollelix.piggydropLITE;

/**
 * Plain holder for one score entry: two integer values and a player name, with no behaviour.
 */
public class Score {
	int figure;
	int height;
	String name;
}
