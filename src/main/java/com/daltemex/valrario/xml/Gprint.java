/*
 * Holds one GPRINT: the datasource to summarise, the consolidation function applied to it and the
 * format text, such as %5.1lf.
 */
package com.daltemex.valrario.xml;

import com.daltemex.valrario.xml.types.Cf;

public class Gprint {
    private String _datasource;
    private Cf _cf;
    private String _format;

    public String getDatasource() {
        return this._datasource;
    }

    public void setDatasource(final String datasource) {
        this._datasource = datasource;
    }

    public Cf getCf() {
        return this._cf;
    }

    public void setCf(final Cf cf) {
        this._cf = cf;
    }

    public String getFormat() {
        return this._format;
    }

    public void setFormat(final String format) {
        this._format = format;
    }
}
