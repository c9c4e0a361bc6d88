/*
 * Holds one key and value pair from a parameter element, both starting out as empty strings.
 */
package com.elbedor.portalnode.auth;

public class AuthenticationParameter {
	protected String Key="";
	
	protected String Value="";
	
	public AuthenticationParameter() {
		
	}
	

	public AuthenticationParameter(String Key, String Value) {
		this.Key=Key;
		this.Value=Value;
	}
	
	public String getValue() {
		return Value;
	}


	public String getKey() {
		return Key;
	}


	public void setKey(String key) {
		Key = key;
	}


	public void setValue(String value) {
		Value = value;
	}
    
    /**
     * Renders key "k" and value "v" as {k=>v}.
     */
    public String toString() {
        return "{"+Key+"=>"+Value+"}";
    }
}
