package com.elbedor.portalnode.portalpages.entities;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBreactionsType {

	ReactionType getReaction(int index);

	int getReactionLength();

	ReactionType[] getReaction();

	void setReaction(ReactionType[] reaction);

	ReactionType setReaction(int index, ReactionType element);

	boolean isSetReaction();

	void unsetReaction();

	/**
	 * A reaction pairs an event name with a string value; each can be set or unset on its own.
	 */
	public static interface ReactionType {

		String getValue();

		void setValue(String value);

		boolean isSetValue();

		void unsetValue();

		String getEvent();

		void setEvent(String value);

		boolean isSetEvent();

		void unsetEvent();

	}
}
