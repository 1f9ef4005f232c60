package com.daltemex.rrd.graph.parser.valrario;

import com.daltemex.rrd.RRDException;

import java.io.File;

import org.valrario.core.RrdException;
import org.valrario.graph.RrdGraphDef;

/**
 * Handles one rrdgraph argument whose prefix matched a command; the return value tells the parser
 * whether to skip the following argument.
 */
public interface CommandProcessor {
    /**
     * processes command
     *
     * @param bean               object holding state of several runtime variables like
     *                           top/bottom limits and other common variables
     * @param graphDef           object for graph definition
     * @param workDir            working directory
     * @param argMinusMatch      argument with the matched command prefix removed
     * @param nextArg            the following argument, or null if there is none
     * @return true if next argument is used, false otherwise
     */
    boolean process(OptionBean bean, RrdGraphDef graphDef, File workDir, String argMinusMatch, String nextArg) throws RrdException, RRDException;
}
