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

/**
 * Builds a file upload form component and moves the uploaded file, plus optional content type,
 * file name, size and upload date attributes, between the component, content objects, resolvables
 * and maps.
 */
public class FileUploadComponentGenerator extends FileUploadComponentImpl implements GeneratorInterface {

	/**
	 * Set only by generateFormComponent; every fill method reads view or fileUploadComponent, so
	 * generateFormComponent must run first.
	 */
	private View view;

	private FileUploadComponent fileUploadComponent;

	/**
	 * generate a form component for this field
	 * @param view view context
	 * @param prefix prefix the id prefix for components 
	 * @return created form compoent 
	 */
	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		this.view = view;
		fileUploadComponent = new FileUploadComponent(getFormComponentName(prefix));

		fileUploadComponent.initLabel(getLabel());
		if (isSetComponentClass()) {
			fileUploadComponent.initClassName(getComponentClass());
		}

		// init visible
		if (isSetVisible()) {
			Object visible = this.getVisible();

			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				fileUploadComponent.initVisible((PBoolean) visible);
			}
		}

		// init enabled
		if (isSetEnabled()) {
			Object enabled = this.getEnabled();

			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				fileUploadComponent.initEnabled((PBoolean) enabled);
			}
		}

		// init optional
		if (isSetOptional()) {
			Object optional = this.getOptional();

			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				fileUploadComponent.initOptional((PBoolean) optional);
			}
		}

		fileUploadComponent.initHelp(getHelp());

		// set enctype for file upload
		view.getFormPlugin().setEncType("multipart/form-data");

		// add listener for onUpload event
		fileUploadComponent.addListener("onUpload", new ActionListener() {
			// Copies the upload's metadata into sibling components whose id is the configured
			// attribute name; an event without a FileInformation parameter changes nothing.
			public void onEvent(ActionEvent event) {

				// get the file information object from event data
				Object object = event.getParameter("fileinformation");

				if (object instanceof FileInformation) {
					FileInformation fileInformation = (FileInformation) object;

					// fill the attributes from file information
					if (isSetContentTypeAttribute()) {
						fillAttributeToComponent(getContentTypeAttribute(), fileInformation.getContentType());
					}
					if (isSetFileNameAttribute()) {
						fillAttributeToComponent(getFileNameAttribute(), fileInformation.getFileName());
					}
					if (isSetFileSizeAttribute()) {
						fillAttributeToComponent(getFileSizeAttribute(), Long.toString(fileInformation.getFileSize()));
					}
					if (isSetUploadDateAttribute()) {
						// Upload date as whole seconds since the epoch, e.g. 1700000000123 ms
						// gives "1700000000"; fillToMap and fillToObject store a Date instead.
						fillAttributeToComponent(getUploadDateAttribute(), Long.toString(new Date().getTime() / 1000));
					}
				}
			}
		});

		// add listener for onDownload event (if download action container exists)
		if (isSetDownloadActionContainer()) {
			fileUploadComponent.addListener("onDownload", new ActionListener() {
				// Actions run only when the configured container is an ActionSequenceInvoker; any
				// other container makes the download event do nothing.
				public void onEvent(ActionEvent event) {
					Actions actionContainer = getDownloadActionContainer();

					// invoke actions
					if (actionContainer instanceof ActionSequenceInvoker) {
						PortalPluggableActionContext context;

						context = new GenericPluggableActionContext(view.getModule(), view, fileUploadComponent, view.getEventBroker(), PortletRequestContext.getPortletRequest()); 

						// set the "disposition" action parameter according to the disposition event parameter
						context.addAdditionalActionData("disposition", event.getParameter("disposition"));

						((ActionSequenceInvoker) actionContainer).invokeSequence(context, PortletRequestContext.getActionRequest(), PortletRequestContext.getActionResponse());
					}
				}
			});
		}

		// assign properties to component
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = this.getProperties().getPropertyList();
			for (int i = 0; i < parameters.length; i++) {
				fileUploadComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}

		// assign "keepContent" flag to the component
		if (isSetKeepContent()) {
			fileUploadComponent.initKeepContent(isKeepContent());
		}

		view.setFirstComponent(fileUploadComponent);

		return fileUploadComponent;
	}

	/**
	 * get the form component name by including the prefix and "."s replaced  
	 * @param prefix the id prefix
	 * @return form component name
	 */
	public String getFormComponentName(String prefix) {
		// Returns null when no id is set.
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	/**
	 * get the propertyID for this object
	 * @return propertyID
	 */
	public String getPropertyId() {
		return getId();
	}

	/**
	 * fill the values for this field from given contentobject
	 * @param object contentobject (may be null)
	 */
	public void fillFromObject(ElbedorContentObject object) {
		if (null == object) {
			// if no object is edited, the filefield is not filled
			fileUploadComponent.clear();
			fileUploadComponent.clearErrors();
		} else {
			try {
				// When the attribute is not found, the component keeps its previous value and
				// errors.
				ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(), object);

				if (attribute != null) {
					// Reset before reading, so an earlier read of this attribute does not shift
					// which value getNextBinaryValue returns.
					attribute.resetIterator();

					byte[] value = attribute.getNextBinaryValue();

					// Defaults apply only while the matching attribute is not configured; a
					// configured but missing attribute yields null, not these defaults.
					String contentType = "application/octet-stream";
					String fileName = "";
					// Starts at 0 here, not at the byte length as in fillFromResolvable, so
					// without a size attribute the size stays 0.
					long fileSize = 0;

					// get additional attributes
					if (isSetContentTypeAttribute()) {
						contentType = getAdditionalAttribute(object, getContentTypeAttribute());
					}
					if (isSetFileNameAttribute()) {
						fileName = getAdditionalAttribute(object, getFileNameAttribute());
					}
					if (isSetFileSizeAttribute()) {
						// A missing size attribute makes parseLong throw; the warning is logged
						// and the size stays 0.
						try {
							fileSize = Long.parseLong(getAdditionalAttribute(object, getFileSizeAttribute()));
						} catch (Exception e) {
							NodeLogger.getLogger(this.getClass()).warn("error while formatting file size", e);
						}
					}
					fileUploadComponent.setDefaultValue(new FileInformation(fileName, fileSize, contentType, value));
					fileUploadComponent.clearErrors();
				}
			} catch (Exception e) {
				// Any other failure is logged only and leaves the component unchanged.
				NodeLogger.getLogger(this.getClass()).error("cannot fill object attribute into form", e);
			}
		}
	}

	/**
	 * fill the values for this field from given contentobject
	 * @param object object (may be null)
	 */
	public void fillFromResolvable(Resolvable object) {
		// when propertyID is not set (or null), nothing will be filled
		String propertyID = getPropertyId();

		// Without a property id nothing happens, not even clearing for a null object.
		if (propertyID != null) {
			if (null == object) {
				// if no object is edited, the filefield is not filled
				fileUploadComponent.clear();
				fileUploadComponent.clearErrors();
			} else {
				Object contentObj = object.get(getPropertyId());

				// A value that is not a byte array, null included, leaves the component unchanged.
				if (contentObj instanceof byte[]) {
					byte[] value = (byte[]) contentObj;

					String contentType = "application/octet-stream";
					String fileName = "";
					// Defaults to the array length, e.g. 2048 for a 2048-byte array; a parseable
					// size attribute overrides it.
					long fileSize = value.length;

					// get additional attributes
					if (isSetContentTypeAttribute()) {
						// when value is not set, the object field will not be filled with content type
						Object foundObject = object.get(getContentTypeAttribute());
						if (foundObject != null) {
							contentType = foundObject.toString();
						}
					}
					if (isSetFileNameAttribute()) {
						// when value is not set, the object field will not be filled with file name
						Object foundObject = object.get(getFileNameAttribute());
						if (foundObject != null) {
							fileName = foundObject.toString();
						}
					}
					if (isSetFileSizeAttribute()) {
						// when value is not set, the object field will not be filled with file size
						Object foundObject = object.get(getFileSizeAttribute());
						if (foundObject != null) {
							try {
								fileSize = Long.parseLong(foundObject.toString());
							} catch (Exception e) {
								NodeLogger.getLogger(this.getClass()).warn("error while formatting file size", e);
							}
						}
					}
					fileUploadComponent.setDefaultValue(new FileInformation(fileName, fileSize, contentType, value));
					fileUploadComponent.clearErrors();
				}
			}
		}
	}

	/**
	 * fill the values to this field into map
	 * @param map map to fill
	 */
	public void fillToMap(Map map) {
		// A null stream means the file was removed: binary, type, name and date become null and
		// size becomes Integer 0. If available() reports 0, the map is left untouched.
		InputStream in = fileUploadComponent.getStream();
		FileInformation fileInformation = fileUploadComponent.getFileInformation();
		Logger logger = NodeLogger.getLogger(this.getClass());

		try {
			if (null == in) {
				if (logger.isDebugEnabled()) {
					logger.debug("file input stream for field '" + getPropertyId() + "' was null");
				}
				// remove binary attribute
				map.put(getPropertyId(), null);

				// remove additional attributes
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
			} else if (in.available() > 0) {
				ByteArrayOutputStream buff = new ByteArrayOutputStream();
				int total = 0, read = 0;
				byte[] b = new byte[4096];

				// Reads in 4096-byte chunks until read returns -1 (end of stream) or 0.
				while ((read = in.read(b)) > 0) {
					total += read;
					buff.write(b, 0, read);
				}

				// set binary attribute
				map.put(getPropertyId(), buff.toByteArray());

				// set additional attributes
				if (isSetContentTypeAttribute()) {
					map.put(getContentTypeAttribute(), fileInformation.getContentType());
				}
				if (isSetFileNameAttribute()) {
					map.put(getFileNameAttribute(), fileInformation.getFileName());
				}
				if (isSetFileSizeAttribute()) {
					// The size is taken from FileInformation, not from the number of bytes read.
					map.put(getFileSizeAttribute(), new Long(fileInformation.getFileSize()));
				}
				if (isSetUploadDateAttribute()) {
					map.put(getUploadDateAttribute(), new Date());
				}
			}
		} catch (Exception e) {
			logger.error("cannot set object attribute from form", e);
			throw new RuntimeException("cannot set object attribute from form", e);
		}
	}

	/**
	 * fill the values to this field into contentobject
	 * @param object contentobject (may not be null)
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
		InputStream in = fileUploadComponent.getStream();
		FileInformation fileInformation = fileUploadComponent.getFileInformation();
		Logger logger = NodeLogger.getLogger(this.getClass());

		try {
			// Same clearing rule as fillToMap, but written through setProperty.
			if (null == in) {
				if (logger.isDebugEnabled()) {
					logger.debug("file input stream for field '" + getPropertyId() + "' was null");
				}
				// remove binary attribute
				object.setProperty(getPropertyId(), null);

				// remove additional attributes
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
			} else if (in.available() > 0) {
				// If the view has no such attribute, nothing is written and no error is logged.
				ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(), object);

				if (attribute != null) {
					// 6 is the binary attribute type
					if (6 == attribute.getAttributeType()) {
						ByteArrayOutputStream buff = new ByteArrayOutputStream();
						int total = 0, read = 0;
						byte[] b = new byte[4096];

						while ((read = in.read(b)) > 0) {
							total += read;
							buff.write(b, 0, read);
						}

						if (logger.isDebugEnabled()) {
							logger.debug("uploaded file has " + total + " bytes");
						}
						// writtenAttributes keeps each name once; metadata names are added by
						// fillAdditionalAttribute under the same rule.
						object.setAttribute(attribute.getAttributeName(), buff.toByteArray());
						if (!writtenAttributes.contains(attribute.getAttributeName())) {
							writtenAttributes.add(attribute.getAttributeName());
						}

						// fill additional attributes
						if (isSetContentTypeAttribute()) {
							// Each metadata value is written only if the object has that
							// attribute; otherwise an error goes to the form plugin log and
							// writing continues.
							fillAdditionalAttribute(object, getContentTypeAttribute(), fileInformation.getContentType(), writtenAttributes);
						}
						if (isSetFileNameAttribute()) {
							fillAdditionalAttribute(object, getFileNameAttribute(), fileInformation.getFileName(), writtenAttributes);
						}
						if (isSetFileSizeAttribute()) {
							fillAdditionalAttribute(object, getFileSizeAttribute(), new Long(fileInformation.getFileSize()), writtenAttributes);
						}
						if (isSetUploadDateAttribute()) {
							fillAdditionalAttribute(object, getUploadDateAttribute(), new Date(), writtenAttributes);
						}
					} else {
						logger.error("attribute " + attribute.getAttributeName() + " is not binary for FileUploadField ");
					}
				}
			}
		} catch (Exception e) {
			logger.error("cannot set object attribute from form", e);
			throw new RuntimeException("cannot set object attribute from form", e);
		}
	}

	/**
	 * This method is called after all data has been filled to the object.
	 * @param object contentobject (may not be null)
	 */
	public void postProcessing(ElbedorContentObject object, int editMode) {
	}

	/**
	 * This method is called before all data is filled into the given object.
	 * @return true if editing can proceed, false if something failed
	 */
	public boolean preProcessing(ElbedorContentObject object, int editMode) {
		// Never blocks editing.
		return true;
	}

	/**
	 * fill one additional attribute into object if it can be found
	 */
	protected void fillAdditionalAttribute(ElbedorContentObject object, String attributeName, Object attributeValue, List writtenAttributes) throws Exception {
		// Missing attributes are reported to the form plugin log rather than thrown, so one absent
		// metadata field does not stop the others.
		ElbedorContentAttribute attribute = object.getAttribute(attributeName);

		if (attribute != null) {
			object.setAttribute(attributeName, attributeValue);
			if (!writtenAttributes.contains(attributeName)) {
				writtenAttributes.add(attributeName);
			}
		} else {
			view.getFormPlugin().logerror("uploaddate attribute " + attributeName + " does not exist in view " + view.getFormName());
		}
	}

	/**
	 * get a value of an additional attribute from the object
	 * @param object object to get the additional attribute from
	 * @param attributeName name of additional attribute
	 * @return value of the attribute or null if the attribute does not exist
	 * @throws Exception
	 */
	protected String getAdditionalAttribute(ElbedorContentObject object, String attributeName) throws Exception {
		ElbedorContentAttribute attribute = object.getAttribute(attributeName);

		if (attribute != null) {
			// Reads from the attribute's current iterator position; the callers here do not reset
			// it first.
			return attribute.getNextValue();
		} else {
			view.getFormPlugin().logerror("uploaddate attribute " + attributeName + " does not exist in view " + view.getFormName());
			return null;
		}
	}

	/**
	 * fill an additional attribute value to the component
	 * (works only if an attribute with the same name exists in the containing page)
	 * @param attributeName name of the attribute (= name of the component)
	 * @param attributeValue value of the attribute
	 */
	protected void fillAttributeToComponent(String attributeName, Object attributeValue) {
		// Looked up by the raw attribute name, without the prefix used in getFormComponentName.
		// Components that are missing or not ResultComponentInterface are ignored.
		FormComponent component = view.getFormPlugin().getComponentById(attributeName);

		if (component != null && component instanceof ResultComponentInterface) {
			((ResultComponentInterface) component).setDefaultValue(attributeValue);
		}
	}

	/**
	 * Set the timestamp to use for this generator and all sub generators
	 * @param versionTimestamp timestamp to use
	 */
	public void setVersionTimestamp(int versionTimestamp) {
	}
}
