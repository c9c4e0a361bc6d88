/*
 * Empty subclass that inherits all state and behavior from ActionParametersImpl unchanged.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl;

public class ActionParameters extends ActionParametersImpl {

}
