/*
 * Pairs an IgnoreType with a pattern string. Both fields are final and set once in the
 * constructor.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.aggre.IgnoreType;

final class IgnoreRule {
    final IgnoreType type;
    final String pattern;

    public IgnoreRule(IgnoreType type, String pattern) {
        this.type = type;
        this.pattern = pattern;
    }
}
