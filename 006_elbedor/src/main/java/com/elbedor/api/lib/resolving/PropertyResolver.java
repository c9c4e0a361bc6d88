package com.elbedor.api.lib.resolving;

import com.elbedor.api.lib.exception.UnknownPropertyException;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Resolves dotted property paths (e.g. <code>portal.user.name</code>) starting at
 * a base resolvable. Each step is resolved on the current object: a
 * {@link Resolvable} through {@link Resolvable#get(String)}, a {@link Map}
 * through its key, a {@link Collection} element by element (the result is a
 * {@link NestedCollection}) and any other object through its bean getter. The
 * first name of a path that the base does not know is looked up in the
 * {@link ResolverContextHandler}.
 */
public class PropertyResolver implements Resolvable {

	/**
	 * base object of all paths
	 */
	protected Resolvable base;

	/**
	 * Create a resolver for paths starting at the given base
	 * @param base base object
	 */
	public PropertyResolver(Resolvable base) {
		this.base = base;
	}

	/**
	 * Get the base object
	 * @return base object
	 */
	public Resolvable getBase() {
		return base;
	}

	/**
	 * Resolve the given path
	 * @param propertyPath path
	 * @return value or null if a part of the path is null
	 * @throws UnknownPropertyException if a part of the path names a property that the object cannot have
	 */
	public Object resolve(String propertyPath) throws UnknownPropertyException {
		return resolve(propertyPath, false);
	}

	/**
	 * Resolve the given path
	 * @param propertyPath path
	 * @param failIfUnresolvablePath true to throw an exception when a part of the
	 *        path before its last name is null, false to give null then
	 * @return value or null
	 * @throws UnknownPropertyException if a part of the path names a property that the object cannot have,
	 *         or if the path cannot be followed to its end and failIfUnresolvablePath is set
	 */
	public Object resolve(String propertyPath, boolean failIfUnresolvablePath) throws UnknownPropertyException {
		List path = resolvePath(base, propertyPath);

		if (failIfUnresolvablePath) {
			for (int i = 1; i < path.size() - 1; i++) {
				if (((PropertyPathEntry) path.get(i)).getEntry() == null) {
					throw new UnknownPropertyException("Cannot resolve {" + propertyPath + "}: {"
							+ ((PropertyPathEntry) path.get(i)).getPropertyName() + "} is null");
				}
			}
		}
		return ((PropertyPathEntry) path.get(path.size() - 1)).getEntry();
	}

	/**
	 * Resolve the given path starting at the given base
	 * @param base base object
	 * @param propertyPath path
	 * @return value or null
	 * @throws UnknownPropertyException if a part of the path names a property that the object cannot have
	 */
	public static Object resolve(Resolvable base, String propertyPath) throws UnknownPropertyException {
		return new PropertyResolver(base).resolve(propertyPath);
	}

	/**
	 * Resolve the given path and return all objects on the way. The first entry
	 * is the base object, each further entry holds one name of the path and its value.
	 * @param base base object
	 * @param propertyPath path
	 * @return list of {@link PropertyPathEntry}s
	 * @throws UnknownPropertyException if a part of the path names a property that the object cannot have
	 */
	public static List resolvePath(Resolvable base, String propertyPath) throws UnknownPropertyException {
		List path = new ArrayList();
		String[] names = propertyPath == null || propertyPath.length() == 0 ? new String[0] : propertyPath.split("\\.");

		path.add(new PropertyPathEntry(null, base, names.length == 0));
		Object current = base;

		for (int i = 0; i < names.length; i++) {
			if (current != null) {
				current = resolveStep(current, names[i]);
				if (current == null && i == 0) {
					current = ResolverContextHandler.getContextResolvable(names[0]);
				}
			}
			path.add(new PropertyPathEntry(names[i], current, i == names.length - 1));
		}
		return path;
	}

	/**
	 * Resolve one name on the given object
	 * @param object object (not null)
	 * @param name name of the property
	 * @return value
	 * @throws UnknownPropertyException if the object cannot have the property
	 */
	public static Object resolveStep(Object object, String name) throws UnknownPropertyException {
		if (object instanceof Resolvable) {
			return ((Resolvable) object).get(name);
		} else if (object instanceof Map) {
			return ((Map) object).get(name);
		} else if (object instanceof Collection) {
			NestedCollection values = new NestedCollection();

			for (Iterator it = ((Collection) object).iterator(); it.hasNext();) {
				Object element = it.next();
				Object value = element != null ? resolveStep(element, name) : null;

				if (value != null) {
					values.add(value);
				}
			}
			return values;
		} else {
			return getBeanProperty(object, name);
		}
	}

	/**
	 * Read the bean property with the given name through its getter
	 * @param object object (not null)
	 * @param name name of the property
	 * @return value
	 * @throws UnknownPropertyException if the object has no such readable property
	 */
	protected static Object getBeanProperty(Object object, String name) throws UnknownPropertyException {
		try {
			PropertyDescriptor[] descriptors = Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors();

			for (int i = 0; i < descriptors.length; i++) {
				Method getter = descriptors[i].getReadMethod();

				if (name.equals(descriptors[i].getName()) && getter != null) {
					return getter.invoke(object);
				}
			}
		} catch (IntrospectionException e) {
			throw new UnknownPropertyException("Cannot inspect " + object.getClass().getName() + ": " + e.getMessage());
		} catch (Exception e) {
			throw new UnknownPropertyException("Error while resolving {" + name + "} on " + object.getClass().getName() + ": " + e.getMessage());
		}
		throw new UnknownPropertyException("Cannot resolve {" + name + "} on " + object.getClass().getName());
	}

	/**
	 * Resolve the given path (unknown properties give null)
	 * @param key path
	 * @return value or null
	 */
	public Object get(String key) {
		try {
			return resolve(key);
		} catch (UnknownPropertyException e) {
			return null;
		}
	}

	/**
	 * Same as {@link #get(String)}
	 * @param key path
	 * @return value or null
	 */
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * The resolver can resolve when its base can
	 * @return true if the base can resolve
	 */
	public boolean canResolve() {
		return base != null && base.canResolve();
	}

	/**
	 * One step of a resolved property path
	 */
	public static class PropertyPathEntry {

		private String propertyName;

		private Object entry;

		private boolean lastEntry;

		/**
		 * Create an entry
		 * @param propertyName name of the property (null for the base object)
		 * @param entry value
		 * @param lastEntry true for the last entry of the path
		 */
		public PropertyPathEntry(String propertyName, Object entry, boolean lastEntry) {
			this.propertyName = propertyName;
			this.entry = entry;
			this.lastEntry = lastEntry;
		}

		/**
		 * Get the name of the property
		 * @return name (null for the base object)
		 */
		public String getPropertyName() {
			return propertyName;
		}

		/**
		 * Get the value
		 * @return value
		 */
		public Object getEntry() {
			return entry;
		}

		/**
		 * Check whether this is the last entry of the path
		 * @return true for the last entry
		 */
		public boolean isLastEntry() {
			return lastEntry;
		}
	}
}
