package com.elbedor.lib.xnl.result.jaxb;

/**
 * Java content class for the infos type: the messages of an XNL function result.
 */
public interface JAXBinfosType {


    com.elbedor.lib.xnl.result.jaxb.JAXBinfoType[] getInfo();

    com.elbedor.lib.xnl.result.jaxb.JAXBinfoType getInfo(int idx);

    int getInfoLength();

    void setInfo(com.elbedor.lib.xnl.result.jaxb.JAXBinfoType[] values);

    com.elbedor.lib.xnl.result.jaxb.JAXBinfoType setInfo(int idx, com.elbedor.lib.xnl.result.jaxb.JAXBinfoType value);

    boolean isSetInfo();

    void unsetInfo();

}
