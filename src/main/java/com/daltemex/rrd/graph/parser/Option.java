/*
 * Describes one graph option: its short and long name, whether it takes a value, and the
 * OptionProcessor that stores that value in an OptionBean. Parser finds an entry in its OPTIONS
 * table by name and then calls runProcessor.
 */
package com.daltemex.rrd.graph.parser;

import org.valrario.core.RrdException;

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
	 * option is null for options that take no value, because Parser passes no argument for them.
	 */
	public void runProcessor(String option, OptionBean bean) throws RrdException {
		m_processor.process(option, bean);
	}
}
