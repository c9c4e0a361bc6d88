package com.elbedor.lib.xnl.result.jaxb;

/**
 * Java content class for the info type: one message of an XNL function result.
 */
public interface JAXBinfoType {


    String getKey();

    void setKey(String value);

    boolean isSetKey();

    void unsetKey();

    String getType();

    void setType(String value);

    boolean isSetType();

    void unsetType();

    String getText();

    void setText(String value);

    boolean isSetText();

    void unsetText();

    String getDetail();

    void setDetail(String value);

    boolean isSetDetail();

    void unsetDetail();

}
