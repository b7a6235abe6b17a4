// Stand-in for the GAIA client library (not served): the Bluetooth link to one headset.
package unnamed;

public class Link {
    private final String address;

    public Link(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
