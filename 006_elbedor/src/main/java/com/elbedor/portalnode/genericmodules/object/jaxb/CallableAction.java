package com.elbedor.portalnode.genericmodules.object.jaxb;

/**
 * Action container addressed by id, built on the same Actions type as buttons.
 */
public interface CallableAction {

	/**
	 * @return Actions
	 */
	public Actions getActionContainer();

	/**
	 * @param actionContainer
	 */
	public void setActionContainer(Actions actionContainer);

	/**
	 * @return boolean
	 */
	public boolean isSetActionContainer();

	public void unsetActionContainer();

	/**
	 * @return String
	 */
	public String getId();

	/**
	 * @param id
	 */
	public void setId(String id);

	/**
	 * @return boolean
	 */
	public boolean isSetId();

	public void unsetId();

}
