package com.elbedor.contentnode.validation;

import com.elbedor.contentnode.validation.map.Policy;
import com.elbedor.contentnode.validation.map.PolicyMap;
import com.elbedor.contentnode.validation.validator.Validator;
import com.elbedor.contentnode.validation.validator.ValidatorInstantiationException;
import com.elbedor.contentnode.validation.validator.impl.AntiSamyPolicy;
import com.elbedor.contentnode.validation.validator.impl.PluginPolicy;
import com.elbedor.contentnode.validation.validator.impl.PluginValidatorAdapter;
import com.elbedor.contentnode.validation.validator.impl.StrictPolicy;
import com.elbedor.contentnode.validation.validator.impl.StrictValidator;
import com.elbedor.contentnode.validation.validator.impl.TidyPolicy;
import com.elbedor.contentnode.validation.validator.impl.TidyValidator;
import com.elbedor.lib.log.NodeLogger;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Creates the validator of a policy of a {@link PolicyMap}. The default policy map is the
 * resource {@link #DEFAULT_POLICY_MAP}; {@link #preload()} reads it and its AntiSamy policies
 * once, so the first validation is fast.
 */
public class ValidatorFactory {

	/**
	 * class path resource of the default policy map
	 */
	public final static String DEFAULT_POLICY_MAP = "com/elbedor/contentnode/validation/policymap.xml";

	/**
	 * logger
	 */
	protected final static NodeLogger logger = NodeLogger.getNodeLogger(ValidatorFactory.class);

	/**
	 * the default policy map, read once
	 */
	protected static PolicyMap defaultPolicyMap;

	/**
	 * the AntiSamy policies read so far, by policy map and location
	 */
	protected final static Map<String, org.owasp.validator.html.Policy> antiSamyPolicies = new HashMap<String, org.owasp.validator.html.Policy>();

	/**
	 * the policy map of this factory
	 */
	protected final PolicyMap policyMap;

	/**
	 * the locale of the messages
	 */
	protected final Locale locale;

	/**
	 * Create a factory for the policies of the given map.
	 * @param policyMap policy map
	 * @param locale locale of the messages
	 */
	public ValidatorFactory(PolicyMap policyMap, Locale locale) {
		this.policyMap = policyMap;
		this.locale = locale;
	}

	/**
	 * Get a factory for the default policy map.
	 * @param locale locale of the messages
	 * @return factory
	 * @throws ValidatorInstantiationException when the default policy map can not be read
	 */
	public static ValidatorFactory newInstance(Locale locale) throws ValidatorInstantiationException {
		return new ValidatorFactory(getDefaultPolicyMap(), locale);
	}

	/**
	 * Read the default policy map and the AntiSamy policies it names. Errors are logged.
	 */
	public static void preload() {
		try {
			ValidatorFactory factory = newInstance(Locale.getDefault());
			for (Policy policy : factory.policyMap.getPolicies()) {
				if (policy instanceof AntiSamyPolicy) {
					factory.getAntiSamyPolicy((AntiSamyPolicy) policy);
				}
			}
		} catch (ValidatorInstantiationException e) {
			logger.error("Error while preloading the validation policies", e);
		}
	}

	/**
	 * Get the default policy map (read on first use).
	 * @return policy map
	 * @throws ValidatorInstantiationException when it can not be read
	 */
	protected static synchronized PolicyMap getDefaultPolicyMap() throws ValidatorInstantiationException {
		if (null == defaultPolicyMap) {
			URL url = ValidatorFactory.class.getClassLoader().getResource(DEFAULT_POLICY_MAP);
			if (null == url) {
				throw new ValidatorInstantiationException("Policy map {" + DEFAULT_POLICY_MAP + "} not found");
			}
			try {
				defaultPolicyMap = PolicyMap.load(url);
			} catch (Exception e) {
				throw new ValidatorInstantiationException("Error while reading the policy map {" + url + "}", e);
			}
		}
		return defaultPolicyMap;
	}

	/**
	 * @return the policy map of this factory
	 */
	public PolicyMap getPolicyMap() {
		return policyMap;
	}

	/**
	 * Create the validator of the policy with the given URI.
	 * @param policyURI URI of the policy
	 * @return validator
	 * @throws ValidatorInstantiationException when the map has no such policy or its validator can
	 *         not be created
	 */
	public Validator newValidatorForPolicyURI(URI policyURI) throws ValidatorInstantiationException {
		Policy policy = policyMap.getPolicyByURI(policyURI);
		if (null == policy) {
			throw new ValidatorInstantiationException("No policy {" + policyURI + "} in the policy map");
		}
		return policy.newValidator(this);
	}

	/**
	 * Create the validator of a strict policy.
	 * @param policy policy
	 * @return validator
	 * @throws ValidatorInstantiationException when its AntiSamy policy can not be read
	 */
	public StrictValidator newStrictValidator(StrictPolicy policy) throws ValidatorInstantiationException {
		return new StrictValidator(policy, getAntiSamyPolicy(policy), locale);
	}

	/**
	 * Create the validator of a tidy policy.
	 * @param policy policy
	 * @return validator
	 * @throws ValidatorInstantiationException when its AntiSamy policy can not be read
	 */
	public TidyValidator newTidyValidator(TidyPolicy policy) throws ValidatorInstantiationException {
		return new TidyValidator(policy, getAntiSamyPolicy(policy), locale);
	}

	/**
	 * Create the validator of a plugin policy: an instance of the class named by its type (a
	 * {@link Validator} with a constructor taking the {@link PluginPolicy}), run between the
	 * policies the plugin policy names.
	 * @param policy policy
	 * @return validator
	 * @throws ValidatorInstantiationException when the plugin can not be created
	 */
	public Validator newPluginValidator(PluginPolicy policy) throws ValidatorInstantiationException {
		Validator plugin;
		try {
			Class<?> pluginClass = Class.forName(policy.getType());
			plugin = (Validator) pluginClass.getConstructor(PluginPolicy.class).newInstance(policy);
		} catch (Exception e) {
			throw new ValidatorInstantiationException("Error while creating the plugin validator {" + policy.getType() + "}", e);
		}
		return new PluginValidatorAdapter(policy, plugin, this);
	}

	/**
	 * Get the AntiSamy policy of a policy (read once per location).
	 * @param policy policy
	 * @return AntiSamy policy, null when the policy names none
	 * @throws ValidatorInstantiationException when it can not be read
	 */
	protected org.owasp.validator.html.Policy getAntiSamyPolicy(AntiSamyPolicy policy) throws ValidatorInstantiationException {
		String location = policy.getAntiSamyPolicy();
		if (null == location) {
			return null;
		}
		String key = System.identityHashCode(policyMap) + ":" + location;
		synchronized (antiSamyPolicies) {
			org.owasp.validator.html.Policy antiSamyPolicy = antiSamyPolicies.get(key);
			if (null == antiSamyPolicy) {
				try {
					InputStream in = policyMap.getLocationAsStream(location);
					if (null == in) {
						throw new ValidatorInstantiationException("AntiSamy policy {" + location + "} not found");
					}
					try {
						antiSamyPolicy = org.owasp.validator.html.Policy.getInstance(in);
					} finally {
						in.close();
					}
				} catch (ValidatorInstantiationException e) {
					throw e;
				} catch (Exception e) {
					throw new ValidatorInstantiationException("Error while reading the AntiSamy policy {" + location + "}", e);
				}
				antiSamyPolicies.put(key, antiSamyPolicy);
			}
			return antiSamyPolicy;
		}
	}
}
