package standin.search;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for a public web search service (not the real one: a plain servlet the SDK's GoogleSearchExample can ask on
 * this machine through its stand-in client). It searches the pages it is given: the HTML files in WEB-INF/documents of
 * its web application. A hit is a page that holds every word of the query q (ignoring case). Answer (text): the number
 * of hits, then from index start at most max hits, one a line: title, address (the page under this web application)
 * and the text around the first word, separated by tabs. Without a key (the caller's key) it answers 403.
 */
public class SearchServiceServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String key = request.getParameter("key");
		String query = request.getParameter("q");

		if (key == null || key.trim().isEmpty()) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN, "no key");
			return;
		}
		String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.ROOT).split("\\s+");
		int start = parse(request.getParameter("start"), 0);
		int max = parse(request.getParameter("max"), 10);
		File folder = new File(getServletContext().getRealPath("/WEB-INF/documents"));
		File[] pages = folder.listFiles((dir, name) -> name.endsWith(".html"));
		List<String> hits = new ArrayList<String>();

		if (pages != null && words.length > 0 && !words[0].isEmpty()) {
			Arrays.sort(pages);
			for (File page : pages) {
				String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
				Matcher title = TITLE.matcher(html);
				String text = html.replaceAll("(?is)<title>.*?</title>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
				String lower = text.toLowerCase(Locale.ROOT);
				boolean all = true;

				for (String word : words) {
					all &= lower.contains(word);
				}
				if (all) {
					int at = lower.indexOf(words[0]);
					String snippet = text.substring(Math.max(0, at - 40), Math.min(text.length(), at + words[0].length() + 40));

					hits.add((title.find() ? title.group(1).trim() : page.getName()) + "\t" + request.getScheme() + "://" + request.getServerName() + ":"
							+ request.getServerPort() + request.getContextPath() + "/" + page.getName() + "\t" + snippet);
				}
			}
		}
		response.setContentType("text/plain; charset=UTF-8");
		PrintWriter writer = response.getWriter();

		writer.println(hits.size());
		for (int i = start; i < hits.size() && i < start + max; i++) {
			writer.println(hits.get(i));
		}
	}

	private static int parse(String value, int fallback) {
		try {
			return value == null ? fallback : Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
}
