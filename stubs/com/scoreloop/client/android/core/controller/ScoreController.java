// Stand-in for the Scoreloop score submitter: the session keeps the score in memory.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

public class ScoreController extends RequestController {
	public ScoreController(RequestControllerObserver observer) {
		super(observer);
	}

	public void submitScore(Score score) {
		if (score.getResult() == null) {
			fail("The score has no result");
			return;
		}
		Session.getCurrentSession().keepScore(score);
		succeed();
	}
}
