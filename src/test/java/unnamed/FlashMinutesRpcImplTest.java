/*
 * Checks two calls of FlashMinutesRpcImpl against the local minutes server found through
 * ServiceLocator. minutesListAll keeps only tasks of the asked business types and leaves out the
 * task kept with true. It pages the rest by offset and page size and answers through the callback
 * with the next offset, before it returns. getFlashMinutesList, with no app service available,
 * answers through onException with a fixed reason instead of onLoadSuccess.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalkbase.rpc.RequestCallback;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.idl.service.LocalPortalMinutesServer;
import com.alibaba.dingtalk.flashminutes.idl.service.PortalMinutesI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashMinutesRpcImplTest {

    /**
     * Builds a task with only a title and a business type, the two fields the listing looks at
     * here.
     */
    private static PortalTaskModel task(String title, int bizType) {
        PortalTaskModel task = new PortalTaskModel();
        task.title = title;
        task.businessType = bizType;
        return task;
    }

    @Test
    public void ownListPagesTheStartedServersRecordsOfTheAskedTypesAndAMissingServiceIsReported() {
        LocalPortalMinutesServer server = (LocalPortalMinutesServer) ServiceLocator.getService(PortalMinutesI.class);
        server.keep(task("weekly", 2), false);
        server.keep(task("shared talk", 2), true);
        server.keep(task("live", 5), false);
        server.keep(task("standup", 2), false);

        // The type 2 tasks kept with false are weekly and standup; offset 1 with page size 1 picks
        // standup, and the answered offset is 2, one past this page.
        MinutesListAllRequest request = new MinutesListAllRequest();
        request.pageSize = 1;
        request.offset = 1;
        request.bizTypeList = Arrays.asList(2);
        final List<MinutesListAllResponse> answers = new ArrayList<>();
        new FlashMinutesRpcImpl().minutesListAll(request, new RequestCallback<MinutesListAllResponse>() {
            @Override
            public void onLoadSuccess(MinutesListAllResponse result) {
                answers.add(result);
            }
        });
        // Exactly one answer means the callback ran once, before minutesListAll returned.
        assertEquals(1, answers.size());
        assertEquals("standup", answers.get(0).itemList.get(0).title);
        assertEquals(1, answers.get(0).itemList.size());
        assertEquals(Integer.valueOf(2), answers.get(0).offset);

        final List<String> reasons = new ArrayList<>();
        new FlashMinutesRpcImpl().getFlashMinutesList(new MinutesListRequestModel(), new RequestCallback<MinutesListResponseModel>() {
            @Override
            public void onLoadSuccess(MinutesListResponseModel result) {
                reasons.add("answered");
            }

            @Override
            public void onException(String code, String reason, Throwable cause) {
                reasons.add(reason);
            }
        });
        // The missing service is reported once through onException, and onLoadSuccess is never
        // called.
        assertEquals(Arrays.asList("minutesAppService is null"), reasons);
    }
}
