/*
 * Collects option values while Parser walks a graph command. Parser copies the time span, limits,
 * rigid flag and base onto the graph definition only after every argument has been read. The bean
 * also owns the RrdGraphDef that the title, vertical-label and units-exponent options write into
 * directly.
 */
package com.daltemex.rrd.graph.parser.valrario;

import org.valrario.graph.RrdGraphDef;

public class OptionBean {
    RrdGraphDef m_graphDef = new RrdGraphDef();
    long m_start ;
    long m_end ;
    int m_height = 100;
    int m_width = 400;
    /**
     * These stay NaN until -l or -u supplies a value, and are then passed to the graph definition
     * as they are.
     */
    double m_lowerLimit = Double.NaN;
    double m_upperLimit = Double.NaN;
    boolean m_rigid = false;
    double m_base = 1000;

    public OptionBean()
    {
        // The default span is the last day in epoch seconds: if now is 1000000000 s, start becomes
        // 999913600, which is 86400 s earlier.
        m_end = System.currentTimeMillis() / 1000;
        m_start = m_end - 24 * 60 * 60;
    }

    public double getBase() {
        return m_base;
    }

    public void setBase(double base) {
        m_base = base;
    }

    public RrdGraphDef getGraphDef() {
        return m_graphDef;
    }

    public void setGraphDef(RrdGraphDef graphDef) {
        m_graphDef = graphDef;
    }

    public long getStart() {
        return m_start;
    }

    public void setStart(long start) {
        m_start = start;
    }

    public long getEnd() {
        return m_end;
    }

    public void setEnd(long end) {
        m_end = end;
    }

    public int getHeight() {
        return m_height;
    }

    public void setHeight(int height) {
        m_height = height;
    }

    public int getWidth() {
        return m_width;
    }

    public void setWidth(int width) {
        m_width = width;
    }

    public double getLowerLimit() {
        return m_lowerLimit;
    }

    public void setLowerLimit(double lowerLimit) {
        m_lowerLimit = lowerLimit;
    }

    public double getUpperLimit() {
        return m_upperLimit;
    }

    public void setUpperLimit(double upperLimit) {
        m_upperLimit = upperLimit;
    }

    public boolean isRigid() {
        return m_rigid;
    }

    public void setRigid(boolean rigid) {
        m_rigid = rigid;
    }
}
