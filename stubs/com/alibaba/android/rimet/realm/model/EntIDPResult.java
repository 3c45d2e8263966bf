// Stand-in for the realm module's identity-provider result model.
package com.alibaba.android.rimet.realm.model;

import java.util.List;

public class EntIDPResult {
    public String mobile;
    public String state_code;
    public String realmAccessCode;
    public RealmModels entRealmModelsResult;

    public static class RealmModels {
        public List<Object> entRealmModels;
    }
}
