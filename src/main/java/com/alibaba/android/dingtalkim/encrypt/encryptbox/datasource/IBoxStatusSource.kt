package com.alibaba.android.dingtalkim.encrypt.encryptbox.datasource

/**
 * 将百宝箱状态数据存储在哪里
 */
interface IBoxStatusSource {

    /**
     * 获取百宝箱状态数据，如果获取不到那么返回null
     *
     * @return 有可能返回的数据为 null
     */
    fun getBoxStatus(): EncryptBoxStatusData?

    /**
     * 保存百宝箱状态数据
     *
     * @param data [EncryptBoxStatusData] 类型
     * @return 存储是否成功
     */
    fun saveBoxStatus(data: EncryptBoxStatusData): Boolean

}
