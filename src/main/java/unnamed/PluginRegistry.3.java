package unnamed;
import com.alibaba.android.calendar.impl.CalendarInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.extension.service.NativeApiService$$Impl;
import com.alibaba.android.dingtalk.extension.service.ThreadService$$Impl;
import com.alibaba.android.dingtalk.openapi.config.ConfigService$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.AccountService$$Impl;
import com.alibaba.android.dingtalk.redpackets.RedPacketsInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface$$Impl;
import com.alibaba.android.rimet.impls.WebViewInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.impls.TelConfInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.mozi.panel.control.LogCollectingPlugin$$Impl;
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.TeleVBFragment$$Impl;
import com.alibaba.android.user.impl.NameInterfaceImpl$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyBetaFeaturePlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyMomentPlugin$$Impl;
import com.alibaba.dingtalk.cmailbase.CCBaseInterface$$Impl;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface$$Impl;
import com.alibaba.dingtalk.cspace.favorite.impl.FavoriteInterfaceImpl$$Impl;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.feedback.FeedbackInterfaceImpl$$Impl;
import com.alibaba.dingtalk.flashminutes.FlashMinutesInterfaceImpl$$Impl;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface$$Impl;
import com.alibaba.dingtalk.oabase.OAInterface$$Impl;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface$$Impl;
import com.alibaba.dingtalk.share.ShareReverseInterfaceImpl$$Impl;
import com.alibaba.impl.WebViewFragmentContainerImpl$$Impl;
import com.alibaba.lightapp.runtime.LightAppRuntimeReverseInterfaceImpl$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.MeetingChatTitlePlugin$$Impl;
import java.util.HashMap;
import java.util.Map;

/**
 * Generated holder of the builders for the registered plugins.
 *
 */
public final class PluginRegistry implements GeneratedCode {

  /**
   * Every builder in this class has the same shape: a public static nested class with an implicit
   * no-argument constructor, so it can be created without a PluginRegistry instance. build() makes
   * a new object on every call and caches nothing here. If a plugin must exist only once, whoever
   * holds the result has to keep it. The return type is Object, so callers cast to the type they
   * expect, and a wrong cast fails only at run time with ClassCastException.
   */
  public static final class AnchorPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new AnchorPlugin();
    }
  }

  public static final class BeaconPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new BeaconPlugin();
    }
  }

  public static final class CanopyPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new CanopyPlugin();
    }
  }

  public static final class DeltaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new DeltaPlugin();
    }
  }

  /**
   * Builders named after an interface or service build the imported $$Impl class of that name, not
   * a class in this package. Those targets come from many packages through the imports at the top.
   * Moving or renaming one of them means updating both its import and the builder body.
   */
  public static final class OAInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new OAInterface$$Impl();
    }
  }

  public static final class EmberPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new EmberPlugin();
    }
  }

  public static final class FalconPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FalconPlugin();
    }
  }

  public static final class GarnetPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new GarnetPlugin();
    }
  }

  public static final class HarborPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new HarborPlugin();
    }
  }

  public static final class IvoryPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new IvoryPlugin();
    }
  }

  public static final class JunglePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new JunglePlugin();
    }
  }

  public static final class KestrelPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new KestrelPlugin();
    }
  }

  public static final class LagoonPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LagoonPlugin();
    }
  }

  public static final class MaplePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MaplePlugin();
    }
  }

  public static final class NectarPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new NectarPlugin();
    }
  }

  public static final class OrchardPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new OrchardPlugin();
    }
  }

  public static final class PebblePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new PebblePlugin();
    }
  }

  public static final class QuartzPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new QuartzPlugin();
    }
  }

  public static final class RavenPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new RavenPlugin();
    }
  }

  public static final class SaffronPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new SaffronPlugin();
    }
  }

  public static final class TimberPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new TimberPlugin();
    }
  }

  public static final class UmberPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new UmberPlugin();
    }
  }

  public static final class ValleyPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ValleyPlugin();
    }
  }

  public static final class WillowPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new WillowPlugin();
    }
  }

  public static final class YarrowPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new YarrowPlugin();
    }
  }

  public static final class ZephyrPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ZephyrPlugin();
    }
  }

  /**
   * The alphabetical run of names starts over here. The order of nested class declarations has no
   * effect in Java, so a new builder can go anywhere in the class without changing behavior.
   */
  public static final class AcornPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new AcornPlugin();
    }
  }

  public static final class BirchPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new BirchPlugin();
    }
  }

  public static final class CedarPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new CedarPlugin();
    }
  }

  public static final class DunePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new DunePlugin();
    }
  }

  public static final class EaglePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new EaglePlugin();
    }
  }

  public static final class FernPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FernPlugin();
    }
  }

  public static final class GlacierPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new GlacierPlugin();
    }
  }

  public static final class HazelPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new HazelPlugin();
    }
  }

  public static final class IrisPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new IrisPlugin();
    }
  }

  /**
   * The builder's name leaves out the Impl$$Impl ending, but the object built is
   * FavoriteInterfaceImpl$$Impl. To trace this entry to its source, follow the built class, not
   * the builder name.
   */
  public static final class FavoriteInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FavoriteInterfaceImpl$$Impl();
    }
  }

  public static final class JasperPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new JasperPlugin();
    }
  }

  public static final class KelpPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new KelpPlugin();
    }
  }

  public static final class LilacPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LilacPlugin();
    }
  }

  public static final class WebViewFragmentContainerPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new WebViewFragmentContainerImpl$$Impl();
    }
  }

  public static final class MeadowPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MeadowPlugin();
    }
  }

  public static final class NutmegPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new NutmegPlugin();
    }
  }

  public static final class OnyxPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new OnyxPlugin();
    }
  }

  public static final class PrairiePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new PrairiePlugin();
    }
  }

  public static final class QuailPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new QuailPlugin();
    }
  }

  public static final class ReefPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ReefPlugin();
    }
  }

  public static final class SparrowPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new SparrowPlugin();
    }
  }

  public static final class ThistlePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ThistlePlugin();
    }
  }

  public static final class TulipPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new TulipPlugin();
    }
  }

  public static final class VelvetPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new VelvetPlugin();
    }
  }

  public static final class FlashMinutesInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FlashMinutesInterfaceImpl$$Impl();
    }
  }

  public static final class WalnutPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new WalnutPlugin();
    }
  }

  public static final class AmberPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new AmberPlugin();
    }
  }

  public static final class BasaltPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new BasaltPlugin();
    }
  }

  public static final class CoralPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new CoralPlugin();
    }
  }

  public static final class DriftwoodPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new DriftwoodPlugin();
    }
  }

  public static final class NativeApiServicePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new NativeApiService$$Impl();
    }
  }

  public static final class EstuaryPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new EstuaryPlugin();
    }
  }

  public static final class FjordPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FjordPlugin();
    }
  }

  public static final class GrovePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new GrovePlugin();
    }
  }

  public static final class HeronPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new HeronPlugin();
    }
  }

  public static final class IndigoPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new IndigoPlugin();
    }
  }

  public static final class JuniperPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new JuniperPlugin();
    }
  }

  public static final class KoalaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new KoalaPlugin();
    }
  }

  public static final class LanternPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LanternPlugin();
    }
  }

  public static final class MarblePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MarblePlugin();
    }
  }

  public static final class NimbusPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new NimbusPlugin();
    }
  }

  public static final class OtterPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new OtterPlugin();
    }
  }

  public static final class PinePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      // The target type here is Object, so the diamond gives no type argument from the caller and
      // it is inferred from PinePlugin's own declaration. Type arguments are erased at run time,
      // so the object built is the same whatever a caller later casts it to. A cast to a
      // parameterized PinePlugin is unchecked and cannot verify the argument.
      return new PinePlugin<>();
    }
  }

  public static final class QuillPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new QuillPlugin();
    }
  }

  public static final class TelConfInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new TelConfInterfaceImpl$$Impl();
    }
  }

  public static final class FeedbackInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FeedbackInterfaceImpl$$Impl();
    }
  }

  public static final class RedPacketsInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new RedPacketsInterfaceImpl$$Impl();
    }
  }

  public static final class RidgePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new RidgePlugin();
    }
  }

  public static final class SlatePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new SlatePlugin();
    }
  }

  public static final class TopazPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new TopazPlugin();
    }
  }

  public static final class UplandPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new UplandPlugin();
    }
  }

  public static final class VioletPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new VioletPlugin();
    }
  }

  public static final class WrenPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new WrenPlugin();
    }
  }

  public static final class AspenPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new AspenPlugin();
    }
  }

  public static final class BramblePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new BramblePlugin();
    }
  }

  public static final class CobaltPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new CobaltPlugin();
    }
  }

  public static final class DahliaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new DahliaPlugin();
    }
  }

  /**
   * This target lives under com.dingtalk rather than com.alibaba like most imports above. Its
   * import must change with it if the class moves.
   */
  public static final class MeetingChatTitlePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MeetingChatTitlePlugin$$Impl();
    }
  }

  public static final class EbonyPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new EbonyPlugin();
    }
  }

  public static final class FlintPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FlintPlugin();
    }
  }

  public static final class GingerPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new GingerPlugin();
    }
  }

  public static final class HollyPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new HollyPlugin();
    }
  }

  public static final class ShareReverseInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ShareReverseInterfaceImpl$$Impl();
    }
  }

  public static final class ThreadServicePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ThreadService$$Impl();
    }
  }

  public static final class IslePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new IslePlugin();
    }
  }

  public static final class JadePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new JadePlugin();
    }
  }

  public static final class KitePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new KitePlugin();
    }
  }

  public static final class LinenPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LinenPlugin();
    }
  }

  /**
   * MyBetaFeaturePlugin$$Impl and MyMomentPlugin$$Impl come from the same settings package but
   * have separate builders. Each call builds only its own plugin.
   */
  public static final class MyBetaFeaturePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MyBetaFeaturePlugin$$Impl();
    }
  }

  public static final class MossPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MossPlugin();
    }
  }

  public static final class MailInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MailInterface$$Impl();
    }
  }

  public static final class NettlePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new NettlePlugin();
    }
  }

  public static final class MainModuleInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MainModuleInterface$$Impl();
    }
  }

  /**
   * Two builders carry nearly the same name and build different classes. This one makes
   * LightAppRuntimeReverseInterfaceImpl$$Impl from the lightapp runtime package, while
   * LightAppRuntimeReverseInterfacePluginBuilder makes LightAppRuntimeReverseInterface$$Impl from
   * runtimebase. Keep the Impl in this builder's name, since dropping it would clash with the
   * other builder. Swapping the two bodies would still compile, because build() returns Object,
   * and callers would only find the wrong type when their cast failed.
   */
  public static final class LightAppRuntimeReverseInterfaceImplPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LightAppRuntimeReverseInterfaceImpl$$Impl();
    }
  }

  public static final class OlivePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new OlivePlugin();
    }
  }

  public static final class PeonyPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new PeonyPlugin();
    }
  }

  /**
   * Although it follows the PluginBuilder naming, this builds TeleVBFragment$$Impl. build() puts
   * no limit on what kind of object a builder yields, so callers must not rely on a builder's name
   * to know the type.
   */
  public static final class TeleVBFragmentPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleVBFragment$$Impl();
    }
  }

  public static final class QuarryPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new QuarryPlugin();
    }
  }

  public static final class RosewoodPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new RosewoodPlugin();
    }
  }

  public static final class SagePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new SagePlugin();
    }
  }

  public static final class TundraPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new TundraPlugin();
    }
  }

  public static final class UrchinPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new UrchinPlugin();
    }
  }

  public static final class VervainPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new VervainPlugin();
    }
  }

  public static final class WaterfallPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new WaterfallPlugin();
    }
  }

  public static final class NameInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new NameInterfaceImpl$$Impl();
    }
  }

  public static final class AlderPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new AlderPlugin();
    }
  }

  /**
   * Counterpart of LightAppRuntimeReverseInterfaceImplPluginBuilder. This one builds the
   * runtimebase type, not the lightapp runtime one, so keep the two apart when editing either.
   */
  public static final class LightAppRuntimeReverseInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LightAppRuntimeReverseInterface$$Impl();
    }
  }

  public static final class BluebellPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new BluebellPlugin();
    }
  }

  public static final class CypressPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new CypressPlugin();
    }
  }

  public static final class DaisyPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new DaisyPlugin();
    }
  }

  public static final class ElmPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ElmPlugin();
    }
  }

  public static final class MyMomentPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MyMomentPlugin$$Impl();
    }
  }

  public static final class FoxglovePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FoxglovePlugin();
    }
  }

  public static final class GullPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new GullPlugin();
    }
  }

  public static final class HeatherPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new HeatherPlugin();
    }
  }

  public static final class IbisPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new IbisPlugin();
    }
  }

  public static final class JackdawPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new JackdawPlugin();
    }
  }

  public static final class KingfisherPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new KingfisherPlugin();
    }
  }

  public static final class LogCollectingPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LogCollectingPlugin$$Impl();
    }
  }

  public static final class LarchPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LarchPlugin();
    }
  }

  public static final class WebViewInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new WebViewInterfaceImpl$$Impl();
    }
  }

  public static final class ConfigServicePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ConfigService$$Impl();
    }
  }

  public static final class MarigoldPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MarigoldPlugin();
    }
  }

  public static final class NarwhalPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new NarwhalPlugin();
    }
  }

  public static final class OspreyPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new OspreyPlugin();
    }
  }

  public static final class PelicanPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new PelicanPlugin();
    }
  }

  public static final class QuinoaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new QuinoaPlugin();
    }
  }

  public static final class RowanPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new RowanPlugin();
    }
  }

  public static final class SequoiaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new SequoiaPlugin();
    }
  }

  public static final class TamarindPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new TamarindPlugin();
    }
  }

  public static final class BadgerPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new BadgerPlugin();
    }
  }

  public static final class VinePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new VinePlugin();
    }
  }

  public static final class WisteriaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new WisteriaPlugin();
    }
  }

  public static final class AzaleaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new AzaleaPlugin();
    }
  }

  /**
   * Each builder stands alone, and nothing in this class fixes the order in which plugins are
   * built. If UserEngineInterface$$Impl or AccountService$$Impl needs another plugin to exist
   * first, the code calling build() has to arrange that.
   */
  public static final class UserEngineInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new UserEngineInterface$$Impl();
    }
  }

  public static final class AccountServicePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new AccountService$$Impl();
    }
  }

  public static final class BisonPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new BisonPlugin();
    }
  }

  public static final class CrocusPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new CrocusPlugin();
    }
  }

  public static final class DolphinPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new DolphinPlugin();
    }
  }

  public static final class ElderPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ElderPlugin();
    }
  }

  public static final class FinchPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new FinchPlugin();
    }
  }

  public static final class GeckoPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new GeckoPlugin();
    }
  }

  public static final class HawthornPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new HawthornPlugin();
    }
  }

  public static final class IguanaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new IguanaPlugin();
    }
  }

  public static final class JaguarPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new JaguarPlugin();
    }
  }

  public static final class CalendarInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new CalendarInterfaceImpl$$Impl();
    }
  }

  public static final class LotusPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new LotusPlugin();
    }
  }

  public static final class MagnoliaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new MagnoliaPlugin();
    }
  }

  public static final class NightjarPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new NightjarPlugin();
    }
  }

  public static final class OakPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new OakPlugin();
    }
  }

  public static final class PoppyPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new PoppyPlugin();
    }
  }

  public static final class RobinPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new RobinPlugin();
    }
  }

  public static final class SalmonPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new SalmonPlugin();
    }
  }

  public static final class TernPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new TernPlugin();
    }
  }

  public static final class VolePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new VolePlugin();
    }
  }

  public static final class WalrusPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new WalrusPlugin();
    }
  }

  /**
   * CCBaseInterface$$Impl and MailInterface$$Impl both come from the cmailbase package, yet
   * neither builder creates or refers to the other.
   */
  public static final class CCBaseInterfacePluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new CCBaseInterface$$Impl();
    }
  }

  public static final class YewPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new YewPlugin();
    }
  }

  public static final class ZinniaPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ZinniaPlugin();
    }
  }

  public static final class ArcticPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new ArcticPlugin();
    }
  }

  public static final class BoulderPluginBuilder implements PluginBuilder {
    @Override
      public final Object build() {
      return new BoulderPlugin();
    }
  }

  // Plugin info keyed by plugin name.
  private Map<String, PluginInfo> pluginInfoMap = new HashMap<>();

}
