/*
 * Checks the argument parser and the converters between arguments, the XML model and valrario
 * graph definitions. The cases trace fields into the model, round-trip whole argument lists and
 * escaped legends, and check element order. Graph elements with no slot set must be refused by
 * both converters.
 */
package com.daltemex.rrd.graph.parser.xml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.daltemex.rrd.graph.parser.XmlCommandArrayConverter;
import com.daltemex.rrd.graph.parser.XmlCommandValraRioDefConverter;
import com.daltemex.rrd.graph.parser.valrario.ValrarioRrdGraphDefXmlConverter;
import com.daltemex.valrario.xml.GraphElement;
import com.daltemex.valrario.xml.Line;
import com.daltemex.valrario.xml.RrdGraphDef;
import com.daltemex.valrario.xml.types.Cf;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.valrario.core.RrdException;

public class ConvertersTest {
	/**
	 * Work directory for most cases, so relative DEF files resolve under the filesystem root.
	 */
	private static final File ROOT = new File("/");

	@Test
	public void parserFillsTheXmlModel() throws Exception {
		File workDir = new File("work").getAbsoluteFile();
		// Mixes =-joined and separate option values and short and long names; a.rrd is relative
		// while b.rrd is absolute.
		RrdGraphDef def = Parser.parseGraphCommand(new String[] { "--title=Traffic", "-v", "bits", "-s", "-1d", "--end", "now",
				"DEF:in=a.rrd:ifIn:AVERAGE", "LINE2:in#ff0000:In", "DEF:out=" + new File("b.rrd").getAbsolutePath() + ":ifOut:MAX" }, workDir);
		assertEquals("Traffic", def.getOptions().getTitle());
		assertEquals("bits", def.getOptions().getVerticalLabel());
		assertEquals("-1d", def.getSpan().getStart());
		assertEquals("now", def.getSpan().getEnd());
		// The relative a.rrd is resolved against workDir.
		assertEquals(new File(workDir, "a.rrd").getAbsolutePath(), def.getDatasources().getDef().get(0).getRrd());
		assertEquals(Cf.AVERAGE, def.getDatasources().getDef().get(0).getCf());
		// The absolute b.rrd is kept as given.
		assertEquals(new File("b.rrd").getAbsolutePath(), def.getDatasources().getDef().get(1).getRrd());
		Line line = def.getGraph().getGraphElement().get(0).getLine();
		assertEquals("#ff0000", line.getColor());
		assertEquals("In", line.getLegend());
		assertEquals(2, line.getWidth());
	}

	@Test
	public void castorConverterReadsArgumentsBackUnchanged() throws Exception {
		// Options are listed in the order the converter writes them, so the output array can equal
		// the input; the empty AREA legend has to survive too.
		String[] args = { "--width", "600", "--height", "200", "--base", "1024", "--units-exponent", "3", "--rigid", "--lower-limit", "0.0",
				"--upper-limit", "100.0", "DEF:in=data/a.rrd:ifIn:MAX", "CDEF:bits=in,8,*", "LINE1:bits#0000ff:In", "AREA:in#00ff00:",
				"STACK:in#ff0000:Out", "GPRINT:in:AVERAGE:%5.1lf", "COMMENT:note" };
		CastorXmlConverter converter = new CastorXmlConverter();
		converter.init();
		// With ROOT as work directory, data/a.rrd becomes a root-based path in the model and is
		// written back relative to the root, so the arrays match.
		assertArrayEquals(args, converter.convertToCommandArray(converter.convertToXml(args, ROOT)));
	}

	@Test
	public void legendsAreEscapedSoTheyReadBackUnchanged() throws Exception {
		// Holds a colon, double quotes and a backslash, each of which RRDTool.escape prefixes with
		// a backslash.
		String legend = "In: \"bytes\" \\n";
		RrdGraphDef def = Parser.parseGraphCommand(new String[] { "DEF:in=a.rrd:ifIn:AVERAGE", "AREA:in#ff0000" }, ROOT);
		def.getGraph().getGraphElement().get(0).getArea().setLegend(legend);
		String[] args = XmlCommandArrayConverter.createCommandArray(def);
		// args[0] is the DEF; in the AREA each special character now has a backslash before it.
		assertEquals("AREA:in#ff0000:In\\: \\\"bytes\\\" \\\\n", args[1]);
		// Parsing the escaped arguments gives back the original legend.
		assertEquals(legend, Parser.parseGraphCommand(args, ROOT).getGraph().getGraphElement().get(0).getArea().getLegend());
	}

	@Test
	public void deprecatedConverterKeepsOrderTitleAndWidth() throws Exception {
		ValrarioRrdGraphDefXmlConverter converter = new ValrarioRrdGraphDefXmlConverter();
		converter.init();
		// The title is given before the width, yet the width comes first in the written arguments.
		RrdGraphDef def = converter.convertToXml(new String[] { "--title", "Traffic", "--width", "600", "DEF:a=x.rrd:in:AVERAGE",
				"LINE1:a#0000ff:A", "STACK:a#00ff00:B", "GPRINT:a:AVERAGE:%5.1lf", "COMMENT:note" }, ROOT);
		assertEquals("Traffic", def.getOptions().getTitle());
		// x.rrd resolved against ROOT.
		assertEquals("/x.rrd", def.getDatasources().getDef().get(0).getRrd());
		List<GraphElement> elements = def.getGraph().getGraphElement();
		// The DEF is not a graph element, so four remain, in input order: line, stack, gprint,
		// comment.
		assertEquals(4, elements.size());
		assertEquals("#0000ff", elements.get(0).getLine().getColor());
		assertEquals("A", elements.get(0).getLine().getLegend());
		assertEquals("#00ff00", elements.get(1).getStack().getColor());
		assertEquals("B", elements.get(1).getStack().getLegend());
		assertEquals("%5.1lf", elements.get(2).getGprint().getFormat());
		assertEquals("note", elements.get(3).getComment());
		String[] args = converter.convertToCommandArray(def);
		// Only the first two written arguments are checked.
		assertArrayEquals(new String[] { "--width", "600" }, new String[] { args[0], args[1] });
	}

	@Test
	public void unknownGraphElementsAreRejected() throws Exception {
		// Even an empty argument list yields a model with a graph to add to.
		RrdGraphDef def = Parser.parseGraphCommand(new String[0], ROOT);
		// An element with none of its slots set.
		def.getGraph().addGraphElement(new GraphElement());
		try {
			XmlCommandArrayConverter.createCommandArray(def);
			// The AssertionError from fail is not an RrdException, so the catch below lets it
			// through.
			fail("converted an empty graph element to arguments");
		} catch (RrdException expected) {
		}
		try {
			XmlCommandValraRioDefConverter.createRrdGraphDef(def);
			fail("converted an empty graph element to a valrario definition");
		} catch (RrdException expected) {
		}
	}
}
