/*
 * Velocity's method and property lookup is extended so that resolved calls are timed with
 * RuntimeProfiler marks. getMethod and getPropertyGet let the superclass resolve the target first.
 * A non-null result is then wrapped in a decorator whose invoke brackets the real call with
 * beginMark and endMark, keyed by receiver class and member name. Property setters are returned
 * unwrapped, so assignments are never profiled.
 */
package com.elbedor.portalnode.templateengine.templateprocessors;

import com.elbedor.lib.log.RuntimeProfiler;

import org.apache.velocity.util.introspection.Info;
import org.apache.velocity.util.introspection.Uberspect;
import org.apache.velocity.util.introspection.UberspectImpl;
import org.apache.velocity.util.introspection.VelMethod;
import org.apache.velocity.util.introspection.VelPropertyGet;
import org.apache.velocity.util.introspection.VelPropertySet;

/**
 * Uberspector that wraps method calls and property getters to record runtime profiler marks
 */
public class DebugUberspector extends UberspectImpl implements Uberspect {

	public static class DebugVelMethod implements VelMethod {

		private VelMethod wrapped;

		public DebugVelMethod(VelMethod wrapped) {
			this.wrapped = wrapped;
		}

		public Object invoke(Object obj, Object[] args) throws Exception {
			// The key joins the receiver's runtime class with the method name, e.g.
			// "java.lang.String#length", so the same method reached through different receiver
			// classes gets separate marks.
			String key = obj.getClass().getName() + "#" + wrapped.getMethodName();

			RuntimeProfiler.beginMark("DebugVelocity.invokeMethod", key);
			try {
				return wrapped.invoke(obj, args);
			} finally {
				RuntimeProfiler.endMark("DebugVelocity.invokeMethod", key);
			}
		}

		/**
		 * Cacheability is delegated so that Velocity caches the wrapper exactly as it would the
		 * unwrapped method.
		 */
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
			// The key uses the property name given at lookup, not the getter's method name, e.g.
			// "$page.title" on class Page gives "Page#title".
			String key = obj.getClass().getName() + "#" + this.name;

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

	@Override
	public VelMethod getMethod(Object obj, String methodName, Object[] args, Info info) throws Exception {
		VelMethod method = super.getMethod(obj, methodName, args, info);
		// A null lookup stays null, so Velocity still treats the reference as unresolved instead
		// of invoking a wrapper around nothing.
		return method == null ? null : new DebugVelMethod(method);
	}

	@Override
	public VelPropertyGet getPropertyGet(Object obj, String name, Info info) throws Exception {
		VelPropertyGet getter = super.getPropertyGet(obj, name, info);
		return getter == null ? null : new DebugVelPropertyGet(getter, name);
	}

	@Override
	public VelPropertySet getPropertySet(Object obj, String name, Object value, Info info)
			throws Exception {
		// Setters pass straight through, so assignments made from templates produce no profiler
		// marks.
		return super.getPropertySet(obj, name, value, info);
	}

}
