/*
 * Clears every stored card dynamic data record through the repository's data source, always
 * passing force as true.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

public final class DeleteAllTask implements Runnable {

    final DynamicDataSourceRepository repository;

    final boolean force;

    public DeleteAllTask(DynamicDataSourceRepository repository) {
        this.repository = repository;
        force = true;
    }

    @Override
    public void run() {
        repository.dataSource.deleteAll(force);
    }
}
