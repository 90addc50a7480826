/*
 * Creates one shared Scoreloop Client on the first init call; later calls keep that client and
 * ignore their context.
 */
package com.sollelix.piggydropLITE;

import android.content.Context;

import com.scoreloop.client.android.core.model.Client;

abstract class ScoreloopManager {

	private static Client client = null;

    static void init(Context android_game_context) {
        if (client == null) {

            client = new Client(android_game_context, null);
        }
    }
}
