/*
 * Stand-in (not the real class): the web tools' internal Tomcat web module entry, which no package registry serves.
 * It keeps the members the plug-in reads.
 */
package org.eclipse.jst.server.tomcat.core.internal;

/**
 * A web module of a Tomcat configuration: its context path and the memento of the module it comes from.
 */
public class WebModule {

	private String path;

	private String memento;

	/**
	 * @param path context path
	 * @param memento id of the module
	 */
	public WebModule(String path, String memento) {
		this.path = path;
		this.memento = memento;
	}

	/**
	 * @return context path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @return id of the module
	 */
	public String getMemento() {
		return memento;
	}
}
