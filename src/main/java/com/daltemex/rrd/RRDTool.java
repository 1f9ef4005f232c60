package com.daltemex.rrd;

public class RRDTool {
	/**
	 * Puts a backslash before each backslash, double quote and colon, the characters that
	 * Tokenizer.tokenize(text, ":", true) would otherwise consume, so that "In: \"bytes\"" reads
	 * back unchanged.
	 */
	public static String escape(String text) {
		// Example: In: x becomes In\: x. The replacement's four backslashes yield one literal
		// backslash before the captured character.
		return text.replaceAll("([\\\\\":])", "\\\\$1");
	}
}
