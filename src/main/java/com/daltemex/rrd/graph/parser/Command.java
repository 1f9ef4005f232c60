package com.daltemex.rrd.graph.parser;

/**
 * Pairs an argument prefix with the processor that handles arguments starting with it.
 */
public class Command {
	private String m_startsWithMatch;
	private CommandProcessor m_processor;

	/**
	 * Neither value is checked, so a null prefix or processor is stored as given.
	 */
	public Command(String startsWithMatch, CommandProcessor processor) {
		m_startsWithMatch = startsWithMatch;
		m_processor = processor;
	}

	public String getStartsWithMatch() {
		return m_startsWithMatch;
	}

	public CommandProcessor getProcessor() {
		return m_processor;
	}
}
