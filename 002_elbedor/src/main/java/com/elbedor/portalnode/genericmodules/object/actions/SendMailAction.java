/*
 * Sends one templated mail per resolved recipient, with every setting taken from the action
 * request. processAction checks that from, to, mailhost, subject and body are present and renders
 * subject and body as Velocity templates against all request parameters. It then turns 'to' into a
 * recipient collection without duplicates. sendMail delivers to each non-empty address through
 * MailSender unless test mode is on, and the failWithLogAndFeedback overloads log, set the
 * feedback and return false on every failure path.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.mail.MailSender;

import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/** Send a mail.
 */
public class SendMailAction extends GenericPluggableAction {

	/**
	 * Created in the constructor from getClass(), so subclasses log under their own class name.
	 */
	protected NodeLogger logger;

	public SendMailAction() {
		super();
		logger = NodeLogger.getNodeLogger(getClass());
	}

	/**
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(PluggableActionRequest, PluggableActionResponse)
	 * @throws PluggableActionException
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

		Object to = request.getParameter("to");
		Object cc = request.getParameter("cc");
		Object emailOfTo = request.getParameter("toemail");
		Object from = request.getParameter("from");

		// The null defaults let the checks below detect missing mailhost, subject and body.
		String mailhost = ObjectTransformer.getToken(request.getParameter("mailhost"), null);
		String subjectTemplate = ObjectTransformer.getString(request.getParameter("subject"), null);
		String bodyTemplate = ObjectTransformer.getString(request.getParameter("body"), null);

		// Checked in this order, so only the first missing parameter is reported; cc, toemail and
		// testmode are optional.
		if (from == null) {
			return failWithLogAndFeedback(response, "could not set emails parameter 'from' not set");
		}
		if (to == null) {
			return failWithLogAndFeedback(response, "could not set emails parameter 'to' not set");
		}
		if (mailhost == null) {
			return failWithLogAndFeedback(response, "could not set emails parameter 'mailhost' not set");
		}
		if (subjectTemplate == null) {
			return failWithLogAndFeedback(response, "could not set emails parameter 'subject' not set");
		}
		if (bodyTemplate == null) {
			return failWithLogAndFeedback(response, "could not set emails parameter 'body' not set");
		}

		boolean testMode = ObjectTransformer.getBoolean(request.getParameter("testmode"), false);

		if (logger.isDebugEnabled()) {
			logger.debug("testmode is " + (testMode ? "on" : "off"));
		}

		VelocityContext velocityContext = new VelocityContext();

		// Every request parameter, including the templates themselves, becomes a Velocity variable
		// under its own name, e.g. a 'name' parameter is usable as $name in subject and body.
		for (Iterator iter = request.getParameterNames().iterator(); iter.hasNext();) {
			String parameterName = (String) iter.next();

			velocityContext.put(parameterName, request.getParameter(parameterName));
		}

		String subject = null;
		String body = null;

		try {
			StringWriter writer = new StringWriter();

			// 'subject' and 'body' are the log tags Velocity uses in its error messages; the
			// rendered subject is trimmed to drop the whitespace a template leaves around it,
			// while the body keeps its whitespace.
			Velocity.evaluate(velocityContext, writer, "subject", subjectTemplate);
			subject = writer.toString().trim();
			writer = new StringWriter();
			Velocity.evaluate(velocityContext, writer, "body", bodyTemplate);
			body = writer.toString();
		} catch (Exception ex) {
			return failWithLogAndFeedback(response, "error in template", ex);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("subject:\n" + subject);
			logger.debug("body:\n" + body);
		}

		// Each add is preceded by a contains check, so an address listed twice, or reached through
		// two entries, gets only one mail.
		Collection recipients = new Vector();

		if (to instanceof Collection) {
			Collection toCollection = (Collection) to;
			Iterator toIterator = toCollection.iterator();

			while (toIterator.hasNext()) {
				Object nextObject = toIterator.next();

				// With toemail set, a Resolvable entry contributes the value of the property it
				// names, e.g. toemail 'email' reads get("email"); a Resolvable without toemail is
				// skipped, as is any entry that is neither Resolvable nor String.
				if (nextObject instanceof Resolvable && emailOfTo != null) {
					Object emails = ((Resolvable) nextObject).get( emailOfTo.toString());

					// A collection-valued property adds each of its elements; any other value,
					// including null, is added as a single entry.
					if (emails instanceof Collection) {
						Iterator emailIterator = ((Collection) emails).iterator();

						while (emailIterator.hasNext()) {
							Object nextEmail = emailIterator.next();

							if (!recipients.contains(nextEmail)) {
								recipients.add(nextEmail);
							}
						}
					} else {
						if (!recipients.contains(emails)) {
							recipients.add(emails);
						}
					}
				} else if (nextObject instanceof String) {
					if (!recipients.contains(nextObject)) {
						recipients.add(nextObject);
					}
				}
			}
		} else {
			// A single 'to' value follows the same rules, except that a value that is not a
			// Resolvable used with toemail is added as it is.
			if (to instanceof Resolvable && emailOfTo != null) {
				Object emails = ((Resolvable) to).get( emailOfTo.toString());

				if (emails instanceof Collection) {
					Iterator emailIterator = ((Collection) emails).iterator();

					while (emailIterator.hasNext()) {
						Object nextEmail = emailIterator.next();

						if (!recipients.contains(nextEmail)) {
							recipients.add(nextEmail);
						}
					}
				} else {
					if (!recipients.contains(emails)) {
						recipients.add(emails);
					}
				}
			} else {
				if (!recipients.contains(to)) {
					recipients.add(to);
				}
			}
		}

		if (!sendMail( recipients, from.toString(), cc, subject, body, mailhost.toString(), testMode)) {
			return failWithLogAndFeedback(response, "not all emails were successfully sent");
		} else {
			return true;
		}
	}

	/**
	 * This method is for internal use only, it is not intended to be used from outside this class.
	 * @param to the collection of recipients (collection of strings)
	 * @param from the sender
	 * @param cc a carbon-copy recipient, value is treated in toString()
	 * @param subject the mail subject
	 * @param body the mail body
	 * @param mailhost the mailhost to use
	 * @param testMode if set to true the mail won't be send
	 * @return true if all emails were sent
	 */
	private boolean sendMail(Collection to, String from, Object cc, String subject, String body, String mailhost, boolean testMode) {
		Iterator iter = to.iterator();
		boolean success = true;

		while (iter.hasNext()) {
			Object emailObject = iter.next();

			// Null entries and empty addresses are skipped without failing, so a Resolvable whose
			// property is null produces no mail.
			if (emailObject != null) {
				String email = emailObject.toString();

				if (email.length() > 0) {
					if (!testMode) {
						if (logger.isDebugEnabled()) {
							logger.debug("sending mail to '" + email + "'");
						}

						String strCc = null;

						// The same cc goes with every recipient's mail, so n recipients send n
						// copies to cc.
						if (cc != null) {
							strCc = cc.toString();
						}

						// A failed send is logged and remembered, and the loop still tries the
						// remaining recipients.
						try {
							MailSender.send( mailhost, email, strCc, from, subject, body);
						} catch (Exception ex) {
							logger.warn("mail sending failed", ex);
							success = false;
						}
					} else {
						if (logger.isDebugEnabled()) {
							logger.debug("sending mail to '" + email + "' omitted in testmode");
						}
					}
				}
			}
		}

		return success;
	}

	/**
	 * calls failWithLogAndFeedback(response, message, null)
	 */
	protected boolean failWithLogAndFeedback(PluggableActionResponse response, String message) {
		return failWithLogAndFeedback(response, message, null);
	}

	/**
	 * Logs the error, sets the feedback and returns false
	 * @param response the response
	 * @param message the feedback message
	 * @param e the exception (may be null)
	 * @return false
	 */
	protected boolean failWithLogAndFeedback(PluggableActionResponse response, String message, Exception e) {
		if (e != null) {
			logger.error(message, e);
		} else {
			logger.error(message);
		}
		response.setFeedbackMessage(message);
		// Always false, so callers can return this call directly as the action result.
		return false;
	}
}
