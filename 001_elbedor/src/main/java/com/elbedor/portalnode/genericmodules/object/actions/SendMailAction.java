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
 * Sends emails which are defined by velocity templates. First of all, the body
 * and subject of the mail needs to be created by using parameters given in the 
 * pluggable action request. Then an email is sent to all email addresses which 
 * are defined in the parameter "to". This parameter may also contain 
 * resolvables or collections of resolvables.
 * 
 * <p>To send mails, a valid mail server has to be defined as mail host. The
 * actual sending of the mails can be omitted by setting the
 * parameter "testmode" to "true".</p>
 *  
 * <br/><h3>Configuration</h3>
 * <table cellspacing="0" cellpadding="0">
 * <tr><td>-</td><td>to (required)</td><td>
 * 	 Recipient of the mail which can be a string, resolvable or a collection of resolvables.
 * </td></tr>
 * <tr><td>-</td><td>toemail (optional)</td><td>
 * 	 Name of the property in the 'to' resolvables which contains the mail
 *   </td></tr>
 * <tr><td>-</td><td>cc (optional)</td><td>
 * 	 Will be included in the mail as copy field.
 *   </td></tr>
 * <tr><td>-</td><td>from (required)</td><td>
 * 	 Sender of the mail
 * </td></tr>
 * <tr><td>-</td><td>mailhost (required)</td><td>
 * 	 The mail will be send to the smtp server at this mail host.
 * </td></tr>
 * <tr><td>-</td><td>subject (required)</td><td>
 * 	 Subject of the mail.
 * </td></tr>
 * <tr><td>-</td><td>body (required)</td><td>
 * 	 Text of the mail. 
 * </td></tr>
 * <tr><td>-</td><td>testmode (optional)</td><td>
 * 	 If set to "true", the mails are not sent.
 * </td></tr>
 * </table>
 */

public class SendMailAction extends GenericPluggableAction {

	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	public boolean processAction(
		PluggableActionRequest request,
		PluggableActionResponse response)
		throws PluggableActionException {

		// get the parameters 
		Object to = request.getParameter("to");
		Object cc = request.getParameter("cc");
		Object emailOfTo = request.getParameter("toemail");
		Object from = request.getParameter("from");
		String mailhost =
			ObjectTransformer.getToken(request.getParameter("mailhost"), null);
		String subjectTemplate =
			ObjectTransformer.getString(request.getParameter("subject"), null);
		String bodyTemplate =
			ObjectTransformer.getString(request.getParameter("body"), null);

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
		boolean testMode =
			ObjectTransformer.getBoolean(request.getParameter("testmode"), false);
		if (logger.isDebugEnabled()) {
			logger.debug(
				new StringBuffer().append("testmode is ").append(
					testMode ? "on" : "off").toString());
		}

		VelocityContext velocityContext = new VelocityContext();
		for (Iterator iterator = request.getParameterNames().iterator();
			iterator.hasNext();
			) {
			String parameterName = (String) iterator.next();
			velocityContext.put(
				parameterName,
				request.getParameter(parameterName));
		}

		// evaluate the templates
		String subject = null;
		String body = null;
		try {
			StringWriter writer = new StringWriter();
			Velocity.evaluate(velocityContext, writer, "subject", subjectTemplate);
			subject = writer.toString().trim();

			writer = new StringWriter();
			Velocity.evaluate(velocityContext, writer, "body", bodyTemplate);
			body = writer.toString();
		} catch (Exception ex) {
			return failWithLogAndFeedback(response, "error in template", ex);
		}

		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer().append("subject:\n").append(subject).toString());
			logger.debug(new StringBuffer().append("body:\n").append(body).toString());
		}

		// build a collection of recipients based on the parameter 
		// (can be a collection, a single email only or resolvable with an email property) 
		Collection recipients = new Vector();
		if (to instanceof Collection) {
			Collection toCollection = (Collection) to;
			for (Iterator toIterator = toCollection.iterator();
				toIterator.hasNext();
				) {
				Object nextObject = toIterator.next();
				if ((nextObject instanceof Resolvable) && (emailOfTo != null)) {
					Object emails =
						((Resolvable) nextObject).get(emailOfTo.toString());
					if (emails instanceof Collection) {
						for (Iterator emailIterator =
							((Collection) emails).iterator();
							emailIterator.hasNext();
							) {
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
		} else if ((to instanceof Resolvable) && (emailOfTo != null)) {
			Object emails = ((Resolvable) to).get(emailOfTo.toString());
			if (emails instanceof Collection) {
				for (Iterator emailIterator = ((Collection) emails).iterator();
					emailIterator.hasNext();
					) {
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

		if (!sendMail(
			recipients,
			from.toString(),
			cc,
			subject,
			body,
			mailhost.toString(),
			testMode)) {
			// if anything went wrong, return a result
			return failWithLogAndFeedback(response, "not all emails were successfully sent");
		}

		// everything went fine
		return true;
	}
	
	/**
	 * Careful: null or empty "to" items are ignored.
	 */
	private boolean sendMail(Collection to, String from, Object cc, String subject, String body, String mailhost, boolean testMode) {
		boolean success = true;
		
		// ok, lets send the mail
		for (Iterator iter = to.iterator(); iter.hasNext(); ) {
			Object emailObject = iter.next();

			if (emailObject == null) {
				continue;
			}
			String email = emailObject.toString();
			
			if (email.length() > 0) {
				if (!testMode) {
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer().append("sending mail to '").append(email).append("'").toString());
					}

					String strCc = null;

					if (cc != null) {
						strCc = cc.toString();
					}

					try {
						MailSender.send(
							mailhost,
							email,
							strCc,
							from,
							subject,
							body);
					} catch (Exception ex) {
						logger.warn("mail sending failed", ex);
						success = false; // but continue with trying to send other mails
					}
				} else {
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer().append("sending mail to '").append(email).append("' omitted in testmode").toString());
					}
				}
			}
		}
		
		return success;
	}

	protected boolean failWithLogAndFeedback( PluggableActionResponse response,	String message) {
		return failWithLogAndFeedback(response, message, null);
	}
	
	protected boolean failWithLogAndFeedback( PluggableActionResponse response,	String message, Exception e) {
		if (e != null) {
			logger.error(message, e);
		} else {
			logger.error(message);		
		}
		response.setFeedbackMessage(message);
		return false;
	}

}
