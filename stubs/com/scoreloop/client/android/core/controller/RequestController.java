// Stand-in for the Scoreloop request base class: answers its observer at once, on the calling thread.
package com.scoreloop.client.android.core.controller;

public abstract class RequestController {
	final RequestControllerObserver observer;

	RequestController(RequestControllerObserver observer) {
		this.observer = observer;
	}

	void succeed() {
		observer.requestControllerDidReceiveResponse(this);
	}

	void fail(String why) {
		observer.requestControllerDidFail(this, new Exception(why));
	}
}
