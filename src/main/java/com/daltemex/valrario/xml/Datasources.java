package com.daltemex.valrario.xml;

import java.util.ArrayList;
import java.util.List;

public class Datasources {
    /**
     * Holds DEF and CDEF entries alike, told apart by whether rpn is set.
     */
    private List<Def> _defList = new ArrayList<Def>();

    public void addDef(final Def def) {
        this._defList.add(def);
    }

    /**
     * The defs in the order they were added.
     */
    public List<Def> getDef() {
        return this._defList;
    }
}
