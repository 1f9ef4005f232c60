/*
 * Consolidation functions a Def or Gprint can name.
 */
package com.daltemex.valrario.xml.types;

public enum Cf {
    AVERAGE, MIN, MAX, LAST
}
