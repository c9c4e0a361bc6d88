package com.elbedor.portalnode.module;

/**
 * A ParameterDescriptor decribes a moduleParameter, using a name description, type and default value
 *
 */
public class ParameterDescriptor {

	public final static int PARAMETER_TYPE_BOOLEAN = 1;

	public final static int PARAMETER_TYPE_RULE = 2;

	public final static int PARAMETER_TYPE_STRING = 3;

	public final static int PARAMETER_TYPE_LIST_OF_OBJECTS = 4;

	public final static int PARAMETER_TYPE_INTEGER = 5;

	public final static int PARAMETER_TYPE_NODE = 6;

	private ParameterDescriptor() {
		this.type = PARAMETER_TYPE_STRING;
		this.Default = "";
		this.Description = "";
		this.Name = "";
	}

	/**
	 * Get the name of the Parameter
	 * @return name of the parameter
	 */
	public String getName() {
		return this.Name;
	}

	/**
	 * Get the description of the parameter
	 * @return description of the parameter
	 */
	public String getDescription() {
		return this.Description;
	}

	/**
	 * Get the type of the parameter
	 * @return type of the parameter (one of the PARAMETER_TYPE_* constants)
	 */
	public int getType() {
		return this.type;
	}

	/**
	 * Get the default value of the parameter
	 * @return default value of the parameter
	 */
	public Object getDefault() {
		return this.Default;
	}

	/**
	 * Check whether the parameter is optional
	 * @return true for optional parameters
	 */
	public Boolean getOptional() {
		return this.optional;
	}

	/**
	 * Parse a String and converts it to an integer
	 * @param Type String to convert to int
	 * @return int
	 */
	public static int parseType(String Type) {
		int ret = PARAMETER_TYPE_STRING;

		if (Type.equalsIgnoreCase("boolean")) {
			ret = PARAMETER_TYPE_BOOLEAN;
		} else if (Type.equalsIgnoreCase("rule")) {
			ret = PARAMETER_TYPE_RULE;
		} else if (Type.equalsIgnoreCase("listofobjects")) {
			ret = PARAMETER_TYPE_LIST_OF_OBJECTS;
		} else if (Type.equalsIgnoreCase("integer")) {
			ret = PARAMETER_TYPE_INTEGER;
		} else if (Type.equalsIgnoreCase("node")) {
			ret = PARAMETER_TYPE_NODE;
		}

		return ret;
	}

	/**
	 * Create a new parameter descriptor instance
	 *
	 * @param Name
	 *            name of the parameter
	 * @param Type
	 *            type of the parameter
	 * @param Descriptor
	 *            descreption of the parameter
	 * @param Default
	 *            default value of the parameter
	 * @param Required
	 *            required flag of the parameter
	 * @return ParameterDescriptor instance
	 */
	public static ParameterDescriptor createDescriptor(String Name, String Type, String Descriptor, String Default, String Required) {
		ParameterDescriptor ret = null;

		ret = new ParameterDescriptor();
		ret.type = parseType(Type);
		ret.Description = Descriptor;
		ret.Default = Default;
		ret.Name = Name;
		if (!Boolean.parseBoolean(Required)) {
			ret.optional = Boolean.TRUE;
		} else {
			ret.optional = Boolean.FALSE;
		}

		return ret;
	}

	/**
	 * Create a ParameterDesriptor, with default values
	 *
	 * @param Name
	 *            name of the parameter
	 * @return ParameterDescriptor instance
	 */
	public static ParameterDescriptor createDefaultDescriptor(String Name) {
		ParameterDescriptor ret = new ParameterDescriptor();

		ret.Name = Name;

		return ret;
	}

	// type of parameter
	private int type = 0;

	// name and description of parameter
	private String Name = "";

	private String Description = "";

	// default value of parameter
	private String Default = null;

	// optional parameter flag
	private Boolean optional = Boolean.FALSE;
}
