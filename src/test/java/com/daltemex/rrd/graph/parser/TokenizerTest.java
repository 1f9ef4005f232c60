/*
 * Checks that Tokenizer.tokenize and Parser.tokenize split the same lines the same way, that both
 * reject a trailing backslash or an unclosed quote, and that PlotBasics.parse reads datasource,
 * colour and label.
 */
package com.daltemex.rrd.graph.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.awt.Color;

import org.junit.Test;

public class TokenizerTest {
	/**
	 * Holds a quoted part with a colon and an escaped quote inside, an escaped colon, an escaped
	 * t, an escaped backslash, and separators at both ends.
	 */
	private static final String LINE = ":a::\"b:c\\\"\":d\\:e\\t\\\\:";

	@Test
	public void tokenizersSplitTheRrdtoolWay() {
		// Quotes are dropped and escapes resolved: an escaped quote gives a quote, an escaped
		// colon a colon, backslash t a tab and a doubled backslash one backslash; the end
		// separators leave empty tokens.
		String[] expected = { "", "a", "b:c\"", "d:e\t\\", "" };
		assertArrayEquals(expected, Tokenizer.tokenize(LINE, ":", true));
		assertArrayEquals(expected, Parser.tokenize(LINE, ":", true));
		// Without processQuoted the quotes stay, and a backslash inside them is kept as is.
		String[] quotesKept = { "x", "\"y:\\z\"" };
		assertArrayEquals(quotesKept, Tokenizer.tokenize("x:\"y:\\z\"", ":", false));
		assertArrayEquals(quotesKept, Parser.tokenize("x:\"y:\\z\"", ":", false));
	}

	@Test
	public void danglingEscapeOrQuoteIsRejected() {
		// A backslash with nothing after it, and a quote that is never closed.
		for (String line : new String[] { "a\\", "\"a:b" }) {
			try {
				Tokenizer.tokenize(line, ":", true);
				fail("Tokenizer accepted " + line);
			} catch (IllegalArgumentException expected) {
			}
			try {
				Parser.tokenize(line, ":", true);
				fail("Parser accepted " + line);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void plotBasicsReadsDatasourceColorAndLabel() {
		// The escaped colon keeps In: bytes together as one label.
		PlotBasics plot = PlotBasics.parse("in#00ff80:In\\: bytes");
		assertEquals("in", plot.getDataSource());
		assertEquals(new Color(0x00ff80), plot.getColor());
		assertEquals("#00ff80", plot.getColorHexString());
		assertEquals("In: bytes", plot.getLabel());
		// Without a hash part or a label, the colour is null and the hex string and label are
		// empty.
		PlotBasics bare = PlotBasics.parse("in");
		assertNull(bare.getColor());
		assertEquals("", bare.getColorHexString());
		assertEquals("", bare.getLabel());
	}
}
