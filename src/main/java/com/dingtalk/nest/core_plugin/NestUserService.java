package com.dingtalk.nest.core_plugin;

/**
 * 该userService需要依赖方实现
 */
public interface NestUserService {
    /**
     * 获取用户主组织
     *
     * @return 用户主组织
     */
    String getUserMainOrgId();

    /**
     * 获取用户企业主组织
     *
     * @return 用户企业主组织
     */
    String getUserMainCorpId();

    /**
     * 监听用户信息
     *
     */
    void setUserListener(NestUserListener userListener);
}
