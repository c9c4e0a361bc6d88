package com.elbedor.portalnode.genericmodules.voting;

/**
 * This interface represents all public methods avail. for an answer. This
 * is implemented by AnswerImpl
 *
 */
public interface Answer {
    /**
     * the answer type id. is 813 (voting) + 01 (answer)
     */
    public static final int T_ANSWER = 81301;
    /**
     * same as above, but as string
     */
    public static final String T_ANSWER_STR = "81301";

    /**
     * the actual answer this voting quest has
     */
    public static final String ATTR_TEXT = "answer_text";
    /**
     * referencing voting object id
     */
    public static final String ATTR_VOTING_ID = "answer_vid";
    /**
     * sort order store. for ordering the answers ;)
     */
    public static final String ATTR_SORTORDER = "answer_sortorder";
    
    /**
     * this is an set of all atributes you have to fill in order to craete an
     * answer (well, not in context with voting, but this is used to tell you, which
     * attributes you have to fill in)
     */
    public static final String[] ATTRIBUTES = {
        ATTR_TEXT,
                ATTR_VOTING_ID,
                ATTR_SORTORDER
    };
    
    /**
     * method get the content id of an answer
     *
     * @return the content id for this answer
     */
    String getId();

    /**
     * 
     * @return all the text in this answer.
     */
    String getText();

    /**
     * method to calculate the votes for the corresponding answer.
     *
     * @return the vote count for this answer <br>
     * 1+ if someone voted for this answer<br>
     * 0 if nobody voted for the answer yet
     */
    int getVotes();

    /**
     * 
     * @return the sort order for this answer
     */
    int getSortOrder();

    /**
     * method to set a new text for this answer
     * @param text the new text to set
     */
    void setText(String text);

    /**
     * set a new sort order for this object.
     * @param sortOrder
     */
    void setSortOrder(int sortOrder);

    /**
     * method to set the answer id. mostly used, if an temporary challenge was stored for
     * an existing voting challenge
     * @param id the content id to set
     */
    void setId(String id);

    /**
     * method to vote the current answer
     *
     * @param voterID the userid of the voter.
     */
    void vote(String voterID);

    /**
     * method which creates a answerVotingChallenge which represents the answer DATA
     * but exists on it's own. it's the behaviour just like copy ;)
     *
     * @return the copied answer, but terminological more this is a VotingAnswer
     * which acts as a basiclly save answer challenge. It is no answer which
     * is stored as child in VoitingChallenges!
     */
    Answer getCopy();

    /**
     * method get the answers vote percentage
     * @return the vote percentage. the value is between 0 and 100
     */
    int getPercentage();

    /**
     * set the vote percentage of this answer
     * @param percentage the percentage of the vote counts
     */
    void setPercentage(int percentage);    
}
