/*
 * Shows the objects of a datasource as a tree inside a form and handles its open, close and
 * node-action requests. render reads the root level through getObjects with the root rule, filters
 * it with the node rule, and hands it to addNodes. addNodes recurses through getChildObjects into
 * open nodes, counts the children of closed nodes, and stops at maxLevel. The ids of the open
 * nodes live in a set kept under a customizable property: addNodes reads it and onFormAction adds
 * or removes ids. The init and set methods store the configuration that render and onFormAction
 * read, and node actions run only when a parent view has been set.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation;
import com.elbedor.portalnode.genericmodules.object.generator.PBoolean;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions;
import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeNodeImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.component.tree.ElbedorTreeRootNodeImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.component.tree.NodeAction;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

/**
 * A tree of the objects of a datasource: the root level is read with the root rule, the children of an object
 * through the relations (an attribute of the object holding its children, or a reverse attribute of the children
 * pointing at it), each level filtered by the node rule. Nodes are opened and closed by the user (unless flapping is
 * disabled), and the node actions of the configuration run their actions for the chosen node.
 */
public class DatasourceTreeComponent extends AbstractComponent implements FormActionListener {

	/**
	 * Name given to getDatasource in render; when no datasource is found the tree is rendered with
	 * an empty root and an error is logged.
	 */
	private String datasourceName;

	/**
	 * Parsed on every render by getObjects, with no object bound to "this"; the result is then
	 * filtered by the node rule like every other level.
	 */
	private String rootRule = "true";

	/**
	 * Stays null when no node rule was set; a failed parse keeps the previous value. While it is
	 * null, filterNodes lets every object through.
	 */
	private Expression nodeExpression;

	/**
	 * Its value is the node id: the key in the open-node set, the "node" parameter of action URLs,
	 * and the right side of the reverse-relation rule.
	 */
	private String idAttribute = "contentid";

	/**
	 * Negative means no limit. Levels count from 0 at the root level, and a node loads its
	 * children only while its level is below maxLevel. For example, with 1 the levels 0 and 1 are
	 * shown and nodes of level 1 get no children.
	 */
	private int maxLevel = -1;

	/**
	 * Sort attribute used by getObjects; when null, the datasource gets no sorting.
	 */
	private String sortBy;

	/**
	 * "desc" in any case sorts descending; every other value, including null, sorts ascending. It
	 * only has an effect when sortBy is set.
	 */
	private String sortOrder;

	/**
	 * Handed to the datasource query in getObjects together with the filter.
	 */
	private String[] prefillAttributes;

	/**
	 * Evaluated against this component on each addNodes call. When true, every node counts as open
	 * and gets no flap links.
	 */
	private FormBoolSettings disableFlapping = FormBoolSettings.FALSE;

	/**
	 * When true, nodes under a closed parent are marked invisible instead of being left out.
	 */
	private FormBoolSettings hideClosedNodes = FormBoolSettings.FALSE;

	/**
	 * Only put into the render data as "paging"; the tree itself is not paged here.
	 */
	private ComponentPaging paging;

	/**
	 * Starts as an empty array, and setRelations also turns null into one, so the loops never see
	 * null.
	 */
	private DatasourceTreeComponentRelation[] relations = new DatasourceTreeComponentRelation[0];

	private DatasourceTreeNodeAction[] nodeActions = new DatasourceTreeNodeAction[0];

	/**
	 * Id of the node action whose URL also becomes each node's default action link.
	 */
	private String defaultAction;

	/**
	 * Needed by onFormAction to build the action context; while it is null, node actions are not
	 * run.
	 */
	private View parentView;

	/**
	 * filterNodes skips filtering when this is null, but countChildren with a non-null expression
	 * calls it directly.
	 */
	private ExpressionEvaluator expressionEvaluator;

	private int versionTimestamp = -1;

	/**
	 * Set only in initSessionPropertyNames and used by getOpenNodes as the property name of the
	 * open-node set.
	 */
	private String sessionOpenNodesName;

	/**
	 * Create the tree
	 * @param id id of the component
	 */
	public DatasourceTreeComponent(String id) {
		super(id);
	}

	/**
	 * The super call comes first, then the name for the open-node set is derived.
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionOpenNodesName = getSessionPropertyName("openNodes");
	}

	public void initDatasourceName(String datasourceName) {
		this.datasourceName = datasourceName;
	}

	public void initRootRule(String rootRule) {
		this.rootRule = rootRule;
	}

	public void initNodeRule(String nodeRule) {
		// A parse failure is only logged, so the tree renders with whatever node rule was there
		// before, or none.
		try {
			nodeExpression = ExpressionParser.getInstance().parse(nodeRule);
		} catch (ParserException e) {
			logger.error("invalid node rule {" + nodeRule + "} of tree {" + getId() + "}", e);
		}
	}

	public void initIdAttribute(String idAttribute) {
		this.idAttribute = idAttribute;
	}

	public void initMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public void initSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public void initSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void initPrefillAttributes(String[] prefillAttributes) {
		this.prefillAttributes = prefillAttributes;
	}

	public void initDisableFlapping(FormBoolSettings disableFlapping) {
		this.disableFlapping = disableFlapping;
	}

	public void initHideClosedNodes(FormBoolSettings hideClosedNodes) {
		this.hideClosedNodes = hideClosedNodes;
	}

	public void initPaging(ComponentPaging paging) {
		this.paging = paging;
	}

	public void setRelations(DatasourceTreeComponentRelation[] relations) {
		// Null is turned into an empty array, which makes nodes have no children.
		this.relations = relations != null ? relations : new DatasourceTreeComponentRelation[0];
	}

	/**
	 * Set the node actions of the configuration (their enabled and visible conditions are bound to the view)
	 * @param container node actions
	 * @param view the view of the tree
	 */
	public void setNodeActions(DatasourceTreeNodeActions container, View view) {
		// The container is dereferenced, so it must not be null. Conditions that are not PBoolean
		// are left alone and later reach NodeAction as null.
		nodeActions = container.getNodeActions();
		defaultAction = container.getDefaultAction();
		for (int i = 0; i < nodeActions.length; i++) {
			if (nodeActions[i].getEnabled() instanceof PBoolean) {
				((PBoolean) nodeActions[i].getEnabled()).init(view);
			}
			if (nodeActions[i].getVisible() instanceof PBoolean) {
				((PBoolean) nodeActions[i].getVisible()).init(view);
			}
		}
	}

	public void setParentView(View parentView) {
		this.parentView = parentView;
	}

	public void setExpressionEvaluator(ExpressionEvaluator expressionEvaluator) {
		this.expressionEvaluator = expressionEvaluator;
	}

	public ExpressionEvaluator getExpressionEvaluator() {
		return expressionEvaluator;
	}

	public void setVersionTimestamp(int versionTimestamp) {
		this.versionTimestamp = versionTimestamp;
	}

	/**
	 * Count the children of an object that match the expression
	 * @param object the object
	 * @param ds datasource of the tree
	 * @param recursive whether the children of the children are counted too
	 * @param expression expression a counted child must match, null for all
	 * @return number of matching children
	 */
	public int countChildren(Resolvable object, Datasource ds, boolean recursive, Expression expression) throws ParserException,
				ExpressionParserException {
		// Counting starts at level 0 for the given object, whatever its depth in the rendered
		// tree. With maxLevel 0 and recursive true, only direct children are counted, because
		// level 1 is already above the limit.
		return countChildren(object, ds, recursive, expression, 0);
	}

	private int countChildren(Resolvable object, Datasource ds, boolean recursive, Expression expression, int level) throws ParserException,
				ExpressionParserException {
		int count = 0;

		if (maxLevel >= 0 && level > maxLevel) {
			return 0;
		}
		for (Iterator i = getChildObjects(object, ds).iterator(); i.hasNext();) {
			Resolvable child = (Resolvable) i.next();

			// A child that does not match is not counted but is still descended into when
			// recursive is true.
			if (expression == null || expressionEvaluator.match(expression, child)) {
				count++;
			}
			if (recursive) {
				// Each call to getChildObjects queries the datasource again, so recursive counting
				// costs one query per visited object.
				count += countChildren(child, ds, true, expression, level + 1);
			}
		}
		return count;
	}

	/**
	 * The children of the object: the objects reached through every relation that applies to it, sorted as the
	 * relation says and filtered by the node rule
	 */
	protected List getChildObjects(Resolvable mother, Datasource ds) throws ParserException, ExpressionParserException {
		// The children of all matching relations are appended in relation order; an object reached
		// by two relations appears twice.
		List children = new ArrayList();

		for (int i = 0; i < relations.length; i++) {
			DatasourceTreeComponentRelation relation = relations[i];
			List related = new ArrayList();

			// A relation of type DSTreeComponentRelation that does not match the parent object
			// contributes nothing.
			if (relation instanceof DSTreeComponentRelation && !((DSTreeComponentRelation) relation).matches(mother)) {
				continue;
			}
			if (relation.isSetAttribute()) {
				// The attribute may hold a collection or a single object; any other value,
				// including null, adds no children.
				Object value = mother.get(relation.getAttribute());

				if (value instanceof Collection) {
					related.addAll((Collection) value);
				} else if (value instanceof Resolvable) {
					related.add(value);
				}
			} else if (relation.isSetReverseAttribute()) {
				// With reverseAttribute "parent" and idAttribute "contentid", the rule is
				// "object.parent == this.contentid", and "this" resolves to the parent object.
				related.addAll(getObjects(ds, "object." + relation.getReverseAttribute() + " == this." + idAttribute, mother));
			}
			// This relation sort runs after the datasource sorting by sortBy, so it decides the
			// final order of the relation's children.
			if (relation instanceof DSTreeComponentRelation) {
				((DSTreeComponentRelation) relation).sortCollection(related);
			}
			children.addAll(related);
		}
		// The node rule is applied once, to the combined list of all relations.
		return filterNodes(children);
	}

	/**
	 * Read the objects matching the rule, "this" standing for the given object
	 */
	private Collection getObjects(Datasource ds, String rule, final Resolvable thisObject) throws ParserException, ExpressionParserException {
		// Parse errors in the rule reach the caller; only a DatasourceException is logged, and it
		// yields an empty list.
		try {
			DatasourceFilter filter = ds.createDatasourceFilter(ExpressionParser.getInstance().parse(rule));

			if (thisObject != null) {
				// The resolver answers only the key "this", with the given object; every other key
				// resolves to null.
				filter.setCustomResolver(new PropertyResolver(new Resolvable() {
					public boolean canResolve() {
						return true;
					}

					public Object get(String key) {
						return getProperty(key);
					}

					public Object getProperty(String key) {
						return "this".equals(key) ? thisObject : null;
					}
				}));
			}
			Datasource.Sorting[] sorting = sortBy != null ? new Datasource.Sorting[] {
				new Datasource.Sorting(sortBy, "desc".equalsIgnoreCase(sortOrder) ? Datasource.SORTORDER_DESC : Datasource.SORTORDER_ASC) } : null;

			// Queries from offset 0 with a count of -1, the prefill attributes and the optional
			// sorting.
			return ds.getResult(filter, prefillAttributes, 0, -1, sorting);
		} catch (DatasourceException e) {
			logger.error("cannot read the objects of tree {" + getId() + "} with rule {" + rule + "}", e);
			return new ArrayList();
		}
	}

	private List filterNodes(Collection objects) throws ExpressionParserException {
		List nodes = new ArrayList();

		for (Iterator i = objects.iterator(); i.hasNext();) {
			Resolvable object = (Resolvable) i.next();

			// Only when both the node rule and the evaluator are present are objects tested;
			// otherwise all are kept.
			if (nodeExpression == null || expressionEvaluator == null || expressionEvaluator.match(nodeExpression, object)) {
				nodes.add(object);
			}
		}
		return nodes;
	}

	private String getNodeId(Resolvable object) {
		// Null when the object has no value for the id attribute; such nodes still get open, close
		// and action URLs built with a null id.
		return ObjectTransformer.getString(object.get(idAttribute), null);
	}

	private Set getOpenNodes() {
		// On first use, a new empty set is stored under the property. onFormAction later changes
		// the returned set in place without storing it again.
		Set open = (Set) PortletRequestContext.getCustomizableObject(sessionOpenNodesName, null, Set.class);

		if (open == null) {
			open = new HashSet();
			PortletRequestContext.setCustomizableProperty(sessionOpenNodesName, null, open);
		}
		return open;
	}

	/**
	 * Renders the tree as "tree" (the root node, its children the nodes of the root level)
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		// The root sits at level -1 and is flapped open, so level-0 nodes are always visible, even
		// with hideClosedNodes set.
		FormRenderData renderData = getRenderData("datasourcetree", style);
		ElbedorTreeRootNodeImpl root = new ElbedorTreeRootNodeImpl();
		Datasource ds = getDatasource(style, datasourceName);

		root.setLevel(-1);
		root.setFlappedOpen(true, false);
		if (ds != null) {
			try {
				// Any exception stops the build and is logged; the root then keeps only the nodes
				// added before the failure.
				addNodes(root, filterNodes(getObjects(ds, rootRule, null)), ds, prefix, 0);
			} catch (Exception e) {
				logger.error("cannot build tree {" + getId() + "}", e);
			}
		} else {
			logger.error("cannot build tree {" + getId() + "}, datasource {" + datasourceName + "} not found");
		}
		renderData.put("tree", root);
		renderData.put("paging", paging);
		return renderData;
	}

	private void addNodes(ElbedorTreeNodeImpl parent, List objects, Datasource ds, Prefixer prefix, int level) throws ParserException,
				ExpressionParserException {
		// The open set and the flapping setting are read again for every level of the recursion.
		Set open = getOpenNodes();
		boolean flapping = !disableFlapping.getBoolValue(this);

		for (int i = 0; i < objects.size(); i++) {
			Resolvable object = (Resolvable) objects.get(i);
			String nodeId = getNodeId(object);
			// The first, last and index flags let the template draw connectors: with three
			// objects, only i 0 is first and only i 2 is last.
			ElbedorTreeNodeImpl node = new ElbedorTreeNodeImpl(object, level, i == 0, i == objects.size() - 1, i);
			// With flapping disabled every node is open, so the whole tree down to maxLevel is
			// loaded on each render.
			boolean isOpen = !flapping || open.contains(nodeId);
			boolean deeper = maxLevel < 0 || level < maxLevel;

			node.setFlapEnabled(flapping);
			node.setFlappedOpen(isOpen, false);
			node.setVisible(parent.isFlappedOpen() || !hideClosedNodes.getBoolValue(this));
			if (flapping) {
				node.setFlapLinkOpen(prefix.getActionUrl("open", this, nodeId));
				node.setFlapLinkClose(prefix.getActionUrl("close", this, nodeId));
			}
			// Every node gets every configured action. Its URL carries "node" and "action", which
			// onFormAction reads back.
			for (int a = 0; a < nodeActions.length; a++) {
				DatasourceTreeNodeAction action = nodeActions[a];
				Map values = new HashMap(2);

				values.put("node", nodeId);
				values.put("action", action.getId());
				node.addNodeAction(new NodeAction(action.getId(), i18n(action.getLabel()), prefix.getActionUrl("nodeaction", this, values),
						action.getEnabled() instanceof PBoolean ? (PBoolean) action.getEnabled() : null,
						action.getVisible() instanceof PBoolean ? (PBoolean) action.getVisible() : null, getProperties(action)));
				if (action.getId() != null && action.getId().equals(defaultAction)) {
					node.setDefaultActionLink(prefix.getActionUrl("nodeaction", this, values));
				}
			}
			if (deeper) {
				if (isOpen) {
					// An open node loads and renders its filtered children at the next level.
					addNodes(node, getChildObjects(object, ds), ds, prefix, level + 1);
				} else {
					// closed: the children are counted in the datasource when asked for
					node.setHasChildren(countChildren(object, ds, false, null) > 0);
					node.prepareCounting(this, ds);
				}
			}
			// The node is attached after its subtree is complete, so a failure deeper down leaves
			// it out of its parent.
			parent.add(node);
		}
	}

	private Map getProperties(DatasourceTreeNodeAction action) {
		Map properties = new HashMap();

		if (action.getProperties() != null) {
			ComponentPropertiesType.PropertyType[] list = action.getProperties().getPropertyList();

			for (int i = 0; i < list.length; i++) {
				// If two properties share an id, the later one wins.
				properties.put(list[i].getId(), list[i].getValue());
			}
		}
		return properties;
	}

	/**
	 * Opens or closes a node ("open", "close" with the node id as "value") or runs the actions of a node action
	 * ("nodeaction" with "node" and "action"); the chosen node id is then the field value "node".
	 */
	public void onFormAction(Form form, ActionEvent event, ActionRequest req, ActionResponse res) {
		// Commands other than the three below are ignored.
		String command = event.getActionCommand();

		if ("open".equals(command)) {
			// The id comes from the "value" parameter of the flap URLs built in addNodes; removing
			// an id that is not in the set has no effect.
			getOpenNodes().add(event.getParameter("value"));
		} else if ("close".equals(command)) {
			getOpenNodes().remove(event.getParameter("value"));
		} else if ("nodeaction".equals(command)) {
			String actionId = ObjectTransformer.getString(event.getParameter("action"), null);

			// The node field is set before the actions run, so they can read the chosen node.
			// Every node action whose id matches runs, in configuration order.
			setFieldValue("node", ObjectTransformer.getString(event.getParameter("node"), null));
			for (int i = 0; i < nodeActions.length; i++) {
				if (nodeActions[i].getId() != null && nodeActions[i].getId().equals(actionId)
						&& nodeActions[i].getActionContainer() instanceof ActionSequenceInvoker && parentView != null) {
					((ActionSequenceInvoker) nodeActions[i].getActionContainer()).invokeSequence(new GenericPluggableActionContext(
							parentView.getModule(), parentView, this, parentView.getEventBroker(), req), req, res);
				}
			}
		}
	}

	/**
	 * The field "node" is the only one, and it holds the id of the node last chosen by a node
	 * action.
	 */
	public List getFieldNames() {
		List names = new ArrayList(1);

		names.add("node");
		return names;
	}
}
