package standin.backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the content-management backend (not the real one: a plain servlet that answers what the portal's
 * backend proxy and single-sign-on filters ask), mapped at /rest/* of its context:
 * <ul>
 * <li>rest/auth/login?ticket=...: validates the CAS proxy ticket at the sign-in server (context parameter
 * casServerUrlPrefix) for this very URL, then opens a backend session: the answer's body is its id (sid), the cookie
 * GCN_SESSION_SECRET its 15-character secret</li>
 * <li>?do=31 (any rest/... path), posted login and password: the login the portal's GCNAuthenticationManager sends; a
 * user of the context parameter users (login:password, comma-separated) gets the header gcn-login, the user as JSON
 * (id: the user's place in users, 1 for the first, the same at every login; login; sid) and the cookie
 * GCN_SESSION_SECRET of a new session; posted sid and logout end that session; else answered without the header</li>
 * <li>?do=27 with sid (the session's id, or its id and secret): the session ping, 200 for an open session, else 401</li>
 * <li>?do=1035 (any rest/... path, no session needed): the callback of a finished bundle import (bundleimport_id,
 * user_id or group_id), answered with the lines the import reads: ADDWORK and DONEWORK of one unit of work, then
 * DONE (tab-separated; no permissions are fixed)</li>
 * <li>any other rest/... path: answered (200, text naming the path, the session's user and the proxyprefix
 * parameter, and a posted body) for a request with the sid parameter and the secret cookie of an open session, else
 * 401</li>
 * </ul>
 */
public class BackendServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final Pattern USER = Pattern.compile("<cas:user>([^<]*)</cas:user>");

	private static final String SECRET_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	private final SecureRandom random = new SecureRandom();

	private final AtomicInteger sessionIds = new AtomicInteger(1000);

	/**
	 * Open sessions: sid -> {secret, user}
	 */
	private final Map<String, String[]> sessions = new ConcurrentHashMap<String, String[]>();

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		String path = request.getPathInfo() == null ? "" : request.getPathInfo();

		response.setContentType("text/plain; charset=UTF-8");
		if ("/auth/login".equals(path)) {
			login(request, response);
			return;
		}
		String query = request.getQueryString() == null ? "" : "&" + request.getQueryString() + "&";

		if (query.contains("&do=31&")) {
			passwordLogin(request, response);
			return;
		}
		if (query.contains("&do=27&")) {
			String sid = String.valueOf(request.getParameter("sid"));
			boolean open = sessions.entrySet().stream().anyMatch(e -> sid.equals(e.getKey()) || sid.equals(e.getKey() + e.getValue()[0]));

			response.setStatus(open ? HttpServletResponse.SC_OK : HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		if (query.contains("&do=1035&")) {
			response.getWriter().print("ADDWORK\t1\nDONEWORK\t1\nDONE\n");
			return;
		}
		// a posted body is echoed (read before the parameters, which would take a form body)
		String posted = "";

		if ("POST".equals(request.getMethod())) {
			try (Scanner body = new Scanner(request.getInputStream(), "UTF-8")) {
				posted = ": " + (body.useDelimiter("\\A").hasNext() ? body.next() : "");
			}
		}
		String sid = request.getParameter("sid");
		String proxyPrefix = request.getParameter("proxyprefix");
		String[] session = sid == null ? null : sessions.get(sid);
		String secret = null;

		if (request.getCookies() != null) {
			for (Cookie cookie : request.getCookies()) {
				if ("GCN_SESSION_SECRET".equals(cookie.getName())) {
					secret = cookie.getValue();
				}
			}
		}
		if (session == null || !session[0].equals(secret)) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "no backend session");
			return;
		}
		response.getWriter().print("backend " + path + " for " + session[1] + " in session " + sid + " (proxyprefix " + proxyPrefix + ")" + posted);
	}

	private void passwordLogin(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String logout = request.getParameter("logout");

		if (logout != null) {
			sessions.remove(String.valueOf(request.getParameter("sid")));
			return;
		}
		String login = request.getParameter("login");
		int place = Arrays.asList(String.valueOf(getServletContext().getInitParameter("users")).split(",")).indexOf(login + ":" + request.getParameter("password"));

		if (login == null || place < 0) {
			response.getWriter().print("login refused");
			return;
		}
		String secret = newSecret();
		String sid = Integer.toString(sessionIds.incrementAndGet());

		sessions.put(sid, new String[] { secret, login });
		Cookie cookie = new Cookie("GCN_SESSION_SECRET", secret);

		cookie.setPath("/");
		response.addCookie(cookie);
		response.setHeader("gcn-login", login);
		response.setContentType("application/json");
		response.getWriter().print("{\"id\": \"" + (place + 1) + "\", \"login\": \"" + login + "\", \"sid\": \"" + sid + "\"}");
	}

	private String newSecret() {
		StringBuilder secret = new StringBuilder();

		for (int i = 0; i < 15; i++) {
			secret.append(SECRET_CHARACTERS.charAt(random.nextInt(SECRET_CHARACTERS.length())));
		}
		return secret.toString();
	}

	private void login(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String ticket = request.getParameter("ticket");
		String casServer = getServletContext().getInitParameter("casServerUrlPrefix");

		if (ticket == null || casServer == null) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "no ticket");
			return;
		}
		String service = request.getRequestURL().toString();
		String answer;

		try (InputStream in = new URL(casServer + "/proxyValidate?ticket=" + URLEncoder.encode(ticket, "UTF-8") + "&service="
				+ URLEncoder.encode(service, "UTF-8")).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			answer = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
		Matcher user = USER.matcher(answer);

		if (!user.find()) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "ticket refused");
			return;
		}
		String secret = newSecret();
		String sid = Integer.toString(sessionIds.incrementAndGet());

		sessions.put(sid, new String[] { secret, user.group(1) });
		Cookie cookie = new Cookie("GCN_SESSION_SECRET", secret);

		cookie.setPath("/");
		response.addCookie(cookie);
		response.getWriter().print(sid);
	}
}
