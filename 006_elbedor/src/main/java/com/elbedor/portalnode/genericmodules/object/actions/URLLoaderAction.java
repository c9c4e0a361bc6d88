/*
 * Fetches the URL given in the "url" action parameter and returns its body, size, headers, status
 * code, content type and a file name as response parameters. processAction sets up the connection
 * (method, form body, custom headers, timeouts) and starts a ConnectorThread to connect and read,
 * while the calling thread acts as a watchdog. The two threads signal each other with wait and
 * notify on the URLConnection object itself. The worker signals when connecting ends; the caller
 * then notifies it to start reading and waits out the read timeout. The abandoned flag is checked
 * under the same lock, so a worker that runs past its time writes no more results.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.etc.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.MimetypesFileTypeMap;

/**
 * Load the content of an URL
 * 
 */
public class URLLoaderAction extends GenericPluggableAction {

	/**
	 * Takes the text between the quotes after filename=, so attachment; filename="report.pdf"
	 * gives report.pdf. Because matches() is used, the whole header must fit the pattern.
	 */
	private static final Pattern QUOTED_FILENAMEPATTERN = Pattern
			.compile(".*filename=\"([^\"]+)\".*");

	/**
	 * Fallback for unquoted names: the value runs up to whitespace or a semicolon, so attachment;
	 * filename=a.txt; size=10 gives a.txt.
	 */
	private static final Pattern UNQUOTED_FILENAMEPATTERN = Pattern
			.compile(".*filename=([^\\s;]+).*");

	/**
	 * Loads the URL in a separate thread, with separate connect and read timeouts in seconds.
	 * Returns true only when reading finished in time. It returns false if url is missing or
	 * malformed, on an I/O error, or on a timeout. An answer with an HTTP error status is read
	 * like any other: its code and error body are the results.
	 */
	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response)
			throws PluggableActionException {

		if (!request.isParameterSet("url")) {
			response.setFeedbackMessage("pluggableaction.error.configuration");
			logger.error("Required parameter url was not defined.");
			return false;
		}

		// Both timeouts are in seconds and are multiplied by 1000 later, so the default 10 becomes
		// 10000 ms. A parameter that can't be read as a number keeps the default through
		// ObjectTransformer.getInt.
		int timeout = 10;
		int readTimeout = 10;
		String urlParam = (String) request.getParameter("url");
		String postParameters = null;

		if (request.isParameterSet("timeout")) {
			timeout = ObjectTransformer.getInt(request.getParameter("timeout"),
					timeout);
		}

		if (request.isParameterSet("readTimeout")) {
			readTimeout = ObjectTransformer.getInt(request
					.getParameter("readTimeout"), readTimeout);
		}

		try {
			urlParam = StringUtils.resolveSystemProperties(urlParam);

			URL url = new URL(urlParam);
			URLConnection con = url.openConnection();
			con.setDoInput(true);

			if (con instanceof HttpURLConnection) {
				HttpURLConnection httpCon = (HttpURLConnection) con;
				if (request.isParameterSet("method")) {
					httpCon.setRequestMethod((String) request
							.getParameter("method"));
				}
				// The form body's length comes from getBytes() in the platform default charset,
				// the same call the worker uses to write it, so Content-Length matches the bytes
				// sent.
				if (request.isParameterSet("postparameters")) {
					postParameters = (String) request
							.getParameter("postparameters");
					con.setDoOutput(true);
					httpCon.setRequestProperty("Content-Length", Integer
							.toString(postParameters.getBytes().length));
					httpCon.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
				}
			}

			// Custom headers are set after Content-Type and Content-Length, so a headers entry
			// with the same name replaces them.
			this.setupCustomHeaders(con, request);

			// The connection gets the same values as the watchdog waits below. A blocked connect
			// or read can therefore also end through the connection's own timeout, which the
			// worker keeps as its exception.
			con.setConnectTimeout(timeout * 1000);
			con.setReadTimeout(readTimeout * 1000);

			ConnectorThread t = new ConnectorThread(con, postParameters,
					request, response, urlParam, url);

			t.start();

			// First handshake: wait releases the lock until the worker notifies after connecting.
			// The worker holds the lock from setting connectFinished until its own wait, so once
			// this thread holds the lock again the worker is already waiting for the read signal.
			// If connecting has already finished, no wait is needed.
			synchronized (con) {
				try {
					if (this.logger.isDebugEnabled()) {
						this.logger.debug("Starting connection timer with "
								+ (timeout * 1000) + " ms");
					}
					if (!t.connectFinished) {
						con.wait(timeout * 1000);
					}
					if (this.logger.isDebugEnabled()) {
						this.logger.debug("Connection timer timed out");
					}
				} catch (InterruptedException e) {
					t.interrupt();
					throw new IOException("Error while connecting to {" + url
							+ "}: action was interrupted.");
				}
			}

			if (this.logger.isDebugEnabled()) {
				this.logger.debug("Will check whether connection was established");
			}

			// Not connected means either the connect failed, with its exception kept by the
			// worker, or the timer ran out first. The interrupt makes a worker that is still
			// connecting disconnect and return once connect comes back.
			if (!t.isConnected()) {
				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Connection was not established within "
							+ (timeout * 1000)
							+ " ms, interrupting connector thread");
				}

				t.interrupt();

				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Interrupted connector thread");
				}

				if (t.getException() != null) {
					throw t.getException();
				} else {
					throw new IOException("Timeout of " + timeout
							+ " seconds reached. While connecting to {" + url
							+ "}");
				}
			}

			// Second handshake: notify lets the worker start writing and reading, then this thread
			// waits up to readTimeout for the worker's final notify. Setting abandoned while still
			// holding the lock means setResult, which checks the flag under the same lock, writes
			// nothing afterwards; parameters already set stay.
			synchronized (con) {
				try {
					if (this.logger.isDebugEnabled()) {
						this.logger.debug("Start read timer with "
								+ (readTimeout * 1000) + " ms");
					}
					con.notify();
					con.wait(readTimeout * 1000);
					if (this.logger.isDebugEnabled()) {
						this.logger.debug("Read timer timed out");
					}
					// doneReading is set only after all results are written. A read that failed
					// with an IOException is therefore also marked abandoned here, and its
					// exception is rethrown below.
					if (!t.isDoneReading()) {
						t.abandoned = true;
					}
				} catch (InterruptedException e) {
					t.abandoned = true;
					t.interrupt();
					throw new IOException("Error while reading from {" + url
							+ "}: action was interrupted.");
				}
			}

			if (t.abandoned) {
				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Request was not fulfilled within "
							+ (readTimeout * 1000)
							+ " ms, interrupting connector thread");
				}

				t.interrupt();
				// a blocking read ignores the interrupt, disconnecting ends it
				if (con instanceof HttpURLConnection) {
					((HttpURLConnection) con).disconnect();
				}

				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Interrupted connector thread");
				}

				if (t.getException() != null) {
					throw t.getException();
				} else {
					throw new IOException("Timeout of " + readTimeout
							+ " seconds reached while reading from url {" + url
							+ "}");
				}
			}

			// Reached only when the worker set doneReading within the read time.
			return true;

		} catch (MalformedURLException e) {
			this.logger.error("Wrong request URI while trying to fetch URL: "
					+ urlParam, e);
			return false;
		} catch (IOException e) {
			this.logger.error("IOException while connecting to URL: "
					+ urlParam, e);
			return false;
		}
	}

	/**
	 * Adds request headers from the "headers" parameter. It may be a collection of "Name: value"
	 * strings or a HashMap of names to values; any other type is logged and ignored.
	 */
	private void setupCustomHeaders(URLConnection con,
			PluggableActionRequest request) {
		HashMap headersMap;
		if (!request.isParameterSet("headers")) {
			// Nothing to do
			return;
		}

		Object headersObj = request.getParameter("headers");

		if (headersObj instanceof Collection) {
			// should be headers="[\"head1: value1\", \"head2: value2\"]"
			ArrayList headers = new ArrayList((Collection) headersObj);

			if (this.logger.isDebugEnabled()) {
				this.logger.debug("got request headers: " + headers);
			}

			headersMap = new HashMap();

			Iterator headersIterator = headers.iterator();

			while (headersIterator.hasNext()) {
				// The split allows at most two parts, so "X-Time: 10:30" gives X-Time and 10:30.
				// An entry with no colon or an empty name is logged and skipped, and the other
				// entries are still applied.
				String[] headersArray = ((String) headersIterator.next())
						.split(":\\s*", 2);
				if (headersArray.length == 2 && headersArray[0].length() != 0) {
					headersMap.put(headersArray[0], headersArray[1]);
				} else {
					this.logger.error("Malformed headers. "
							+ "headers parameter must be in the form "
							+ "[\"header1: value1\",\"header2: value2\", ...].");
				}
			}
		} else if (headersObj instanceof HashMap) {
			// should be headers="m('Head1', 'Value1').m('head2', 'value2')"
			headersMap = (HashMap) headersObj;
		} else {
			// headers are wrongly formed
			this.logger.error("Malformed headers. "
					+ "Headers parameter must be a "
					+ "Map<String,String> or a Collection<String>.");
			return;
		}

		// Keys and values must be Strings, because each one is cast before it is set on the
		// connection.
		Iterator entries = headersMap.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry entry = (Map.Entry) entries.next();
			String headerKey = (String) entry.getKey();
			String headerValue = (String) entry.getValue();
			if (con.getRequestProperty(headerKey) != null
					&& this.logger.isDebugEnabled()) {
				this.logger.debug("Overwriting header '" + headerKey
						+ "' for Request");
			}

			// setRequestProperty replaces an earlier value of the same name; the check above only
			// logs that case.
			con.setRequestProperty(headerKey, headerValue);
			if (this.logger.isDebugEnabled()) {
				this
						.logger.debug("Setted header '" + headerKey + "': "
								+ headerValue);
			}
		}
	}

	Pattern contentTypeCharsetPattern;
	
	@Override
	public void init(PluggableActionContext context) throws PluggableActionException {
		super.init(context);
		
		// Captures everything after charset= up to the end of the Content-Type, with no spaces
		// allowed, so text/html; charset=UTF-8 yields UTF-8.
		contentTypeCharsetPattern = Pattern.compile("charset=([^ ]+)$");
	}
	
	
	/**
	 * Performs the connect, upload and read for one processAction call. It shares its flags with
	 * the calling thread and uses the connection object as both the lock and the signal.
	 */
	private class ConnectorThread extends Thread {
		private URLConnection connection;

		private IOException exception;

		private boolean connected = false;

		private String postParameters;

		private PluggableActionRequest request;

		private PluggableActionResponse response;

		private String urlParam;

		private URL url;

		private boolean doneReading = false;

		private boolean connectFinished = false;

		/**
		 * Set by the calling thread once it stops waiting for the read; from then on setResult
		 * drops results.
		 */
		private boolean abandoned = false;

		public ConnectorThread(URLConnection con, String postParam,
				PluggableActionRequest request,
				PluggableActionResponse response, String urlParam, URL url) {
			connection = con;
			postParameters = postParam;
			this.request = request;
			this.response = response;
			this.urlParam = urlParam;
			this.url = url;
		}

		/**
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// connect first, then wait for the main thread to start the read timer
			try {
				if (logger.isDebugEnabled()) {
					logger.debug("Connecting...");
				}

				connection.connect();
				if (logger.isDebugEnabled()) {
					logger.debug("Connection established");
				}
				connected = true;
			} catch (IOException e) {
				exception = e;
			}

			// Marks the connect as finished and wakes the watchdog, then waits for the go-ahead to
			// read. interrupted() also clears the interrupt flag; if the watchdog has already
			// given up, the connection is closed and the thread ends. An interrupt during the wait
			// ends the thread with a RuntimeException, and the watchdog's read timer then runs out
			// with nothing read.
			synchronized (connection) {
				connectFinished = true;
				connection.notify();
				if (interrupted()) {
					if (logger.isDebugEnabled()) {
						logger
								.debug("Was interrupted while establishing connection");
					}
					if (connection instanceof HttpURLConnection) {
						((HttpURLConnection) connection).disconnect();
					}
					return;
				}
				try {
					connection.wait();
				} catch (InterruptedException e) {
					throw new RuntimeException(
							"Interrupted while waiting for main thread.");
				}
			}

			// if exception occured while getting the content we can not
			// determine if the main thread is already waiting
			// so we simply try it
			exception = null;
			String fileName = null;
			OutputStream os = null;
			InputStream is = null;
			try {


				// The body has to be written before the response is requested, so this must come
				// before getContentType.
				if (postParameters != null) {
					os = connection.getOutputStream();

					os.write(postParameters.getBytes());

					os.flush();
					os.close();
				}

				// Without a Content-Type header, the type is guessed from the file name in the URL
				// path through the default MIME type map.
				String contentType = connection.getContentType();
				if (contentType == null) {
					contentType = MimetypesFileTypeMap
							.getDefaultFileTypeMap().getContentType(
									url.getPath());
				}

				String encoding = null;

				// An explicit "encoding" parameter takes precedence over the charset in the
				// Content-Type. The value "binary" selects raw byte reading.
				if (request.isParameterSet("encoding")) {
					encoding = (String) request.getParameter("encoding");
				} else if (contentType != null) {
					Matcher encodingMatcher = contentTypeCharsetPattern.matcher(contentType);
					if (encodingMatcher.find()) {
						encoding = encodingMatcher.group(1);
					}
				}

				try {
					// An unsupported or illegally named charset falls back to null, so the text is
					// read with the platform default charset instead of failing.
					if ((encoding != null) && (!"binary".equals(encoding)) && (!Charset.isSupported(encoding))) {
						logger.warn("Unsupported Characterset Encoding: {" + encoding + "}");
						encoding = null;
					}
				} catch (IllegalCharsetNameException e) {
					logger.error("Illegal Character set: {" + encoding + "}", e);
					encoding = null;
				}
				
				// getInputStream throws on an HTTP error status, whose body stands in the error stream
				// (none when the answer has no body)
				if (connection instanceof HttpURLConnection
						&& ((HttpURLConnection) connection).getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
					is = ((HttpURLConnection) connection).getErrorStream();
					if (is == null) {
						is = new ByteArrayInputStream(new byte[0]);
					}
				} else {
					is = connection.getInputStream();
				}

				// size counts bytes for binary content but chars for text, so the same body can
				// report different sizes.
				int size;
				if ("binary".equals(encoding)) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					byte[] buf = new byte[128];
					int c;
					if (logger.isDebugEnabled()) {
						logger.debug("Start reading binary data...");
					}
					while ((c = is.read(buf)) > 0) {
						baos.write(buf, 0, c);
					}
					is.close();
					if (logger.isDebugEnabled()) {
						logger.debug("Finished reading binary data");
					}

					size = baos.size();
					// Binary content is stored as a byte[], while text content is stored as a
					// String.
					setResult("content", baos.toByteArray());
				} else {

					StringBuffer contentBuffer = new StringBuffer();
					InputStreamReader isr;
					if (encoding == null) {
						isr = new InputStreamReader(is);
					} else {
						isr = new InputStreamReader(is, encoding);
					}

					char[] cbuf = new char[128];
					int c;
					if (logger.isDebugEnabled()) {
						logger.debug("Start reading character data...");
					}
					while ((c = isr.read(cbuf)) > 0) {
						contentBuffer.append(cbuf, 0, c);
					}
					isr.close();
					if (logger.isDebugEnabled()) {
						logger.debug("Finished reading character data");
					}

					setResult("content", contentBuffer.toString());
					size = contentBuffer.length();
				}
				setResult("size", new Integer(size));

				Map headers = connection.getHeaderFields();
				setResult("headers", headers);
				// Only the first Content-Disposition value is used; if there is none, the file
				// name comes from the URL path below.
				List contentDisps = (List) headers.get("Content-Disposition");

				String contentDisposition = ObjectTransformer.getString(
						ObjectTransformer.isEmpty(contentDisps) ? null
								: contentDisps.get(0), null);

				if (!StringUtils.isEmpty(contentDisposition)) {
					Matcher m = QUOTED_FILENAMEPATTERN
							.matcher(contentDisposition);

					if (m.matches()) {
						fileName = m.group(1);
					} else {
						m = UNQUOTED_FILENAMEPATTERN.matcher(contentDisposition);
						if (m.matches()) {
							fileName = m.group(1);
						}
					}
				}

				if (connection instanceof HttpURLConnection) {
					// The response code is set after the body, and the connection is then
					// released.
					HttpURLConnection httpConnection = (HttpURLConnection) connection;

					setResult("code", new Integer(httpConnection
							.getResponseCode()));
					httpConnection.disconnect();
				}

				setResult("contenttype", contentType);

				// Without a file name from Content-Disposition, the last path segment is used:
				// /docs/a.txt gives a.txt. A path ending in a slash gives an empty name, which is
				// still set.
				if (fileName == null) {
					String path = url.getPath();

					if (path != null) {
						int lastPathSep = path.lastIndexOf('/');
						fileName = path.substring(lastPathSep + 1);
					}
				}

				if (fileName != null) {
					setResult("filename", fileName);
				}

				doneReading = true;
			} catch (IOException e) {
				logger.error("Error while trying to load data from {" + url
						+ "}", e);
				exception = e;
			} finally {
				// Closing here also covers the error path; errors from closing are ignored.
				closeQuietly(os);
				closeQuietly(is);
				if (connection instanceof HttpURLConnection) {
					((HttpURLConnection) connection).disconnect();
				}
			}

			// The final notify wakes the watchdog from its read wait, whether reading succeeded or
			// failed.
			synchronized (connection) {
				connection.notify();
			}
		}

		/**
		 * Sets a response parameter, unless the main thread gave up waiting for this thread
		 */
		private void setResult(String name, Object value) {
			// Holding the connection lock makes the abandoned check and the write happen as one
			// step with respect to the watchdog setting abandoned.
			synchronized (connection) {
				if (!abandoned) {
					response.setParameter(name, value);
				}
			}
		}

		private void closeQuietly(Closeable closeable) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
				}
			}
		}

		/**
		 * @return Returns the exception.
		 */
		public IOException getException() {
			return exception;
		}

		/**
		 * @return Returns the connected.
		 */
		public boolean isConnected() {
			return connected;
		}

		/**
		 * @return Returns the doneReading.
		 */
		public boolean isDoneReading() {
			return doneReading;
		}
	}
}
