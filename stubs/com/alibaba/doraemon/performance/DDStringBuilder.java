// Stand-in for the Doraemon library's reusable string builder.
package com.alibaba.doraemon.performance;

public class DDStringBuilder {
    private final StringBuilder builder = new StringBuilder();

    public DDStringBuilder() {
    }

    /** A builder that starts with the text. */
    public DDStringBuilder(String start) {
        builder.append(start);
    }

    public DDStringBuilder append(String s) {
        builder.append(s);
        return this;
    }

    public DDStringBuilder append(Object o) {
        builder.append(o);
        return this;
    }

    public int length() {
        return builder.length();
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
