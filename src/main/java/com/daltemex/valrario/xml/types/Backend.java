/*
 * Lists three backend kinds: FILE, NIO and MEMORY.
 */
package com.daltemex.valrario.xml.types;

public enum Backend {
    FILE, NIO, MEMORY
}
