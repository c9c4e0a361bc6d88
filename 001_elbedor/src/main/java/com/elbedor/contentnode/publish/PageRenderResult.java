package com.elbedor.contentnode.publish;

import com.elbedor.lib.render.RenderResult;

/**
 * The render result of a page, which also tells whether the page must be published again (an XNL function
 * used in it asks for that).
 */
public class PageRenderResult extends RenderResult {

	private boolean needsRepublish;

	/**
	 * Check whether the page must be published again
	 * @return true if it must
	 */
	public boolean needsRepublish() {
		return needsRepublish;
	}

	/**
	 * Set whether the page must be published again
	 * @param needsRepublish true if it must
	 */
	public void setNeedsRepublish(boolean needsRepublish) {
		this.needsRepublish = needsRepublish;
	}
}
