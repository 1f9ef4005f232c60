/*
 * Feeds bad argument lists to the three graph parsers and asserts that each throws the expected
 * exception type.
 */
package com.daltemex.rrd.graph.parser;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.daltemex.rrd.RRDException;

import java.io.File;

import org.junit.Test;
import org.valrario.core.RrdException;

/**
 * The three parsers share their argument rules, so each bad argument list goes to all of them.
 */
public class ParserErrorsTest {
	/**
	 * Absolute work directory handed to every parser.
	 */
	private static final File WORK_DIR = new File("work").getAbsoluteFile();

	/**
	 * fail throws AssertionError, an Error rather than an Exception, so the catch below lets it
	 * through and an accepted list still fails the test.
	 */
	private static void assertRejected(Class<? extends Exception> expected, String... args) {
		for (int parser = 0; parser < 3; ++parser) {
			try {
				if (parser == 0) {
					Parser.parseGraphCommand(args, WORK_DIR, new OptionBean());
				} else if (parser == 1) {
					com.daltemex.rrd.graph.parser.valrario.Parser.parseGraphCommand(args, WORK_DIR, new com.daltemex.rrd.graph.parser.valrario.OptionBean());
				} else {
					// The xml parser takes no option bean and returns the model instead.
					com.daltemex.rrd.graph.parser.xml.Parser.parseGraphCommand(args, WORK_DIR);
				}
				fail("parser " + parser + " accepted " + String.join(" ", args));
			} catch (Exception e) {
				assertTrue("parser " + parser + ": " + e, expected.isInstance(e));
			}
		}
	}

	@Test
	public void badOptionsAndArgumentsAreRejected() {
		assertRejected(RRDException.class, "--colour", "red");
		assertRejected(RRDException.class, "-T", "x");
		// --title comes last with no value after it.
		assertRejected(RRDException.class, "--width=600", "--title");
		assertRejected(RRDException.class, "-t");
		// --rigid is given a value with =.
		assertRejected(RRDException.class, "--rigid=yes");
		assertRejected(RRDException.class, "DEF:in=a.rrd:ifIn:AVERAGE", "HRULE:10#ff0000");
	}

	@Test
	public void gprintNeedsTwoColons() {
		// GPRINT with one or two fields expects org.valrario.core's RrdException rather than
		// RRDException.
		assertRejected(RrdException.class, "GPRINT:in");
		assertRejected(RrdException.class, "GPRINT:in:AVERAGE");
	}
}
