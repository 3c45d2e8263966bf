package com.alibaba.android.teleconf.sdk.datasource;

import java.util.List;

import unnamed.ConfRecord;

/**
 * 会议记录存储
 *
 */
public interface IConfRecordDataSource {
	
	/**
	 * 拉取会议记录
	 * 
	 * @param count
	 * @return
	 */
	public List<ConfRecord> query(int count);
	
	/**
	 * 更新会议记录
	 * 
	 * @param record
	 * @return
	 */
	public int updateData(ConfRecord record);
	
	/**
	 * 添加或合并会议记录
	 * 
	 * @param record
	 * @return
	 */
	public int merge(ConfRecord record);
	
	/**
	 * 批量添加或合并会议记录
	 * 
	 * @param records
	 * @return
	 */
	public int bulkMerge(List<ConfRecord> records);
	
	/**
	 * 查询最新会议记录的时间
	 * @return
	 */
	public long queryLastTime();
}
