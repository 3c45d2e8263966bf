/*
 * Holds nine fixed id strings in a public static ArrayList that is filled once when the class
 * loads. The list is mutable, so its contents stay as listed only while no code adds or removes
 * entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class KnownIdList {
    public static final List<String> knownIds;

    static
    {
        knownIds = new ArrayList<String>();
        KnownIdList.knownIds.add("2");
        KnownIdList.knownIds.add("-8");
        KnownIdList.knownIds.add("-2");
        KnownIdList.knownIds.add("9");
        KnownIdList.knownIds.add("153");
        KnownIdList.knownIds.add("158");
        KnownIdList.knownIds.add("491403");
        KnownIdList.knownIds.add("34689522");
        KnownIdList.knownIds.add("-1000");
    }
}
