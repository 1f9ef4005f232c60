/*
 * Turns an rrdtool-style graph argument array into a ValraRio RrdGraphDef. parseGraphCommand hands
 * each argument to the first Command whose prefix it starts with. That processor either adds
 * datasources, plots and text to the graph definition, or looks up an Option and stores its value
 * in the OptionBean. A processor may consume the following argument as a value, and the loop then
 * skips it. After the walk, the time span, limits, rigid flag and base are copied from the bean,
 * and fixed fonts are set.
 */
package com.daltemex.rrd.graph.parser.valrario;

import com.daltemex.rrd.RRDException;
import com.daltemex.rrd.graph.parser.PlotBasics;
import com.daltemex.rrd.graph.parser.Tokenizer;

import java.awt.Font;
import java.io.File;

import org.valrario.core.RrdException;
import org.valrario.graph.RrdGraphDef;

/**
 * Holds only static tables and functions; it keeps no instance state.
 */
public class Parser {

    /**
     * Prefixes are tried in array order, so "--" must come before "-" or every long option would
     * be read as a short one. Likewise, an entry whose prefix begins with another entry's prefix
     * must be listed before that entry.
     */
    public static final Command[] COMMANDS = {new Command( "--", new CommandProcessor() {
        public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) throws RRDException, RrdException {

            boolean nextArgUsed = false;

            String argWord;
            String argarg;
            // "--start=123" splits into the word "start" and the value "123"; "--start" alone
            // leaves the value null, so it can be taken from the next argument.
            int equalsIndex = argMinusMatch.indexOf( "=" );
            if ( equalsIndex != -1 ) {
                argWord = argMinusMatch.substring( 0, equalsIndex );
                argarg = argMinusMatch.substring( equalsIndex + 1 );
            } else {
                argWord = argMinusMatch;
                argarg = null;
            }

            // Rebuilt only for error messages.
            String origArg = "--" + argWord;

            Option option = findLongOption( argWord, origArg );
            // An option that needs a value accepts it inline after '=' or as the next argument,
            // which is then reported as consumed. A value-less option given "=x" is rejected.
            if ( option.hasArgument() ) {
                if ( argarg == null ) {
                    if ( nextArg == null ) {
                        throw new RRDException( "option " + origArg + " must be followed by an argument." );
                    }
                    argarg = nextArg;
                    nextArgUsed = true;
                }
            } else {
                if ( argarg != null ) {
                    throw new RRDException( "option " + origArg + " was passed an argument, but it does not allow arguments." );
                }
            }
            // Exceptions from the processor, such as a malformed number, reach the caller
            // unchanged.
            option.runProcessor( argarg, bean );
            return nextArgUsed;

        }

    } ), new Command( "-", new CommandProcessor() {
        public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir,
                               String argMinusMatch, String nextArg) throws RRDException,
                RrdException {

            // Short options match the whole remainder exactly, so a value cannot be attached to
            // the flag: "-s123" looks up "s123" and throws, while "-s 123" works.
            String origArg = "-" + argMinusMatch;
            boolean nextArgUsed = false;

            Option option = findShortOption( argMinusMatch, origArg );
            String argarg = null;
            // Unlike long options there is no '=' form; the value always comes from the next
            // argument.
            if ( option.hasArgument() ) {
                if ( nextArg == null ) {
                    throw new RRDException( "option " + origArg + " must be followed by an argument." );
                }
                argarg = nextArg;
                nextArgUsed = true;
            }
            option.runProcessor( argarg, bean );
            return nextArgUsed;

        }
    } ),

            new Command( "DEF:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {

                    // Expected form is "name=file:source:CF". The file is resolved against the
                    // working directory, so relative paths are taken relative to it; an absolute
                    // path is kept as given.
                    String[] cmd = Tokenizer.tokenize( argMinusMatch, ":", true );
                    // With "in=data/x.rrd:ifIn:AVERAGE" and workDir "/w", cmd[0] is
                    // "in=data/x.rrd", cmd[1] is "ifIn", cmd[2] is "AVERAGE", and ds gives name
                    // "in" and file "data/x.rrd", which resolves to "/w/data/x.rrd".
                    String[] ds = Tokenizer.tokenize( cmd[0], "=", true );
                    File dsFile = new File( ds[1] ).isAbsolute() ? new File( ds[1] ) : new File( workDir, ds[1] );

                    graphDef.datasource( ds[0], dsFile.getAbsolutePath() , cmd[1], cmd[2] );

                    return false;
                }
            } ),

            new Command( "CDEF:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {

                    // "total=in,out,+" yields the name "total" before the '=' and the RPN text
                    // after it.
                    String[] cmd = Tokenizer.tokenize( argMinusMatch, "=", true );
                    graphDef.datasource( cmd[0], cmd[1] );
                    return false;
                }
            } ),

            new Command( "LINE1:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {

                    PlotBasics plot = PlotBasics.parse( argMinusMatch );
                    // The digit in the prefix becomes the line width; LINE1, LINE2 and LINE3
                    // differ only in that value.
                    graphDef.line( plot.getDataSource(), plot.getColor(), plot.getLabel(), 1 );
                    return false;
                }
            } ),

            new Command( "LINE2:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {
                    PlotBasics plot = PlotBasics.parse( argMinusMatch );
                    graphDef.line( plot.getDataSource(), plot.getColor(), plot.getLabel(), 2 );
                    return false;
                }
            } ),

            new Command( "LINE3:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {

                    PlotBasics plot = PlotBasics.parse( argMinusMatch );
                    graphDef.line( plot.getDataSource(), plot.getColor(), plot.getLabel(), 3 );
                    return false;

                }
            } ),

            new Command( "AREA:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {

                    PlotBasics plot = PlotBasics.parse( argMinusMatch );
                    graphDef.area( plot.getDataSource(), plot.getColor(), plot.getLabel() );
                    return false;
                }
            } ),

            new Command( "STACK:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) throws RrdException {

                    PlotBasics plot = PlotBasics.parse( argMinusMatch );
                    graphDef.stack( plot.getDataSource(), plot.getColor(), plot.getLabel() );
                    return false;
                }
            } ),

            new Command( "GPRINT:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef,
                                       File workDir, String argMinusMatch, String nextArg)
                        throws RrdException {

                    String def;
                    String cf;
                    String format;

                    // Only the first two colons split the text: "in:AVERAGE:avg %5.2lf" gives def
                    // "in", cf "AVERAGE" and format "avg %5.2lf", and any later colons stay in the
                    // format.
                    int defIndex = argMinusMatch.indexOf( ":" );
                    if ( defIndex == -1 ) {
                        throw new RrdException( "Could not find first colon after 'GPRINT:': '" + argMinusMatch + "'" );
                    }
                    def = argMinusMatch.substring( 0, defIndex );
                    int cfIndex = argMinusMatch.indexOf( ":", defIndex + 1 );
                    if ( cfIndex == -1 ) {
                        throw new RrdException( "Could not find second colon after 'GPRINT:': '" + argMinusMatch + "'" );
                    }
                    cf = argMinusMatch.substring( defIndex + 1, cfIndex );
                    format = argMinusMatch.substring( cfIndex + 1 );
                    graphDef.gprint( def, cf, format );
                    return false;
                }
            } ),

            new Command( "COMMENT:", new CommandProcessor() {
                public boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) {

                    // Everything after "COMMENT:" is the text, colons included.
                    graphDef.comment( argMinusMatch );
                    return false;

                }
            } )

    };

    /**
     * Values are parsed with the standard Long, Integer and Double parsers, so a malformed number
     * throws NumberFormatException out of parseGraphCommand. Title, vertical label and units
     * exponent go straight into the bean's graph definition, while the rest are held in the bean
     * until the loop ends. A repeated option overwrites the earlier value.
     */
    public static final Option[] OPTIONS = {new Option( "s", "start", true, "start time", new OptionProcessor() {
        public void process(String option, OptionBean bean) {
            bean.setStart( Long.parseLong( option ) );
        }
    } ), new Option( "e", "end", true, "end time", new OptionProcessor() {
        public void process(String option, OptionBean bean) {
            bean.setEnd( Long.parseLong( option ) );
        }
    } ), new Option( "t", "title", true, "title", new OptionProcessor() {
        public void process(String option, OptionBean bean) throws RrdException {
            bean.getGraphDef().setTitle( option );
        }
    } ), new Option( "v", "vertical-label", true, "vertical label", new OptionProcessor() {
        public void process(String option, OptionBean bean) throws RrdException {
            bean.getGraphDef().setVerticalLabel( option );
        }
    } ), new Option( "h", "height", true, "height", new OptionProcessor() {
        public void process(String option, OptionBean bean) {
            bean.setHeight( Integer.parseInt( option ) );
        }
    } ), new Option( "w", "width", true, "width", new OptionProcessor() {
        public void process(String option, OptionBean bean) {
            bean.setWidth( Integer.parseInt( option ) );
        }
    } ), new Option( "X", "units-exponent", true, "units exponent", new OptionProcessor() {
        public void process(String option, OptionBean bean) throws RrdException {
            bean.getGraphDef().setUnitsExponent( Integer.parseInt( option ) );
        }
    } ), new Option( "l", "lower-limit", true, "lower limit", new OptionProcessor() {
        public void process(String option, OptionBean bean) {
            bean.setLowerLimit( Double.parseDouble( option ) );
        }
    } ), new Option( "u", "upper-limit", true, "upper limit", new OptionProcessor() {
        public void process(String option, OptionBean bean) {
            bean.setUpperLimit( Double.parseDouble( option ) );
        }
    } ), new Option( "r", "rigid", false, "rigid limits", new OptionProcessor() {
        // Declared without an argument, so option is null here and is ignored.
        public void process(String option, OptionBean bean) {
            bean.setRigid( true );
        }
    } ), new Option( "b", "base", true, "base", new OptionProcessor() {
        public void process(String option, OptionBean bean) {
            bean.setBase( Double.parseDouble( option ) );
        }
    } )
    };


    /**
     * Returns the bean's own RrdGraphDef, so the commands and the options that write into
     * bean.getGraphDef() build the same object.
     */
    public static RrdGraphDef parseGraphCommand(String[] commandArray, File workDir, OptionBean bean) throws RRDException, RrdException {
        RrdGraphDef graphDef = bean.getGraphDef();

        // nextArg is null for the last element, so a trailing option that needs a value fails
        // there.
        for ( int i = 0; i < commandArray.length; i++ ) {
            String arg = commandArray[i];
            String nextArg = null;
            if ( i + 1 < commandArray.length ) {
                nextArg = commandArray[i + 1];
            }

            Command matchedCommand = null;
            for ( Command command : COMMANDS ) {
                if ( arg.startsWith( command.getStartsWithMatch() ) ) {
                    matchedCommand = command;
                    break;
                }
            }
            // An argument matching no prefix stops parsing with an RRDException, for example a
            // bare value placed after a value-less option as in "-r 5".
            if ( matchedCommand == null ) {
                throw new RRDException( "Unrecognized graph argument: " + arg );
            }
            // "LINE2:in#FF0000" leaves "in#FF0000" for the processor.
            String argMinusMatch = arg.substring( matchedCommand.getStartsWithMatch().length() );

            boolean nextArgUsed = matchedCommand.getProcessor().process( bean, graphDef, workDir, argMinusMatch, nextArg );

            // the processor consumed the following argument as its value
            if ( nextArgUsed ) {
                i++;
            }
        }

        // These are applied after the loop, so they do not depend on where the options appear
        // among the DEF and plot arguments. Start and end are epoch seconds and default to the
        // last day.
        graphDef.setTimeSpan( bean.getStart(), bean.getEnd() );
        graphDef.setMinValue( bean.getLowerLimit() );
        graphDef.setMaxValue( bean.getUpperLimit() );
        graphDef.setRigid( bean.isRigid() );

        // The fonts are fixed on every call; no option changes them.
        graphDef.setSmallFont( new Font( "Monospaced", Font.PLAIN, 10 ) );
        graphDef.setLargeFont( new Font( "Monospaced", Font.PLAIN, 12 ) );

        graphDef.setBase( bean.getBase() );

        return graphDef;
    }

    /**
     * Uses an exact, case-sensitive match against the short names; an unknown name throws with the
     * argument as typed.
     */
    public static Option findShortOption(String argWord, String origArg) throws RRDException {
        for ( Option o : OPTIONS ) {
            if ( argWord.equals( o.getShortOption() ) ) {
                return o;
            }
        }
        throw new RRDException( "unknown option: " + origArg );
    }


    /**
     * Performs the same lookup over the long names, for "--" arguments once any "=value" has been
     * removed.
     */
    public static Option findLongOption(String argWord, String origArg) throws RRDException {
        for ( Option o : OPTIONS ) {
            if ( argWord.equals( o.getLongOption() ) ) {
                return o;
            }
        }
        throw new RRDException( "unknown option: " + origArg );
    }

}
