/*
 * Velocity introspection layer that times template method calls and property reads with
 * RuntimeProfiler. getMethod and getPropertyGet let UberspectImpl resolve the target, then wrap
 * any non-null result, while property setters pass through unwrapped. Each wrapper brackets the
 * real invoke with beginMark and endMark, using a key made of the target's runtime class name, '#'
 * and the method or property name. The finally blocks close the mark even when the call throws.
 */
package com.elbedor.portalnode.templateengine.templateprocessors;

import com.elbedor.lib.log.RuntimeProfiler;

import org.apache.velocity.util.introspection.Info;
import org.apache.velocity.util.introspection.Uberspect;
import org.apache.velocity.util.introspection.UberspectImpl;
import org.apache.velocity.util.introspection.VelMethod;
import org.apache.velocity.util.introspection.VelPropertyGet;
import org.apache.velocity.util.introspection.VelPropertySet;

public class DebugUberspector extends UberspectImpl implements Uberspect {

	public DebugUberspector() {
		super();
	}

	public VelMethod getMethod(Object obj, String methodName, Object[] params, Info i) throws Exception {
		VelMethod method = super.getMethod(obj, methodName, params, i);
		// A null result stays null, so an unresolved method still reaches Velocity as unresolved.
		return method == null ? null : new DebugVelMethod(method);
	}

	public VelPropertyGet getPropertyGet(Object obj, String name, Info i) throws Exception {
		VelPropertyGet getter = super.getPropertyGet(obj, name, i);
		// The property name is handed over because the profiler key uses the name as written in
		// the template, not the getter's method name.
		return getter == null ? null : new DebugVelPropertyGet(getter, name);
	}

	public VelPropertySet getPropertySet(Object obj, String propertyName, Object value, Info i) throws Exception {
		// Setters are not wrapped, so property assignments are never profiled.
		return super.getPropertySet(obj, propertyName, value, i);
	}

	public static class DebugVelMethod implements VelMethod {

		private VelMethod wrapped;

		public DebugVelMethod(VelMethod wrapped) {
			this.wrapped = wrapped;
		}

		public Object invoke(Object obj, Object[] args) throws Exception {
			// For example, calling size on an ArrayList gives the key "java.util.ArrayList#size",
			// so timings group per class and method.
			String key = obj.getClass().getName() + "#" + wrapped.getMethodName();

			RuntimeProfiler.beginMark("DebugVelocity.invokeMethod", key);
			try {
				return wrapped.invoke(obj, args);
			} finally {
				RuntimeProfiler.endMark("DebugVelocity.invokeMethod", key);
			}
		}

		public boolean isCacheable() {
			return wrapped.isCacheable();
		}

		public String getMethodName() {
			return wrapped.getMethodName();
		}

		public Class getReturnType() {
			return wrapped.getReturnType();
		}
	}

	public static class DebugVelPropertyGet implements VelPropertyGet {

		private VelPropertyGet wrapped;

		private String name;

		public DebugVelPropertyGet(VelPropertyGet wrapped, String name) {
			this.wrapped = wrapped;
			this.name = name;
		}

		public Object invoke(Object obj) throws Exception {
			String key = obj.getClass().getName() + "#" + name;

			RuntimeProfiler.beginMark("DebugVelocity.getProperty", key);
			try {
				return wrapped.invoke(obj);
			} finally {
				RuntimeProfiler.endMark("DebugVelocity.getProperty", key);
			}
		}

		public boolean isCacheable() {
			return wrapped.isCacheable();
		}

		public String getMethodName() {
			return wrapped.getMethodName();
		}
	}
}
