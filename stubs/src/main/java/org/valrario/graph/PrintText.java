/*
 * Stand-in for the valrario graph library, which cannot be had here: it keeps the graph
 * definition it is given, in call order, and draws nothing.
 */
package org.valrario.graph;

class PrintText extends CommentText {
	String srcName;
	String consolFun;

	PrintText(String srcName, String consolFun, String format) {
		super(format);
		this.srcName = srcName;
		this.consolFun = consolFun;
	}
}
