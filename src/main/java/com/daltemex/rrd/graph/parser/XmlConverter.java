package com.daltemex.rrd.graph.parser;

import com.daltemex.valrario.xml.RrdGraphDef;

import java.io.File;

import org.valrario.core.RrdException;

/**
 * Common interface for converters between rrdtool rrdgraph command line arguments and RrdGraphDef xml.
 */
public interface XmlConverter {
    /**
     * gets the array of arguments from command line <br/>
     * rrdtool graph image_name [command ...]
     * <p/>
     * it constructs valid RrdGraphDef xml
     *
     * @param cmdArgs    commands like in rrdtool graph [command]
     * @param workingDir represents working directory of rrdgraph command.
     * @return RrdGraphDef xml
     */
    RrdGraphDef convertToXml(String[] cmdArgs, File workingDir) throws NoSuchFieldException, IllegalAccessException, Exception;

    /**
     * Reverse direction: turns the XML definition back into rrdgraph command arguments.
     */
    String[] convertToCommandArray(RrdGraphDef graphDef)throws RrdException ;
}
