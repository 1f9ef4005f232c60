/*
 * The four styles a Font can carry, written to XML by constant name.
 */
package com.daltemex.valrario.xml.types;

public enum FontStyle {
    PLAIN, BOLD, ITALIC, BOLD_ITALIC
}
