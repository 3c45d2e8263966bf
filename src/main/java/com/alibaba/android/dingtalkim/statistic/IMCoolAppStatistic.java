package com.alibaba.android.dingtalkim.statistic;

/**
 * Statistics of the IM's cool apps: the scene a point is committed from.
 */
public final class IMCoolAppStatistic {

    private IMCoolAppStatistic() {
    }

    public enum CoolAppScene {
        IM("im");

        public final String typeValue;

        CoolAppScene(String typeValue) {
            this.typeValue = typeValue;
        }
    }
}
