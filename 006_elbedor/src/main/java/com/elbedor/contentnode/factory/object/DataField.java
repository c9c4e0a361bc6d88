package com.elbedor.contentnode.factory.object;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define an alternative attribute name for fields
 */
@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface DataField {
	/**
	 * Attribute name to use for the annotated field instead of the field's own name.
	 */
	String value();
}
