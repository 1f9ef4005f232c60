package com.daltemex.valrario.xml;

/**
 * A Font with no fields of its own, marshalled under the title-font name.
 */
public class TitleFont extends Font {
}
