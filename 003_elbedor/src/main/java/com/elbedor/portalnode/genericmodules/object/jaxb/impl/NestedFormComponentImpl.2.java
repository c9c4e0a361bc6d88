package com.elbedor.portalnode.genericmodules.object.jaxb.impl;
import com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

public class NestedFormComponentImpl implements NestedFormComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject{

	private static com.sun.msv.grammar.Grammar schemaFragment;
	
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// the schema fragment is deserialized on first use
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

		
	// Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError
	static Class class$( String n ) {
		try { return Class.forName(n); }
		catch( ClassNotFoundException e ) { throw new NoClassDefFoundError(e.getMessage()); }
	}

	
	/**
	 * Unmarshaller that reports this component as its owner
	 */
	public class Unmarshaller extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl {
		public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
			super(context, 0 < 0 ? "" : "");
		}

		protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return NestedFormComponentImpl.this;
		}
	}
}
