package com.daltemex.rrd;

/**
 * Thrown by the graph argument parsers for arguments they cannot accept.
 */
public class RRDException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * The message is the only detail this exception carries; it never has a cause.
	 */
	public RRDException(String message) {
		super(message);
	}
}
