/*
 * Describes one portlet node by id, type, style, window state and title action, with a title and a
 * visibility condition given as general parameters. Actions, reactions, templates and parameters
 * hang off it as nested types. Every field has get, set, isSet and unset, so an absent field can
 * be told apart from one set to a value.
 */
package com.elbedor.portalnode.portalpages.entities;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBpnodeType {

	String getType();

	void setType(String value);

	boolean isSetType();

	void unsetType();

	/**
	 * Actions, reactions and templates point to the list types declared in their own interfaces,
	 * while parameters use the nested ParametersType below.
	 */
	JAXBactionsType getActions();

	void setActions(JAXBactionsType value);

	boolean isSetActions();

	void unsetActions();

	ParametersType getParameters();

	void setParameters(ParametersType value);

	boolean isSetParameters();

	void unsetParameters();

	JAXBgeneralParamType getIsvisible();

	void setIsvisible(JAXBgeneralParamType value);

	boolean isSetIsvisible();

	void unsetIsvisible();

	String getStyle();

	void setStyle(String value);

	boolean isSetStyle();

	void unsetStyle();

	JAXBreactionsType getReactions();

	void setReactions(JAXBreactionsType value);

	boolean isSetReactions();

	void unsetReactions();

	String getWindowstate();

	void setWindowstate(String value);

	boolean isSetWindowstate();

	void unsetWindowstate();

	JAXBgeneralParamType getTitle();

	void setTitle(JAXBgeneralParamType value);

	boolean isSetTitle();

	void unsetTitle();

	JAXBtemplatesType getTemplates();

	void setTemplates(JAXBtemplatesType value);

	boolean isSetTemplates();

	void unsetTemplates();

	String getTitleaction();

	void setTitleaction(String value);

	boolean isSetTitleaction();

	void unsetTitleaction();

	String getId();

	void setId(String value);

	boolean isSetId();

	void unsetId();

	/**
	 * Holds the node's parameters as a list of JAXBparameterType, each a name with mixed content,
	 * with whole-array and indexed access.
	 */
	public static interface ParametersType {

		JAXBparameterType getParameter(int index);

		int getParameterLength();

		public JAXBparameterType[] getParameter();

		void setParameter(JAXBparameterType[] parameter);

		JAXBparameterType setParameter(int index, JAXBparameterType element);

		boolean isSetParameter();

		void unsetParameter();
	}
}
