/*
 * Castor XML class descriptor for ValueAxis that declares two mandatory child elements, grid-step
 * then label-step, each mapped to a primitive long field through an anonymous handler. The
 * constructor builds both field descriptors in sequence order and attaches a validator to each
 * that requires one occurrence and a value of at least 1. The remaining getters return fixed
 * metadata, with the descriptor acting as its own type validator.
 */
package com.daltemex.valrario.xml.descriptors;

import com.daltemex.valrario.xml.ValueAxis;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class ValueAxisDescriptor.
 */
public class ValueAxisDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://xmlns.opennms.org/xsd/rrd";

    private java.lang.String _xmlName = "valueAxis";

    private boolean _elementDefinition = false;

    private XMLFieldDescriptor _identity;

    public ValueAxisDescriptor() {
        super();
        // A sequence compositor means the child elements are expected in the order they are added
        // below, grid-step before label-step.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // -- initialize element descriptors

        // -- _gridStep
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_gridStep", "grid-step",
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                ValueAxis target = (ValueAxis) object;
                // Returns null when hasGridStep is false, so an unset step yields no value rather
                // than whatever getGridStep holds.
                if (!target.hasGridStep()) {
                    return null;
                }
                return new Long(target.getGridStep());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException,
                    IllegalArgumentException {
                try {
                    ValueAxis target = (ValueAxis) object;
                    // A null value leaves the target unchanged; otherwise the value must be a
                    // Long, and any failure, such as a ClassCastException from another type, is
                    // rethrown as IllegalStateException carrying the original exception's text.
                    if (value == null) {
                        return;
                    }
                    target.setGridStep(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because the field is a primitive long and there is no child object to
            // create.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // positiveInteger, together with required true and the min-inclusive check of 1 below,
        // rejects zero and negatives: a value of 0 fails validation while 5 passes.
        desc.setSchemaType("positiveInteger");
        desc.setHandler(handler);
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        // -- validation code for: _gridStep
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 1 makes a missing grid-step element a validation error.
        fieldValidator.setMinOccurs(1);
        { // -- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator =
                    new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(1L);
        }
        desc.setValidator(fieldValidator);
        // -- _labelStep
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_labelStep", "label-step",
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                ValueAxis target = (ValueAxis) object;
                // Same has-flag check as grid-step: no label step set means no value.
                if (!target.hasLabelStep()) {
                    return null;
                }
                return new Long(target.getLabelStep());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException,
                    IllegalArgumentException {
                try {
                    ValueAxis target = (ValueAxis) object;
                    // Null leaves label-step unset; non-Long values fail the cast and surface as
                    // IllegalStateException.
                    if (value == null) {
                        return;
                    }
                    target.setLabelStep(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("positiveInteger");
        desc.setHandler(handler);
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        // -- validation code for: _labelStep
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // label-step is equally mandatory and, through the validator below, must be at least 1.
        fieldValidator.setMinOccurs(1);
        { // -- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator =
                    new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(1L);
        }
        desc.setValidator(fieldValidator);
    }

    public AccessMode getAccessMode() {
        return null;
    }

    /**
     * Returns _identity as is; nothing in this class assigns it, so it is null and ValueAxis has
     * no identity field.
     */
    public FieldDescriptor getIdentity() {
        return _identity;
    }

    public Class getJavaClass() {
        return com.daltemex.valrario.xml.ValueAxis.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    /**
     * The namespace URI is a fixed string set on the field, unlike the prefix, which stays null.
     */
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
