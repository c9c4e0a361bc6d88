package com.elbedor.portalnode.portalpages.entities;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBportletEntitiesType {

	/**
	 * Pnodes, reactions and default actions use the same types that each pnode uses for its own
	 * reactions and actions.
	 */
	JAXBpnodesType getPnodes();

	void setPnodes(JAXBpnodesType value);

	boolean isSetPnodes();

	void unsetPnodes();

	JAXBreactionsType getReactions();

	void setReactions(JAXBreactionsType value);

	boolean isSetReactions();

	void unsetReactions();

	JAXBactionsType getDefaultactions();

	void setDefaultactions(JAXBactionsType value);

	boolean isSetDefaultactions();

	void unsetDefaultactions();

}
