/*
 * Stand-in for the valrario graph library, which cannot be had here: it keeps the graph
 * definition it is given, in call order, and draws nothing.
 */
package org.valrario.core;

public class RrdException extends Exception {
	private static final long serialVersionUID = 1L;

	public RrdException(String message) {
		super(message);
	}
}
