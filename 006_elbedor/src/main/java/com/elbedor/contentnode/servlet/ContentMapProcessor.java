package com.elbedor.contentnode.servlet;

import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderUrlFactory;

/**
 * Processor for map queries.
 */
public class ContentMapProcessor extends AbstractContentProcessor {

	/**
	 * Name of the map configured or to render.
	 */
	private String mapName;

	/**
	 * Create a new instance for the given map.
	 * @param configkey Configuration name.
	 * @param mapName Name of a configured map.
	 */
	public ContentMapProcessor(String configkey, String mapName) {
		// configkey goes to the base class, which looks the configuration up by that key on each
		// getConfiguration call. mapName is only stored and handed out by getMapName.
		super(configkey);
		this.mapName = mapName;
	}

	public String getMapName() {
		return mapName;
	}

	@Override
	protected RenderUrlFactory createUrlFactory(int editMode, String cnSessionId, int linkWay, int fileLinkWay, String fileLinkPrefix) {
		return null;
	}

	@Override
	protected String renderObject(int objType, Object objId, int nodeId, int versionTimestamp, RenderResult result) {
		return null;
	}

	@Override
	protected String renderObject(int objType, Object objId, int versionTimestamp, RenderResult result, String template) {
		return null;
	}

	@Override
	protected String renderDiff(int objType, Object objId, int olderTimestamp, int newerTimestamp, boolean diffSource, RenderResult result) {
		return null;
	}
}
