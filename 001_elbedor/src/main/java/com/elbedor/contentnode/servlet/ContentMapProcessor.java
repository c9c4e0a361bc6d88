package com.elbedor.contentnode.servlet;

import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderUrlFactory;

/**
 * Content processor bound to a named map. Extend this with appropriate
 * renderer methods, the methods of this class render nothing.
 */
public class ContentMapProcessor extends AbstractContentProcessor {
	/**
	 * All hooks return null, so render() returns null in render or parse mode. Subclasses override
	 * them to produce output.
	 */
	private String mapName;

	public ContentMapProcessor(String configkey, String mapName) {
		super(configkey);
		this.mapName = mapName;
	}

	public String getMapName() {
		return mapName;
	}

	/**
	 * setRenderType installs this null as the render type's URL factory.
	 */
	protected RenderUrlFactory createUrlFactory(int editMode, String cnSessionId, int linkWay, int fileLinkWay, String fileLinkPrefix) {
		return null;
	}

	protected String renderObject(int objType, Object objId, RenderResult result) {
		return null;
	}

	protected String renderObject(int objType, Object objId, RenderResult result, String template) {
		return null;
	}

}
