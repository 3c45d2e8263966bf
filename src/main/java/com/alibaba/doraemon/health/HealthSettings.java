package com.alibaba.doraemon.health;

/**
 * Settings handed to Health.setHealthSettings; no first-commit code reads any of them.
 */
public class HealthSettings {
}
