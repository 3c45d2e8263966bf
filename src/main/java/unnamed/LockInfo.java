package unnamed;

/**
 * A monitor lock seen in a thread's stack: its identity hash (as "0x..." like a thread dump) and
 * its class name. Two LockInfo of the same object are equal.
 */
public final class LockInfo {
    public final String identity;
    public final String className;

    /**
     * Wraps the lock object itself, or copies another LockInfo. A null lock is not present.
     */
    public LockInfo(Object lock) {
        if (lock instanceof LockInfo) {
            this.identity = ((LockInfo) lock).identity;
            this.className = ((LockInfo) lock).className;
        } else if (lock != null) {
            this.identity = "0x" + Integer.toHexString(System.identityHashCode(lock));
            this.className = lock.getClass().getName();
        } else {
            this.identity = null;
            this.className = null;
        }
    }

    LockInfo(String className, int identityHashCode) {
        this.identity = "0x" + Integer.toHexString(identityHashCode);
        this.className = className;
    }

    public boolean isPresent() {
        return identity != null;
    }

    public String getIdentity() {
        return identity;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LockInfo)) {
            return false;
        }
        LockInfo that = (LockInfo) o;
        return CanaryUtils.safeEquals(identity, that.identity) && CanaryUtils.safeEquals(className, that.className);
    }

    @Override
    public int hashCode() {
        return 31 * CanaryUtils.safeHashCode(identity) + CanaryUtils.safeHashCode(className);
    }

    @Override
    public String toString() {
        return "<" + identity + "> (a " + className + ")";
    }
}
