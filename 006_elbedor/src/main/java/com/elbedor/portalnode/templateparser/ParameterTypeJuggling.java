package com.elbedor.portalnode.templateparser;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.module.BooleanParameter;
import com.elbedor.portalnode.module.StringParameter;
import com.elbedor.portalnode.portal.Portal;

/**
 * this class converts the module parameters in templates to Parameter Objects from portalnode.module 
 *
 */
public class ParameterTypeJuggling {
	/**
	 * converts an object to a BooleanParameter
	 * @param object the object that is to be converted to a BooleanParameter Object
	 * @param portal the Portal Object that invokes the parameter
	 * @return BooleanParameter Object
	 */
	public static BooleanParameter getBooleanParameter (Object object, Portal portal) {
		// Returns null for an unsupported type, after logging an error.
		BooleanParameter booleanParameter=null;
		
		// An existing BooleanParameter is returned as the same instance. Every other accepted type
		// is wrapped in a new one.
		if (object instanceof BooleanParameter) {
			booleanParameter = (BooleanParameter) object;
		} else if (object instanceof PStringParameter) {
			PStringParameter pString = (PStringParameter) object;
			booleanParameter = new BooleanParameter (pString, portal);
		} else if (object instanceof String) {
			String string = (String) object;
			booleanParameter = new BooleanParameter(string);
		} else if (object instanceof PConditionParameter){
			PConditionParameter pCondition = (PConditionParameter) object;
			booleanParameter = new BooleanParameter(pCondition, portal);
		} else if (object instanceof PObjectParameter){
			PObjectParameter pObject = (PObjectParameter) object;
			booleanParameter = new BooleanParameter(pObject, portal);
		} else if (object instanceof PRuleParamter) {
			PRuleParamter pRule = (PRuleParamter) object;
			booleanParameter = new BooleanParameter(pRule, portal);
		} else {
			NodeLogger.getLogger(ParameterTypeJuggling.class).error("ParameterTypeJuggling.getBooleanParameter("+object.getClass().toString()+") falsche Typzuweisung zu BooleanParameter!");
		}
		return booleanParameter;
	}
	
	
	/**
	 * converts an object to a StringParameter
	 * @param object the object that is to be converted to a StringParameter Object
	 * @param portal the Portal Object that invokes the parameter
	 * @return StringParameter Object
	 */
	public static StringParameter getStringParameter (Object object, Portal portal) {
		// Returns null for an unsupported type, after logging an error.
		StringParameter stringParameter=null;
		
		// An existing StringParameter is returned as the same instance. PConditionParameter and
		// PRuleParamter are not accepted here.
		if (object instanceof StringParameter) {
			stringParameter = (StringParameter) object;
		} else if (object instanceof PObjectParameter) {
			PObjectParameter pObject = (PObjectParameter) object;
			stringParameter = new StringParameter(pObject, portal);
		} else if (object instanceof PStringParameter) {
			PStringParameter pString = (PStringParameter) object;
			stringParameter = new StringParameter(pString, portal);
		} else if (object instanceof PSearchParameter) {
			PSearchParameter pSearch = (PSearchParameter) object;
			stringParameter = new StringParameter(pSearch, portal);
		} else if (object instanceof String) {
			String string = (String) object;
			stringParameter = new StringParameter(string, portal);
		} else {
			// The RuntimeException is only logged, to record the caller's stack trace. Nothing is
			// thrown, and null is returned.
			NodeLogger.getLogger(ParameterTypeJuggling.class).error("ParameterTypeJuggling.getStringParameter("+object.getClass().toString()+") falsche Typzuweisung zu StringParameter!", new RuntimeException("wrong type while trying to get string parameter"));
		}
		return stringParameter;
	}
}
