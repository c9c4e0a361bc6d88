/*
 * Holds one from/to pair taken from a map element's attributes; toString shows it as {from => to}.
 */
package com.elbedor.portalnode.auth;

public class FieldMapping {
    public String FieldName="";
    
    public String MapFieldName="";
    
    public FieldMapping(String From, String To) {
        this.FieldName=From;
        this.MapFieldName=To;
    }
    
    public String toString() {
        return "{"+FieldName+" => "+MapFieldName+"}";
    }
}
