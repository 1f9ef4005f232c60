/*
 * Stand-in for the valrario graph library, which cannot be had here: it keeps the graph
 * definition it is given, in call order, and draws nothing.
 */
package org.valrario.graph;

import java.awt.Paint;

class Area extends PlotElement {
	Area(String srcName, Paint color) {
		super(srcName, color);
	}
}
