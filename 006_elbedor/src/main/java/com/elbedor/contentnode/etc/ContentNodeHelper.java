package com.elbedor.contentnode.etc;

/**
 * Settings of the content-management request running in the current thread: the language id of
 * the user and the browser's user agent.
 */
public class ContentNodeHelper {

	private static ThreadLocal<Integer> languageId = new ThreadLocal<Integer>();

	private static ThreadLocal<String> httpUserAgent = new ThreadLocal<String>();

	/**
	 * Set the language id of the current thread
	 * @param id language id
	 */
	public static void setLanguageId(int id) {
		languageId.set(new Integer(id));
	}

	/**
	 * Get the language id of the current thread
	 * @return language id, -1 if none is set
	 */
	public static int getLanguageId() {
		Integer id = languageId.get();

		return id != null ? id.intValue() : -1;
	}

	/**
	 * Set the user agent of the browser of the current request
	 * @param userAgent user agent
	 */
	public static void setHttpUserAgent(String userAgent) {
		httpUserAgent.set(userAgent);
	}

	/**
	 * Get the user agent of the browser of the current request
	 * @return user agent or null
	 */
	public static String getHttpUserAgent() {
		return httpUserAgent.get();
	}
}
