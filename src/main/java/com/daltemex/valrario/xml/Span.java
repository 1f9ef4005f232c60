/*
 * Holds the graph's start and end times as text, such as -1d and now, taken unchanged from -s and
 * --end.
 */
package com.daltemex.valrario.xml;

public class Span {
    private String _start;
    private String _end;

    public String getStart() {
        return this._start;
    }

    public void setStart(final String start) {
        this._start = start;
    }

    public String getEnd() {
        return this._end;
    }

    public void setEnd(final String end) {
        this._end = end;
    }
}
