/*
 * Builds an HTML form from named form elements, renders it through text templates, and reads a
 * submitted action request back into those elements. The elements live in one map keyed by name.
 * The add, set and remove methods edit that map, render looks each element up in it, and
 * processAction feeds request parameters into the matching entries. Rendering fills a per-element
 * template with the field markup, label and error text, then places each result into the form
 * template by element name. processAction validates input, fires onFormSubmitError for each
 * failing field, stores uploaded files, and fires onFormSubmit only when everything passed;
 * afterProcessAction then calls returnFileUploadProvider.
 */
package com.elbedor.portalnode.genericmodules.plugins;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.upload.FileInformation;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.plugin.AbstractElbedorPlugin;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.module.plugin.Form.AbstractFormElement;
import com.elbedor.portalnode.module.plugin.Form.Checkbox;
import com.elbedor.portalnode.module.plugin.Form.CommandButton;
import com.elbedor.portalnode.module.plugin.Form.FileUploadField;
import com.elbedor.portalnode.module.plugin.Form.FormElement;
import com.elbedor.portalnode.module.plugin.Form.LabelElement;
import com.elbedor.portalnode.module.plugin.Form.ListBox;
import com.elbedor.portalnode.module.plugin.Form.PasswordField;
import com.elbedor.portalnode.module.plugin.Form.RadioButton;
import com.elbedor.portalnode.module.plugin.Form.Textfield;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * @gti.Plugin useNamespace="portal:Form" instance="singleton"
 */


public class  FormPlugin extends AbstractElbedorPlugin
{
    // Form Types
	public final static int Form_TEXT=1;
	public final static int Form_TEXT_MULTILINE=2;
	public final static int Form_CHECKBOX=3;
	public final static int Form_LABEL=4;
	public final static int Form_CMD_SUBMIT=5;
	public final static int Form_CMD_RESET=6;
	public final static int Form_DROPDOWN=7;
        /**
         * Type codes are matched by value in addFormField(String, int), and Form_LIST uses 17
         * rather than the next free number, so any new code must differ from 1 to 10 and from 17.
         */
        public final static int Form_LIST=17;
	public final static int Form_PASSWORD=8;
	public final static int Form_RADIOBUTTON=9;
	/** Fileupload field: field used for fileupload. Form has to have encType "multipart/form-data" */
	public final static int Form_FILE=10;
	

    /** Encoding-Type: application/x-www-form-urlencoded. This is the default, standard encoding type (for posts) which does not support file-uploads. */
    public final static String ENC_TYPE_APPLICATION="application/x-www-form-urlencoded";
    
    /** Encoding-Type: multipart/form-data. This is the encoding type used when uploading a file. */
    public final static String ENC_TYPE_MULTIPART="multipart/form-data";
    /** Encoding-Type of the form. It will be set to the encoding-type needed to upload files, if a file upload field is added to the form (but not before!) */
    protected String encType = ENC_TYPE_APPLICATION;
    
    /**
     * Set only in processAction for multipart requests and read again later in the same call to
     * save uploads; afterProcessAction hands it back through returnFileUploadProvider, so the two
     * calls must run in that order.
     */
    private FileUploadProvider fileUploadProvider;
    
    /** Map holding all form elements by name */
    protected HashMap FormElements=null;
    /**
     * Written as both the name and the id attribute of the form tag in render.
     */
    protected String FormName=null;
    /**
     * True renders method="post" and false renders method="get"; setPost and setGet switch it.
     */
    protected boolean isPostAction=true;
    /**
     * Templates keyed by element name take priority over TypeTemplates, which are keyed by
     * Class.toString() of the element's class; OverallTemplate is the last fallback.
     */
    protected HashMap FieldTemplates = new HashMap();
    protected HashMap TypeTemplates = new HashMap();
    protected String OverallTemplate = null;

	/** Stores the current error message (is valid when ErrorIsTriggered is true) */
    protected String triggeredErrorString = null;

	/** The error is set externally and should be returned */
	protected boolean ErrorIsTriggered = false;


    /**
     * Placeholder prefix handed to every TemplateHelper created in renderFormElements and
     * renderElement.
     */
    protected String TemplateReplacement = "insert";
    /**
     * Form layout template; each element's rendered block is inserted at the placeholder named
     * after that element.
     */
    protected String FormTemplateXML="";
    /**
     * Placeholder names inside a field template for the field markup, its description and its
     * error text.
     */
    protected String Replace_Field_Label="LABEL";
    protected String Replace_Field_Field="FIELD";
    protected String Replace_Field_Error="ERROR";
    protected String Replace_Form_Element="ELEMENT";

    /**
     * Private so that every instance goes through the named constructor, which chains here and so
     * always starts with a non-null, empty element map.
     */
    private FormPlugin()
    {
        FormElements = new HashMap();
    }


    public FormPlugin(String FormName)
    {
        this();
        this.FormName=FormName;
    }

    public void setReplacePlaceholder(String Prefix)
    {
        this.TemplateReplacement=Prefix;
    }

    public String getReplacePlaceholder()
    {
        return(this.TemplateReplacement);
    }

    public void setPost()
    {
        isPostAction=true;
    }
    
    public void setFormTemplate(String XMLTemplate)
    {
        FormTemplateXML=XMLTemplate;
    }

    /**
     * Throws NullPointerException if no element is registered under field, because getFormElement
     * returns null for unknown names; setOptional and setExpression behave the same way.
     */
    public void setRequired(String field)

    {
        FormElement fInfo = getFormElement(field);
        fInfo.setRequired(true);
    }
    
    public void setOptional(String field)

    {
        FormElement fInfo = getFormElement(field);
		fInfo.setRequired(false);
    }

    public void setExpression(String field,String Expression,String Error)

    {
        FormElement fInfo = getFormElement(field);
        fInfo.setExpression(Expression,Error);
    }


    public void setGet()
    {
        isPostAction=false;
    }

    /**
     * Example: after setFieldTemplate(Textfield.class, t), a Textfield named "city" with no
     * template of its own misses the name lookup, then hits the key "class ...Textfield" and gets
     * t. The type lookup uses the element's runtime class, so a template registered for a
     * superclass never matches.
     */
    protected String getFieldTemplate(FormElement Field)
    {
        String ret=null;
        String FieldName=Field.getName();
        ret=(String)FieldTemplates.get(FieldName);
        if(ret==null)
        {
            boolean checkName=true;
            // A field not registered in this form skips the type lookup and falls straight through
            // to OverallTemplate.
            FormElement info=this.getFormElement(FieldName);
            if(info!=null)
            {
                ret=(String)TypeTemplates.get(Field.getClass().toString());
                if(ret!=null)
                {
                    checkName=false;
                }
            }
            if(checkName)
            {
                ret=this.OverallTemplate;
            }
        }
        return(ret);
    }

    /**
     * The one-argument overload sets the fallback template; the two-string overload is per field
     * name, and the Class overload is per element type.
     */
    public void setFieldTemplate(String Template)
    {
        OverallTemplate=Template;
    }

    public void setFieldTemplate(Class SaveClass,String Template)
    {
        String Key = SaveClass.toString();
        TypeTemplates.put(Key,Template);
    }

    public void setFieldTemplate(String FieldName,String Template)
    {
        FieldTemplates.put(FieldName,Template);
    }
	/**
	 * Replaces any element already registered under the same name.
	 */
	public void addFormField(FormElement element)
	{
		String Name = element.getName();
		FormElements.put(Name,element);
	}
	
	/**
	 * Sets the size of a listbox. Other element types are left unchanged.
	 */
	public void setSize(String name, int size) {
		if (FormElements.containsKey(name)) {
			AbstractFormElement formelement = (AbstractFormElement)FormElements.get(name);
			if (formelement instanceof ListBox) {
				ListBox listbox = (ListBox)formelement;
				listbox.setRows(size);
				// put stores the same object back, so the map itself is unchanged apart from the
				// row count set above.
				FormElements.put(name, listbox);
			}
		}
	}

	/**
	 * An unknown type code matches no case and adds nothing.
	 */
	public void addFormField(String FieldName, int type)
	{
		Object Capsuled=null;
		
		switch(type)
		{
			case Form_TEXT :
				
				addFormField(new Textfield(FieldName,""));
				break;
			case Form_TEXT_MULTILINE :
				
				Textfield fld = new Textfield(FieldName,"");
				fld.setMultiLine(true);
				addFormField(fld);
				break;
			case Form_PASSWORD :
				
				addFormField(new PasswordField(FieldName));
				break;
			case Form_CHECKBOX :
				
				addFormField(new Checkbox(FieldName,false));
				break;
			case Form_RADIOBUTTON :
				
				addFormField(new RadioButton(FieldName,""));
				break;
			case Form_CMD_SUBMIT :
				
				addFormField(new CommandButton(FieldName,true));
				break;
			case Form_CMD_RESET :
				
				addFormField(new CommandButton(FieldName,false));
				break;
			case Form_DROPDOWN :
				ListBox lstBox=new ListBox(FieldName,new String[]{});
				lstBox.setDropDown(true);
				addFormField(lstBox);
				break;
            case Form_LIST :
				
				addFormField(new ListBox(FieldName,new String[]{}));
                break;
			case Form_LABEL :
				
				addFormField(new LabelElement(FieldName));
				break;
			case Form_FILE :
				
				// No shown method sets encType back, so the form stays multipart even if this
				// field is later removed.
				addFormField(new FileUploadField(FieldName, ""));
				//switch encoding type
				encType = ENC_TYPE_MULTIPART;
				break;
			default :
		}
	}

	/**
	 * Values are applied after creation; for an unknown type nothing is added, so setFormValue
	 * finds no element and does nothing.
	 */
	public void addFormField(String FieldName, int type,String[] Values)
	{
		addFormField(FieldName,type);
		setFormValue(FieldName,Values);
	}

	public void setFormValue(String FieldName,String[] Values)
	{
                FormElement info = (FormElement)FormElements.get(FieldName);
		if(info != null)
		{
		
			info.setValues(Values);
		}
	}

	public void setDescription(String FieldName,String Description)
	{
		FormElement info = (FormElement)FormElements.get(FieldName);
		
		if(info != null)
		{
			info.setDescription(Description);
		}
	}

	/**
	 * Unknown names are ignored.
	 */
	public void removeFormField(String FieldName)
	{
		Object FormElement=null;
		if((FormElement=FormElements.get(FieldName))!=null)
		{
			FormElements.remove(FieldName);
		}			
	}

   public void render(RenderRequest renderRequest, RenderResponse renderResponse) 
        throws PortletException, IOException
   {
	   PrintWriter writer = renderResponse.getWriter();
	   	   
	   PortletURL actionURL = renderResponse.createActionURL();
	   // The action URL comes from the render response, so submitting the form leads to this
	   // portlet's action processing.
	   writer.print("<form name=\""+this.FormName+"\" id=\""+this.FormName+"\" action=\"" + actionURL.toString() + "\"");
	   // Set enctype for form. Must be multipart/form-data for fileuploads    	
	   writer.print(" enctype=\"" + encType + "\"");
	   writer.println(" method=\""+ ((isPostAction) ? "post":"get") +"\">");
	   writer.println(renderFormElements());
	   writer.println("</form>");
   }

    
    public FormElement getFormElement(String key)
    {
        return((FormElement)FormElements.get(key));
    }

    protected String renderFormElements()
    {
        // The iteration order of the HashMap does not matter, because each rendered block is
        // placed by element name, not by position.
        Iterator elementIterator = this.FormElements.keySet().iterator();
        HashMap map = new HashMap();
        while(elementIterator.hasNext())
        {
            String CurKey = (String)elementIterator.next();
            FormElement CurInfo = (FormElement)FormElements.get(CurKey);
            String CurElement = renderElement(CurInfo);
            map.put(CurInfo.getName(),CurElement);
        }

        return new TemplateHelper(getReplacePlaceholder()).fillTemplate(this.FormTemplateXML,map);
    }

    protected String renderElement(FormElement info)
    {
        String ret = null;
        
        String CurField = info.render();
        HashMap map = new HashMap();
        map.put(this.Replace_Field_Field,CurField);
        map.put(this.Replace_Field_Label,info.getDescription());
        // An invalid element gets the text from getErrorForExpression, and a valid one gets an
        // empty string for the error placeholder.
        if(info.isValid())
        {
            map.put(this.Replace_Field_Error,"");
        }
        else
        {
            map.put(this.Replace_Field_Error,info.getErrorForExpression());
        }

        TemplateHelper hlp = new TemplateHelper(getReplacePlaceholder());
        ret = hlp.fillTemplate(getFieldTemplate(info),map);
        return(ret);
    }

    public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
        boolean SubmitCorrect=true;
        Map parmap=null;
		Map fileParameter=null;
        
        // Get fileupload provider for fileupload forms.
		if (ObjectTransformer.getString(actionRequest.getContentType(), "").startsWith("multipart/form-data")) {
			// ObjectTransformer.getString turns a null content type into "", so such requests use
			// the plain parameter map; multipart requests take their parameters from the upload
			// provider, which is kept for the file step below.
			fileUploadProvider = getFileUploadProvider();

            parmap=fileUploadProvider.getParameterMap();
        } else {
            parmap= actionRequest.getParameterMap();
        }

        for(Iterator keyIterator=parmap.keySet().iterator();keyIterator.hasNext(); )
        {
            String CurKey=(String)keyIterator.next();
            Object paramValue=parmap.get(CurKey);
            String[] NewValue=null;

            // Values are normalised to arrays: a String becomes a one-element array, a String[] is
            // used as is, and anything else, including null, becomes {""}.
            if(paramValue instanceof String) {
                NewValue=new String[] {(String)paramValue};
            } else if(paramValue instanceof String[]) {
                NewValue=(String[])paramValue;
            } else {
                NewValue = new String[] {""};
            }
            
            // Parameters with no matching element are ignored. The loop does not stop at the first
            // invalid field, so every bad field gets its own onFormSubmitError event.
            FormElement el = getFormElement(CurKey);
            if(el!=null)
            {
                el.setInputValues(NewValue);
                if(!el.isValid())
                {
                    SubmitCorrect=false;
                    DefaultActionEvent e = new DefaultActionEvent("onFormSubmitError");
                    e.setParameter("fieldname",CurKey);
                    triggerPluginEvent(e);
                }
            }
        }
        // A cleared checkbox sends no parameter, so it is cleared here
        for (Iterator elementIterator = FormElements.values().iterator(); elementIterator.hasNext();) {
            // Runs after the parameter loop, so a checkbox that is present in the request keeps
            // the value just set.
            Object element = elementIterator.next();
            if (element instanceof Checkbox && !parmap.containsKey(((Checkbox) element).getName())) {
                ((Checkbox) element).setInputValues(null);
            }
        }

		// If FileUploadForm and SubmitCorrect
		if (ObjectTransformer.getString(actionRequest.getContentType(), "").startsWith("multipart/form-data") && SubmitCorrect) {
			// Save all uploaded files.
            for (Iterator iterator=FormElements.keySet().iterator();iterator.hasNext();) {
                // File fields are processed only when every ordinary field was valid; one invalid
                // text field means no file is saved.
                AbstractFormElement formElement=(AbstractFormElement)FormElements.get(iterator.next());
			
                if (formElement instanceof FileUploadField) {
					try {
                        FileInformation fileInformation=fileUploadProvider.getFileInformation(formElement.getName());
                        // For an upload field named "doc", the uploaded file's name becomes its
                        // input value, so the field's validity rules are checked against the file
                        // name before anything is saved.
                        formElement.setInputValues(new String[]{fileInformation.getFileName()});
                        
                        if (formElement.isValid()) {
                            fileUploadProvider.save(formElement.getName(), "plugin");
                            formElement.setValid(true);
                        } else {
                            SubmitCorrect=false;
                            DefaultActionEvent event=new DefaultActionEvent("onFormSubmitError");
                            event.setParameter("fieldname", formElement.getName());
                            triggerPluginEvent(event);
                        }
                    } catch(Exception e) {
                        // Any exception can be thrown here!
                        SubmitCorrect=false;
                        // Any failure marks the field invalid, with the exception message as its
                        // error text, and blocks onFormSubmit. The field keeps its expression.
                        formElement.setValid(false);
					formElement.setExpression(formElement.getExpression(), e.getMessage());

                        // Distribute Event				
						DefaultActionEvent event=new DefaultActionEvent("onFormSubmitError");
						event.setParameter("fieldname", formElement.getName());
                        triggerPluginEvent(event);
                    }
				}
            }
        }
        
        if(SubmitCorrect)
        {
            // The event carries the whole parameter map, including parameters that matched no
            // element.
            DefaultActionEvent e = new DefaultActionEvent("onFormSubmit");
            e.setParameter("parametermap",parmap);
            triggerPluginEvent(e);
        }
    }

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#afterProcessAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	public void afterProcessAction(ActionRequest request, ActionResponse response) {
		// This is called even after non-multipart requests, where processAction did not fetch a
		// provider.
		returnFileUploadProvider();
	}
    
	public void triggerError(String s) {
		this.ErrorIsTriggered = true;
		this.triggeredErrorString = s;
	}
	
	/**
	 * Resets each element's own state but leaves the element map, the templates and encType as
	 * they are.
	 */
	public void reset()
	{
		for (Iterator iter = FormElements.values().iterator(); iter.hasNext();)
		{
			Object element = iter.next();
			if (element instanceof FormElement)
			{
				((FormElement)element).reset();
			}
		}
	}
}
