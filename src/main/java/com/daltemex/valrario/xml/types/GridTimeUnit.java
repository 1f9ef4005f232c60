/*
 * Time units from second up to year, smallest first.
 */
package com.daltemex.valrario.xml.types;

public enum GridTimeUnit {
    SECOND, MINUTE, HOUR, DAY, WEEK, MONTH, YEAR
}
