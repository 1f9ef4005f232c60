/*
 * Holds the graph-wide settings: title, vertical label, width and height, base value, units
 * exponent, grid range and the default and title fonts. Each numeric setting is a primitive paired
 * with a has flag that only its setter raises, so a caller can tell an unset width from one set to
 * zero. The text and object settings have no flag and are simply null until set.
 */
package com.daltemex.valrario.xml;

public class Options {
    private String _title;
    private String _verticalLabel;
    /**
     * Read from --width, such as 600 in the converter tests.
     */
    private int _width;
    /**
     * False until setWidth runs; nothing lowers it again.
     */
    private boolean _has_width;
    private int _height;
    private boolean _has_height;
    /**
     * Read from --base, such as 1024 in the round-trip test.
     */
    private long _baseValue;
    private boolean _has_baseValue;
    /**
     * Read from --units-exponent, such as 3 in the round-trip test.
     */
    private int _unitsExponent;
    private boolean _has_unitsExponent;
    /**
     * Null until set; its limits carry their own has flags.
     */
    private GridRange _gridRange;
    private DefaultFont _defaultFont;
    private TitleFont _titleFont;

    public String getTitle() {
        return this._title;
    }

    public void setTitle(final String title) {
        this._title = title;
    }

    public String getVerticalLabel() {
        return this._verticalLabel;
    }

    public void setVerticalLabel(final String verticalLabel) {
        this._verticalLabel = verticalLabel;
    }

    public int getWidth() {
        return this._width;
    }

    public void setWidth(final int width) {
        this._width = width;
        this._has_width = true;
    }

    public boolean hasWidth() {
        return this._has_width;
    }

    public int getHeight() {
        return this._height;
    }

    public void setHeight(final int height) {
        this._height = height;
        this._has_height = true;
    }

    public boolean hasHeight() {
        return this._has_height;
    }

    public long getBaseValue() {
        return this._baseValue;
    }

    public void setBaseValue(final long baseValue) {
        this._baseValue = baseValue;
        this._has_baseValue = true;
    }

    public boolean hasBaseValue() {
        return this._has_baseValue;
    }

    public int getUnitsExponent() {
        return this._unitsExponent;
    }

    public void setUnitsExponent(final int unitsExponent) {
        this._unitsExponent = unitsExponent;
        this._has_unitsExponent = true;
    }

    public boolean hasUnitsExponent() {
        return this._has_unitsExponent;
    }

    public GridRange getGridRange() {
        return this._gridRange;
    }

    public void setGridRange(final GridRange gridRange) {
        this._gridRange = gridRange;
    }

    public DefaultFont getDefaultFont() {
        return this._defaultFont;
    }

    public void setDefaultFont(final DefaultFont defaultFont) {
        this._defaultFont = defaultFont;
    }

    public TitleFont getTitleFont() {
        return this._titleFont;
    }

    public void setTitleFont(final TitleFont titleFont) {
        this._titleFont = titleFont;
    }
}
