package com.daltemex.rrd.graph.parser.valrario;

import com.daltemex.valrario.xml.RrdGraphDef;
import com.daltemex.rrd.graph.parser.XmlCommandArrayConverter;
import com.daltemex.rrd.graph.parser.XmlConverter;

import java.io.File;

import org.valrario.core.RrdException;

/**
 * converts rrdgraph command into RrdGraphDef
 *
 * @see com.daltemex.valrario.xml.RrdGraphDef
 *
 * @deprecated
 *
 */
@Deprecated
public class ValrarioRrdGraphDefXmlConverter implements XmlConverter {

    /**
     * Switches AWT to headless mode so fonts and colors can be created without a display; it has
     * to run before any AWT class is first used.
     */
    public void init() {
        System.setProperty( "java.awt.headless", "true" );
    }

    /**
     * gets the array of arguments from command line <br/>
     * rrdtool graph image_name [command ...]
     *
     * it constructs valid RrdGraphDef xml
     *
     * @param command     commands like in rrdtool graph [command]
     * @param relativeDir represents working directory of rrdgraph command.
     * @return RrdGraphDef xml
     */
        public RrdGraphDef convertToXml(String[] command, File relativeDir) throws NoSuchFieldException,
            IllegalAccessException, Exception {

        // The bean gathers option values while parsing and is handed to the XML conversion too,
        // since some settings live only in the bean.
        OptionBean bean = new OptionBean();
        org.valrario.graph.RrdGraphDef graphDef = Parser.parseGraphCommand( command, relativeDir, bean );
        return org.valrario.graph.XmlConverter.createXmlGraphDefinition( graphDef, bean );
    }

    @Override
    public String[] convertToCommandArray(RrdGraphDef def) throws RrdException {
        return XmlCommandArrayConverter.createCommandArray(def);
    }
}
