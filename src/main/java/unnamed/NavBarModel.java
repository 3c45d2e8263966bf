/*
 * Turns NavigationModel callbacks into calls on HomeWebViewNavBarListener. Each method that
 * changes the bar wraps its work in runOnUiThread, so the fields below are read and written on the
 * UI thread. The menu path runs setMenu, then setOverflowItems, which spreads the items over two
 * option slots, a special "-2" more item and an overflow list. Then updateOptionMenus pushes tags,
 * icons, text and visibility for these to the listener. goBack, setLeft, setHelpIcon and
 * setPullGesture do nothing here.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.lightapp.runtime.R;
import com.alibaba.lightapp.runtime.home.navbar.HomeWebViewNavBarListener;
import com.alibaba.lightapp.runtime.home.navbar.NavBarConstants;
import com.alibaba.lightapp.runtime.monitor.AlarmManager;
import com.alibaba.lightapp.runtime.plugin.biz.Navigation;
import com.alibaba.lightapp.runtime.plugin.delegate.NavigationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NavBarModel extends NavigationModel {
    /**
     * Set to SetMenu whenever a setMenu runnable runs.
     */
    NavBarConstants.MenuAction menuAction;
    /**
     * Holds the items past the first two from the last menu. It is created on first use, then
     * cleared and refilled, never replaced.
     */
    List<Navigation.ItemModel> overflowItems = null;
    /**
     * Read once from resources; it decides the overflow drawable given to a text-less "-2" item.
     */
    private int iconColor;
    /**
     * The lone "-2" item of a one-item menu, else null. It is set only when overflowItems is
     * empty.
     */
    private Navigation.ItemModel moreItem;
    private Activity activity;
    /**
     * The index matches the listener's option menu index; null means that slot gets visibility 8.
     */
    private Navigation.ItemModel[] optionItems = new Navigation.ItemModel[2];
    /**
     * One list instance, reused across calls and handed to the listener each time.
     */
    private List<NavItemData> dropListItems = null;
    private HomeWebViewNavBarListener navBarListener;
    
    public NavBarModel(final Activity activity, final HomeWebViewNavBarListener navBarListener) {
        super();
        this.activity = activity;
        this.navBarListener = navBarListener;
        // The activity must be non-null, since it is used here and for every runOnUiThread call.
        this.iconColor = this.activity.getResources().getColor(R.color.ui_common_fg_color);
    }
    
    @Override
    public final void goBack() {
    }
    
    @Override
    public final void setRight(final boolean b, final boolean b2, final boolean b3, final String s, final String s2) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // setMenu below posts a second runnable that runs after this one and resets the
                // disabled state to false. The final state then comes from the item's
                // isRightDisable, which carries the disable flag.
                NavBarModel.this.navBarListener.setMoreMenuDisable(b3);
                final ArrayList<Navigation.ItemModel> list = new ArrayList<Navigation.ItemModel>();
                if (b) {
                    // Id "-2" makes setOverflowItems treat this lone item as the more item rather
                    // than as an option slot.
                    final Navigation.ItemModel itemModel = new Navigation.ItemModel().setId("-2").setText(s2).setStyle(s).setControl(b2).setRightDisable(b3);
                    // When the text is empty, setOverflowItems later replaces this drawable with
                    // the one IconResolver picks from iconColor. If b is false the list stays
                    // empty, and setMenu then empties both slots and sets the more menu to
                    // visibility 8.
                    list.add(TextUtils.isEmpty(s2) ? itemModel.setDrawableId(R.drawable.menu_overflow_v2) : itemModel);
                }
                NavBarModel.this.setMenu(list, Navigation.sOverflowMenuBackgroundDefaultColor, "#000000");
            }
        });
    }
    
    @Override
    public final void setTitleIcon(final boolean b, final int n, final String s, final List<String> list) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                NavBarModel.this.navBarListener.updateTitleRightIcon(b, n, s, list);
            }
        });
    }
    
    @Override
    public final void setLeft(final boolean b, final boolean b2, final boolean b3, final String s) {
    }
    
    @Override
    public final void setHelpIcon(final boolean b, final int n) {
    }
    
    @Override
    public final void setPullGesture(final boolean b) {
    }
    
    @Override
    public final void setActionBarTitle(final String s, final boolean b, final boolean b2, final boolean b3) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The red dot is updated only when the title is non-empty and b2 is set, but the
                // title click event is reset on every call.
                if (!TextUtils.isEmpty(s)) {
                    NavBarModel.this.navBarListener.setTitle(s);
                    if (b2) {
                        NavBarModel.this.navBarListener.updateRedDotBesideTitle(b);
                    }
                }
                NavBarModel.this.navBarListener.resetTitleClickEvent(b3);
            }
        });
    }
    
    @Override
    public final void setActionBarSubTitle(final String s, final String s2, final boolean b) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                NavBarModel.this.navBarListener.updateSubTitle(s, s2, b);
            }
        });
    }
    
    @Override
    public final void setMenu(final List<Navigation.ItemModel> items, final String s, final String s2) {
        // A null list is dropped without touching the bar, whereas an empty list clears it.
        if (items == null) {
            return;
        }
        // items is read only when the runnable runs. When called off the UI thread, any changes
        // the caller makes to the list before then are seen.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Re-enables the more menu first; only a lone "-2" item can disable it again
                // below, through its isRightDisable.
                NavBarModel.this.navBarListener.setMoreMenuDisable(false);
                NavBarModel.this.menuAction = NavBarConstants.MenuAction.SetMenu;
                NavBarModel.this.setOverflowItems(items);
                NavBarModel.this.updateOptionMenus();
                final List<Navigation.ItemModel> copyItems = copyItems(items);
                if (copyItems != null && copyItems.size() == 1) {
                    final Navigation.ItemModel itemModel = copyItems.get(0);
                    if (itemModel != null && TextUtils.equals(itemModel.getId(), "-2")) {
                        NavBarModel.this.navBarListener.setMoreMenuDisable(itemModel.isRightDisable());
                    }
                }
            }
        });
    }
    
    @Override
    public final void setActions(final List<Navigation.ItemModel> list, final boolean b) {
        this.setMenu(list, Navigation.sOverflowMenuBackgroundDefaultColor, Navigation.sMenuTextDefaultColor);
    }
    
    @Override
    public final void showTitleDropListMenu(final List<Navigation.ItemModel> list) {
        // Null or empty lists are ignored, leaving any current drop list as it is.
        if (list != null && list.size() > 0) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    NavBarModel.this.setDropListItems(list);
                    NavBarModel.this.navBarListener.showTitleDropList(NavBarModel.this.dropListItems);
                }
            });
        }
    }
    
    @Override
    public final void hideActionBar(final boolean b) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Hiding is passed on as the negation of the listener's visibility flag.
                NavBarModel.this.navBarListener.setActionBarVisibilty(!b);
            }
        });
    }
    
    private void updateOptionMenuBadge(final int n, final Navigation.ItemModel itemModel) {
        // A bare red dot (mode 0, empty text) wins over a text badge (mode 2 with the badge
        // string). With neither, the badge is hidden.
        if (itemModel.getBadgeJustRedDot()) {
            this.navBarListener.setOptionMenuRedView(n, 0, "");
        }
        else if (!TextUtils.isEmpty(itemModel.getBadge())) {
            this.navBarListener.setOptionMenuRedView(n, 2, itemModel.getBadge());
        }
        else {
            this.navBarListener.hideOptionMenuRedView(n);
        }
    }
    
    private static List<Navigation.ItemModel> copyItems(final List<Navigation.ItemModel> list) {
        // Always returns a new non-null list, empty for null or empty input. The copy is shallow,
        // so items are shared: setDrawableId on moreItem changes the caller's object.
        final ArrayList<Navigation.ItemModel> list2 = new ArrayList<Navigation.ItemModel>();
        if (list != null && !list.isEmpty()) {
            list2.addAll(list);
        }
        return list2;
    }
    
    private void setOverflowItems(final List list) {
        // Cleared first, so a shorter menu never keeps items left over from a longer one.
        if (this.overflowItems == null) {
            this.overflowItems = new ArrayList<Navigation.ItemModel>();
        }
        else {
            this.overflowItems.clear();
        }
        final List<Navigation.ItemModel> copyItems = copyItems(list);
        if (copyItems.size() == 0) {
            this.optionItems[0] = null;
            this.optionItems[1] = null;
            this.moreItem = null;
            return;
        }
        // One item: id "-2" becomes moreItem with slot 0 empty, any other item fills slot 0, and a
        // null item leaves everything empty. Slot 1 is cleared in every one-item case.
        if (copyItems.size() == 1) {
            if (copyItems.get(0) != null) {
                // The "-2" rule applies only to a lone item; in longer lists such an item fills a
                // slot like any other.
                if ("-2".equals(copyItems.get(0).getId())) {
                    this.optionItems[0] = null;
                    if (TextUtils.isEmpty((this.moreItem = copyItems.get(0)).getText())) {
                        this.moreItem.setDrawableId(IconResolver.getMenuIconId(this.iconColor));
                    }
                }
                else {
                    this.optionItems[0] = copyItems.get(0);
                    this.moreItem = null;
                }
            }
            else {
                this.optionItems[0] = null;
                this.moreItem = null;
            }
            this.optionItems[1] = null;
            return;
        }
        if (copyItems.size() == 2) {
            this.optionItems[0] = copyItems.get(0);
            this.optionItems[1] = copyItems.get(1);
            this.moreItem = null;
            return;
        }
        // Three or more items: A,B,C,D,E gives slots A and B and overflow C,D,E. moreItem stays
        // null, so the more button stands for the overflow.
        this.optionItems[0] = copyItems.get(0);
        this.optionItems[1] = copyItems.get(1);
        this.moreItem = null;
        this.overflowItems.addAll(copyItems.subList(2, copyItems.size()));
    }
    
    private void updateOptionMenus() {
        try {
            // Each non-null slot is tagged with group 1, its id and its model. It is then shown by
            // the first of url icon, drawable icon or text that it has; a slot with none of these
            // gets visibility 8.
            for (int i = 0; i < 2; ++i) {
                if (this.optionItems[i] == null) {
                    this.navBarListener.setOptionMenuVisibility(i, 8);
                }
                else {
                    this.navBarListener.setOptionMenuTag(i, R.id.item_group, 1);
                    this.navBarListener.setOptionMenuTag(i, R.id.item_button_id, this.optionItems[i].getId());
                    this.navBarListener.setOptionMenuTag(i, R.id.item_model, this.optionItems[i]);
                    final Navigation.ItemModel itemModel = this.optionItems[i];
                    if (itemModel != null) {
                        if (!TextUtils.isEmpty(itemModel.getUrl())) {
                            this.navBarListener.setOptionMenuVisibility(i, 0);
                            this.navBarListener.setOptionMenuIcon(i, itemModel.getUrl());
                            // Badges are refreshed only for slots that are shown.
                            this.updateOptionMenuBadge(i, itemModel);
                        }
                        else if (itemModel.getDrawableId() > 0) {
                            this.navBarListener.setOptionMenuVisibility(i, 0);
                            this.navBarListener.setOptionMenuIcon(i, itemModel.getDrawableId());
                            this.updateOptionMenuBadge(i, itemModel);
                        }
                        else if (!TextUtils.isEmpty(itemModel.getText())) {
                            this.navBarListener.setOptionMenuVisibility(i, 0);
                            this.navBarListener.setOptionMenuText(i, itemModel.getText());
                            this.updateOptionMenuBadge(i, itemModel);
                        }
                        else {
                            this.navBarListener.setOptionMenuVisibility(i, 8);
                        }
                    }
                    else {
                        this.navBarListener.setOptionMenuVisibility(i, 8);
                    }
                }
            }
            // moreItem and a non-empty overflow never coexist, since overflowItems is filled only
            // when moreItem is null, so at most one branch below applies.
            final int size = this.overflowItems.size();
            if (this.moreItem == null && size == 0) {
                this.navBarListener.setMoreMenuVisibility(8);
                return;
            }
            if (this.moreItem != null) {
                this.navBarListener.setMoreMenuVisibility(0);
                final Navigation.ItemModel itemModel2 = this.moreItem;
                if (itemModel2 != null) {
                    this.navBarListener.setMoreMenuTag(R.id.item_group, 1);
                    this.navBarListener.setMoreMenuTag(R.id.item_button_id, itemModel2.getId());
                    this.navBarListener.setMoreMenuTag(R.id.item_model, itemModel2);
                    if (itemModel2 != null) {
                        // The more item tries a drawable before text and has no url branch, unlike
                        // the option slots.
                        if (itemModel2.getDrawableId() > 0) {
                            this.navBarListener.setMoreMenuVisibility(0);
                            this.navBarListener.setMoreMenuIcon(itemModel2.getDrawableId());
                        }
                        else if (!TextUtils.isEmpty(itemModel2.getText())) {
                            this.navBarListener.setMoreMenuVisibility(0);
                            this.navBarListener.setMoreMenuText(itemModel2.getText());
                        }
                        else {
                            this.navBarListener.setMoreMenuVisibility(8);
                        }
                    }
                    else {
                        this.navBarListener.setMoreMenuVisibility(8);
                    }
                }
            }
            else if (size > 0) {
                // With only overflow items, the button shows the string "more" and carries id
                // "-5", but no model tag.
                this.navBarListener.setMoreMenuVisibility(0);
                this.navBarListener.setMoreMenuTag(R.id.item_group, 1);
                this.navBarListener.setMoreMenuTag(R.id.item_button_id, "-5");
                this.navBarListener.setMoreMenuText(this.activity.getString(R.string.more));
            }
        }
        catch (IndexOutOfBoundsException ex) {
            // Only IndexOutOfBoundsException is caught and reported as a warning. The bar stays as
            // far as the updates got, and other exceptions still propagate.
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("error_desc", ex.getLocalizedMessage());
            hashMap.put("category", "IndexOutOfBoundsException");
            hashMap.put("item", "updateMenu");
            AlarmManager.getInstance().warn(hashMap);
        }
    }
    
    private void setDropListItems(final List<Navigation.ItemModel> list) {
        // The same list object is cleared and refilled, so a listener holding the list from an
        // earlier call sees its contents replaced.
        if (this.dropListItems == null) {
            this.dropListItems = new ArrayList<NavItemData>();
        }
        else {
            this.dropListItems.clear();
        }
        for (final Navigation.ItemModel itemModel : list) {
            // Copies each field into a new NavItemData; every element of list must be non-null.
            final NavItemData navItemData = new NavItemData();
            navItemData.id = itemModel.getId();
            navItemData.url = itemModel.getUrl();
            navItemData.iconId = itemModel.getIconId();
            navItemData.mediaId = itemModel.getMediaId();
            navItemData.iconName = itemModel.getIconName();
            navItemData.text = itemModel.getText();
            navItemData.checked = itemModel.isChecked();
            navItemData.badgeJustRedDot = itemModel.getBadgeJustRedDot();
            navItemData.badge = itemModel.getBadge();
            this.dropListItems.add(navItemData);
        }
    }
}
