// Stand-in for a Scoreloop search list: the stand-in keeps one list of all scores.
package com.scoreloop.client.android.core.model;

public class SearchList {
	private static final SearchList DEFAULT_SCORE_SEARCH_LIST = new SearchList();

	public static SearchList getDefaultScoreSearchList() {
		return DEFAULT_SCORE_SEARCH_LIST;
	}
}
