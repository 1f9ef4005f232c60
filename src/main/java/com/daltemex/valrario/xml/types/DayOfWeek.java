/*
 * The seven days of the week, Monday first.
 */
package com.daltemex.valrario.xml.types;

public enum DayOfWeek {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
