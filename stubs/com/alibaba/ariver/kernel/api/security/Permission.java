// Stand-in for the mini-app container's permission of a bridge extension (none: every page may call it).
package com.alibaba.ariver.kernel.api.security;

public interface Permission {
}
