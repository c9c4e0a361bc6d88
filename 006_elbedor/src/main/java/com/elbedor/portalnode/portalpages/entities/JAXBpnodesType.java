package com.elbedor.portalnode.portalpages.entities;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBpnodesType {

	/**
	 * Indexed access, with getPnodeLength as the upper bound for the index.
	 */
	JAXBpnodeType getPnode(int index);

	int getPnodeLength();

	JAXBpnodeType[] getPnode();

	void setPnode(JAXBpnodeType[] pnode);

	JAXBpnodeType setPnode(int index, JAXBpnodeType element);

	boolean isSetPnode();

	void unsetPnode();
}
