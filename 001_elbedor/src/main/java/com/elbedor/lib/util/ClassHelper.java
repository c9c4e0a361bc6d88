package com.elbedor.lib.util;

import java.lang.reflect.Method;

import com.elbedor.api.lib.etc.ObjectTransformer;

/**
 * Invokes the getters and setters of bean properties by name.
 */
public final class ClassHelper {

	private ClassHelper() {}

	/**
	 * Invoke the getter (getName() or isName()) of the property
	 * @param object object
	 * @param property property name
	 * @return value of the property
	 * @throws Exception when there is no such getter or it fails
	 */
	public static Object invokeGetter(Object object, String property) throws Exception {
		String name = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		Method getter;
		try {
			getter = object.getClass().getMethod("get" + name);
		} catch (NoSuchMethodException e) {
			getter = object.getClass().getMethod("is" + name);
		}
		return getter.invoke(object);
	}

	/**
	 * Invoke the setter setName(value) of the property. The value is transformed into the type of
	 * the setter's parameter where it does not have it.
	 * @param object object
	 * @param property property name
	 * @param value value
	 * @throws Exception when there is no setter the value fits or it fails
	 */
	public static void invokeSetter(Object object, String property, Object value) throws Exception {
		String setterName = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		Method[] methods = object.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(setterName) && methods[i].getParameterTypes().length == 1) {
				Class type = methods[i].getParameterTypes()[0];
				Object argument = ObjectTransformer.transformObject(value, type);
				if (argument != null || (value == null && !type.isPrimitive())) {
					methods[i].invoke(object, new Object[] { argument });
					return;
				}
			}
		}
		throw new NoSuchMethodException("No setter {" + setterName + "} for value {" + value + "} in " + object.getClass().getName());
	}
}
