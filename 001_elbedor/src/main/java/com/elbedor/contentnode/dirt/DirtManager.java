package com.elbedor.contentnode.dirt;

/**
 * Entry point for triggering dirt events.
 */
public class DirtManager {

	/**
	 * Identifies the changed object and element by class and ID, with an event mask.
	 */
	public static final void triggerDirt(Class modObjectClass, Object modObjectId, Class modElementClass,
			Object modElementId, String[] modProperties, int eventMask) {

	}

}
