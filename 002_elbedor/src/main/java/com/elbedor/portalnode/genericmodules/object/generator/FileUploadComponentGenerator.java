/*
 * Builds a file-upload form field from configuration and moves file data between that field and
 * content objects, resolvables or maps. generateFormComponent must run first: it stores the view
 * and the new component in fields that every fill method reads, and it switches the form to
 * multipart encoding. It also registers listeners: on upload they copy content type, file name,
 * size and upload time into sibling form components, and on download they run a configured action
 * sequence. The fill-from methods rebuild a FileInformation default value from a binary attribute
 * plus optional companion attributes. The fill-to methods read the uploaded stream fully into a
 * byte array and write it with those companion values, or null them all when there is no stream.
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

/**
 * Inherits the parsed configuration through its isSet/get accessors and turns it into a live
 * component; one instance holds one generated component, since a second generateFormComponent call
 * replaces both fields.
 */
public class FileUploadComponentGenerator extends FileUploadComponentImpl implements GeneratorInterface {
	/**
	 * Set by generateFormComponent and used for attribute lookup, form-plugin access and error
	 * logging, so a fill method called before generation hits a NullPointerException.
	 */
	private View view;

	private FileUploadComponent fileUploadComponent;

	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {

		this.view = view;

		// The component name comes from GeneratorHelper, combining the given prefix with this
		// configuration.
		fileUploadComponent = new FileUploadComponent(getFormComponentName(prefix));

		fileUploadComponent.initLabel(getLabel());
		if (isSetComponentClass()) {
			fileUploadComponent.initClassName(getComponentClass());
		}
		// Visible, enabled and optional are applied only when the configured value is a PBoolean;
		// init(view) binds it to the view before the component receives it, and any other value
		// type is silently ignored.
		if (isSetVisible()) {
			Object visible = getVisible();

			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				fileUploadComponent.initVisible((PBoolean) visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled = getEnabled();

			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				fileUploadComponent.initEnabled((PBoolean) enabled);
			}
		}
		if (isSetOptional()) {
			Object optional = getOptional();

			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				fileUploadComponent.initOptional((PBoolean) optional);
			}
		}
		fileUploadComponent.initHelp(getHelp());
		
		// File bytes only reach the server in a multipart request, and the encoding is set on the
		// shared form plugin, so it applies to the whole form.
		view.getFormPlugin().setEncType("multipart/form-data");

		fileUploadComponent.addListener("onUpload", new ActionListener() {
			public void onEvent(ActionEvent e) {
				// Only a FileInformation under the "fileinformation" parameter is used; any other
				// value leaves the sibling components unchanged.
				Object fileNameObject = e.getParameter("fileinformation");

				if (fileNameObject instanceof FileInformation) {
					FileInformation fi = (FileInformation) fileNameObject;

					if (isSetContentTypeAttribute()) {
						fillAttributeToComponent(getContentTypeAttribute(), fi.getContentType());
					}

					if (isSetFileNameAttribute()) {
						fillAttributeToComponent(getFileNameAttribute(), fi.getFileName());
					}

					if (isSetFileSizeAttribute()) {
						fillAttributeToComponent(getFileSizeAttribute(), Long.toString(fi.getFileSize()));
					}

					if (isSetUploadDateAttribute()) {
						// Stores seconds, not milliseconds: integer division drops the remainder,
						// so 12345 ms becomes "12".
						fillAttributeToComponent(getUploadDateAttribute(), Long.toString((new java.util.Date()).getTime() / 1000));
					}
				}
			}
		});
		
		// The download listener exists only when a download action container is configured, and it
		// does nothing unless that container is an ActionSequenceInvoker.
		if (isSetDownloadActionContainer()) {
			fileUploadComponent.addListener("onDownload", new ActionListener() {
				public void onEvent(ActionEvent e) {
					Actions actionContainer = getDownloadActionContainer();
					if (actionContainer instanceof ActionSequenceInvoker) {
						// prepare the pluggable action context
						PortalPluggableActionContext context = new GenericPluggableActionContext(view.getModule(), view, fileUploadComponent, view.getEventBroker(), PortletRequestContext.getPortletRequest());

						// The event's disposition parameter reaches the invoked actions only
						// through this context entry.
						context.addAdditionalActionData("disposition", e.getParameter("disposition"));
						
						((ActionSequenceInvoker) actionContainer).invokeSequence(context, PortletRequestContext.getActionRequest(), PortletRequestContext.getActionResponse());
					}
				}
			});
		}

		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getProperties().getPropertyList();
			for (int i = 0; i < parameters.length; i++) {
				// Each configured property id and value is passed to the component unchanged, in
				// list order.
				fileUploadComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}

		if (isSetKeepContent()) {
			fileUploadComponent.initKeepContent(isKeepContent());
		}
		
		view.setFirstComponent(fileUploadComponent);
		return fileUploadComponent;
	}

	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	/**
	 * The configured id doubles as the content attribute name and the map key for the file bytes.
	 */
	public String getPropertyId() {
		return getId();
	}

	public void fillFromObject(ElbedorContentObject object) {
		if (object == null) {
			fileUploadComponent.clear();
			fileUploadComponent.clearErrors();
		} else {
			try {
				ElbedorContentAttribute contentAttr = view.getAttributeByName(getPropertyId(), object);

				if (contentAttr != null) {
					// Resetting first makes the following read return the attribute's first binary
					// value rather than one left over from an earlier iteration.
					contentAttr.resetIterator();
					byte[] value = (byte[]) contentAttr.getNextBinaryValue();
					// These defaults stand when no companion attribute is configured; here the
					// size stays 0 rather than the byte count.
					String contentType = "application/octet-stream";
					String fileName = "";
					long fileSize = 0;

					if (isSetContentTypeAttribute()) {
						// getAdditionalAttribute returns null when the object lacks the attribute,
						// so content type or file name can end up null.
						contentType = getAdditionalAttribute(object, getContentTypeAttribute());
					}

					if (isSetFileNameAttribute()) {
						fileName = getAdditionalAttribute(object, getFileNameAttribute());
					}

					if (isSetFileSizeAttribute()) {
						// A missing or non-numeric size makes parseLong throw; the warning is
						// logged and the size stays 0.
						try {
							fileSize = Long.parseLong(getAdditionalAttribute(object, getFileSizeAttribute()));
						} catch (Exception e) {
							NodeLogger.getLogger(getClass()).warn("error while formatting file size", e);
						}
					}

					fileUploadComponent.setDefaultValue(new FileInformation(fileName, fileSize, contentType, value));
					fileUploadComponent.clearErrors();
				}
			} catch (Exception e) {
				// Any failure, including a non-byte[] value in the cast above, is logged and
				// leaves the component's current value as it was.
				NodeLogger.getLogger(getClass()).error("cannot fill object attribute into form", e);
			}
		}
	}

	public void fillFromResolvable(Resolvable object) {
        String propertyId = getPropertyId ();
        
        // Without a property id nothing happens, not even clearing for a null resolvable.
        if (propertyId != null) {
            if (object == null) {
                fileUploadComponent.clear ();
                fileUploadComponent.clearErrors ();
            } else {
                Object value = object.get (this.getPropertyId ());
                
                // Values that are not byte arrays leave the component untouched.
                if (value instanceof byte[]) {
                    byte[] dataBytes = (byte[]) value;
                    String contentType = "application/octet-stream";
                    String fileName = "";
                    // Size defaults to the real byte count, e.g. a 2048-byte array gives 2048,
                    // unless a configured size attribute parses to another number.
                    long fileSize = dataBytes.length;
                    
                    if (isSetContentTypeAttribute ()) {
                        Object contentTypeObj = object.get (getContentTypeAttribute ());
                        if (contentTypeObj != null) {
                            contentType = contentTypeObj.toString ();
                        }
                    }
                    
                    if (isSetFileNameAttribute ()) {
                        Object fileNameObj = object.get (getFileNameAttribute ());
                        if (fileNameObj != null) {
                            fileName = fileNameObj.toString ();
                        }
                    }
                    
                    if (isSetFileSizeAttribute ()) {
                        Object fileSizeObj = object.get (getFileSizeAttribute ());
                        if (fileSizeObj != null) {
                            try {
                                fileSize = Long.parseLong (fileSizeObj.toString ());
                            } catch (Exception e) {
                                NodeLogger.getLogger (getClass ()).warn ("error while formatting file size", e);
                            }
                        }
                    }

                    fileUploadComponent.setDefaultValue (new FileInformation (fileName, fileSize, contentType, dataBytes));
                    fileUploadComponent.clearErrors ();
                }
            }
        }
	}

	/**
	 * With no stream, the file and its companion keys are put as null and the size as Integer 0; a
	 * stream that reports nothing available leaves the map untouched.
	 */
	public void fillToMap(Map map) {
		InputStream uploadIs = fileUploadComponent.getStream();
		FileInformation fileInformation = fileUploadComponent.getFileInformation();
		Logger logger = NodeLogger.getLogger(getClass());

		try {
			if (uploadIs == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("file input stream for field '" + getPropertyId() + "' was null");
				}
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
			} else {
				// This gate means a stream whose available() returns 0 writes no entries at all,
				// unlike the null-stream branch that clears them.
				if (uploadIs.available() > 0) {
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int bytesread = 0;
					int allBytes = 0;

					// Reads 4096-byte chunks until read returns -1; a 10000-byte file takes chunks
					// of 4096, 4096 and 1808.
					while ((bytesread = uploadIs.read(buffer)) > 0) {
						allBytes += bytesread;
						os.write(buffer, 0, bytesread);
					}

					map.put(getPropertyId(), os.toByteArray());
					if (isSetContentTypeAttribute()) {
						map.put(getContentTypeAttribute(), fileInformation.getContentType());
					}

					if (isSetFileNameAttribute()) {
						map.put(getFileNameAttribute(), fileInformation.getFileName());
					}

					if (isSetFileSizeAttribute()) {
						// The size goes in as a Long here, while the empty branch uses Integer 0,
						// so readers of the map must accept both types.
						map.put(getFileSizeAttribute(), new Long(fileInformation.getFileSize()));
					}

					if (isSetUploadDateAttribute()) {
						// The upload time is stored as a Date, not as the seconds string the
						// upload listener puts into the form.
						map.put(getUploadDateAttribute(), new java.util.Date());
					}
				}
			}
		} catch (Exception e) {
			logger.error("cannot set object attribute from form", e);
			// Wrapping in a RuntimeException lets the failure reach callers despite the method
			// having no throws clause.
			throw new RuntimeException("cannot set object attribute from form", e);
		}
	}

	/**
	 * Mirrors fillToMap but writes into the content object and records each written attribute name
	 * in writtenAttributes.
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
		InputStream uploadIs = fileUploadComponent.getStream();

		FileInformation fi = fileUploadComponent.getFileInformation();
		Logger logger = NodeLogger.getLogger(getClass());

		try {
			if (uploadIs == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("file input stream for field '" + getPropertyId() + "' was null");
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
			} else {
				if (uploadIs.available() > 0) {
					ElbedorContentAttribute attr = view.getAttributeByName(getPropertyId(), object);

					if (attr != null) {
						// Only an attribute whose type code equals 6 receives the bytes; any other
						// type is logged as an error and nothing is written.
						if (6 == attr.getAttributeType()) {
							ByteArrayOutputStream os = new ByteArrayOutputStream();

							byte[] buffer = new byte[4096];
							int bytesread = 0;
							int allBytes = 0;

							while ((bytesread = uploadIs.read(buffer)) > 0) {
								allBytes += bytesread;
								os.write(buffer, 0, bytesread);
							}

							if (logger.isDebugEnabled()) {
								logger.debug("uploaded file has " + allBytes + " bytes");
							}

							object.setAttribute(attr.getAttributeName(), os.toByteArray());

							// writtenAttributes is kept free of duplicates, since the same name
							// may be written on repeated calls.
							if (!writtenAttributes.contains(attr.getAttributeName())) {
								writtenAttributes.add(attr.getAttributeName());
							}

							if (isSetContentTypeAttribute()) {
								// Companion values go through fillAdditionalAttribute, which skips
								// and logs names the object lacks instead of failing.
								fillAdditionalAttribute(object, getContentTypeAttribute(), fi.getContentType(), writtenAttributes);
							}

							if (isSetFileNameAttribute()) {
								fillAdditionalAttribute(object, getFileNameAttribute(), fi.getFileName(), writtenAttributes);
							}

							if (isSetFileSizeAttribute()) {
								fillAdditionalAttribute(object, getFileSizeAttribute(), new Long(fi.getFileSize()), writtenAttributes);
							}

							if (isSetUploadDateAttribute()) {
								fillAdditionalAttribute(object, getUploadDateAttribute(), new java.util.Date(), writtenAttributes);
							}
						} else {
							logger.error("attribute " + attr.getAttributeName() + " is not binary for FileUploadField ");
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error("cannot set object attribute from form", e);
			throw new RuntimeException("cannot set object attribute from form", e);
		}
	}

	/**
	 * Nothing to do after the object action for this field type.
	 */
	public void postProcessing(ElbedorContentObject object, int action) {}


	/**
	 * Always returns true, so this field never blocks the object action.
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {
		return true;
	}

	/**
	 * Writes the value only when the object already has the attribute and adds its name to
	 * writtenAttributes once; otherwise it reports the problem on the form plugin and writes
	 * nothing.
	 */
	protected void fillAdditionalAttribute(ElbedorContentObject object, String attributeName, Object attributeValue, List writtenAttributes) throws Exception {
		ElbedorContentAttribute dateAttr = object.getAttribute(attributeName);

		if (dateAttr != null) {
			object.setAttribute(attributeName, attributeValue);
			if (!writtenAttributes.contains(attributeName)) {
				writtenAttributes.add(attributeName);
			}
		} else {
			view.getFormPlugin().logerror("uploaddate attribute " + attributeName + " does not exist in view " + view.getFormName());
		}
	}

	/**
	 * Returns the attribute's next value cast to String, or null after logging when the object
	 * lacks the attribute; a non-String value throws ClassCastException to the caller.
	 */
	protected String getAdditionalAttribute(ElbedorContentObject object, String attributeName) throws Exception {
		ElbedorContentAttribute dateAttr = object.getAttribute(attributeName);

		if (dateAttr != null) {
			return (String) dateAttr.getNextValue();
		} else {
			view.getFormPlugin().logerror("uploaddate attribute " + attributeName + " does not exist in view " + view.getFormName());
		}

		return null;
	}

	/**
	 * Pushes a value into the sibling form component with the given id; a missing component or one
	 * that is not a ResultComponentInterface is ignored.
	 */
	protected void fillAttributeToComponent(String attributeId, Object attributeValue) {
		FormComponent fc = view.getFormPlugin().getComponentById(attributeId);

		if (fc != null) {
			if (fc instanceof ResultComponentInterface) {
				((ResultComponentInterface) fc).setDefaultValue(attributeValue);
			}
		}
	}
    
    /**
     * The version timestamp is not used by this field.
     */
    public void setVersionTimestamp(int versionTimestamp) {}
}
