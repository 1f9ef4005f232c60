/*
 * Castor XML class descriptor for the Backend type that carries only metadata: XML name "Backend",
 * a fixed namespace URI, a null prefix and false for element definition. The constructor adds no
 * field descriptors, so no child elements or attributes are mapped for this type here.
 */
package com.daltemex.valrario.xml.types.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class BackendDescriptor.
 */
public class BackendDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://xmlns.opennms.org/xsd/rrd";

    private java.lang.String _xmlName = "Backend";

    private boolean _elementDefinition = false;

    /**
     * Never assigned in this class, so getIdentity returns null.
     */
    private XMLFieldDescriptor _identity;

    public BackendDescriptor() {
        super();
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        return _identity;
    }

    public Class getJavaClass() {
        return com.daltemex.valrario.xml.types.Backend.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor itself serves as the TypeValidator for Backend values.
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
