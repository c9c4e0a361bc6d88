/*
 * Holds a list of action definitions that can be read and written whole or by index, with isSet
 * and unset for whether the list is present. Each nested ActionType has a name, type, icon and alt
 * text, a visibility parameter and properties, each with the same set/isSet/unset access.
 */
package com.elbedor.portalnode.portalpages.entities;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBactionsType {

	ActionType getAction(int index);

	int getActionLength();

	ActionType[] getAction();

	void setAction(ActionType[] action);

	ActionType setAction(int index, ActionType element);

	boolean isSetAction();

	void unsetAction();

	public static interface ActionType {

		String getType();

		void setType(String value);

		boolean isSetType();

		void unsetType();

		JAXBgeneralParamType getVisible();

		void setVisible(JAXBgeneralParamType value);

		boolean isSetVisible();

		void unsetVisible();

		String getAlt();

		void setAlt(String value);

		boolean isSetAlt();

		void unsetAlt();

		String getIcon();

		void setIcon(String value);

		boolean isSetIcon();

		void unsetIcon();

		/**
		 * ActionTypeProvider overrides the name accessors so that a type attribute stands in for a
		 * missing name.
		 */
		String getName();

		void setName(String value);

		boolean isSetName();

		void unsetName();

		JAXBpropertiesType getProperties();

		void setProperties(JAXBpropertiesType value);

		boolean isSetProperties();

		void unsetProperties();
	}
}
