// Stand-in for the Doraemon library's user-tracking upload: each click event is kept in the statistics artifact as a
// success of point "click" under its name (nothing is uploaded).
package com.alibaba.doraemon.impl.statistics.ut;

import android.view.View;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import java.util.Map;

public final class DoraemonUT {

    private DoraemonUT() {
    }

    public static void uploadClickPropsWithSpmD(View view, String name, Map<String, String> props, String spmD) {
        uploadClickProps(view, name, props, spmD);
    }

    public static void uploadClickProps(View view, String name, Map<String, String> props, String spm) {
        ((Statistics) Doraemon.getArtifact("STATISTICS")).commitRateSuccess("click", name, spm);
    }
}
