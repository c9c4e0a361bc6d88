package com.elbedor.contentnode.validation.map;

import com.elbedor.contentnode.validation.ValidatorFactory;
import com.elbedor.contentnode.validation.util.jaxb.XmlUriAdapter;
import com.elbedor.contentnode.validation.validator.Validator;
import com.elbedor.contentnode.validation.validator.ValidatorInstantiationException;

import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A validation policy of the {@link PolicyMap}, named by its URI. Each kind of policy creates its
 * validator through the {@link ValidatorFactory}.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.NONE)
public abstract class Policy {

	/**
	 * the URI that names the policy
	 */
	@XmlJavaTypeAdapter(XmlUriAdapter.class)
	@XmlAttribute(required = true)
	protected URI uri;

	/**
	 * true when node tags (<code>&lt;node name&gt;</code>) are converted before the markup is parsed
	 */
	@XmlAttribute
	protected Boolean convertNodeTags = false;

	/**
	 * Create the validator of this policy.
	 * @param factory the factory
	 * @return validator
	 * @throws ValidatorInstantiationException when the validator can not be created
	 */
	public abstract Validator newValidator(ValidatorFactory factory) throws ValidatorInstantiationException;

	/**
	 * @return the URI naming the policy
	 */
	public URI getURI() {
		return uri;
	}

	/**
	 * @return true when node tags are converted before the markup is parsed
	 */
	public boolean getConvertNodeTags() {
		return null != convertNodeTags && convertNodeTags.booleanValue();
	}
}
