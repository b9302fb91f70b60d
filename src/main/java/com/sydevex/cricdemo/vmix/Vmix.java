package com.sydevex.cricdemo.vmix;

/**
 * The <vmix> element; only its <inputs> are read.
 */
public class Vmix {
    /**
     * Null when the JSON has no "inputs" key, since Gson leaves it unset.
     */
    private Inputs inputs;

    public Inputs getInputs() {
        return inputs;
    }
}
