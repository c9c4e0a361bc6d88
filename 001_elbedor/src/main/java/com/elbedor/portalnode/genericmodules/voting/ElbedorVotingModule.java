package com.elbedor.portalnode.genericmodules.voting;

import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.i18n.I18n;
import com.elbedor.lib.parser.rule.RuleTreeHelper;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.lib.util.MapOverloadResolvable;
import com.elbedor.lib.util.OrderedMap;
import com.elbedor.portalnode.genericmodules.plugins.ListPlugin;
import com.elbedor.portalnode.genericmodules.plugins.ObjectPropertyPlugin;
import com.elbedor.portalnode.genericmodules.plugins.list.ListLinkRenderer;
import com.elbedor.portalnode.module.TemplateHelper;

import gnu.trove.TObjectIntHashMap;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import org.xml.sax.SAXException;

/**
 * The Elbedor Voting Module offers functionalities to provide content driven surveys.
 */
public class ElbedorVotingModule extends AbstractElbedorPortlet {

	/**
	 * Views in advanced mode
	 */

	// voting list view
	private final static int VIEW_LIST = 1;

	// edit voting view
	private final static int VIEW_EDIT = 2;

	// voting object properties
	private final static int VIEW_OBJPROPS = 3;

	// voting view (only one question and its answers)
	private final static int VIEW_VOTING = 1;

	// voting results view (only shown in some cases)
	private final static int VIEW_RESULTS = 2;

	/**
	 * Parameters
	 */

	// id of the voting entity
	private final static String PARAM_VOTING_ID = "vid";

	// identifies the action the user wants to proceed
	private final static String PARAM_DO = "do";

	// the pressed submit button
	private final static String PARAM_SUBMIT = "submit";

	// allow multiple answers checkbox
	private final static String PARAM_CHECK_MULTPLE_ANSWERS = "cma";

	// show result numbers checkbox
	private final static String PARAM_CHECK_RESULT_NUMBERS = "crn";

	// allow public view checkbox
	private final static String PARAM_CHECK_PUBLIC = "cp";

	// answer checkbox in the edit dialog
	private final static String PARAM_CHECK_ANSWER = "ca";

	// identifies the answer object the user wants to proceed
	private final static String PARAM_ANSWER_ID = "aid";

	// identifies the status
	private final static String PARAM_STATUS = "status";

	// identifies the voting type
	private final static String PARAM_TYPE = "type";

	// identifies the question text of a voting
	private final static String PARAM_QUESTION = "question";

	// identifies the thank you text of a voting
	private final static String PARAM_THANKYOU_TEXT = "thankyoutext";

	// name of the answer input field
	private final static String PARAM_EDIT_ANSWER = "editanswer";

	// do editing a voting object
	private final static String DO_EDIT = "1";

	// do processing the list of votings (delete, new, approve)
	private final static String DO_LIST_ACTION = "2";

	// do processing the editing dialog (ok, cancel, add answer, delete answer)
	private final static String DO_EDIT_ACTION = "3";

	private final static String DO_VOTE_ACTION = "4";

	// name of the main form
	private final static String FORM_NAME_EDIT = "editform";

	protected final static String PLUGIN_OBJPROP = "pluginObjprop";

	// voting datasource
	private CNWriteableDatasource dataSource;

	// the current view mode.
	private int viewMode = VIEW_LIST;

	// maps voting IDs to teaser view modes. If viewModeTeaser contains voting.getId()
	// this class uses the mode mapped for that key.
	private TObjectIntHashMap viewModeTeaser = new TObjectIntHashMap();

	// the voting entity that is currently edited
	private Voting editObject = null;

	// List of answers that are removed during editing a voting. This is needed to delete the
	// vote sub records from the database when the voting entity is saved.
	private ArrayList removedAnswers = null;

	// id of the currently edited answer
	private String editAnswerId = null;

	// counter used to create internal IDs for new answers.
	private int newAnswerCount = 0;

	// this var handles the editing of the answers and is used as a temporary storage between
	// the input field for edit answers and the editAnswerId var.
	private String editAnswer = null;

	// Template for one row in the list
	private String templateListRow = "";

	// Template for the list view
	private String templateList = "";

	// Template for the edit view
	private String templateEdit = "";

	private String templateVoting = "";

	private String templateAnswer = "";

	private String templateResults = "";

	private String templateAnswerResult = "";

	// template helper for this module.
	private TemplateHelper templateHelper = new TemplateHelper("insert");

	// button labels
	private String buttonDelete = I18n.s("L\ufffdschen");

	private String buttonNew = I18n.s("Neu");

	private String buttonApprove = I18n.s("Freigeben");

	private String buttonOK = I18n.s("Weiter");

	private String buttonCancel = I18n.s("Cancel");

	private String buttonNewAnswer = I18n.s("neue Antwort");

	private String buttonAnswerOk = I18n.s("Antwort speichern");

	private String buttonAnswerUp = I18n.s("Hinauf");

	private String buttonAnswerDown = I18n.s("Hinunter");

	private String buttonAnswerDelete = I18n.s("Antwort L\ufffdschen");

	private String buttonVote = I18n.s("Abstimmen");

	private String buttonResults = I18n.s("Ergebnisse");

	private String buttonBackToVote = I18n.s("Zur\ufffdck");

	// property name for object property plugin
	private String objectProperties = "";

	// template for object properties plugin
	private String templateObjectProperties = "";

	// plugin for editing object properties
	protected ObjectPropertyPlugin objectPropertyPlugin = null;

	// contentattribute rule for votings that are visible for currently logged in user
	protected Rule ruleViewPoll = null;

	// contentattribute rule for votings that are editable for currently logged in user
	protected Rule ruleEditPoll = null;

	// role flag for creating new polls
	protected boolean roleNewPoll = false;

	// give voting changes and administration rights to this user
	protected boolean isAdmin = false;

	// allows access to the add poll button
	protected boolean canCreate = false;

	// property name of the edit button
	private String buttonEditAnswer = PARAM_EDIT_ANSWER;

	// contentattribute rule showing replies only if this rule is not set or matches the voting
	protected Rule ruleShowResults = null;

	// messages for teaser view. Maps voting IDs to Strings
	private Map teaserMessages = new HashMap();

	// ID of a linked voting object. If linkedVoting is not null the portlet displays only
	// this single object.
	private String linkedVoting = null;

	// linkid of the channel a voting was loaded from
	private String linkId = null;

	/**
	 * Create a new instance of a Elbedor GenericModule
	 * @param moduleId
	 */
	public ElbedorVotingModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	protected Voting loadSingleModeVoting() throws DatasourceNotAvailableException {
		ElbedorPortletContext context = getElbedorPortletContext();
		String rule = "object.contentid == \"" + linkedVoting + "\"";
		RuleTree tree = context.createPortalRuleTree();

		try {
			tree.parse(rule);
			RuleTree finalTree = RuleTreeHelper.concat(ruleViewPoll.getRuleTree(), tree, LogicalOperator.OPERATOR_AND);
			Map votings = VotingManager.loadVotings(getDatasource(), context, finalTree, linkId);
			if (votings.size() == 0) {
				return null;
			}
			return (Voting) votings.values().iterator().next();
		} catch (ParserException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onParameterChanged(String parameterName, ActionEvent e) {
		super.onParameterChanged(parameterName, e);

		ElbedorPortletContext context = getElbedorPortletContext();

		if ("viewMode".equals(parameterName)) {
			viewMode = ObjectTransformer.getInt(context.getStringModuleParameter("viewMode"), VIEW_LIST);
		} else if ("linkedVotingId".equals(parameterName)) {
			linkedVoting = context.getStringModuleParameter("linkedVotingId");
			if ("".equals(linkedVoting) || "0".equals(linkedVoting)) {
				linkedVoting = null;
			} else {
				linkedVoting = "81300." + linkedVoting;
			}
		} else if ("linkId".equals(parameterName)) {
			linkId = context.getStringModuleParameter("linkId");
			if ("".equals(linkId) || "0".equals(linkId)) {
				linkId = null;
			} else {
				setTeaserViewMode(linkedVoting, VIEW_VOTING);
			}
		}
	}

	protected void onLoad() {
		ElbedorPortletContext context = getElbedorPortletContext();
		templateEdit = context.getStringModuleParameter("editFormTemplate");
		templateListRow = context.getStringModuleParameter("listRowTemplate");
		templateList = context.getStringModuleParameter("listTemplate");
		templateVoting = context.getStringModuleParameter("votingTemplate");
		templateAnswer = context.getStringModuleParameter("answerTemplate");
		templateAnswerResult = context.getStringModuleParameter("answerResultTemplate");
		templateResults = context.getStringModuleParameter("resultsTemplate");
		ruleViewPoll = context.getRuleModuleParameter("ruleViewPoll");
		ruleEditPoll = context.getRuleModuleParameter("ruleEditPoll");
		isAdmin = context.getBooleanModuleParameter("roleAdmin");
		canCreate = context.getBooleanModuleParameter("roleCreate");
		ruleShowResults = context.getRuleModuleParameter("ruleShowResults");

		if (ruleViewPoll == null) {
			ruleViewPoll = new Rule(null);
		}

		if (ruleEditPoll == null) {
			ruleEditPoll = new Rule(null);
		}

		createObjPropsPlugin(context);
	}

	protected void createObjPropsPlugin(ElbedorPortletContext context) {
		try {
			objectProperties = context.getStringModuleParameter("objectProperties");
			if (objectProperties != null && objectProperties.length() > 0) {
				objectPropertyPlugin = ObjectPropertyPlugin.createPlugin(null, "Form1", objectProperties, getPortalPropertyResolver(),
						getDatasource());

				registerPlugin(PLUGIN_OBJPROP, objectPropertyPlugin);

				objectPropertyPlugin.setFieldTemplate(context.getStringModuleParameter("objpropFieldTemplate"));
				objectPropertyPlugin.setFormTemplate(context.getStringModuleParameter("objpropHTMLTemplate"));
				objectPropertyPlugin.setDescription("SUBMIT", "OK");

				addPluginListener(PLUGIN_OBJPROP, this, "onSetObjectProperty");
			} else {
				objectPropertyPlugin = null;
			}
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Get the datasource instance for the voting datasource
	 * The data source will be instantiated once and then cached
	 * @return instance of the voting datasource
	 */
	protected CNWriteableDatasource getDatasource() {
		if (dataSource == null) {
			ElbedorPortletContext context = getElbedorPortletContext();
			dataSource = (CNWriteableDatasource) context.getDatasource();
		}
		return dataSource;
	}

	/**
	 * Generates HTML code for a checkbox.
	 * @param paramName parameter name of the checkbox
	 * @param checked if this var is true the checkbox will be marked checked.
	 * @return HTML code of the checkbox
	 */
	private String generateCheckbox(String paramName, boolean checked) {
		return "<input type=checkbox name=\"p." + paramName + "\" value=\"1\" " + (checked ? "checked" : "") + ">";
	}

	/**
	 * Get the teaser view mode for a voting
	 */
	protected int getTeaserViewMode(Voting v) {
		if (!viewModeTeaser.containsKey(v.getId())) {
			viewModeTeaser.put(v.getId(), VIEW_VOTING);
			return VIEW_VOTING;
		}
		return viewModeTeaser.get(v.getId());
	}

	/**
	 * Set the teaser view mode for a voting
	 */
	protected void setTeaserViewMode(Voting v, int mode) {
		viewModeTeaser.put(v.getId(), mode);
	}

	protected void setTeaserViewMode(String votingId, int mode) {
		viewModeTeaser.put(votingId, mode);
	}

	/**
	 * Render the results overview
	 * @param voting
	 * @param actionURL
	 * @param output
	 */
	protected void renderResults(Voting voting, PortletURL actionURL, StringBuffer output) {
		HashMap props = new HashMap();
		Collection answersCollection = voting.getAnswers().values();
		int totalVotes = voting.getTotalVotes();

		// calculate the percentage of the votes
		if (totalVotes > 0) {
			int totalPercent = 0;
			for (Iterator answerIt = answersCollection.iterator(); answerIt.hasNext();) {
				Answer answer = (Answer) answerIt.next();
				float percent = answer.getVotes() * 100.0F / totalVotes;
				int intPercent = Math.round(percent);
				answer.setPercentage(intPercent);
				totalPercent += intPercent;
			}
			// fix for rounding errors - sum of all percentages should be 100
			if (totalPercent != 100) {
				List sortedAnswers = new Vector();
				for (Iterator sortedIt = answersCollection.iterator(); sortedIt.hasNext();) {
					sortedAnswers.add(sortedIt.next());
				}
				Collections.sort(sortedAnswers, new Comparator() {
					public boolean equals(Object obj) {
						return false;
					}

					public int compare(Object o1, Object o2) {
						return ((Answer) o1).getVotes() - ((Answer) o2).getVotes();
					}
				});

				while (totalPercent != 100) {
					for (Iterator sortedAnswersIt = sortedAnswers.iterator(); sortedAnswersIt.hasNext();) {
						Answer answer = (Answer) sortedAnswersIt.next();
						if (totalPercent == 100) {
							break;
						}
						if (answer.getVotes() > 0) {
							int corr = totalPercent > 100 ? -1 : 1;
							answer.setPercentage(answer.getPercentage() + corr);
							totalPercent += corr;
						}
					}
				}
			}
		}
		// list all answers
		Iterator answersIt = answersCollection.iterator();
		StringBuffer answers = new StringBuffer(1024);
		props.put("shownumbers", voting.doShowNumbers() ? "1" : "0");
		while (answersIt.hasNext()) {
			Answer answer = (Answer) answersIt.next();

			props.put("answer", answer.getText());
			props.put("percent", Integer.toString(answer.getPercentage()));
			props.put("votes", Integer.toString(answer.getVotes()));
			answers.append(templateHelper.fillTemplate(templateAnswerResult, props));
		}

		// Output the results array
		actionURL.setParameter(PARAM_VOTING_ID, voting.getId());
		props.clear();
		props.put("answers", answers.toString());
		props.put("formaction", actionURL.toString());
		props.put("question", voting.getQuestion());
		props.put("thankyoutext", voting.getThankyouText());
		props.put("totalvotes", Integer.toString(totalVotes));
		props.put("buttonback", buttonBackToVote);
		props.put("userhasvoted", voting.hasVoted(getElbedorPortletContext().getUser().getId()) ? "1" : "0");
		props.put("showresults", ruleShowResults != null ? (ruleShowResults.match(voting) ? "1" : "0") : "1");
		if (teaserMessages.containsKey(voting.getId())) {
			props.put("message", teaserMessages.get(voting.getId()));
			teaserMessages.remove(voting.getId());
		}
		output.append(templateHelper.fillTemplate(templateResults, props));
	}

	/**
	 * Render one form to vote for one voting instance
	 * @param voting
	 * @param actionURL
	 * @param output
	 */
	protected void renderVoting(Voting voting, PortletURL actionURL, StringBuffer output) {
		HashMap props = new HashMap();

		// select checkbox or radio buttons?
		String voter;
		if (voting.allowMultipleAnswers()) {
			voter = "<input type=checkbox name=\"p.aid\" value=\"";
		} else {
			voter = "<input type=radio name=\"p.aid\" value=\"";
		}
		// list all answers
		actionURL.setParameter(PARAM_VOTING_ID, voting.getId());
		Iterator answersIt = voting.getAnswers().values().iterator();
		StringBuffer answers = new StringBuffer(1024);
		while (answersIt.hasNext()) {
			Answer answer = (Answer) answersIt.next();

			props.put("voter", voter + answer.getId() + "\">");
			props.put("answer", answer.getText());
			answers.append(templateHelper.fillTemplate(templateAnswer, props));
		}

		// Output the voting form
		props.clear();
		props.put("answers", answers.toString());
		props.put("formaction", actionURL.toString());
		props.put("question", voting.getQuestion());
		props.put("buttonvote", buttonVote);
		props.put("buttonresults", buttonResults);
		props.put("resultspublic", voting.areResultsPublic() ? "1" : "0");
		props.put("showresults", ruleShowResults != null ? (ruleShowResults.match(voting) ? "1" : "0" ) : "1");
		if (teaserMessages.containsKey(voting.getId())) {
			props.put("message", teaserMessages.get(voting.getId()));
			teaserMessages.remove(voting.getId());
		}
		output.append(templateHelper.fillTemplate(templateVoting, props));
	}

	/**
	 * Render a voting teaser (default view)
	 */
	private void renderVotings(Map votings, StringBuffer output, RenderResponse response) {
		Iterator vIt = votings.entrySet().iterator();
		Voting voting;

		PortletURL actionURL = response.createActionURL();
		actionURL.setParameter(PARAM_DO, DO_VOTE_ACTION);

		while (vIt.hasNext()) {
			Map.Entry entry = (Map.Entry) vIt.next();

			voting = (Voting) entry.getValue();
			if (null == voting) {
				continue;
			}

			int viewMode = getTeaserViewMode(voting);
			if (viewMode == VIEW_VOTING && !voting.hasVoted(getElbedorPortletContext().getUser().getId())) {
				renderVoting(voting, actionURL, output);
			} else {
				renderResults(voting, actionURL, output);
			}
		}
	}

	/**
	 * Renders the list of votings in the edit mode.
	 * @param votings Map of Voting objects to be displayed
	 * @param writer All result and the template will be written to this buffer
	 * @param context Portlet context, needed to write URLs
	 */
	private void renderVotingList(Map votings, StringBuffer writer, ElbedorPortletContext context) {
		Iterator vIt = votings.entrySet().iterator();
		StringBuffer list = new StringBuffer(templateListRow.length() * votings.size());
		Voting voting;

		PortletURL editURL = context.createActionURL();
		editURL.setParameter(PARAM_DO, DO_EDIT);
		while (vIt.hasNext()) {
			Map.Entry entry = (Map.Entry) vIt.next();
			voting = (Voting) entry.getValue();
			editURL.setParameter(PARAM_DO, DO_EDIT);
			voting.setEditURL(PARAM_VOTING_ID, editURL);
			list.append(templateHelper.fillTemplate(templateListRow, voting));
		}

		// render the overall template and write to the output buffer
		PortletURL formAction = context.createActionURL();
		formAction.setParameter(PARAM_DO, DO_LIST_ACTION);
		Map listProperties = new HashMap();

		listProperties.put("list", list.toString());
		listProperties.put("buttondelete", buttonDelete);
		listProperties.put("buttonnew", buttonNew);
		listProperties.put("isadmin", isAdmin ? "1" : "0");
		listProperties.put("cancreate", canCreate ? "1" : "0");
		listProperties.put("buttonapprove", buttonApprove);
		listProperties.put("formaction", formAction.toString());
		writer.append(templateHelper.fillTemplate(templateList, listProperties));
	}

	/**
	 * Renders the edit dialogue
	 * @param out
	 * @param context
	 */
	private void renderEdit(Map votings, StringBuffer out, ElbedorPortletContext context, RenderRequest request, RenderResponse response)
			throws PortletException {
		MapOverloadResolvable props = new MapOverloadResolvable();
		Map editMap = new HashMap(12);

		props.setPrimaryMap(editMap);
		PortletURL url = context.createActionURL();

		url.setParameter(PARAM_DO, DO_EDIT_ACTION);
		editMap.put("formaction", url.toString());
		editMap.put("formname", FORM_NAME_EDIT);
		if (editObject != null) {
			ListPlugin list = (ListPlugin) getPlugin("answerList");

			if (list == null) {
				list = new ListPlugin(new ResolvableDatasource(editObject.getAnswers().values()));
				list.showHeaders(false);
				list.addColumn("ca", null, false, ListPlugin.checkboxRenderer);
				list.addColumn("text", null, false, new ListLinkRenderer(FORM_NAME_EDIT, PARAM_SUBMIT, buttonEditAnswer, "aid", "id"));
				registerPlugin("answerList", list);
			} else {
				list.setDatasource(new ResolvableDatasource(editObject.getAnswers().values()));
			}

			props.setRelay(editObject);
			editMap.put("checkpublic", generateCheckbox(PARAM_CHECK_PUBLIC, editObject.areResultsPublic()));
			editMap.put("checkresultnumbers", generateCheckbox(PARAM_CHECK_RESULT_NUMBERS, editObject.doShowNumbers()));
			editMap.put("checkmultipleanswers", generateCheckbox(PARAM_CHECK_MULTPLE_ANSWERS, editObject.allowMultipleAnswers()));
			editMap.put("votes", Integer.toString(editObject.getTotalVotes()));

			try {
				editMap.put("answerlist", renderPlugin("answerList", request, response));
			} catch (IOException e) {
				logger.error("error while rendering plugin", e);
			}

		}
		editMap.put("buttoncancel", buttonCancel);
		editMap.put("buttonok", buttonOK);
		editMap.put("buttondelete", buttonDelete);
		editMap.put("buttonnewanswer", buttonNewAnswer);
		editMap.put("buttonanswerok", buttonAnswerOk);
		editMap.put("buttondeleteanswer", buttonAnswerDelete);
		editMap.put("buttonanswerup", buttonAnswerUp);
		editMap.put("buttonanswerdown", buttonAnswerDown);
		editMap.put("editanswer", editAnswer);
		out.append(templateHelper.fillTemplate(templateEdit, props));
	}

	protected void renderObjProps(StringBuffer out, ElbedorPortletContext context, RenderRequest request, RenderResponse response)
			throws PortletException {
		try {
			out.append(renderPlugin(PLUGIN_OBJPROP, request, response));
		} catch (IOException ex) {
			throw new PortletException("unable to render object properties plugin", ex);
		}
	}

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		PrintWriter writer = renderResponse.getWriter();
		ElbedorPortletContext context = getElbedorPortletContext();

		try {
			StringBuffer out = new StringBuffer(1024);

			if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
				// 'Normal' window state -> this is the view mode
				if (linkedVoting == null) {
					// Load all votings from the datasource
					// if the ruleViewPoll rule matches the voting will be added to the map
					Map votings = VotingManager.loadVotings(getDatasource(), context, ruleViewPoll.getRuleTree(), linkId);
					renderVotings(votings, out, renderResponse);
				} else {
					Map votings = new HashMap(1);
					votings.put(linkedVoting, loadSingleModeVoting());
					renderVotings(votings, out, renderResponse);
				}
			} else if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
				// Maximized window state -> this is the edit mode

				// Load all votings from the datasource
				// if the ruleEditPoll rule matches the voting will be added to the map
				Map votings = VotingManager.loadVotings(getDatasource(), context, isAdmin ? null : ruleEditPoll.getRuleTree(), null);
				switch (viewMode) {
				case VIEW_LIST:
					// Render the list of all entities
					renderVotingList(votings, out, context);
					break;

				case VIEW_EDIT:
					// Editor view
					renderEdit(votings, out, context, renderRequest, renderResponse);
					break;

				case VIEW_OBJPROPS:
					renderObjProps(out, context, renderRequest, renderResponse);
					break;
				}
			}
			// parse the output with the XNL parser
			XnlParser xnlParser = XnlParser.getInstance("pxnl");

			xnlParser.setShowErrors(true);
			xnlParser.setWriteDependencies(false);
			xnlParser.setEvaluate(true);
			writer.println(xnlParser.parse(out.toString()));
		} catch (DatasourceNotAvailableException e) {
			throw new PortletException("datasource not available", e);
		}
	}

	/**
	 * Copy the values of the form fields to the current edited object
	 * @param request
	 */
	protected void updateEditObject(ActionRequest request) {
		editObject.setAllowMultipleAnswers(ObjectTransformer.getBoolean(request.getParameter(PARAM_CHECK_MULTPLE_ANSWERS), false));
		editObject.setStatus(ObjectTransformer.getInt(request.getParameter(PARAM_STATUS), editObject.getStatus()));
		editObject.setType(ObjectTransformer.getInt(request.getParameter(PARAM_TYPE), editObject.getType()));
		editObject.setQuestion(request.getParameter(PARAM_QUESTION));
		editObject.setThankyouText(request.getParameter(PARAM_THANKYOU_TEXT));
		editObject.setResultsPublic(ObjectTransformer.getBoolean(request.getParameter(PARAM_CHECK_PUBLIC), false));
		editObject.setShowNumbers(ObjectTransformer.getBoolean(request.getParameter(PARAM_CHECK_RESULT_NUMBERS), false));
		editAnswer = request.getParameter(PARAM_EDIT_ANSWER);
		if (editAnswerId != null) {
			Map answersMap = editObject.getAnswers();
			Answer answer = (Answer) answersMap.get(editAnswerId);

			if (answer != null) {
				answer.setText(editAnswer);
			}
		}
	}

	/**
	 * This function resets the main view. It is called when returning from the edit mode view or
	 * the object properties plugin view.
	 */
	protected void gotoViewList() {
		viewMode = VIEW_LIST;
		editObject = null;
		removedAnswers = null;
		editAnswer = "";
		editAnswerId = null;
	}

	/**
	 * Process a processAction() call during editing a voting object.
	 * @param actionRequest
	 * @param actionResponse
	 * @throws PortletException
	 * @throws IOException
	 */
	protected void processEditAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		if (editObject == null) {
			gotoViewList();
			return;
		}
		updateEditObject(actionRequest);

		String submitAction = actionRequest.getParameter(PARAM_SUBMIT);

		if (buttonCancel.equals(submitAction)) {
			gotoViewList();
		} else if (buttonOK.equals(submitAction)) {
			VotingManager.storeVoting(editObject, removedAnswers, dataSource, getElbedorPortletContext());
			if (objectPropertyPlugin != null) {
				objectPropertyPlugin.setContentID(editObject.getId());
				viewMode = VIEW_OBJPROPS;
			} else {
				viewMode = VIEW_LIST;
			}
		} else if (buttonNewAnswer.equals(submitAction)) {
			editAnswerId = null;
			editAnswer = "";
		} else if (buttonEditAnswer.equals(submitAction)) {
			editAnswerId = actionRequest.getParameter(PARAM_ANSWER_ID);
			if (editAnswerId != null && editObject != null) {
				Answer answer = (Answer) editObject.getAnswers().get(editAnswerId);

				if (answer != null) {
					editAnswer = answer.getText();
				} else {
					editAnswer = "";
				}
			}
		} else if (buttonAnswerOk.equals(submitAction)) {
			if (editAnswerId != null) {
				// edit existing answer
				Answer answer = (Answer) editObject.getAnswers().get(editAnswerId);

				if (answer != null) {
					answer.setText(editAnswer);
				}
			} else {
				// add a new answer
				String newId = new StringBuffer().append("0.").append(Integer.toString(newAnswerCount++)).toString();
				Answer answer = new AnswerImpl(newId, editAnswer, 0, 0);
				Map answers = editObject.getAnswers();

				answers.put(newId, answer);
			}
		} else if (buttonAnswerDelete.equals(submitAction)) {
			// delete one or more answers
			Map answers = editObject.getAnswers();
			String answerIds[] = actionRequest.getParameterValues(PARAM_CHECK_ANSWER);

			if (answerIds != null) {
				for (int i = 0; i < answerIds.length; i++) {
					String answerId = answerIds[i];

					removedAnswers.add(answers.remove(answerId));
				}
			}
		} else if (buttonAnswerUp.equals(submitAction)) {
			// move answers up
			OrderedMap answers = editObject.getAnswers();
			String answerIds[] = actionRequest.getParameterValues(PARAM_CHECK_ANSWER);
			if (answerIds != null && answerIds.length == 1) {
				int index = answers.indexOf(answerIds[0]);
				if (index > 0) {
					answers.swap(index - 1, index);
				}
			}
		} else if (buttonAnswerDown.equals(submitAction)) {
			// move answers down
			OrderedMap answers = editObject.getAnswers();
			String answerIds[] = actionRequest.getParameterValues(PARAM_CHECK_ANSWER);
			if (answerIds != null && answerIds.length == 1) {
				int index = answers.indexOf(answerIds[0]);
				if (index >= 0 && index < answers.size() - 1) {
					answers.swap(index + 1, index);
				}
			}
		}
	}

	/**
	 * Process a processAction() call during the voting list view.
	 * @param actionRequest
	 * @param actionResponse
	 * @throws PortletException
	 * @throws IOException
	 */
	protected void processListAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		String submitAction = actionRequest.getParameter(PARAM_SUBMIT);

		if (buttonNew.equals(submitAction) && canCreate) {
			viewMode = VIEW_EDIT;
			editObject = new VotingImpl();
			editObject.setCreator(getElbedorPortletContext().getUser().getId());
			editObject.setApproval(isAdmin ? Voting.APPROVAL_APPROVED : Voting.APPROVAL_TOAPPROVE);
			removedAnswers = new ArrayList();
		} else if (buttonDelete.equals(submitAction)) {
			String ids[] = actionRequest.getParameterValues(PARAM_VOTING_ID);
			try {
				if (ids != null) {
					Map editable = VotingManager.loadVotings(getDatasource(), getElbedorPortletContext(), isAdmin ? null : ruleEditPoll
							.getRuleTree(), null);
					List allowed = new ArrayList();
					for (int i = 0; i < ids.length; i++) {
						if (editable.containsKey(ids[i])) {
							allowed.add(ids[i]);
						}
					}
					ids = (String[]) allowed.toArray(new String[allowed.size()]);
				}
				VotingManager.deleteVotings(ids, getDatasource(), getElbedorPortletContext());
			} catch (CMSUnavailableException e) {
				e.printStackTrace();
			} catch (DatasourceNotAvailableException e) {
				e.printStackTrace();
			} catch (DatasourceException e) {
				e.printStackTrace();
			}
		} else if (buttonApprove.equals(submitAction) && isAdmin) {
			String ids[] = actionRequest.getParameterValues(PARAM_VOTING_ID);
			try {
				VotingManager.approveVotings(ids, getDatasource(), getElbedorPortletContext());
			} catch (CMSUnavailableException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Process a processAction() call during votings pressed 'vote' button
	 * @param actionRequest
	 * @param actionResponse
	 * @throws PortletException
	 * @throws IOException
	 */
	protected void processVotingAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		String votingid = actionRequest.getParameter("vid");
		String answerids[] = actionRequest.getParameterValues("aid");
		Voting v;

		try {
			v = (Voting) VotingManager.loadVotings(getDatasource(), getElbedorPortletContext(), ruleViewPoll.getRuleTree(), linkId).get(
					votingid);
			if (null == v) {
				return;
			}

			String submitAction = actionRequest.getParameter(PARAM_SUBMIT);

			if (buttonVote.equals(submitAction)) {
				if (!v.hasVoted(getElbedorPortletContext().getUser().getId())) {
					if (answerids != null && answerids.length != 0) {
						Map answers = v.getAnswers();

						for (int i = 0; i < answerids.length; i++) {
							String answerid = answerids[i];
							Answer answer = (Answer) answers.get(answerid);

							if (answer != null) {
								answer.vote(getElbedorPortletContext().getUser().getId());
								if (!v.allowMultipleAnswers()) {
									break;
								}
							}
						}
						VotingManager.storeVoting(v, null, getDatasource(), getElbedorPortletContext());
						setTeaserViewMode(v, VIEW_RESULTS);
					} else {
						teaserMessages.put(v.getId(), getElbedorPortletContext().getStringModuleParameter("noAnswerGivenMsg"));
						setTeaserViewMode(v, VIEW_VOTING);
					}
				}
			} else if (buttonResults.equals(submitAction)) {
				setTeaserViewMode(v, VIEW_RESULTS);
			} else if (buttonBackToVote.equals(submitAction)) {
				setTeaserViewMode(v, VIEW_VOTING);
			}
		} catch (DatasourceNotAvailableException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Process actions from the GenericModule portlet
	 * @param actionRequest
	 * @param actionResponse
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		String doStr = actionRequest.getParameter(PARAM_DO);

		if (DO_EDIT.equals(doStr)) {
			try {
				String contentid = actionRequest.getParameter(PARAM_VOTING_ID);

				if (contentid != null) {
					viewMode = VIEW_EDIT;
					editObject = (Voting) VotingManager.loadVotings(getDatasource(), getElbedorPortletContext(), isAdmin ? null : ruleEditPoll
							.getRuleTree(), null).get(contentid);
					removedAnswers = new ArrayList();
					editAnswer = "";
					editAnswerId = null;
					newAnswerCount = 0;
					if (objectPropertyPlugin != null) {
						objectPropertyPlugin.setContentID(contentid);
					}
				}
			} catch (DatasourceNotAvailableException e) {
				e.printStackTrace();
			}
		} else if (DO_LIST_ACTION.equals(doStr)) {
			processListAction(actionRequest, actionResponse);
		} else if (DO_EDIT_ACTION.equals(doStr)) {
			processEditAction(actionRequest, actionResponse);
		} else if (DO_VOTE_ACTION.equals(doStr)) {
			processVotingAction(actionRequest, actionResponse);
		}
	}

	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		viewMode = VIEW_LIST;
	}

	public Object getProperty(String key) {
		Object property = super.getProperty(key);

		if (property != null) {
			return property;
		} else if ("votingsVisible".equals(key)) {
			ElbedorPortletContext context = getElbedorPortletContext();

			try {
				if (linkedVoting == null) {
					Map votings = VotingManager.loadVotings(getDatasource(), context, ruleViewPoll.getRuleTree(), linkId);
					return Integer.toString(votings.size());
				} else {
					Map votings = new HashMap(1);
					Voting voting = loadSingleModeVoting();
					return voting != null ? "1" : "0";
				}
			} catch (DatasourceNotAvailableException e) {
				e.printStackTrace();
				return "0";
			}
		} else {
			return null;
		}
	}

}
