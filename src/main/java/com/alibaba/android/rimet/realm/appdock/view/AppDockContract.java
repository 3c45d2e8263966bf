package com.alibaba.android.rimet.realm.appdock.view;

import com.alibaba.android.rimet.realm.model.RealmAppModel;
import com.alibaba.android.rimet.realm.view.IDockDrawerView;

import unnamed.AppOrgModel;

/**
 * Declares the app dock presenter and view interfaces. The presenter is bound to a single org
 * through bindOrg and reports it through getOrgId.
 */
public final class AppDockContract
{
	/**
	 * presenter contract.
	 */
	public interface IPresenter
	{
		/**
		 * do after view created.
		 * @param view
		 *            view contract
		 */
		public void bindView(IView view);

		/**
		 * bind org to presenter.
		 * @param orgId
		 *            orgId of current presenter.
		 */
		public void bindOrg(long orgId);

		/**
		 * getOrg.
		 * @return
		 */
		public long getOrgId();

		/**
		 * do at onDestory.
		 */
		public void onDestroy();

		/**
		 * dock drawer view onitemclick.
		 */
		public void onClickDockApp(int position, RealmAppModel dockApp, IDockDrawerView.OnItemEventListener mOnItemEventListener);
	}

	/**
	 * view contract.
	 */
	public interface IView
	{

		/**
		 * show the setting panel.
		 */
		public void setSettingPanelVisibility(final boolean visible, boolean moveFront);

		/**
		 * org info model changed.
		 */
		public void onAppOrgModelChanged(boolean success, AppOrgModel appOrgModel);

		/**
		 * Is support inner tabs.
		 */
		public boolean isSupportInnerTab();

		public boolean isTabApp(RealmAppModel dockApp);
	}
}
