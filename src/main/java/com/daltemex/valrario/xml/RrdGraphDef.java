/*
 * Root of the XML graph model, holding the options, time span, datasources and graph elements,
 * each null until set; Parser.parseGraphCommand returns one whose graph is set even for an empty
 * argument list.
 */
package com.daltemex.valrario.xml;

public class RrdGraphDef {
    private Options _options;
    private Span _span;
    private Datasources _datasources;
    private Graph _graph;

    public Options getOptions() {
        return this._options;
    }

    public void setOptions(final Options options) {
        this._options = options;
    }

    public Span getSpan() {
        return this._span;
    }

    public void setSpan(final Span span) {
        this._span = span;
    }

    public Datasources getDatasources() {
        return this._datasources;
    }

    public void setDatasources(final Datasources datasources) {
        this._datasources = datasources;
    }

    public Graph getGraph() {
        return this._graph;
    }

    public void setGraph(final Graph graph) {
        this._graph = graph;
    }
}
