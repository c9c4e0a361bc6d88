package com.elbedor.contentnode.rest.configuration;

import com.elbedor.contentnode.rest.CommittingResponseFilter;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;
import com.sun.jersey.api.core.PackagesResourceConfig;

import java.util.Set;

import org.codehaus.jackson.jaxrs.JacksonJaxbJsonProvider;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;
import org.codehaus.jackson.xc.JaxbAnnotationIntrospector;

/**
 * Configuration class which provides all rest services registered in the application. All classes in the rest-package and its subpackages
 * which are annotated with &#064;Path will be registered with jersey.
 */
public class RESTApplication extends PackagesResourceConfig {

	/**
	 * Create instance
	 */
	public RESTApplication() {
		super("com.elbedor.contentnode.rest");

		// register the CommittingResponseFilter in the chain of response filters
		getContainerResponseFilters().add(CommittingResponseFilter.class.getName());
	}

	/**
	 * Configure the object mapper to use json-format
	 */
	@Override
	public Set<Object> getSingletons() {
		String configKey = NodeConfigRuntimeConfiguration.getDefault().getConfigKey();
		NodeConfig config = NodeConfigManager.getConfiguration(configKey);

		// The provider is added to the set from the superclass, so singletons registered there are
		// kept.
		Set<Object> s = super.getSingletons();

		// configure jackson to produce json-output and to
		// use jaxb-annotations and jackson-annotations (jaxb has higher priority)
		ObjectMapper m = new ObjectMapper();
		AnnotationIntrospector primary = new JaxbAnnotationIntrospector();
		AnnotationIntrospector secondary = new JacksonAnnotationIntrospector();

		AnnotationIntrospector pair = new AnnotationIntrospector.Pair(primary, secondary);
		// Both configs need the pair; setting it only on serialization would leave request bodies
		// read without the JAXB annotations.
		m.getDeserializationConfig().setAnnotationIntrospector(pair);
		m.getSerializationConfig().setAnnotationIntrospector(pair);

		// Responses are indented only when the restapi_json_indentation feature is on in the
		// default preferences; otherwise they stay compact.
		if (config.getDefaultPreferences().getFeature("restapi_json_indentation")) {
			m.getSerializationConfig().enable(SerializationConfig.Feature.INDENT_OUTPUT);
		}
		// Properties whose value is null are left out of the JSON output instead of being written
		// as null.
		m.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

		JacksonJaxbJsonProvider jaxbProvider = new JacksonJaxbJsonProvider();
		jaxbProvider.setMapper(m);
		s.add(jaxbProvider);

		return s;
	}
}
