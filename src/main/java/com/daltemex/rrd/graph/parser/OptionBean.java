/*
 * Holds settings gathered while parsing, which Parser copies onto the graph definition only after
 * all arguments are read. It also owns the RrdGraphDef that every command adds to, and each new
 * bean starts with a fresh one.
 */
package com.daltemex.rrd.graph.parser;

import org.valrario.graph.RrdGraphDef;

public class OptionBean {
	RrdGraphDef m_graphDef = new RrdGraphDef();
	long m_start;
	long            m_end;
	int m_height = 100;
	int m_width  = 400;
	/**
	 * NaN marks a limit that was not given, and it is passed on to the graph definition unchanged.
	 */
	double m_lowerLimit = Double.NaN;
	double m_upperLimit = Double.NaN;
	boolean m_rigid = false;
	double m_base = 1000.0D;

	/**
	 * Defaults to the last day in epoch seconds: a clock of 1700000000123 ms gives end 1700000000
	 * and start 1699913600, which is 86400 seconds earlier.
	 */
	public OptionBean() {
		m_end = System.currentTimeMillis() / 1000L;
		m_start = m_end - 86400L;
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
