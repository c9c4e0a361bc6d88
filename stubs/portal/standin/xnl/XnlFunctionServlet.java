package standin.xnl;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for an XNL function server (not a real one: a plain servlet answering as XNLConfiguration and XNLFunction
 * ask, the address that the node configuration's contentnode.xnl_function names). It serves the package "shop" with
 * the function "greet": GET ?config=all lists the package, GET ?config=shop its function and parameters, POST
 * ?method=shop.greet.greet answers "Hi " and the posted parameter "name" (default "World"); each answer depends on
 * the objects of the context parameter "dependencies" (the dependency elements of the answer, none when unset).
 */
public class XnlFunctionServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String config = request.getParameter("config");

		if ("all".equals(config)) {
			answer(response, "<configuration><packages><package key=\"shop\"/></packages></configuration>");
		} else if ("shop".equals(config)) {
			answer(response, "<configuration><packages><package><functions><function key=\"greet\"><parameters>"
					+ "<param key=\"name\"><default>World</default></param></parameters></function></functions></package></packages></configuration>");
		} else {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "no package " + config);
		}
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		if ("shop.greet.greet".equals(request.getParameter("method"))) {
			String name = request.getParameter("name");
			String dependencies = getServletContext().getInitParameter("dependencies");

			answer(response, "<?xml version=\"1.0\"?><result><infos/><dependencies>" + (dependencies != null ? dependencies : "")
					+ "</dependencies><returnvalue>" + URLEncoder.encode("Hi " + (name != null ? name : "World"), "UTF-8") + "</returnvalue></result>");
		} else {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "no function " + request.getParameter("method"));
		}
	}

	/**
	 * Write an XML answer
	 * @param response the response
	 * @param xml the answer
	 * @throws IOException when it cannot be written
	 */
	private static void answer(HttpServletResponse response, String xml) throws IOException {
		byte[] body = xml.getBytes(StandardCharsets.UTF_8);

		response.setContentType("text/xml; charset=UTF-8");
		response.setContentLength(body.length);
		response.getOutputStream().write(body);
	}
}
