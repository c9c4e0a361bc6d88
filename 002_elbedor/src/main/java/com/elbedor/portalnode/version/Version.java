/*
 * Declares a concrete subclass of AbstractVersion that adds no members, so all of its behaviour
 * comes from the superclass.
 */
package com.elbedor.portalnode.version;

import com.elbedor.lib.version.AbstractVersion;

public class Version extends AbstractVersion {

	
}
