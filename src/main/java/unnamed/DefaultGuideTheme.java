/*
 * Hollow guide theme variant whose getDefaultOffset always returns zero.
 */
package unnamed;

public class DefaultGuideTheme extends HollowGuideTheme {

    public int getDefaultOffset() {
        return 0;
    }

}
