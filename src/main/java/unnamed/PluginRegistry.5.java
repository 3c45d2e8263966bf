package unnamed;
import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface$$Impl;
import com.alibaba.alimei.CCBaseInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.alipay.inside.account.AlipayAccountImpl$$Impl;
import com.alibaba.android.dingtalk.alipayinterface.AlipayAccountInterface$$Impl;
import com.alibaba.android.dingtalk.circle.impl.LinkVersionInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.extension.service.PermissionService$$Impl;
import com.alibaba.android.dingtalk.live.LiveInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.RelationService$$Impl;
import com.alibaba.android.dingtalk.wallet.WalletInterfaceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtDialogServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtPermissionServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtWebServiceImpl$$Impl;
import com.alibaba.android.rimet.impls.MainModuleInterfaceImpl$$Impl;
import com.alibaba.android.rimet.impls.UserEngineInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.impls.TelPhoneContactInterfaceImpl$$Impl;
import com.alibaba.android.teleplugin.danmaku.TeleDanmakuFragment$$Impl;
import com.alibaba.android.user.impl.ContactInterfaceImpl$$Impl;
import com.alibaba.android.user.open.RelationServiceImpl$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.discovery.DiscoveryListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MySettingPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.v2.EmptyDividerV2$$Impl;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.im.impl.IMServiceOpenWrapper$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.ChatTitlePlugin$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.CooperativeChatTitlePlugin$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.EducationChatTitlePlugin$$Impl;
import java.util.HashMap;
import java.util.Map;

// Generated plugin table: each nested builder creates one plugin instance.
public final class PluginRegistry implements GeneratedCode {


    /**
     * Each registry instance starts with its own empty map. HashMap is unsynchronized, so if one
     * thread fills it while others read, they must share a lock or finish filling first. Keys are
     * plain strings, so a second entry under equal text replaces the first rather than sitting
     * beside it.
     */
    private Map<String, RawConfig> configData = new HashMap<>();


    /**
     * Static nested, so a builder holds no reference to a PluginRegistry and can be created on its
     * own through its implicit public no-argument constructor. Every builder below has this same
     * shape: final, no fields, and one build method.
     */
    public static final class IduPluginBuilder implements PluginBuilder {
        /**
         * The builder is final, so no subclass can override this method to return a different
         * type. A different plugin needs its own builder class.
         */
        @Override
        public final Object build() {
            // A new object comes back on every call and is never cached, so two calls give two
            // distinct instances. Any sharing has to happen in whoever calls build. The declared
            // return type is Object, so a caller casting to the wrong type fails with
            // ClassCastException at its own cast, not here. Anything the constructor throws passes
            // straight out of build.
            return new IduPlugin();
        }
    }

    /**
     * Plain names such as MjuPlugin have no import, so Java resolves them in package unnamed.
     * Moving this file to another package breaks every such reference unless those classes move
     * with it or get imported.
     */
    public static final class MjuPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MjuPlugin();
        }
    }

    public static final class QobPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QobPlugin();
        }
    }

    public static final class DawPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DawPlugin();
        }
    }

    /**
     * The $$Impl types come from other packages through the imports at the top. Renaming or moving
     * one means editing both its import and the constructor call in its builder.
     */
    public static final class ContactInterfaceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new ContactInterfaceImpl$$Impl();
        }
    }

    public static final class QqiPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QqiPlugin();
        }
    }

    public static final class QowPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QowPlugin();
        }
    }

    /**
     * Returns AlipayAccountImpl$$Impl from the alipay.inside.account package.
     * AlipayAccountInterfaceBuilder returns a separate type, AlipayAccountInterface$$Impl, so the
     * two builders are not duplicates and one cannot stand in for the other.
     */
    public static final class AlipayAccountImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new AlipayAccountImpl$$Impl();
        }
    }

    public static final class EmptyDividerV2Builder implements PluginBuilder {
        @Override
        public final Object build() {
            return new EmptyDividerV2$$Impl();
        }
    }

    public static final class DdwPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DdwPlugin();
        }
    }

    public static final class KzsPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KzsPlugin();
        }
    }

    /**
     * MainModuleInterfaceImpl$$Impl and UserEngineInterfaceImpl$$Impl both come from rimet.impls.
     * Each builder still creates only its own type and neither depends on the other.
     */
    public static final class MainModuleInterfaceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MainModuleInterfaceImpl$$Impl();
        }
    }

    /**
     * One of three chat title builders whose classes share the mobanplugin.conversion.title
     * package; the others are EducationChatTitlePluginBuilder and
     * CooperativeChatTitlePluginBuilder. Each returns its own class, so another variant needs
     * another builder rather than a parameter here.
     */
    public static final class ChatTitlePluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new ChatTitlePlugin$$Impl();
        }
    }

    public static final class CrgPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new CrgPlugin();
        }
    }

    public static final class KiqPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KiqPlugin();
        }
    }

    public static final class QggPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QggPlugin();
        }
    }

    public static final class IcwPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IcwPlugin();
        }
    }

    public static final class CCBaseInterfaceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new CCBaseInterfaceImpl$$Impl();
        }
    }

    public static final class LbwPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LbwPlugin();
        }
    }

    public static final class LawPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LawPlugin();
        }
    }

    public static final class QgxPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QgxPlugin();
        }
    }

    public static final class IklPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IklPlugin();
        }
    }

    public static final class KziPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KziPlugin();
        }
    }

    public static final class DmfPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DmfPlugin();
        }
    }

    public static final class UserEngineInterfaceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new UserEngineInterfaceImpl$$Impl();
        }
    }

    public static final class QkjPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QkjPlugin();
        }
    }

    public static final class MquPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MquPlugin();
        }
    }

    public static final class MlgPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MlgPlugin();
        }
    }

    public static final class LyvPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LyvPlugin();
        }
    }

    public static final class LagPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LagPlugin();
        }
    }

    public static final class KzqPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KzqPlugin();
        }
    }

    public static final class LiveInterfaceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LiveInterfaceImpl$$Impl();
        }
    }

    public static final class QnlPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QnlPlugin();
        }
    }

    public static final class IeuPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IeuPlugin();
        }
    }

    public static final class JulPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new JulPlugin();
        }
    }

    public static final class IihPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IihPlugin();
        }
    }

    public static final class MluPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MluPlugin();
        }
    }

    public static final class GmpPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GmpPlugin();
        }
    }

    public static final class IdyPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IdyPlugin();
        }
    }

    public static final class QfjPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QfjPlugin();
        }
    }

    public static final class MlwPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MlwPlugin();
        }
    }

    public static final class QepPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QepPlugin();
        }
    }

    public static final class DemPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DemPlugin();
        }
    }

    public static final class NaaPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new NaaPlugin();
        }
    }

    public static final class QoyPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QoyPlugin();
        }
    }

    public static final class IkrPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IkrPlugin();
        }
    }

    public static final class MySettingPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MySettingPlugin$$Impl();
        }
    }

    public static final class GrbPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GrbPlugin();
        }
    }

    public static final class QgcPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QgcPlugin();
        }
    }

    public static final class QmvPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QmvPlugin();
        }
    }

    public static final class KhoPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KhoPlugin();
        }
    }

    public static final class KykPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KykPlugin();
        }
    }

    public static final class LxbPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LxbPlugin();
        }
    }

    public static final class QodPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QodPlugin();
        }
    }

    public static final class QjtPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QjtPlugin();
        }
    }

    /**
     * Returns RelationServiceImpl$$Impl from com.alibaba.android.user.open. RelationServiceBuilder
     * returns RelationService$$Impl, a separate class. The similar builder names say nothing about
     * how the two relate, so go by the imported type.
     */
    public static final class RelationServiceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new RelationServiceImpl$$Impl();
        }
    }

    public static final class IbcPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IbcPlugin();
        }
    }

    public static final class HwvPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new HwvPlugin();
        }
    }

    public static final class QgiPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QgiPlugin();
        }
    }

    public static final class QhxPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QhxPlugin();
        }
    }

    public static final class FosPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new FosPlugin();
        }
    }

    public static final class QmfPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QmfPlugin();
        }
    }

    public static final class KwyPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KwyPlugin();
        }
    }

    public static final class LbsPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LbsPlugin();
        }
    }

    public static final class MyListPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MyListPlugin$$Impl();
        }
    }

    public static final class FowPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new FowPlugin();
        }
    }

    public static final class MjwPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MjwPlugin();
        }
    }

    public static final class IMServiceOpenWrapperBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IMServiceOpenWrapper$$Impl();
        }
    }

    /**
     * DtPermissionServiceImpl$$Impl comes from rimet.extension.service. PermissionService$$Impl,
     * returned by PermissionServiceBuilder, comes from dingtalk.extension.service. They are
     * separate classes with separate builders, so removing one builder leaves the other type still
     * buildable.
     */
    public static final class DtPermissionServiceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtPermissionServiceImpl$$Impl();
        }
    }

    public static final class DmlPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DmlPlugin();
        }
    }

    public static final class GoqPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GoqPlugin();
        }
    }

    public static final class LaqPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LaqPlugin();
        }
    }

    public static final class JwnPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new JwnPlugin();
        }
    }

    public static final class DmhPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DmhPlugin();
        }
    }

    public static final class IegPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IegPlugin();
        }
    }

    public static final class QjdPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QjdPlugin();
        }
    }

    public static final class QefPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QefPlugin();
        }
    }

    /**
     * The product goes out as a plain Object like every other builder's. The word Fragment in the
     * type name changes nothing about how this builder creates or returns it.
     */
    public static final class TeleDanmakuFragmentBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleDanmakuFragment$$Impl();
        }
    }

    public static final class QqcPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QqcPlugin();
        }
    }

    public static final class QpjPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QpjPlugin();
        }
    }

    public static final class ExnPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new ExnPlugin();
        }
    }

    public static final class DltPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DltPlugin();
        }
    }

    public static final class QnpPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QnpPlugin();
        }
    }

    public static final class GrhPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GrhPlugin();
        }
    }

    public static final class GrpPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GrpPlugin();
        }
    }

    public static final class DlxPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DlxPlugin();
        }
    }

    public static final class QjpPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QjpPlugin();
        }
    }

    public static final class QibPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QibPlugin();
        }
    }

    public static final class KniPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KniPlugin();
        }
    }

    public static final class IcnPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IcnPlugin();
        }
    }

    public static final class IaiPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IaiPlugin();
        }
    }

    /**
     * The import for this type names the package com.aliaba.android.dingtalk.redpackets.base as it
     * stands. An import must name the declaring package exactly, so respelling it to match the
     * com.alibaba imports alone would stop this file compiling.
     */
    public static final class RedPacketInterfaceBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new RedPacketInterface$$Impl();
        }
    }

    public static final class MzmPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MzmPlugin();
        }
    }

    public static final class KpoPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KpoPlugin();
        }
    }

    public static final class QkdPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QkdPlugin();
        }
    }

    public static final class JdlPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new JdlPlugin();
        }
    }

    public static final class MtsPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MtsPlugin();
        }
    }

    public static final class QflPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QflPlugin();
        }
    }

    public static final class NafPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new NafPlugin();
        }
    }

    public static final class QnjPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QnjPlugin();
        }
    }

    public static final class DmwPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DmwPlugin();
        }
    }

    public static final class HzoPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new HzoPlugin();
        }
    }

    public static final class QixPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QixPlugin();
        }
    }

    public static final class MqsPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MqsPlugin();
        }
    }

    public static final class QomPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QomPlugin();
        }
    }

    public static final class GooPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GooPlugin();
        }
    }

    public static final class QilPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QilPlugin();
        }
    }

    public static final class QexPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QexPlugin();
        }
    }

    public static final class LacPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LacPlugin();
        }
    }

    public static final class IbwPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IbwPlugin();
        }
    }

    public static final class QhlPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QhlPlugin();
        }
    }

    public static final class GmiPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GmiPlugin();
        }
    }

    public static final class GhzPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GhzPlugin();
        }
    }

    public static final class DiscoveryListPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DiscoveryListPlugin$$Impl();
        }
    }

    public static final class LxjPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LxjPlugin();
        }
    }

    /**
     * Returns RelationService$$Impl from the openapi.user.service package, not the
     * RelationServiceImpl$$Impl that RelationServiceImplBuilder returns.
     */
    public static final class RelationServiceBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new RelationService$$Impl();
        }
    }

    public static final class IasPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IasPlugin();
        }
    }

    public static final class GpaPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GpaPlugin();
        }
    }

    public static final class MrsPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MrsPlugin();
        }
    }

    public static final class QjfPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QjfPlugin();
        }
    }

    public static final class KqpPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KqpPlugin();
        }
    }

    /**
     * Returns PermissionService$$Impl. This is distinct from the DtPermissionServiceImpl$$Impl
     * that DtPermissionServiceImplBuilder returns.
     */
    public static final class PermissionServiceBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new PermissionService$$Impl();
        }
    }

    public static final class LzmPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LzmPlugin();
        }
    }

    public static final class MrcPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MrcPlugin();
        }
    }

    /**
     * Returns EducationChatTitlePlugin$$Impl, its own class next to ChatTitlePlugin$$Impl and
     * CooperativeChatTitlePlugin$$Impl, and never one of those two.
     */
    public static final class EducationChatTitlePluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new EducationChatTitlePlugin$$Impl();
        }
    }

    public static final class QezPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QezPlugin();
        }
    }

    public static final class GslPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GslPlugin();
        }
    }

    public static final class MtmPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MtmPlugin();
        }
    }

    /**
     * DtDialogServiceImpl$$Impl, DtPermissionServiceImpl$$Impl and DtWebServiceImpl$$Impl all come
     * from rimet.extension.service. Moving that package means updating three imports, while the
     * builders themselves stay as they are.
     */
    public static final class DtDialogServiceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtDialogServiceImpl$$Impl();
        }
    }

    public static final class IjlPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IjlPlugin();
        }
    }

    public static final class KxyPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KxyPlugin();
        }
    }

    public static final class QdzPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QdzPlugin();
        }
    }

    /**
     * Not a duplicate of AlipayAccountImplBuilder: this one returns AlipayAccountInterface$$Impl
     * from the alipayinterface package.
     */
    public static final class AlipayAccountInterfaceBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new AlipayAccountInterface$$Impl();
        }
    }

    public static final class HzsPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new HzsPlugin();
        }
    }

    public static final class LbmPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LbmPlugin();
        }
    }

    public static final class LxmPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LxmPlugin();
        }
    }

    public static final class TelPhoneContactInterfaceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new TelPhoneContactInterfaceImpl$$Impl();
        }
    }

    public static final class KxaPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KxaPlugin();
        }
    }

    /**
     * Third chat title builder. It returns CooperativeChatTitlePlugin$$Impl and shares no state
     * with the other two, since none of these builders holds fields.
     */
    public static final class CooperativeChatTitlePluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new CooperativeChatTitlePlugin$$Impl();
        }
    }

    public static final class IdgPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IdgPlugin();
        }
    }

    public static final class GcdPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GcdPlugin();
        }
    }

    public static final class QkzPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QkzPlugin();
        }
    }

    public static final class DeaPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DeaPlugin();
        }
    }

    public static final class LinkVersionInterfaceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LinkVersionInterfaceImpl$$Impl();
        }
    }

    public static final class WalletInterfaceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new WalletInterfaceImpl$$Impl();
        }
    }

    public static final class MloPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MloPlugin();
        }
    }

    public static final class GnqPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GnqPlugin();
        }
    }

    public static final class LxnPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LxnPlugin();
        }
    }

    public static final class QevPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QevPlugin();
        }
    }

    public static final class QedPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QedPlugin();
        }
    }

    public static final class KfqPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new KfqPlugin();
        }
    }

    public static final class DdyPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DdyPlugin();
        }
    }

    public static final class AxtPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new AxtPlugin();
        }
    }

    public static final class IbiPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new IbiPlugin();
        }
    }

    public static final class LycPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LycPlugin();
        }
    }

    public static final class QjlPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QjlPlugin();
        }
    }

    public static final class GcbPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new GcbPlugin();
        }
    }

    public static final class DtWebServiceImplBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtWebServiceImpl$$Impl();
        }
    }

    public static final class QnhPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QnhPlugin();
        }
    }

    public static final class QpaPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QpaPlugin();
        }
    }

    public static final class MtoPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new MtoPlugin();
        }
    }

    public static final class HzePluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new HzePlugin();
        }
    }

    public static final class LbaPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LbaPlugin();
        }
    }

    public static final class QndPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QndPlugin();
        }
    }

    public static final class LxyPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new LxyPlugin();
        }
    }

    public static final class QmdPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QmdPlugin();
        }
    }

    public static final class QgaPluginBuilder implements PluginBuilder {
        @Override
        public final Object build() {
            return new QgaPlugin();
        }
    }
}
