/*
 * Validates an HTML fragment by parsing it strictly into a DOM and then checking that DOM. Parse
 * errors are collected by an error handler; if any occur, validation stops with those errors and
 * empty markup. Otherwise validateDOM checks the parsed tree, and the result carries either the
 * input as given or markup reserialized from the checked DOM, depending on preserveOriginal and on
 * whether errors were found.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.util.ErrorMessagesView;
import com.elbedor.contentnode.validation.util.NodeTagUtils;
import com.elbedor.contentnode.validation.util.dom.DOMUtils;
import com.elbedor.contentnode.validation.util.sax.NamespaceSupportFilter;
import com.elbedor.contentnode.validation.util.sax.NodeTagAttributeReverser;
import com.elbedor.contentnode.validation.util.sax.SAXParseExceptionCollector;
import com.elbedor.contentnode.validation.util.sax.StrictMarkupParser;
import com.elbedor.contentnode.validation.validator.ValidationException;

import java.util.Collection;
import java.util.Locale;

import org.apache.commons.collections.collection.CompositeCollection;
import org.owasp.validator.html.Policy;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.XMLFilter;
import org.xml.sax.XMLReader;

public class StrictValidator extends AbstractAntiSamyValidator {
    
    protected final StrictPolicy config;

    public StrictValidator(StrictPolicy config, Policy policy, Locale locale) {
        super(config, policy, locale);
        this.config = config;
    }

    /**
     * Parse & validate a fragment of markup into a DOM tree.
     * @param markup string containing an HTML fragment
     * @return ValidationResult with clean markup and error messages
     * @throws ValidationException in case of an unrecoverable error
     */
    public StrictValidationResult validate(String markup) throws ValidationException {
        XMLReader parser = newParser();
        SAXParseExceptionCollector errorCollector = new SAXParseExceptionCollector();
        // Errors and fatal errors reported by the parser land in this collector, and the error
        // result is built from it.
        parser.setErrorHandler(errorCollector);

        Element container = null;
        try {
            container = DOMUtils.parseFragmentIntoNewElement(markup, parser, config.outerElement);
        } catch (Exception e) {
            // An exception that comes with collected errors is expected after a parse error, so it
            // is swallowed and the errors are reported instead; only an exception with nothing
            // collected counts as unrecoverable.
            if (errorCollector.getFatalErrors().size() <= 0 && errorCollector.getErrors().size() <= 0) {
                throw new ValidationException(e);
            }
        }

        // A view over both lists, fatal errors first, so ErrorMessagesView sees them in that
        // order.
        Collection<?> errors = new CompositeCollection(new Collection[] {
            errorCollector.getFatalErrors(),
            errorCollector.getErrors()
        });
        if (errors.size() > 0) {
            // No markup is offered when parsing failed, since container may be null or incomplete
            // at this point.
            String cleanMarkup = "";
            return new StrictValidationResult(new ErrorMessagesView(errors), cleanMarkup);
        }

        DOMValidationResult result = validateDOM(container);

        // Example: preserveOriginal true with no errors returns the input unchanged;
        // preserveOriginal false, or any error, reserializes the checked DOM.
        if (!config.preserveOriginal || result.hasErrors()) {
            return newValidationResult(result, markup);
        } else {
            return new StrictValidationResult(result.getMessages(), markup);
        }
    }

    /**
     * Builds a filter chain and returns its top: the namespace filter, optionally the node tag
     * reverser, then the strict parser at the bottom. Parser events flow up through the reverser
     * to the namespace filter, which is the reader callers parse with.
     */
    protected XMLReader newParser() throws ValidationException {
        StrictMarkupParser parser = new StrictMarkupParser();

        parser.setUnclosedElements(config.emptyElements.list);
        parser.setNamesCaseSensitive(config.emptyElements.caseSensitive);

        NamespaceSupportFilter nsSupport = new NamespaceSupportFilter();
        try {
            // Any failure while setting these custom properties is wrapped in a
            // ValidationException.
            nsSupport.setProperty("http://www.elbedor.com/sax/features/fallback_namespace_map", config.getPrefixMappings());
            nsSupport.setProperty("http://www.elbedor.com/sax/features/fallback_namespace", config.getFallbackNamespace());
        } catch (Exception e) {
            throw new ValidationException(e);
        }

        XMLFilter lowest = nsSupport;
        XMLFilter filter = lowest;

        if (config.getConvertNodeTags()) {
            NodeTagAttributeReverser nodeTagConverter = new NodeTagAttributeReverser();
            filter.setParent(nodeTagConverter);
            filter = nodeTagConverter;
        }

        filter.setParent(parser);

        return lowest;
    }
    
    private StrictValidationResult newValidationResult(DOMValidationResult result, String originalMarkup) throws ValidationException {
        // Serializes the children of the result node rather than the node itself, so the wrapping
        // element does not appear in the output.
        NodeList cleanDOM = result.getDOM().getChildNodes();
        String cleanMarkup;
        try {
            cleanMarkup = DOMUtils.toHTMLString(cleanDOM);
        } catch (Exception e) {
            throw new ValidationException(e);
        }
        // With conversion on, gtxtifyNodeTags restores the node tags; otherwise
        // gtxtifyTidiedNodeTags is applied to the serialized markup.
        if (config.getConvertNodeTags()) {
            cleanMarkup = NodeTagUtils.gtxtifyNodeTags(cleanMarkup);
        } else {
            cleanMarkup = NodeTagUtils.gtxtifyTidiedNodeTags(cleanMarkup);
        }
        return new StrictValidationResult(result.getMessages(), cleanMarkup);
    }
}
