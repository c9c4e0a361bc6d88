/*
 * Declares the list of parameters as an array, read or replaced whole or by index, with its length
 * and isSet and unset methods.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBparametersType {
    public JAXBparameterType[] getParameter();

    public JAXBparameterType getParameter(int index);

    public int getParameterLength();

    public void setParameter(JAXBparameterType[] vParameter);

    public JAXBparameterType setParameter(int idx, JAXBparameterType vParameter);

    public boolean isSetParameter();

    public void unsetParameter();
}
