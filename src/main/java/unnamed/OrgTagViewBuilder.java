/*
 * Builds the row of organization badge views shown for an org, choosing which badges to create
 * from the flags on an OrgTagObject, the org's BizScene, the suppression rules in OrgTagRules and
 * a feature switch. buildTags assembles the ordered list and attachTags puts it into a container,
 * replacing what was there. Each badge is tagged with an OrgTagObject.TagType so isOrgTag can pick
 * them out later. Clickable badges log an event, upload click properties, then open a mini-app
 * page or a web page chosen from the org ids and the scene.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.user.contact.tags.OrgTagObject;
import com.alibaba.android.user.contact.tags.OrgTagObject.BizScene;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.android.user.orgauth.AutoLineLayoutV2;
import com.alibaba.android.user.orgauth.RoundTagView;
import com.alibaba.android.user.widget.certification.OrgCertificationView;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrgTagViewBuilder {

	/**
	 * Shared rule holder consulted by org id to hide a badge even when the object's flag asks for
	 * it.
	 */
	private final OrgTagRules orgTagRules = OrgTagRules.getInstance();

	/**
	 * Returns an ordered list, never null: certification, ecological, then at most one of
	 * exclusive, pro or standard, then main org. Contact and org scenes get the full set, the mine
	 * and user-profile scenes get only certification and standard, and any other scene gets an
	 * empty list.
	 */
	public final List<View> buildTags(final Context context, final OrgTagObject object) {
		if (object.scene == OrgTagObject.BizScene.SCENE_CONTACT
				|| object.scene == OrgTagObject.BizScene.SCENE_OTHER_CONTACT
				|| object.scene == OrgTagObject.BizScene.SCENE_MY_ORG_INFO
				|| object.scene == BizScene.SCENE_ORG_INFO
				|| object.scene == BizScene.SCENE_ORG_MANAGER) {
			List<View> tags = new ArrayList<>();

			OrgCertificationView orgCertificationView = buildCertificationView(context, object);
			if (orgCertificationView != null) {
				tags.add(orgCertificationView);
			}

			//构造ecological标签
			RoundTagView orgEcologicalView = null;
			if (object != null && object.isEcological) {
				orgEcologicalView = createTagView(context, AppContextHolder.getString(R.string.dt_contact_org_ecological_tag), AppContextHolder.getString(R.string.icon_interconnection), AppContextHolder.getColor(R.color.ui_common_orange1_color));
				orgEcologicalView.setTag(OrgTagObject.TagType.TYPE_ORG_ECOLOGICAL);
			}
			if (orgEcologicalView != null) {
				tags.add(orgEcologicalView);
			}

			// Exclusive, pro and standard are collected separately and appended as one block so
			// they always sit between ecological and main-org badges.
			List<View> tags2 = new ArrayList<>();
			//通讯录另一种标签展示形式
			RoundTagView tagExclusive = null;
			// Exclusive wins over pro and standard: the pro check and buildStandardTag both
			// require isDingExclusive false. E.g. exclusive and pro both set gives only the
			// exclusive badge, or none if OrgTagRules hides exclusive for this org.
			if (object != null && object.isDingExclusive && !orgTagRules.isExclusive(object.orgId)) {
				tagExclusive = createTagView(context, AppContextHolder.getString(R.string.dt_contact_org_exclusive), AppContextHolder.getString(R.string.icon_zhuanshu), AppContextHolder.getColor(R.color.ui_common_blue1_color));
				tagExclusive.setTag(OrgTagObject.TagType.TYPE_DING_EXCLUSIVE);
			}

			if (tagExclusive != null) {
				tags2.add(tagExclusive);
			}

			RoundTagView tagPro = null;
			if (object != null && !object.isDingExclusive && object.isDingPro && !orgTagRules.isPro(object.orgId)) {
				tagPro = createTagView(context, AppContextHolder.getString(R.string.dt_contact_org_profession), AppContextHolder.getString(R.string.icon_zhuanye), AppContextHolder.getColor(R.color.ui_common_blue1_color));
				tagPro.setTag(OrgTagObject.TagType.TYPE_DING_PRO);
				tagPro.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						if (v == null) {
							return;
						}
						if (object == null) {
							return;
						}
						// The log, the tracking upload and the page parameter all take the scene
						// value at click time.
						EventLogger.logEvent("ProDingTagClick", "source = %s", object.scene.value);
						Map<String, String> dtProps = new HashMap<>();
						dtProps.put("source", object.scene.value);
						SpmTracker.getInstance().uploadClickPropsWithSpmD("DingtalkPro", dtProps);

						Map<String, String> mapParam = new HashMap<>();
						// Maps the scene to a source code for the page; scenes not listed, such as
						// an unknown future one, send an empty string.
						mapParam.put("source", OrgTagObject.BizScene.SCENE_CONTACT == object.scene || OrgTagObject.BizScene.SCENE_OTHER_CONTACT == object.scene ? "mobile_contacts"
								: OrgTagObject.BizScene.SCENE_MINE == object.scene ? "mobile_my_main"
								: OrgTagObject.BizScene.SCENE_USER_PROFILE == object.scene ? "mobile_user_profile"
								: BizScene.SCENE_ORG_MANAGER == object.scene ? "mobile_org_manage"
								: BizScene.SCENE_MY_ORG_INFO == object.scene ? "mobile_my_info"
								: BizScene.SCENE_ORG_INFO == object.scene ? "mobile_org_info" : "");
						mapParam.put("corpId", object.corpId);
						// Opens the member-rights page full screen with the source and the org's
						// corpId as parameters.
						AppLinkBuilder appLinkBuilder = new AppLinkBuilder("MINI_APP_ID");
						appLinkBuilder.fullScreen = true;
						appLinkBuilder.withParams("pages/member-rights/member-rights", mapParam).open(v.getContext());
					}
				});
			}

			if (tagPro != null) {
				tags2.add(tagPro);
			}

			RoundTagView tagStandard = buildStandardTag(context, object);
			if (tagStandard != null) {
				tags2.add(tagStandard);
			}

			if (!CollectionUtils.isEmpty(tags2)) {
				tags.addAll(tags2);
			}

			RoundTagView tagMain = null;
			if (object != null && object.isMainOrg) {
				// Passing an empty icon and -1 makes createTagView skip the icon;
				// setIconVisible(false) then hides the icon area too.
				tagMain = createTagView(context, AppContextHolder.getString(R.string.dt_my_main_org), "", -1);
				tagMain.setTag(OrgTagObject.TagType.TYPE_ORG_MAIN);
				tagMain.setIconVisible(false);
			}
			if (tagMain != null) {
				tags.add(tagMain);
			}
			return tags;
		} else if (object.scene == OrgTagObject.BizScene.SCENE_MINE || object.scene == OrgTagObject.BizScene.SCENE_USER_PROFILE) {

			List<View> tags = new ArrayList<>();
			OrgCertificationView orgCertificationView = buildCertificationView(context, object);
			if (orgCertificationView != null) {
				tags.add(orgCertificationView);
			}
			RoundTagView tagStandard = buildStandardTag(context, object);
			if (tagStandard != null) {
				tags.add(tagStandard);
			}
			return tags;
		} else {
			return new ArrayList<>();
		}
	}

	/**
	 * An empty result returns before removeAllViews, so badges already in the container stay;
	 * otherwise its children are replaced by the new list in order.
	 */
	public final void attachTags(AutoLineLayoutV2 tagsContainer, OrgTagObject orgTagObject) {
		List<View> tagList = buildTags(tagsContainer.getContext(), orgTagObject);
		if (CollectionUtils.isEmpty(tagList)) {
			return;
		}
		tagsContainer.removeAllViews();
		for (View tag : tagList) {
			tagsContainer.addView(tag);
		}
	}

	/**
	 * Compares the view's tag by identity against the six TagType values the builder assigns, so
	 * badge views can be told apart from other children of the same container.
	 */
	public static boolean isOrgTag(View view) {
		if (view == null) {
			return false;
		}
		Object obj = view.getTag();
		if (obj == null) {
			return false;
		}
		return obj == OrgTagObject.TagType.TYPE_DING_PRO
			|| obj == OrgTagObject.TagType.TYPE_DING_EXCLUSIVE
			|| obj == OrgTagObject.TagType.TYPE_ORG_MAIN
			|| obj == OrgTagObject.TagType.TYPE_DING_STANDARD
			|| obj == OrgTagObject.TagType.TYPE_ORG_CERTIFY
			|| obj == OrgTagObject.TagType.TYPE_ORG_ECOLOGICAL;
	}

	/**
	 * Returns null for a null object or when OrgTagRules marks the org's certification as hidden;
	 * otherwise a badge styled by authLevel.
	 */
	public final OrgCertificationView buildCertificationView(final Context ctx, final OrgTagObject object) {
		if (object == null) {
			return null;
		}
		if (orgTagRules.isCertified(object.orgId)) {
			return null;
		}
		OrgCertificationView certification = new OrgCertificationView(ctx);
		certification.setTag(OrgTagObject.TagType.TYPE_ORG_CERTIFY);
		certification.setStyle(new CommonCertificationStyle());
		certification.applyLevel(object.authLevel);
		certification.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				if (v == null) {
					return;
				}
				if (object == null) {
					return;
				}
				EventLogger.logEvent("contact_org_profile_auth_click", "org_auth_level =%s , source = %s", String.valueOf(object.authLevel), object.scene.value);
				Map<String, String> props = new HashMap<>();
				props.put("org_auth_level", String.valueOf(object.authLevel));
				props.put("source", object.scene.value);
				SpmTracker.getInstance().uploadClickPropsWithSpmD("OrgCertification", props);

				String url = UserUtils.buildOrgUrl(StringUtils2.concat(new String[]{"https://h5.vendor.example/orgAuthRights/index.html?lwfrom=orgAuthRights&orgId=",
					String.valueOf(object.orgId)}), object.orgId);

				// An orgId of zero or less opens a fixed help page instead, since no org-specific
				// page can be built without a real id.
				WebViewInterface.getInstance().openUrl(v.getContext(), object.orgId <= 0 ? "https://csmobile.alipay.com/detailSolution.htm?knowledgeType=1&scene=dd_qyrz&questionId=201602046030" : url, null);
			}
		});
		return certification;
	}

	//构造标准版标签
	private RoundTagView buildStandardTag(final Context context, final OrgTagObject object) {
		RoundTagView tagStandard = null;
		if (object != null && !object.isDingExclusive
			&& !object.isDingPro && object.isDingStandard
			&& UserFeatureSwitch.isStandardTagEnabled()) {
			tagStandard = createTagView(context, AppContextHolder.getString(R.string.dt_contact_org_standard), "", -1);
			tagStandard.setTag(OrgTagObject.TagType.TYPE_DING_STANDARD);
			tagStandard.setIconVisible(false);
			tagStandard.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					if (v == null || object == null) {
						return;
					}
					EventLogger.logEvent("StandardDingTagClick", "source = %s", object.scene.value);
					Map<String, String> dtProps = new HashMap<>();
					dtProps.put("source", object.scene.value);
					SpmTracker.getInstance().uploadClickPropsWithSpmD("DingtalkStandard", dtProps);

					final Context context = v.getContext();
					String url;
					BizScene sourceScene = object.scene;

					String corpId = object.corpId;
					// pre-release environment uses its own host
					if (EnvConfig.currentEnv == EnvConfig.preEnv) {
						url = (BizScene.SCENE_CONTACT == sourceScene) ? String.format("https://pre-n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_contactlistmain&corpId=%s", corpId)
							: (BizScene.SCENE_OTHER_CONTACT == sourceScene) ? String.format("https://pre-n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_contactlistother&corpId=%s", corpId)
							: (BizScene.SCENE_MINE == sourceScene) ? String.format("https://pre-n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_mymain&corpId=%s", corpId)
							: (BizScene.SCENE_USER_PROFILE == sourceScene) ? String.format("https://pre-n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_profile&corpId=%s", corpId)
							: (BizScene.SCENE_ORG_MANAGER == sourceScene) ? String.format("https://pre-n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_orgmanagement&corpId=%s", corpId)
							: (BizScene.SCENE_MY_ORG_INFO == sourceScene) ? String.format("https://pre-n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_mysetuporg&corpId=%s", corpId)
							: (BizScene.SCENE_ORG_INFO == sourceScene) ? String.format("https://pre-n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_orginfo&corpId=%s", corpId)
							: String.format("https://pre-n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_orginfo&corpId=%s", corpId);
					} else {
						url = (BizScene.SCENE_CONTACT == sourceScene) ? String.format("https://n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_contactlistmain&corpId=%s", corpId)
							: (BizScene.SCENE_OTHER_CONTACT == sourceScene) ? String.format("https://n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_contactlistother&corpId=%s", corpId)
							: (BizScene.SCENE_MINE == sourceScene) ? String.format("https://n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_mymain&corpId=%s", corpId)
							: (BizScene.SCENE_USER_PROFILE == sourceScene) ? String.format("https://n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_profile&corpId=%s", corpId)
							: (BizScene.SCENE_ORG_MANAGER == sourceScene) ? String.format("https://n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_orgmanagement&corpId=%s", corpId)
							: (BizScene.SCENE_MY_ORG_INFO == sourceScene) ? String.format("https://n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_mysetuporg&corpId=%s", corpId)
							: (BizScene.SCENE_ORG_INFO == sourceScene) ?String.format("https://n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_orginfo&corpId=%s", corpId)
							: String.format("https://n.vendor.example/dingding/web-dd-pro/mobile_digitalAsset/index.html?channel=Diag_dingmobile_orginfo&corpId=%s", corpId);
					}
					WebViewInterface.getInstance().openUrl(context, url, null);
				}
			});
		}
		return tagStandard;
	}

	/**
	 * All badges share the rounded line background; the icon font and its color are applied only
	 * when iconFont is non-empty, which is why callers pass "" and -1 for text-only badges.
	 */
	private static RoundTagView createTagView(final Context context, final String title, final String iconFont, int iconColor) {
		RoundTagView tag = new RoundTagView(context);
		tag.setBackgroundResource(R.drawable.bg_corner_round_tag_line_bg);
		tag.setText(title);
		if (!TextUtils.isEmpty(iconFont)) {
			tag.setIconFont(iconFont, iconColor);
		}
		return tag;
	}
}
