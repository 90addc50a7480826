// Stand-in for a Scoreloop achievement: the game only keeps a reference to one.
package com.scoreloop.client.android.core.model;

public class Achievement {
}
