/*
 * Groups the anonymous user definitions for one domain and returns them as an array.
 */
package com.elbedor.portalnode.auth;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents the anonymous users for a domain
 *
 */
public class AnonymousUserSTRUCT {
	public String Domain = "*";

	public Vector AnonymousUser = new Vector();

	public AnonymousDefinitionSTRUCT[] getAnonymousUsers() {
		Enumeration eAno = this.AnonymousUser.elements();
		// Filled in Vector order; an empty Vector yields a zero-length array, not null.
		AnonymousDefinitionSTRUCT[] ret = new AnonymousDefinitionSTRUCT[this.AnonymousUser.size()];
		int i = 0;
		while (eAno.hasMoreElements()) {
			// Every element must be an AnonymousDefinitionSTRUCT, or this cast throws.
			ret[i] = (AnonymousDefinitionSTRUCT) eAno.nextElement();
			i++;
		}
		return ret;
	}
}
