package com.daltemex.valrario.xml;

import java.util.ArrayList;
import java.util.List;

public class Graph {
    /**
     * Converters reject an element here that has none of its parts set.
     */
    private List<GraphElement> _graphElementList = new ArrayList<GraphElement>();

    public void addGraphElement(final GraphElement graphElement) {
        this._graphElementList.add(graphElement);
    }

    /**
     * The graph elements in the order they were added, which is the drawing order.
     */
    public List<GraphElement> getGraphElement() {
        return this._graphElementList;
    }
}
