/*
 * Describes one data definition of a graph: either a DEF that reads a source from an rrd file
 * through a consolidation function, or a CDEF computed from an RPN expression.
 */
package com.daltemex.valrario.xml;

import com.daltemex.valrario.xml.types.Cf;

public class Def {
    private String _name;
    /**
     * The parser stores an absolute path here, resolving a relative file against its work
     * directory.
     */
    private String _rrd;
    private String _source;
    /**
     * ConvertExample treats a null value as a plain DEF and a set one, such as in,8,*, as a CDEF.
     */
    private String _rpn;
    private Cf _cf;

    public String getName() {
        return this._name;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public String getRrd() {
        return this._rrd;
    }

    public void setRrd(final String rrd) {
        this._rrd = rrd;
    }

    public String getSource() {
        return this._source;
    }

    public void setSource(final String source) {
        this._source = source;
    }

    public String getRpn() {
        return this._rpn;
    }

    public void setRpn(final String rpn) {
        this._rpn = rpn;
    }

    public Cf getCf() {
        return this._cf;
    }

    public void setCf(final Cf cf) {
        this._cf = cf;
    }
}
