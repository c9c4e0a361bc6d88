package standin.manager;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the servlet container's manager application (not the real one: a plain servlet that answers the text
 * protocol the portal's TomcatDeployer reads). It keeps the state (running or stopped) of the web applications it is
 * told about: those of its init parameter contexts (comma separated context paths, running) and those deployed through
 * it; it does not start, stop or remove any real context. Requests need HTTP basic authentication with the user and
 * password of its init parameters username and password. Commands (path info, context paths with a leading slash):
 * /list, /deploy?path=&amp;war=, /start?path=, /stop?path=, /undeploy?path=; the answer's first line begins with "OK"
 * or "FAIL", /list adds a line path:state:sessions:name for each application.
 */
public class ManagerServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * context path to running (true) or stopped (false)
	 */
	private final Map<String, Boolean> applications = new TreeMap<String, Boolean>();

	@Override
	public void init() throws ServletException {
		String contexts = getInitParameter("contexts");

		if (contexts != null) {
			for (String context : contexts.split(",")) {
				if (!context.trim().isEmpty()) {
					applications.put(context.trim(), Boolean.TRUE);
				}
			}
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String expected = getInitParameter("username") + ":" + getInitParameter("password");
		String authorization = request.getHeader("Authorization");

		if (authorization == null || !authorization.startsWith("Basic ")
				|| !expected.equals(new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8))) {
			response.setHeader("WWW-Authenticate", "Basic realm=\"manager\"");
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		response.setContentType("text/plain;charset=UTF-8");
		PrintWriter out = response.getWriter();
		String command = request.getPathInfo() == null ? "" : request.getPathInfo();
		String path = request.getParameter("path");

		synchronized (applications) {
			if ("/list".equals(command)) {
				out.println("OK - Listed applications");
				for (Map.Entry<String, Boolean> application : applications.entrySet()) {
					out.println(application.getKey() + ":" + (application.getValue() ? "running" : "stopped") + ":0:"
							+ application.getKey().substring(1));
				}
			} else if (!"/deploy".equals(command) && !"/start".equals(command) && !"/stop".equals(command) && !"/undeploy".equals(command)) {
				out.println("FAIL - Unknown command " + command);
			} else if (path == null || !path.startsWith("/")) {
				out.println("FAIL - Invalid context path " + path + " was specified");
			} else if ("/deploy".equals(command)) {
				if (applications.containsKey(path)) {
					out.println("FAIL - Application already exists at path " + path);
				} else {
					applications.put(path, Boolean.TRUE);
					out.println("OK - Deployed application at context path " + path);
				}
			} else if (!applications.containsKey(path)) {
				out.println("FAIL - No context exists for path " + path);
			} else if ("/start".equals(command)) {
				applications.put(path, Boolean.TRUE);
				out.println("OK - Started application at context path " + path);
			} else if ("/stop".equals(command)) {
				applications.put(path, Boolean.FALSE);
				out.println("OK - Stopped application at context path " + path);
			} else {
				applications.remove(path);
				out.println("OK - Undeployed application at context path " + path);
			}
		}
	}
}
