/*
 * Castor XML class descriptor that binds Vrule objects to a "vrule" element by reusing the field
 * layout of GraphVruleDescriptor, which it both subclasses and registers as its parent descriptor.
 * The getters report fixed metadata, and the namespace prefix and URI stay null because their
 * fields are never assigned here.
 */
package com.daltemex.valrario.xml.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class VruleDescriptor.
 */
public class VruleDescriptor extends com.daltemex.valrario.xml.descriptors.GraphVruleDescriptor {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private XMLFieldDescriptor _identity;

    public VruleDescriptor() {
        super();
        // Registers a separate GraphVruleDescriptor instance as the descriptor this one extends,
        // without flattening its fields into this one.
        setExtendsWithoutFlatten(new com.daltemex.valrario.xml.descriptors.GraphVruleDescriptor());
        _xmlName = "vrule";
        _elementDefinition = true;
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        // _identity is not assigned in this class, so the identity comes from
        // GraphVruleDescriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    public Class getJavaClass() {
        return com.daltemex.valrario.xml.Vrule.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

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
