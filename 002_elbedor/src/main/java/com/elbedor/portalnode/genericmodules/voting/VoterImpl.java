package com.elbedor.portalnode.genericmodules.voting;

/**
 * Class which represents a voter which has voted for answers
 * of a voting challenge.
 * 
 */
public class VoterImpl implements Voter {

   
}
