/*
 * Implements XmlConverter by delegating: an argument array goes to Parser.parseGraphCommand to
 * build an RrdGraphDef, and a def goes back to an array through XmlCommandArrayConverter.
 */
package com.daltemex.rrd.graph.parser.xml;

import com.daltemex.valrario.xml.RrdGraphDef;
import com.daltemex.rrd.graph.parser.XmlCommandArrayConverter;
import com.daltemex.rrd.graph.parser.XmlConverter;

import java.io.File;

import org.valrario.core.RrdException;

public class CastorXmlConverter implements XmlConverter {
	/**
	 * Sets java.awt.headless to true so AWT code can run without a display.
	 */
	public void init() {
		System.setProperty("java.awt.headless", "true");
	}

	public RrdGraphDef convertToXml(String[] command, File relativeDir)
			throws NoSuchFieldException, IllegalAccessException, Exception {
		return Parser.parseGraphCommand(command, relativeDir);
	}
	
	public String[] convertToCommandArray(RrdGraphDef def) throws RrdException {
		return XmlCommandArrayConverter.createCommandArray(def);
	}


}
