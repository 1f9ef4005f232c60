/*
 * Translates the XML graph model into a ValraRio RrdGraphDef in one static pass. It copies the
 * optional size, base, units and grid-range settings first, then every datasource definition, then
 * every graph element in list order. Colors in the model are hex strings whose first character is
 * dropped before parsing. A graph element that carries none of the known kinds makes the whole
 * conversion fail with an RrdException.
 */
package com.daltemex.rrd.graph.parser;

import com.daltemex.valrario.xml.Area;
import com.daltemex.valrario.xml.Def;
import com.daltemex.valrario.xml.Gprint;
import com.daltemex.valrario.xml.GraphElement;
import com.daltemex.valrario.xml.GridRange;
import com.daltemex.valrario.xml.Line;
import com.daltemex.valrario.xml.Stack;

import java.awt.Color;

import org.valrario.core.RrdException;
import org.valrario.graph.RrdGraphDef;

public class XmlCommandValraRioDefConverter {

    /**
     * Builds a ValraRio graph definition from the XML model. Only options flagged as present are
     * copied, so absent ones keep the ValraRio defaults.
     */
    public static RrdGraphDef createRrdGraphDef(com.daltemex.valrario.xml.RrdGraphDef def) throws RrdException {
        RrdGraphDef valrarioDef = new RrdGraphDef();
        if ( def.getOptions().hasWidth() ) {
            valrarioDef.setWidth( def.getOptions().getWidth() );
        }
        if ( def.getOptions().hasHeight() ) {
            valrarioDef.setHeight( def.getOptions().getHeight() );
        }
        if ( def.getOptions().hasBaseValue() ) {
            valrarioDef.setBase( def.getOptions().getBaseValue() );
        }
        if ( def.getOptions().hasUnitsExponent() ) {
            valrarioDef.setUnitsExponent( def.getOptions().getUnitsExponent() );
        }
        if ( def.getOptions().getGridRange() != null ) {
            GridRange r = def.getOptions().getGridRange();
            // Rigid is only ever switched on here; a false flag leaves the ValraRio default as it
            // is rather than forcing it off.
            if ( r.getRigid() ) {
                valrarioDef.setRigid( true );
            }
            if ( r.hasLower() ) {
                valrarioDef.setMinValue( r.getLower() );
            }
            if ( r.hasUpper() ) {
                valrarioDef.setMaxValue( r.getUpper() );
            }
        }

        // A definition with no RPN expression is read from an RRD file by source name and
        // consolidation function; one with an expression becomes a datasource computed from that
        // expression.
        for ( Def d : def.getDatasources().getDef() ) {
            if ( d.getRpn() == null ) {
                valrarioDef.datasource( d.getName(), d.getRrd(), d.getSource(), d.getCf().toString() );
            } else {
                valrarioDef.datasource( d.getName(), d.getRpn() );
            }
        }
        // Each element is checked as line, area, stack, gprint, then comment, and the first
        // non-null kind is used, so only one kind per element reaches the graph definition.
        for ( GraphElement e : def.getGraph().getGraphElement() ) {
            if ( e.getLine() != null ) {
                Line line = e.getLine();
                // The leading character, such as '#', is skipped and the rest is read as hex RGB:
                // "#FF8000" gives 0xFF8000, with full red and half green. A string that is not hex
                // throws NumberFormatException.
                Color color = new Color( Integer.parseInt( line.getColor().substring( 1 ), 16 ) );
                valrarioDef.line( line.getDatasource(), color, line.getLegend(), line.getWidth() );
            } else if ( e.getArea() != null ) {
                Area area = e.getArea();
                Color color = new Color( Integer.parseInt( area.getColor().substring( 1 ), 16 ) );
                valrarioDef.area( area.getDatasource(), color, area.getLegend() );
            } else if ( e.getStack() != null ) {
                Stack stack = e.getStack();
                Color color = new Color( Integer.parseInt( stack.getColor().substring( 1 ), 16 ) );
                valrarioDef.stack( stack.getDatasource(), color, stack.getLegend() );
            } else if ( e.getGprint() != null ) {
                Gprint gprint = e.getGprint();
                valrarioDef.gprint( gprint.getDatasource(), gprint.getCf().toString(), gprint.getFormat() );
            } else {
                if ( e.getComment() == null ) {
                    throw new RrdException( "Unknown graph element: " + e );
                }
                valrarioDef.comment( e.getComment() );
            }
        }
        return valrarioDef;
    }
}
