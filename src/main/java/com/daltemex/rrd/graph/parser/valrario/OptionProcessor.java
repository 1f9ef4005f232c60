/*
 * Callback that applies one option's value, null when there is none, to an OptionBean.
 */
package com.daltemex.rrd.graph.parser.valrario;

import org.valrario.core.RrdException;

public interface OptionProcessor
{
    void process(String option, OptionBean bean) throws RrdException;
}
