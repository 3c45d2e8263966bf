package com.alibaba.doraemon.health;

/**
 * Part of the Health API (see Health); no first-commit code calls its members.
 */
public interface StatisticsWarner {
}
