/*
 * Keeps the link management mode for render URL factory subclasses, readable and replaceable
 * through the interface's getter and setter.
 */
package com.elbedor.contentnode.factory.url;

import com.elbedor.lib.render.RenderUrlFactory;

/**
 * Abstract implementation of RenderUrlFactory
 */
public abstract class AbstractRenderUrlFactory implements RenderUrlFactory {
	/**
	 * Defaults to FEATURE until setLinkManagement replaces it; a null argument is stored as given.
	 */
	private LinkManagement linkManagement = LinkManagement.FEATURE;

	@Override
	public LinkManagement getLinkManagement() {
		return linkManagement;
	}

	@Override
	public void setLinkManagement(LinkManagement linkManagement) {
		this.linkManagement = linkManagement;
	}
}
