/*
 * Checks, against a local mail server, that the print-forwarding portlet refuses an invalid
 * address and mails the page link for a valid one. The class starts a GreenMail SMTP server and
 * then a portal with the printforwarding node. The one test reads the page's send link, opens the
 * form it leads to and posts that form twice. It then reads the single mail the server received.
 */
package com.elbedor.portalnode.genericmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The print-forwarding module with its shipped templates on a page: its send-page link opens the send form, the
 * posted form sends a mail with the page link through the mail server of this machine.
 */
public class PrintForwardingModuleTest {

	private static PortalTestServer portal;

	private static GreenMail mailServer;

	@BeforeClass
	public static void start() throws Exception {
		mailServer = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mailServer.start();
		// Started after the mail server so that the server is already listening when the portal
		// sends. The contentid 10007.5 given here is what the mail body must contain.
		portal = PortalTestServer.start("<pnode id=\"print\" type=\"Portal.Node/printforwarding\">"
				+ "<parameter name=\"contentid\">10007.5</parameter></pnode>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		mailServer.stop();
	}

	@Test
	public void sentPageArrivesAsMail() throws Exception {
		String page = portal.get("/page/", 200);
		Matcher link = Pattern.compile("<a href=\"([^\"]+)\">Send this page</a>").matcher(page);
		assertTrue(page, link.find());

		page = portal.get(link.group(1), 200);
		Matcher form = Pattern.compile("<form id=\"print\" method=\"post\" action=\"([^\"]+)\">").matcher(page);
		assertTrue(page, form.find());

		// The same form action is posted twice: first with a malformed address, which must only
		// produce the validation message, then with a valid one.
		page = portal.post(form.group(1), 200, "p.email", "not an address", "p.message", "Look");
		assertTrue(page, page.contains("Please enter a valid e-mail address."));
		page = portal.post(form.group(1), 200, "p.email", "reader@example.org", "p.message", "Look at this");
		assertTrue(page, page.contains("The mail has been sent."));

		MimeMessage[] mails = mailServer.getReceivedMessages();
		// Exactly one mail means the refused first post sent nothing.
		assertEquals(1, mails.length);
		assertEquals("A page for you", mails[0].getSubject());
		String body = GreenMailUtil.getBody(mails[0]);
		// The body has to begin with the posted message text and also carry the configured
		// contentid as a link parameter.
		assertTrue(body, body.startsWith("Look at this") && body.contains("contentid=10007.5"));
	}
}
