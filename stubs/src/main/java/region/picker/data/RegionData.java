/*
 * Stand-in for the region picker data (region.picker.data, no artifact known). Only the members the
 * app calls. The library carries its own table of regions, which is not available here: the table
 * is read from the class-path resource region/picker/data/regions.csv (lines "code,parentCode,name")
 * when one is bundled, and getChildren fails otherwise. The table bundled here holds the regions the
 * server stand-in's communities and car parks lie in (示例省 / 示例市 / 滨江区, and a few real ones).
 */
package region.picker.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class RegionData {

    private static final String TABLE = "/region/picker/data/regions.csv";
    private static Map<String, Set<Region>> children;

    private RegionData() {
    }

    /** Regions directly under the given parent code, in table order; empty for an unknown code. */
    public static synchronized Set<Region> getChildren(String parentCode) {
        if (children == null) {
            children = load();
        }
        Set<Region> result = children.get(parentCode);
        return result == null ? Collections.<Region>emptySet() : Collections.unmodifiableSet(result);
    }

    private static Map<String, Set<Region>> load() {
        InputStream in = RegionData.class.getResourceAsStream(TABLE);
        if (in == null) {
            throw new IllegalStateException("region table " + TABLE + " is not bundled");
        }
        Map<String, Set<Region>> table = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",", 3);
                if (parts.length < 3) {
                    continue;
                }
                Set<Region> set = table.get(parts[1].trim());
                if (set == null) {
                    set = new LinkedHashSet<>();
                    table.put(parts[1].trim(), set);
                }
                set.add(new Region(parts[0].trim(), parts[2].trim()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read region table", e);
        }
        return table;
    }
}
