package com.sydevex.cricdemo.vmix;

import java.util.ArrayList;

/**
 * The <inputs> element. XmlToJson makes repeated <input> elements a JSON array, so this holds when
 * vMix has more than one input.
 */
public class Inputs {
    /**
     * Null when the JSON has no "input" key.
     */
    private ArrayList<Input> input;

    public ArrayList<Input> getInput() {
        return input;
    }
}
