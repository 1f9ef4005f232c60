/*
 * A Font with no fields of its own, held by Options as the default font.
 */
package com.daltemex.valrario.xml;

public class DefaultFont extends Font {
}
