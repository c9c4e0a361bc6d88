/*
 * Wraps a Resolvable so that reads and reflective calls run with a portlet pushed onto
 * PortletRequestContext and popped afterwards. get and invokeMethod share this push, call,
 * pop-in-finally pattern, and getProperty goes through get. Values read by get are passed through
 * ContextWrapperHelper.wrapObject with the same portlet.
 */
package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.lib.resolving.PropertyModificationListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ContextResolvableWrapper
	implements Resolvable, PropertyModificationListener {

	protected Resolvable wrappedResolvable;

	protected ElbedorPortlet portlet;

	public ContextResolvableWrapper(Resolvable wrappedResolvable, ElbedorPortlet portlet) {
		this.wrappedResolvable = wrappedResolvable;
		// A wrapped ElbedorPortlet becomes its own context, and the portlet argument is then
		// ignored.
		if (this.wrappedResolvable instanceof ElbedorPortlet) {
			this.portlet = (ElbedorPortlet) wrappedResolvable;
		} else {
			this.portlet = portlet;
		}
	}

	/**
	 * A null wrapped object cannot resolve, so this returns false instead of throwing.
	 */
	public boolean canResolve() {
		return wrappedResolvable != null ? wrappedResolvable.canResolve() : false;
	}

	public Object get(String key) {
		try {
			if (portlet != null) {
				PortletRequestContext.pushPortlet(portlet);
			}
			// The wrapped get and wrapObject both run while the portlet is still pushed. The pop
			// in finally runs after them, even on an exception.
			return ContextWrapperHelper.wrapObject(wrappedResolvable.get(key), portlet);
		} finally {
			if (portlet != null) {
				PortletRequestContext.popPortlet();
			}
		}
	}

	public Object getProperty(String key) {
		return get(key);
	}

	public String toString() {
		return wrappedResolvable != null ? wrappedResolvable.toString() : super.toString();
	}

	public void propertyModified(String path, String property, Object value) {
		if (wrappedResolvable instanceof PropertyModificationListener) {
			((PropertyModificationListener)wrappedResolvable).propertyModified(path, property, value);
		}
	}

	public Object invokeMethod(String methodName, Class[] parameterTypes, Object[] parameters)
		throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		if (wrappedResolvable != null) {
			// getMethod finds only public methods, including inherited ones. The lookup happens
			// before the push, so a NoSuchMethodException leaves the context untouched.
			Method method = wrappedResolvable.getClass().getMethod(methodName, parameterTypes);
			
			try {
				if (portlet != null) {
					PortletRequestContext.pushPortlet(portlet);
				}
				
				return method.invoke(wrappedResolvable, parameters);
			} finally {
				if (portlet != null) {
					PortletRequestContext.popPortlet();
				}
			}
		} else {
			throw new IllegalAccessException("Cannot invoke method {" + methodName + "}: wrapped object is null");
		}
	}

	/**
	 * Returns null when nothing is wrapped.
	 */
	public java.lang.Class getWrappedClass() {
		return wrappedResolvable != null ? wrappedResolvable.getClass() : null;
	}
}
