package com.elbedor.lib.base.factory;

/**
 * A session token of the content management: the id of the session (table systemsession),
 * optionally followed by "." and the session's secret. An empty token stands for no session (id 0).
 */
public class SessionToken {

	/**
	 * id of the session
	 */
	private int sessionId;

	/**
	 * secret of the session, null for none
	 */
	private String sessionSecret;

	/**
	 * Parse a session token
	 * @param token token
	 * @throws InvalidSessionIdException when the token does not start with a session id
	 */
	public SessionToken(String token) throws InvalidSessionIdException {
		if (token == null || token.length() == 0) {
			return;
		}
		int dot = token.indexOf('.');
		String id = dot >= 0 ? token.substring(0, dot) : token;

		try {
			sessionId = Integer.parseInt(id);
		} catch (NumberFormatException e) {
			throw new InvalidSessionIdException("Invalid session token {" + token + "}");
		}
		if (sessionId < 0) {
			throw new InvalidSessionIdException("Invalid session token {" + token + "}");
		}
		sessionSecret = dot >= 0 ? token.substring(dot + 1) : null;
	}

	/**
	 * Get the session id
	 * @return session id, 0 for none
	 */
	public int getSessionId() {
		return sessionId;
	}

	/**
	 * Get the session secret
	 * @return secret or null
	 */
	public String getSessionSecret() {
		return sessionSecret;
	}
}
