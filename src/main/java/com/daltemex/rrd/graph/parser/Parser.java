/*
 * Turns a graph argument list such as "--width 400 DEF:a=cpu.rrd:load:AVERAGE LINE1:a#FF0000:Load"
 * into a populated RrdGraphDef. parseGraphCommand walks the arguments and picks the first COMMANDS
 * entry whose prefix matches. It hands that entry the rest of the argument plus a lookahead.
 * Option commands look names up in OPTIONS and store values in the shared OptionBean, while the
 * other commands add to the graph definition at once. Time span, limits, size and base are copied
 * from the bean only after the loop, so their position among the arguments does not matter.
 */
package com.daltemex.rrd.graph.parser;

import com.daltemex.rrd.RRDException;

import java.awt.Font;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.valrario.core.RrdException;
import org.valrario.graph.RrdGraphDef;

public class Parser {
	/**
	 * Matched in array order and the first hit wins, so "--" must stay ahead of "-": "--width"
	 * also starts with "-" and would otherwise be looked up as the short option "-width".
	 */
	public static final Command[] COMMANDS = {
		new Command("--", new CommandProcessor() {
			// Accepts "--name=value" or "--name value". For example, "--width=400" splits into the
			// word "width" and the value "400". A bare "--width" followed by "400" takes its value
			// from nextArg and returns true, so the caller skips that argument.
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) throws RRDException, RrdException {
				boolean nextArgUsed = false;
				int equalsIndex;
				String argarg;
				String argWord;
				// Only the first '=' splits, so "--title=a=b" gives the value "a=b", and
				// "--title=" gives an empty value rather than null.
				if ((equalsIndex = argMinusMatch.indexOf("=")) != -1) {
					argWord = argMinusMatch.substring(0, equalsIndex);
					argarg = argMinusMatch.substring(equalsIndex + 1);
				} else {
					argWord = argMinusMatch;
					argarg = null;
				}
				String origArg = "--" + argWord;
				Option option = Parser.findLongOption(argWord, origArg);
				if (option.hasArgument()) {
					if (argarg == null) {
						if (nextArg == null) {
							throw new RRDException("option " + origArg + " must be followed by an argument.");
						}

						argarg = nextArg;
						nextArgUsed = true;
					}
				} else if (argarg != null) {
					throw new RRDException("option " + origArg + " was passed an argument, but it does not allow arguments.");
				}

				option.runProcessor(argarg, bean);
				return nextArgUsed;
			}
		}),
		new Command("-", new CommandProcessor() {
			// The whole remainder is the name, and a value is never attached: "-w 400" works, but
			// "-w400" is looked up as "w400" and fails as unknown. Flags such as "-r" cannot be
			// grouped.
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) throws RRDException, RrdException {
				String origArg = "-" + argMinusMatch;
				boolean nextArgUsed = false;
				Option option = Parser.findShortOption(argMinusMatch, origArg);
				String argarg = null;
				if (option.hasArgument()) {
					if (nextArg == null) {
						throw new RRDException("option " + origArg + " must be followed by an argument.");
					}

					argarg = nextArg;
					nextArgUsed = true;
				}

				option.runProcessor(argarg, bean);
				return nextArgUsed;
			}
		}),
		new Command("DEF:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) throws RRDException {
				// Expects "name=file:source:CF". For example, "a=cpu.rrd:load:AVERAGE" gives cmd
				// ["a=cpu.rrd","load","AVERAGE"] and ds ["a","cpu.rrd"]. Fewer fields make the
				// index access throw ArrayIndexOutOfBoundsException, and tokens past the third are
				// ignored.
				String[] cmd = Parser.tokenize(argMinusMatch, ":", true);
				String[] ds = Parser.tokenize(cmd[0], "=", true);
				// The file must resolve inside workDir, and the graph receives its absolute path
				// rather than the name as written.
				File dsFile = Parser.resolveDataSourceFile(workDir, ds[1]);
				graphDef.datasource(ds[0], dsFile.getAbsolutePath(), cmd[1], cmd[2]);
				return false;
			}
		}),
		new Command("CDEF:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {
				String[] cmd = Parser.tokenize(argMinusMatch, "=", true);
				graphDef.datasource(cmd[0], cmd[1]);
				return false;
			}
		}),
		new Command("LINE1:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {
				// Parses "source#RRGGBB:label" into a data source, a color (null when there is no
				// '#') and a label (empty when there is no second field). The three LINE commands
				// differ only in the width passed here.
				PlotBasics plot = PlotBasics.parse(argMinusMatch);
				graphDef.line(plot.getDataSource(), plot.getColor(), plot.getLabel(), 1.0F);
				return false;
			}
		}),
		new Command("LINE2:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {
				PlotBasics plot = PlotBasics.parse(argMinusMatch);
				graphDef.line(plot.getDataSource(), plot.getColor(), plot.getLabel(), 2.0F);
				return false;
			}
		}),
		new Command("LINE3:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {
				PlotBasics plot = PlotBasics.parse(argMinusMatch);
				graphDef.line(plot.getDataSource(), plot.getColor(), plot.getLabel(), 3.0F);
				return false;
			}
		}),
		new Command("AREA:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {
				PlotBasics plot = PlotBasics.parse(argMinusMatch);
				graphDef.area(plot.getDataSource(), plot.getColor(), plot.getLabel());
				return false;
			}
		}),
		new Command("STACK:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) throws RrdException {
				PlotBasics plot = PlotBasics.parse(argMinusMatch);
				graphDef.stack(plot.getDataSource(), plot.getColor(), plot.getLabel());
				return false;
			}
		}),
		new Command("GPRINT:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) throws RrdException {
				int defIndex;
				// Splits by hand at the first two colons instead of calling tokenize, so the
				// format keeps later colons verbatim. For example, "load:AVERAGE:at 10:00 %5.2lf"
				// gives def "load", cf "AVERAGE" and format "at 10:00 %5.2lf".
				if ((defIndex = argMinusMatch.indexOf(":")) == -1) {
					throw new RrdException("Could not find first colon after 'GPRINT:': '" + argMinusMatch + "'");
				}
				String def = argMinusMatch.substring(0, defIndex);
				int cfIndex;
				if ((cfIndex = argMinusMatch.indexOf(":", defIndex + 1)) == -1) {
					throw new RrdException("Could not find second colon after 'GPRINT:': '" + argMinusMatch + "'");
				}
				String cf = argMinusMatch.substring(defIndex + 1, cfIndex);
				String format = argMinusMatch.substring(cfIndex + 1);
				graphDef.gprint(def, cf, format);
				return false;
			}
		}),
		new Command("COMMENT:", new CommandProcessor() {
			public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {
				graphDef.comment(argMinusMatch);
				return false;
			}
		})
	};

	/**
	 * Names are matched exactly and case-sensitively, in array order. The numeric parsers below
	 * throw NumberFormatException on malformed text, and it propagates out of parseGraphCommand.
	 */
	public static final Option[] OPTIONS = {
		new Option("s", "start", true, "start time", new OptionProcessor() {
			public void process(String option, OptionBean bean) {
				bean.setStart(Long.parseLong(option));
			}
		}),
		new Option("e", "end", true, "end time", new OptionProcessor() {
			public void process(String option, OptionBean bean) {
				bean.setEnd(Long.parseLong(option));
			}
		}),
		new Option("t", "title", true, "title", new OptionProcessor() {
			public void process(String option, OptionBean bean) throws RrdException {
				// Title, vertical label and units exponent go straight onto the graph definition,
				// so they take effect during the loop and not in the final copy.
				bean.getGraphDef().setTitle(option);
			}
		}),
		new Option("v", "vertical-label", true, "vertical label", new OptionProcessor() {
			public void process(String option, OptionBean bean) throws RrdException {
				bean.getGraphDef().setVerticalLabel(option);
			}
		}),
		new Option("h", "height", true, "height", new OptionProcessor() {
			public void process(String option, OptionBean bean) {
				bean.setHeight(Integer.parseInt(option));
			}
		}),
		new Option("w", "width", true, "width", new OptionProcessor() {
			public void process(String option, OptionBean bean) {
				bean.setWidth(Integer.parseInt(option));
			}
		}),
		new Option("X", "units-exponent", true, "units exponent", new OptionProcessor() {
			public void process(String option, OptionBean bean) throws RrdException {
				bean.getGraphDef().setUnitsExponent(Integer.parseInt(option));
			}
		}),
		new Option("l", "lower-limit", true, "lower limit", new OptionProcessor() {
			public void process(String option, OptionBean bean) {
				bean.setLowerLimit(Double.parseDouble(option));
			}
		}),
		new Option("u", "upper-limit", true, "upper limit", new OptionProcessor() {
			public void process(String option, OptionBean bean) {
				bean.setUpperLimit(Double.parseDouble(option));
			}
		}),
		new Option("r", "rigid", false, "rigid limits", new OptionProcessor() {
			public void process(String option, OptionBean bean) {
				bean.setRigid(true);
			}
		}),
		new Option("b", "base", true, "base", new OptionProcessor() {
			public void process(String option, OptionBean bean) {
				bean.setBase(Double.parseDouble(option));
			}
		})
	};

	/**
	 * Returns the bean's own RrdGraphDef with every command added to it, so parsing again with the
	 * same bean adds to the same definition. An empty array still returns it, with only the bean's
	 * defaults applied.
	 */
	public static RrdGraphDef parseGraphCommand(String[] commandArray, File workDir, OptionBean bean) throws RRDException, RrdException {
		RrdGraphDef graphDef = bean.getGraphDef();
		for (int i = 0; i < commandArray.length; ++i) {
			String arg = commandArray[i];
			String nextArg = null;
			// The lookahead is null on the last argument, so a value-taking option placed last
			// throws.
			if (i + 1 < commandArray.length)
				nextArg = commandArray[i + 1];
			Command matchedCommand = null;
			for (Command command : COMMANDS) {
				if (arg.startsWith(command.getStartsWithMatch())) {
					matchedCommand = command;
					break;
				}
			}
			if (matchedCommand == null) {
				throw new RRDException("Unrecognized graph argument: " + arg);
			}
			String argMinusMatch = arg.substring(matchedCommand.getStartsWithMatch().length());
			boolean nextArgUsed = matchedCommand.getProcessor().process(bean, graphDef, workDir, argMinusMatch, nextArg);

			// Skips the value the processor consumed, so "--width 400" advances i by two in total.
			if (nextArgUsed) ++i;
		}
		// Done after the loop so that the bean's settings are final; unset limits reach
		// setMinValue and setMaxValue as NaN.
		graphDef.setTimeSpan(bean.getStart(),   bean.getEnd());
		graphDef.setMinValue(bean.getLowerLimit());
		graphDef.setMaxValue(bean.getUpperLimit());
		graphDef.setRigid(bean.isRigid());
		graphDef.setWidth(bean.getWidth());
		graphDef.setHeight(bean.getHeight());
		graphDef.setSmallFont(new Font("Monospaced", Font.PLAIN, 10));
		graphDef.setLargeFont(new Font("Monospaced", Font.PLAIN, 12));
		graphDef.setBase(bean.getBase());
		return graphDef;
	}

	/**
	 * Resolves name relative to workDir, or the current directory when workDir is null. Both paths
	 * are made absolute and normalized before comparing, so "../x.rrd" or "a/../../x.rrd" is
	 * rejected. Path.startsWith compares whole elements, so "/work2/x" does not match base
	 * "/work". An absolute name is kept as given and checked the same way.
	 */
	private static File resolveDataSourceFile(File workDir, String name) throws RRDException {
		// File(File, String) with a null parent acts like File(name), so with a null workDir a
		// relative name stays relative to the current directory, which matches the base chosen
		// below.
		File dsFile = new File(name).isAbsolute() ? new File(name) : new File(workDir, name);
		Path base = (workDir != null ? workDir : new File("")).toPath().toAbsolutePath().normalize();
		Path resolved = dsFile.toPath().toAbsolutePath().normalize();
		if (!resolved.startsWith(base)) {
			throw new RRDException("data source file is outside of the working directory: " + name);
		}
		return dsFile;
	}

	/**
	 * A linear exact match on the short name: the first match in OPTIONS wins, and origArg only
	 * feeds the error message.
	 */
	public static Option findShortOption(String argWord, String origArg)
    	throws RRDException
    {
    	for (Option o : OPTIONS) {
    		if (argWord.equals(o.getShortOption())) {
    			return o;
    		}
    	}
    	throw new RRDException("unknown option: " + origArg);
    }

    public static Option findLongOption(String argWord, String origArg) throws RRDException {
    	for (Option o : OPTIONS) {
    		if (argWord.equals(o.getLongOption())) {
    			return o;
    		}
    	}

    	throw new RRDException("unknown option: " + origArg);
    }

	/**
	 * Splits line at any character of delims, honoring double quotes and backslash escapes. DEF
	 * and CDEF use it to take their text apart at ':' and '='.
	 */
	public static String[] tokenize(String line, String delims, boolean processQuoted) {
        List<String> tokenList = new ArrayList<String>();
        StringBuffer currToken = new StringBuffer();

        boolean quoting = false;
        boolean escaping = false;
        boolean skippingDelims = false;

        for (int i = 0; i < line.length(); ++i) {
            char ch = line.charAt(i);

            // Runs of adjacent delimiters collapse into one split: "a::b" with ":" gives ["a","b"]
            // and no empty middle token.
            if (skippingDelims) {
                if (delims.indexOf(ch) >= 0)
                    continue;
                skippingDelims = false;
            }

            // After a backslash, n, r and t become control characters, and any other character,
            // including a quote or a delimiter, is kept literally, so "a\:b" stays the single
            // token "a:b".
            if (escaping) {
                if (ch == 'n')
                    currToken.append('\n');
                else if (ch == 'r')
                    currToken.append('\r');
                else if (ch == 't')
                    currToken.append('\t');
                else if (ch == '\\')
                    currToken.append('\\');
                else
                    currToken.append(ch);
                escaping = false;
                continue;
            }

            if (ch == '\\') {
                if ((!quoting) || (processQuoted)) {
                    escaping = true;
                } else
                    currToken.append(ch);
            }
            else if (ch == '"') {
                // With processQuoted true, the quote characters are dropped and only toggle
                // quoting, so a quoted x:y followed by :z gives the tokens x:y and z.
                if (!processQuoted) {
                    currToken.append(ch);
                }
                if (quoting)
                    quoting = false;
                else
                    quoting = true;
            }
            else if ((!quoting) && (delims.indexOf(ch) >= 0)) {
                tokenList.add(currToken.toString());
                currToken = new StringBuffer();
                skippingDelims = true;
            } else {
                currToken.append(ch);
            }
        }

        if (escaping) {
            throw new IllegalArgumentException("unable to tokenize string '" + line + "' with token chars '" + delims + "' due to dangling escape sequence at end of the string");
        }

        if (quoting) {
            throw new IllegalArgumentException("unable to tokenize string '" + line + "' with token chars '" + delims + "' due to dangling double quote at end of the string");
        }

        tokenList.add(currToken.toString());

        return tokenList.toArray(new String[tokenList.size()]);
    }
}
