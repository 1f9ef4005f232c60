/*
 * Turns an array of graph command arguments into an RrdGraphDef. parseGraphCommand walks the
 * array, picks the first COMMANDS entry whose prefix starts the argument, strips that prefix and
 * passes the rest, plus the following argument, to that command's processor. The "--" and "-"
 * commands look up an OPTIONS entry by long or short name and run its OptionProcessor, and they
 * may consume the following argument. The other commands append datasources or graph elements in
 * argument order. Every processor writes into the same def, whose sections are created before the
 * loop.
 */
package com.daltemex.rrd.graph.parser.xml;

import com.daltemex.valrario.xml.Area;
import com.daltemex.valrario.xml.Datasources;
import com.daltemex.valrario.xml.Def;
import com.daltemex.valrario.xml.Gprint;
import com.daltemex.valrario.xml.Graph;
import com.daltemex.valrario.xml.GraphElement;
import com.daltemex.valrario.xml.GridRange;
import com.daltemex.valrario.xml.Line;
import com.daltemex.valrario.xml.Options;
import com.daltemex.valrario.xml.RrdGraphDef;
import com.daltemex.valrario.xml.Span;
import com.daltemex.valrario.xml.Stack;
import com.daltemex.valrario.xml.types.Cf;
import com.daltemex.rrd.RRDException;
import com.daltemex.rrd.graph.parser.PlotBasics;
import com.daltemex.rrd.graph.parser.Tokenizer;

import java.io.File;

import org.valrario.core.RrdException;

public class Parser {
	/**
	 * Order matters because the first matching prefix wins: "--" must stay before "-", or
	 * "--start" would be read as the short option "-start" and fail as unknown.
	 */
	public static final Command[] COMMANDS = {
			new Command("--", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg)
						throws RRDException, RrdException {
					boolean nextArgUsed = false;
					// Only the first '=' splits the word from the value, so "--title=a=b" gives
					// the word "title" and the value "a=b".
					int equalsIndex = argMinusMatch.indexOf("=");
					String argWord;
					String argarg;
					if (equalsIndex != -1) {
						argWord = argMinusMatch.substring(0, equalsIndex);
						argarg = argMinusMatch.substring(equalsIndex + 1);
					} else {
						argWord = argMinusMatch;
						argarg = null;
					}

					String origArg = "--" + argWord;

					Option option = findLongOption(argWord, origArg);

					// An inline value takes precedence. nextArg is consumed only when the option
					// needs a value and none was given inline, and the caller then skips it.
					if (option.hasArgument()) {
						if (argarg == null) {
							if (nextArg == null) {
								throw new RRDException("option " + origArg
										+ " must be followed by an argument.");
							} else {
								argarg = nextArg;
								nextArgUsed = true;
							}
						}
					} else {
						// Flags such as --rigid reject an inline value. A following argument is
						// left alone, so the caller parses it as its own command.
						if (argarg != null) {
							throw new RRDException(
									"option "
											+ origArg
											+ " was passed an argument, but it does not allow arguments.");
						}
					}

					option.runProcessor(argarg, def);

					return nextArgUsed;
				}
			}),
			new Command("-", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg)
						throws RRDException, RrdException {
					// Short options have no inline form. "-h" takes its value from nextArg only,
					// and "-h100" searches for an option named "h100" and fails as unknown. Flags
					// cannot be combined, so "-rh" is unknown too.
					String origArg = "-" + argMinusMatch;
					boolean nextArgUsed = false;
					Option option = findShortOption(argMinusMatch, origArg);

					String argarg = null;

					if (option.hasArgument()) {
						if (nextArg == null) {
							throw new RRDException("option " + origArg
									+ " must be followed by an argument.");
						} else {
							argarg = nextArg;
							nextArgUsed = true;
						}
					}

					option.runProcessor(argarg, def);
					return nextArgUsed;
				}
			}),

			new Command("DEF:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg) {
					// Expects name=file:source:function. For example, "in=data.rrd:ifIn:AVERAGE"
					// gives the name "in", the file "data.rrd", the source "ifIn" and AVERAGE.
					// This relies on Tokenizer splitting on ':' and then on '='.
					String cmd[] = Tokenizer.tokenize(argMinusMatch, ":", true);
					String ds[] = Tokenizer.tokenize(cmd[0], "=", true);
					// A relative file name is resolved against workDir and stored as an absolute
					// path, so the result does not depend on the current directory. An absolute
					// file name is kept as given.
					File dsFile = new File(ds[1]).isAbsolute() ? new File(ds[1]) : new File(workDir, ds[1]);

					Def d = new Def();
					d.setName(ds[0]);
					d.setRrd(dsFile.getAbsolutePath());
					d.setSource(cmd[1]);
					d.setCf(Cf.valueOf(cmd[2]));

					def.getDatasources().addDef(d);

					return false;
				}
			}),

			new Command("CDEF:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg) {
					// "CDEF:name=rpn" yields a Def that carries an RPN expression, stored as
					// given, instead of a file, source and function.
					String cmd[] = Tokenizer.tokenize(argMinusMatch, "=", true);

					Def d = new Def();
					d.setName(cmd[0]);
					d.setRpn(cmd[1]);

					def.getDatasources().addDef(d);

					return false;
				}
			}),

			new Command("LINE1:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg) {
					// PlotBasics splits the rest into datasource, color and label. The three LINE
					// commands differ only in the width set below.
					PlotBasics plot = PlotBasics.parse(argMinusMatch);

					Line d = new Line();
					d.setDatasource(plot.getDataSource());
					d.setColor(plot.getColorHexString());
					d.setLegend(plot.getLabel());
					d.setWidth(1);

					GraphElement e = new GraphElement();
					e.setLine(d);
					def.getGraph().addGraphElement(e);

					return false;
				}
			}),

			new Command("LINE2:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg) {
					PlotBasics plot = PlotBasics.parse(argMinusMatch);

					Line d = new Line();
					d.setDatasource(plot.getDataSource());
					d.setColor(plot.getColorHexString());
					d.setLegend(plot.getLabel());
					d.setWidth(2);

					GraphElement e = new GraphElement();
					e.setLine(d);
					def.getGraph().addGraphElement(e);

					return false;
				}
			}),

			new Command("LINE3:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg) {
					PlotBasics plot = PlotBasics.parse(argMinusMatch);

					Line d = new Line();
					d.setDatasource(plot.getDataSource());
					d.setColor(plot.getColorHexString());
					d.setLegend(plot.getLabel());
					d.setWidth(3);

					GraphElement e = new GraphElement();
					e.setLine(d);
					def.getGraph().addGraphElement(e);

					return false;
				}
			}),

			new Command("AREA:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg) {
					// Parsed the same way as the LINE commands, but it produces an Area, which has
					// no width.
					PlotBasics plot = PlotBasics.parse(argMinusMatch);

					Area d = new Area();
					d.setDatasource(plot.getDataSource());
					d.setColor(plot.getColorHexString());
					d.setLegend(plot.getLabel());

					GraphElement e = new GraphElement();
					e.setArea(d);
					def.getGraph().addGraphElement(e);

					return false;
				}
			}),

			new Command("STACK:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg)
						throws RrdException {
					// Built like AREA but wrapped as a Stack element, appended after whatever
					// elements earlier arguments added.
					PlotBasics plot = PlotBasics.parse(argMinusMatch);

					Stack d = new Stack();
					d.setDatasource(plot.getDataSource());
					d.setColor(plot.getColorHexString());
					d.setLegend(plot.getLabel());

					GraphElement e = new GraphElement();
					e.setStack(d);
					def.getGraph().addGraphElement(e);

					return false;
				}
			}),

			new Command("GPRINT:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg)
						throws RrdException {
					int defIndex;
					// For "in:AVERAGE:%5.1lf", the first colon is at 2, so ds is "in"; the second
					// is at 10, so cf is "AVERAGE" and the format is "%5.1lf".
					if ((defIndex = argMinusMatch.indexOf(":")) == -1) {
						throw new RrdException(
								"Could not find first colon after 'GPRINT:': '"
										+ argMinusMatch + "'");
					}

					String ds = argMinusMatch.substring(0, defIndex);

					int cfIndex;
					if ((cfIndex = argMinusMatch.indexOf(":", defIndex + 1)) == -1) {
						throw new RrdException(
								"Could not find second colon after 'GPRINT:': '"
										+ argMinusMatch + "'");
					}

					String cf = argMinusMatch.substring(defIndex + 1, cfIndex);

					// Everything after the second colon is the format, so a format may itself
					// contain colons.
					String format = argMinusMatch.substring(cfIndex + 1);

					Gprint d = new Gprint();
					d.setDatasource(ds);
					d.setCf(Cf.valueOf(cf));
					d.setFormat(format);

					GraphElement e = new GraphElement();
					e.setGprint(d);
					def.getGraph().addGraphElement(e);

					return false;
				}
			}),

			new Command("COMMENT:", new CommandProcessor() {
				public boolean process(RrdGraphDef def, File workDir,
						String argMinusMatch, String nextArg) {
					// The whole remainder, colons included, becomes the comment text.
					GraphElement e = new GraphElement();
					e.setComment(argMinusMatch);

					def.getGraph().addGraphElement(e);

					return false;
				}
			}) };

	/**
	 * Entries are matched by exact short or long name and the first match wins, so each name must
	 * be unique across entries.
	 */
	public static final Option[] OPTIONS = {

	new Option("s", "start", true, "start time", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			def.getSpan().setStart(option);
		}
	}),

	new Option("e", "end", true, "end time", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			def.getSpan().setEnd(option);
		}
	}),

	new Option("t", "title", true, "title", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			def.getOptions().setTitle(option);
		}
	}),

	new Option("v", "vertical-label", true, "vertical label",
			new OptionProcessor() {
				public void process(String option, RrdGraphDef def) {
					def.getOptions().setVerticalLabel(option);
				}
			}),

	new Option("h", "height", true, "height", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			// Integer.parseInt throws NumberFormatException on text such as "100px". That
			// exception is not an RRDException and leaves parseGraphCommand as is.
			def.getOptions().setHeight(Integer.parseInt(option));
		}
	}),

	new Option("w", "width", true, "width", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			def.getOptions().setWidth(Integer.parseInt(option));
		}
	}),

	new Option("X", "units-exponent", true, "units exponent",
			new OptionProcessor() {
				public void process(String option, RrdGraphDef def) {
					def.getOptions().setUnitsExponent(Integer.parseInt(option));
				}
			}),

	new Option("l", "lower-limit", true, "lower limit", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			// ensureGridRange lets -l, -u and -r come in any order and share one GridRange.
			// Without it, the first of them would find no grid range to set.
			ensureGridRange(def);
			def.getOptions().getGridRange().setLower(Double.parseDouble(option));
		}
	}),

	new Option("u", "upper-limit", true, "upper limit", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			ensureGridRange(def);
			def.getOptions().getGridRange().setUpper(Double.parseDouble(option));
		}
	}),

	new Option("r", "rigid", false, "rigid limits", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			// The value is always null here, because this option is declared without one.
			ensureGridRange(def);
			def.getOptions().getGridRange().setRigid(true);
		}
	}),

	new Option("b", "base", true, "base", new OptionProcessor() {
		public void process(String option, RrdGraphDef def) {
			def.getOptions().setBaseValue(Integer.parseInt(option));
		}
	}),

	};

	public static RrdGraphDef parseGraphCommand(String[] commandArray,
			File workDir) throws RRDException, RrdException {
		// The four sections are created up front, because processors reach them through getters
		// without checking for null.
		RrdGraphDef def = new RrdGraphDef();
		def.setOptions(new Options());
		def.setSpan(new Span());
		def.setDatasources(new Datasources());
		def.setGraph(new Graph());

		for (int i = 0; i < commandArray.length; ++i) {
			String arg = commandArray[i];

			String nextArg = null;
			// nextArg stays null for the last argument, so an option that needs a value fails
			// there with "must be followed by an argument".
			if (i + 1 < commandArray.length) {
				nextArg = commandArray[i + 1];
			}

			Command matchedCommand = null;

			// A linear scan that stops at the first prefix match; the order of COMMANDS decides
			// which command wins.
			for (Command command : COMMANDS) {
				if (arg.startsWith(command.getStartsWithMatch())) {
					matchedCommand = command;
					break;
				}
			}

			if (matchedCommand == null) {
				throw new RRDException("Unrecognized graph argument: " + arg);
			}

			// "DEF:a=b.rrd:x:MAX" leaves "a=b.rrd:x:MAX", and "--start" leaves "start".
			String argMinusMatch = arg
					.substring(matchedCommand.getStartsWithMatch().length());

			boolean nextArgUsed = matchedCommand.getProcessor().process(def,
					workDir, argMinusMatch, nextArg);

			// Skipping the consumed value keeps it from being parsed as a command. In ["-s",
			// "-1d"], "-1d" would otherwise be read as the unknown short option "1d".
			if (nextArgUsed) {
				++i;
			}
		}

		return def;
	}

	/**
	 * Creates the grid range only on the first limit or rigid option. Later calls reuse it, so
	 * values set earlier are kept.
	 */
	protected static void ensureGridRange(RrdGraphDef def) {
		if (def.getOptions().getGridRange() == null) {
			def.getOptions().setGridRange(new GridRange());
		}
	}

	/**
	 * Compares the text after '-' with each short name in OPTIONS order. origArg is used only in
	 * the error message.
	 */
	public static Option findShortOption(String argWord, String origArg)
			throws RRDException {
		for (Option o : OPTIONS) {
			if (argWord.equals(o.getShortOption())) {
				return o;
			}
		}
		throw new RRDException("unknown option: " + origArg);
	}

	/**
	 * Same as findShortOption but compares against long names, using the word before any '='.
	 */
	public static Option findLongOption(String argWord, String origArg)
			throws RRDException {
		for (Option o : OPTIONS) {
			if (argWord.equals(o.getLongOption())) {
				return o;
			}
		}
		throw new RRDException("unknown option: " + origArg);
	}

}
