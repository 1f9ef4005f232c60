/*
 * Holds a font's name, size and style; DefaultFont and TitleFont reuse it, and FontDescriptor maps
 * it to XML.
 */
package com.daltemex.valrario.xml;

import com.daltemex.valrario.xml.types.FontStyle;

public class Font {
    private String _name;
    /**
     * Zero until set; FontDescriptor's setter leaves it so when the parsed value is null.
     */
    private int _size;
    private FontStyle _style;

    public String getName() {
        return this._name;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public int getSize() {
        return this._size;
    }

    public void setSize(final int size) {
        this._size = size;
    }

    public FontStyle getStyle() {
        return this._style;
    }

    public void setStyle(final FontStyle style) {
        this._style = style;
    }
}
