package com.elbedor.contentnode.servlet;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.render.RenderResult;

import java.io.PrintWriter;
import java.util.Map;

/**
 * The ContentProcessor implementation handles the rendering of any content it is configured with.
 */
public interface ContentProcessor {

	/**
	 * No action mode.
	 */
	public static final int MODE_NONE = 0;

	/**
	 * Content render mode.
	 */
	public static final int MODE_RENDER = 1;

	/**
	 * Publishing mode.
	 */
	public static final int MODE_PUBLISH = 2;

	/**
	 * Content license check mode.
	 */
	public static final int MODE_LICENSE_CHECK = 4;

	/**
	 * Rethreading assets mode.
	 */
	public static final int MODE_THREADING = 6;

	/**
	 * Version diff mode
	 */
	public static final int MODE_VERSIONDIFF = 7;

	/**
	 * Version activate mode
	 */
	public static final int MODE_ACTIVATION = 8;

	/**
	 * Version purge mode
	 */
	public static final int MODE_PURGEVERSIONS = 9;

	/**
	 * Template rendering mode.
	 */
	public static final int MODE_PARSE = 9999;

	/**
	 * Optain all necessary parameters from the parameters of the request.
	 * E.g. process simple info like path and node information.
	 * @param params Map with parameters (param -&gt; value).
	 */
	public void processParams(Map params);

	/**
	 * Set the current mode (MODE_XXX const) of this instance.
	 * @param mode Mode to which this instance shall be set.
	 */
	public void setMode(int mode);

	/**
	 * Get the current action mode of the this instance.
	 */
	public int getMode();

	/**
	 * Set the objectstype and object id as an instance variable.
	 * This is used for processing requests which are handled on a single object.
	 * @param id as objecttype.objectid
	 */
	public void setContentId(String id);

	/**
	 * Get the current id of the content that is being rendered (if any).
	 * @return current content id defined with {@link #setContentId(String)} or processParams(Map)
	 */
	public String getContentId();

	/**
	 * Set session information to the processor.
	 * @param userId id of the user
	 * @param prefs NodePreferences
	 */
	public void setSessionInfo(int userId, NodePreferences prefs);

	/**
	 * Set the type of the response.
	 * @param type Type of the response.
	 */
	public void setResponseType(String type);

	/**
	 * Render the content and return it as String.
	 * @return String with content as shall be set as a response to the client.
	 * @throws NodeException
	 */
	public String render(RenderResult result) throws NodeException;

	/**
	 * Render the content and write it directly to the given PrintWriter.
	 * @param writer PrintWriter to write the rendered content to.
	 */
	public void renderResponse(PrintWriter writer, RenderResult result);

	/**
	 * Reads the configuration.
	 * The {@link NodeConfig} MUST be loaded by the implementation when the class is instantiated!
	 * @return NodeConfiguration used by this processor.
	 */
	public NodeConfig getConfiguration();

	/**
	 * Rebuild the used renderType.
	 */
	public void setRenderType(boolean evaluate, boolean handleDeps, int editMode, int linkWay, int fileLinkWay, String fileLinkPrefix, String cnSessionId);
}
