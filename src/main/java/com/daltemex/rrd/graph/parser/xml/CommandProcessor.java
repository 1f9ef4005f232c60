package com.daltemex.rrd.graph.parser.xml;

import com.daltemex.valrario.xml.RrdGraphDef;
import com.daltemex.rrd.RRDException;

import java.io.File;

import org.valrario.core.RrdException;

/**
 * Handles one command-line argument whose matched prefix has already been stripped; nextArg is
 * null when the argument is the last one.
 */
public interface CommandProcessor {
	/**
	 * @return Returns true if nextArg was used, false otherwise.
	 */
	public boolean process(RrdGraphDef def, File workDir, String argMinusMatch,
			String nextArg) throws RrdException, RRDException;
}
