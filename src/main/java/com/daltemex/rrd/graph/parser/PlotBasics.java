/*
 * Holds a plot's data source, color and label. For example, "cpu#FF0000:CPU load" parses to cpu,
 * red and "CPU load".
 */
package com.daltemex.rrd.graph.parser;

import java.awt.Color;

public class PlotBasics {
	private String m_dataSource;
	private Color m_color;
	private String m_label;

	public PlotBasics(String dataSource, Color color, String label) {
		m_dataSource = dataSource;
		m_color = color;
		m_label = label;
	}

	public static PlotBasics parse(String argMinusMatch) {
		String[] cmd = Tokenizer.tokenize(argMinusMatch, ":", true);
		String[] dataSourceAndColor = Tokenizer.tokenize(cmd[0], "#", true);

		// Without a '#' the color is null; Color(int) ignores bits above 24, so a parsed color is
		// opaque.
		Color c = dataSourceAndColor.length < 2 ? null : new Color(Integer.parseInt(dataSourceAndColor[1], 16));
		return new PlotBasics(dataSourceAndColor[0], c, cmd.length > 1 ? cmd[1] : "");
	}

	public Color getColor() {
		return m_color;
	}

	public String getColorHexString() {
		// An opaque color has alpha ff, so toHexString yields eight digits and substring(2) keeps
		// RRGGBB.
		if (m_color != null)
			return "#" + Integer.toHexString(m_color.getRGB()).substring(2);
		return "";
	}

	public String getDataSource()
	{
		return m_dataSource;
	}

	public String getLabel()
	{
		return m_label;
	}
}
