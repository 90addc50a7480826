// Stand-in for the Scoreloop score list: pages through the scores the session keeps, rangeLength at a time.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import java.util.ArrayList;
import java.util.List;

public class ScoresController extends RequestController {
	private int rangeLength = 25;
	/** Index of the range's first score in the ranked list. */
	private int start;
	private List<Score> scores = new ArrayList<Score>();

	public ScoresController(RequestControllerObserver observer) {
		super(observer);
	}

	/** The stand-in keeps a single list, whatever the search list. */
	public void setSearchList(SearchList searchList) {
	}

	/** The stand-in keeps a single list, whatever the mode. */
	public void setMode(int mode) {
	}

	public void setRangeLength(int rangeLength) {
		this.rangeLength = rangeLength;
	}

	/** Loads the range that holds the user's best score, or the first range. */
	public void loadRangeForUser(User user) {
		List<Score> all = Session.getCurrentSession().getScores();
		int best = 0;
		while (best < all.size() && all.get(best).getUser() != user)
			best++;
		load(best < all.size() ? best - best % rangeLength : 0);
	}

	public void loadNextRange() {
		if (hasNextRange())
			load(start + rangeLength);
		else
			fail("There are no further scores");
	}

	public void loadPreviousRange() {
		if (hasPreviousRange())
			load(Math.max(0, start - rangeLength));
		else
			fail("There are no better scores");
	}

	public void loadRangeAtRank(int rank) {
		if (rank < 1)
			fail("Ranks start at 1");
		else
			load(rank - 1);
	}

	public boolean hasNextRange() {
		return start + rangeLength < Session.getCurrentSession().getScores().size();
	}

	public boolean hasPreviousRange() {
		return start > 0;
	}

	public List<Score> getScores() {
		return scores;
	}

	private void load(int from) {
		List<Score> all = Session.getCurrentSession().getScores();
		start = from;
		scores = new ArrayList<Score>(all.subList(Math.min(from, all.size()), Math.min(from + rangeLength, all.size())));
		succeed();
	}
}
