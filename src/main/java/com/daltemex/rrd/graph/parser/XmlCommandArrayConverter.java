/*
 * Rebuilds the argument array that Parser.parseGraphCommand reads from an XML-bound graph
 * definition. Options come first, then DEF and CDEF entries, then graph elements in document
 * order. Each option and its value are separate entries, so Parser takes the value from the next
 * argument.
 */
package com.daltemex.rrd.graph.parser;

import com.daltemex.valrario.xml.Area;
import com.daltemex.valrario.xml.Def;
import com.daltemex.valrario.xml.Gprint;
import com.daltemex.valrario.xml.GraphElement;
import com.daltemex.valrario.xml.GridRange;
import com.daltemex.valrario.xml.Line;
import com.daltemex.valrario.xml.RrdGraphDef;
import com.daltemex.valrario.xml.Stack;
import com.daltemex.rrd.RRDTool;

import java.util.ArrayList;
import java.util.List;

import org.valrario.core.RrdException;

public class XmlCommandArrayConverter {
	public static String[] createCommandArray(RrdGraphDef def) throws RrdException {
		List<String> commands = new ArrayList<>();

		// Options
		if (def.getOptions().hasWidth()) {
			commands.add("--width");
			commands.add(Integer.toString(def.getOptions().getWidth()));
		}
		if (def.getOptions().hasHeight()) {
			commands.add("--height");
			commands.add(Integer.toString(def.getOptions().getHeight()));
		}

		if (def.getOptions().hasBaseValue()) {
			commands.add("--base");
			// Written with Long.toString, so the base reaches Parser as a whole number such as
			// "1024".
			commands.add(Long.toString(def.getOptions().getBaseValue()));
		}
		if (def.getOptions().hasUnitsExponent()) {
			commands.add("--units-exponent");
			commands.add(Long.toString(def.getOptions().getUnitsExponent()));
		}
		if (def.getOptions().getGridRange() != null) {
			GridRange r = def.getOptions().getGridRange();
			if (r.getRigid()) {
				// Rigid is a flag with no value entry, which matches its value-less option in
				// Parser.
				commands.add("--rigid");
			}
			if (r.hasLower()) {
				commands.add("--lower-limit");
				commands.add(Double.toString(r.getLower()));
			}
			if (r.hasUpper()) {
				commands.add("--upper-limit");
				commands.add(Double.toString(r.getUpper()));
			}
		}

		// datasources
		for (Def d : def.getDatasources().getDef()) {
			if (d.getRpn() == null) {
				// The first character of the rrd path is dropped, so "/cpu.rrd" becomes "cpu.rrd",
				// which Parser resolves under its working directory. An empty path throws
				// StringIndexOutOfBoundsException.
				commands.add("DEF:" + d.getName() + "=" + d.getRrd().substring(1) + ":" + d.getSource() + ":" + d.getCf());
			} else {
				commands.add("CDEF:" + d.getName() + "=" + d.getRpn());
			}
		}

		// graph elements
		for (GraphElement e : def.getGraph().getGraphElement()) {
			if (e.getLine() != null) {
				Line line = e.getLine();
				// No separator goes between the data source and the color, so the color must start
				// with '#' for PlotBasics to split it off, as in "cpu#FF0000". Only widths 1 to 3
				// produce a LINE command that Parser accepts.
				commands.add("LINE" + line.getWidth() + ":" + line.getDatasource() + line.getColor() + ":" + RRDTool.escape(line.getLegend()));
			} else if (e.getArea() != null) {
				Area area = e.getArea();
				commands.add("AREA:" + area.getDatasource() + area.getColor() + ":" + RRDTool.escape(area.getLegend()));
			} else if (e.getStack() != null) {
				Stack stack = e.getStack();
				commands.add("STACK:" + stack.getDatasource() + stack.getColor() + ":" + RRDTool.escape(stack.getLegend()));
			} else if (e.getGprint() != null) {
				Gprint gprint = e.getGprint();
				commands.add("GPRINT:" + gprint.getDatasource() + ":" + gprint.getCf() + ":" + RRDTool.escape(gprint.getFormat()));
			} else if (e.getComment() != null) {
				commands.add("COMMENT:" + RRDTool.escape(e.getComment()));
			} else {
				// Elements are checked as line, area, stack, gprint, then comment, and only the
				// first present one is written; an element with none aborts the whole conversion.
				throw new RrdException("Unknown graph element: " + e);
			}
		}

		return commands.toArray(new String[commands.size()]);
	}
}
