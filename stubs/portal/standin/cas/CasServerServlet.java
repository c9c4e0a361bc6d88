package standin.cas;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for a CAS sign-in server (not the real one: a plain servlet that lets the portal's CAS client and its
 * backend single-sign-on filters run on this machine). It speaks the CAS 2.0 protocol the client library uses:
 * <ul>
 * <li>/login: a form; the form (username, service) issues a service ticket and redirects to the service with it</li>
 * <li>/serviceValidate, /proxyValidate (ticket, service, pgtUrl): validates a service or proxy ticket once; with a
 * pgtUrl it hands a proxy-granting ticket to that callback (pgtIou, pgtId) and answers its IOU</li>
 * <li>/proxy (pgt, targetService): issues a proxy ticket for the target service</li>
 * </ul>
 * Every user name is accepted; tickets live in memory.
 */
public class CasServerServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * Issued service and proxy tickets: ticket -> {user, service}
	 */
	private final Map<String, String[]> tickets = new ConcurrentHashMap<String, String[]>();

	/**
	 * Proxy-granting tickets: ticket -> user
	 */
	private final Map<String, String> grantingTickets = new ConcurrentHashMap<String, String>();

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String path = request.getPathInfo() == null ? "" : request.getPathInfo();

		if ("/login".equals(path)) {
			login(request, response);
		} else if ("/serviceValidate".equals(path) || "/proxyValidate".equals(path)) {
			validate(request, response);
		} else if ("/proxy".equals(path)) {
			proxy(request, response);
		} else {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String newTicket(String prefix) {
		return prefix + "-" + UUID.randomUUID().toString().replace("-", "");
	}

	private void login(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String service = request.getParameter("service");
		String user = request.getParameter("username");

		if (user == null || user.isEmpty() || service == null) {
			response.setContentType("text/html; charset=UTF-8");
			response.getWriter().print("<form method=\"post\" action=\"login\"><input type=\"hidden\" name=\"service\" value=\""
					+ escape(String.valueOf(service)) + "\"/><input name=\"username\"/><input type=\"password\" name=\"password\"/>"
					+ "<input type=\"submit\" value=\"Sign in\"/></form>");
			return;
		}
		String ticket = newTicket("ST");

		tickets.put(ticket, new String[] { user, service });
		response.sendRedirect(service + (service.indexOf('?') >= 0 ? "&" : "?") + "ticket=" + URLEncoder.encode(ticket, "UTF-8"));
	}

	private void validate(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String ticket = String.valueOf(request.getParameter("ticket"));
		String[] issued = tickets.remove(ticket);
		StringBuilder answer = new StringBuilder("<cas:serviceResponse xmlns:cas=\"http://www.yale.edu/tp/cas\">");

		if (issued == null || !issued[1].equals(request.getParameter("service"))) {
			answer.append("<cas:authenticationFailure code=\"INVALID_TICKET\">Ticket ").append(escape(ticket))
					.append(" not recognized</cas:authenticationFailure>");
		} else {
			answer.append("<cas:authenticationSuccess><cas:user>").append(escape(issued[0])).append("</cas:user>");
			String pgtUrl = request.getParameter("pgtUrl");

			if (pgtUrl != null && !pgtUrl.isEmpty()) {
				String grantingTicket = newTicket("PGT");
				String iou = newTicket("PGTIOU");

				// the callback receives the proxy-granting ticket before the validation answer names its IOU
				HttpURLConnection callback = (HttpURLConnection) new URL(pgtUrl + (pgtUrl.indexOf('?') >= 0 ? "&" : "?") + "pgtIou="
						+ URLEncoder.encode(iou, "UTF-8") + "&pgtId=" + URLEncoder.encode(grantingTicket, "UTF-8")).openConnection();

				if (callback.getResponseCode() == 200) {
					grantingTickets.put(grantingTicket, issued[0]);
					answer.append("<cas:proxyGrantingTicket>").append(iou).append("</cas:proxyGrantingTicket>");
				}
				try (InputStream in = callback.getInputStream()) {
					while (in.read() >= 0) {
						// drain
					}
				}
			}
			if (issued.length > 2) {
				answer.append("<cas:proxies><cas:proxy>").append(escape(issued[2])).append("</cas:proxy></cas:proxies>");
			}
			answer.append("</cas:authenticationSuccess>");
		}
		answer.append("</cas:serviceResponse>");
		write(response, answer);
	}

	private void proxy(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String user = grantingTickets.get(String.valueOf(request.getParameter("pgt")));
		String target = request.getParameter("targetService");
		StringBuilder answer = new StringBuilder("<cas:serviceResponse xmlns:cas=\"http://www.yale.edu/tp/cas\">");

		if (user == null || target == null) {
			answer.append("<cas:proxyFailure code=\"INVALID_TICKET\">unknown proxy-granting ticket</cas:proxyFailure>");
		} else {
			String ticket = newTicket("PT");

			tickets.put(ticket, new String[] { user, target, request.getRequestURL().toString() });
			answer.append("<cas:proxySuccess><cas:proxyTicket>").append(ticket).append("</cas:proxyTicket></cas:proxySuccess>");
		}
		answer.append("</cas:serviceResponse>");
		write(response, answer);
	}

	private static void write(HttpServletResponse response, CharSequence xml) throws IOException {
		response.setContentType("text/xml; charset=UTF-8");
		PrintWriter writer = response.getWriter();

		writer.print(xml);
	}
}
