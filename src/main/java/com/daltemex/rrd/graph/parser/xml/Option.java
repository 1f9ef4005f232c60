/*
 * Holds one graph option's short name, long name, whether it takes a value, a description and the
 * processor that applies it. Parser matches arguments against the names, then calls runProcessor.
 */
package com.daltemex.rrd.graph.parser.xml;

import com.daltemex.valrario.xml.RrdGraphDef;
import com.daltemex.rrd.RRDException;

public class Option {
	private String m_shortOption;

	private String m_longOption;

	private boolean m_hasArgument;

	private String m_description;

	private OptionProcessor m_processor;

	public Option(String shortOption, String longOption, boolean hasArgument,
			String description, OptionProcessor processor) {
		m_shortOption = shortOption;
		m_longOption = longOption;
		m_hasArgument = hasArgument;
		m_description = description;
		m_processor = processor;
	}

	public String getShortOption() {
		return m_shortOption;
	}

	public String getLongOption() {
		return m_longOption;
	}

	public boolean hasArgument() {
		return m_hasArgument;
	}

	public String getDescription() {
		return m_description;
	}

	public OptionProcessor getProcessor() {
		return m_processor;
	}

	/**
	 * Hands the value and the def straight to the processor; for options that take no value, the
	 * value is null.
	 */
	public void runProcessor(String option, RrdGraphDef def)
			throws RRDException {
		m_processor.process(option, def);
	}
}
