// Stand-in for the Scoreloop session: keeps the signed-in user and every submitted score in memory for the process.
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.List;

public class Session {
	private static Session currentSession;

	private final User user = new User("Player" + (1000 + (int) (Math.random() * 9000)));
	private final List<Score> scores = new ArrayList<Score>();

	public static Session getCurrentSession() {
		if (currentSession == null)
			currentSession = new Session();
		return currentSession;
	}

	public User getUser() {
		return user;
	}

	/** Ranks a submitted score by its result, highest first; an equal result ranks below. */
	public void keepScore(Score score) {
		int i = 0;
		while (i < scores.size() && scores.get(i).getResult() >= score.getResult())
			i++;
		scores.add(i, score);
	}

	/** Every kept score, best first. */
	public List<Score> getScores() {
		return scores;
	}
}
