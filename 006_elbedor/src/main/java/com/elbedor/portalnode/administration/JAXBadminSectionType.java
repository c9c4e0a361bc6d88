/*
 * Declares the administration section's content as nested interfaces: a section holds an optional
 * deployer, a deployer holds a class name and a parameters container, and the container holds an
 * array of parameters, each with an id and a value. Every property has get, set, isSet and unset,
 * so an absent property can be told apart from one that holds a value. ObjectFactory maps each
 * interface to the implementation class it instantiates.
 */
package com.elbedor.portalnode.administration;

public interface JAXBadminSectionType {


    com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType getDeployer();

    void setDeployer(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType value);

    boolean isSetDeployer();

    void unsetDeployer();


    public interface DeployerType {


        com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType getParametersContainer();

        void setParametersContainer(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType value);

        boolean isSetParametersContainer();

        void unsetParametersContainer();


        String getClassName();

        void setClassName(String value);

        boolean isSetClassName();

        void unsetClassName();


        public interface ParametersType {


            /**
             * Parameters can be read as a whole array, or one at a time through the index and
             * length methods.
             */
            com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] getParameters();

            com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType getParameters(int idx);

            int getParametersLength();

            void setParameters(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] values);

            com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType setParameters(int idx, com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType value);

            boolean isSetParameters();

            void unsetParameters();


            public interface ParameterType {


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
