/*
 * Checks two command-line graph parsers, an XML parser and converters in both directions, all
 * against the stub RrdGraphDef, whose package-private fields the tests read directly. Each test
 * builds a definition from an rrdtool-style argument array resolved against WORK_DIR, then asserts
 * on options, the sources list, plotElements, or the comments list, which the stub fills in call
 * order. The newer parser confines DEF files to WORK_DIR, while the older one accepts any path.
 */
package org.valrario.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.daltemex.rrd.RRDException;
import com.daltemex.rrd.graph.parser.OptionBean;
import com.daltemex.rrd.graph.parser.Parser;
import com.daltemex.rrd.graph.parser.XmlCommandValraRioDefConverter;
import com.daltemex.valrario.xml.types.FontStyle;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import org.junit.Test;
import org.valrario.core.RrdException;

public class GraphDefinitionTest {
	/**
	 * Resolved against the process working directory, so every expected path below depends on
	 * where the tests run.
	 */
	private static final File WORK_DIR = new File("work").getAbsoluteFile();

	/**
	 * Fully qualified names are needed because the imported Parser and OptionBean belong to the
	 * newer parser package.
	 */
	private static RrdGraphDef parseOld(String... args) throws Exception {
		return com.daltemex.rrd.graph.parser.valrario.Parser.parseGraphCommand(args, WORK_DIR, new com.daltemex.rrd.graph.parser.valrario.OptionBean());
	}

	@Test
	public void parserKeepsOptionsAndDatasourcesInsideWorkDir() throws Exception {
		RrdGraphDef def = Parser.parseGraphCommand(new String[] { "--title", "Traffic", "--width=600", "-h", "200", "-l", "0",
				"DEF:in=rrd/a.rrd:ifIn:AVERAGE", "LINE2:in#ff0000:In", "DEF:out=" + WORK_DIR + "/b.rrd:ifOut:AVERAGE" }, WORK_DIR, new OptionBean());
		assertEquals("Traffic", def.title);
		assertEquals(600, def.width);
		assertEquals(200, def.height);
		assertEquals(0.0, def.minValue, 0);
		// With no upper-limit option given, the test expects maxValue to stay NaN rather than 0.
		assertTrue(Double.isNaN(def.maxValue));
		// A relative DEF path is expected as WORK_DIR joined with it and made absolute, whereas an
		// absolute path already inside WORK_DIR is expected unchanged.
		assertEquals(new File(WORK_DIR, "rrd/a.rrd").getAbsolutePath(), ((Def) def.sources.get(0)).rrdPath);
		assertEquals(new File(WORK_DIR, "b.rrd").getPath(), ((Def) def.sources.get(1)).rrdPath);
		Line line = (Line) def.plotElements.get(0);
		assertEquals(Color.RED, line.color);
		assertEquals(2.0F, line.width, 0);
	}

	@Test
	public void parserRejectsDatasourcesOutsideWorkDir() throws Exception {
		// Each entry escapes a different way: plain parent traversal, traversal after a subfolder,
		// a sibling folder whose name merely starts with the work folder's name (with WORK_DIR
		// /srv/work, "../work2/x.rrd" gives /srv/work2/x.rrd, which matches as a string prefix but
		// lies outside), and an absolute file in the working directory.
		String[] outside = { "../x.rrd", "a/../../x.rrd", "../" + WORK_DIR.getName() + "2/x.rrd", new File("x.rrd").getAbsolutePath() };
		for (String file : outside) {
			try {
				Parser.parseGraphCommand(new String[] { "DEF:in=" + file + ":ifIn:AVERAGE" }, WORK_DIR, new OptionBean());
				fail("accepted " + file);
			} catch (RRDException expected) {
			}
		}
	}

	@Test
	public void olderParserKeepsTitleAndAnyDatasourceFile() throws Exception {
		String elsewhere = new File("x.rrd").getAbsolutePath();
		// "-r" sits between definitions, so the older parser is expected to read options and
		// definitions in any order.
		RrdGraphDef def = parseOld("-t", "Traffic", "DEF:in=../x.rrd:ifIn:MAX", "CDEF:bits=in,8,*", "AREA:bits#00ff00:In", "-r",
				"DEF:out=" + elsewhere + ":ifOut:MAX");
		assertEquals("Traffic", def.title);
		assertTrue(def.rigid);
		Def in = (Def) def.sources.get(0);
		// getAbsolutePath does not remove "..", so the expected path keeps the form
		// "work/../x.rrd".
		assertEquals(new File(WORK_DIR, "../x.rrd").getAbsolutePath(), in.rrdPath);
		assertEquals("MAX", in.consolFun);
		assertEquals("in,8,*", ((CDef) def.sources.get(1)).rpnExpression);
		assertEquals(elsewhere, ((Def) def.sources.get(2)).rrdPath);
		assertTrue(def.plotElements.get(0) instanceof Area);
	}

	@Test
	public void stackNeedsAnElementToStackOn() throws Exception {
		// DEF only adds to sources, so STACK would be the first plot element, and the stub's stack
		// rejects that with the core RrdException.
		String[] args = { "DEF:in=a.rrd:ifIn:AVERAGE", "STACK:in#00ff00:In" };
		try {
			Parser.parseGraphCommand(args, WORK_DIR, new OptionBean());
			fail("stacked onto nothing");
		} catch (RrdException expected) {
		}
		try {
			parseOld(args);
			fail("stacked onto nothing");
		} catch (RrdException expected) {
		}
	}

	@Test
	public void xmlConverterTakesFontsAndBeanSizes() throws Exception {
		com.daltemex.rrd.graph.parser.valrario.OptionBean bean = new com.daltemex.rrd.graph.parser.valrario.OptionBean();
		RrdGraphDef def = com.daltemex.rrd.graph.parser.valrario.Parser.parseGraphCommand(new String[] { "--height", "150", "-b", "1024" }, WORK_DIR, bean);
		com.daltemex.valrario.xml.RrdGraphDef xml = XmlConverter.createXmlGraphDefinition(def, bean);
		// Neither a width nor a font was passed, so 400 and both fonts are the values the
		// converter is expected to supply.
		assertEquals(400, xml.getOptions().getWidth());
		assertEquals(150, xml.getOptions().getHeight());
		assertEquals(1024, xml.getOptions().getBaseValue());
		assertEquals("Monospaced", xml.getOptions().getTitleFont().getName());
		assertEquals(12, xml.getOptions().getTitleFont().getSize());
		assertEquals(FontStyle.PLAIN, xml.getOptions().getTitleFont().getStyle());
		assertEquals(10, xml.getOptions().getDefaultFont().getSize());
	}

	@Test
	public void xmlModelBecomesValrarioDefinition() throws Exception {
		com.daltemex.valrario.xml.RrdGraphDef xml = com.daltemex.rrd.graph.parser.xml.Parser.parseGraphCommand(new String[] { "-w", "600",
				"-h", "200", "-b", "1024", "-X", "3", "-u", "100", "-r", "DEF:in=a.rrd:ifIn:LAST", "CDEF:bits=in,8,*", "LINE3:bits#0000ff:In",
				"AREA:in#00ff00:", "STACK:in#ff0000:Out", "GPRINT:in:MIN:%5.1lf", "COMMENT:note" }, WORK_DIR);
		RrdGraphDef def = XmlCommandValraRioDefConverter.createRrdGraphDef(xml);
		assertEquals(600, def.width);
		assertEquals(200, def.height);
		assertEquals(1024.0, def.base, 0);
		assertEquals(3, def.unitsExponent);
		assertEquals(100.0, def.maxValue, 0);
		assertTrue(def.rigid);
		assertEquals("LAST", ((Def) def.sources.get(0)).consolFun);
		assertEquals("in,8,*", ((CDef) def.sources.get(1)).rpnExpression);
		Line line = (Line) def.plotElements.get(0);
		assertEquals(Color.BLUE, line.color);
		assertEquals(3.0F, line.width, 0);
		assertTrue(def.plotElements.get(1) instanceof Area);
		assertEquals(Color.RED, def.plotElements.get(2).color);
		// Indices follow the stub's comments list: legends of LINE3, AREA and STACK take 0 to 2,
		// GPRINT takes 3 and COMMENT 4. This holds only if the empty AREA legend arrives as a
		// non-null string.
		PrintText print = (PrintText) def.comments.get(3);
		assertEquals("MIN", print.consolFun);
		assertEquals("%5.1lf", print.text);
		// An exact class check is needed because PrintText and LegendText both extend CommentText.
		assertEquals(CommentText.class, def.comments.get(4).getClass());
		assertEquals("note", def.comments.get(4).text);
	}

	@Test
	public void everyPlotElementNeedsALegend() throws Exception {
		com.daltemex.valrario.xml.RrdGraphDef xml = com.daltemex.rrd.graph.parser.xml.Parser.parseGraphCommand(new String[] {
				"DEF:in=a.rrd:ifIn:AVERAGE", "LINE1:in#0000ff:In" }, WORK_DIR);
		// Without a legend, addPlotElement stores the line but adds no LegendText to comments.
		xml.getGraph().getGraphElement().get(0).getLine().setLegend(null);
		RrdGraphDef def = XmlCommandValraRioDefConverter.createRrdGraphDef(xml);
		def.setSmallFont(new Font("Monospaced", Font.PLAIN, 10));
		def.setLargeFont(new Font("Monospaced", Font.PLAIN, 12));
		// The test expects the conversion back to XML to reject a plot element that has no legend
		// entry.
		try {
			XmlConverter.createXmlGraphDefinition(def, new com.daltemex.rrd.graph.parser.valrario.OptionBean());
			fail("converted a line without its legend");
		} catch (RrdException expected) {
		}
	}
}
