/*
 * A GraphVrule with nothing added, marshalled as a vrule element.
 */
package com.daltemex.valrario.xml;

public class Vrule extends GraphVrule {
}
