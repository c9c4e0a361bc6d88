package com.elbedor.portalnode.configuration;

/**
 * Content interface for templates. The nesting runs templates -> template -> parameters or classes
 * -> parameter or class entries. Every level is a nested interface with its own entry in the
 * factory's implementation map and its own create method.
 */
public interface JAXBTemplates {
    
    /** interface for a single template, implemented by {JAXBTemplateImpl}. */
    public static interface JAXBTemplate {
    
        /** interface for the parameters of a template, implemented by {ParametersTypeImpl}. */
        public static interface ParametersType {
        
            /** interface for a single template parameter, implemented by {ParameterTypeImpl}. */
            public static interface ParameterType {
            
                /** getter for attribute value. */
                String getValue();

                /** setter for attribute value. */
                void setValue(String value);

                /** returns true if attribute value was set, otherwise false. */
                boolean isSetValue();

                /** unsets attribute value. */
                void unsetValue();

                /** getter for attribute id. */
                String getId();

                /** setter for attribute id. */
                void setId(String value);

                /** returns true if attribute id was set, otherwise false. */
                boolean isSetId();

                /** unsets attribute id. */
                void unsetId();

            }

            /** getter for property parameter. */
            ParameterType[] getParameter();

            /** getter for property parameter by ordinal position - 1. */
            ParameterType getParameter(int idx);

            /** returns length of array property parameter. */
            int getParameterLength();

            /** setter for property parameter. */
            void setParameter(ParameterType[] value);

            /** setter for property parameter by ordinal position - 1.
             *  @return a ParameterType object replaced
             */
            ParameterType setParameter(int idx, ParameterType value);

            /** returns true if property parameter was set, otherwise false. */
            boolean isSetParameter();

            /** unsets property parameter. */
            void unsetParameter();

        }

        /** interface for the classes of a template, implemented by {ClassesTypeImpl}. */
        public static interface ClassesType {
        
            /** interface for a single class specification, implemented by {ClassTypeImpl}. */
            public static interface ClassType {
            
                /** getter for attribute value. */
                String getValue();

                /** setter for attribute value. */
                void setValue(String value);

                /** returns true if attribute value was set, otherwise false. */
                boolean isSetValue();

                /** unsets attribute value. */
                void unsetValue();

                /** getter for attribute id. */
                String getId();

                /** setter for attribute id. */
                void setId(String value);

                /** returns true if attribute id was set, otherwise false. */
                boolean isSetId();

                /** unsets attribute id. */
                void unsetId();

            }

            /** getter for property classSpecification. */
            ClassType[] getClassSpecification();

            /** getter for property classSpecification by ordinal position - 1. */
            ClassType getClassSpecification(int idx);

            /** returns length of array property classSpecification. */
            int getClassSpecificationLength();

            /** setter for property classSpecification. */
            void setClassSpecification(ClassType[] value);

            /** setter for property classSpecification by ordinal position - 1.
             *  @return a ClassType object replaced
             */
            ClassType setClassSpecification(int idx, ClassType value);

            /** returns true if property classSpecification was set, otherwise false. */
            boolean isSetClassSpecification();

            /** unsets property classSpecification. */
            void unsetClassSpecification();

        }

        /** getter for property parameters. */
        ParametersType getParameters();

        /** setter for property parameters. */
        void setParameters(ParametersType value);

        /** returns true if property parameters was set, otherwise false. */
        boolean isSetParameters();

        /** unsets property parameters. */
        void unsetParameters();

        /** getter for property classes. */
        ClassesType getClasses();

        /** setter for property classes. */
        void setClasses(ClassesType value);

        /** returns true if property classes was set, otherwise false. */
        boolean isSetClasses();

        /** unsets property classes. */
        void unsetClasses();

        /** getter for attribute loader. */
        String getLoader();

        /** setter for attribute loader. */
        void setLoader(String value);

        /** returns true if attribute loader was set, otherwise false. */
        boolean isSetLoader();

        /** unsets attribute loader. */
        void unsetLoader();

        /** getter for attribute source. */
        String getSource();

        /** setter for attribute source. */
        void setSource(String value);

        /** returns true if attribute source was set, otherwise false. */
        boolean isSetSource();

        /** unsets attribute source. */
        void unsetSource();

        /** getter for attribute id. */
        String getId();

        /** setter for attribute id. */
        void setId(String value);

        /** returns true if attribute id was set, otherwise false. */
        boolean isSetId();

        /** unsets attribute id. */
        void unsetId();

    }

    /** getter for property template. */
    JAXBTemplate[] getTemplate();

    /** getter for property template by ordinal position - 1. */
    JAXBTemplate getTemplate(int idx);

    /** returns length of array property template. */
    int getTemplateLength();

    /** setter for property template. */
    void setTemplate(JAXBTemplate[] value);

    /** setter for property template by ordinal position - 1.
     *  @return a JAXBTemplate object replaced
     */
    JAXBTemplate setTemplate(int idx, JAXBTemplate value);

    /** returns true if property template was set, otherwise false. */
    boolean isSetTemplate();

    /** unsets property template. */
    void unsetTemplate();

}
