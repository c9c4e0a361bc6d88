package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.resolving.PropertyModificationListener;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Context-sensitive Resolvable Wrapper. Each call to methods of this class is
 * surrounded with a call to PortletRequestContext.pushPortlet and
 * PortletRequestContext.popPortlet() which makes the portlet object available
 * to other code.
 */
public class ContextResolvableWrapper implements Resolvable, PropertyModificationListener {

	/**
	 * Resolvable object that is wrapped by this object
	 */
	protected Resolvable wrappedResolvable;

	/**
	 * Portlet object, which is pushed on the stack for all operations on the
	 * wrapped Resolvable
	 */
	protected ElbedorPortlet portlet;

	/**
	 * Create an instance of this class wrapping the given Resolvable. If the
	 * Resolvable implements the ElbedorPortlet interface, the portlet object is
	 * taken from the Resolvable. Otherwise, the given portlet will be used.
	 * 
	 * @param wrappedResolvable
	 *            Resolvable instance that shall be wrapped
	 */
	public ContextResolvableWrapper(Resolvable wrappedResolvable, ElbedorPortlet portlet) {
		this.wrappedResolvable = wrappedResolvable;
		// A wrapped object that is itself a ElbedorPortlet always takes precedence over the given
		// portlet, which may then be null.
		if (wrappedResolvable instanceof ElbedorPortlet) {
			this.portlet = (ElbedorPortlet) wrappedResolvable;
		} else {
			this.portlet = portlet;
		}
	}

	/**
	 * Get the return value of canResolve() from the wrapped Resolvable.
	 * 
	 * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
	 */
	public boolean canResolve() {
		// A null wrapped object reports false instead of throwing.
		return (wrappedResolvable != null) ? wrappedResolvable.canResolve() : false;
	}

	/**
	 * Get an object from the wrapped Resolvable. This method will always
	 * surround the call to this.get() of the wrapped Resolvable with calls to
	 * push and pop the associated portlet onto the portlet stack.
	 * 
	 * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
	 */
	public Object get(String name) {
		// The finally block pops only under the same condition as the push, which keeps the stack
		// balanced when get throws. The result is wrapped while the portlet is still pushed, and
		// nested wrappers get the same portlet.
		try {
			if (portlet != null) {
				PortletRequestContext.pushPortlet(portlet);
			}
			return ContextWrapperHelper.wrapObject(wrappedResolvable.get(name), portlet);
		} finally {
			if (portlet != null) {
				PortletRequestContext.popPortlet();
			}
		}
	}

	/**
	 * Call getProperty() method on wrapped Resolvable. This will automatically
	 * call the get() method of the wrapped Resolvable, wrap the result of this
	 * call with the appropriate Context-wrapper and return the wrapped result.
	 * 
	 * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
	 */
	public Object getProperty(String name) {
		// Delegates so that getProperty gets the same push/pop and wrapping as get.
		return get(name);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		if (wrappedResolvable != null) {
			return wrappedResolvable.toString();
		} else {
			return super.toString();
		}
	}

	/* 
	 * @see com.elbedor.api.lib.resolving.PropertyModificationListener#propertyModified(java.lang.String, java.lang.String, java.lang.Object)
	 */
	public void propertyModified(String targetName, String propertyName, Object value) {
		// Forwarded without pushing the portlet; silently ignored when the wrapped object is not a
		// listener.
		if (wrappedResolvable instanceof PropertyModificationListener) {
			((PropertyModificationListener)wrappedResolvable).propertyModified(targetName, propertyName, value);
		}
	}

	/**
	 * @see com.elbedor.api.lib.resolving.Resolvable#invokeMethod(java.lang.String, java.lang.Class[], java.lang.Object[]) 
	 */
	public Object invokeMethod(String targetName, Class[] paramTypes, Object[] values) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		// Checked before getMethod, which would otherwise fail with NullPointerException.
		if (wrappedResolvable == null) {
			throw new IllegalAccessException("Cannot invoke method {" + targetName + "}: wrapped object is null");
		}
		// Looked up on the runtime class before anything is pushed. getMethod finds public methods
		// only and throws NoSuchMethodException otherwise.
		Method m = wrappedResolvable.getClass().getMethod(targetName, paramTypes);
		try {
			if (portlet != null) {
				PortletRequestContext.pushPortlet(portlet);
			}
			// Exceptions from the target arrive as InvocationTargetException. The result is
			// returned unwrapped, unlike in get.
			return m.invoke(wrappedResolvable, values);
		} finally {
			if (portlet != null) {
				PortletRequestContext.popPortlet();
			}
		}
	}

	/* 
	 * @see com.elbedor.api.lib.resolving.Resolvable#getWrappedClass()
	 */
	public Class getWrappedClass() {
		// Gives the runtime class of the wrapped object, not of this wrapper.
		if (wrappedResolvable != null) {
			return wrappedResolvable.getClass();
		}
		return null;
	}

}
