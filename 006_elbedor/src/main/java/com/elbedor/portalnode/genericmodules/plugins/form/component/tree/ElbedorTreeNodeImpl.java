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
 * Tree node wrapping a Resolvable user object. Equality and hashCode follow the user object. The
 * user object, links, actions, component and datasource are transient, so after deserialization
 * they are null, and only structure, flags and counters survive.
 */
public class ElbedorTreeNodeImpl implements ElbedorTreeNode, Serializable {

	private static final long serialVersionUID = 9053125211592581075L;

	/** caches the number of children[nodes] */
	private int numChildren = -1;

	/** caches the number of children[nodes] in complete list (all objects) */
	private int totalNumChildren = -1;

	/**
	 * level of this node. Root node has level -1 whereas first level has 0
	 * etc.
	 */
	private int level;

	/**
	 * @see Resolvable#canResolve()
	 */
	public boolean canResolve() {
		// True even when no user object is set. In that case get returns null for every key.
		return true;
	}

	/**
	 * @see Resolvable#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		return get(key);
	}


	/**
	 * Vector holding the children
	 */
	private Vector children = new Vector();

	/**
	 * indicates if node is flapped open
	 */
	private boolean open = false;

	/**
	 * indicates if node is visible
	 */
	private boolean visible = true;

	/**
	 * indicates if node is first children of parent node
	 */
	private boolean first;

	/**
	 * indicates if node is last children of parent node
	 */
	private boolean last;

	/**
	 * sortposition on siblings
	 */
	private int number;

	/**
	 * the user object
	 */
	private transient Resolvable userObject;

	/**
	 * The Flap Link open
	 */
	private transient PortletURL flapLinkOpen;

	/**
	 * The Flap Link openAll
	 */
	private transient PortletURL flapLinkAllOpen;

	/**
	 * The Flap Link close
	 */
	private transient PortletURL flapLinkClose;

	/**
	 * The Flap Link closeAll
	 */
	private transient PortletURL flapLinkAllClose;

	/**
	 * true if flap is enabled, false if disabled
	 */
	private boolean flapEnabled = true;

	/**
	 * default action link (for the tree node action)
	 */
	private transient PortletURL defaultActionLink;

	/**
	 * visible properties
	 */
	private Vector visibleProperties = new Vector();

	/**
	 * indicates if this node is the root node
	 */
	private boolean isRootNode = false;

	/**
	 * Node actions associated with this node
	 */
	private transient Collection nodeActions = new Vector();

	/**
	 * indicates if the node has children
	 */
	private boolean hasChildren = false;

	/**
	 * reference to the DatasourceTreeComponent, which holds the component and page settings,
	 * which can be used to count children
	 */
	private transient DatasourceTreeComponent component = null;

	/**
	 * reference to the Datasource, which can be used to count children
	 */
	private transient Datasource ds = null;

	/**
	 * Create a root node. 
	 */
	public ElbedorTreeNodeImpl() {
		// The root node has level -1 and no user object. It counts as both first and last child,
		// with number 1.
		this.userObject = null;
		this.level = -1;
		this.isRootNode = true;
		this.first = true;
		this.last = true;
		this.number = 1;
	}

	/**
	 * Used for non-root nodes. The caller supplies level and sibling position, and isRootNode
	 * stays false.
	 */
	public ElbedorTreeNodeImpl(Resolvable object, int level, boolean first, boolean last, int number) {
		this.userObject = object;
		this.level = level;
		this.first = first;
		this.last = last;
		this.number = number;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#setFlapEnabled(boolean)
	 */
	public void setFlapEnabled(boolean flapable) {
		this.flapEnabled = flapable;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#isRootNode()
	 */
	public boolean isRootNode() {
		return this.isRootNode;
	}

	/**
	 * Bean style accessor for {@link #isRootNode()}
	 */
	public boolean getRootNode() {
		return isRootNode();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getUserObject()
	 */
	public Resolvable getUserObject() {
		return userObject;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getObject()
	 */
	public Resolvable getObject() {
		return userObject;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#setUserObject(Resolvable)
	 */
	public void setUserObject(Resolvable resolvable) {
		this.userObject = resolvable;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#add(com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode)
	 */
	public void add(ElbedorTreeNode node) {
		// No duplicate check is made. Counts already cached by getNodeCount or getAllNodeCount are
		// not reset, so children added later are not reflected in them.
		children.add(node);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#removeChild(com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode)
	 */
	public void removeChild(ElbedorTreeNode node) {
		// Vector.remove uses equals, which compares user objects, so the first child wrapping an
		// equal user object is removed, even if it is a different node instance.
		children.remove(node);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#isFlappedOpen()
	 */
	public boolean isFlappedOpen() {
		return open;
	}

	/**
	 * Bean style accessor for {@link #isFlappedOpen()}
	 */
	public boolean getFlappedOpen() {
		return isFlappedOpen();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#setFlappedOpen(boolean,
	 *		boolean)
	 */
	public void setFlappedOpen(boolean flappedOpen, boolean recursive) {
		// The flag is set on this node before descending. Recursion covers only the loaded
		// children.
		this.open = flappedOpen;
		if (recursive) {
			Iterator iter = children.iterator();

			while (iter.hasNext()) {
				ElbedorTreeNode child = (ElbedorTreeNode)iter.next();

				child.setFlappedOpen(flappedOpen, recursive);
			}
		}
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#isVisible()
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Bean style accessor for {@link #isVisible()}
	 */
	public boolean getVisible() {
		return isVisible();
	}

	/**
	 * @see Resolvable#get(java.lang.String)
	 */
	public Object get(String key) {
		// Without a user object every key resolves to null.
		Object retValue = null;

		if (userObject != null) {
			retValue = userObject.get(key);
		} else {
			retValue = null;
		}
		return retValue;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getChildren()
	 */
	public ElbedorTreeNode[] getChildren() {
		// A new array is built on each call. Changing it does not alter this node's children.
		ElbedorTreeNode[] retArray = new ElbedorTreeNode[children.size()];
		int i = 0;

		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			ElbedorTreeNode child = (ElbedorTreeNode)iter.next();

			retArray[i] = child;
			i++;
		}
		return retArray;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getFlapLinkOpen()
	 */
	public String getFlapLinkOpen() {
		// This and the other flap link getters call toString directly, so the matching setter must
		// have been called first. Only getDefaultActionLink tolerates an unset link.
		return flapLinkOpen.toString();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#setFlapLinkOpen(javax.portlet.PortletURL)
	 */
	public void setFlapLinkOpen(PortletURL actionUrl) {
		this.flapLinkOpen = actionUrl;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getFlapLinkAllOpen()
	 */
	public String getFlapLinkAllOpen() {
		return flapLinkAllOpen.toString();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#setFlapLinkAllOpen(javax.portlet.PortletURL)
	 */
	public void setFlapLinkAllOpen(PortletURL actionUrl) {
		this.flapLinkAllOpen = actionUrl;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getFlapLinkClose()
	 */
	public String getFlapLinkClose() {
		return flapLinkClose.toString();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#setFlapLinkClose(javax.portlet.PortletURL)
	 */
	public void setFlapLinkClose(PortletURL actionUrl) {
		this.flapLinkClose = actionUrl;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getFlapLinkAllClose()
	 */
	public String getFlapLinkAllClose() {
		return flapLinkAllClose.toString();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#setFlapLinkAllClose(javax.portlet.PortletURL)
	 */
	public void setFlapLinkAllClose(PortletURL actionUrl) {
		this.flapLinkAllClose = actionUrl;
	}

	/**
	 * Set whether the node has children
	 * @param hasChildren true if the node has children
	 */
	public void setHasChildren(boolean hasChildren) {
		// True makes hasChildren report children even when none are loaded. Once prepareCounting
		// has supplied component and datasource, it also switches counting to a datasource query.
		this.hasChildren = hasChildren;
	}

	/**
	 * Prepare the node for counting children
	 * @param component
	 * @param ds
	 */
	public void prepareCounting(DatasourceTreeComponent component, Datasource ds) {
		// Both values, together with the hasChildren flag, must be non-null or true for counting
		// to query the datasource instead of the loaded children.
		this.component = component;
		this.ds = ds;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#hasChildren()
	 */
	public boolean hasChildren() {
		// The explicit flag wins. Otherwise the loaded children decide.
		if (hasChildren) {
			return hasChildren;
		}

		return !ObjectTransformer.isEmpty(children);
	}

	/**
	 * Bean style accessor for {@link #isFlappable()}
	 */
	public boolean getFlappable() {
		return isFlappable();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#isFlappable()
	 */
	public boolean isFlappable() {
		boolean ret = this.hasChildren();

		ret &= this.flapEnabled;

		return ret;
	}

	/**
	 * Set the Default ActionLink for the Default Action of the TreeNode
	 * @param actionUrl ActionLink
	 */
	public void setDefaultActionLink(PortletURL actionUrl) {
		this.defaultActionLink = actionUrl;
	}

	/**
	 * Get the Default ActionLink for the Default Action of the TreeNode
	 * @return ActionLink or null, if unset
	 */
	public String getDefaultActionLink() {
		return defaultActionLink != null ? defaultActionLink.toString() : null;
	}

	/**
	 * get visible properties
	 * @param property
	 * @return visible properties
	 */
	public Collection getVisibleProperties(String property) {
		return visibleProperties;
	}

	/**
	 * set the visible properties
	 * @param property property
	 * @param visible true if visible, false if invisible
	 */
	public void setPropertyVisible(String property, boolean visible) {
		if (!visible) {
			visibleProperties.remove(property);
		} else if (!visibleProperties.contains(property)) {
			visibleProperties.add(property);
		}
	}

	/**
	 * Set the visibility of the node
	 * @param b true to make the node visible, false for invisible nodes
	 */
	public void setVisible(boolean b) {
		visible = b;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (obj instanceof ElbedorTreeNode) {
			// Equality rests only on the user object. It is compared with the other node's user
			// object, or with a plain Resolvable directly.
			return this.userObject != null && this.userObject.equals(((ElbedorTreeNode)obj).getUserObject());
		}

		if (obj instanceof Resolvable) {
			return this.userObject != null && this.userObject.equals(obj);
		}

		return super.equals(obj);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Hashes the user object so that equal nodes hash alike, matching equals.
		return userObject != null ? userObject.hashCode() : super.hashCode();
	}

	/**
	 * Get the nodeActions of this node
	 * @return collection of node actions
	 */
	public Collection getNodeActions() {
		return nodeActions;
	}

	/**
	 * remove all NodeActions associated with this node.
	 */
	public void resetNodeActions() {
		nodeActions.clear();
	}

	/**
	 * Add a nodeAction to this node
	 * @param nodeAction nodeAction to add
	 */
	public void addNodeAction(NodeAction nodeAction) {
		// NodeAction equality is by id, so a second action with the same id is dropped. Binding
		// the user object lets the action's enabled and visible expressions evaluate against this
		// node.
		if (!nodeActions.contains(nodeAction)) {
			nodeAction.setNodeObject(userObject);
			nodeActions.add(nodeAction);
		}
	}

	/**
	 * Get the number of all visible children
	 * @return number of all visible children
	 * @throws ExpressionParserException 
	 * @throws ParserException 
	 */
	public int getNodeCount() throws ParserException, ExpressionParserException {
		// -1 means not counted yet. After the first call the result is cached and never
		// recomputed.
		if (numChildren < 0) {
			// The datasource is queried only when the flag is set and prepareCounting supplied
			// both values. Otherwise only visible loaded children one level deep are counted.
			if (hasChildren && ds != null && component != null) {
				// do the counting of children in an online query
				numChildren = component.countChildren(userObject, ds, false, null);
			} else {
				// count in the actual child collection
				int counter = 0;

				Iterator iter = children.iterator();

				while (iter.hasNext()) {
					ElbedorTreeNode child = (ElbedorTreeNode)iter.next();

					if (child.isVisible()) {
						counter++;
					}
				}
				numChildren = counter;
			}
		}
		return numChildren;
	}

	/**
	 * Get the number of all visible children
	 * @return number of all visible children
	 */
	public int getAllNodeCount() {
		if (totalNumChildren < 0) {
			try {
				// The cast picks the Expression overload, since a bare null would be ambiguous
				// against the String one.
				totalNumChildren = getAllNodeCount((Expression) null);
			} catch (Exception e) {
				NodeLogger.getLogger(this.getClass()).error("Error while counting all nodes", e);
				// A failure caches 0, so the count is not retried on later calls.
				totalNumChildren = 0;
			}
		}
		return totalNumChildren;
	}

	/**
	 * Get the number of all visible children matching the given rule
	 * @return number of all visible children matching the given rule
	 */
	public int getAllNodeCount(String rulestr) {
		try {
			// Not cached, unlike the no-argument version. A parse or counting error yields 0.
			return getAllNodeCount(ExpressionParser.getInstance().parse(rulestr));
		} catch (Exception e) {
			NodeLogger.getLogger(this.getClass()).error("Error while parsing expression {" + rulestr + "}", e);
			return 0;
		}
	}

	/**
	 * Gets the number of all children matching the given rule
	 * @param expression rule expression
	 * @return number of all children matching the rule
	 * @throws ExpressionParserException 
	 * @throws ParserException 
	 */
	protected int getAllNodeCount(Expression expression) throws ParserException, ExpressionParserException {
		if (hasChildren && ds != null && component != null) {
			// do the counting of children in an online query
			return component.countChildren(userObject, ds, true, expression);
		}
		int counter = 0;

		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			ElbedorTreeNode child = (ElbedorTreeNode)iter.next();

			if (child.isVisible()) {
				// Counting recurses into visible children only, so an invisible child's whole
				// subtree is skipped. A non-null expression needs the component from
				// prepareCounting. Example: two visible children, each with one visible child and
				// no expression, give 4.
				if (expression == null || component.getExpressionEvaluator().match(expression, child)) {
					counter++;
				}
				// The cast requires every child to be a ElbedorTreeNodeImpl.
				counter += ((ElbedorTreeNodeImpl)child).getAllNodeCount(expression);
			}
		}
		return counter;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		if (userObject != null) {
			return userObject.toString();
		}
		return super.toString();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getLevel()
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Set the level of this node. The root node has level -1, the direct
	 * children level 0 and so on
	 * @param level level of this node
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#isInitializedWithChildren()
	 */
	public boolean isInitializedWithChildren() {
		// True when children are loaded, or when none are expected at all.
		return children.size() != 0 || ! hasChildren();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#getNumber()
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#isFirst()
	 */
	public boolean isFirst() {
		return first;
	}

	/**
	 * Bean style accessor for {@link #isFirst()}
	 */
	public boolean getFirst() {
		return isFirst();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNode#isLast()
	 */
	public boolean isLast() {
		return last;
	}

	/**
	 * Bean style accessor for {@link #isLast()}
	 */
	public boolean getLast() {
		return isLast();
	}
}
