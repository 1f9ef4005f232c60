/*
 * Castor XML class descriptor for the Cf type holding only metadata: XML name "Cf", a fixed
 * namespace URI, a null prefix and false for element definition. Its constructor registers no
 * field descriptors, so nothing beneath this type is mapped by this class.
 */
package com.daltemex.valrario.xml.types.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class CfDescriptor.
 */
public class CfDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://xmlns.opennms.org/xsd/rrd";

    private java.lang.String _xmlName = "Cf";

    private boolean _elementDefinition = false;

    /**
     * Never assigned in this class, so getIdentity returns null.
     */
    private XMLFieldDescriptor _identity;

    public CfDescriptor() {
        super();
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        return _identity;
    }

    public Class getJavaClass() {
        return com.daltemex.valrario.xml.types.Cf.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor itself serves as the TypeValidator for Cf values.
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
