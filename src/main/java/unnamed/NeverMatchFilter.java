/*
 * StringFilter whose matches rejects every string, exposed as one shared instance that the JVM
 * creates when the nested holder is first accessed.
 */
package unnamed;

/**
 * 从不匹配类
 */
public final class NeverMatchFilter extends StringFilter {

    /**
     * 内部类持有单例
     */
    public static final class NeverMatchHolder {

        private NeverMatchHolder() {
        }

        /**
         * 返回实例
         */
        public static NeverMatchFilter getInstance() {
            return INSTANCE;
        }

        private static final NeverMatchFilter INSTANCE = new NeverMatchFilter();

    }

    private NeverMatchFilter() {
    }

    @Override
    public boolean matches(String target) {
        return false;
    }
}
