/*
 * Holds a list of templates, each with an id, a source, a loader and nested lists of parameters
 * and classes. The lists give whole-array and indexed access, and every field has get, set, isSet
 * and unset, so a missing part can be told apart from a set one.
 */
package com.elbedor.portalnode.portalpages.entities;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBtemplatesType {

	TemplateType getTemplate(int index);

	int getTemplateLength();

	TemplateType[] getTemplate();

	void setTemplate(TemplateType[] template);

	TemplateType setTemplate(int index, TemplateType element);

	boolean isSetTemplate();

	void unsetTemplate();

	/**
	 * A template combines its own string fields with two nested lists: parameters as id and value
	 * pairs, and class specifications, also as id and value pairs.
	 */
	public static interface TemplateType {

		ParametersType getParameters();

		void setParameters(ParametersType value);

		boolean isSetParameters();

		void unsetParameters();

		ClassesType getClasses();

		void setClasses(ClassesType value);

		boolean isSetClasses();

		void unsetClasses();

		String getLoader();

		void setLoader(String value);

		boolean isSetLoader();

		void unsetLoader();

		String getSource();

		void setSource(String value);

		boolean isSetSource();

		void unsetSource();

		String getId();

		void setId(String value);

		boolean isSetId();

		void unsetId();

		/**
		 * Holds the template's parameters; each ParameterType pairs an id with a string value.
		 */
		public static interface ParametersType {

			ParameterType getParameter(int index);

			int getParameterLength();

			ParameterType[] getParameter();

			void setParameter(ParameterType[] parameter);

			ParameterType setParameter(int index, ParameterType element);

			boolean isSetParameter();

			void unsetParameter();

			public static interface ParameterType {

				String getValue();

				void setValue(String value);

				boolean isSetValue();

				void unsetValue();

				String getId();

				void setId(String value);

				boolean isSetId();

				void unsetId();
			}
		}

		/**
		 * The accessors are named getClassSpecification because a no-argument getClass would clash
		 * with the final Object.getClass method in any implementing class.
		 */
		public static interface ClassesType {

			ClassType getClassSpecification(int index);

			int getClassSpecificationLength();

			ClassType[] getClassSpecification();

			void setClassSpecification(ClassType[] classSpecification);

			ClassType setClassSpecification(int index, ClassType element);

			boolean isSetClassSpecification();

			void unsetClassSpecification();

			public static interface ClassType {

				String getValue();

				void setValue(String value);

				boolean isSetValue();

				void unsetValue();

				String getId();

				void setId(String value);

				boolean isSetId();

				void unsetId();
			}
		}
	}
}
