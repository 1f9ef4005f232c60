/*
 * Stand-in for the valrario graph library, which cannot be had here: it keeps the graph
 * definition it is given, in call order, and draws nothing.
 */
package org.valrario.graph;

class Def extends Source {
	String rrdPath;
	String dsName;
	String consolFun;

	Def(String name, String rrdPath, String dsName, String consolFun) {
		super(name);
		this.rrdPath = rrdPath;
		this.dsName = dsName;
		this.consolFun = consolFun;
	}
}
