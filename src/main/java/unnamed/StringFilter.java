/*
 * Abstract string predicate; each subclass defines which names match.
 */
package unnamed;

public abstract class StringFilter {

    /**
     * @return 该String是否想要
     */
    public abstract boolean matches(String name);
}
