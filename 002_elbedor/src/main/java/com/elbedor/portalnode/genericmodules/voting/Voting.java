package com.elbedor.portalnode.genericmodules.voting;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.util.OrderedMap;

import javax.portlet.PortletURL;

/**
 * This interface represents all public methods avail. for a VotingChallenge.
 * This has to be implemented by a VotingChallenge
 * 
 */
public interface Voting extends Resolvable {
    /**
     * the voting challenge type id
     */
    public static final int T_VOTING = 81300;
    /**
     * same as above, but as string
     */
    public static final String T_VOTING_STR = "81300";

    /**
     * the question which questions the main challenge
     */
    public static final String ATTR_QUESTION = "voting_question";
    /**
     * thank you text
     */
    public static final String ATTR_THANKYOU_TEXT = "voting_thankyou";
    /**
     * list of all answers
     */
    public static final String ATTR_ANSWERS = "voting_answers";
    /**
     * flag if this challenge may be answered multiple times. f.e. if 10 questions
     * are 10 times in the database, this flag tells if the user may answre to all
     * of them.  (resolveable case!)
     */
    public static final String ATTR_ALLOW_MULTIPLE = "voting_multiple";
    /**
     * flag which represents the status. eg if challenge is on- or offline
     */
    public static final String ATTR_STATUS = "voting_status";
    /**
     * flag for approving
     */
    public static final String ATTR_APPROVAL_FLAG = "voting_flag_approved";
    /**
     * flag for results, if they should be public for all users outhout votings
     */
    public static final String ATTR_RESULTS_PUBLIC = "voting_results_public";

    /**
     * flag which represents if number of votes should be seen, or rather just percentage
     */
    public static final String ATTR_RESULTS_NUMBERS = "voting_results_numbers";

    /** the userid of the user which created this voting */
    public static final String ATTR_CREATOR = "voting_creator";
    
    /**
     * this is an set of all atributes you have to fill in in order to create an
     * voting (well, not in context with voting, but this is used to tell you, which
     * attributes you have to fill in)
     */
    public static final String[] ATTRIBUTES = {
        ATTR_QUESTION,
                ATTR_THANKYOU_TEXT,
                ATTR_ALLOW_MULTIPLE,
                ATTR_STATUS,
                ATTR_APPROVAL_FLAG,
                ATTR_RESULTS_PUBLIC,
                ATTR_RESULTS_NUMBERS,
                ATTR_CREATOR,
                Voting.ATTR_TYPE
    };
    /**
     * online status
     */
    public static final int STATUS_ONLINE = 1;
    /**
     * offline status
     */
    public static final int STATUS_OFFLINE = 2;
    /**
     * status to set if an viewer (non-editor) is allowed to
     */
    public static final int STATUS_WAITING = 3;

    /**
     * flag to be set if a voting was approved
     */
    public static final int APPROVAL_APPROVED = 1;
    /**
     * voting needs to be approved!
     */
    public static final int APPROVAL_TOAPPROVE = 2;

    /**
     * ATTRIBUTES above refers to this constant as Voting.ATTR_TYPE. The qualified name is needed
     * because an initializer may not refer to a later constant by its simple name. As a
     * compile-time constant, the value is already filled in there. VotingImpl resolves this key to
     * the raw type number, "1" for TYPE_GENERAL and "2" for TYPE_LINKED, while "type" gives a
     * translated label. ATTR_ANSWERS is not part of ATTRIBUTES, and VotingImpl does not resolve
     * it.
     */
    public static final String ATTR_TYPE = "voting_type";

    /**
     * for votings which are inserted generally/manually on the page
     */
    public static final int TYPE_GENERAL = 1;

    /**
     * for votings which are inserted via linked portlet
     */
    public static final int TYPE_LINKED = 2;

    /**
     * getter method to get this challenges id
     * @return the ChallengeID belonging to this object
     */
    String getId();

    /**
     * get the id of the linked voting
     * @return the id of the voting which is linked to this object
     */
    String getLinkedId();

    /**
     * Method to get the sub code of the question this challenge has
     * @return the question for this challenge
     */
    String getQuestion();

    /**
     * method to get the thanks text which should be displayed after an user
     * voted.
     * @return the thank you text for the users.
     */
    String getThankyouText();

    /**
     * get the creator (userid) of this object.
     * @return the userid of the user which created this voting
     */
    String getCreator();

    /**
     * flag to tell if multiple answers are allowed
     * @return true if the user may select more than one answer
     */
    boolean allowMultipleAnswers();

    /**
     * flag to tell if the results are public or not
     * @return true if results should be viewable for non-editors,
     * false if not
     */
    boolean areResultsPublic();

    /**
     * flag to tell, if the numbers should be shown or not
     * @return true if the numbers should be shown
     */
    boolean doShowNumbers();

    /**
     * method to get a list of the answer options to this voting
     *
     * @return the answers of this voting as ordered map of answer ids to answers
     */
    OrderedMap getAnswers();

    /**
     * getter to retrieve the current status of this object
     * @return the status of this voting
     */
    int getStatus();

    /**
     * method to get if this voting was approved
     * @return the approval status of this voting -> status
     */
    int getApproval();

    
    /**
     * copies the parameters of this class (just like params, no references)
     * @return a new, but exact copy of this voting.
     */
    Voting getCopy();

    /**
     * method to set the id of this voting challenge
     * @param id the content id of this challenge
     */
    void setId(String id);
    
    /**
     * set the id of the linked voting
     */
    void setLinkedId(String id);

    /**
     * method to set the question
     * @param question
     */
    void setQuestion(String question);

    /**
     * method to set the text which the user will see after he voted for at
     *
     * @param thankyouText the text to set
     */
    void setThankyouText(String thankyouText);

    /**
     * set the creator (userid) of this object.
     * @param creator the user id of this object.
     */
    void setCreator(String creator);

    /**
     * method to set the field if this voting allows multiple answers
     * @param allowMultipleAnswers true if the user is allowed to post multiple answers,
     * false if not
     */
    void setAllowMultipleAnswers(boolean allowMultipleAnswers);

    /**
     * set the results public or not
     * @param resultsPublic true if the results should be public for users who
     * corresponding while voting is one
     */
    void setResultsPublic(boolean resultsPublic);

    /**
     * set the flag if numbers should be shown, or not
     * @param showNumbers
     */
    void setShowNumbers(boolean showNumbers);

    /**
     * method to change the status of this voting. use value like constants by
     * this interfaece
     * @param status the new status of this object.
     */
    void setStatus(int status);

    /**
     * method to set the approval flag
     * @param approval the approval status of this voting.
     * @see Voting#APPROVAL_APPROVED
     * @see Voting#APPROVAL_TOAPPROVE
     */
    void setApproval(int approval);

    /**
     * sets the url which the challenge link should link to
     * @param parameterName name of the parameter holding the voting id
     * @param url
     */
    void setEditURL(String parameterName, PortletURL url);

    /**
     * get the amount of total votes (summary of all votes of all answers in this
     * voting.
     * @return the sum of all votes in this voting
     */
    int getTotalVotes();

    /**
     * flag to see if given user has voted already
     * @param userid the id of the user who may have voted (or not)
     * @return true if the user has voted
     */
    boolean hasVoted(String userid);

    /**
     * getter for the voting type
     * @return either TYPE_GENERAL or TYPE_LINKED
     */
    int getType();

    /**
     * method to set the type of a voting
     * @param newType
     */
    void setType(int newType);

}
