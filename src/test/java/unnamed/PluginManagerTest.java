/*
 * Checks that a single plugin manager builds plugins registered under string keys or interface
 * types, reads named raw configs, caches some plugins while building others anew on each call, and
 * answers null for anything it does not know. A slot resolver is expected to keep only list
 * entries whose condition the registry can evaluate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.openapi.user.service.UserNavService;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl;
import com.alibaba.android.dingtalkim.menu.IMChatMenuListPlugin;
import com.alibaba.android.user.contact.plugin.ContactSelectPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.doraemon.common.IPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    /**
     * The manager is a process-wide instance, so plugins cached by one test remain for the others.
     */
    private final PluginManager manager = PluginManager.getInstance();

    @Test
    public void keyBuildsRegisteredPlugin() {
        Object plugin = manager.getPlugin("live_player_plugin_manager_show_no_small_view");
        assertTrue(plugin instanceof RawConfigNoSmallViewPredicate);
        // The predicate built for this key accepts a null input.
        assertTrue(((IPredicate) plugin).check(null));
    }

    @Test
    public void classBuildsRegisteredPlugin() {
        ContactSelectPlugin plugin = manager.getPlugin(ContactSelectPlugin.class);
        assertTrue(plugin instanceof ContactSelectPluginImpl);
        assertNull(plugin.getFragmentEngine());
    }

    @Test
    public void rawConfigByName() {
        // The "home_data" config is read by name, and its list sizes of 12 tab apps and 35
        // lifecycle entries are fixed by the bundled config.
        RawConfig home = RawConfigProvider.getInstance().getRawConfig("home_data");
        assertEquals("im_im", home.getString("defaultOpenAppId", null));
        assertEquals(12, ((List<?>) home.get("tabApps")).size());
        assertEquals(35, ((List<?>) home.get("lifecycle")).size());
    }

    @Test
    public void moduleKeyBuildsTheTypeItsConfigNames() {
        assertTrue(manager.getPlugin(IMInterface.class) instanceof IMInterfaceImpl);
    }

    @Test
    public void cachedPluginIsBuiltOnceNoCacheEveryTime() {
        UserNavService first = manager.getPlugin(UserNavService.class);
        assertSame(first, manager.getPlugin(UserNavService.class));
        // The cached service is kept under its interface and under its string key alike, so both
        // lookups return the same object.
        assertSame(first, manager.getPlugin("user_nav_service_impl"));
        // This plugin is not cached, so two lookups give two different objects.
        assertNotSame(manager.getPlugin("module_search"), manager.getPlugin("module_search"));
    }

    @Test
    public void slotLeavesOutValuesWhoseConditionTheRegistryLacks() {
        // Two of the container's three menu lists are gated by chat-type conditions that the
        // registry defines no function for; only the ungated "$__uuid95" stands.
        List<IMChatMenuListPlugin> menus = SlotValueResolver.resolve(manager.getRawConfig("im_chat_menu_container"),
                "im_chat_menu_slot_list", null, "", IMChatMenuListPlugin.class);
        assertEquals(1, menus.size());
    }

    @Test
    public void missingKeyOrClassGivesNull() {
        assertNull(manager.getPlugin("no_such_plugin"));
        assertNull(manager.getPlugin(String.class));
        // Unknown keys, unregistered classes and unknown config names give null rather than
        // throwing.
        assertNull(manager.getRawConfig("no_such_config"));
    }
}
