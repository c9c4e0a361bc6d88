package com.elbedor.portalnode.portalpages;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl;
import com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl;
import com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl;
import com.elbedor.portalnode.portalpages.impl.JAXBpropertyTypeImpl;
import com.elbedor.portalnode.templateengine.PortalTemplateProcessor;
import com.elbedor.portalnode.templateengine.TemplateManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Portal Page object. This class is used by JAXB
 */
public class PortalPage extends JAXBpageTypeImpl implements Resolvable, Changeable {
	
	/**
	 * The class is loaded by name once and cached in portalPageClass.
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(PortalPage.portalPageClass == null ? PortalPage.portalPageClass = loadClass("com.elbedor.portalnode.portalpages.PortalPage") : PortalPage.portalPageClass);

	/**
	 * Implementation of the changable for the properties field
	 */
	protected Changeable propertyChanger = new PropertyChanger();

	/**
	 * Empty constructor
	 */
	public PortalPage() {
		super();
	}

	/**
	 * Copy constructor
	 * @param page copy source
	 */
	public PortalPage(PortalPage page) {
		// Positions are copied through the PortletPosition copy constructor with this page as
		// owner. Properties become new objects with the same id and value. The rule string is
		// shared.
		this();

		setId(page.getId());
		// Always set, so the copy has an empty positions container even when the source has none.
		setPositions(new JAXBpositionsTypeImpl());

		if (page.isSetPositions()) {
			JAXBpositionType[] position = page.getPositions().getPosition();
			JAXBpositionType[] newPosition = new JAXBpositionType[position.length];
			
			for (int i = 0; i < position.length; i++) {
				// Every source position must be a PortletPosition, or the cast fails.
				newPosition[i] = new PortletPosition((PortletPosition) position[i], this);
			}
			getPositions().setPosition(newPosition);
		}

		// Always set, so the copy has an empty properties container even when the source has none.
		setProperties(new JAXBpropertiesTypeImpl());
		if (page.isSetProperties()) {
			JAXBpropertyType[] property = page.getProperties().getProperty();
			JAXBpropertyType[] newProperty = new JAXBpropertyType[property.length];
			
			for (int i = 0; i < property.length; i++) {
				newProperty[i] = new JAXBpropertyTypeImpl();
				newProperty[i].setId(property[i].getId());
				newProperty[i].setValue(property[i].getValue());
			}
			
			getProperties().setProperty(newProperty);
		}
		
		if (page.isSetRule()) {
			setRule(page.getRule());
		}
	}

	/**
	 * Merge the current portal page object with the given one
	 * @param page page object to be merged with
	 * @param doPortletExistanceTest currently not evaluated
	 */
	public void mergeWith(PortalPage page, boolean doPortletExistanceTest) {
		// The result takes the given page's positions in its order. Positions of this page with a
		// matching id are kept as they are, and the others are copied from the given page.
		// Positions only this page has are dropped. If the given page has no positions, this
		// page's are cleared.
		if (page.isSetPositions()) {
			JAXBpositionType[] positions = page.getPositions().getPosition();
			List mergedPositions = new Vector();
			PortletPosition storedPosition;
	
			for (int i = 0; i < positions.length; i++) {
				storedPosition = this.getPosition(positions[i].getId());
				if (storedPosition != null) { 
					mergedPositions.add(storedPosition);
				} else {
					mergedPositions.add(new PortletPosition((PortletPosition) positions[i], this));
				}
			}
			
			if (!isSetPositions()) {
				setPositions(new JAXBpositionsTypeImpl());
			}
			
			getPositions().setPosition((JAXBpositionType[]) mergedPositions.toArray(new JAXBpositionType[mergedPositions.size()]));
		} else {
			setPositions(null);
		}
	}
	
	/**
	 * Render the portal page to a StringBuffer object
	 * @param request http servlet request object
	 * @param response http servlet response object
	 * @param templateManager template manager object
	 * @param portal portal object
	 * @param buffer StringBuffer to render the portal page to
	 */
	public void render(HttpServletRequest request, HttpServletResponse response, TemplateManager templateManager, Portal portal, StringBuffer buffer) {
		// Any rendering error is logged and not rethrown; the buffer may then be unchanged. The
		// content type is set only after successful output.
		PortalTemplateProcessor processor = (PortalTemplateProcessor)templateManager.getTemplateProcessor((ElbedorPortlet)null, null);

		try {
			processor.put("page", new RenderablePortalPage(portal, this, request, response));
			// The template is selected by type "portalpage" and by this page's id.
			buffer.append(processor.getOutput(new TemplateProcessor.SpecificationItem[] { processor.getSpecificationItem("type", "portalpage") }, new TemplateProcessor.SpecificationItem[] { processor.getSpecificationItem("portalpage", getId()) }, portal));
			response.setContentType("text/html");
		} catch (Exception ex) {
			NodeLogger.getLogger(getClass()).error("error while rendering portal page {" + getId() + "}", ex);
		} finally {
			if (processor != null) {
				// Returned in finally, so the processor goes back to the manager on failure too.
				templateManager.returnTemplateProcessor(processor);
			}
		}
	}

	/**
	 * Get the page position with the given id
	 * @param id position id
	 * @return object with the given id or null
	 */
	public PortletPosition getPosition(String id) {
		if (!isSetPositions()) {
			return null;
		}
		JAXBpositionType[] positions = getPositions().getPosition();
		
		for (int i = 0; i < positions.length; i++) {
			// If ids repeat, the first matching position wins.
			if (positions[i].getId().equals(id)) {
				return (PortletPosition) positions[i];
			}
		}
		
		return null;
	}
	
	public String getSwitchUrl() {
		// Carries this page's id as the "page" parameter of a "portalpage" URL.
		ElbedorPortletURL url = new ElbedorPortletURL(ElbedorPortletURL.PORTALACTION, "portalpage", "", "");

		url.setParameter("page", getId());
		return url.toString();
	}

	public String getRenderUrl() {
		ElbedorPortletURL url = new ElbedorPortletURL(getId());

		return url.toString();
	}
	
	/**
	 * Check whether the portal page can resolve the given attributes
	 * @return always true
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * Resolve the given key or position
	 * @param key key to be resolved
	 * @return the object based on the key, which then can be renderer to the template
	 */
	public Object get(String key) {
		// check for a id request
		if ("id".equals(key)) {
			return getId();
		} else if ("positions".equals(key)) {
			// A new map is built on each lookup. If position ids repeat, the later position
			// replaces the earlier one.
			Map posMap = new HashMap();
			
			if (isSetPositions()) {
				JAXBpositionsType positions = getPositions();
				JAXBpositionType[] posArray = positions.getPosition();
				
				for (int i = 0; i < posArray.length; i++) {
					posMap.put(posArray[i].getId(), posArray[i]);
				}
			}

			return new MapResolver(posMap);
		} else if ("properties".equals(key)) {
			return propertyChanger;
		} else if ("verify".equals(key)) {
			// The rule is evaluated afresh on every lookup.
			return new Boolean(verify());
		} else if ("switchUrl".equals(key)) {
			return getSwitchUrl();
		} else if ("renderUrl".equals(key)) {
			return getRenderUrl();
		}
		// portal page does not know other attributes yet, therefore
		// it does always return null
		return null;
	}

	/**
	 * Resolve the given key or position
	 * @param key key to be resolved
	 * @return the object based on the key, which then can be renderer to the template
	 */
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * Return an id string representation
	 * @return get id
	 */
	public String toString() {
		return getId();
	}
	
	/**
	 * Return result of evaluating portal rule. Note that this will provide a return of
	 * true if no expression has been set
	 * @return result of evaluation
	 */
	public boolean verify() {
		return verify(null);
	}

	/**
	 * get an expression evaluator for this portal page.
	 * @return expression evaluator
	 */
	public static ExpressionEvaluator getExpressionEvaluator() {
		// Builds a new evaluator on each call. If the portal resolver cannot be added, the error
		// is logged and the evaluator is returned without the "portal" property.
		ExpressionEvaluator evaluator = new ExpressionEvaluator();
		try {
			evaluator.setProperty("portal", new PropertyResolver(Portal.getCurrentPortal()));
		} catch (Exception e) {
			logger.error("Error while adding portal property resolver to evaluator.", e);
		}
		return evaluator;
	}

	/**
	 * Return result of evaluating portal expression
	 * Note that this will provide a return of true if no expression has been set
	 * @param evaluator evaluator to be used (if null, the default portal evaluator is used)
	 * @return result of evaluation
	 */
	public boolean verify(ExpressionEvaluator evaluator) {
		// No rule gives true. A rule that fails to parse also gives true, because
		// getParsedExpression then returns null. An evaluation error gives false.
		if (evaluator == null) {
			evaluator = getExpressionEvaluator();
		}
		Expression expr = getParsedExpression();

		if (expr == null) {
			return true;
		}

		try {
			return evaluator.match(expr);
		} catch (ExpressionParserException e) {
			logger.error("Error while evaluating expression for page {" + getId() + "}", e);
			return false;
		}
	}
	
	/**
	 * Cache of the parsed rule. Nothing in this class clears it, so a rule changed after the first
	 * parse is not picked up here.
	 */
	protected Expression expression;
	
	/**
	 * Get the parsed expression for this object
	 * @return parsed expression
	 */
	public Expression getParsedExpression() {
		if (expression != null) {
			return expression;
		}
		String rule = getRule();

		if (rule == null) {
			return null;
		}
		try {
			// Parse failures are not cached, so each call retries the parse and logs again.
			expression = ExpressionParser.getInstance().parse(rule);
		} catch (ParserException e) {
			logger.fatal("Error while parsing portal page rule {" + rule + "} for page {" + getId() + "}", e);
			return null;
		}

		return expression;
	}
	
	/**
	 * Reset and reload this portal page
	 */		
	public void reset() {
		logger.info("resetting .. portal page {" + this.getId() + "}");
		// Delegates to the current portal; this object itself is not modified here.
		Portal.getCurrentPortal().resetPortalPage(this.getId());
	}

	/**
	 * set the given page property
	 * @param name name of the property
	 * @param value value of the property
	 * @return always false
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Only the name "reset" has an effect, and the value is ignored. The result is false even
		// after a reset.
		if ("reset".equals(name)) {
			reset();
		}
		return false;
	}

	/**
	 * Get the page positions
	 * 
	 * @return Map containing the page positions
	 */
	public Map getPositionsMap() {
		// Maps each position id to the ids of its portlets in order; a position without portlets
		// maps to an empty list. Every portlet must be a PortletInPosition.
		Map positionsMap = new HashMap();

		if (this.isSetPositions()) {
			JAXBpositionsType positions = this.getPositions();
			JAXBpositionType[] positionArray = positions.getPosition();
			PortletPosition position;
			JAXBportletsType portlets;
			JAXBportletType[] portletArray;
			PortletInPosition portletInPosition;
			List currentPortlets;
			
			for (int i = 0; i < positionArray.length; i++) {
				position = (PortletPosition) positionArray[i];
				currentPortlets = new Vector();
				
				if (position.isSetPortlets()) {
					portlets = position.getPortlets();
					portletArray = portlets.getPortlet();
					
					for (int j = 0; j < portletArray.length; j++) {
						portletInPosition = (PortletInPosition) portletArray[j];
						currentPortlets.add(portletInPosition.getId());
					}
				}

				positionsMap.put(position.getId(), currentPortlets);
			}
		}
		
		return positionsMap;
	}
	
	/**
	 * One diff entry: the portlet id to put at the given slot. An empty id marks a removal.
	 */
	public static class PortletInIndex {
		protected int index;
		
		protected String portletId;
		
		public PortletInIndex(int index, String portletId) {
			this.index = index;
			this.portletId = portletId;
		}
		
		public int getIndex() {
			return this.index;
		}
		
		public String getPortletId() {
			return this.portletId;
		}
	}

	/**
	 * Get an optimized list with changes in portlet positions between the old Map and the current state of the portal page.
	 * The returned changes are optimized in order to send as few changes, as is needed. Moreover, portlets are only replaced (in contrast to removed and re-added),
	 * when only the order changes
	 * @param oldPositionsMap old Map with portlet and positions as described in {@link #getPositionsMap()}
	 * @param reloadPortlets collection of IDs of portlets that have to be replaced in the portal (because they have been changed)
	 * @return diff map
	 */
	public Map getPositionsDiff(Map oldPositionsMap, Collection reloadPortlets) {
		// Example: old [a,b,c], current [a,d] and an empty reload collection gives [(1,d),(2,"")].
		// A null reload collection also reports every unchanged portlet. Positions only in the old
		// map get no entry.
		Map diff = new HashMap();

		if (oldPositionsMap == null) {
			oldPositionsMap = Collections.EMPTY_MAP;
		}
		Map currentPositionsMap = this.getPositionsMap();
		Map.Entry entry;
		Iterator iterator = currentPositionsMap.entrySet().iterator();
		List oldPortlets;
		List currentPortlets;
		List posDiff;
		int currentSize;
		int oldSize;
		
		while (iterator.hasNext()) {
			entry = (Map.Entry) iterator.next();
			oldPortlets = (List) oldPositionsMap.get(entry.getKey());
			if (oldPortlets == null) {
				oldPortlets = Collections.EMPTY_LIST;
			}
			currentPortlets = (List) entry.getValue();
			posDiff = new Vector();

			if ((oldPortlets != null) && (currentPortlets != null)) {
				currentSize = currentPortlets.size();
				oldSize = oldPortlets.size();
				
				for (int i = 0; i < currentSize; ++i) {
					if (i >= oldSize) {
						posDiff.add(new PortletInIndex(i, (String) currentPortlets.get(i)));
					} else {
						if (!currentPortlets.get(i).equals(oldPortlets.get(i))) {
							posDiff.add(new PortletInIndex(i, (String) currentPortlets.get(i)));
						} else if ((reloadPortlets == null) || reloadPortlets.contains(currentPortlets.get(i))) {
							posDiff.add(new PortletInIndex(i, (String) currentPortlets.get(i)));
						}
					}
				}

				for (int i = currentSize; i < oldSize; ++i) {
					// Every removal uses currentSize as its index. Old [a,b,c] and current [a]
					// give (1,"") twice, assuming removals are applied one after another.
					posDiff.add(new PortletInIndex(currentSize, ""));
				}
			}
			
			diff.put(entry.getKey(), posDiff);
		}
		
		return diff;
	}

	public class PropertyChanger implements Changeable {
		/**
		 * Set the properties of the page
		 * @param name name/ID of the property to be set
		 * @param value new value of the property
		 * @throws InsufficientPrivilegesException
		 */
		public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
			// Replaces all properties with this name by one entry per element of value. If value
			// gives no collection, the property is only removed. An empty name changes nothing and
			// returns false.
			if (StringUtils.isEmpty(name)) {
				return false;
			}

			if (!PortalPage.this.isSetProperties()) {
				PortalPage.this.setProperties(new JAXBpropertiesTypeImpl());
			}
			
			List properties = new Vector(Arrays.asList(PortalPage.this.getProperties().getProperty()));
			JAXBpropertyType prop, newProp;

			for (Iterator iterator = properties.iterator(); iterator.hasNext(); ) {
				prop = (JAXBpropertyType) iterator.next();
				if (prop.getId().equals(name)) {
					iterator.remove();
				}
			}

			Collection values = ObjectTransformer.getCollection(value, null);

			if (values != null) {
				Object o;
				
				for (Iterator iterator = values.iterator(); iterator.hasNext(); ) {
					o = iterator.next();

					newProp = new JAXBpropertyTypeImpl();
					newProp.setId(name);
					newProp.setValue(ObjectTransformer.getString(o, null));
					properties.add(newProp);
				}
			}

			// New entries go after the remaining properties, so the order of the others is kept.
			PortalPage.this.getProperties().setProperty((JAXBpropertyType[]) properties.toArray(new JAXBpropertyType[properties.size()]));
			
			return true;
		}
		
		public boolean canResolve() {
			return true;
		}

		/**
		 * One match gives its string, several give a list in stored order, and none gives null.
		 */
		public Object get(String key) {
			if (!PortalPage.this.isSetProperties()) {
				return null;
			}

			List values = new Vector();
			JAXBpropertyType[] properties = PortalPage.this.getProperties().getProperty();
			
			for (int i = 0; i < properties.length; i++) {
				if (properties[i].getId().equals(key)) {
					values.add(properties[i].getValue());
				}
			}

			if (values.size() == 0) {
				return null;
			} else if (values.size() == 1) {
				return values.get(0);
			} else {
				return values;
			}
		}

		public Object getProperty(String key) {
			return get(key);
		}
	}
	

	/**
	 * Load the class with the given name
	 * @param className fully qualified class name
	 * @return loaded class
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class portalPageClass;
}
