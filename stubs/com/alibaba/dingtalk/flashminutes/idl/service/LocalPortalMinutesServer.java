// Stand-in for the minutes server's portal and live services (PortalMinutesI, MinutesLiveI): keeps the minutes records it is given or makes from a live replay and answers the own and shared lists from them.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.DeleteMinutesTaskRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestV2;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveCreateResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveDetailModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

public final class LocalPortalMinutesServer implements PortalMinutesI, MinutesLiveI {

    private final List<PortalTaskModel> own = new ArrayList<>();
    private final List<PortalTaskModel> shared = new ArrayList<>();

    /** Keeps a record: one of the user's own minutes, or one shared with the user. */
    public synchronized void keep(PortalTaskModel task, boolean sharedWithUser) {
        (sharedWithUser ? shared : own).add(task);
    }

    /** Makes one of the user's own minutes from a live's replay: a live record (type 3) of the live and its title; status 0, made. */
    @Override
    public void createMinutes(MinutesLiveDetailModel request, RequestHandler<MinutesLiveCreateResponse> callback) {
        PortalTaskModel task = new PortalTaskModel();
        task.businessType = 3;
        task.businessOrder = request.liveUuid;
        task.title = request.title;
        keep(task, false);
        callback.onSuccess(new MinutesLiveCreateResponse());
    }

    @Override
    public void minutesListAll(MinutesListAllRequest request, RequestHandler<MinutesListAllResponse> callback) {
        List<PortalTaskModel> page;
        int from = request.offset == null ? 0 : request.offset;
        synchronized (this) {
            page = page(own, request.bizTypeList, from, request.pageSize);
        }
        MinutesListAllResponse response = new MinutesListAllResponse();
        response.itemList = page;
        response.offset = from + page.size();
        callback.onSuccess(response);
    }

    @Override
    public void minutesShareList(MinutesShareListRequestModel request, RequestHandler<MinutesShareListResponseModel> callback) {
        int from = request.offset == null || request.offset.isEmpty() ? 0 : Integer.parseInt(request.offset);
        MinutesShareListResponseModel response = new MinutesShareListResponseModel();
        synchronized (this) {
            response.itemList = page(shared, request.bizTypeList, from, request.pageSize);
            response.hasMore = from + response.itemList.size() < matching(shared, request.bizTypeList).size();
        }
        response.offset = String.valueOf(from + response.itemList.size());
        callback.onSuccess(response);
    }

    @Override
    public void minutesList(MinutesListRequest request, RequestHandler<MinutesListResponse> callback) {
        unserved("minutesList", callback);
    }

    @Override
    public void minutesDetailV2(MinutesDetailRequestV2 request, RequestHandler<MinutesTaskDetailModelV2> callback) {
        unserved("minutesDetailV2", callback);
    }

    @Override
    public void deleteTaskV2(DeleteMinutesTaskRequest request, RequestHandler<Void> callback) {
        unserved("deleteTaskV2", callback);
    }

    /** The records of the given business types (all when none are given). */
    private static List<PortalTaskModel> matching(List<PortalTaskModel> records, List<Integer> bizTypes) {
        List<PortalTaskModel> result = new ArrayList<>();
        for (PortalTaskModel task : records) {
            if (bizTypes == null || bizTypes.isEmpty() || bizTypes.contains(task.businessType)) {
                result.add(task);
            }
        }
        return result;
    }

    private static List<PortalTaskModel> page(List<PortalTaskModel> records, List<Integer> bizTypes, int from, Integer pageSize) {
        List<PortalTaskModel> all = matching(records, bizTypes);
        int start = Math.min(from, all.size());
        int end = pageSize == null ? all.size() : Math.min(all.size(), start + pageSize);
        return new ArrayList<>(all.subList(start, end));
    }

    private static void unserved(String call, RequestHandler<?> callback) {
        callback.caught(new UnsupportedOperationException(call + " is not served by the local minutes server"), null);
    }
}
