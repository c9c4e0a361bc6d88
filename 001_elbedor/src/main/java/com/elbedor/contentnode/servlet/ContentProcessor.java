package com.elbedor.contentnode.servlet;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.render.RenderResult;

import java.io.PrintWriter;
import java.util.Map;

/**
 * Abstract interface class to a content system. Extend this to attach
 * content-systems to the NameNode servlet.
 *
 */
public interface ContentProcessor {
	/**
	 * The mode values stored by setMode and processParams. MODE_NONE renders nothing, and
	 * implementations fall back to it when the request or content id cannot be parsed.
	 */
	public static final int MODE_NONE = 0;

	/**
	 * Renders the object given by objType and objId on its own, with the current render type.
	 */
	public static final int MODE_RENDER = 1;

	/**
	 * Renders the object through a template supplied with the request instead of on its own.
	 * AbstractContentProcessor.render reports any value other than these three as an unknown
	 * action.
	 */
	public static final int MODE_PARSE = 9999;

	/**
	 * Process the given Params from the client request, parse out action target
	 * and render method
	 * 
	 * @param params
	 *		map containing the params
	 */
	public void processParams(Map params);

	/**
	 * Set the current mode (NONE, PARSE or RENDER)
	 * 
	 * @param mode
	 *		the mode
	 */
	public void setMode(int mode);

	/**
	 * Get the current mode (NONE, PARSE or RENDER)
	 * 
	 * @return the mode
	 */
	public int getMode();

	/**
	 * Set the content-id to render (format according to implementation)
	 * 
	 * @param id
	 *		content-id
	 */
	public void setContentId(String id);

	/**
	 * Return the current ContentID. Note that this should also return
	 * "<objType>.<objId>" of the object inside a template (when MODE_PARSE)
	 * 
	 * @return content id according to implementation
	 */
	public String getContentId();

	/**
	 * Set the user and the users preferences to access the database
	 *
	 */
	public void setSessionInfo(int userId, NodePreferences preferences);

	/**
	 * Set the name of the response (passed from the client request), the
	 * Implementor can throw an exception or send an error response if the
	 * desired format cannot be sent.
	 * 
	 * @param responseType
	 *		the response type as requested by the client. Mostly one of
	 *		[plain|xml]
	 */
	public void setResponseType(String responseType);

	/**
	 * Render the action defined in the request.
	 * 
	 * @return essentially any object the Implementor like to render according to
	 *		the objects ContentID
	 */
	public String render(RenderResult result) throws NodeException;

	/**
	 * Render the response for the given request and print it to the writer.
	 */
	public void renderResponse(PrintWriter writer, RenderResult result);


	/**
	 * Method to get the used NodeConfig
	 * 
	 * @return NodeConfig Current node configuration
	 */
	public NodeConfig getConfiguration();

	/**
	 * Setter for the RenderType
	 * 
	 * @param renderContent to render the content or not (boolean)
	 * @param renderDependencies to render the dependencies or not (boolean)
	 * @param editMode for rendering
	 * @param linkWay for pages
	 * @param fileLinkWay for files
	 * @param fileLinkPrefix for the files
	 * @param cnSessionId as a session id
	 *
	 */
	public void setRenderType(boolean renderContent, boolean renderDependencies, int editMode, int linkWay, int fileLinkWay, String fileLinkPrefix, String cnSessionId);

}
