/*
 * Holds one STACK element: the datasource, its colour and its legend, drawn on top of the element
 * before it.
 */
package com.daltemex.valrario.xml;

public class Stack {
    private String _datasource;
    private String _color;
    private String _legend;

    public String getDatasource() {
        return this._datasource;
    }

    public void setDatasource(final String datasource) {
        this._datasource = datasource;
    }

    public String getColor() {
        return this._color;
    }

    public void setColor(final String color) {
        this._color = color;
    }

    public String getLegend() {
        return this._legend;
    }

    public void setLegend(final String legend) {
        this._legend = legend;
    }
}
