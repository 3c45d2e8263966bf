/*
 * Checks that a pair wrapper compares and hashes by the values of its two parts, treats two null
 * parts as equal, and prints both parts inside braces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PairWrapperTest {

    @Test
    public void pairsWithEqualPartsAreEqualAndHashAlike() {
        PairWrapper<String, Integer> pair = new PairWrapper<>("a", 1);
        // A fresh String makes the check depend on equals and not on the same interned instance.
        assertTrue(pair.equals(new PairWrapper<>(new String("a"), 1)));
        assertEquals(pair.hashCode(), new PairWrapper<>("a", 1).hashCode());
        assertFalse(pair.equals(new PairWrapper<>("a", 2)));
        assertTrue(new PairWrapper<String, String>(null, null).equals(new PairWrapper<>(null, null)));
        // The text form is the class name with both parts in braces, separated by one space.
        assertEquals("PairWrapper{a 1}", pair.toString());
    }
}
