package com.elbedor.lib.render;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.base.StackResolver;
import com.elbedor.lib.etc.NodePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Settings of one rendering: the edit mode, whether tags are evaluated and dependencies recorded, the
 * template renderers to use (by name, see {@link RendererFactory}), the URL factory for links, the
 * preferences, further parameters, the stack of objects being rendered, and the root object that is rendered.
 */
public class RenderType {

	/**
	 * edit mode: publishing
	 */
	public final static int EM_PUBLISH = 2;

	/**
	 * edit mode: preview
	 */
	public final static int EM_PREVIEW = 3;

	/**
	 * edit mode: editing
	 */
	public final static int EM_EDIT = 4;

	/**
	 * edit mode: live editing
	 */
	public final static int EM_LIVEPREVIEW = 5;

	/**
	 * edit mode: real preview
	 */
	public final static int EM_ALOHA_READONLY = 6;

	/**
	 * edit mode: real editing
	 */
	public final static int EM_ALOHA = 7;

	/**
	 * link way: automatic
	 */
	public final static int LINK_AUTO = 1;

	/**
	 * link way: with host
	 */
	public final static int LINK_HOST = 2;

	/**
	 * link way: absolute path
	 */
	public final static int LINK_ABS = 4;

	/**
	 * link way: through the portal
	 */
	public final static int LINK_PORTAL = 8;

	/**
	 * link way: dynamic file links (with a prefix)
	 */
	public final static int LINK_DYN = 16;

	/**
	 * true when the dependencies that XNL functions report are recorded
	 */
	protected boolean handleXNLDependencies;

	/**
	 * true when the dependencies of the rendered objects are recorded
	 */
	protected boolean handleDependencies;

	/**
	 * true when tags are evaluated
	 */
	protected boolean evaluate = true;

	/**
	 * the edit mode
	 */
	protected int editMode = EM_PUBLISH;

	/**
	 * the object at the root of the rendering (page, folder, file, ...)
	 */
	protected Object renderedRootObject;

	/**
	 * names of the template renderers, in the order they are used
	 */
	protected List<String> renderers = new ArrayList<String>();

	/**
	 * name of the default renderer
	 */
	protected String defaultRenderer;

	/**
	 * factory of the link URLs
	 */
	protected RenderUrlFactory renderUrlFactory;

	/**
	 * the preferences
	 */
	protected NodePreferences preferences;

	/**
	 * further parameters
	 */
	protected Map<String, Object> parameters = new HashMap<String, Object>();

	/**
	 * the stacks of rendered objects (the topmost is the current one)
	 */
	protected LinkedList<StackResolver> stacks = new LinkedList<StackResolver>();

	/**
	 * the states saved by {@link #push()}
	 */
	protected LinkedList<Object[]> states = new LinkedList<Object[]>();

	/**
	 * Create a render type
	 */
	public RenderType() {
		stacks.add(new StackResolver());
	}

	/**
	 * Parse an edit mode given as number
	 * @param editMode edit mode
	 * @return the edit mode, {@link #EM_PUBLISH} when none is given
	 */
	public static int parseEditMode(String editMode) {
		return ObjectTransformer.getInt(editMode, EM_PUBLISH);
	}

	/**
	 * Parse a link way given as number or name (auto, host, abs, portal, dyn)
	 * @param linkWay link way
	 * @return the link way, {@link #LINK_AUTO} when none or an unknown one is given
	 */
	public static int parseLinkWay(String linkWay) {
		if ("host".equals(linkWay)) {
			return LINK_HOST;
		} else if ("abs".equals(linkWay)) {
			return LINK_ABS;
		} else if ("portal".equals(linkWay)) {
			return LINK_PORTAL;
		} else if ("dyn".equals(linkWay)) {
			return LINK_DYN;
		}
		return ObjectTransformer.getInt(linkWay, LINK_AUTO);
	}

	/**
	 * Reset the settings: no renderers, evaluation on, no dependencies, publish mode, no URL factory, no
	 * parameters (the preferences and the root object stay)
	 */
	public void clear() {
		renderers.clear();
		defaultRenderer = null;
		evaluate = true;
		handleDependencies = false;
		handleXNLDependencies = false;
		editMode = EM_PUBLISH;
		renderUrlFactory = null;
		parameters.clear();
	}

	/**
	 * Check whether the dependencies reported by XNL functions are recorded
	 * @return true if they are recorded
	 */
	public boolean doHandleXNLDependencies() {
		return handleXNLDependencies;
	}

	/**
	 * Set whether the dependencies reported by XNL functions are recorded
	 * @param handleXNLDependencies true to record them
	 */
	public void setHandleXNLDependencies(boolean handleXNLDependencies) {
		this.handleXNLDependencies = handleXNLDependencies;
	}

	/**
	 * Check whether the dependencies of the rendered objects are recorded
	 * @return true if they are recorded
	 */
	public boolean doHandleDependencies() {
		return handleDependencies;
	}

	/**
	 * Set whether the dependencies of the rendered objects are recorded
	 * @param handleDependencies true to record them
	 */
	public void setHandleDependencies(boolean handleDependencies) {
		this.handleDependencies = handleDependencies;
	}

	/**
	 * Check whether tags are evaluated
	 * @return true if they are evaluated
	 */
	public boolean doEvaluate() {
		return evaluate;
	}

	/**
	 * Set whether tags are evaluated
	 * @param evaluate true to evaluate them
	 */
	public void setEvaluate(boolean evaluate) {
		this.evaluate = evaluate;
	}

	/**
	 * Get the edit mode
	 * @return edit mode
	 */
	public int getEditMode() {
		return editMode;
	}

	/**
	 * Set the edit mode
	 * @param editMode edit mode
	 */
	public void setEditMode(int editMode) {
		this.editMode = editMode;
	}

	/**
	 * Add a template renderer (by its name at the {@link RendererFactory})
	 * @param name renderer name
	 */
	public void addRenderer(String name) {
		if (!renderers.contains(name)) {
			renderers.add(name);
		}
	}

	/**
	 * Get the names of the template renderers in the order they are used
	 * @return renderer names
	 */
	public List<String> getRenderers() {
		return renderers;
	}

	/**
	 * Set the default renderer
	 * @param name renderer name
	 */
	public void setDefaultRenderer(String name) {
		defaultRenderer = name;
	}

	/**
	 * Get the default renderer
	 * @return renderer name
	 */
	public String getDefaultRenderer() {
		return defaultRenderer;
	}

	/**
	 * Get the factory of link URLs
	 * @return URL factory
	 */
	public RenderUrlFactory getRenderUrlFactory() {
		return renderUrlFactory;
	}

	/**
	 * Set the factory of link URLs
	 * @param renderUrlFactory URL factory
	 */
	public void setRenderUrlFactory(RenderUrlFactory renderUrlFactory) {
		this.renderUrlFactory = renderUrlFactory;
	}

	/**
	 * Get the preferences
	 * @return preferences
	 */
	public NodePreferences getPreferences() {
		return preferences;
	}

	/**
	 * Set the preferences
	 * @param preferences preferences
	 */
	public void setPreferences(NodePreferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * Set a parameter
	 * @param name name
	 * @param value value
	 */
	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	/**
	 * Get a parameter
	 * @param name name
	 * @return value or null
	 */
	public Object getParameter(String name) {
		return parameters.get(name);
	}

	/**
	 * Get the stack of rendered objects
	 * @return the current stack
	 */
	public StackResolver getStack() {
		return stacks.getLast();
	}

	/**
	 * Start a new, empty stack of rendered objects (for rendering a part apart from the current objects)
	 */
	public void createCMSResolver() {
		stacks.add(new StackResolver());
	}

	/**
	 * Return to the stack of rendered objects that was current before {@link #createCMSResolver()}
	 */
	public void popCMSResolver() {
		if (stacks.size() > 1) {
			stacks.removeLast();
		}
	}

	/**
	 * Save the edit mode, the evaluation setting and the parameters
	 */
	public void push() {
		states.add(new Object[] { new Integer(editMode), Boolean.valueOf(evaluate), new HashMap<String, Object>(parameters) });
	}

	/**
	 * Restore the settings saved by the last {@link #push()}
	 */
	public void pop() {
		if (!states.isEmpty()) {
			Object[] state = states.removeLast();

			editMode = ((Integer) state[0]).intValue();
			evaluate = ((Boolean) state[1]).booleanValue();
			parameters = (Map<String, Object>) state[2];
		}
	}

	/**
	 * Get the object at the root of the rendering
	 * @return rendered root object or null
	 */
	public Object getRenderedRootObject() {
		return renderedRootObject;
	}

	/**
	 * Set the object at the root of the rendering
	 * @param renderedRootObject rendered root object
	 */
	public void setRenderedRootObject(Object renderedRootObject) {
		this.renderedRootObject = renderedRootObject;
	}
}
