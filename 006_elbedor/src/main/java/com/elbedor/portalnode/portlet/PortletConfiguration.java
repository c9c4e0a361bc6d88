package com.elbedor.portalnode.portlet;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.portal.event.EventDefinition;
import com.elbedor.portalnode.portlet.jaxb.EventDefinitionReferenceType;
import com.elbedor.portalnode.portlet.jaxb.PortletModeType;
import com.elbedor.portalnode.portlet.jaxb.PreferenceType;
import com.elbedor.portalnode.portlet.jaxb.SupportsType;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletTypeImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.xml.namespace.QName;

/**
 * Configuration of a portlet implementation (that were defined in the
 * portlet.xml file of a portlet application)
 */
public class PortletConfiguration extends PortletTypeImpl {
	protected Map preferences;

	/**
	 * Get the map of preferences of this portlet. You can retrieve a preference
	 * by using the preference-name as key, and it will return a PreferenceType
	 * object
	 * 
	 * @return map of preference names to PreferenceType objects
	 */
	public synchronized Map getPreferencesMap() {
		// Cached on the first call. getPortletPreferences() must be non-null. A preference name
		// declared twice keeps the later one.
		if (preferences == null) {
			preferences = new HashMap();
			List preferencesList = getPortletPreferences().getPreference();
			Iterator iter = preferencesList.iterator();

			while (iter.hasNext()) {
				PreferenceType element = (PreferenceType) iter.next();
				preferences.put(element.getName().getValue(), element);
			}
		}
		return preferences;
	}

	/**
	 * An array with the default supported portlet modes: view
	 */
	protected final static PortletMode[] DEFAULTPORTLETMODES = { PortletMode.VIEW };

	/**
	 * Get the array of portlet modes that are supported for rendering the given
	 * mimeType. If specific mime types are defined in the portlet.xml, it will
	 * return those. If the mime type is unknown, it will return the default list:
	 * VIEW mode
	 * 
	 * @param mimeType
	 * @return list of supported PortletModes for the given mime type, or the
	 *         default list if the given mimeType is not supported at all
	 */
	public PortletMode[] getSupportedPortletModes(String mimeType) {
		PortletMode[] modes = null;

		// A null mime type or no supports entries gives the default modes.
		if (isSetSupports() && (mimeType != null)) {
			List supports = getSupports();
			Iterator i = supports.iterator();

			while (i.hasNext()) {
				SupportsType supp = (SupportsType) i.next();

				// Mime types are compared exactly, including case. If several supports entries
				// name the same mime type, the last one's modes are returned.
				if (mimeType.equals(supp.getMimeType().getValue())) {
					List portletModes = supp.getPortletMode();

					// One extra slot is reserved for VIEW, which always comes first. Example: a
					// supports entry listing EDIT and HELP gives [VIEW, EDIT, HELP]. If VIEW is
					// listed as well, it appears twice.
					modes = new PortletMode[portletModes.size() + 1];

					int modeCounter = 0;

					// the portlet will always support VIEW
					modes[modeCounter++] = PortletMode.VIEW;

					Iterator p = portletModes.iterator();

					while (p.hasNext()) {
						PortletModeType portletMode = (PortletModeType) p.next();

						modes[modeCounter++] = new PortletMode(portletMode.getValue());
					}
				}
			}
		}
		if (modes != null) {
			return modes;
		} else {
			// This is a shared static array, so callers must not modify the returned array.
			return DEFAULTPORTLETMODES;
		}
	}

	/**
	 * Check whether the portlet supports the given event definition
	 * @param eventDefinition event definition
	 * @param defaultNamespace default name space of the portlet application
	 *            defining the event
	 * @return true when the event is directly supported (via event definition
	 *         reference)
	 */
	public boolean supportsProcessingEvent(EventDefinition eventDefinition, String defaultNamespace) {
		// eventDefinition must be non-null, because it is read for every reference.
		if (isSetSupportedProcessingEvent()) {
			List supportedProcessingEvent = getSupportedProcessingEvent();
			Iterator iterator = supportedProcessingEvent.iterator();

			while (iterator.hasNext()) {
				EventDefinitionReferenceType event = (EventDefinitionReferenceType) iterator.next();

				// An id match is tried first, and only for a non-empty id. Otherwise the reference
				// is compared by QName, with qname preferred over name. A reference that defines
				// neither gives a null QName, which never matches.
				if (event.isSetId() && !StringUtils.isEmpty(event.getId())
						&& StringUtils.isEqual(event.getId(), eventDefinition.getId())) {
					return true;
				} else {
					QName eventQName = null;

					if (event.isSetQname()) {
						eventQName = event.getQname();
					} else if (event.isSetName()) {
						eventQName = new QName(defaultNamespace, event.getName());
					}

					if (PortletAppConfiguration.qNamesEqual(eventQName, eventDefinition.getQName())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * List of processing events
	 */
	protected QName[] supportedProcessingEvents;

	/**
	 * List of publishing events
	 */
	protected QName[] supportedPublishingEvents;

	/**
	 * Get an array of the supported processing events.
	 * @param defaultNamespace default namespace for references not defining the
	 *            namespace
	 * @return array of {@link QName}s of supported processing events
	 */
	public synchronized QName[] getProcessingEventQNames(String defaultNamespace) {
		// Built on the first call using that call's defaultNamespace and then cached. Later calls
		// with another namespace get the cached array.
		if (supportedProcessingEvents == null) {
			if (isSetSupportedProcessingEvent()) {
				supportedProcessingEvents = toQNameArray(getSupportedProcessingEvent(), defaultNamespace);
			} else {
				supportedProcessingEvents = new QName[0];
			}
		}
		return supportedProcessingEvents;
	}

	/**
	 * Get an array of the supported publishing events.
	 * @param defaultNamespace default namespace for references not defining the
	 *            namespace
	 * @return array of {@link QName}s of supported publishing events
	 */
	public synchronized QName[] getPublishingEventQNames(String defaultNamespace) {
		// Cached the same way, so only the first call's defaultNamespace is used.
		if (supportedPublishingEvents == null) {
			if (isSetSupportedPublishingEvent()) {
				supportedPublishingEvents = toQNameArray(getSupportedPublishingEvent(),
						defaultNamespace);
			} else {
				supportedPublishingEvents = new QName[0];
			}
		}
		return supportedPublishingEvents;
	}

	/**
	 * Creates an array of QName objects for the list of references
	 * @param eventReferenceList list of references
	 * @param defaultNamespace default namespace of the portlet application
	 * @return array of QName objects; references that define neither a name nor
	 *         a qName are left out
	 */
	protected QName[] toQNameArray(List eventReferenceList, String defaultNamespace) {
		QName[] qNames = new QName[eventReferenceList.size()];
		int index = 0;
		Iterator iterator = eventReferenceList.iterator();

		while (iterator.hasNext()) {
			EventDefinitionReferenceType event = (EventDefinitionReferenceType) iterator.next();

			// Unlike supportsProcessingEvent, name takes precedence over qname here when both are
			// set.
			if (event.isSetName()) {
				qNames[index++] = new QName(defaultNamespace, event.getName());
			} else if (event.isSetQname()) {
				qNames[index++] = event.getQname();
			}
		}

		// shrink the array when some references were skipped
		if (index < qNames.length) {
			// Example: three references where one defines neither give index 2, so the result is a
			// two-element array with no null slots.
			QName[] newQNames = new QName[index];

			System.arraycopy(qNames, 0, newQNames, 0, index);
			qNames = newQNames;
		}
		return qNames;
	}
}
