package com.elbedor.contentnode.servlets;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.contentnode.servlet.queue.InvokerQueue;
import com.elbedor.contentnode.servlet.queue.InvokerQueueEntry;
import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Starts queue entries (bundle export and import) of the content management and reports their
 * progress, behind its access control (<code>accesscontrol.invokerqueue.secured</code> and
 * <code>.allowedfrom</code> of the runtime configuration, see {@link AccessControl}) and the licence check:
 * <ul>
 * <li><code>?type=export&amp;id=&lt;bundle build&gt;&amp;params=&lt;url encoded key=value&amp;...&gt;</code>
 * answers <code>queued &lt;key&gt;</code> and runs the entry in the background,</li>
 * <li><code>?entry=&lt;key&gt;</code> answers <code>progress &lt;percent&gt; running|done</code>.</li>
 * </ul>
 * The init-parameter <code>entries</code> names the classes of the queue entries (comma separated); a class
 * that is not there is logged and left out.
 */
public class InvokerQueueServlet extends AbstractElbedorContentNodeServlet {

	private static final long serialVersionUID = 2714081223521096851L;

	/** logger */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(InvokerQueueServlet.class);

	/** the queue */
	protected InvokerQueue queue;

	/** access control of this servlet */
	protected AccessControl accessControl;

	public void init() throws ServletException {
		accessControl = new AccessControl("invokerqueue");
		String[] names = ObjectTransformer.getString(getInitParameter("entries"), "").split("\\s*,\\s*");
		List entryTypes = new ArrayList();

		for (int i = 0; i < names.length; i++) {
			if (names[i].trim().length() == 0) {
				continue;
			}
			try {
				entryTypes.add((InvokerQueueEntry) Class.forName(names[i].trim()).newInstance());
			} catch (ClassNotFoundException e) {
				logger.error("Queue entry {" + names[i] + "} is not there, its type is not run", e);
			} catch (Exception e) {
				throw new ServletException("Error while creating queue entry {" + names[i] + "}", e);
			}
		}
		queue = new InvokerQueue((InvokerQueueEntry[]) entryTypes.toArray(new InvokerQueueEntry[entryTypes.size()]));
	}

	/**
	 * Get the queue
	 * @return queue
	 */
	public InvokerQueue getQueue() {
		return queue;
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		doGet(req, res);
	}

	protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		// When access is refused, no entry is started or reported.
		if (!accessControl.verifyAccess(req, res)) {
			return;
		}
		if (!LicenseChecker.isValidLicense()) {
			LicenseChecker.handleInvalidLicenseServerResponse(req, res);
			return;
		}
		res.setContentType("text/plain; charset=UTF-8");
		String entry = req.getParameter("entry");

		if (entry != null) {
			int key = ObjectTransformer.getInt(entry, -1);
			InvokerQueueEntry queued = queue.getEntry(key);

			if (queued == null) {
				res.sendError(HttpServletResponse.SC_NOT_FOUND, "no queue entry " + entry);
			} else {
				res.getWriter().write("progress " + queued.getProgress() + " " + (queue.isFinished(key) ? "done" : "running") + "\n");
			}
			return;
		}
		try {
			int key = queue.add(req.getParameter("type"), req.getParameter("id"), req.getParameter("params"));

			res.getWriter().write("queued " + key + "\n");
		} catch (IllegalArgumentException e) {
			res.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
		}
	}
}
