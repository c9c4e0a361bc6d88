package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationImpl;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Class describing the relation for the datasource tree screen
 * The relation can have a motherobjecttype attribute.
 * This causes the relation to be considered only
 * if the mother object is of the type specified in the 
 * motherobjecttype attribute.
 */
public class DSTreeComponentRelation extends DatasourceTreeComponentRelationImpl {
	/**
	 * This is the expression that has to be matched when selecting the mother object
	 */
	private Expression expression;

	/**
	 * Expression evaluator
	 */
	private ExpressionEvaluator evaluator;
    
    /**
     * Comparator for sorting the child object collection
     */
    private Comparator comparator;
    
    /**
     * Array containing the sorting information
     */
    private Datasource.Sorting [] sorter;    

	/**
	 * Initialize the relation.
	 * @param view View containing the related DSTreeComponent
	 */
	public void init (View view) {
		Logger logger = NodeLogger.getLogger(getClass());
		evaluator=view.getViewExpressionEvaluator();
		// A rule takes precedence over motherobjecttype. With neither set, expression stays null
		// and the relation matches every mother object.
		if (isSetRule()) {
			try {
				expression=ExpressionParser.getInstance().parse(getRule());
			} catch (ParserException e) {
				// If parsing fails, expression stays null, so matches returns true for every
				// object.
				logger.error("error while initializing relation", e);
			}
		} else if (isSetMotherObjectType()) {
			
			logger.warn("Deprecated attribute {motherobjecttype} for a relation. Use <rule>object.obj_type == "+getMotherObjectType()+"</rule> instead.");
			
			try {
				// For example, motherobjecttype 10000 gives the rule "object.obj_type == 10000".
				expression=ExpressionParser.getInstance().parse("object.obj_type == "+getMotherObjectType());
			} catch (ParserException e) {
				logger.error("error while initializing relation", e);
			}
		}
        
        //check if sortby attribute is set
        if(isSetSortby()) {
        	// 1 = ascending, 2 = descending
        	int sortOrder = Datasource.SORTORDER_ASC;
        	
        	//check if sortorder is set
            if(isSetSortorder()) {
	            // Only "DESC", in any case, selects descending; any other value stays ascending.
	            if(getSortorder().equalsIgnoreCase("DESC")) {
	            	sortOrder = Datasource.SORTORDER_DESC;
	            }
            }
            //create the comparator
            comparator = new RelationComparator(getSortby(), sortOrder);
            
            //create the datasource sorting
            sorter = new Datasource.Sorting[] {
            	new Datasource.Sorting(getSortby(), sortOrder)	
            };
        }
	}

	/**
	 * Check if the mother object matches this relation
	 * @param motherObject mother object to match with
	 * @return true when the relation may be applied on the mother object, false if not
	 */
	public boolean matches (Resolvable motherObject) {
		if (this.expression != null) {
                
			try {
				// An error while evaluating counts as no match and is never thrown to the caller.
				return evaluator.match(this.expression, motherObject);
			} catch (ExpressionParserException e) {
				NodeLogger.getNodeLogger(getClass()).error("Error while matching the object", e);
				return false;
			}
		} else {
			return true;
		}
	}
    
    /**
     * sort the relation collection
     * @param relatedObjects the collection to be sorted
     */
    public void sortCollection(List relatedObjects) {
    	if(comparator!=null) {
    		Collections.sort(relatedObjects, comparator);
    	}
    }
    
    /**
     * Get the sorting information for this relation
     * 
     * @return array containing the sorting information
     */
    public Datasource.Sorting [] getSorting() {
    	return sorter;
    }
    
    /**
     * protected class to compare resolvable objects
     */
    protected class RelationComparator implements Comparator {
        
        /**
         * The option which defines the sort order
         */
        protected int sortOrder = 0;
        
        /**
         * The attribute name
         */
        protected String sortBy = null;
    
        /**
         * Create an instance of the comparator with the given sortby name 
         * and sortorder
         * 
         * @param sortBy the attribute name to sortby
         * @param sortOrder the sort order
         */
        public RelationComparator(String sortBy, int sortOrder) {
        	this.sortBy = sortBy;
            this.sortOrder = sortOrder;
            
            // Any order other than 1 or 2 becomes 0, which makes every pair compare as equal.
            if ((this.sortOrder != Datasource.SORTORDER_ASC) && (this.sortOrder != Datasource.SORTORDER_DESC)) {
                this.sortOrder = 0;
            }
        }

        /**
         * Compares the two objects using a sort order specified
         * by this comparator. Objects that are not both resolvables
         * are considered equal.
         * 
         * @return an integer
         */
        public int compare(Object o1, Object o2) {
            if (!(o1 instanceof Resolvable) || !(o2 instanceof Resolvable)) {
                // Collections.sort is stable, so entries that are not resolvables keep their
                // relative order.
                return 0;
            }
            
            if (sortOrder == 0 || sortBy == null) {
            	return 0;
            }
            
            // get the values to be compared
            Object value1 = ((Resolvable) o1).get(sortBy);
            Object value2 = ((Resolvable) o2).get(sortBy);

            switch (sortOrder) {
                case Datasource.SORTORDER_ASC:
                	return MiscUtils.compareObjects(value1, value2, true);
                case Datasource.SORTORDER_DESC:
                	// Descending order is produced by swapping the arguments of the ascending
                	// comparison.
                	return MiscUtils.compareObjects(value2, value1, true);
                default:
                	return 0;
            }
        }
    }    
}
