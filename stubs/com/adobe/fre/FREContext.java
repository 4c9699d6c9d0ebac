// Stand-in for AIR's Java API.
package com.adobe.fre;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class FREContext {
	public final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/**
	 * Unlike AIR, only queues the event for tests.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		events.add(code + " " + level);
	}
}
