package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Pair2Test {

    @Test
    public void pairsWithEqualPartsAreEqualAndHashAlike() {
        Pair2<String, Integer> pair = new Pair2<>("a", 1);
        assertTrue(pair.equals(new Pair2<>(new String("a"), 1)));
        assertEquals(pair.hashCode(), new Pair2<>("a", 1).hashCode());
        assertFalse(pair.equals(new Pair2<>("a", 2)));
        assertTrue(new Pair2<String, String>(null, null).equals(new Pair2<>(null, null)));
        assertEquals("PairWrapper{a 1}", pair.toString());
    }
}
