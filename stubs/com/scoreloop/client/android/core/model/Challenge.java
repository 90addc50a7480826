// Stand-in for a Scoreloop challenge: the game only keeps a reference to one.
package com.scoreloop.client.android.core.model;

public class Challenge {
}
