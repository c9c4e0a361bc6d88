package com.elbedor.portalnode.genericmodules.voting;

/**
 * This interface holds the constants for a voter. It is implemented by
 * VoterImpl
 * 
 */
public interface Voter {
    /**
     * the voter type id
     */
    public static final int T_VOTER = 81302;

    /**
     * same as above, but as string
     */
    public static final String T_VOTER_STR = "81302";

    /**
     * stored voter id
     */
    public static final String ATTR_USERID = "voter_userid";

    /**
     * id of the voting a voter belongs to
     */
    public static final String ATTR_VOTING_ID = "voter_votingid";

    /**
     * id of the answer a voter was voting for
     */
    public static final String ATTR_ANSWER_ID = "voter_answerid";

    /**
     * id of the linked voting which was voted by a voter.
     * if null, then no linked voting challenge was voted by the user
     */
    public static final String ATTR_LINK_ID = "voter_linkid";
    /**
     * this is an set of all atributes you have to fill in order to craete an
     * voter (well, not in context with voting, but this is used to tell you, which
     * attributes you have to fill in)
     */
    public static final String[] ATTRIBUTES = {
        ATTR_ANSWER_ID,
                ATTR_USERID,
                ATTR_VOTING_ID,
                ATTR_LINK_ID
    };
    
}
