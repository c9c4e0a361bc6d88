package com.elbedor.portalnode.module;

import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;

import org.w3c.dom.Node;

/**
 * Wraps a DOM node given as a module parameter; every read hands out a fresh copy.
 */
public class NodeParameter implements ModuleParameter {
	public NodeParameter(Node node) {
		this.node = node;
	}
	
	private Node node;
	
	public String getType() {
		return "NodeParameter";
	}
	
	public Object getValue() {
		return getNode();
	}
	
	public void destroyParameterEvent() {
	}
	
	/**
	 * Get a copy of the Node that was specified as module parameter
	 * @return Copy of requested Node (based on the Library's JAXBHelper.copyNode() method)
	 */
	public Node getNode() {
		try {
			// A new copy per call, so callers may change it without touching the stored node; a
			// failed copy is logged and gives null.
			return JAXBHelper.copyNode(this.node);
		} catch (Exception ex) {
			NodeLogger.getNodeLogger(this.getClass()).error("Error while getting value of pnode parameter of type 'node'", ex);
			return null;			
		}
	}
}
