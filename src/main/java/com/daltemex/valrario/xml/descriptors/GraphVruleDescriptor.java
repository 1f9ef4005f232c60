/*
 * Tells Castor how to bind GraphVrule, which has no fields, so the descriptor only supplies the
 * class, the XML name graphVrule, a null namespace and identity, and itself as validator.
 */
package com.daltemex.valrario.xml.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class GraphVruleDescriptor.
 */
public class GraphVruleDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Both this and the URI stay null, so graphVrule XML carries no namespace.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName = "graphVrule";

    /**
     * graphVrule is a complex type, not a standalone element definition.
     */
    private boolean _elementDefinition = false;

    /**
     * Never assigned, so getIdentity returns null and no field identifies a GraphVrule.
     */
    private XMLFieldDescriptor _identity;

    /**
     * GraphVrule has no fields, so none are registered.
     */
    public GraphVruleDescriptor() {
        super();
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        return _identity;
    }

    public Class getJavaClass() {
        return com.daltemex.valrario.xml.GraphVrule.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself, which as an XMLClassDescriptorImpl is also a TypeValidator.
     */
    public TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}
