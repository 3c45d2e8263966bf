// Stand-in for the player SDK's debug overrides: none are set.
package com.alipay.player.util;

public class PlayerEgg {

    private static final PlayerEgg INSTANCE = new PlayerEgg();

    public static PlayerEgg getInstance() {
        return INSTANCE;
    }

    public boolean isUseH265() {
        return false;
    }
}
