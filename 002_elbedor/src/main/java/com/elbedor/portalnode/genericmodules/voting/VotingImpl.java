package com.elbedor.portalnode.genericmodules.voting;

import com.elbedor.lib.i18n.I18n;
import com.elbedor.lib.util.OrderedHashMap;
import com.elbedor.lib.util.OrderedMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PortletURL;

/**
 * a voting is an a resolveable object which holds a question and answers to that
 * question.
 * 
 */
public class VotingImpl implements Voting {

    /**
     * the unique id of this voting
     */
    private String id;
    /**
     * the linked id. This is filled when an linked instance of this voting is created
     */
    private String linkedId;

    /** the user id of the creator */
    private String creatorID;
    
    /**
     * what is the question beeing asked?
     */
    private String question;
    /**
     * the text to show after an user voted successfully and displaying results
     */
    private String thankyouText;
    /**
     * the answers which may be voted for
     */
    private OrderedMap answers;
    /**
     * may the user select to or more answers
     */
    private boolean allowMultipleAnswers;
    /**
     * are the results to this voting public
     */
    private boolean areResultsPublic;
    /**
     * should numbers be shown, or not
     */
    private boolean doShowNumbers;
    /**
     * this value is set when a request contained informations about it. the value
     * holds information, if a user has voted or not at this voting.
     */
    private boolean contextUserHasVoted;
    /**
     * status of approval of this voting
     */
    private int approval;
    /**
     * status of this voting
     */
    private int status;

    /**
     * The type is expected to be TYPE_GENERAL or TYPE_LINKED. No other value is rejected.
     */
    private int type;

    /**
     * edit url for this voting
     */
    private PortletURL editUrl;
    /**
     * parameter name of where to save the id (and get it from when parsing the vote params)
     */
    private String editParameterName;
    
    /**
     * creates a mostly empty voting. the caller has to take care that he fills
     * al the required information to create what he want's to have
     */
    public VotingImpl() {
        // The defaults are: null id and linked id, empty creator, question and thank-you text, an
        // empty answer map, single answer, public results, numbers shown, approved, offline,
        // general, and not voted.
        this(null, null, "", "", "", new OrderedHashMap(), false,true,true,Voting.APPROVAL_APPROVED,Voting.STATUS_OFFLINE, Voting.TYPE_GENERAL, false);

    }
    
    /**
     * create an themeVotingChallenge
     * @param id The unique id of the challenge 
     * @param linkedId the id of the linked voting
     * @param creatorId the userid of the user which created this voting
     * @param question the question of the challenge
     * @param thankyouText the text which should be shown to the user, when he
     * voted (successfully)
     * @param answers the answers which are posted to this challenge
     * @param allowMultipleAnswers if this flag is true, an user may check more
     * than one answer. if it is false the options are binary (single)
     * @param areResultsPublic true if results which are calculate for this public
     * available to non-voters, false if not
     * @param doShowNumbers show the numbers or not
     * @param approval the approval status of the voting
     * @param status the status of the voting
     * @param type the type of the voting
     * @param contextUserHasVoted tells if an user has voted
     *
     */
    public VotingImpl(String id, String linkedId, String creatorId, String question, String thankyouText,OrderedMap answers, boolean allowMultipleAnswers, boolean areResultsPublic,boolean doShowNumbers,int approval, int status, int type, boolean contextUserHasVoted) {
        this.id = id;
        this.question = question;
        // The map is stored as given, not copied, so the caller's later changes are visible here.
        // A null map makes getCopy, setId and getTotalVotes throw.
        this.answers = answers;
        this.allowMultipleAnswers = allowMultipleAnswers;
        this.approval = approval;
        this.status = status;
        this.thankyouText =thankyouText;
        this.areResultsPublic = areResultsPublic;
        this.doShowNumbers = doShowNumbers;
        this.contextUserHasVoted = contextUserHasVoted;
        this.linkedId = linkedId;
        this.creatorID = creatorId;
        this.type = type;
    }


    
    /**
     * method which creates an copy of this voting challenges. the answers are
     * copied and get new temporary ids
     *
     * @return a voting challenge which acts as a copy of this object.
     */
    public Voting getCopy() {
        // Copied answers get temporary ids in iteration order and are keyed by them. For example,
        // three answers become "0.0", "0.1" and "0.2". Their votes are reset by Answer.getCopy.
        OrderedMap answersCopy = new OrderedHashMap(answers.size());
        Iterator aIt = answers.entrySet().iterator();
        int i=0;
        while(aIt.hasNext()) {
            Map.Entry entry = (Map.Entry)aIt.next();
            Answer answer = ((Answer)entry.getValue()).getCopy();
            answer.setId("0."+Integer.toString(i++));
            answersCopy.put(answer.getId(), answer);
        }
        // The copy has a null id and has not been voted on. The edit URL and edit parameter are
        // not carried over.
        return new VotingImpl(null, linkedId, creatorID,question, thankyouText,answersCopy, allowMultipleAnswers, areResultsPublic, doShowNumbers, approval, status, type, false);
    }
    /**
     * getter method to get this challenges id
     * @return the ChallengeID belonging to this object
     */
    public String getId() {
        return this.id;
    }

    public void setLinkedId(String id) { this.linkedId = id; }

    public String getLinkedId() { return linkedId; }
    /**
     * Method to get the sub code of the question this challenge has
     * @return the question for this challenge
     */
    public String getQuestion() {
        return this.question;
    }
    /**
     * method to get the thanks text which should be displayed after an user
     * voted.
     * @return the thank you text for the users.
     */
    public String getThankyouText() { return thankyouText; }

    /**
     * flag to tell if multiple answers are allowed
     * @return true if the user may select more than one answer
     */
    public boolean allowMultipleAnswers() {
        return this.allowMultipleAnswers;
    }

    /**
     * getter for areResultsPublic, flag to tell if the results are public or not
     * @return true if results should be viewable for non-editors,false if not
     */
    public boolean areResultsPublic() { return areResultsPublic; }

    /**
     * flag to tell, if the numbers should be shown or not
     * @return true if the numbers should be shown
     */
    public boolean doShowNumbers() { return doShowNumbers; }

    /**
     * method to get a list of the answer options to this voting
     *
     * @return the answers of this voting as ordered map of answer ids to answers
     */
    public OrderedMap getAnswers() {
        return answers;
    }

    /**
     * getter to retrieve the current status of this object
     * @return the status of this voting
     */
    public int getStatus() { return status;}

    /**
     * method to get if this voting was approved
     * @return the approval status of this voting -> status
     */
    public int getApproval() { return approval; }

    /**
     * method to set the id of this voting challenge
     * @param id the content id of this challenge
     */
    public void setId(String id) {
        this.id = id;
        Iterator it = answers.values().iterator();
        while(it.hasNext()) {
            Answer answer = (Answer)it.next();
        }
    }
    /**
     * method to set the question
     * @param question
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * method to set the text which the user will see after he voted for at
     * least one of those options.
     * @param thankyouText
     */
    public void setThankyouText(String thankyouText) { this.thankyouText = thankyouText; }

   
    /**
     * set whether the numbers should be shown
     * @param doShowNumbers
     */
    public void setShowNumbers(boolean doShowNumbers) { this.doShowNumbers = doShowNumbers;}

    /**
     * sets the new flag to indicate if results are public or not
     * @param areResultsPublic true if the results should be public for users who
     * corresponding while voting is one
     */
    public void setResultsPublic(boolean areResultsPublic) { this.areResultsPublic = areResultsPublic; }

    /**
     * method to set the approval flag
     * @param approval the approval status of this voting.
     */
    public void setApproval(int approval) { this.approval = approval; }

    /**
     * method to change the status of this voting. use value like constants by
     * this interfaece
     * @param status the new status of this object.
     */
    public void setStatus(int status) { this.status=status; }
    /**
     * method to set the field if this voting allows multiple answers
     * @param allowMultipleAnswers true if the user is allowed to post multiple answers,
     * false if not
     */
    public void setAllowMultipleAnswers(boolean allowMultipleAnswers) { this.allowMultipleAnswers = allowMultipleAnswers; }

    /**
     * set the edit URL
     * @param parameterName name of the parameter holding the voting id
     * @param url
     */
    public void setEditURL(String parameterName, PortletURL url) {
        // The URL object is kept, not copied, and it is modified each time "edit_url" is resolved.
        editUrl = url;
        editParameterName = parameterName;
    }


    /**
     * get the total votes (this comes out of the added value of all votes of
     * all answers of this vote).
     * @return the total amount of votes for ALL answers of this voting
     */
    public int getTotalVotes() {
        // This is the sum of the answers' vote counts. With no answers it is 0.
        int ret = 0;
        for(Iterator it = answers.values().iterator();it.hasNext();) {
            Answer answer = (Answer)(it.next());
            ret += answer.getVotes();
        }
        return ret;
    }


    public boolean hasVoted(String userid) { return contextUserHasVoted; }

    /* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#getPropertyNames()
	 */
	public HashMap getPropertyNames() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		if ("status".equals(key)){
			// Any status other than STATUS_ONLINE, including STATUS_WAITING, resolves to the
			// offline text. "istatus" gives the raw number.
			return I18n.s(getStatus()==STATUS_ONLINE?I18n.s("Online"):I18n.s("Offline"));
		}else if ("istatus".equals(key)){
			return new Integer(getStatus());
		}else if ("type".equals(key)) {
			// Any type other than TYPE_GENERAL resolves to the linked label.
			return type==TYPE_GENERAL?I18n.s("Allgemein"):I18n.s("Verknuepft");
		}else if ("itype".equals(key)) {
			return new Integer(type);
		}else if ("edit_url".equals(key)){
			if (editUrl==null)
				return null;
            // This overwrites the parameter on the shared URL with this voting's id. If several
            // votings share one URL, each string must be taken before the next voting resolves.
            editUrl.setParameter(editParameterName, getId());
            return editUrl.toString();
		}else if ("toapprove".equals(key)){
			// The value is inverted: "0" when approved and "1" for any other approval value.
			return approval==APPROVAL_APPROVED?"0":"1";
		}else if ("question".equals(key)){
			return getQuestion();
		}else if ("thankyoutext".equals(key)){
			return getThankyouText();
		}else if ("id".equals(key)){
			return getId();
		}else if ("linked_id".equals(key)){
			return linkedId;
		}else if ("votes".equals(key)){
			// The total is returned as a String, for example "7".
			return Integer.toString(getTotalVotes());
		}else if (ATTR_QUESTION.equals(key)){
			return question;
		}else if (ATTR_THANKYOU_TEXT.equals(key)){
			return thankyouText;
		}else if(ATTR_ALLOW_MULTIPLE.equals(key)) {
			// The ATTR_* keys return the stored form. Booleans become "1" or "0" and numbers
			// become decimal strings, so an online status gives "1".
			return this.allowMultipleAnswers?"1":"0";
		}else if(ATTR_STATUS.equals(key)) {
			return Integer.toString(status);
		}else if(ATTR_APPROVAL_FLAG.equals(key)) {
			return Integer.toString(approval);
		}else if(ATTR_RESULTS_PUBLIC.equals(key)) {
				return areResultsPublic?"1":"0";
		}else if(ATTR_RESULTS_NUMBERS.equals(key)) {
			return doShowNumbers?"1":"0";
		}else if(ATTR_CREATOR.equals(key)) {
			return creatorID;
		}else if(ATTR_TYPE.equals(key)) {
			return Integer.toString(type);
		}
		
		// Unknown keys, including ATTR_ANSWERS, resolve to null.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
	 */
	public Object get(String key) {
	    return getProperty(key);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}

    public String getCreator() { return creatorID; }

    public void setCreator(String creator) { this.creatorID = creator; }

    public int getType() { return type; }

    public void setType(int newType) { this.type = newType; }


	
}
