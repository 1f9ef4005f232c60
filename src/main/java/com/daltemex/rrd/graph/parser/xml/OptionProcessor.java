/*
 * Callback that applies one option's value text to a graph definition.
 */
package com.daltemex.rrd.graph.parser.xml;

import com.daltemex.valrario.xml.RrdGraphDef;
import com.daltemex.rrd.RRDException;

public interface OptionProcessor {
	public void process(String option, RrdGraphDef def) throws RRDException;
}
