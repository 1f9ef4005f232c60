/*
 * Stand-in for the valrario graph library, which cannot be had here: it keeps the graph
 * definition it is given, in call order, and draws nothing.
 */
package org.valrario.graph;

import java.awt.Font;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.List;

import org.valrario.core.RrdException;

public class RrdGraphDef {
	String title;
	String verticalLabel;
	int unitsExponent;
	long startTime;
	long endTime;
	double minValue;
	double maxValue;
	boolean rigid;
	double base;
	int width;
	int height;
	Font smallFont;
	Font largeFont;
	List<Source> sources = new ArrayList<>();
	List<CommentText> comments = new ArrayList<>();
	List<PlotElement> plotElements = new ArrayList<>();

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVerticalLabel(String verticalLabel) {
		this.verticalLabel = verticalLabel;
	}

	public void setUnitsExponent(int unitsExponent) {
		this.unitsExponent = unitsExponent;
	}

	public void setTimeSpan(long startTime, long endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public void setRigid(boolean rigid) {
		this.rigid = rigid;
	}

	public void setBase(double base) {
		this.base = base;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Font getSmallFont() {
		return smallFont;
	}

	public void setSmallFont(Font smallFont) {
		this.smallFont = smallFont;
	}

	public Font getLargeFont() {
		return largeFont;
	}

	public void setLargeFont(Font largeFont) {
		this.largeFont = largeFont;
	}

	public void datasource(String name, String rrdPath, String dsName, String consolFun) {
		sources.add(new Def(name, rrdPath, dsName, consolFun));
	}

	public void datasource(String name, String rpnExpression) {
		sources.add(new CDef(name, rpnExpression));
	}

	public void line(String srcName, Paint color, String legend, float width) {
		addPlotElement(new Line(srcName, color, width), legend);
	}

	public void area(String srcName, Paint color, String legend) {
		addPlotElement(new Area(srcName, color), legend);
	}

	/**
	 * Stacks on the plot element added before it, so there must be one.
	 */
	public void stack(String srcName, Paint color, String legend) throws RrdException {
		if (plotElements.isEmpty()) {
			throw new RrdException("You have to stack graph onto something (line or area)");
		}
		addPlotElement(new Stack(srcName, color), legend);
	}

	public void gprint(String srcName, String consolFun, String format) {
		comments.add(new PrintText(srcName, consolFun, format));
	}

	public void comment(String text) {
		comments.add(new CommentText(text));
	}

	/**
	 * A legend, when given, is kept with the comments, in the place where the element was added.
	 */
	private void addPlotElement(PlotElement element, String legend) {
		plotElements.add(element);
		if (legend != null) {
			comments.add(new LegendText(legend));
		}
	}
}
