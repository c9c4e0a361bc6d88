/*
 * Builds a file upload form component from its configured definition and moves file data between
 * that component, persistent content objects, resolvables and maps. generateFormComponent must run
 * first, because it stores the view and the component in fields that every fill method, helper and
 * listener reads later. Loading goes through fillFromObject or fillFromResolvable, which wrap the
 * binary content and optional content-type, file-name and size attributes into a FileInformation
 * default value. Saving goes through fillToMap or fillToObject, which read the component's stream
 * into a byte array and write the same companion attributes plus an upload date. An upload
 * listener also pushes the upload metadata into sibling form components whose ids are those
 * companion attribute names.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.upload.FileInformation;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.FileUploadComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FileUploadComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ResultComponentInterface;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FileUploadComponentGenerator extends FileUploadComponentImpl implements GeneratorInterface {

	/**
	 * current view
	 */
	private View view;

	/**
	 * generated component
	 */
	private FileUploadComponent fileUploadComponent;

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#generateFormComponent(com.elbedor.portalnode.genericmodules.object.generator.View, java.lang.String)
	 */
	public FormComponent generateFormComponent(View view2, String prefix)
			throws IllegalComponentIdException {

		// The view is kept in a field because the listeners, fillFromObject, fillToObject and the
		// helper methods all resolve attributes and components through it after this method
		// returns.
		view = view2;

		// generate component
		fileUploadComponent = new FileUploadComponent(this.getFormComponentName(prefix));

		// handle label
		fileUploadComponent.initLabel(getLabel());

		// set css class
		if (isSetComponentClass()) {
			fileUploadComponent.initClassName(getComponentClass());
		}

		// init boolean properties
		if (isSetVisible()) {
			Object visibleObj = getVisible();
			// Visible, enabled and optional are applied only when the configured value is a
			// PBoolean, and any other type is skipped. Each PBoolean is bound to the view with
			// init before the component receives it.
			if (visibleObj instanceof PBoolean) {
				PBoolean p = (PBoolean) visibleObj;
				p.init(view);
				fileUploadComponent.initVisible(p);
			}
		}
		if (isSetEnabled()) {
			Object enabledObj = getEnabled();
			if (enabledObj instanceof PBoolean) {
				PBoolean p = (PBoolean) enabledObj;
				p.init(view);
				fileUploadComponent.initEnabled(p);
			}
		}
		if (isSetOptional()) {
			Object optionalObj = getOptional();
			if (optionalObj instanceof PBoolean) {
				PBoolean p = (PBoolean) optionalObj;
				p.init(view);
				fileUploadComponent.initOptional(p);
			}
		}

		// init help
		fileUploadComponent.initHelp(getHelp());

		// force form encType
		this.view.getFormPlugin().setEncType("multipart/form-data");

		// add onupload-listener
		fileUploadComponent.addListener("onUpload", new ActionListener() {
			// Runs on each upload and copies the file's content type, name and size, plus the
			// current time, into the form components named by the configured companion attributes.
			// Nothing happens if the event carries no FileInformation.
			public void onEvent(ActionEvent event) {
				Object fileInfoObj = event.getParameter("fileinformation");
				if (fileInfoObj instanceof FileInformation) {
					FileInformation fileInfo = (FileInformation) fileInfoObj;

					if (isSetContentTypeAttribute()) {
						fillAttributeToComponent( getContentTypeAttribute(), fileInfo.getContentType());
					}
					if (isSetFileNameAttribute()) {
						fillAttributeToComponent(getFileNameAttribute(), fileInfo.getFileName());
					}
					if (isSetFileSizeAttribute()) {
						fillAttributeToComponent(getFileSizeAttribute(), Long.toString(fileInfo.getFileSize()));
					}
					if (isSetUploadDateAttribute()) {
						// The upload date is sent as whole seconds since the epoch, because the
						// millisecond time is divided by 1000 with integer division; for example,
						// 5500 ms becomes "5".
						fillAttributeToComponent(getUploadDateAttribute(), Long.toString((new Date().getTime() / 1000)));
					}
				}
			}
		});

		// add ondownload-listener
		if (isSetDownloadActionContainer()) {
			// The download listener is registered only when a download action container is
			// configured.
			fileUploadComponent.addListener("onDownload", new ActionListener() {
				public void onEvent(ActionEvent event) {

					Actions actionContainer = getDownloadActionContainer();

					// Only a container that is an ActionSequenceInvoker is run. Its context holds
					// the module, the view, this component, the event broker and the current
					// portlet request, plus the event's "disposition" parameter as extra action
					// data.
					if (actionContainer instanceof ActionSequenceInvoker) {
						// create action context
						PortalPluggableActionContext pluggableActionContext = new GenericPluggableActionContext(
								view.getModule(), view, fileUploadComponent, view.getEventBroker(),
								PortletRequestContext.getPortletRequest());

						// add disposition attribute
						pluggableActionContext.addAdditionalActionData("disposition", event
								.getParameter("disposition"));

						//invoke action
						((ActionSequenceInvoker) actionContainer).invokeSequence(
								pluggableActionContext, PortletRequestContext.getActionRequest(),
								PortletRequestContext.getActionResponse());
					}
				}
			});
		}

		// init optional component properties
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] properties = getProperties().getPropertyList();

			// Each configured id/value pair is passed to the component in list order.
			for (int i = 0; i < properties.length; i++) {
				fileUploadComponent.initComponentProperty(properties[i].getId(), properties[i].getValue());
			}
		}

		// init keep content attribute
		if (isSetKeepContent()) {
			fileUploadComponent.initKeepContent(isKeepContent());
		}

		view.setFirstComponent(fileUploadComponent);

		return fileUploadComponent;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#getFormComponentName(java.lang.String)
	 */
	public String getFormComponentName(String prefix) {
		// Naming is delegated to GeneratorHelper, so the name is null when no id is set.
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	public String getPropertyId() {
		return getId();
	}

	/**
	 * A null object resets the component value and its errors. Otherwise, the binary attribute
	 * named by the property id supplies the content.
	 */
	public void fillFromObject(ElbedorContentObject object) {
		if (object == null) {
			fileUploadComponent.clear();
			fileUploadComponent.clearErrors();
		} else {

			try {
				ElbedorContentAttribute attr = view.getAttributeByName(getPropertyId(), object);

				if (attr != null) {

					// The iterator is reset so that getNextBinaryValue reads the first stored
					// value instead of continuing after an earlier read.
					attr.resetIterator();
					byte[] content = attr.getNextBinaryValue();

					// These defaults are used when a companion attribute is not configured. A
					// configured attribute that the object lacks makes getAdditionalAttribute
					// return null, and that null replaces the default.
					String contentType = "application/octet-stream";
					String fileName = "";
					long fileSize = 0;

					if (isSetContentTypeAttribute()) {
						contentType = this.getAdditionalAttribute(object, getContentTypeAttribute());
					}
					if (isSetFileNameAttribute()) {
						fileName = this.getAdditionalAttribute(object, getFileNameAttribute());
					}
					if (isSetFileSizeAttribute()) {
						try {
							// A size that is missing or not numeric is only logged, and fileSize
							// stays 0. A null from getAdditionalAttribute makes parseLong throw,
							// so it lands here.
							fileSize = Long.parseLong(this.getAdditionalAttribute(object, getFileSizeAttribute()));
						} catch (Exception e) {
							NodeLogger.getLogger(this.getClass()).warn("error while formatting file size", e);
						}
					}

					fileUploadComponent.setDefaultValue(new FileInformation(fileName, fileSize, contentType,
							content));

					// reset error
					fileUploadComponent.clearErrors();
				}
			} catch (Exception e) {
				// Any other failure is logged and swallowed, so the component keeps its previous
				// value.
				NodeLogger.getLogger(this.getClass()).error(
						"cannot fill object attribute into form", e);
			}
		}
	}

	/**
	 *  (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillFromResolvable(com.elbedor.api.lib.resolving.Resolvable)
	 */
	public void fillFromResolvable(Resolvable resolvable) {
		// Without a property id nothing is done, not even clearing the component.
		String propertyId = getPropertyId();

		if (propertyId != null) {
			if (resolvable == null) {
				fileUploadComponent.clear();
				fileUploadComponent.clearErrors();
			} else {

				Object contentObj = resolvable.get(getPropertyId());
				
				// Only byte[] values are loaded. A missing key or any other type leaves the
				// component unchanged.
				if (contentObj instanceof byte[]) {

					byte[] content = (byte[]) contentObj;

					String contentType = "application/octet-stream";
					String fileName = "";
					// Unlike fillFromObject, the size defaults to the real content length; for
					// example, 2048 bytes gives 2048 unless a parseable size attribute overrides
					// it.
					long fileSize = content.length;

					if (isSetContentTypeAttribute()) {
						Object fillAttrObj = resolvable.get(getContentTypeAttribute());
						// A null companion value keeps the default instead of replacing it.
						if (fillAttrObj != null) {
							contentType = fillAttrObj.toString();
						}
					}
					if (isSetFileNameAttribute()) {
						Object fillAttrObj = resolvable.get(getFileNameAttribute());
						if (fillAttrObj != null) {
							fileName = fillAttrObj.toString();
						}
					}
					if (isSetFileSizeAttribute()) {
						Object fillAttrObj = resolvable.get(getFileSizeAttribute());
						if (fillAttrObj != null) {
							try {
								fileSize = Long.parseLong(fillAttrObj.toString());
							} catch (Exception e) {
								NodeLogger.getLogger(this.getClass()).warn(
										"error while formatting file size", e);
							}
						}
					}


					fileUploadComponent.setDefaultValue(new FileInformation(fileName, fileSize, contentType,
							content));

					// reset error
					fileUploadComponent.clearErrors();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillToMap(java.util.Map)
	 */
	public void fillToMap(Map map) {
		// The stream and file information are read from the component once, so
		// generateFormComponent must have run.
		InputStream input = fileUploadComponent.getStream();
		FileInformation fileInfo = fileUploadComponent.getFileInformation();
		Logger logger = NodeLogger.getLogger(this.getClass());

		try {
			if (input == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("file input stream for field '" + this.getPropertyId() + "' was null");
				}

				// A null stream clears the property key and each configured companion key. Size is
				// written as Integer 0 rather than null.
				map.put(getPropertyId(), null);
				if (isSetContentTypeAttribute()) {
					map.put(getContentTypeAttribute(), null);
				}
				if (isSetFileNameAttribute()) {
					map.put(getFileNameAttribute(), null);
				}
				if (isSetFileSizeAttribute()) {
					map.put(getFileSizeAttribute(), new Integer(0));
				}
				if (isSetUploadDateAttribute()) {
					map.put(getUploadDateAttribute(), null);
				}
			} else if(input.available() > 0 ){

				// This branch is reached only when available() reports bytes, so a stream that
				// reports 0 leaves the map untouched. Data is copied in 4096-byte chunks until
				// read returns -1; for example, a 10000-byte upload takes reads of 4096, 4096 and
				// 1808.
				ByteArrayOutputStream writer = new ByteArrayOutputStream();
				int totalByte = 0;
				byte buffer[] = new byte[4096];
				int bread = 0;

				// read from stream and write to memory stream
				while((bread = input.read(buffer)) > 0) {
					totalByte += bread;
					writer.write(buffer, 0, bread);
				}

				map.put(getPropertyId(), writer.toByteArray());

				if (isSetContentTypeAttribute()) {
					map.put(getContentTypeAttribute(), fileInfo.getContentType());
				}
				if (isSetFileNameAttribute()) {
					map.put(getFileNameAttribute(), fileInfo.getFileName());
				}
				if (isSetFileSizeAttribute()) {
					// The size here is a Long, while the empty branch writes an Integer, so the
					// map can hold either Number type under this key.
					map.put(getFileSizeAttribute(), new Long(fileInfo.getFileSize()));
				}
				if (isSetUploadDateAttribute()) {
					// Here the upload date is a Date object, not the seconds string that the
					// upload listener sends.
					map.put(getUploadDateAttribute(), new java.util.Date());
				}
			}
		}
		catch (Exception e) {
			logger.error("cannot set object attribute from form", e);
			// Failures, including stream read errors, are logged and rethrown unchecked, so the
			// caller's operation stops here.
			throw new RuntimeException("cannot set object attribute from form", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillToObject(com.elbedor.lib.content.ElbedorContentObject, java.util.List)
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {

		// This method branches the same way as fillToMap. A null stream clears the properties
		// through setProperty, while uploaded bytes go through setAttribute and are recorded in
		// writtenAttributes.
		InputStream input = fileUploadComponent.getStream();
		FileInformation fileInfo = fileUploadComponent.getFileInformation();
		Logger logger = NodeLogger.getLogger(this.getClass());

		try {
			if (input == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("file input stream for field '" + this.getPropertyId() + "' was null");
				}

				object.setProperty(getPropertyId(), null);
				if (isSetContentTypeAttribute()) {
					object.setProperty(getContentTypeAttribute(), null);
				}
				if (isSetFileNameAttribute()) {
					object.setProperty(getFileNameAttribute(), null);
				}
				if (isSetFileSizeAttribute()) {
					object.setProperty(getFileSizeAttribute(), new Integer(0));
				}
				if (isSetUploadDateAttribute()) {
					object.setProperty(getUploadDateAttribute(), null);
				}
			} else if(input.available() > 0 ){

				// If the object has no such attribute, the method returns without writing
				// anything, including the companions.
				ElbedorContentAttribute attr = view.getAttributeByName(getPropertyId(), object);
				if (attr == null) {
					return;
				}
				// attribute type 6 is the binary attribute type
				if (6 == attr.getAttributeType()) {

					// Bytes are copied in 4096-byte chunks until the end of the stream, and
					// totalByte sums the chunk lengths for the debug message.
					ByteArrayOutputStream writer = new ByteArrayOutputStream();
					int totalByte = 0;
					byte buffer[] = new byte[4096];
					int bread = 0;

					// read from stream and write to memory stream
					while((bread = input.read(buffer)) > 0) {
						totalByte += bread;
						writer.write(buffer, 0, bread);
					}

					if (logger.isDebugEnabled()) {
						logger.debug("uploaded file has " + totalByte + " bytes");
					}

					// The attribute name is added to writtenAttributes only once, so repeated
					// saves don't duplicate entries.
					object.setAttribute(attr.getAttributeName(), writer.toByteArray());
					if (!writtenAttributes.contains(attr.getAttributeName())) {
						writtenAttributes.add(attr.getAttributeName());
					}

					// Companions are written through fillAdditionalAttribute, which logs and skips
					// any attribute the object lacks.
					if (isSetContentTypeAttribute()) {
						this.fillAdditionalAttribute(object ,getContentTypeAttribute(), fileInfo.getContentType(), writtenAttributes);
					}
					if (isSetFileNameAttribute()) {
						this.fillAdditionalAttribute(object, getFileNameAttribute(), fileInfo.getFileName(), writtenAttributes);
					}
					if (isSetFileSizeAttribute()) {
						this.fillAdditionalAttribute(object, getFileSizeAttribute(), new Long(fileInfo.getFileSize()), writtenAttributes);
					}
					if (isSetUploadDateAttribute()) {
						this.fillAdditionalAttribute(object, getUploadDateAttribute(), new java.util.Date(), writtenAttributes);
					}
				} else {
					// A non-binary attribute is only logged, and neither the content nor the
					// companions are written.
					logger.error("attribute " + attr.getAttributeName() + " is not binary for FileUploadField ");
				}
			}
		}
		catch (Exception e) {
			logger.error("cannot set object attribute from form", e);
			throw new RuntimeException("cannot set object attribute from form", e);
		}
	}

	/**
	 *  (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#postProcessing(com.elbedor.lib.content.ElbedorContentObject, int)
	 */
	public void postProcessing(ElbedorContentObject object, int action) {

	}

	/**
	 *  (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#preProcessing(com.elbedor.lib.content.ElbedorContentObject, int)
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {

		// Always allows the save to continue.
		return true;
	}

	protected void fillAdditionalAttribute(ElbedorContentObject object, String attrName,
			Object attrValue, List writtenAttributes) throws Exception {
		{
			// The attribute lookup serves as an existence check. When the attribute is absent, the
			// value is dropped and the problem is logged through the form plugin.
			ElbedorContentAttribute additionalAttribute = object.getAttribute(attrName);

			if (additionalAttribute != null) {
				object.setAttribute(attrName, attrValue);
				if (!writtenAttributes.contains(attrName)) {
					writtenAttributes.add(attrName);
				}
			} else {
				this.view.getFormPlugin().logerror("uploaddate attribute " + attrName + " does not exist in view "
						+ this.view.getFormName());
			}
		}
	}

	protected String getAdditionalAttribute(ElbedorContentObject object, String attrName) throws Exception {
		ElbedorContentAttribute additionalAttribute = object.getAttribute(attrName);

		if (additionalAttribute != null) {
			// Returns the value at the attribute's current iterator position.
			return additionalAttribute.getNextValue();
		} else {
			this.view.getFormPlugin().logerror("uploaddate attribute " + attrName + " does not exist in view "
					+ this.view.getFormName());
			// A null return lets fillFromObject use null as the content type or file name, and it
			// makes size parsing fail.
			return null;
		}
	}

	protected void fillAttributeToComponent(String componentId, Object attrValue) {
		// The component is looked up by id in the form plugin. Only components implementing
		// ResultComponentInterface receive the value; missing or other components are ignored.
		FormComponent component = view.getFormPlugin().getComponentById(componentId);

		if (component != null && component instanceof ResultComponentInterface) {
			((ResultComponentInterface) component).setDefaultValue(attrValue);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#setVersionTimestamp(int)
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		// nothing to do here
	}
}
