/*
 * Stand-in for the region picker data (region.picker.data, no artifact known). Only the members the
 * app calls.
 */
package region.picker.data;

/** An administrative region: its code and name. Equal when the codes are equal. */
public class Region {

    private final String code;
    private final String name;

    public Region(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Region && code.equals(((Region) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
