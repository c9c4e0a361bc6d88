package com.elbedor.contentnode.export.importhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of an import object that holds a reference: the value names the reference (the
 * link column, as the export writes it), and the import sets the field to the referenced object.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ImportReference {

	/**
	 * Name of the reference
	 * @return reference name
	 */
	String value();
}
