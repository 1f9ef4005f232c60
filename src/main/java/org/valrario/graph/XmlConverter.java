/*
 * Converts a valrario graph definition into the XML-bound RrdGraphDef model. The entry point first
 * fills options and fonts, then turns every data source into an XML Def, then walks the comments
 * in order, pairing each legend with the next unused plot element. Last, it applies size and base
 * overrides from the option bean. Private values of the source, comment and plot objects are read
 * through small reflection helpers that look up declared fields by name. Unsupported types, font
 * styles or leftover plot elements abort the conversion with an exception.
 */
package org.valrario.graph;

import com.daltemex.valrario.xml.Datasources;
import com.daltemex.valrario.xml.DefaultFont;
import com.daltemex.valrario.xml.Gprint;
import com.daltemex.valrario.xml.Graph;
import com.daltemex.valrario.xml.GraphElement;
import com.daltemex.valrario.xml.Options;
import com.daltemex.valrario.xml.Span;
import com.daltemex.valrario.xml.TitleFont;
import com.daltemex.valrario.xml.types.Cf;
import com.daltemex.valrario.xml.types.FontStyle;
import com.daltemex.rrd.graph.parser.valrario.OptionBean;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.valrario.core.RrdException;

public class XmlConverter {

	/**
	 * Builds the XML graph definition from a valrario graph definition. Datasources keep their
	 * order, and comments become graph elements in the order they were added. Plot elements are
	 * attached through their legends. Unknown source, comment or plot types abort with
	 * RrdException.
	 */
	public static com.daltemex.valrario.xml.RrdGraphDef createXmlGraphDefinition(RrdGraphDef graphDef, OptionBean bean) throws Exception, NoSuchFieldException, IllegalAccessException, RrdException {
		// The four containers are created up front because every later step writes through
		// getOptions, getDatasources or getGraph; the span is left empty here.
		com.daltemex.valrario.xml.RrdGraphDef def = new com.daltemex.valrario.xml.RrdGraphDef();
		
		def.setOptions(new Options());
		def.setSpan(new Span());
		def.setDatasources(new Datasources());
		def.setGraph(new Graph());
		
		def.getOptions().setTitle(graphDef.title);
		// The small font becomes the XML default font and the large font becomes the title font.
		Font rrdFont = graphDef.getSmallFont();
		DefaultFont defaultFont = new DefaultFont();
		// Logical font names such as "Dialog.plain" lose the ".plain" suffix because plainness is
		// already recorded as the style; other suffixes are kept.
		defaultFont.setName(rrdFont.getFontName().replaceFirst("\\.plain$", ""));
		defaultFont.setSize(rrdFont.getSize());
		defaultFont.setStyle(convertFontStyle(rrdFont));
		def.getOptions().setDefaultFont(defaultFont );
		
		rrdFont = graphDef.getLargeFont();
		TitleFont titleFont = new TitleFont();
		titleFont.setName(rrdFont.getFontName().replaceFirst("\\.plain$", ""));
		titleFont.setSize(rrdFont.getSize());
		titleFont.setStyle(convertFontStyle(rrdFont));
		def.getOptions().setTitleFont(titleFont);
		
		// Each source is appended in turn, so the XML datasource order matches graphDef.sources.
		for(Object source : graphDef.sources) {
			if (source instanceof Def) {
				processDef((Def) source, def);
			} else if (source instanceof CDef) {
				processCdef((CDef) source, def);
			} else {
				throw new RrdException("Unknown data source type: " + source.getClass().getName());
			}
		}
		// A copy is taken so that consuming elements leaves graphDef.plotElements untouched; with
		// plots [area, line] and comments [comment, legend, legend], the area gets the first
		// legend and the line the second.
		List<PlotElement> plotElements = new ArrayList<>(graphDef.plotElements);
		for (CommentText comment: graphDef.comments) {
			String text = getCommentTextField(comment);
			if (comment instanceof LegendText) {
				if(plotElements.isEmpty()) {
					throw new RrdException("There are no more plot elements and we have additional legend text: " + text);
				}
				processPlotElement(plotElements.remove(0), def, text);
			} else if (comment instanceof PrintText) {
				processPrintText(def, text, (PrintText) comment);				
			} else if (comment.getClass().equals(CommentText.class) ) {
				processCommentText(def, text);
			} else {
				throw new RrdException("comment class " + comment.getClass().getName() + " is not supported");
			}
		}
		// Each plot element needs its own legend text; unmatched ones fail here rather than being
		// silently dropped.
		if(plotElements.size() > 0) {
			throw new RrdException("All plot elements were not used.  " + plotElements.size() + " are left.");
		}
		
		// The bean's width and height always win, since the value is overwritten whenever it
		// differs.
		if (bean.getWidth() != def.getOptions().getWidth()) {
			def.getOptions().setWidth(bean.getWidth());
		}
		if (bean.getHeight() != def.getOptions().getHeight()) {
			def.getOptions().setHeight(bean.getHeight());
		}
		// A base of zero counts as unset and keeps the XML default; otherwise the value is
		// truncated to long, so 1000.5 becomes 1000.
		if (bean.getBase() != 0 && bean.getBase() != def.getOptions().getBaseValue()) {
			def.getOptions().setBaseValue((long) bean.getBase());
		}
		
		return def;
	}

	private static FontStyle convertFontStyle(Font rrdFont) throws Exception {
		// Font.getStyle is a bit mask with PLAIN 0, BOLD 1 and ITALIC 2, so bold italic arrives as
		// 3.
		switch (rrdFont.getStyle()) {
		case Font.BOLD:
			return FontStyle.BOLD;
		case Font.ITALIC:
			return FontStyle.ITALIC;
		case Font.BOLD | Font.ITALIC:
			return FontStyle.BOLD_ITALIC;
		case Font.PLAIN:
			return FontStyle.PLAIN;
		default:
			throw new Exception("Unknown font style: " + rrdFont.getStyle());
		}
	}

	/**
	 * A CDef becomes an XML Def carrying only its name and RPN expression, with no rrd file,
	 * source or consolidation function.
	 */
	private static void processCdef(CDef definition, com.daltemex.valrario.xml.RrdGraphDef def) throws NoSuchFieldException, IllegalAccessException {
		com.daltemex.valrario.xml.Def d = new com.daltemex.valrario.xml.Def();
		d.setName(definition.name);
		d.setRpn(getRpnExpressionField(definition));
		def.getDatasources().addDef(d);
	}

	private static void processDef(Def definition, com.daltemex.valrario.xml.RrdGraphDef def) throws NoSuchFieldException, IllegalAccessException {
		com.daltemex.valrario.xml.Def d = new com.daltemex.valrario.xml.Def();
		d.setName(definition.name);
		d.setRrd(getRrdPathField(definition));
		d.setSource(getDefDsNameField(definition));
		// The stored consolidation function string is passed to Cf.valueOf, so it must name one of
		// its values.
		d.setCf(Cf.valueOf(getDefConsolFunField(definition)));
		def.getDatasources().addDef(d);
	}


	private static String getRrdPathField(Def definition) throws NoSuchFieldException, IllegalAccessException {
		// These valrario fields are private and are read by reflection. A renamed field surfaces as
		// NoSuchFieldException.
		Field rrdPathField = Def.class.getDeclaredField("rrdPath");
		
		rrdPathField.setAccessible(true);
		return (String) rrdPathField.get(definition);
	}

	private static void processCommentText(com.daltemex.valrario.xml.RrdGraphDef def, String text) {
		// A plain comment becomes a graph element that carries only its text.
		GraphElement e = new GraphElement();
		e.setComment(text);
		def.getGraph().addGraphElement(e);
	}

	private static void processPrintText(com.daltemex.valrario.xml.RrdGraphDef def, String text, PrintText printText) throws SecurityException, NoSuchFieldException,
			IllegalArgumentException, IllegalAccessException {
		// The datasource and consolidation function come from the PrintText's private fields, and
		// the comment text becomes the gprint format.
		Gprint d = new Gprint();
		d.setDatasource(getSrcNameField(printText));

		d.setCf(Cf.valueOf(getPrintTextConsolFunField(printText)));
		d.setFormat(text);
		GraphElement e = new GraphElement();
		e.setGprint(d);
		def.getGraph().addGraphElement(e);
	}

	private static void processPlotElement(PlotElement plotDef, com.daltemex.valrario.xml.RrdGraphDef def, String legend) throws RrdException {
		String color = "";
		if (plotDef.color instanceof Color) {
			// getRGB packs alpha into the top byte, which is masked off to leave six hex digits,
			// e.g. 0xff336699 becomes "#336699". Non-Color paints leave the color empty.
			color = String.format("#%06x", ((Color) plotDef.color).getRGB() & 0xffffff);
		}
		GraphElement e = new GraphElement();
		// Every branch gives the element the same datasource, color and legend; only Line also
		// carries a width.
		if (plotDef instanceof Area) {
			Area element = (Area) plotDef;
			com.daltemex.valrario.xml.Area d = new com.daltemex.valrario.xml.Area();
			d.setDatasource(element.srcName);
			d.setColor(color);
			d.setLegend(legend);
			e.setArea(d);
		} else if (plotDef instanceof Stack) {
			Stack element = (Stack) plotDef;
			com.daltemex.valrario.xml.Stack d = new com.daltemex.valrario.xml.Stack();
			d.setDatasource(element.srcName);
			d.setColor(color);
			d.setLegend(legend);
			e.setStack(d);
		} else if (plotDef instanceof Line) {
			Line element = (Line) plotDef;
			com.daltemex.valrario.xml.Line d = new com.daltemex.valrario.xml.Line();
			d.setDatasource(element.srcName);
			d.setColor(color);
			d.setLegend(legend);
			// A fractional line width is truncated, e.g. 1.5 becomes 1.
			d.setWidth((long) element.width);
			e.setLine(d);
		} else {
			throw new RrdException("Unknown plot definition class: " + plotDef.getClass().getName());
		}
		// The element is appended only after a known plot type is matched, and it lands in comment
		// order next to the gprints and comments.
		def.getGraph().addGraphElement(e);
		
	}

	private static String getCommentTextField(CommentText comment) throws NoSuchFieldException, IllegalAccessException {
		// The field is looked up on CommentText itself, not on comment.getClass(), so LegendText
		// and PrintText instances also yield their inherited text.
		Field textField = CommentText.class.getDeclaredField("text");
		textField.setAccessible(true);
		return (String) textField.get(comment);
	}

	private static String getRpnExpressionField(CDef definition) throws NoSuchFieldException, IllegalAccessException {		
		// A CDef's formula is read from its private rpnExpression field.
		Field rpnExpressionField = CDef.class.getDeclaredField("rpnExpression");
		rpnExpressionField.setAccessible(true);
		return (String) rpnExpressionField.get(definition);
	}

	private static String getDefDsNameField(Def definition) throws NoSuchFieldException, IllegalAccessException {
		Field dsNameField = Def.class.getDeclaredField("dsName");
		dsNameField.setAccessible(true);
		return (String) dsNameField.get(definition);
	}

	private static String getDefConsolFunField(Def definition) throws NoSuchFieldException, IllegalAccessException {
		// The raw consolidation function name is returned and is converted to Cf only by the
		// caller.
		Field consolFunField = Def.class.getDeclaredField("consolFun");
		consolFunField.setAccessible(true);
		return (String) consolFunField.get(definition);
	}

	
	private static String getSrcNameField(PrintText printText) throws NoSuchFieldException, IllegalAccessException {
		// Looked up on PrintText itself, so any subclass instance still resolves the field.
		Field srcNameField = PrintText.class.getDeclaredField("srcName");
		srcNameField.setAccessible(true);
		return (String) srcNameField.get(printText);

	}

	private static String getPrintTextConsolFunField(PrintText printText) throws NoSuchFieldException, IllegalAccessException {
		Field consolFunField = PrintText.class.getDeclaredField("consolFun");
		consolFunField.setAccessible(true);
		return (String) consolFunField.get(printText);	
	}

}
