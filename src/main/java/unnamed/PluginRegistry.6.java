package unnamed;
import com.alibaba.alimei.calendar.MailCalendarInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.doc.WEDocInterface$$Impl;
import com.alibaba.android.dingtalk.extension.service.ToastService$$Impl;
import com.alibaba.android.dingtalk.openapi.share.service.ShareService$$Impl;
import com.alibaba.android.dingtalk.openapi.web.service.WebService$$Impl;
import com.alibaba.android.dingtalk.search.base.SearchInterface$$Impl;
import com.alibaba.android.dingtalk.wallet.base.WalletInterface$$Impl;
import com.alibaba.android.dingtalkim.base.IMInterface$$Impl;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl$$Impl;
import com.alibaba.android.oa.impl.OAInterfaceImpl$$Impl;
import com.alibaba.android.rimet.extension.api.NativeApiServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtLogServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtToastServiceImpl$$Impl;
import com.alibaba.android.search.impls.SearchInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.impls.TelConfProjectionImpl$$Impl;
import com.alibaba.android.user.open.OrgServiceImpl$$Impl;
import com.alibaba.android.user.open.UserNavServiceImpl$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyWalletPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.EmptyDivider$$Impl;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface$$Impl;
import com.alibaba.dingtalk.cspace.impl.SpaceInterfaceImpl$$Impl;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.im.openservice.service.IMService$$Impl;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface$$Impl;
import com.alibaba.dingtalk.sharebase.ShareReverseInterface$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.ClientChatTitlePlugin$$Impl;

/*
  Generated registry: each nested builder creates a new instance of one plugin.
 */
public final class PluginRegistry implements GeneratedCode {

	/**
	 * Every builder here has one shape: a stateless static nested class whose only method
	 * constructs one concrete type. Because it is static, it can be created through its implicit
	 * public no-argument constructor without any PluginRegistry instance. Its binary name is
	 * PluginRegistry$WalletInterfaceBuilder, so renaming or moving it changes that name for
	 * anything that refers to the builder by name.
	 */
	public static final class WalletInterfaceBuilder implements PluginBuilder {
		/**
		 * The return type is Object, so the caller has to cast the result to the type it expects.
		 * A wrong cast fails there with a ClassCastException, not here.
		 */
		@Override
		public final Object build() {
			// A new instance is made on every call and nothing is cached, so two calls give two
			// distinct objects. A caller that wants one shared instance must keep the first one.
			// Any exception from the constructor passes straight out of build(), since nothing
			// here catches it.
			return new WalletInterface$$Impl();
		}
	}

	/**
	 * This builds a type from the settings plugin package. It is a different class from
	 * WalletInterface$$Impl above, and the two are not interchangeable.
	 */
	public static final class MyWalletPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MyWalletPlugin$$Impl();
		}
	}

	/**
	 * Java gives the order of nested classes no meaning, so builders can be added or reordered
	 * without changing what any one of them returns.
	 */
	public static final class ShareServiceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new ShareService$$Impl();
		}
	}

	public static final class WebServiceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new WebService$$Impl();
		}
	}

	public static final class ShareReverseInterfaceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new ShareReverseInterface$$Impl();
		}
	}

	/**
	 * GniPlugin, like the other classes built here without an import, resolves in this same
	 * package, unnamed. Moving this file to another package would require an import for each of
	 * them.
	 */
	public static final class GniPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GniPlugin();
		}
	}

	/**
	 * This builder and MailCalendarInterfaceImplBuilder below build two different classes, from
	 * two packages, whose simple names share a stem. They are separate entries, and folding one
	 * into the other would drop a registration.
	 */
	public static final class MailCalendarInterfaceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MailCalendarInterface$$Impl();
		}
	}

	/**
	 * This pairs with MailCalendarInterfaceBuilder. The class built here comes from the calendar
	 * package, and the other comes from the mail base package.
	 */
	public static final class MailCalendarInterfaceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MailCalendarInterfaceImpl$$Impl();
		}
	}

	/**
	 * The builder name drops the Impl suffix, but the built class is TelConfProjectionImpl$$Impl.
	 * A builder's name does not have to match its product.
	 */
	public static final class TelConfProjectionBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new TelConfProjectionImpl$$Impl();
		}
	}

	public static final class MsoPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MsoPlugin();
		}
	}

	/**
	 * This is the same pairing as the mail calendar builders: SearchInterface$$Impl comes from the
	 * search base package, and SearchInterfaceImpl$$Impl below comes from the impls package.
	 */
	public static final class SearchInterfaceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new SearchInterface$$Impl();
		}
	}

	public static final class SearchInterfaceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new SearchInterfaceImpl$$Impl();
		}
	}

	public static final class MsiPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MsiPlugin();
		}
	}

	public static final class MrePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MrePlugin();
		}
	}

	public static final class MjvPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MjvPlugin();
		}
	}

	public static final class QlxPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QlxPlugin();
		}
	}

	public static final class JwrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new JwrPlugin();
		}
	}

	public static final class LxlPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LxlPlugin();
		}
	}

	/**
	 * IMInterface$$Impl here and IMInterfaceImpl$$Impl below come from different packages.
	 * IMServiceBuilder builds a third type from yet another package.
	 */
	public static final class IMInterfaceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IMInterface$$Impl();
		}
	}

	public static final class IMInterfaceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IMInterfaceImpl$$Impl();
		}
	}

	public static final class IMServiceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IMService$$Impl();
		}
	}

	public static final class ClientChatTitlePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new ClientChatTitlePlugin$$Impl();
		}
	}

	public static final class GsjPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GsjPlugin();
		}
	}

	public static final class QlpPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QlpPlugin();
		}
	}

	public static final class QgzPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QgzPlugin();
		}
	}

	public static final class GndPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GndPlugin();
		}
	}

	public static final class QfwPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QfwPlugin();
		}
	}

	public static final class DbgPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DbgPlugin();
		}
	}

	public static final class MtiPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MtiPlugin();
		}
	}

	public static final class QnfPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QnfPlugin();
		}
	}

	public static final class LaiPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LaiPlugin();
		}
	}

	public static final class HzmPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new HzmPlugin();
		}
	}

	public static final class QkxPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QkxPlugin();
		}
	}

	public static final class DmrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DmrPlugin();
		}
	}

	public static final class IkuPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IkuPlugin();
		}
	}

	public static final class QmtPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QmtPlugin();
		}
	}

	public static final class QihPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QihPlugin();
		}
	}

	public static final class QmxPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QmxPlugin();
		}
	}

	public static final class IkxPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IkxPlugin();
		}
	}

	public static final class IeePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IeePlugin();
		}
	}

	public static final class HyuPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new HyuPlugin();
		}
	}

	public static final class KhqPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KhqPlugin();
		}
	}

	public static final class MrwPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MrwPlugin();
		}
	}

	public static final class QgrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QgrPlugin();
		}
	}

	public static final class QofPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QofPlugin();
		}
	}

	public static final class QjvPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QjvPlugin();
		}
	}

	public static final class OAInterfaceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new OAInterfaceImpl$$Impl();
		}
	}

	public static final class JwbPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new JwbPlugin();
		}
	}

	public static final class QebPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QebPlugin();
		}
	}

	public static final class IxbPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IxbPlugin();
		}
	}

	public static final class QlrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QlrPlugin();
		}
	}

	public static final class GbpPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GbpPlugin();
		}
	}

	public static final class MsgPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MsgPlugin();
		}
	}

	public static final class NajPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new NajPlugin();
		}
	}

	public static final class QhzPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QhzPlugin();
		}
	}

	public static final class OrgServiceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new OrgServiceImpl$$Impl();
		}
	}

	/**
	 * ToastService$$Impl and DtToastServiceImpl$$Impl, which is built further down, are two
	 * distinct classes from different packages, and each has its own builder.
	 */
	public static final class ToastServiceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new ToastService$$Impl();
		}
	}

	public static final class GowPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GowPlugin();
		}
	}

	public static final class IioPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IioPlugin();
		}
	}

	public static final class QejPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QejPlugin();
		}
	}

	public static final class MlyPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MlyPlugin();
		}
	}

	public static final class GspPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GspPlugin();
		}
	}

	public static final class NaePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new NaePlugin();
		}
	}

	public static final class QntPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QntPlugin();
		}
	}

	public static final class IcgPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IcgPlugin();
		}
	}

	public static final class WebViewFragmentContainerInterfaceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new WebViewFragmentContainerInterface$$Impl();
		}
	}

	public static final class LorPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LorPlugin();
		}
	}

	public static final class QqaPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QqaPlugin();
		}
	}

	public static final class MsmPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MsmPlugin();
		}
	}

	public static final class IciPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IciPlugin();
		}
	}

	public static final class LamPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LamPlugin();
		}
	}

	public static final class UserNavServiceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new UserNavServiceImpl$$Impl();
		}
	}

	public static final class WEDocInterfaceBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new WEDocInterface$$Impl();
		}
	}

	public static final class MswPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MswPlugin();
		}
	}

	public static final class SpaceInterfaceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceInterfaceImpl$$Impl();
		}
	}

	public static final class IaqPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IaqPlugin();
		}
	}

	public static final class DtLogServiceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DtLogServiceImpl$$Impl();
		}
	}

	public static final class LbgPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LbgPlugin();
		}
	}

	public static final class KysPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KysPlugin();
		}
	}

	public static final class QktPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QktPlugin();
		}
	}

	public static final class QgvPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QgvPlugin();
		}
	}

	public static final class LasPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LasPlugin();
		}
	}

	public static final class GmrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GmrPlugin();
		}
	}

	public static final class GbtPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GbtPlugin();
		}
	}

	public static final class GshPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GshPlugin();
		}
	}

	/**
	 * This is separate from ToastServiceBuilder, and it builds a class from the extension service
	 * package under a different name.
	 */
	public static final class DtToastServiceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DtToastServiceImpl$$Impl();
		}
	}

	public static final class QjbPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QjbPlugin();
		}
	}

	public static final class JrvPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new JrvPlugin();
		}
	}

	public static final class KwtPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KwtPlugin();
		}
	}

	public static final class QlfPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QlfPlugin();
		}
	}

	public static final class QoqPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QoqPlugin();
		}
	}

	public static final class LbqPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LbqPlugin();
		}
	}

	public static final class QoiPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QoiPlugin();
		}
	}

	public static final class LxiPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LxiPlugin();
		}
	}

	public static final class QfdPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QfdPlugin();
		}
	}

	public static final class DmyPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DmyPlugin();
		}
	}

	public static final class FouPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new FouPlugin();
		}
	}

	public static final class DebPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DebPlugin();
		}
	}

	public static final class QkpPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QkpPlugin();
		}
	}

	public static final class QfbPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QfbPlugin();
		}
	}

	public static final class JwpPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new JwpPlugin();
		}
	}

	public static final class IjiPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IjiPlugin();
		}
	}

	public static final class LxgPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LxgPlugin();
		}
	}

	public static final class IkoPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IkoPlugin();
		}
	}

	public static final class NativeApiServiceImplBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new NativeApiServiceImpl$$Impl();
		}
	}

	public static final class DeePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DeePlugin();
		}
	}

	public static final class DdrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DdrPlugin();
		}
	}

	public static final class IbuPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IbuPlugin();
		}
	}

	public static final class KzmPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KzmPlugin();
		}
	}

	public static final class KtrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KtrPlugin();
		}
	}

	public static final class QmpPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QmpPlugin();
		}
	}

	public static final class IdiPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IdiPlugin();
		}
	}

	public static final class GmxPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GmxPlugin();
		}
	}

	public static final class QgkPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QgkPlugin();
		}
	}

	public static final class QgtPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QgtPlugin();
		}
	}

	public static final class DmnPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DmnPlugin();
		}
	}

	public static final class QhtPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QhtPlugin();
		}
	}

	public static final class QidPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QidPlugin();
		}
	}

	public static final class IayPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IayPlugin();
		}
	}

	public static final class DbePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DbePlugin();
		}
	}

	public static final class KzePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KzePlugin();
		}
	}

	public static final class QhnPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QhnPlugin();
		}
	}

	public static final class QfqPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QfqPlugin();
		}
	}

	public static final class GrlPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GrlPlugin();
		}
	}

	public static final class KhwPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KhwPlugin();
		}
	}

	public static final class KwoPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KwoPlugin();
		}
	}

	public static final class QosPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QosPlugin();
		}
	}

	public static final class LaePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LaePlugin();
		}
	}

	public static final class KyuPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new KyuPlugin();
		}
	}

	public static final class QmjPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QmjPlugin();
		}
	}

	public static final class QijPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QijPlugin();
		}
	}

	public static final class IizPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IizPlugin();
		}
	}

	public static final class MlqPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MlqPlugin();
		}
	}

	public static final class GoiPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GoiPlugin();
		}
	}

	public static final class QldPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QldPlugin();
		}
	}

	public static final class QhfPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QhfPlugin();
		}
	}

	public static final class GqyPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GqyPlugin();
		}
	}

	public static final class MqoPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MqoPlugin();
		}
	}

	public static final class MrqPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MrqPlugin();
		}
	}

	public static final class IdwPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IdwPlugin();
		}
	}

	public static final class MsePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MsePlugin();
		}
	}

	public static final class QnnPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QnnPlugin();
		}
	}

	public static final class GpcPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GpcPlugin();
		}
	}

	public static final class IbePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IbePlugin();
		}
	}

	public static final class DauPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DauPlugin();
		}
	}

	public static final class GoaPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GoaPlugin();
		}
	}

	public static final class DlrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new DlrPlugin();
		}
	}

	public static final class QhbPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QhbPlugin();
		}
	}

	public static final class IdkPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IdkPlugin();
		}
	}

	public static final class MriPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new MriPlugin();
		}
	}

	public static final class QnzPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QnzPlugin();
		}
	}

	public static final class QizPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QizPlugin();
		}
	}

	public static final class FoyPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new FoyPlugin();
		}
	}

	public static final class QmbPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QmbPlugin();
		}
	}

	public static final class QkfPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QkfPlugin();
		}
	}

	public static final class QqkPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QqkPlugin();
		}
	}

	public static final class IaoPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IaoPlugin();
		}
	}

	public static final class QlhPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QlhPlugin();
		}
	}

	public static final class IamPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IamPlugin();
		}
	}

	/**
	 * EmptyDivider$$Impl is built the same way as the other plugins. Each call gives a new
	 * instance, so one divider object is never shared between two build() calls.
	 */
	public static final class EmptyDividerBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new EmptyDivider$$Impl();
		}
	}

	public static final class IbqPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IbqPlugin();
		}
	}

	public static final class QlnPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QlnPlugin();
		}
	}

	public static final class QmnPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QmnPlugin();
		}
	}

	public static final class QfhPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QfhPlugin();
		}
	}

	public static final class IcuPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new IcuPlugin();
		}
	}

	public static final class CrjPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new CrjPlugin();
		}
	}

	public static final class LxcPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LxcPlugin();
		}
	}

	public static final class QehPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QehPlugin();
		}
	}

	public static final class LxePluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new LxePlugin();
		}
	}

	public static final class GrfPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new GrfPlugin();
		}
	}

	public static final class JxnPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new JxnPlugin();
		}
	}

	/**
	 * Nothing in this file keeps a list of the builders. Adding one means declaring another nested
	 * class of the same shape, plus an import when its product lives outside this package.
	 */
	public static final class QmrPluginBuilder implements PluginBuilder {
		@Override
		public final Object build() {
			return new QmrPlugin();
		}
	}

}
