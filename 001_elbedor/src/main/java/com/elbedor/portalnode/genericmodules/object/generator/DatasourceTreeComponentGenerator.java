/*
 * Builds a DatasourceTreeComponent by copying each configured tree option onto it, binding
 * PBoolean flags and relation definitions to the view, and registering the tree as the view's
 * first component. The tree field is set only by generateFormComponent, so setVersionTimestamp has
 * to come after it. The methods for filling data from and to objects and maps have empty bodies,
 * and preProcessing returns false.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceTreeComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.List;
import java.util.Map;

/**
 * This is the Generator for the TreeComponent. 
 */
public class DatasourceTreeComponentGenerator extends DatasourceTreeComponentImpl
		implements GeneratorInterface {

	/**
	 * Holds the tree from the latest generateFormComponent call.
	 */
	private DatasourceTreeComponent tree;
    
	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		tree = new DatasourceTreeComponent(getFormComponentName(prefix));
        
        if (isSetPaging()) {
            // The paging value is assumed to also be a ComponentPaging, otherwise the cast throws.
            tree.initPaging((ComponentPaging)getPaging());
        }
        
		tree.setExpressionEvaluator(view.getViewExpressionEvaluator());
        
		if (isSetComponentClass()) {
			tree.initClassName(getComponentClass());
		}

		// Unlike the list generator, there is no fallback to a module parameter when no datasource
		// is set.
		if (isSetDatasource()) {
			tree.initDatasourceName(getDatasource());
		}
        
		if (isSetDisableflapping()) {
			Object disFlapping = getDisableflapping();

			// Disable-flapping, visible, enabled, optional and hide-closed-nodes are applied only
			// when they are PBoolean values, each bound to the view first; other types are
			// ignored.
			if (disFlapping instanceof PBoolean) {
				((PBoolean) disFlapping).init(view);
                tree.initDisableFlapping((PBoolean) disFlapping);
			}
		}
        
        if (isSetVisible()) {
			Object visible = getVisible();

			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
                tree.initVisible((PBoolean) visible);
			}
		}
		
		if (isSetEnabled()) {
			Object enabled = getEnabled();
			
			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
                tree.initEnabled((PBoolean) enabled);
			}
		}
        
		if (isSetOptional()) {
			Object optional = getOptional();
			
			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
                tree.initOptional((PBoolean) optional);
			}
		}
		
        if (isSetLabel()) {
            tree.initLabel(getLabel());
        }
        
        if (isSetHelp()) {
            tree.initHelp(getHelp());
        }
        
        if (isSetRelationsContainer()) {
            DatasourceTreeComponentRelations container = getRelationsContainer();
            DatasourceTreeComponentRelation[] relations = container.getRelations();
            
            // Only relations of type DSTreeComponentRelation are bound to the view, but the full
            // array, even when null, is passed to the tree.
            if (relations != null) {
                for (int i = 0; i < relations.length; i++) {
                    if (relations[i] instanceof DSTreeComponentRelation) {
                        ((DSTreeComponentRelation)relations[i]).init(view);
                    }
                }
            }
            tree.setRelations(relations);
        }
        
        if (isSetRootrule()) {
        	tree.initRootRule(getRootrule());
        }
        
        if (isSetNodeActionsContainer()) {
            // The node actions receive the view so that they can act within it.
            tree.setNodeActions(getNodeActionsContainer(), view);
        }
        
        // A sort order is applied only together with a sort attribute; a sort order alone is
        // ignored.
        if (isSetSortBy()) {
            tree.initSortBy(getSortBy());
            if (isSetSortOrder()) {
                tree.initSortOrder(getSortOrder());
            }
        }
        
        if (isSetNoderule()) {
            tree.initNodeRule(getNoderule());
        }
        
        // The parent view is set after the rules and relations, before the id attribute and level
        // limit.
        tree.setParentView(view);

        if (isSetIdAttribute()) {
            tree.initIdAttribute(getIdAttribute());
        }
        
        if (isSetMaxLevel()) {
            tree.initMaxLevel(getMaxLevel());
        }
        
        if (this.isSetHideCloseNodes()) {
            Object hideClosedNodes = getHideCloseNodes();
            
            if (hideClosedNodes instanceof PBoolean) {
                ((PBoolean) hideClosedNodes).init(view);
                tree.initHideClosedNodes((PBoolean) hideClosedNodes);
            }
        }
        
        if (this.isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getProperties().getPropertyList();

			for (int i = 0; i < parameters.length; ++i) {
				// Copies each configured property as an id/value pair, in array order.
				tree.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}
        
        if (this.isSetPrefillattributes()) {
            // The comma-separated list is split into names, for example "name,city" becomes two
            // entries.
            String[] prefillAttributesArray = StringUtils.splitString(getPrefillattributes(), ",");
            
            tree.initPrefillAttributes(prefillAttributesArray);
        }
        
		// Registers the tree as the view's first component before returning it.
		view.setFirstComponent(tree);
		return tree;
	}
    
    /**
	 * Gets the FormComponentName
	 */
	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}
    
    /**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#getPropertyId()
	 */
	public String getPropertyId() {
		return getId();
	}
    
    /**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillFromObject(com.elbedor.lib.content.ElbedorContentObject)
	 */
	public void fillFromObject(ElbedorContentObject object) {}
	
	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillFromResolvable(com.elbedor.api.lib.resolving.Resolvable)
	 */
	public void fillFromResolvable(Resolvable object) {}
	
	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillToObject(com.elbedor.lib.content.ElbedorContentObject, List)
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {}
	
	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillToMap(Map)
	 */
	public void fillToMap(Map map) {}
	
	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#preProcessing(com.elbedor.lib.content.ElbedorContentObject, int)
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {
        // Unlike the list generator, this returns false for every object and action.
        return false;
    }
	
	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#postProcessing(com.elbedor.lib.content.ElbedorContentObject, int)
	 */
	public void postProcessing(ElbedorContentObject object, int action) {}
	
	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#setVersionTimestamp(int)
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		// Throws if generateFormComponent has not yet created the tree.
		tree.setVersionTimestamp(versionTimestamp);
	}
}
