/*
 * Applies one option value to an OptionBean; the value is null for options that take none.
 */
package com.daltemex.rrd.graph.parser;

import org.valrario.core.RrdException;

public interface OptionProcessor {
	public void process(String option, OptionBean bean) throws RrdException;
}
