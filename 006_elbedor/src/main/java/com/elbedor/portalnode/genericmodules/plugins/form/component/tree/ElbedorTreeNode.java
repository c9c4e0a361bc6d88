package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Collection;

import javax.portlet.PortletURL;

/**
 * Interface to tree nodes of the Elbedor Tree
 */
public interface ElbedorTreeNode extends Resolvable {

	/**
	 * Set the user object which is saved in this treenode
	 * @param object user object
	 */
	public void setUserObject(Resolvable object);

	/**
	 * Get the user object which is saved in this treenode
	 * @return user object
	 */
	public Resolvable getUserObject();

	/**
	 * Get the user object which is saved in this treenode
	 * @return user object
	 */
	public Resolvable getObject();

	/**
	 * Add a child node to this node
	 * @param node node to add
	 */
	public void add(ElbedorTreeNode node);

	/**
	 * Remove the given child node from this node
	 * @param node node to remove
	 */
	public void removeChild(ElbedorTreeNode node);

	/**
	 * @return true if this node is the root node of the tree, else false
	 */
	public boolean isRootNode();

	/**
	 * @return true if this node should be visible, else false
	 */
	public boolean isVisible();

	/**
	 * @return wether this node is opened flapped or not
	 */
	public boolean isFlappedOpen();

	/**
	 * Set the open state of the node
	 * @param open true open flap, false close flap
	 * @param recursive if true the state will also be set for all child nodes
	 */
	public void setFlappedOpen(boolean open, boolean recursive);

	/**
	 * @see Resolvable#get(java.lang.String)
	 */
	public Object get(String key);

	/**
	 * @return array with all children of the node
	 */
	public ElbedorTreeNode[] getChildren();

	/**
	 * Get the nodeActions of this node
	 * @return collection of node actions
	 */
	public Collection getNodeActions();

	/**
	 * Add a nodeAction to this node
	 * @param nodeAction nodeAction to add
	 */
	public void addNodeAction(NodeAction nodeAction);

	/**
	 * remove all NodeActions which are associated with this node
	 */
	public void resetNodeActions();

	/**
	 * @param actionUrl open link
	 */
	public void setFlapLinkOpen(PortletURL actionUrl);

	/**
	 * @return String with the openlink
	 */
	public String getFlapLinkOpen();

	/**
	 * @param actionUrl open all link
	 */
	public void setFlapLinkAllOpen(PortletURL actionUrl);

	/**
	 * @return String with the openAllLink
	 */
	public String getFlapLinkAllOpen();

	/**
	 * @param actionUrl close link
	 */
	public void setFlapLinkClose(PortletURL actionUrl);

	/**
	 * @param actionUrl close all link
	 */
	public void setFlapLinkAllClose(PortletURL actionUrl);

	/**
	 * @return String with the closeAllLink
	 */
	public String getFlapLinkAllClose();

	/**
	 * In ElbedorTreeNodeImpl this is true only when the node has children, by flag or by loaded
	 * children, and flapping has not been turned off through setFlapEnabled.
	 */
	public boolean isFlappable();

	/**
	 * @return String with the closelink
	 */
	public String getFlapLinkClose();

	/**
	 * @return true if the node has children, else false
	 */
	public boolean hasChildren();

	/**
	 * @param flapable true if node can be flapped, false otherwise
	 */
	public void setFlapEnabled(boolean flapable);

	/**
	 * @param actionUrl ActionLink for the Default Action of the TreeNode
	 */
	public void setDefaultActionLink(PortletURL actionUrl);

	/**
	 * Get the Default ActionLink for the Default Action of the TreeNode
	 * @return ActionLink or null, if unset
	 */
	public String getDefaultActionLink();

	/**
	 * Set the visibility for the given property
	 * @param property property to set
	 * @param visible visibility for property
	 */
	public void setPropertyVisible(String property, boolean visible);

	/**
	 * Get the visible properties
	 * @param property
	 * @return visible properties
	 */
	public Collection getVisibleProperties(String property);

	/**
	 * Set the visibility of the node
	 * @param shown true to make the node visible, false for invisible nodes
	 */
	public void setVisible(boolean shown);

	/**
	 * Get the number of all visible childen
	 * @return number of all visible children
	 * @throws ExpressionParserException 
	 * @throws ParserException 
	 */
	public int getNodeCount() throws ParserException, ExpressionParserException;

	/**
	 * Get the number of all childen
	 * @return number of all children
	 */
	public int getAllNodeCount();

	/**
	 * Get the number of all children matching the given rule
	 * @param rulestr rule string
	 * @return number of all children matching the rule
	 */
	public int getAllNodeCount(String rulestr);

	/**
	 * Gets the level of this node. The root node has level -1, the direct
	 * children level 0 and so on
	 * @return level of this node
	 */
	public int getLevel();

	/**
	 * Check whether the children of this node are initialized
	 * @return true if the children are initialized or the node has none, false if not
	 */
	public boolean isInitializedWithChildren();

	/**
	 * Returns whether the node is the first child of the logical Parentnode or the only one
	 * Is true for the first children of folders which are in fact the first child of the
	 * topfolder as well as for the only child of GlobalNodes.
	 * @return first or not
	 */
	public boolean isFirst();

	/**
	 * Returns whether the node is the last child of the logical Parentnode or the only one
	 * Is true for the last children of folders which are in fact the last child of the
	 * topfolder as well as for the only child of GlobalNodes.
	 * @return last or not
	 */
	public boolean isLast();

	/**
	 * Returns sortposition of this node on the sibling nodes
	 */
	public int getNumber();
}
