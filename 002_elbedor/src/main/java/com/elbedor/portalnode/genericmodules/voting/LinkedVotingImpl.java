package com.elbedor.portalnode.genericmodules.voting;

import com.elbedor.lib.util.OrderedMap;

import javax.portlet.PortletURL;

/**
 * Linked Voting is a reference to an instance of [general]voting. Most methods
 * are forwarded to the parent voting; only the id, the linked id and the status
 * are kept by this object.
 * 
 */
public class LinkedVotingImpl {

    /**
     * the id of this linked voting
     */
    protected String contentId;
    /**
     * id of the linked voting
     */
    protected String linkedId;
    /**
     * status of this linked voting. initially offline
     */
    protected int status = Voting.STATUS_OFFLINE;
    /**
     * the parent voting this voting is linked to
     */
    protected Voting parentVoting;

    /**
     * constructor to create the challenge within extra attribute information
     * @param id the id of this voting challenge
     * @param linkedId the id of the linked voting
     * @param parentVoting the real voting this voting is linked to.
     */
    public LinkedVotingImpl(String id,String linkedId, Voting parentVoting) {
        this.parentVoting = parentVoting;
        this.contentId = id;
        this.linkedId = linkedId;
    }

    /**
     * constructor to create a voting challenge from a parent challenge. the current
     * object will then reference the object given as mentioned.
     * @param parentVoting the parentVoting of this challenge
     */
    public LinkedVotingImpl(Voting parentVoting) {
        // With this constructor, contentId and linkedId stay null until they are set, and the
        // status starts as STATUS_OFFLINE.
        this.parentVoting = parentVoting;
    }
    // FORWARD METHODS
    public String getId() { return contentId; }
    
    public String getLinkedId() { return linkedId; }

    /**
     * All forwarded methods throw NullPointerException when parentVoting is null.
     */
    public String getQuestion() { return parentVoting.getQuestion(); }

    public String getThankyouText() { return parentVoting.getThankyouText(); }

    public String getCreator() { return parentVoting.getCreator(); }

    public boolean allowMultipleAnswers() { return parentVoting.allowMultipleAnswers(); }

    public boolean areResultsPublic() { return parentVoting.areResultsPublic(); }

    public boolean doShowNumbers() { return parentVoting.doShowNumbers(); }

    /**
     * The answers belong to the parent. Changes made through this map are seen by every object
     * that forwards to the same parent.
     */
    public OrderedMap getAnswers() { return parentVoting.getAnswers(); }

    /**
     * The status is kept per link and is not forwarded to the parent.
     */
    public int getStatus() { return status; }

    public int getApproval() { return parentVoting.getApproval(); }
    // END FORWARD METHODS
    // SPECIAL METHODS

    /**
     * copy the voting.
     * @return throws nothing but UnsupportedOperationException
     */
    public Voting getCopy() { throw new UnsupportedOperationException("Not yet implemented"); }

    /**
     * creates a linked voting by copying this one.
     * @return the result of {@link #getCopy()}
     */
    public Voting createLinkedVoting() {
        return getCopy();
    }

    /**
     * returns the referenced voting challenge
     * @return the parent voting
     */
    public Voting getParentVoting() { return parentVoting; }
    // END SPECIAL METHODS
    // SET METHODS

    public void setId(String id) { this.contentId = id; }

    public void setLinkedId(String id) { this.linkedId = id; }

    /**
     * These setters write into the shared parent, so the change applies to the parent and to all
     * links to it. Only the id, the linked id and the status stay local.
     */
    public void setQuestion(String question) {parentVoting.setQuestion(question); }

    public void setThankyouText(String text) { parentVoting.setThankyouText(text);}

    public void setCreator(String creator) { parentVoting.setCreator(creator); }

    public void setAllowMultipleAnswers(boolean allow) { parentVoting.setAllowMultipleAnswers(allow); }

    public void setResultsPublic(boolean isPublic) { parentVoting.setResultsPublic(isPublic); }

    public void setShowNumbers(boolean doShowNumbers) { parentVoting.setShowNumbers(doShowNumbers); }

    public void setStatus(int status) { this.status = status; }

    public void setApproval(int approval) { parentVoting.setApproval(approval); }

    // END SET METHODS

    public void setEditURL(String parameterName, PortletURL url) { parentVoting.setEditURL(parameterName, url); }

    public int getTotalVotes() { return parentVoting.getTotalVotes(); }
    
    public boolean hasVoted(String userid) { return parentVoting.hasVoted(userid);}

	/* (non-Javadoc)
     * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
     */
    public Object getProperty(String key) {
    	
    	// Only "id" resolves to this link's own value. Every other key comes from the parent, so
    	// "status" and "linked_id" reflect the parent's values, not getStatus() or getLinkedId().
    	if ("id".equals(key)) {
    		return contentId;
    	}
    	return parentVoting.getProperty(key);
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
		// Resolvability follows the parent.
		return parentVoting.canResolve();
	}
}
