/*
 * Holds the value range of a graph's grid: an optional lower and upper limit plus the rigid flag.
 */
package com.daltemex.valrario.xml;

public class GridRange {
    private boolean _rigid;
    private double _lower;
    /**
     * Raised only by setLower, so an explicit 0.0 can be told from an unset limit; nothing clears
     * it again.
     */
    private boolean _has_lower;
    /**
     * Defaults to 0.0; read it only when hasUpper is true.
     */
    private double _upper;
    private boolean _has_upper;

    public boolean getRigid() {
        return this._rigid;
    }

    public void setRigid(final boolean rigid) {
        this._rigid = rigid;
    }

    public double getLower() {
        return this._lower;
    }

    public void setLower(final double lower) {
        this._lower = lower;
        this._has_lower = true;
    }

    public boolean hasLower() {
        return this._has_lower;
    }

    public double getUpper() {
        return this._upper;
    }

    public void setUpper(final double upper) {
        this._upper = upper;
        this._has_upper = true;
    }

    public boolean hasUpper() {
        return this._has_upper;
    }
}
