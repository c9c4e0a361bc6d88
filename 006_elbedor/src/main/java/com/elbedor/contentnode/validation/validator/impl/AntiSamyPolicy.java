package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.ValidatorFactory;
import com.elbedor.contentnode.validation.map.Policy;
import com.elbedor.contentnode.validation.validator.Validator;
import com.elbedor.contentnode.validation.validator.ValidatorInstantiationException;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A policy whose markup is checked (and cleaned) by an AntiSamy policy file, given by its location
 * in the policy map (attribute <code>antiSamyPolicy</code>; without one no AntiSamy check is
 * done). The markup is parsed into the element <code>outerElement</code> (default div).
 */
@XmlTransient
public abstract class AntiSamyPolicy extends Policy {

	/**
	 * location of the AntiSamy policy file, relative to the policy map
	 */
	@XmlAttribute
	protected String antiSamyPolicy;

	/**
	 * name of the element that holds the parsed markup
	 */
	@XmlAttribute
	protected String outerElement = "div";

	/**
	 * @return location of the AntiSamy policy file or null
	 */
	public String getAntiSamyPolicy() {
		return antiSamyPolicy;
	}

	@Override
	public abstract Validator newValidator(ValidatorFactory factory) throws ValidatorInstantiationException;
}
