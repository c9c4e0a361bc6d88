package com.elbedor.portalnode.templateengine;

import com.elbedor.api.lib.resolving.Changeable;

import org.apache.velocity.util.introspection.Info;
import org.apache.velocity.util.introspection.SecureUberspector;
import org.apache.velocity.util.introspection.VelPropertySet;

/**
 * Velocity introspector of the portal: Velocity's secure introspection (templates call no methods of the classes
 * and packages of <code>introspector.restrict.classes</code> and <code>introspector.restrict.packages</code>), and
 * properties of {@link Changeable} objects are set in templates (<code>#set($object.name = value)</code>) through
 * {@link Changeable#setProperty(String, Object)}.
 */
public class ChangeableVelocityUberspectImpl extends SecureUberspector {

	/* (non-Javadoc)
	 * @see org.apache.velocity.util.introspection.UberspectImpl#getPropertySet(java.lang.Object, java.lang.String, java.lang.Object, org.apache.velocity.util.introspection.Info)
	 */
	public VelPropertySet getPropertySet(Object obj, String identifier, Object arg, Info i) throws Exception {
		VelPropertySet setter = super.getPropertySet(obj, identifier, arg, i);

		if (setter == null && obj instanceof Changeable) {
			setter = new ChangeablePropertySet(identifier);
		}
		return setter;
	}

	/**
	 * Sets a property of a {@link Changeable}
	 */
	public static class ChangeablePropertySet implements VelPropertySet {

		/**
		 * name of the property
		 */
		private String name;

		/**
		 * Create an instance for the given property
		 * @param name property name
		 */
		public ChangeablePropertySet(String name) {
			this.name = name;
		}

		public Object invoke(Object obj, Object arg) throws Exception {
			((Changeable) obj).setProperty(name, arg);
			return null;
		}

		public boolean isCacheable() {
			return false;
		}

		public String getMethodName() {
			return "setProperty";
		}
	}
}
