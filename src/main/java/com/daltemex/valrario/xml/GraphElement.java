/*
 * Holds one drawing step of a graph in one of five slots: line, area, stack, gprint or comment
 * text. ConvertExample checks the slots in that order, and the converters throw RrdException for
 * an element with none set.
 */
package com.daltemex.valrario.xml;

public class GraphElement {
    private Line _line;
    private Area _area;
    private Stack _stack;
    private Gprint _gprint;
    private String _comment;

    public Line getLine() {
        return this._line;
    }

    public void setLine(final Line line) {
        this._line = line;
    }

    public Area getArea() {
        return this._area;
    }

    public void setArea(final Area area) {
        this._area = area;
    }

    public Stack getStack() {
        return this._stack;
    }

    public void setStack(final Stack stack) {
        this._stack = stack;
    }

    public Gprint getGprint() {
        return this._gprint;
    }

    public void setGprint(final Gprint gprint) {
        this._gprint = gprint;
    }

    public String getComment() {
        return this._comment;
    }

    public void setComment(final String comment) {
        this._comment = comment;
    }
}
