package unnamed;
import com.alibaba.alimei.cmail.impl.MailInterfaceImpl$$Impl;
import com.alibaba.android.ding.base.interfaces.DingInterface$$Impl;
import com.alibaba.android.ding.impl.DingInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.circle.impl.CircleInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.extension.service.DialogService$$Impl;
import com.alibaba.android.dingtalk.extension.service.ImageService$$Impl;
import com.alibaba.android.dingtalk.extension.service.LogService$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.OrgService$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.UserNavService$$Impl;
import com.alibaba.android.dingtalk.userbase.AccountInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.ContactInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.NameInterface$$Impl;
import com.alibaba.android.rimet.exclusive.ExclusiveImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtConfigServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtImageServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtShareServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtThreadServiceImpl$$Impl;
import com.alibaba.android.rimet.impls.FeatureSwitchInterfaceImpl$$Impl;
import com.alibaba.android.rimet.realm.RealmImpl$$Impl;
import com.alibaba.android.teleplugin.home.video.AvScheduleFragment$$Impl;
import com.alibaba.android.teleplugin.home.video.ConfHomeFragment$$Impl;
import com.alibaba.android.user.impl.AccountInterfaceImpl$$Impl;
import com.alibaba.android.user.open.AccountServiceImpl$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyGridListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyNameCardPlugin$$Impl;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.globaltag.GlobalTagImpl$$Impl;
import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface$$Impl;
import com.alibaba.dingtalk.im.impl.IMServiceImpl$$Impl;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface$$Impl;

/** Generated builders, each creating a new instance of one plugin implementation. */
public final class PluginRegistry implements GeneratedCode {

  /**
   * Each builder holds no fields, so one instance can be shared and called from any thread without
   * affecting another call. Every builder in this registry follows the same pattern: it implements
   * PluginBuilder and is final, so its build() cannot be overridden.
   */
  public static final class FeatureSwitchInterfaceBuilder implements PluginBuilder {

    /**
     * Each call constructs a new object with the no-argument constructor, so two calls never
     * return the same instance. A caller that needs a single shared plugin must keep the first
     * result itself. An exception thrown by the constructor propagates out of build() unchanged,
     * and the result is never null.
     */
    @Override
    public final Object build() {
      // This creates FeatureSwitchInterface$$Impl from the userbase package, which is a different
      // class from the FeatureSwitchInterfaceImpl$$Impl built by
      // FeatureSwitchInterfaceImplBuilder. The two builders are not interchangeable, and renaming
      // one to match the other would make them build the wrong type.
      return new FeatureSwitchInterface$$Impl();
    }

  }

  /**
   * Builders for same-package plugins and builders for imported $$Impl classes sit side by side in
   * one flat list. Nothing here depends on their order, so a new builder can be added anywhere in
   * the class.
   */
  public static final class AlderPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // Names without an import, such as AlderPlugin, resolve to classes in this same unnamed
      // package. Moving PluginRegistry to another package would break every one of these
      // references, while the imported $$Impl targets would still compile.
      return new AlderPlugin();
    }

  }

  public static final class AspenPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new AspenPlugin();
    }

  }

  public static final class BeechPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new BeechPlugin();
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

  public static final class ChestnutPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChestnutPlugin();
    }

  }

  public static final class CypressPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CypressPlugin();
    }

  }

  public static final class ElmPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new ElmPlugin();
    }

  }

  public static final class FirPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new FirPlugin();
    }

  }

  public static final class HawthornPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new HawthornPlugin();
    }

  }

  public static final class CircleInterfaceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates CircleInterfaceImpl$$Impl from the circle impl package. The return type is
      // Object, so callers must cast it to the interface they expect.
      return new CircleInterfaceImpl$$Impl();
    }

  }

  public static final class AccountInterfaceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates AccountInterfaceImpl$$Impl from the user impl package, not the userbase
      // AccountInterface$$Impl. The builder class name is what tells the two apart.
      return new AccountInterfaceImpl$$Impl();
    }

  }

  public static final class HazelPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // The diamond leaves HazelPlugin's type argument to inference. Because build() is declared
      // to return Object, no caller sees that argument, and each caller must cast to the type it
      // needs.
      return new HazelPlugin<>();
    }

  }

  public static final class HemlockPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new HemlockPlugin();
    }

  }

  public static final class HollyPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new HollyPlugin();
    }

  }

  public static final class HornbeamPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new HornbeamPlugin();
    }

  }

  public static final class DtShareServiceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new DtShareServiceImpl$$Impl();
    }

  }

  public static final class IMServiceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates IMServiceImpl$$Impl from the im impl package. A new instance is returned on
      // every call.
      return new IMServiceImpl$$Impl();
    }

  }

  public static final class JuniperPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new JuniperPlugin();
    }

  }

  public static final class LarchPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LarchPlugin();
    }

  }

  public static final class LaurelPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LaurelPlugin();
    }

  }

  public static final class LindenPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LindenPlugin();
    }

  }

  public static final class LocustPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LocustPlugin();
    }

  }

  public static final class DingInterfaceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates DingInterfaceImpl$$Impl from the ding impl package, the counterpart of the
      // base DingInterface$$Impl built by DingInterfaceBuilder.
      return new DingInterfaceImpl$$Impl();
    }

  }

  public static final class MagnoliaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MagnoliaPlugin();
    }

  }

  public static final class MahoganyPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MahoganyPlugin();
    }

  }

  public static final class MaplePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MaplePlugin();
    }

  }

  public static final class MyrtlePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MyrtlePlugin();
    }

  }

  public static final class OakPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new OakPlugin();
    }

  }

  public static final class OlivePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new OlivePlugin();
    }

  }

  public static final class PalmPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PalmPlugin();
    }

  }

  public static final class PinePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PinePlugin();
    }

  }

  public static final class PoplarPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PoplarPlugin();
    }

  }

  public static final class RedwoodPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new RedwoodPlugin();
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

  public static final class SprucePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SprucePlugin();
    }

  }

  public static final class AvScheduleFragmentBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // A fresh AvScheduleFragment$$Impl is returned on every call. A caller that shows it more
      // than once therefore gets a separate instance each time, with no state carried over from
      // the last one.
      return new AvScheduleFragment$$Impl();
    }

  }

  public static final class SumacPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SumacPlugin();
    }

  }

  public static final class SycamorePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SycamorePlugin();
    }

  }

  public static final class TamarackPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new TamarackPlugin();
    }

  }

  public static final class TeakPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeakPlugin();
    }

  }

  public static final class WalnutPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new WalnutPlugin();
    }

  }

  public static final class WillowPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new WillowPlugin();
    }

  }

  public static final class YewPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new YewPlugin();
    }

  }

  public static final class AcaciaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new AcaciaPlugin();
    }

  }

  public static final class AgatePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new AgatePlugin();
    }

  }

  public static final class AmberPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new AmberPlugin();
    }

  }

  public static final class AmethystPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new AmethystPlugin();
    }

  }

  public static final class BasaltPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new BasaltPlugin();
    }

  }

  public static final class MyGridListPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This builds MyGridListPlugin$$Impl from the settings "my" plugin package.
      // MyNameCardPluginBuilder builds its sibling from the same package, and each call yields an
      // independent instance.
      return new MyGridListPlugin$$Impl();
    }

  }

  public static final class BerylPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new BerylPlugin();
    }

  }

  public static final class CalcitePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CalcitePlugin();
    }

  }

  public static final class ChalkPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChalkPlugin();
    }

  }

  public static final class CitrinePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CitrinePlugin();
    }

  }

  public static final class CoralPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CoralPlugin();
    }

  }

  public static final class DiamondPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new DiamondPlugin();
    }

  }

  public static final class EmeraldPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new EmeraldPlugin();
    }

  }

  public static final class FeldsparPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new FeldsparPlugin();
    }

  }

  public static final class FlintPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new FlintPlugin();
    }

  }

  public static final class GarnetPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new GarnetPlugin();
    }

  }

  public static final class GranitePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new GranitePlugin();
    }

  }

  public static final class GraphitePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new GraphitePlugin();
    }

  }

  public static final class GypsumPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new GypsumPlugin();
    }

  }

  public static final class JadePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new JadePlugin();
    }

  }

  public static final class JasperPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new JasperPlugin();
    }

  }

  public static final class LimestonePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LimestonePlugin();
    }

  }

  public static final class DtImageServiceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates DtImageServiceImpl$$Impl from the rimet extension service package, separate
      // from ImageService$$Impl.
      return new DtImageServiceImpl$$Impl();
    }

  }

  public static final class MalachitePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MalachitePlugin();
    }

  }

  public static final class WebViewInterfaceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates WebViewInterface$$Impl from the runtimebase web package. A new instance is
      // returned on each call.
      return new WebViewInterface$$Impl();
    }

  }

  public static final class MarblePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MarblePlugin();
    }

  }

  public static final class MicaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MicaPlugin();
    }

  }

  public static final class ExclusiveImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates ExclusiveImpl$$Impl from the rimet exclusive package. A new instance is
      // returned on each call.
      return new ExclusiveImpl$$Impl();
    }

  }

  public static final class ObsidianPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new ObsidianPlugin();
    }

  }

  public static final class AccountInterfaceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates AccountInterface$$Impl, which is distinct from AccountInterfaceImpl$$Impl
      // (AccountInterfaceImplBuilder) and AccountServiceImpl$$Impl (AccountServiceImplBuilder).
      // All three come from separate imports, so each builder must keep its own target.
      return new AccountInterface$$Impl();
    }

  }

  public static final class OnyxPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new OnyxPlugin();
    }

  }

  public static final class NameInterfaceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new NameInterface$$Impl();
    }

  }

  public static final class OpalPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new OpalPlugin();
    }

  }

  public static final class PearlPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PearlPlugin();
    }

  }

  public static final class PeridotPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PeridotPlugin();
    }

  }

  public static final class PumicePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PumicePlugin();
    }

  }

  public static final class ConfHomeFragmentBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // As with the schedule fragment, every call returns a new ConfHomeFragment$$Impl. Anything
      // that must survive between uses has to be held outside the fragment.
      return new ConfHomeFragment$$Impl();
    }

  }

  public static final class QuartzPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new QuartzPlugin();
    }

  }

  public static final class RubyPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new RubyPlugin();
    }

  }

  public static final class SandstonePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SandstonePlugin();
    }

  }

  public static final class SapphirePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SapphirePlugin();
    }

  }

  public static final class ShalePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new ShalePlugin();
    }

  }

  public static final class SlatePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SlatePlugin();
    }

  }

  public static final class TalcPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new TalcPlugin();
    }

  }

  public static final class ContactInterfaceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new ContactInterface$$Impl();
    }

  }

  public static final class TopazPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new TopazPlugin();
    }

  }

  public static final class TourmalinePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new TourmalinePlugin();
    }

  }

  public static final class OrgServiceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new OrgService$$Impl();
    }

  }

  public static final class FeatureSwitchInterfaceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates FeatureSwitchInterfaceImpl$$Impl from the rimet impls package, not the
      // userbase FeatureSwitchInterface$$Impl that FeatureSwitchInterfaceBuilder returns. Keep the
      // builder names distinct so lookups by name still reach the intended class.
      return new FeatureSwitchInterfaceImpl$$Impl();
    }

  }

  public static final class TurquoisePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new TurquoisePlugin();
    }

  }

  public static final class MailInterfaceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates MailInterfaceImpl$$Impl from the cmail impl package. The result is typed only
      // as Object, so a wrong cast fails in the caller rather than here.
      return new MailInterfaceImpl$$Impl();
    }

  }

  public static final class UserNavServiceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new UserNavService$$Impl();
    }

  }

  public static final class ZirconPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new ZirconPlugin();
    }

  }

  public static final class AlbatrossPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new AlbatrossPlugin();
    }

  }

  public static final class BitternPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new BitternPlugin();
    }

  }

  public static final class BluebirdPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new BluebirdPlugin();
    }

  }

  public static final class GlobalTagInterfaceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates GlobalTagInterface$$Impl from the globaltag base package.
      // GlobalTagImplBuilder builds the separate GlobalTagImpl$$Impl.
      return new GlobalTagInterface$$Impl();
    }

  }

  public static final class BuntingPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new BuntingPlugin();
    }

  }

  public static final class CardinalPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CardinalPlugin();
    }

  }

  public static final class CondorPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CondorPlugin();
    }

  }

  public static final class CranePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CranePlugin();
    }

  }

  public static final class EgretPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new EgretPlugin();
    }

  }

  public static final class FalconPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new FalconPlugin();
    }

  }

  public static final class FinchPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new FinchPlugin();
    }

  }

  public static final class ImageServiceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates ImageService$$Impl from the dingtalk extension service package. It is a
      // different class from the DtImageServiceImpl$$Impl that DtImageServiceImplBuilder returns.
      return new ImageService$$Impl();
    }

  }

  public static final class GannetPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new GannetPlugin();
    }

  }

  public static final class HeronPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new HeronPlugin();
    }

  }

  public static final class IbisPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new IbisPlugin();
    }

  }

  public static final class WrenPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new WrenPlugin();
    }

  }

  public static final class DtConfigServiceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This is one of the four Dt*ServiceImpl$$Impl builders (config, image, share and thread).
      // Each one targets its own class in the rimet extension service package.
      return new DtConfigServiceImpl$$Impl();
    }

  }

  public static final class KestrelPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new KestrelPlugin();
    }

  }

  public static final class KingfisherPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new KingfisherPlugin();
    }

  }

  public static final class DialogServiceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new DialogService$$Impl();
    }

  }

  public static final class KitePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new KitePlugin();
    }

  }

  public static final class LarkPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LarkPlugin();
    }

  }

  public static final class MagpiePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MagpiePlugin();
    }

  }

  public static final class NightingalePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new NightingalePlugin();
    }

  }

  public static final class OriolePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new OriolePlugin();
    }

  }

  public static final class OspreyPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new OspreyPlugin();
    }

  }

  public static final class DingInterfaceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates DingInterface$$Impl from the ding base interfaces package. It is not the
      // DingInterfaceImpl$$Impl returned by DingInterfaceImplBuilder.
      return new DingInterface$$Impl();
    }

  }

  public static final class PelicanPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PelicanPlugin();
    }

  }

  public static final class PloverPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PloverPlugin();
    }

  }

  public static final class PuffinPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PuffinPlugin();
    }

  }

  public static final class SparrowPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SparrowPlugin();
    }

  }

  public static final class LogServiceBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LogService$$Impl();
    }

  }

  public static final class StarlingPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new StarlingPlugin();
    }

  }

  public static final class SwallowPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SwallowPlugin();
    }

  }

  public static final class TernPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new TernPlugin();
    }

  }

  public static final class WarblerPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new WarblerPlugin();
    }

  }

  public static final class AsterPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new AsterPlugin();
    }

  }

  public static final class AzaleaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new AzaleaPlugin();
    }

  }

  public static final class BegoniaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new BegoniaPlugin();
    }

  }

  public static final class BluebellPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new BluebellPlugin();
    }

  }

  public static final class CamelliaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CamelliaPlugin();
    }

  }

  public static final class CloverPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CloverPlugin();
    }

  }

  public static final class GlobalTagImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates GlobalTagImpl$$Impl from the globaltag package, which is not the base
      // GlobalTagInterface$$Impl.
      return new GlobalTagImpl$$Impl();
    }

  }

  public static final class CrocusPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new CrocusPlugin();
    }

  }

  public static final class DahliaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new DahliaPlugin();
    }

  }

  public static final class FoxglovePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new FoxglovePlugin();
    }

  }

  public static final class GardeniaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new GardeniaPlugin();
    }

  }

  public static final class GeraniumPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new GeraniumPlugin();
    }

  }

  public static final class HibiscusPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new HibiscusPlugin();
    }

  }

  public static final class HyacinthPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new HyacinthPlugin();
    }

  }

  public static final class LavenderPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LavenderPlugin();
    }

  }

  public static final class LilacPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LilacPlugin();
    }

  }

  public static final class LotusPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LotusPlugin();
    }

  }

  public static final class LupinePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new LupinePlugin();
    }

  }

  public static final class MarigoldPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new MarigoldPlugin();
    }

  }

  public static final class DtThreadServiceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // DtThreadServiceImpl$$Impl is built fresh on each call. Any thread pool it owns is
      // therefore per instance unless the caller shares one result.
      return new DtThreadServiceImpl$$Impl();
    }

  }

  public static final class OrchidPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new OrchidPlugin();
    }

  }

  public static final class PeonyPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PeonyPlugin();
    }

  }

  public static final class PoppyPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PoppyPlugin();
    }

  }

  public static final class PrimrosePluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new PrimrosePlugin();
    }

  }

  public static final class SnapdragonPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SnapdragonPlugin();
    }

  }

  public static final class MyNameCardPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This builds MyNameCardPlugin$$Impl, the sibling of MyGridListPlugin$$Impl in the same
      // package. Like every builder here, it never reuses an earlier result.
      return new MyNameCardPlugin$$Impl();
    }

  }

  public static final class RealmImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // RealmImpl$$Impl is built fresh each call, so any realm state lives in the returned object
      // or in something it reaches. Nothing is kept in this builder.
      return new RealmImpl$$Impl();
    }

  }

  public static final class SunflowerPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new SunflowerPlugin();
    }

  }

  public static final class AccountServiceImplBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates AccountServiceImpl$$Impl from the user open package. It is a third
      // account-related class, separate from both AccountInterface builders.
      return new AccountServiceImpl$$Impl();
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

  public static final class VerbenaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new VerbenaPlugin();
    }

  }

  public static final class ZinniaPluginBuilder implements PluginBuilder {

    @Override
    public final Object build() {
      return new ZinniaPlugin();
    }

  }

}
