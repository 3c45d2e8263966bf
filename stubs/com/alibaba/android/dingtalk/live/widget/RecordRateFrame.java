// Stand-in for the live module's replay speed picker: only its speeds are used here.
package com.alibaba.android.dingtalk.live.widget;

public class RecordRateFrame {

    public enum Rate {
        rate_1_0(1.0F), rate_2_0(2.0F);

        public final float value;

        Rate(float value) {
            this.value = value;
        }
    }
}
