package com.elbedor.portalnode.templateparser;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.module.BooleanParameter;
import com.elbedor.portalnode.module.StringParameter;
import com.elbedor.portalnode.portal.Portal;

/**
 * Class for conversion between portals parameter objects and portalnode parameter.
 *
 */
public class ParameterTypeJuggling{

	/**
	 * Gets a BooleanParameter object representing the given parameter.
	 * The Parameter can be a BooleanParameter, PStringParameter, String,
	 * PConditionParameter, PObjectParameter or PRuleParamter.
	 * @param par the parameter to convert
	 * @param portal the portal used to resolve the parameter
	 * @return the BooleanParameter, or null if the type is not supported
	 */
	public static BooleanParameter getBooleanParameter( Object par, Portal portal ) {
		BooleanParameter returnPar = null;

		// The first matching type wins, and an existing BooleanParameter is returned as is rather
		// than wrapped.
		if (par instanceof BooleanParameter) {
			returnPar = ((BooleanParameter) par);
		}else if (par instanceof PStringParameter) {
			PStringParameter psp = (PStringParameter) par;
			returnPar = new BooleanParameter( psp, portal );
		}else if (par instanceof String) {
			String s = (String) par;
			// A plain String is converted without the portal, unlike every other branch.
			returnPar = new BooleanParameter( s );
		}else if (par instanceof PConditionParameter) {
			PConditionParameter pcp = (PConditionParameter) par;
			returnPar = new BooleanParameter( pcp, portal );
		}else if (par instanceof PObjectParameter) {
			PObjectParameter pop = (PObjectParameter) par;
			returnPar = new BooleanParameter( pop, portal );
		}else if (par instanceof PRuleParamter) {
			PRuleParamter prp = (PRuleParamter) par;
			returnPar = new BooleanParameter( prp, portal );
		} else {
			// Unsupported types are only logged, never thrown, so the method returns null and
			// callers must check for it.
			NodeLogger.getLogger(ParameterTypeJuggling.class).error("ParameterTypeJuggling.getBooleanParameter("+par.getClass().toString()+") falsche Typzuweisung zu BooleanParameter!");
		}

		return returnPar;
	}

	/**
	 * Gets a StringParameter object representing the given parameter.
	 * The Parameter can be a StringParameter, PObjectParameter,
	 * PStringParameter, PSearchParameter or String.
	 * @param par the parameter to convert
	 * @param portal the portal used to resolve the parameter
	 * @return the StringParameter, or null if the type is not supported
	 */
	public static StringParameter getStringParameter( Object par, Portal portal ) {
		StringParameter returnPar = null;

		// An existing StringParameter is passed through unchanged; all other accepted types are
		// wrapped together with the portal.
		if (par instanceof StringParameter) {
			returnPar = ((StringParameter) par);
		}else if (par instanceof PObjectParameter) {
			PObjectParameter pop = (PObjectParameter) par;
			returnPar = new StringParameter( pop ,portal );
		}else if (par instanceof PStringParameter) {
			PStringParameter psp = (PStringParameter) par;
			returnPar = new StringParameter( psp, portal );
		}else if (par instanceof PSearchParameter) {
			PSearchParameter psp = (PSearchParameter) par;
			returnPar = new StringParameter( psp, portal );
		}else if (par instanceof String) {
			String s = (String) par;
			returnPar = new StringParameter( s , portal );
		} else {
			// The RuntimeException is never thrown; it is created only so the log entry carries a
			// stack trace of the caller.
			NodeLogger.getLogger(ParameterTypeJuggling.class).error("ParameterTypeJuggling.getStringParameter("+par.getClass().toString()+") falsche Typzuweisung zu StringParameter!", new RuntimeException("wrong type while trying to get string parameter"));
		}

		return returnPar;
	}
}
