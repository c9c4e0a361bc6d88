package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.List;
import java.util.Map;

/**
 * Contract for objects that build one form component and move its value between that component and
 * a content object, resolvable or map.
 */
public interface GeneratorInterface {

    /**
     * Action codes passed to preProcessing and postProcessing: 0 save, 1 update, 2 delete, each
     * one more than the previous.
     */
    public static final int SAVE_ACTION = 0;

    public static final int UPDATE_ACTION = SAVE_ACTION + 1;

    public static final int DELETE_ACTION = UPDATE_ACTION + 1;

    /**
     * Generate the form component
     * @param view the current view
     * @param prefix prefix to be used for the formcomponent names (used to avoid names collisions)
     * @return the generated FormComponent
     * @throws IllegalComponentIdException 
     */
    public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException;

	/**
	 * Get the component name aka the <code>id</code> attribute in the generated
	 * form components for the generator
	 * @param prefix prefix to be used to avoid name collisions
	 * @return component id
	 */
	public String getFormComponentName(String prefix);

	/**
	 * Get the id of the property (entry) of the persistent object, to which this generator
	 * is bound.
	 * @return the properyId
	 */
	public String getPropertyId();

    /**
     * Fill the generated formcomponent with data from the given persistent object
     * @param object object to fill from
     */
    public void fillFromObject(ElbedorContentObject object);

	/**
	 * Fill the generated formcomponent with data from the given resolvable
	 * @param object resolvable to fill from
	 */
	public void fillFromResolvable(Resolvable object);

	/**
     * Fill the fields from the generated formcomponent into the given persistent object
     * @param object elbedor content object
     * @param writtenAttributes a list of attributes that have been written
     */
    public void fillToObject(ElbedorContentObject object, List writtenAttributes);

	/**
	 * Fill the fields from the generated formcomponent into the map
	 * @param map map to fill into
	 */
	public void fillToMap(Map map);

	/**
     * Make preProcessing on object before the save
     * @param object service object
     * @param action Save or Update
     * @return true if the process may continue, false if the save has to be canceled
     */
    public boolean preProcessing(ElbedorContentObject object, int action);

    /**
     * Execute postProcessing on object after the save
     * @param object service object
     * @param action Save or Update
     */
    public void postProcessing(ElbedorContentObject object, int action);
    
    /**
     * GeneratorHelper reads getId only when this is true; otherwise the component name is null.
     */
    public boolean isSetId();
    
    public String getId();

    /**
     * Set the timestamp used for versioning.
     * @param versionTimestamp
     */
    public void setVersionTimestamp(int versionTimestamp);

}
