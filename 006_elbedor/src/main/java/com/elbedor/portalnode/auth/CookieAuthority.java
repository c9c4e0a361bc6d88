package com.elbedor.portalnode.auth;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Class for assigning/revoking common cookies.
 */
public class CookieAuthority {
	/**
	 * Cookies to assign or revoke during a single call.
	 */
	protected final Cookie[] cookies;

	/**
	 * Creates a new cookie authority, which assigns or revokes the given
	 * <code>cookies</code>.
	 *
	 * @param cookies The cookies to assign or revoke. Must not be null.
	 */
	public CookieAuthority(Cookie[] cookies) {
		this.cookies = cookies;
	}

	/**
	 * Assigns the configured cookies.
	 *
	 * @param response Response to use.
	 * @param request  Request to use.
	 */
	public void assignCookies(HttpServletRequest request, HttpServletResponse response) {
		for (Cookie cookie : cookies) {
			// The value is compared too, so a cookie whose value changed is sent again, while one
			// the request already carries unchanged is skipped.
			if (!isCookieSet(request, cookie, true)) { // don't set unchanged cookies
				response.addCookie(cookie);
			}
		}
	}

	/**
	 * Revokes the configured cookies.
	 *
	 * @param response Response to use.
	 * @param request  Request to use.
	 */
	public void revokeCookies(HttpServletRequest request, HttpServletResponse response) {
		for (Cookie cookie : cookies) {
			// Values are ignored here, so a cookie matching by name, path and domain is revoked
			// whatever value it holds.
			if (isCookieSet(request, cookie, false)) { // don't revoke cookies that weren't set
				response.addCookie(newRevokeCookie(cookie));
			}
		}
	}

	/**
	 * Checks if the given <code>cookie</code> is set for a given
	 * <code>request</code>.
	 *
	 * @param request      Request to use.
	 * @param cookie       Cookie to check.
	 * @param compareValue True, if the value should also be compared.
	 * @return <code>true</code>, if the request contains a matching cookie.
	 */
	protected boolean isCookieSet(HttpServletRequest request, Cookie cookie, boolean compareValue) {
		Cookie[] cookies = request.getCookies();
		if (null == cookies) {
			return false;
		}
		// A null path counts as "/", but a null name, domain or value only equals null, so null
		// and "" are treated as different.
		for (Cookie present : cookies) {
			// note: We compare the difference between null and ""
			if (isEqual(present.getName(), cookie.getName(), null) &&
					isEqual(present.getPath(), cookie.getPath(), "/") &&
					isEqual(present.getDomain(), cookie.getDomain(), null) &&
					(!compareValue || isEqual(present.getValue(), cookie.getValue(), null))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks, if two objects are technically equal. A null-object is compared
	 * like the third parameter.
	 *
	 * @param first     First object.
	 * @param second    Second object.
	 * @param nullValue Value to replace null values with.
	 * @return True, if the given objects are equal.
	 */
	protected boolean isEqual(String first, String second, String nullValue) {
		if (null == first) {
			first = nullValue;
		}
		if (null == second) {
			second = nullValue;
		}
		// Both sides can still be null when nullValue is null; two nulls are equal, a single null is
		// not.
		if ((null == first) && (null == second)) {
			return true;
		} else if ((null == first) || (null == second)) {
			return false;
		}
		return first.equals(second);
	}

	/**
	 * Creates a new cookie for revoking a given <code>cookie</code>.
	 *
	 * @param cookie Cookie to revoke.
	 * @return Revoke version of the given <code>cookie</code>.
	 */
	protected Cookie newRevokeCookie(Cookie cookie) {
		// Domain and path are copied because a client replaces or deletes only a cookie with the
		// same name, domain and path.
		Cookie ret = new Cookie(cookie.getName(), "");
		if (null != cookie.getComment()) {
			ret.setComment(cookie.getComment());
		}
		if (null != cookie.getDomain()) {
			ret.setDomain(cookie.getDomain());
		}
		if (null != cookie.getPath()) {
			ret.setPath(cookie.getPath());
		}
		ret.setVersion(cookie.getVersion());
		// Max age 0 asks the client to delete the cookie at once.
		ret.setMaxAge(0);
		return ret;
	}
}
