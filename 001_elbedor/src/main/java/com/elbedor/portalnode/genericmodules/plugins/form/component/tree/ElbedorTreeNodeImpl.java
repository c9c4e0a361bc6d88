package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceTreeComponent;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.portlet.PortletURL;

/**
 * Implementation of the tree node interface
 * 
 */
public class ElbedorTreeNodeImpl implements ElbedorTreeNode, Serializable {

	private static final long serialVersionUID = 9053125211592581075L;

	/**
	 * Cache for getNodeCount(); -1 means not counted yet. Once set, later add, removeChild or
	 * prepareCounting calls do not change the returned value.
	 */
	private int numChildren = -1;

	/**
	 * Cache for the unfiltered getAllNodeCount(). A failed count stores 0, and that 0 is kept as
	 * well.
	 */
	private int totalNumChildren = -1;

	/**
	 * Level in the tree of this node. The root node has level -1.
	 */
	private int level;

	/**
	 * Always returns true.
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * Wrapper for {@link #get(String)}.
	 * 
	 * @param key key
	 * @return value
	 */
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * Vector containing alls children of the node
	 */
	private Vector children = new Vector();

	/**
	 * flappedOpen state (false if the child should be hidden, true otherwise)
	 */
	private boolean open = false;

	/**
	 * Is this node visible?
	 */
	private boolean visible = true;

	/**
	 * UserObject of this TreeNode
	 */
	private transient Resolvable userObject;

	/**
	 * url, when this node is flapped open
	 */
	private transient PortletURL flapLinkOpen;

	/**
	 * url, when this node with all children is flapped open
	 */
	private transient PortletURL flapLinkAllOpen;

	/**
	 * url, when this node is flapped closed
	 */
	private transient PortletURL flapLinkClose;

	/**
	 * url, when this node with all children is flapped closed
	 */
	private transient PortletURL flapLinkAllClose;

	/**
	 * Is flapping enabled for this node?
	 */
	private boolean flapEnabled = true;

	/**
	 * url, when this node is selected by the default action
	 */
	private transient PortletURL defaultActionLink;

	/**
	 * set with visible properties
	 */
	private Vector visibleProperties = new Vector();

	/**
	 * Is this node the root node?
	 */
	private boolean isRootNode = false;

	/**
	 * Collection of node actions
	 */
	private transient Collection nodeActions = new Vector();

	/**
	 * Does this node have children?
	 */
	private boolean hasChildren = false;

	/**
	 * Reference to the component that owns this treenode
	 */
	private transient DatasourceTreeComponent component = null;

	/**
	 * Reference to the Datasource (necessary to check hasChildren)
	 */
	private transient Datasource ds = null;
    
	/**
	 * Creates a new ElbedorTreeNodeImpl with given userObject
	 * @param object user object
	 * @param level level in the tree
	 */
	public ElbedorTreeNodeImpl(Resolvable object, int level) {
		this.userObject = object;
		this.level = level;
	}

	/**
	 * Activate/Deactivate flapping for this node.
	 * @param flapable true to enable flapping, false to disable
	 */
	public void setFlapEnabled(boolean flapable) {
		this.flapEnabled = flapable;
	}

	/**
	 * Get the isRootNode-property
	 * @return boolean isRootNode
	 */
	public boolean isRootNode() {
		return isRootNode;
	}

	/**
	 * Bean-style getter for the isRootNode-property
	 * @return boolean isRootNode
	 */
	public boolean getRootNode() {
		return isRootNode();
	}

	/**
	 * Construct a new ElbedorTreeNode as root node
	 */
	public ElbedorTreeNodeImpl() {
		// The root has no user object, so get() returns null for every key.
		this.userObject = null;
		this.level = -1;
		this.isRootNode = true;
	}

	/**
	 * Get the underlying hierarchy-neutral object - wrappercall for getObject()
	 * 
	 * @return the Node
	 */
	public Resolvable getUserObject() {
		return this.userObject;
	}

	/**
	 * Get the underlying hierarchy-neutral object - wrappercall for getUserObject()
	 * 
	 * @return the Node
	 */
	public Resolvable getObject() {
		return this.userObject;
	}

	/**
	 * Set the underlying hierarchy-neutral object
	 */
	public void setUserObject(Resolvable resolvable) {
		this.userObject = resolvable;
	}

	/**
	 * Add the given ElbedorTreeNode to this node
	 * 
	 * @param node
	 */
	public void add(ElbedorTreeNode node) {
		// Neither level nor duplicates are checked; the same node may be added twice.
		this.children.add(node);
	}

	/**
	 * Remove the given child from this node
	 * 
	 * @param node
	 *            the child treenode
	 */
	public void removeChild(ElbedorTreeNode node) {
		// Matching goes through equals, which compares user objects, so the first child with an
		// equal user object is removed, even if it is a different node instance.
		this.children.remove(node);
	}

	/**
	 * Get whether this node was flapped open and the children should be shown accordingly
	 * 
	 * @return boolean
	 */
	public boolean isFlappedOpen() {
		return this.open;
	}

	/**
	 * Get whether this node was flapped open and the children should be shown accordingly
	 * 
	 * @return boolean
	 */
	public boolean getFlappedOpen() {
		return this.isFlappedOpen();
	}

	/**
	 * Set whether node is flapped open
	 * 
	 * @param flappedOpen flapstatus
	 * @param recursive true to set the same status for all children
	 */
	public void setFlappedOpen(boolean flappedOpen, boolean recursive) {
		// Recursion reaches only children that are already loaded; children loaded later keep
		// their own state.
		this.open = flappedOpen;
		if (recursive) {
			Iterator iter = children.iterator();

			while (iter.hasNext()) {
				ElbedorTreeNode child = (ElbedorTreeNode) iter.next();
				child.setFlappedOpen(flappedOpen, recursive);
			}
		}
	}

	/**
	 * Should this treenode (and it's children) be visible
	 * 
	 * @return boolean
	 */
	public boolean isVisible() {
		return this.visible;
	}

	/**
	 * Should this treenode (and it's children) be visible
	 * 
	 * @return boolean
	 */
	public boolean getVisible() {
		return this.isVisible();
	}

	/**
	 * @param key
	 * @return the value
	 */
	public Object get(String key) {
		Object retValue = null;

		if (this.userObject != null) {
			retValue = this.userObject.get(key);
		} else {
			retValue = null;
		}

		return retValue;
	}

	/**
	 * Get all subelements of this node (if there are none, return a 0-length array)
	 * 
	 * @return ElbedorTreeNode array
	 */
	public ElbedorTreeNode[] getChildren() {
		// Returns a copy in insertion order; changing the array does not change this node.
		ElbedorTreeNode[] retArray = new ElbedorTreeNode[this.children.size()];
		int i = 0;

		Iterator iter = this.children.iterator();

		while (iter.hasNext()) {
			ElbedorTreeNode child = (ElbedorTreeNode) iter.next();

			retArray[i] = child;
			i++;
		}

		return retArray;
	}

	/**
	 * Get the Action URL, when this node should be flapped open
	 * 
	 * @return link
	 */
	public String getFlapLinkOpen() {
		// Requires setFlapLinkOpen to have been called, otherwise a NullPointerException is
		// thrown. The other flap link getters behave the same way.
		return this.flapLinkOpen.toString();
	}

	/**
	 * Set the link to open this node (if it has children)
	 * 
	 * @param actionUrl
	 *            url
	 */
	public void setFlapLinkOpen(PortletURL actionUrl) {
		this.flapLinkOpen = actionUrl;
	}

	/**
	 * Get the Action URL, when this node should be flapped open including all subnodes
	 * 
	 * @return link
	 */
	public String getFlapLinkAllOpen() {
		return this.flapLinkAllOpen.toString();
	}

	/**
	 * Set the link to open this node and all children recursively
	 * 
	 * @param actionUrl
	 *            url
	 */
	public void setFlapLinkAllOpen(PortletURL actionUrl) {
		this.flapLinkAllOpen = actionUrl;
	}

	/**
	 * Get the Action URL, when this node should be flapped closed
	 * 
	 * @return link
	 */
	public String getFlapLinkClose() {
		return this.flapLinkClose.toString();
	}

	/**
	 * Set the link to close this node (if it has children)
	 * 
	 * @param actionUrl
	 *            url
	 */
	public void setFlapLinkClose(PortletURL actionUrl) {
		this.flapLinkClose = actionUrl;
	}

	/**
	 * Get the Action URL, when this node with all children should be flapped closed
	 * 
	 * @return link
	 */
	public String getFlapLinkAllClose() {
		return this.flapLinkAllClose.toString();
	}

	/**
	 * Set the link to close this node and all children recursively
	 * 
	 * @param actionUrl
	 *            url
	 */
	public void setFlapLinkAllClose(PortletURL actionUrl) {
		this.flapLinkAllClose = actionUrl;
	}

	/**
	 * Set whether node has children or not
	 * 
	 * @param hasChildren
	 */
	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	/**
	 * Prepare counting of children
	 * @param component dscmp component
	 * @param ds datasource
	 */
	public void prepareCounting(DatasourceTreeComponent component,
			Datasource ds) {
		this.component = component;
		this.ds = ds;
	}

	/**
	 * Has this node children
	 * 
	 * @return boolen
	 */
	public boolean hasChildren() {
		// An explicit true wins, even with no loaded children. Otherwise the answer comes from the
		// loaded children, so setHasChildren(false) does not hide children that are already
		// loaded.
		if (hasChildren) {
			return hasChildren;
		} else {
			return !ObjectTransformer.isEmpty(children);
		}
	}

	/**
	 * Is this TreeNode flappable?
	 * 
	 * @return boolean
	 */
	public boolean getFlappable() {
		return this.isFlappable();
	}

	/**
	 * Is this TreeNode flappable?
	 * 
	 * @return boolean
	 */
	public boolean isFlappable() {
		// Flappable needs both children and enabled flapping.
		boolean ret = this.hasChildren();

		ret &= this.flapEnabled;
		return ret;
	}

	/**
	 * Set the default action link
	 * 
	 * @param actionUrl
	 *            url
	 */
	public void setDefaultActionLink(PortletURL actionUrl) {
		this.defaultActionLink = actionUrl;
	}

	/**
	 * Get the url, when this node is clicked
	 * 
	 * @return linkstring
	 */
	public String getDefaultActionLink() {
		// Unlike the flap link getters, an unset link gives null here.
		return (this.defaultActionLink != null) ? this.defaultActionLink.toString() : null;
	}

	/**
	 * Returns a set of property names that are supposed to be visible for the node
	 * 
	 * @param propertyName
	 * @return collection of visible properties
	 */
	public Collection getVisibleProperties(String propertyName) {
		// Returns the live vector, so callers that change it change this node.
		return this.visibleProperties;
	}

	/**
	 * Set a new visible property
	 * 
	 * @param propertyName
	 *            name of the visible property (e.g. "name")
	 * @param visible
	 *            Boolean whether the property should be visible
	 */
	public void setPropertyVisible(String propertyName, boolean visible) {
		// Duplicates are suppressed.
		if (!visible) {
			this.visibleProperties.remove(propertyName);
		} else if (!this.visibleProperties.contains(propertyName)) {
			this.visibleProperties.add(propertyName);
		}
	}

	/**
	 * Set whether node is visible
	 * 
	 * @param b
	 */
	public void setVisible(boolean b) {
		this.visible = b;
	}

	/**
	 * Naive equals implementation.
	 * Two instances are equal, if their user objects are equal.
	 * @param obj object to compare to (either ElbedorTreeNode or Resolvable)
	 * @return true iff equal
	 */
	public boolean equals(Object obj) {
		// Equality is by user object. A bare Resolvable equal to the user object also compares
		// equal. A node without a user object is never equal to a node or a Resolvable.
		if (obj instanceof ElbedorTreeNode) {
			return (this.userObject != null) && this.userObject.equals(((ElbedorTreeNode) obj).getUserObject());
		} else if (obj instanceof Resolvable) {
			return (this.userObject != null) && this.userObject.equals(obj);
		} else {
			return super.equals(obj);
		}
	}

	/**
	 * Naive hashcode implementation
	 * @return hashcode of contained object
	 */
	public int hashCode() {
		// Keeps the hash in line with equals whenever a user object is present.
		return userObject != null ? userObject.hashCode() : super.hashCode();
	}

	/**
	 * Returns the NodeActions for the node
	 * 
	 * @return a collection of NodeAction objects
	 */
	public Collection getNodeActions() {
		return this.nodeActions;
	}

	/**
	 * Remove all nodeactions
	 */
	public void resetNodeActions() {
		this.nodeActions.clear();
	}

	/**
	 * Add a NodeAction to the node
	 * 
	 * @param nodeAction
	 *            a NodeAction (e.g. "Edit")
	 */
	public void addNodeAction(NodeAction nodeAction) {
		// Actions are deduplicated by id. The passed instance is bound to the current user object,
		// and a later setUserObject does not rebind actions already added.
		if (!this.nodeActions.contains(nodeAction)) {
			nodeAction.setNodeObject(this.userObject);
			this.nodeActions.add(nodeAction);
		}
	}

	/**
	 * Get the count of the visible child nodes of this node
	 * @return count of visible child nodes
	 * @throws ExpressionParserException 
	 * @throws ParserException 
	 */
	public int getNodeCount() throws ParserException, ExpressionParserException {
		// Computed once and then cached. The component counts only when the hasChildren flag is
		// set and prepareCounting supplied both component and datasource. Otherwise only loaded,
		// visible direct children count: 3 loaded with 1 hidden gives 2.
		if (numChildren < 0) {
			if (hasChildren && ds != null && component != null) {
				// if we do not know whether we have children/visible children or not (the children have not been loaded yet) we ask the
				// component to count its children
				numChildren = component.countChildren(userObject, ds, false, null);
			} else {
				// we count the visible children
				int counter = 0;
				Iterator iter = this.children.iterator();

				while (iter.hasNext()) {
					ElbedorTreeNode child = (ElbedorTreeNode) iter.next();

					if (child.isVisible()) {
						++counter;
					}
				}
				numChildren = counter;
			}
		}
		return numChildren;
	}

	/**
	 * Get the count of all nodes below this node in the tree
	 * @return count of all nodes
	 */
	public int getAllNodeCount() {
		// Exceptions are logged and 0 is cached in their place.
		if (totalNumChildren < 0) {
			try {
				totalNumChildren = getAllNodeCount((Expression) null);
			} catch (Exception e) {
				NodeLogger.getLogger(getClass()).error("Error while counting all nodes", e);
				totalNumChildren = 0;
			}
		}
		return totalNumChildren;
	}

	/**
	 * Get the count of all visible nodes below this node in the tree, that are matching the given filter
	 * @param rulestr filter
	 * @return count
	 */
	public int getAllNodeCount(String rulestr) {
		// Parse or count failures are logged and give 0. This result is not cached.
		try {
			Expression expression = ExpressionParser.getInstance().parse(rulestr);
			return getAllNodeCount(expression);
		} catch (Exception e) {
			NodeLogger.getLogger(getClass()).error("Error while parsing expression {" + rulestr + "}", e);
			return 0;
		}
	}

	/**
	 * Get the count of all visible nodes below this node in the tree, that are matching the given expression
	 * @param expression filter
	 * @return count of all visible subnodes
	 * @throws ParserException
	 * @throws ExpressionParserException
	 */
	protected int getAllNodeCount(Expression expression) throws ParserException,
			ExpressionParserException {
		// On this path the component counts the whole subtree, applying the expression.
		if (hasChildren && ds != null && component != null) {
			// if we do not know whether we have children/visible children or not (the children have not been loaded yet) we ask the
			// component to count its children
			return component.countChildren(userObject, ds, true, expression);
		} else {
			// recurse through the hierarchy
			int counter = 0;
			Iterator iter = this.children.iterator();

			while (iter.hasNext()) {
				ElbedorTreeNode child = (ElbedorTreeNode) iter.next();

				if (child.isVisible()) {
					// With no expression, every visible descendant counts. With an expression,
					// only matches count, but the subtree of a non-matching visible child is still
					// searched. Hidden children are skipped together with their subtrees. A
					// non-null expression requires prepareCounting to have set the component.
					// Example: a matching visible child with 2 matching visible children gives 3.
					if (expression==null || component.getExpressionEvaluator().match(expression, child)) {
						++counter;
					}
					// Assumes every child is a ElbedorTreeNodeImpl; any other type fails the cast.
					counter += ((ElbedorTreeNodeImpl) child).getAllNodeCount(expression);
				}
			}
			return counter;
		}
	}

	/**
	 * Return the string representation of the node (is the string representation of the object contained in the node)
	 * @return string representation of contained object or super method if contained object is null.
	 */
	public String toString() {
		if (userObject != null) {
			return userObject.toString();
		} else {
			return super.toString();
		}
	}

	/**
	 * Get the level of the node in the tree
	 * @return level
	 */
	public int getLevel() {
		return this.level;
	}

	/**
	 * Set the level of the node in the tree
	 * @param level level
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Check whether this treenode has been initialized with all of its children
	 * 
	 * @return true if this node has children and all of them are loaded, if this node does not have children, or if it has no loaded children, but none of them exist (because it is only flap-enabled and none of its children are visible)
	 */
	public boolean isInitializedWithChildren() {
		// True once any child is loaded, or when no children are reported.
		return children.size() != 0 || !hasChildren();
	}

}
