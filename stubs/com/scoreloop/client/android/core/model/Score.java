// Stand-in for a Scoreloop score: made by the session's user, ranked once it is kept by the session.
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	private final Double result;
	private final User user;
	private Integer level;

	public Score(Double result, Map<String, Object> context) {
		this.result = result;
		user = Session.getCurrentSession().getUser();
	}

	public Double getResult() {
		return result;
	}

	public User getUser() {
		return user;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	/** 1 for the best kept score; null before the score is submitted. */
	public Integer getRank() {
		int i = Session.getCurrentSession().getScores().indexOf(this);
		return i < 0 ? null : i + 1;
	}
}
