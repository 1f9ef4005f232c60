package com.daltemex.rrd.graph.parser.xml;

import com.daltemex.valrario.xml.Def;
import com.daltemex.valrario.xml.GraphElement;
import com.daltemex.valrario.xml.RrdGraphDef;

import java.io.File;

/**
 * Converts the rrdtool graph arguments it is given into the XML graph definition, prints it, and
 * prints the argument array converted back from it. DEF files are resolved against the current
 * directory; the printed array names them relative to the filesystem root.
 */
public class ConvertExample {
	public static void main(String[] args) throws Exception {
		CastorXmlConverter converter = new CastorXmlConverter();
		converter.init();
		// new File("") made absolute is the current directory, the base for relative DEF paths.
		RrdGraphDef def = converter.convertToXml(args, new File("").getAbsoluteFile());

		System.out.println("title: " + def.getOptions().getTitle());
		for (Def d : def.getDatasources().getDef()) {
			// A null rpn marks a plain DEF; otherwise the entry is a CDEF.
			if (d.getRpn() == null) {
				System.out.println("DEF " + d.getName() + " = " + d.getRrd() + " " + d.getSource() + " " + d.getCf());
			} else {
				System.out.println("CDEF " + d.getName() + " = " + d.getRpn());
			}
		}
		for (GraphElement e : def.getGraph().getGraphElement()) {
			if (e.getLine() != null) {
				// Width follows LINE directly, so width 2 prints LINE2; legends are quoted to show
				// spaces.
				System.out.println("LINE" + e.getLine().getWidth() + " " + e.getLine().getDatasource() + " " + e.getLine().getColor() + " \"" + e.getLine().getLegend() + "\"");
			} else if (e.getArea() != null) {
				System.out.println("AREA " + e.getArea().getDatasource() + " " + e.getArea().getColor() + " \"" + e.getArea().getLegend() + "\"");
			} else if (e.getStack() != null) {
				System.out.println("STACK " + e.getStack().getDatasource() + " " + e.getStack().getColor() + " \"" + e.getStack().getLegend() + "\"");
			} else if (e.getGprint() != null) {
				System.out.println("GPRINT " + e.getGprint().getDatasource() + " " + e.getGprint().getCf() + " \"" + e.getGprint().getFormat() + "\"");
			} else {
				System.out.println("COMMENT \"" + e.getComment() + "\"");
			}
		}
		System.out.println("arguments:");
		// This is the argument array rebuilt from the XML model, not the original input.
		for (String arg : converter.convertToCommandArray(def)) {
			System.out.println("  " + arg);
		}
	}
}
