/*
 * Holds one LINE element: the datasource, its colour such as #ff0000, its legend and the line
 * width.
 */
package com.daltemex.valrario.xml;

public class Line {
    private String _datasource;
    private String _color;
    private String _legend;
    /**
     * Taken from the digit after LINE, so LINE2 gives 2.
     */
    private long _width;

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

    public long getWidth() {
        return this._width;
    }

    public void setWidth(final long width) {
        this._width = width;
    }
}
