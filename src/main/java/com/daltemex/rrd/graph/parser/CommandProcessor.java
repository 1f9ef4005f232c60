/*
 * Handles one argument prefix: it receives the text after the prefix plus a lookahead, and returns
 * true if it consumed that next argument.
 */
package com.daltemex.rrd.graph.parser;

import com.daltemex.rrd.RRDException;

import java.io.File;

import org.valrario.core.RrdException;
import org.valrario.graph.RrdGraphDef;

public interface CommandProcessor {
	public boolean process(OptionBean optionBean, RrdGraphDef def, File workDir, String argMinusMatch, String nextArg) throws RrdException, RRDException;
}
