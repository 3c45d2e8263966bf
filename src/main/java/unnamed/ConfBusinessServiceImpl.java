/*
 * Holds per-conference business limits and feature switches. The selection-count limit and its tip
 * live in one ConfBusinessData object, which can be filled from a conference-creation result or
 * from a queryAmount RPC. Feature-function models are loaded once into a map keyed by functionKey.
 * Lookups assert that loading has already happened and that they run on the checked thread.
 */
package unnamed;

import com.alibaba.android.mozisdk.bean.BeanContext;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ConfBusinessService;
import com.alibaba.android.mozisdk.conf.service.ServiceEngineRestrict;
import com.alibaba.android.mozisdk.conf.service.confrpc.object.CreateConfResultObject;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziBizFunctionModel;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziQueryAmountModel;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziQueryAmountResultModel;
import com.alibaba.android.mozisdk.mozi.idl.service.MoziConfAppService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.mozisdk.utils.RequestCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ServiceEngineRestrict(ServiceEngineRestrict.Scope.ALL)
public final class ConfBusinessServiceImpl extends BaseService implements ConfBusinessService {

    /**
     * This one instance is mutated in place by both syncConfBusinessData and the RPC success path,
     * and the RPC passes it to its callback, so callers holding it will see later updates.
     */
    private ConfBusinessData limitData;

    private final Map<String, MoziBizFunctionModel> functionModels;

    /**
     * It becomes true on the first initBizFunctionData call, even when that call receives a null
     * list.
     */
    private boolean functionsLoaded;

    /**
     * The session is kept here rather than in the inherited session field, and it may be null, in
     * which case the query is sent without a conference id.
     */
    private IConfSession session2;

    public ConfBusinessServiceImpl(IConfSession session) {
        this.session2 = session;
        this.limitData = new ConfBusinessData();
        this.functionModels = new HashMap<>();
    }

    @Override
    public int getSelectCountLimit() {
        return limitData.amount;
    }

    @Override
    public String getSelectCountLimitTips() {
        return limitData.amountTips;
    }

    @Override
    public void syncConfBusinessData(CreateConfResultObject result) {
        if (result == null) {
            return;
        }

        // Only amount and amountTips are overwritten here; isBusinessOrgMember keeps whatever
        // value the last RPC set.
        limitData.amount = NumberParser.toInt(result.amount);
        limitData.amountTips = result.amountTips;
        DDLog.d("ConfBusinessServiceImpl", StringUtils2.concat("syncConfBusinessData: ", String.valueOf(limitData.amount)));
    }

    @Override
    public void rpcLoadConfBusinessData(final DDCallback<ConfBusinessData> callback) {
        DDLog.d("ConfBusinessServiceImpl", "rpcLoadConfBusinessData");

        MoziConfAppService service = BeanContext.a(MoziConfAppService.class);
        if (service == null) {
            DDCallbackUtils.notifyFail(callback, ErrorInfo.create("no app service"));
            return;
        }

        MoziQueryAmountModel req = new MoziQueryAmountModel();
        if (session2 != null) {
            req.conferenceId = session2.getConfId();
        }
        service.queryAmount(req, new RequestCallback() {
            @Override
            public void onLoadSuccess(Object o) {
                // A null result fails the callback and leaves limitData unchanged from its
                // previous values.
                MoziQueryAmountResultModel viewModel = (MoziQueryAmountResultModel) o;
                if (viewModel == null) {
                    DDCallbackUtils.notifyFail(callback, ErrorInfo.create("resultModel is null"));
                    return;
                }

                limitData.isBusinessOrgMember = NumberParser.toBoolean(viewModel.isBusinessOrgMember);
                limitData.amount = NumberParser.toInt(viewModel.amount);
                limitData.amountTips = viewModel.amountTips;
                DDLog.d("ConfBusinessServiceImpl", StringUtils2.concat("rpcLoadConfBusinessData success: ", String.valueOf(limitData.amount)));
                DDCallbackUtils.notifySuccess(callback, limitData);
            }

            @Override
            public void onException(String code, String reason, Throwable e) {
                ErrorInfo error = ErrorInfo.create(code, reason);
                DDLog.c("ConfBusinessServiceImpl", StringUtils2.concat("rpcLoadConfBusinessData failed: ", ErrorInfo.describe(error)));

                DDCallbackUtils.notifyFail(callback, error);
            }
        });
    }

    @Override
    public void initBizFunctionData(List<MoziBizFunctionModel> functions) {
        ConfAssert.checkThread("ConfBusinessServiceImpl#setFunctionData");

        // The flag is set and the map is cleared before the null check, so a null list leaves the
        // service loaded but with no functions.
        this.functionsLoaded = true;
        this.functionModels.clear();

        if (functions == null) {
            DDLog.a("ConfBusinessServiceImpl#setFunctionData", "Null functions data.");
            return;
        }

        // Null entries are skipped, and for duplicate functionKeys the later entry replaces the
        // earlier one.
        for (MoziBizFunctionModel fun : functions) {
            if (fun != null) {
                functionModels.put(fun.functionKey, fun);
            }
        }
    }

    @Override
    public boolean isFunctionEnabled(String functionKey) {
        MoziBizFunctionModel model = getFunctionModel(functionKey);
        // A key with no model counts as enabled; for example, an unknown key gives true, while a
        // model whose enable field parses to false gives false.
        return model == null || NumberParser.toBoolean(model.enable);
    }

    @Override
    public MoziBizFunctionModel getFunctionModel(String functionKey) {
        ConfAssert.checkThread("ConfBusinessServiceImpl#getFunctionModel");
        // An empty key raises a ConfAssert failure, and if ConfAssert.check returns, the method
        // yields null, which isFunctionEnabled then treats as enabled.
        ConfAssert.check(functionsLoaded, "ConfBusinessServiceImpl#getFunctionModel: Data is unavailable now.");

        if (StringUtils2.isEmpty(functionKey)) {
            ConfAssert.check(false, "ConfBusinessServiceImpl#getFunctionModel: Invalid argument.");
            return null;
        }

        return functionModels.get(functionKey);
    }

}
