package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Collection;

import javax.portlet.PortletURL;

/**
 * Instances of this interface represent a node in the tree
 * 
 */
public interface ElbedorTreeNode extends Resolvable {

	/**
	 * Set the underlying hierarchy-neutral object
	 * 
	 * @param obj
	 */
	public void setUserObject(Resolvable obj);

	/**
	 * Get the underlying object - wrappercall for getObject().
	 * 
	 * @return the NodeObject
	 */
	public Resolvable getUserObject();

	/**
	 * Get the underlying hierarchy-neutral object
	 * 
	 * @return Object
	 */
	public Resolvable getObject();

	/**
	 * Add the given ElbedorTreeNode to this node
	 * 
	 * @param child
	 */
	public void add(ElbedorTreeNode child);

	/**
	 * Remove the given child from this node
	 * 
	 * @param child
	 *            the child treenode
	 */
	public void removeChild(ElbedorTreeNode child);

	/**
	 * Is this TreeNode is the root node?
	 * 
	 * @return boolean
	 */
	public boolean isRootNode();

	/**
	 * Should this treenode (and it's children) be visible
	 * 
	 * @return boolean
	 */
	public boolean isVisible();

	/**
	 * Is this node flapped open?
	 * 
	 * @return boolean
	 */
	public boolean isFlappedOpen();

	/**
	 * Set whether node is flapped open
	 * 
	 * @param flappedOpen
	 *            flapstatus
	 * @param recursive
	 *            if true, this call will be done for every child with the same value as this.
	 */
	public void setFlappedOpen(boolean flappedOpen, boolean recursive);

	/**
	 * @param attributeName
	 * @return the resolved value
	 */
	public Object get(String attributeName);

	/**
	 * Get all subelements of this node (if there are none, return a 0-length array)
	 * 
	 * @return ElbedorTreeNode[] All children of this node
	 */
	public ElbedorTreeNode[] getChildren();

	/**
	 * Returns the NodeActions for the node
	 * 
	 * @return a collection of NodeAction objects
	 */
	public Collection getNodeActions();

	/**
	 * Add a NodeAction to the node
	 * 
	 * @param nodeAction
	 *            a NodeAction (e.g. "Edit")
	 */
	public void addNodeAction(NodeAction nodeAction);

	/**
	 * Remove all nodeactions
	 */
	public void resetNodeActions();

	/**
	 * Set the link to open this node (if it has children)
	 * 
	 * @param actionUrl
	 *            url
	 */
	public void setFlapLinkOpen(PortletURL actionUrl);

	/**
	 * Get the link to open this node (if it has children)
	 * 
	 * @return url
	 */
	public String getFlapLinkOpen();

	/**
	 * Link to open this node and all children recursively
	 * 
	 * @param actionUrl
	 *            link
	 */
	public void setFlapLinkAllOpen(PortletURL actionUrl);

	/**
	 * Link to open this node and all children recursively
	 * 
	 * @return link
	 */
	public String getFlapLinkAllOpen();

	/**
	 * Set the link to close this node
	 * 
	 * @param actionUrl
	 *            link
	 */
	public void setFlapLinkClose(PortletURL actionUrl);

	/**
	 * Set the link to close this node and all children recursively
	 * 
	 * @param actionUrl
	 *            link
	 */
	public void setFlapLinkAllClose(PortletURL actionUrl);

	/**
	 * Get the link to close this node and all children recursively
	 * 
	 * @return link
	 */
	public String getFlapLinkAllClose();

	/**
	 * Is this TreeNode flappable?
	 * 
	 * @return boolean
	 */
	public boolean isFlappable();

	/**
	 * Get the link to close this node
	 * 
	 * @return link
	 */
	public String getFlapLinkClose();

	/**
	 * Has this node children
	 * 
	 * @return boolen
	 */
	public boolean hasChildren();

	/**
	 * Set the default action link
	 * 
	 * @param actionUrl
	 */
	public void setDefaultActionLink(PortletURL actionUrl);

	/**
	 * Get the url, when this node is clicked
	 * 
	 * @return the default action link
	 */
	public String getDefaultActionLink();

	/**
	 * Set a new visible property
	 * 
	 * @param propertyName
	 *            name of the visible property (e.g. "name")
	 * @param visible
	 *            Boolean whether the property should be visible
	 */
	public void setPropertyVisible(String propertyName, boolean visible);

	/**
	 * Returns a set of property names that are supposed to be visible for the node
	 * 
	 * @param propertyName
	 * @return all visible properties as collection
	 */
	public Collection getVisibleProperties(String propertyName);

	/**
	 * Set whether flapping is enabled for this node
	 * 
	 * @param flapable
	 */
	public void setFlapEnabled(boolean flapable);

	/**
	 * Set whether node is visible
	 * 
	 * @param b
	 */
	public void setVisible(boolean b);

	/**
	 * Get the count of the visible child nodes of this node
	 * @return count
	 * @throws ExpressionParserException 
	 * @throws ParserException 
	 */
	public int getNodeCount()  throws ParserException, ExpressionParserException;

	/**
	 * Get the count of all visible nodes below this node in the tree
	 * @return count
	 */
	public int getAllNodeCount();

	/**
	 * Get the count of all visible nodes below this node in the tree, that are matching the given filter
	 * @param rulestr filter
	 * @return count
	 */
	public int getAllNodeCount(String rulestr);

	/**
	 * Get the level of this node in the tree
	 * @return level
	 */
	public int getLevel();

	/**
	 * Check whether this treenode has been initialized with all of its children
	 * 
	 * @return true if this node has children and all of them are loaded, if this node does not have children, or if it has no loaded children, but none of them exist (because it is only flap-enabled and none of its children are visible)
	 */
	public boolean isInitializedWithChildren();
}
