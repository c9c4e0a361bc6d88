package com.elbedor.portalnode.genericmodules.voting;

import com.elbedor.api.lib.resolving.Resolvable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * class to hold the answers (f.e.: yes, no maybe)
 * 
 */
public class AnswerImpl implements Answer, Resolvable {

	private String 	id;
	private String	text;
	private ArrayList voters;
	/**
	 * voteCount is set only by the constructor. vote() records voter ids in voters and leaves this
	 * count unchanged.
	 */
	private int voteCount;
	private int sortorder; 
	/**
	 * This stays 0 until setPercentage is called. Nothing in this class computes it.
	 */
	private int percentage=0;
    /**
     * creates a new answer object within the context of a voting challenge
     * @param id the id to set. may be null if the parent VotingChallenge is not
     * stored yet.
     * @param text The answer text (f.e.: yes,no, maybe)
     * @param sortorder order in which the answer should appear
     * @param votes the amount of vote counts to set.
     */
    public AnswerImpl(String id, String text, int sortorder, int votes) {
        this.id = id;
        this.text = text;
        this.voteCount = votes;
        
        this.sortorder = sortorder;
        // Every instance starts with an empty voter list, including copies.
        voters = new ArrayList();
    }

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
		// Only "text", "id" and "votes" resolve. Every other key, including sort order and
		// percentage, gives null.
		if ("text".equals(key)){
			return text;
		}else if ("id".equals(key)){
			return id;
		}else if ("votes".equals(key)){
			// Votes resolve as an Integer here, while VotingImpl resolves "votes" as a String.
			return new Integer(voteCount);
		}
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
	
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#getId()
	 */
	public String getId() { return id; }

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#getText()
	 */
	public String getText() {
	                return text;
	        }

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#getVotes()
	 */
	public int getVotes() {
		return voteCount;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#getSortOrder()
	 */
	public int getSortOrder() {
	                return sortorder;
	        }

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#setSortOrder(int)
	 */
	public void setSortOrder(int sortOrder) { this.sortorder = sortOrder; }

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#setId(java.lang.String)
	 */
	public void setId(String id) {
		this.id = id;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#setText(java.lang.String)
	 */
	public void setText(String text) {
		this.text = text;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#vote(java.lang.String)
	 */
	public void vote(String userID) { voters.add(userID);
    }

    /**
     * as new userid's are stored, f.e. after an voting challenge was stored,
     * you can get the newly voted eid's out of this answers.
     * @return a list which contains userids as String objects
     */
    public List getNewVoters() { return voters; }

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#getCopy()
	 */
	public Answer getCopy() {
	        // The copy keeps only the text and the sort order. Its id is null, its votes are 0, it
	        // has no voters and its percentage is 0. VotingImpl.getCopy assigns ids to the copies
	        // afterwards.
	        return new AnswerImpl(null, text, sortorder, 0);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#getPercentage()
	 */
	public int getPercentage() {
		return percentage;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.voting.Answer#setPercentage(int)
	 */
	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}
}
