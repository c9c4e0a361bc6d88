/*
 * JAXB-bound settings for the Tidy validator, extending the AntiSamy policy with switches for
 * AntiSamy use and node tag handling plus a block of Tidy properties. Because auto-detection is
 * off, only annotated fields are bound.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.ValidatorFactory;
import com.elbedor.contentnode.validation.util.jaxb.XmlProperties;
import com.elbedor.contentnode.validation.validator.ValidatorInstantiationException;

import java.util.Properties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class TidyPolicy extends AntiSamyPolicy {

    @XmlAttribute
    protected Boolean useAntiSamy = true;

    @XmlAttribute
    protected Boolean strictAntiSamy = true;

    @XmlAttribute
    protected Boolean tidyNodeTags = true;
    
    @XmlAttribute
    protected Boolean ignoreNodeTags = false;

    @XmlElement
    protected XmlProperties tidyProperties;

    @Override
    public TidyValidator newValidator(ValidatorFactory factory) throws ValidatorInstantiationException {
        return factory.newTidyValidator(this);
    }

    /**
     * Returns an empty Properties when the element is absent, so callers need no null check.
     */
    public Properties getTidyProperties() {
        return null == this.tidyProperties
            ? new Properties()
            : this.tidyProperties.getProperties();
    }
}
