/*
 * Plugin predicate registered under the live player's no-small-view key; its check returns true
 * for every input, null included.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.doraemon.common.IPredicate;

@RegisterPlugin("live_player_plugin_manager_show_no_small_view")
public class NoSmallViewPredicate implements IPredicate {

    @Override
    public boolean check(Object o) {
        return true;
    }
}
