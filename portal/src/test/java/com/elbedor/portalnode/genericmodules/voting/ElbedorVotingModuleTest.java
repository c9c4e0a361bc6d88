/*
 * Starts a portal page holding one voting module in normal window state, then loads the page once
 * before any test runs. Each test stores its own voting with two answers through the CN
 * datasource, reloads the page, finds the form asking its question and posts to it. The two tests
 * use different questions, so a voting left by one test does not match the other's form pattern.
 */
package com.elbedor.portalnode.genericmodules.voting;

import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The voting module on a page: a voting stored in the content repository CN is shown with its answers, a vote is
 * counted in the results, a vote without an answer shows the module's message.
 */
public class ElbedorVotingModuleTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start("<pnode id=\"poll\" type=\"Portal.Node/voting\"><title>Poll</title></pnode>"
				+ "<pbox id=\"main\"><moduleid>poll</moduleid><windowstate>normal</windowstate></pbox>");
		portal.get("/page/", 200);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	private static Changeable store(WriteableDatasource ds, Object... attributes) throws Exception {
		// Attributes come as name, value pairs; an odd count fails on the read of attributes[i +
		// 1].
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < attributes.length; i += 2) {
			params.put((String) attributes[i], attributes[i + 1]);
		}
		Changeable object = ds.create(params);
		// create only builds the object; insert stores it, after which callers read its contentid.
		ds.insert(Collections.singletonList(object));
		return object;
	}

	/**
	 * Store an approved voting with the answers yes and no; the id of the answer yes
	 */
	private static String voting(String question) throws Exception {
		WriteableDatasource ds = (WriteableDatasource) PortalConnectorFactory.createDatasource("CN");
		// Each answer points at its voting through answer_vid, and answer_sortorder 0 and 1 put
		// yes before no.
		String id = (String) store(ds, "obj_type", 81300, "voting_question", question, "voting_flag_approved", "1", "voting_multiple", "0",
				"voting_thankyou", "Thanks.").get("contentid");
		String yes = (String) store(ds, "obj_type", 81301, "answer_text", "yes", "answer_sortorder", "0", "answer_vid", id).get("contentid");
		store(ds, "obj_type", 81301, "answer_text", "no", "answer_sortorder", "1", "answer_vid", id);
		return yes;
	}

	/**
	 * The action of the voting form asking the question
	 */
	private static String formAction(String page, String question) {
		// The question goes into the regex unquoted, which is why callers escape the question
		// mark, as in Tea\\?.
		Matcher m = Pattern.compile("<form class=\"voting\" method=\"post\" action=\"([^\"]*)\"><p class=\"question\">" + question + "</p>")
				.matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	@Test
	public void voteIsCountedInTheResults() throws Exception {
		String yes = voting("Tea?");
		String page = portal.get("/page/", 200);

		// The radio's value is the contentid of the yes answer returned by voting.
		assertTrue(page, page.contains("<li><input type=radio name=\"p.aid\" value=\"" + yes + "\"> yes</li>"));
		page = portal.post(formAction(page, "Tea\\?"), 200, "p.aid", yes, "p.submit", "Abstimmen");
		// One vote for yes out of one gives 100% for yes, 0% for no, a total of 1 and an empty
		// message paragraph.
		assertTrue(page, page.contains("<p class=\"question\">Tea?</p><p class=\"message\"></p><ul><li>yes: 1 (100%)</li><li>no: 0 (0%)</li></ul><p>total: 1</p>"));
	}

	@Test
	public void voteWithoutAnswerShowsTheMessage() throws Exception {
		voting("Coffee?");
		// Only the submit field is posted, no p.aid, so the module answers with its prompt to
		// choose an answer.
		String page = portal.post(formAction(portal.get("/page/", 200), "Coffee\\?"), 200, "p.submit", "Abstimmen");

		assertTrue(page, page.contains("<p class=\"question\">Coffee?</p><p class=\"message\">Please choose an answer.</p>"));
	}
}
