/*
 * Holds one voting: question, thank-you text, ordered answers, flags for multiple answers, public
 * results and shown numbers, plus approval, status and type codes. Plain getters and setters
 * expose the fields, getCopy builds a duplicate with renumbered copies of every answer, and
 * getProperty maps string keys to display or raw values so the object can be resolved by name,
 * with get delegating to it. The URL stored by setEditURL is used only when the edit_url key is
 * read.
 */
package com.elbedor.portalnode.genericmodules.voting;

import com.elbedor.lib.i18n.I18n;
import com.elbedor.lib.util.OrderedHashMap;
import com.elbedor.lib.util.OrderedMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PortletURL;

public class VotingImpl implements Voting {

	private String id;
	private String question;

	private String thankyouText;

	private String linkedId;
	
	private String creatorID;

	/**
	 * Answers of this voting, keyed by answer id.
	 */
	private OrderedMap answers;

	private boolean allowMultipleAnswers;
	private boolean areResultsPublic;
	private boolean doShowNumbers;
	
	private boolean contextUserHasVoted;
	
	private int approval;
	private int status;
	private int type;

	private PortletURL editUrl;

	private String editParameterName;

	public VotingImpl() {
		// Defaults: null id and linked id, empty creator, question and thank-you text, an empty
		// answer map, single answers only, public results with numbers shown, approval 1, status
		// 2, type 1 and not voted.
		this(null, null, "", "", "", new OrderedHashMap(), false, true, true, 1, 2, 1, false);
	}
	
	public VotingImpl(String id, String linkedId, String creatorId, String question, String thankyouText, OrderedMap answers,
	                  boolean allowMultipleAnswers, boolean areResultsPublic, boolean doShowNumbers,
	                  int approval, int status, int type, boolean contextUserHasVoted) {
		this.id = id;
		this.question = question;
		// The caller's map is stored by reference, so later changes to it are visible through
		// getAnswers and getTotalVotes.
		this.answers = answers;
		this.allowMultipleAnswers = allowMultipleAnswers;
		this.approval = approval;
		this.status = status;
		this.thankyouText = thankyouText;
		this.areResultsPublic = areResultsPublic;
		this.doShowNumbers = doShowNumbers;
		this.contextUserHasVoted = contextUserHasVoted;
		this.linkedId = linkedId;
		this.creatorID = creatorId;
		this.type = type;
	}
	
	/**
	 * Returns a copy of this Voting object with copies of all answers.
	 * The copy has no id and the context user is marked as not having voted.
	 */
	public Voting getCopy() {
		OrderedMap answersCopy = new OrderedHashMap(answers.size());
		Iterator aIt = answers.entrySet().iterator();
		int i = 0;
		while (aIt.hasNext()) {
			Map.Entry entry = (Map.Entry) aIt.next();
			Answer answer = ((Answer) entry.getValue()).getCopy();
			// Each copy gets an id of "0." followed by its position in iteration order, so three
			// answers are keyed "0.0", "0.1" and "0.2" in the new map.
			answer.setId("0." + Integer.toString(i++));
			answersCopy.put(answer.getId(), answer);
		}

		// The copy gets a null id and a false voted flag; every other field is passed through
		// unchanged.
		return new VotingImpl(null, linkedId, creatorID, question, thankyouText, answersCopy, allowMultipleAnswers,
		                      areResultsPublic, doShowNumbers, approval, status, type, false);
	}

	public String getId() {
		return id;
	}

	public void setLinkedId(String id) {
		this.linkedId = id;
	}
	
	public String getLinkedId() {
		return linkedId;
	}
	
	public String getQuestion() {
		return question;
	}
	
	public String getThankyouText() {
		return this.thankyouText;
	}

	public boolean allowMultipleAnswers() {
		return allowMultipleAnswers;
	}
	
	public boolean areResultsPublic() {
		return areResultsPublic;
	}

	public boolean doShowNumbers() {
		return doShowNumbers;
	}

	public OrderedMap getAnswers() {
		return answers;
	}
	
	public int getStatus() {
		return status;
	}

	public int getApproval() {
		return approval;
	}

	public void setId(String id) {
		this.id = id;

		Iterator it = answers.values().iterator();
		while (it.hasNext()) {
			Answer answer = (Answer) it.next();
		}
	}

	public void setQuestion(String question) {
		this.question = question;
	}
	
	public void setThankyouText(String thankyouText) {
		this.thankyouText = thankyouText;
	}

	public void setShowNumbers(boolean doShowNumbers) {
		this.doShowNumbers = doShowNumbers;
	}

	public void setResultsPublic(boolean areResultsPublic) {
		this.areResultsPublic = areResultsPublic;
	}
	
	public void setApproval(int approval) {
		this.approval = approval;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setAllowMultipleAnswers(boolean allowMultipleAnswers) {
		this.allowMultipleAnswers = allowMultipleAnswers;
	}

	public void setEditURL(String parameterName, PortletURL url) {
		this.editUrl = url;
		this.editParameterName = parameterName;
	}

	/**
	 * Gets the total number of votes for this voting.
	 * @return Total number of votes.
	 */
	public int getTotalVotes() {
		// Sums getVotes over every answer; answers with 3 and 5 votes give 8, and an empty map
		// gives 0.
		int ret = 0;
		Iterator it = answers.values().iterator();
		while (it.hasNext()) {
			Answer answer = (Answer) it.next();
			ret += answer.getVotes();
		}
		return ret;
	}

	public boolean hasVoted(String userid) {
		// The userid argument is not consulted; the result is the flag passed to the constructor.
		return contextUserHasVoted;
	}

	public HashMap getPropertyNames() {
		return null;
	}

	public Object getProperty(String key) {
		if ("status".equals(key)) {
			// Any status other than STATUS_ONLINE gets the offline label.
			return I18n.s(getStatus() == STATUS_ONLINE ? I18n.s("Online") : I18n.s("Offline"));
		} else if ("istatus".equals(key)) {
			return new Integer(getStatus());
		} else if ("type".equals(key)) {
			// Type 1 gets the "Allgemein" label and every other type "Verknuepft".
			return this.type == 1 ? I18n.s("Allgemein") : I18n.s("Verknuepft");
		} else if ("itype".equals(key)) {
			return new Integer(this.type);
		} else if ("edit_url".equals(key)) {
			if (editUrl == null) return null;
			// The stored URL object is changed in place, so it keeps this voting's id under the
			// configured parameter name until the next read overwrites it.
			editUrl.setParameter(editParameterName, getId());
			return editUrl.toString();
		} else if ("toapprove".equals(key)) {
			// Gives "0" when approval is 1 and "1" for any other approval value.
			return approval == 1 ? "0" : "1";
		} else if ("question".equals(key)) {
			return getQuestion();
		} else if ("thankyoutext".equals(key)) {
			return getThankyouText();
		} else if ("id".equals(key)) {
			return getId();
		} else if ("linked_id".equals(key)) {
			return linkedId;
		} else if ("votes".equals(key)) {
			// Counts are returned as strings here, while istatus and itype return Integer objects.
			return Integer.toString(getTotalVotes());
		} else if ("voting_question".equals(key)) {
			return this.question;
		} else if ("voting_thankyou".equals(key)) {
			return this.thankyouText;
		} else if ("voting_multiple".equals(key)) {
			return this.allowMultipleAnswers ? "1" : "0";
		} else if ("voting_status".equals(key)) {
			return Integer.toString(this.status);
		} else if ("voting_flag_approved".equals(key)) {
			return Integer.toString(this.approval);
		} else if ("voting_results_public".equals(key)) {
			return this.areResultsPublic ? "1" : "0";
		} else if ("voting_results_numbers".equals(key)) {
			return this.doShowNumbers ? "1" : "0";
		} else if ("voting_creator".equals(key)) {
			return this.creatorID;
		} else if ("voting_type".equals(key)) {
			return Integer.toString(this.type);
		}
		
		
		// Keys not matched above, including null, return null.
		return null;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
	
	public String getCreator() {
		return creatorID;
	}
	
	public void setCreator(String creator) {
		creatorID = creator;
	}

	public int getType() {
		return type;
	}
	
	public void setType(int newType) {
		type = newType;
	}
}
