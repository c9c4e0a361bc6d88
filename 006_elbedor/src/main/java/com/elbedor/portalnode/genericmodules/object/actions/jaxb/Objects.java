package com.elbedor.portalnode.genericmodules.object.actions.jaxb;

import javax.xml.bind.Element;

//------------------------------
//interface : Objects
//------------------------------
public interface Objects extends Element, JAXBobjectsType {
}
