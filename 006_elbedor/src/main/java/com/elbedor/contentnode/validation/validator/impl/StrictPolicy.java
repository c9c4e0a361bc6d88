/*
 * JAXB-bound settings for the strict validator, extending the AntiSamy policy with elements
 * allowed to stay unclosed, namespace prefix mappings, a fallback namespace and a flag for keeping
 * the original markup. StrictValidator reads these fields to configure its parser and to decide
 * which markup to return.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.ValidatorFactory;
import com.elbedor.contentnode.validation.validator.ValidatorInstantiationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlType(propOrder={"emptyElements", "prefixMappings"})
public class StrictPolicy extends AntiSamyPolicy {
    
    @XmlElement
    protected EmptyElements emptyElements;

    // Element names the strict parser accepts without a closing tag, read as one
    // whitespace-separated list from the element text; name matching is case-insensitive unless
    // caseSensitive is set.
    public static class EmptyElements {
        @XmlAttribute
        protected Boolean caseSensitive = false;

        @XmlList
        @XmlValue
        protected List<String> list = new ArrayList<String>();
    }
    
    @XmlElementWrapper(name = "prefixMappings")
    @XmlElement(name = "mapping")
    protected List<PrefixMapping> prefixMappings = new ArrayList<PrefixMapping>();

    public static class PrefixMapping {
        @XmlAttribute
        protected String prefix;

        @XmlValue
        protected String value;
    }

    @XmlAttribute
    protected String fallbackNamespace;

    // When true and the DOM check finds no errors, StrictValidator returns the input unchanged
    // instead of reserialized markup.
    @XmlAttribute
    protected Boolean preserveOriginal = true;

    // Builds a new map on each call; if two mappings share a prefix, the later one wins.
    public Map<String, String> getPrefixMappings() {
        Map<String, String> map = new HashMap<String, String>();
        for (PrefixMapping prefixMapping: prefixMappings) {
            map.put(prefixMapping.prefix, prefixMapping.value);
        }
        return map;
    }

    public String getFallbackNamespace() {
        return fallbackNamespace;
    }

    @Override
    public StrictValidator newValidator(ValidatorFactory factory) throws ValidatorInstantiationException {
        return factory.newStrictValidator(this);
    }
}
