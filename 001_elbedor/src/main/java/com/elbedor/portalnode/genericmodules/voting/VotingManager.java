/*
 * Reads, writes and deletes votings (object type 81300), their answers (81301) and per-user vote
 * records (81302) through a portal datasource, filtering with rule strings parsed into rule trees.
 * Loading runs loadVotings, then populateVotingMap, which calls loadAnswers and checkHasVoted for
 * each voting; populateAnswerMap then counts the votes of each answer with countVotings. Saving
 * runs storeVoting, then storeAnswers, then storeNewVoters for each answer, and finally
 * deleteAnswers for removed answers. Deleting goes from votings to answers to votes. The
 * datasource passed in is shared state: each query first sets its own rule tree, and sometimes
 * attribute names, on it, replacing whatever the caller had set.
 */
package com.elbedor.portalnode.genericmodules.voting;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentHelper;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.rule.RuleTreeHelper;
import com.elbedor.lib.util.OrderedHashMap;
import com.elbedor.lib.util.OrderedMap;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only; the class keeps no state of its own, and all persistence goes through the
 * datasource argument.
 */
public final class VotingManager {
	
	
	/**
	 * Each row becomes a VotingImpl keyed by its id, and every row costs further queries: one for
	 * its answers, one count per answer and one has-voted count for the current user.
	 */
	private static Map populateVotingMap(DatasourceRecordSet votings, Datasource ds, ElbedorPortletContext context, String linkId) throws DatasourceNotAvailableException
	{
		// create a LinkedHashMap to keep the order of the result records
		LinkedHashMap map = new LinkedHashMap();	

		for (Iterator dsit = votings.iterator(); dsit.hasNext();) {
			DatasourceRow dsrow = (DatasourceRow) dsit.next();
			ElbedorContentObject obj = (ElbedorContentObject) dsrow.toObject();
			String contentid = obj.getContentId();
			String question = ElbedorContentHelper.getString(obj, "voting_question");
			String thankyouText = ElbedorContentHelper.getString(obj, "voting_thankyou");
			String creator = ElbedorContentHelper.getString(obj, "voting_creator");
			boolean allowMultiple = ElbedorContentHelper.getBoolean(obj, "voting_multiple");
			boolean areResultsPublic = ElbedorContentHelper.getBoolean(obj, "voting_results_public");
			boolean doShowNumbers = ElbedorContentHelper.getBoolean(obj, "voting_results_numbers");
			int status = ElbedorContentHelper.getInt(obj, "voting_status");
			int approvalFlag = ElbedorContentHelper.getInt(obj, "voting_flag_approved");
			int type = ElbedorContentHelper.getInt(obj, "voting_type");
			OrderedMap answers = loadAnswers(contentid, ds, context, linkId);
			// The has-voted flag is computed per voting for the user of the given portlet context
			// and the given link id.
			Voting voting = new VotingImpl(contentid, linkId, creator, question, thankyouText, answers, allowMultiple, areResultsPublic, doShowNumbers, approvalFlag, status, type, checkHasVoted(ds, context, contentid, linkId));
			map.put(voting.getId(), voting);
		}	
		return map;			
	}
	
	
	/**
	 * Counts vote records that match this voting, the context user's id and the link id, and
	 * returns true on any match. The values are appended unquoted, so votingid and the user id
	 * must already be valid rule literals. Returns false when the rule does not parse.
	 */
	public static boolean checkHasVoted(Datasource ds, ElbedorPortletContext context, String votingid, String linkId) throws DatasourceNotAvailableException
	{			
		StringBuffer rule = new StringBuffer(256);
		rule.append(" object.obj_type == ");
		rule.append("81302");
		rule.append(" && object.");
		rule.append("voter_votingid");
		rule.append(" == ");
		rule.append(votingid);
		rule.append(" && object.");
		rule.append("voter_userid");
		rule.append(" == ");
		rule.append(context.getUser().getId());
		rule.append(" && object.").append("voter_linkid").append(" == ");
		// With linkId "12" the last clause reads object.voter_linkid == 12, and with null or "" it
		// reads object.voter_linkid == "".
		if (linkId != null && linkId.length() > 0) {
			rule.append(linkId);
		} else {
			rule.append("\"\"");
		}

		RuleTree ruletree = context.createPortalRuleTree();
		try {
			ruletree.parse(rule.toString());
			ds.setRuleTree(ruletree);					
			// getCount2 counts under the rule tree just set on the shared datasource.
			return ds.getCount2() > 0;
		} catch (ParserException e) {
			e.printStackTrace();
			return false;
		}	
	}
	
	/**
	 * Builds the same kind of rule as checkHasVoted, but filters on the answer id instead of the
	 * user. The result is the number of votes one answer received under the given link id, or 0 if
	 * the rule does not parse.
	 */
	public static int countVotings(Datasource ds, ElbedorPortletContext context, String votingid, String answerid, String linkId) throws DatasourceNotAvailableException
	{
	
		StringBuffer rule = new StringBuffer(256);
		rule.append(" object.obj_type == ");
		rule.append("81302");
		rule.append(" && object.");
		rule.append("voter_votingid");
		rule.append(" == ");
		rule.append(votingid);
		rule.append(" && object.");
		rule.append("voter_answerid");
		rule.append(" == ");
		rule.append(answerid);
		
		rule.append(" && object.").append("voter_linkid").append(" == ");
		if (linkId != null && linkId.length() > 0) {
			rule.append(linkId);
		} else {
			rule.append("\"\"");
		}

		RuleTree ruletree = context.createPortalRuleTree();
		try {
			ruletree.parse(rule.toString());
			ds.setRuleTree(ruletree);					
			return ds.getCount2();
		} catch (ParserException e) {
			e.printStackTrace();
		}	
		return 0;
	}
	
	/**
	 * Narrows loadVotings to a single contentid. The map is keyed by voting.getId(), so the lookup
	 * succeeds only when that id equals the passed votingId string. Returns null when nothing
	 * matches or the rule does not parse.
	 */
	public static Voting loadVoting(Datasource ds, ElbedorPortletContext context, String votingId, String linkId) throws DatasourceNotAvailableException
	{
		RuleTree tree = context.createPortalRuleTree();
		try {
			tree.parse("object.contentid == " + votingId);
			Map votings = loadVotings(ds, context, tree, linkId);
			return (Voting) votings.get(votingId);
		} catch (ParserException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The type filter is always applied, and a non-null extendedRule is ANDed onto it. With a null
	 * datasource or an unparsable base rule, the empty LinkedHashMap is returned.
	 */
	public static Map loadVotings(Datasource ds, ElbedorPortletContext context, RuleTree extendedRule, String linkId) throws DatasourceNotAvailableException
	{
		Map votings = new LinkedHashMap();
		RuleTree ruletree = context.createPortalRuleTree();
		
		try {
			String rule = " object.obj_type == 81300";
			ruletree.parse(rule);
			
			if (ds != null) {
				RuleTree finalTree = null;
				if (extendedRule == null) {
					finalTree = ruletree;
				} else {
					finalTree = RuleTreeHelper.concat(ruletree, extendedRule, LogicalOperator.OPERATOR_AND);
				}
				ds.setRuleTree(finalTree);
				// Unsorted result, so the map keeps whatever order the datasource returns.
				DatasourceRecordSet rsVotings = (DatasourceRecordSet) ds.getResult(0,0,null,Datasource.SORTORDER_NONE);
				votings = populateVotingMap(rsVotings, ds, context, linkId);				
			}
		} catch (ParserException e1) {
			e1.printStackTrace();
		}
		return votings;
	}

	


	/**
	 * The map is sized from the record set and filled in iteration order, which keeps the
	 * ascending answer_sortorder requested by loadAnswers. The row's answer_vid serves as the
	 * voting id for the vote count, and the object's contentid serves as both the answer id and
	 * the map key.
	 */
	private static OrderedMap populateAnswerMap(Datasource ds, DatasourceRecordSet rsAnswers, ElbedorPortletContext context, String linkId) throws DatasourceNotAvailableException {
		OrderedMap answers = new OrderedHashMap(rsAnswers.size());
		Iterator itAnswers = rsAnswers.iterator();
		while (itAnswers.hasNext()) {
			DatasourceRow row = (DatasourceRow) itAnswers.next();
			ElbedorContentObject obj = (ElbedorContentObject) row.toObject();
			String contentid = obj.getContentId(); 
			int votingCount = countVotings(ds, context, row.getString("answer_vid"), contentid, linkId);
			String text = row.getString("answer_text");
			int sortorder = row.getInt("answer_sortorder");									
			Answer answer = new AnswerImpl(contentid, text, sortorder, votingCount);
			answers.put(contentid, answer);
		}
		return answers;
	}

	/**
	 * Returns null rather than an empty map when the datasource is null or the rule fails to
	 * parse. Callers that use the result directly depend on both being valid.
	 */
	public static OrderedMap loadAnswers(String votingId, Datasource ds, ElbedorPortletContext context, String linkId) throws DatasourceNotAvailableException
	{
		OrderedMap answers = null;
		RuleTree ruletree = context.createPortalRuleTree();
		
		try {
			// For votingId X the rule reads X == object.answer_vid && object.obj_type == 81301.
			String rule = new StringBuffer().append(votingId).append(" == object.").append("answer_vid").append(" && object.obj_type == ").append("81301").toString();
			ruletree.parse(rule);
	
			
			if (ds != null) {
				ds.setRuleTree(ruletree);
				DatasourceRecordSet rsAnswers = (DatasourceRecordSet) ds.getResult(0,0,"answer_sortorder", Datasource.SORTORDER_ASC);
				answers = populateAnswerMap(ds, rsAnswers, context, linkId);				
			}
		} catch (ParserException e1) {
			e1.printStackTrace();
		}
		return answers;
	}

	/**
	 * Builds an unsaved content object carrying the answer's text, its sort order as a decimal
	 * string, and the owning voting's id. The voting must therefore already have its id.
	 */
	public static ElbedorContentObject createAnswerObject(Voting v, Answer answer, CNDatasource ds) throws NodeIllegalArgumentException, CMSUnavailableException {
		ElbedorContentObject ret;
		
		// if the id of the answer starts with "0.", we need to create a new object
		if (answer.getId().startsWith("0.")) {
			ret = ElbedorContentFactory.createContentObject(Answer.T_ANSWER, ds.getHandle().getDBHandle());
		} else { // else we can update the object with the given id
			// Existing answers are resolved through the handle pool, whereas new objects use the
			// DB handle.
			ret = ElbedorContentFactory.createContentObject(answer.getId(), ds.getHandlePool());
		}
		ret.setAttribute("answer_text", answer.getText());
		ret.setAttribute("answer_sortorder", Integer.toString(answer.getSortOrder()));
		ret.setAttribute("answer_vid", v.getId());
		return ret;
	}
	
	/**
	 * Renumbers the answers 0..n-1 in map iteration order, changing each Answer, and only then
	 * builds its object, so the stored sort order always matches the current map order.
	 */
	public static ElbedorContentObject[] createAnswerObjects(Voting v, CNDatasource ds) throws NodeIllegalArgumentException, CMSUnavailableException {
		Map answers = v.getAnswers();
		ElbedorContentObject[] ret = new ElbedorContentObject[answers.size()];
		// create the answer objects
		Iterator it = answers.values().iterator();
		int i = 0;
		while (it.hasNext()) {
			Answer answer = (Answer) it.next();
			answer.setSortOrder(i);
			ret[i] = createAnswerObject(v, answer, ds);
			i++;
		}
		return ret;
	}
	
	/**
	 * Booleans are written as "1"/"0" and ints as decimal strings, the forms populateVotingMap
	 * reads back with getBoolean and getInt.
	 */
	public static ElbedorContentObject createVotingObject(Voting v, CNDatasource ds) throws NodeIllegalArgumentException, CMSUnavailableException {
		ElbedorContentObject objVoting;
		
		// if the voting has an id, we want to update the corresponding object
		// otherwise, we create a new one
		if (v.getId() != null) {
			objVoting = ElbedorContentFactory.createContentObject(v.getId(), ds.getHandle().getDBHandle());
		} else {
			objVoting = ElbedorContentFactory.createContentObject(Voting.T_VOTING, ds.getHandle().getDBHandle());
		}

		
		objVoting.setAttribute("voting_multiple", v.allowMultipleAnswers() ? "1" : "0");
		objVoting.setAttribute("voting_flag_approved", Integer.toString(v.getApproval()));
		objVoting.setAttribute("voting_question", v.getQuestion());
		objVoting.setAttribute("voting_results_numbers", v.doShowNumbers() ? "1" : "0");
		objVoting.setAttribute("voting_results_public", v.areResultsPublic() ? "1" : "0");
		objVoting.setAttribute("voting_status", Integer.toString(v.getStatus()));
		objVoting.setAttribute("voting_thankyou", v.getThankyouText());
		objVoting.setAttribute("voting_creator", v.getCreator());
		objVoting.setAttribute("voting_type", Integer.toString(v.getType()));
		
		return objVoting;
	}
	
	
	/**
	 * Deletes every vote record of one answer. Any exception is printed and swallowed, so callers
	 * such as deleteAnswers carry on with the next answer.
	 */
	private static void deleteVotes(String answerId, CNWriteableDatasource ds, ElbedorPortletContext context) throws CMSUnavailableException, DatasourceException {
		try {
			// if the answer id is null or empty 
			if (answerId == null || answerId.length() == 0)
				// we return
				return;
			
			RuleTree votingsOfAnswer = context.createPortalRuleTree();
			votingsOfAnswer.parse(new StringBuffer().append("object.obj_type == 81302 AND object.voter_answerid == ").append(answerId).toString());
			ds.setRuleTree(votingsOfAnswer);
			// Only contentid is requested, which is enough to identify the rows passed to delete.
			ds.setAttributeNames(new String[] {"contentid"});
			
			Collection votingsToDelete = ds.getResult();
			if (votingsToDelete != null && votingsToDelete.size() > 0) {
				ds.delete(votingsToDelete);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
	}

	/**
	 * A null answers collection means all answers of the voting, loaded with no link id. Votes are
	 * deleted for each answer as it is visited, and all answer rows are then removed in one delete
	 * call. An answer whose object cannot be created is skipped along with its votes.
	 */
	private static void deleteAnswers(String votingid, CNWriteableDatasource ds, ElbedorPortletContext context, Collection answers) throws CMSUnavailableException, DatasourceException {
		try {
			if (answers == null) {
				answers = loadAnswers(votingid, ds, context, null).values(); 
			}
			
			DatasourceRecordSet set = new CNDatasourceRecordSet(ds);
			for (Iterator it = answers.iterator(); it.hasNext();) {
				Answer answer = (Answer) it.next();
				try {
					ElbedorContentObject obj = ElbedorContentFactory.createContentObject(answer.getId(), ds.getHandle().getDBHandle());
					set.addRow(new CNDatasourceRow(obj));
					
					// delete the votes of this answer
					deleteVotes(answer.getId(), ds, context);
					
				} catch (NodeIllegalArgumentException e) {
					e.printStackTrace();
				}
			}
			ds.delete(set);
		} catch (DatasourceNotAvailableException e) {
			e.printStackTrace();
		} 
	}

	/**
	 * For each id the content object is created before its answers are deleted. If creation throws
	 * NodeIllegalArgumentException, that voting's answers and votes stay untouched. The collected
	 * voting rows are removed in a single delete at the end.
	 */
	public static void deleteVotings(String ids[], CNWriteableDatasource ds, ElbedorPortletContext context) throws CMSUnavailableException, DatasourceException {
		DatasourceRecordSet set = new CNDatasourceRecordSet(ds);
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			ElbedorContentObject obj = null;
			try {
				obj = ElbedorContentFactory.createContentObject(id, ds.getHandle().getDBHandle());

				// delete the answers of this voting
				deleteAnswers(id, ds, context, null);

				// delete the voting
				set.addRow(new CNDatasourceRow(obj));
			} catch (NodeIllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		ds.delete(set);
	}

	/**
	 * Change the approval flag of all given votings (contentid attribute) to
	 * "1"
	 * @param ids array of ids
	 * @param ds datasource to use
	 * @param context portlet context
	 * @throws CMSUnavailableException
	 * @throws SQLException
	 */
	public static void approveVotings(String[] ids, CNWriteableDatasource ds, ElbedorPortletContext context) throws CMSUnavailableException, SQLException {
		// Each voting is reloaded with no link id, and unknown ids are skipped. Saving through
		// storeVoting rewrites every voting attribute and re-stores all answers; with
		// removedAnswers null, nothing is deleted.
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			try {
				Voting voting = loadVoting(ds, context, id, null);
				if (voting == null) {
					continue;
				}
				voting.setApproval(Voting.APPROVAL_APPROVED);
				storeVoting(voting, null, ds, context);
			} catch (DatasourceNotAvailableException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Inserts one vote record per new voter id held by an AnswerImpl, linking answer, voting and
	 * user. Any other Answer type is logged and ignored.
	 */
	private static void storeNewVoters(Voting v, Answer answer, CNWriteableDatasource ds) throws NodeIllegalArgumentException, CMSUnavailableException, SQLException, DatasourceException {
		// only answers of the AnswerImpl class know their new voters
		if (!(answer instanceof AnswerImpl)) {
			NodeLogger.getLogger(VotingManager.class).error("Could not store new Voters. Expected answer of class AnswerImpl!");
			return;
		}
		// Needed because storeAnswers sets Answer.ATTRIBUTES on the same datasource just before
		// calling this.
		ds.setAttributeNames(Voter.ATTRIBUTES);
		AnswerImpl aImpl = (AnswerImpl) answer;
		List voters = aImpl.getNewVoters();
		Iterator votersIt = voters.iterator();
		
		CNDatasourceRecordSet voterSet = new CNDatasourceRecordSet(ds);
		while (votersIt.hasNext()) {
			String voterId = (String) votersIt.next();
			ElbedorContentObject voterObj = ElbedorContentFactory.createContentObject(Voter.T_VOTER, ds);
			voterObj.setAttribute("voter_answerid", answer.getId());
			voterObj.setAttribute("voter_votingid", v.getId());
			voterObj.setAttribute("voter_userid", voterId);
			// The link id is written only when it is non-empty, so votes without a link have no
			// voter_linkid set here.
			if (v.getLinkedId() != null && v.getLinkedId().length() > 0) {
				voterObj.setAttribute("voter_linkid", v.getLinkedId());
			}
			
			voterSet.addRow(new CNDatasourceRow(voterObj));
		}
		// All voters of the answer are inserted in one call; an empty list still reaches insert
		// with an empty set.
		ds.insert(voterSet);
	}


	/**
	 * Writes the answers one at a time, reusing a single-row set. It renumbers sort orders exactly
	 * as createAnswerObjects does, then writes each answer's new voters, and deletes removed
	 * answers only after all current ones are stored.
	 */
	private static void storeAnswers(Voting v, List removedAnswers, CNWriteableDatasource ds, ElbedorPortletContext context) throws SQLException, NodeIllegalArgumentException, DatasourceException, CMSUnavailableException {
		DatasourceRecordSet answerSet = new CNDatasourceRecordSet(ds);
		OrderedMap answers = v.getAnswers();
		Iterator it = answers.values().iterator();
		int sortOrder = 0;
		while (it.hasNext()) {
			// Reset on every pass because storeNewVoters switched the datasource to
			// Voter.ATTRIBUTES at the end of the previous iteration.
			ds.setAttributeNames(Answer.ATTRIBUTES);
			Answer answer = (Answer) it.next();
			answer.setSortOrder(sortOrder++);
			ElbedorContentObject answerObj = createAnswerObject(v, answer, ds);
			answerSet.clear();
			answerSet.addRow(new CNDatasourceRow(answerObj));
			// An object id of 0 marks an object not yet stored, which includes new answers whose
			// ids begin with "0.".
			if (answerObj.getObjectId() == 0) {
				ds.insert(answerSet);
			} else {
				ds.update(answerSet);
			}
			
			// store all new voters
			storeNewVoters(v, answer, ds);
		}
		
		if (removedAnswers != null) {
			deleteAnswers(v.getId(), ds, context, removedAnswers);
		}
	}

	/**
	 * The voting must be written first so that its content id exists. setId has to run before
	 * storeAnswers, because answer_vid and voter_votingid are read from v.getId(). Checked
	 * exceptions are printed and not rethrown, so a caller cannot see a failed save.
	 */
	public static void storeVoting(Voting v, List removedAnswers, CNWriteableDatasource ds, ElbedorPortletContext context) {
		DatasourceRecordSet set = new CNDatasourceRecordSet(ds);
		try {
			ElbedorContentObject objVoting = createVotingObject(v, ds);
			set.addRow(new CNDatasourceRow(objVoting));		
			
			// Set before the write because earlier calls on the same datasource may have left
			// other attribute names in place.
			ds.setAttributeNames(Voting.ATTRIBUTES);
			if (v.getId() == null) {
				ds.insert(set);
			} else {
				ds.update(set);
			}
			
			// set the id from the created content object into the voting
			v.setId(objVoting.getContentId());
			
			// store all answers of the voting
			storeAnswers(v, removedAnswers, ds, context);
				
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
	}

}
