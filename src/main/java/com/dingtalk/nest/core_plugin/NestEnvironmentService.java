package com.dingtalk.nest.core_plugin;

/**
 * nest提供了环境能力，包括当前的语言环境，外部依赖重写后返回给nest当前的语言，支持多语言重置和切换等
 */
public interface NestEnvironmentService {
    /**
     * 当前语言的获取
     */
    String localLanguage();

    /**
     * 判断当前是否暗黑模式
     */
    boolean isDarkMode();
}
