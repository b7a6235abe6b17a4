// Stand-in for the GAIA client library (not served): a feature id and version the headset lists.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public class Feature {
    private final int id;
    private final int version;

    public Feature(int id, int version) {
        this.id = id;
        this.version = version;
    }

    public int getId() {
        return id;
    }

    /** Short name the vendor code uses for the id. */
    public int a() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Feature && ((Feature) o).id == id && ((Feature) o).version == version;
    }

    @Override
    public int hashCode() {
        return id * 31 + version;
    }

    @Override
    public String toString() {
        return "Feature{id=" + id + ", version=" + version + "}";
    }
}
