/*
 * Stand-in for the valrario graph library, which cannot be had here: it keeps the graph
 * definition it is given, in call order, and draws nothing.
 */
package org.valrario.graph;

class LegendText extends CommentText {
	LegendText(String text) {
		super(text);
	}
}
