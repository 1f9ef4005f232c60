/*
 * Tells Castor how to marshal and unmarshal a Font. The constructor maps the name, size and style
 * fields to child elements of a font type, each through an anonymous handler that calls the
 * matching Font getter or setter. Castor then asks the getters at the end for the Java class, XML
 * name, namespace and identity, and getValidator hands back the descriptor itself.
 */
package com.daltemex.valrario.xml.descriptors;

import com.daltemex.valrario.xml.Font;
import com.daltemex.valrario.xml.types.FontStyle;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class FontDescriptor.
 */
public class FontDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Both this and the URI stay null, so Font XML carries no namespace.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    /**
     * Local name Castor uses for this type.
     */
    private java.lang.String _xmlName = "font";

    /**
     * font is a complex type, not a standalone element definition.
     */
    private boolean _elementDefinition = false;

    private XMLFieldDescriptor _identity;

    /**
     * Elements are a sequence: name, then size, then style.
     */
    public FontDescriptor() {
        super();
        // addSequenceElement appends in call order, so moving one of the blocks below changes the
        // element order the XML must follow.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        // -- initialize element descriptors

        // -- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name",
                org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // A null name is returned as is.
                return ((Font) object).getName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException,
                    IllegalArgumentException {
                ((Font) object).setName((java.lang.String) value);
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The string schema type takes the element text as is.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // Single-valued: at most one name element.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registered both as a field and as a sequence step; without this call name would drop out
        // of the required order.
        addSequenceElement(desc);

        // -- _size
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_size", "size",
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Boxes the int, so an unset size reads as 0.
                return Integer.valueOf(((Font) object).getSize());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException,
                    IllegalArgumentException {
                // A null value leaves the size untouched.
                if (value == null) {
                    return;
                }
                ((Font) object).setSize(((Integer) value).intValue());
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Makes Castor parse the element text as an integer.
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        // -- _style
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FontStyle.class, "_style", "style",
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the FontStyle constant; the enum handler wrapped around this handler
                // turns it into text.
                return ((Font) object).getStyle();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException,
                    IllegalArgumentException {
                ((Font) object).setStyle((FontStyle) value);
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The enum handler writes the constant's name and reads it back through FontStyle.valueOf.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(FontStyle.class, handler);
        // Enum constants are never filled in place, so the value is marked immutable.
        desc.setImmutable(true);
        desc.setSchemaType("FontStyle");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
    }

    public AccessMode getAccessMode() {
        return null;
    }

    /**
     * Always null, so no field acts as the identity of a Font.
     */
    public FieldDescriptor getIdentity() {
        return _identity;
    }

    /**
     * Class this descriptor binds; Castor creates it when reading a font type.
     */
    public Class getJavaClass() {
        return com.daltemex.valrario.xml.Font.class;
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
