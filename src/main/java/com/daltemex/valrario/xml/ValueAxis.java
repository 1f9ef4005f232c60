/*
 * Holds the grid step and label step of a value axis, each paired with a flag that only its setter
 * raises.
 */
package com.daltemex.valrario.xml;

public class ValueAxis {
    private long _gridStep;
    /**
     * The binding test expects marshalling to fail unless both steps are set and each is at least
     * one.
     */
    private boolean _has_gridStep;
    private long _labelStep;
    private boolean _has_labelStep;

    public long getGridStep() {
        return this._gridStep;
    }

    public void setGridStep(final long gridStep) {
        this._gridStep = gridStep;
        this._has_gridStep = true;
    }

    public boolean hasGridStep() {
        return this._has_gridStep;
    }

    public long getLabelStep() {
        return this._labelStep;
    }

    public void setLabelStep(final long labelStep) {
        this._labelStep = labelStep;
        this._has_labelStep = true;
    }

    public boolean hasLabelStep() {
        return this._has_labelStep;
    }
}
