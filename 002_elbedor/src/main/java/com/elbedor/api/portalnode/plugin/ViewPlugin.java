package com.elbedor.api.portalnode.plugin;

import com.elbedor.api.lib.cache.PortalCache;
import com.elbedor.api.lib.cache.PortalCacheException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.pooling.PortalPool;
import com.elbedor.lib.pooling.PortalPoolException;
import com.elbedor.lib.pooling.PortalPoolProvider;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.object.generator.Views;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.portal.ElbedorWindowState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.WindowState;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Plugin that renders views defined in XML view definition files
 */
public class ViewPlugin extends AbstractElbedorPlugin implements Changeable {

	/**
	 * filename of the file containing properties for the views
	 */
	protected static final String VIEWS_PROPERTIES = "views.properties";

	/**
	 * cache region where we store the parsed view documents
	 */
	protected static final String VIEWS_CACHE_REGION = "elbedor-portal-viewplugin-views";
	
	/**
	 * Matching is case sensitive: "a.XML" is not picked up.
	 */
	protected static final FilenameFilter VIEW_DEFINITION_FILES = new FilenameFilter() {
		public boolean accept(File dir, String name) {
			return name.endsWith(".xml") || VIEWS_PROPERTIES.equals(name);
		}
	};

	/**
	 * XML definition of the views, not yet unmarshalled
	 */
	private Node viewsDefinition;

	private Views views = null;

	/**
	 * Forms are generated at most once per loaded Views instance. setViews and init reset this.
	 */
	private boolean formsGenerated = false;

	// Map for the templates in custom directories
	private final static Map normalTemplateClass = new HashMap();

	private final static Map maximizedTemplateClass = new HashMap();

	private final static Map singleTemplateClass = new HashMap();

	static {
		// The keys "plugin" and "windowstate" select the template, for example windowstate
		// "maximized".
		normalTemplateClass.put("plugin", "ViewPlugin");
		normalTemplateClass.put("windowstate", "normal");
		maximizedTemplateClass.put("plugin", "ViewPlugin");
		maximizedTemplateClass.put("windowstate", "maximized");
		singleTemplateClass.put("plugin", "ViewPlugin");
		singleTemplateClass.put("windowstate", "gti_single");
	}

	/**
	 * Base-dir of the views
	 */
	private String baseDirPath;

	/**
	 * If set to true, views are re-read, if any view definition file has changed.
	 */
	private boolean doFilechangeCheck = true;

	/**
	 * Holds the last modification time of all loaded file
	 */
	private Map fileChanges;

	/**
	 * Variable marking disabling of double click protection.
	 */
	private Boolean doubleClickProtection = null;

	/**
	 * JAXB context path used to unmarshall the view definitions
	 */
	public static final String JAXB_CONTEXTPATH = "com.elbedor.portalnode.genericmodules.object.jaxb";

	/**
	 * Override to keep track of views being rendered for the current request
	 */
	public void render(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		Views views = getViews();

		if (views != null) {
			try {
				// create a scope, the views are put into
				views.prepareRender(request, response);

				TemplateProcessor templateProcessor = getTemplateProcessor(request, response);

				templateProcessor.put("views", views.getViewMap());
				View activeView = views.getViewByName(views.getActiveViewName());
				// An empty string stands in for the form when no view is active.
				templateProcessor.put("form", (activeView != null ? activeView.getRenderObject() : ""));
				if (views.getActiveViewName() != null) {
					templateProcessor.put("activeview", views.getViewByName(views.getActiveViewName()));
				}

				try {
					RuntimeProfiler.beginMark("ViewPlugin.render/getOutput");
					WindowState currentWindowState = request.getWindowState();

					if (WindowState.NORMAL.equals(currentWindowState)) {
						response.getWriter().println(templateProcessor.getOutput(normalTemplateClass, this));
					} else if (ElbedorWindowState.SINGLE.equals(currentWindowState)) {
						response.getWriter().println(templateProcessor.getOutput(singleTemplateClass, this));
					} else if (WindowState.MAXIMIZED.equals(currentWindowState)) {
						response.getWriter().println(templateProcessor.getOutput(maximizedTemplateClass, this));
					} else {
						// Window states without a shared map get a map built per request, using
						// the state's string form.
						Map templateClass = new HashMap();

						templateClass.put("plugin", "ViewPlugin");
						templateClass.put("windowstate", currentWindowState.toString());
						response.getWriter().println(templateProcessor.getOutput(templateClass, this));
					}
				} finally {
					RuntimeProfiler.endMark("ViewPlugin.render/getOutput");
				}
			} catch (Exception e) {
				// On failure nothing is written to the response and the exception is only logged.
				NodeLogger.getLogger(getClass()).fatal("Template processing failed.", e);
			} finally {
				// the scope has to be removed in any case
				// TODO: think about using destroy resources for this
				views.resetRendering();
			}
		} else {
			NodeLogger.getLogger(getClass()).fatal("No views found for plugin '" + getModule().getModuleId() + "." + getId() + "'");
		}
	}

	/**
	 * Method to handle action requests
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		// The super implementation runs first. An empty or missing "view" parameter leaves the
		// active view unchanged.
		super.processAction(actionRequest, actionResponse);

		String newView = actionRequest.getParameter("view");
		Views views = getViews();

		if (newView != null && newView.length() > 0 && views != null) {
			views.setActiveView(newView);
		}
	}

	/**
	 * init the views
	 * TODO Move views to properties, to ensure different concurrent views for one plugin
	 */
	public synchronized void init() throws PortletException {
		// do we have views, read them, otherwise, we will try the files later (see getViews())
		if (viewsDefinition != null) {
			try {
				Object object = JAXBHelper.unmarshall(JAXB_CONTEXTPATH, viewsDefinition);

				if (object instanceof Views) {
					formsGenerated = false;
					views = (Views) object;
				} else {
					formsGenerated = false;
					views = null;
				}
				// The definition is cleared only after a successful unmarshall. After a
				// JAXBException it stays set, views stays null, and getViews keeps reloading.
				viewsDefinition = null;
			} catch (JAXBException exc) {
				// The combined error is logged only when every single file passes. Otherwise
				// checkViewFiles has already logged the failing files.
				if (checkViewFiles()) {
					NodeLogger.getLogger(getClass()).error("JAXBException happened in the unmarshalling process of JAXB", exc);
				}
			}
		} else {
			// Without a pending definition, init drops the current views, and getViews loads them
			// from files again.
			formsGenerated = false;
			views = null;
		}
	}

	/**
	 * Set the xml data of the views
	 *
	 * @param viewsDefinition the xml data of the views
	 */
	public synchronized void setViews(Node viewsDefinition) {
		this.viewsDefinition = viewsDefinition;
		formsGenerated = false;
	}

	/**
	 * overwritten, to resolve parameters from the ElbedorPortletContext and to
	 * "order" the generation of the forms in the views
	 */
	public void setModule(ElbedorPortlet module) {
		super.setModule(module);
		// The portal parameter overrides the field, and the current value (true) is the fallback.
		doFilechangeCheck = ObjectTransformer.getBoolean(module.getElbedorPortletContext().getPortalParameter(
				"portal.viewplugin.checkviewchanges"), doFilechangeCheck);

		// getViews must be called here, so the FormComponent is rendered, before the init() method is called
		getViews();
        
	}

	/**
	 * Get a property object of this element
	 *
	 * @param key name of the property
	 * @return property object or <b>null</b> if the property is unknown.
	 */
	public Object getProperty(String key) {
		// Properties known to the super class take precedence over the ones resolved here.
		Object property = super.getProperty(key);

		if (property == null) {
			if ("views".equals(key)) {
				property = getViews();
			} else if ("activeview".equals(key)) {
				Views views = getViews();

				property = views != null ? views.getViewByName(views.getActiveViewName()) : null;
			} else if ("viewbasedir".equals(key)) {
				property = baseDirPath;
			} else if ("defaultview".equals(key)) {
				Views views = getViews();

				return views != null ? views.getDefaultView() : null;
			} else if ("absoluteviewbasedir".equals(key)) {
				File viewbasedir = getViewbasedir();

				if (viewbasedir != null) {
					return viewbasedir.getAbsolutePath();
				} else {
					return null;
				}
			}
		}
		return property;
	}

	/**
	 * Set a property of this view plugin.
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		Views views = getViews();

		// Only "activeview" can be set. Any other name, or a null value, returns false.
		if ("activeview".equals(name) && views != null && value != null) {
			views.setActiveView(value.toString());
			return true;
		}
		return false;
	}

	/**
	 * Get the data map from the component with the given id from the view with the given id
	 * @param viewid id of the view
	 * @param componentid id of the component in the view
	 * @return data map or null
	 * @see #setViewData(String, String, Object)
	 */
	public Object getViewData(String viewid, String componentid) {
		PropertyResolver resolver = new PropertyResolver(this);

		try {
			// For example, viewid "v1" and componentid "c1" resolve "views.v1.components.c1.data"
			// through getProperty("views").
			return resolver.resolve(getResolvePath(viewid, componentid, "data"));
		} catch (UnknownPropertyException e) {
			return null;
		}
	}

	/**
	 * Set the data of the component with the given id in the view with the given id
	 * @param viewid id of the view
	 * @param componentid id of the component in the view
	 * @param value data to set
	 * @return true when the data was set, false otherwise
	 * @see #getViewData(String, String)
	 */
	public boolean setViewData(String viewid, String componentid, Object value) {
		PropertySetter setter = new PropertySetter(this);

		try {
			// Any failure while setting, not only an unknown path, yields false.
			setter.setProperty(getResolvePath(viewid, componentid, "data"), value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Get the resolving path of the given parameters to the component of the view
	 * @param viewid id of the view
	 * @param componentid id of the component in the view
	 * @param componentproperty name of the property of the component
	 */
	private String getResolvePath(String viewid, String componentid, String componentproperty) {
		StringBuffer resolvepath = new StringBuffer("views.");

		resolvepath.append(viewid).append(".components.").append(componentid);
		// A null or empty property yields the component path itself, such as
		// "views.v1.components.c1".
		if (componentproperty != null && componentproperty.length() > 0) {
			resolvepath.append(".").append(componentproperty);
		}
		return resolvepath.toString();
	}

	/**
	 * Get the data of the view with the given id as map that can be used to fill a form.
	 * The keys of the map are IDs of components and the values are the data maps
	 * of the components
	 * @param viewid id of the view
	 * @return map containing the data
	 * @see View#fillMapFromForm(Map)
	 */
	public Map getViewDataAsMap(String viewid) {
		// An empty map is returned when there are no views or no view with this id.
		Map componentdata = new HashMap();
		Views views = getViews();

		if (views != null ) {
			View view = views.getViewById(viewid);
			if (view != null) {
				view.fillMapFromForm(componentdata);
			}
		}
		return componentdata;
	}

	/**
	 * Set the active view to one of the views set for this plugin
	 * @param viewname name of the view
	 */
	public void setActiveView(String viewname) {
		Views views = getViews();

		if (views != null) {
			views.setActiveView(viewname);
		}
	}
	
	/**
	 * Set parameter views.basedir
	 * @param viewbasedirpath
	 */
	public void setViewbasedir(String viewbasedirpath) {
		this.baseDirPath = StringUtils.resolveSystemProperties(ObjectTransformer.getToken(viewbasedirpath, ""));
	}

	/**
	 * Set parameter views.doubleclickprotection
	 * @param doubleClickProtection
	 */
	public void setDoubleclickprotection(String doubleClickProtection) {
		// The current value is passed as the fallback when the string does not give a boolean.
		this.doubleClickProtection = ObjectTransformer.getBoolean(doubleClickProtection, this.doubleClickProtection);
	}

	/**
	 * Return value of parameter views.doubleclickprotection
	 * @return null if this parameter was not configured
	 */
	public Boolean getDoubleClickProtection() {
		return doubleClickProtection;
	}

	/**
	 * Get file pointer to the view basedir
	 */
	protected File getViewbasedir() {
		File baseDir = null;
		// The path is tried first relative to the portlet context, then as a plain file system
		// path.
		String absoluteBaseDirPath = getModule().getPortletContext().getRealPath(baseDirPath);

		if (absoluteBaseDirPath != null) {
			baseDir = new File(absoluteBaseDirPath);
		}
		if (baseDir == null || !baseDir.isDirectory()) {
			baseDir = new File(baseDirPath);
			if (!baseDir.isDirectory()) {
				logger.error("Cannot find view basedir: {" + baseDir.getAbsolutePath() + "} - File not found, file not a directory or there was an IO Error during read. - PluginId: {" + getId() + "} Name: {" + getPortletName() + "}");
				baseDir = null;
			}
		}
		return baseDir;
	}

	/**
	 * Reloads the view definitions from the basedir
	 */
	private synchronized void reloadViewsFromFiles(boolean doInit) {
		// Without a basedir, only definitions passed to setViews are used.
		if (baseDirPath == null) {
			return;
		}
        
		if (fileChanges == null) {
			fileChanges = new HashMap();
		}
        
		File baseDir = getViewbasedir();

		if (baseDir != null && baseDir.isDirectory()) {
			// Old views are unregistered only once the basedir exists. A missing basedir keeps the
			// previous views.
			if (views != null) {
				views.unregisterViews();
				views = null;
			}

			DocumentBuilder docBuilder = null;
			PortalPool docBuilderPool = null;

			try {
				RuntimeProfiler.beginMark("ViewPlugin.reloadViewsFromFiles");
				docBuilderPool = PortalPoolProvider.getPortalPool("documentBuilder");
				docBuilder = (DocumentBuilder) docBuilderPool.borrowObject();
				Document viewDoc = docBuilder.newDocument();
				Element viewsNode = viewDoc.createElement("views");
				File[] viewFiles = baseDir.listFiles(VIEW_DEFINITION_FILES);

				// When the listing below returns null, the map stays empty, so the next check
				// compares against a count of zero.
				fileChanges.clear();
				if (viewFiles == null) {
					logger.error("Error while trying to read from view basedir: {" + baseDir.getAbsolutePath() + "} - File not found, file not a directory or there was an IO Error during read. - PluginId: {" + getId() + "} Name: {" + getPortletName() + "}");
				} else {
					boolean viewsPropertiesLoaded = false;
					Map readViews = new HashMap();

					for (int i = 0; i < viewFiles.length; i++) {
						// The time is recorded before parsing, so a file that fails to parse is
						// not tried again until it is modified.
						fileChanges.put(viewFiles[i], new Long(viewFiles[i].lastModified()));
						if (VIEWS_PROPERTIES.equals(viewFiles[i].getName())) {
							Properties property = new Properties();

							try (FileInputStream propertiesStream = new FileInputStream(viewFiles[i])) {
								property.load(propertiesStream);
							} catch (FileNotFoundException exc) {
								logger.error("error while reading views properties from file '" + viewFiles[i].getName() + "'", exc);
							} catch (IOException exc) {
								logger.error("error while reading views properties from file '" + viewFiles[i].getName() + "'", exc);
							}
							// If loading failed, the Properties object is empty, so this logs the
							// missing defaultview instead of throwing.
							if (property.containsKey("defaultview")) {
								viewsNode.setAttribute("defaultview", property.getProperty("defaultview"));
							} else {
								logger.error("Error while setting properties from file {" + viewFiles[i].getName() + "}: no defaultview found!");
							}
							viewsPropertiesLoaded = true;
						} else {
							try {
								Document view = getViewDocument(docBuilder, viewFiles[i]);
								Element mainElement = view.getDocumentElement();

								if (!"view".equals(mainElement.getTagName())) {
									logger.error("Error while reading view from file {" + viewFiles[i].getAbsolutePath() + "}: file does not contain a <view> as root node.");
								} else {
									String viewId = mainElement.getAttribute("id");

									if (ObjectTransformer.isEmpty(viewId)) {
										logger.error("Error while reading view from file {" + viewFiles[i].getAbsolutePath() + "}: <view> does not have an id");
									} else if (readViews.containsKey(viewId)) {
										logger.error("Error while reading view from file {" + viewFiles[i].getAbsolutePath() + "}: already found a view with id {" + viewId + "} in file {"
												+ ((File) readViews.get(viewId)).getAbsolutePath() + "}.");
									} else {
										// copy the view node and import it into the views document
										Node toImport = JAXBHelper.copyNode(view.getDocumentElement());

										// A node from another DOM Document has to be imported
										// before it can be appended, or appendChild throws
										// WRONG_DOCUMENT_ERR.
										viewsNode.appendChild(viewDoc.importNode(toImport, true));
										readViews.put(viewId, viewFiles[i]);
									}
								}
							} catch (Exception exc) {
								logger.error("error while reading view from file '" + viewFiles[i].getAbsolutePath() + "'", exc);
							}
						}
					}
					// init unmarshalls the combined <views> element and resets formsGenerated.
					// With doInit false, the definition waits for the next init call.
					setViews(viewsNode);
					if (doInit) {
						init();
					}
					if (!viewsPropertiesLoaded) {
						logger.error(
								"Error while reloading views from {" + baseDir.getAbsolutePath() + "}: file {" + VIEWS_PROPERTIES + "} not found, no defaultview set.");
					}
				}
			} catch (PortletException e) {
				logger.error("error while reading views from files", e);
			} catch (PortalPoolException e) {
				logger.error("error while reading views from files", e);
			} finally {
				RuntimeProfiler.endMark("ViewPlugin.reloadViewsFromFiles");
				// The builder is returned only if it was actually borrowed, including when parsing
				// failed.
				if (docBuilderPool != null && docBuilder != null) {
					try {
						docBuilderPool.returnObject(docBuilder);
					} catch (PortalPoolException e) {
						logger.error("Error while returning doc builder into pool", e);
					}
				}
			}
		}
	}

	/**
	 * Return the document for the given file. If possible the document is retrieved
	 * from the cache, otherwise it is read from the file.
	 */
	protected Document getViewDocument(DocumentBuilder docBuilder, File viewFile) throws SAXException, IOException {
		Document viewDocument = null;

		try {
			PortalCache portalCache = PortalCache.getCache(VIEWS_CACHE_REGION);

			if (portalCache != null) {
				viewDocument = (Document) portalCache.get(viewFile.getAbsolutePath());
			} else {
				logger.error("Unable to retrieve portal cache for {" + VIEWS_CACHE_REGION + "}- probably was not initialized correctly.");
			}
			if (viewDocument == null) {
				// A parsed document stays cached under its absolute path until checkFileChanges
				// evicts it. With change checks off, it is never evicted.
				viewDocument = parseFile(docBuilder, viewFile);
				if (portalCache != null) {
					portalCache.put(viewFile.getAbsolutePath(), viewDocument);
				}
			}
		} catch (PortalCacheException ex) {
			if (logger.isEnabledFor(org.apache.log4j.Level.WARN)) {
				logger.warn("Error while accessing cache for view documents", ex);
			}

			// If the cache fails, the file is parsed on every call and nothing is cached.
			viewDocument = parseFile(docBuilder, viewFile);
		}
		return viewDocument;
	}
	
	/**
	 * Remove the document for the given file. The document is removed from the cache if it is
	 * there.
	 */
	protected void removeViewDocumentFromCache(File viewFile) {
		try {
			PortalCache portalCache = PortalCache.getCache(VIEWS_CACHE_REGION);
			
			if (portalCache != null) {
				portalCache.remove(viewFile.getAbsolutePath());
			}
		} catch (PortalCacheException ex) {
			// let's ignore this
		}
	}
        
	/**
	 * Parse the given file.
	 */
	protected Document parseFile(DocumentBuilder docBuilder, File viewFile) throws SAXException, IOException {
		return docBuilder.parse(viewFile);
	}
        

	/**
	 * Check the view files in the basedir for correctness
	 * @return true when all views are correct, otherwise false
	 */
	protected boolean checkViewFiles() {
		boolean checkOk = true;

		// Without a basedir there is nothing to check, which counts as success.
		if (baseDirPath == null) {
			return checkOk;
		}

		File baseDir = getViewbasedir();

		if (baseDir == null) {
			return false;
		}

		File[] viewFiles = baseDir.listFiles(VIEW_DEFINITION_FILES);

		if (viewFiles == null) {
			logger.error("Error while trying to read from view basedir: {" + baseDir.getAbsolutePath() + "} - File not found, file not a directory or there was an IO Error during read. - PluginId: {" + getId() + "} Name: {" + getPortletName() + "}");
			return false;
		}

		try {
			// A fresh builder is used, bypassing the pool and the document cache, so each file is
			// read from disk.
			DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();

			for (int i = 0; i < viewFiles.length; i++) {
				if (!VIEWS_PROPERTIES.equals(viewFiles[i].getName())) {
					try {
						Document view = docBuilder.parse(viewFiles[i]);

						checkViewNode(view.getDocumentElement());
					} catch (Exception exc) {
						logger.error("error while reading view from file '" + viewFiles[i].getAbsolutePath() + "'", exc);
						checkOk = false;
					}
				}
			}
		} catch (ParserConfigurationException exc) {
			logger.error("error while checking view files", exc);
			checkOk = false;
		}
		return checkOk;
	}

	/**
	 * Check the given view node for being correct or not
	 */
	protected void checkViewNode(Node viewNode) throws JAXBException {
		// The JAXB context expects a <views> root, so the single view is wrapped in one.
		// appendChild moves the view node out of its parsed document.
		Node viewsNode = viewNode.getOwnerDocument().createElement("views");

		viewsNode.appendChild(viewNode);
		JAXBHelper.unmarshall(JAXB_CONTEXTPATH, viewsNode);
	}

	/**
	 * Checks all files in the view basedir for changes
	 * @return true when there is a change, otherwise false
	 */
	private synchronized boolean checkFileChanges() {

		// if no basedir is given, no check is needed
		if (baseDirPath == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("no basedir given in viewplugin -> no checking for view files");
			}
			return false;
		}

		// if the views are already loaded and the check for file changes is turned off
		// there is no need to check for file changes
		if (views != null && !doFilechangeCheck) {
			// With checking turned off, views are still loaded from files while none are loaded
			// yet.
			if (logger.isDebugEnabled()) {
				logger.debug("file changes are not checked by configuration");
			}
			return false;
		}

		try {
			RuntimeProfiler.beginMark("ViewPlugin.checkFileChanges");

			File baseDir = getViewbasedir();

			// A missing basedir reports no change, so the views already loaded stay in use.
			if (baseDir == null) {
				return false;
			}

			boolean changeDetected = false;

			if (fileChanges == null) {
				fileChanges = new HashMap();
			}

			File[] viewFiles = baseDir.listFiles(VIEW_DEFINITION_FILES);

			if (viewFiles == null) {
				logger.error("Error while trying to read from view basedir: {" + baseDir.getAbsolutePath() + "} - File not found, file not a directory or there was an IO Error during read. - PluginId: {" + getId() + "} Name: {" + getPortletName() + "}");
				return false;
			}

			// if the number of files changed, the views are definitely changed
			// else we have to check for changed modification times
			if (fileChanges.size() != viewFiles.length) {
				// The map holds one entry per file of the last reload, views.properties included.
				// A differing count means a reload; with an empty map and an empty directory, 0
				// equals 0, so nothing is reported.
				changeDetected = true;
			} else {
				for (int i = 0; i < viewFiles.length && !changeDetected; i++) {
					// The counts are equal here, so a key that is missing means a file was renamed
					// or swapped. File keys compare by path.
					if (!fileChanges.containsKey(viewFiles[i])) {
						if (logger.isDebugEnabled()) {
							logger.debug("number of files in '" + baseDir.getAbsolutePath() + "' was changed, need to reload the views");
						}
						changeDetected = true;
					} else {
						Long oldLastModification = (Long) fileChanges.get(viewFiles[i]);

						// Any differing time counts, including an older one, such as a file
						// restored from a backup.
						if (oldLastModification.longValue() != viewFiles[i].lastModified()) {
							changeDetected = true;
							if (logger.isDebugEnabled()) {
								logger.debug("file modification time from file '" + viewFiles[i].getAbsolutePath() + "' changed, need to reload the views");
							}
						}
					}
				}
			}
			
			// Cached documents are keyed by absolute path. They are evicted here so that the
			// reload parses the files from disk again. Only files seen in the last reload are
			// evicted.
			if (changeDetected) {
				// change detected -> remove the already read views from cache
				Iterator iter = fileChanges.keySet().iterator();
				
				while (iter.hasNext()) {
					File element = (File) iter.next();
					
					removeViewDocumentFromCache(element);
				}
				
			}
			
			return changeDetected;
		} finally {
			RuntimeProfiler.endMark("ViewPlugin.checkFileChanges");
		}
	}

	/**
	 * Get the views
	 *
	 * @return the views
	 */
	protected synchronized Views getViews() {
		// Views are reloaded when none are loaded yet or a change on disk was found. A reload runs
		// setViews and init, which clears formsGenerated so the forms below are generated again
		// for the new Views.
		if (views == null || checkFileChanges()) {
			reloadViewsFromFiles(true);
		}
		ElbedorPortlet portlet = getModule();

		// getModule() is null before setModule, so forms are only generated once a portlet is
		// attached.
		if (!formsGenerated && (views != null) && (portlet != null)) {
			try {
				RuntimeProfiler.beginMark("ViewPlugin.generateViews");
				views.generateFormComponent(portlet, this);
			} catch (IllegalComponentIdException exc) {
				NodeLogger.getLogger(getClass()).error("error while initializing views in plugin '" + getId() + "'", exc);
			} finally {
				RuntimeProfiler.endMark("ViewPlugin.generateViews");
			}
			// This is set even after an IllegalComponentIdException, so generation is not retried
			// until the next reload replaces the Views.
			formsGenerated = true;
		}

		return views;
	}

	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		// delegate to the plugin implementation in the super class
		super.serveResource(request, response);
	}
        
}
