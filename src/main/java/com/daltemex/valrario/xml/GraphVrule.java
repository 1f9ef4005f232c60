/*
 * An element type with no fields, which Vrule extends.
 */
package com.daltemex.valrario.xml;

public class GraphVrule {
}
