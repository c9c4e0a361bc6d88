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

/**
 * Action to send a mail.
 * parameters
 * <ul>
 * <li>mailhost	the name/url/ip of the mailserver. (REQUIRED)
 * <li>to		the name or email(s) of the recipient(s) (REQUIRED)
 * <li>toemail	the name of the email field - required if 'to' contains resolvables
 * <li>cc		the name or email(s) of the carbon copy recipient(s)
 * <li>from		the email from name	(REQUIRED)
 * <li>subject	a string representing the emails subject. The subject may be Velocity (REQUIRED)
 * <li>body	a string representing the emails body. The body may be Velocity
 * macro-like placeholders to access variable templates (REQUIRED)
 * <li>testmode	if true, no mails will be sent
 * <li>all other parameters will be bound as variables in the velocity context.
 * </ul>
 */
public class SendMailAction extends GenericPluggableAction {

	/**
	 * node logger instance
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(this.getClass());

    /**
     * {@inheritDoc}
     */
    public boolean processAction(PluggableActionRequest request, PluggableActionResponse response)
        throws PluggableActionException {
		// Parameters are read as raw objects: to, cc and from may be strings, collections or
		// resolvables, and are only turned into text when sending.
		Object to = request.getParameter("to");
		Object cc = request.getParameter("cc");
		Object emailOfTo = request.getParameter("toemail");
		Object from = request.getParameter("from");
		String mailhost = ObjectTransformer.getToken(request.getParameter("mailhost"), null);
		String subjectTemplate = ObjectTransformer.getString(request.getParameter("subject"), null);
		String bodyTemplate = ObjectTransformer.getString(request.getParameter("body"), null);

		// Checks run in this order: from, to, mailhost, subject, body. Only the first missing one
		// is reported, and nothing is sent.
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
		// An absent testmode counts as off, so mails are really sent.
		boolean testMode = ObjectTransformer.getBoolean(request.getParameter("testmode"), false);

		if (logger.isDebugEnabled()) {
			logger.debug("testmode is " + (testMode? "on":"off"));
		}

		// create velocity context with values provided in the request
		VelocityContext velocityContext = new VelocityContext();

		// Every request parameter is bound under its own name, including to, from, subject and
		// body themselves, so templates can reference any of them.
		for (Iterator i = request.getParameterNames().iterator(); i.hasNext();) {
			String parameterName = (String) i.next();

			velocityContext.put(parameterName, request.getParameter(parameterName));
		}

		String subject = null;
		String body = null;

		// velocity mode is always on - evaluate the subject and body with velocity
		try {
			StringWriter writer = new StringWriter();

			Velocity.evaluate(velocityContext, writer, "subject", subjectTemplate);
			// The evaluated subject is trimmed, so line breaks or spaces around the template text
			// are dropped. The body is kept exactly as rendered.
			subject = writer.toString().trim();

			writer = new StringWriter();

			Velocity.evaluate(velocityContext, writer, "body", bodyTemplate);
			body = writer.toString();
		} catch (Exception ex) {
			// A template error in the subject or body aborts before any recipient is resolved, so
			// no mail goes out.
			return failWithLogAndFeedback(response, "error in template", ex);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("subject:\n" + subject);
			logger.debug("body:\n" + body);
		}

		// now build the collection of recipient objects. That means checking if there are singular Resolvables,
		// collections of resolvables or any object at all.
		Collection recipients = new Vector();

		// Recipients are collected without duplicates by equals(): an address reached twice gets
		// only one mail. Collection elements that are neither strings nor resolvables (with
		// toemail set) are skipped silently.
		if (to instanceof Collection) {
			Collection toCollection =(Collection) to;

			for (Iterator i = toCollection.iterator(); i.hasNext();) {
				Object nextObject =i.next();

				if (nextObject instanceof Resolvable && emailOfTo != null) {
					// The property named by toemail may hold one address or a collection of
					// addresses. A null value is still added here but is skipped when sending.
					Object emails = ((Resolvable) nextObject).get(emailOfTo.toString());

					if (emails instanceof Collection) {
						for (Iterator j = ((Collection) emails).iterator(); j.hasNext();) {
							Object nextEmail = j.next();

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
		} else if (to instanceof Resolvable && emailOfTo != null) {
			Object emails = ((Resolvable) to).get(emailOfTo.toString());

			if (emails instanceof Collection) {
				for (Iterator j = ((Collection) emails).iterator(); j.hasNext();) {
					Object nextEmail = j.next();

					if (!recipients.contains(nextEmail)) {
						recipients.add(nextEmail);
					}
				}
			} else {
				if (!recipients.contains(emails)) {
					recipients.add(emails);
				}
			}
		} else if (!recipients.contains(to)) {
			recipients.add(to);
		}

		// now send a mail to all recipients. Note that in test mode no mail will be sent.
		if (!sendMail(recipients, from.toString(), cc, subject, body, mailhost.toString(), testMode)) {
			return failWithLogAndFeedback(response, "not all emails were successfully sent");
		}

		return true;
	}

	/**
	 * Send the single mails.
	 * @param to the list of recipients
	 * @param from the sender
	 * @param cc the optional carbon copy recipients
	 * @param subject the subject of the mail
	 * @param body the body of the mail
	 * @param mailhost the host to send the mail
	 * @param testMode if true, no mails will be sent
	 * @return true if sending of all mails was successful, false if one or more mails could not be successfully sent
	 */
	private boolean sendMail(Collection to, String from, Object cc, String subject, String body, String mailhost, boolean testMode) {
		// One separate mail is sent per recipient, and cc is attached to every one of them. A
		// failed send is logged and does not stop the remaining recipients.
		boolean success = true;
		Iterator iter = to.iterator();

		while (iter.hasNext()) {
			Object emailObject = iter.next();

			// Null and empty recipients are skipped and do not count as failures.
			if (emailObject != null) {
				String email = emailObject.toString();

				if (email.length() > 0) {
					if (!testMode) {
						if (logger.isDebugEnabled()) {
							logger.debug("sending mail to '" + email + "'");
						}

						String strCc = null;

						if (cc != null) {
							strCc = cc.toString();
						}

						try {
							MailSender.send(mailhost, email, strCc, from, subject, body);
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
	 * Stop processing with a fail: the error is logged and set as
	 * feedback message.
	 * 
	 * @param response
	 *            the action response
	 * @param strError
	 *            error text to be logged
	 * @return always false
	 */
	protected boolean failWithLogAndFeedback(PluggableActionResponse response, String strError) {
		return failWithLogAndFeedback(response, strError, null);
	}

	/**
	 * Stop processing with a fail: the error is logged and set as
	 * feedback message.
	 * 
	 * @param response
	 *            the action response
	 * @param strError
	 *            error text to be logged
	 * @param ex
	 *            the inner exception, might be null
	 * @return always false
	 */
	protected boolean failWithLogAndFeedback(PluggableActionResponse response, String strError, Exception ex) {
		// The error text is used both as the log message and as the user feedback.
		if (ex != null) {
			logger.error(strError, ex);
		} else {
			logger.error(strError);
		}
		response.setFeedbackMessage(strError);
		return false;
	}
}
