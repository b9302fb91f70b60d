package com.sydevex.cricdemo.vmix;

/**
 * vMix's XML state as XmlToJson turns it into JSON: {"vmix": {"inputs": {"input": [...]}}}.
 */
public class VmixRoot {
    /**
     * Named after the root key "vmix", since Gson maps keys to fields by name.
     */
    private Vmix vmix;

    public Vmix getVmix() {
        return vmix;
    }
}
