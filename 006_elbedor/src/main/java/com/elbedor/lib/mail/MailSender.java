package com.elbedor.lib.mail;

import java.util.Properties;
import java.util.regex.Pattern;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain text mails over SMTP (javax.mail).
 */
public final class MailSender {

	/**
	 * pattern of a plausible mail address
	 */
	private final static Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");

	private MailSender() {}

	/**
	 * @param address mail address
	 * @return true when the address has the form local@domain.tld
	 */
	public static boolean isValidEMail(String address) {
		return address != null && EMAIL.matcher(address.trim()).matches();
	}

	/**
	 * Send a mail
	 * @param host smtp host
	 * @param to recipients, separated by commas
	 * @param cc copy recipients, separated by commas (may be null or empty)
	 * @param from sender
	 * @param subject subject
	 * @param body text of the mail
	 * @throws MessagingException when the mail cannot be sent
	 */
	public static void send(String host, String to, String cc, String from, String subject, String body) throws MessagingException {
		Properties properties = new Properties();
		properties.setProperty("mail.smtp.host", host);
		MimeMessage message = new MimeMessage(Session.getInstance(properties));
		message.setFrom(new InternetAddress(from));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
		if (cc != null && cc.trim().length() > 0) {
			message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc));
		}
		message.setSubject(subject, "UTF-8");
		message.setText(body, "UTF-8");
		Transport.send(message);
	}

	/**
	 * Send a plain text mail, see {@link #send(String, String, String, String, String, String)}
	 */
	public static void sendSimpleMail(String host, String to, String cc, String from, String subject, String body)
			throws MessagingException {
		send(host, to, cc, from, subject, body);
	}
}
