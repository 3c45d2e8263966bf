/*
 * Shows live comments in a RecyclerView inflated from a ViewStub, backed by a plugin that supplies
 * comment lists and sends the user's messages. inflateView, called directly or through resizeView,
 * creates the recycler view and the BarrageController, so it must run before items are added;
 * viewFactory has to be set before it for custom item views and spacing to apply. Adding items
 * keeps the list pinned to the bottom when the user was already there. Otherwise, in the v2
 * layout, a jump-to-latest view is shown and later hidden by the scroll listener once the bottom
 * is reached. Visibility changes fade when fadingEnabled is set, and toggleVisibility also mirrors
 * them into the shared live session UI state.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.avbase.barrage.BarrageAdapter;
import com.alibaba.android.avbase.barrage.BarrageViewHolderFactory;
import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.dingtalk.live.barrage.live.IBarrageDegradeListener;
import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;
import com.alibaba.android.dingtalk.live.im.model.LiveMessageObject;

import java.util.ArrayList;
import java.util.List;

public final class LiveBarrageFrame extends BarrageFrameBase {

    public View view;//最外层View
    public IBarrageDegradeListener degradeListener;//down grade
    BarrageController controller;
    public BarrageViewHolderFactory.IViewFactory viewFactory;
    public boolean fadingEnabled;
    RecyclerView recyclerView;
    private Context context;
    private final IBarragePlugin plugin;
    private TextView moveToLeastView;

    /**
     * Read once per instance, so the chosen layout, the jump-to-latest handling and the top margin
     * rule stay consistent for this frame's lifetime even if the flag changes.
     */
    private final boolean useV2Layout = AbTestConfig.isMessageV2Enabled();

    public LiveBarrageFrame(Context context, IBarragePlugin plugin) {
        this.context = context;
        this.plugin = plugin;
    }

    /**
     * When scroolToPos is set, scrolls to the inserted position after the insert completes,
     * clamped into the adapter's range: position -3 scrolls to 0, and position 10 with 4 items
     * scrolls to 3. Without scroolToPos, no callback is passed.
     */
    @Override
    public final void addBarrageOnPosition(IBarrageData data, final int position, boolean scroolToPos) {
        this.controller.insertItem(data, position, scroolToPos ? new BarrageAdapter.DataOperateCallBack() {
            @Override
            public final void onAddComplete() {
                // Checked at completion time rather than call time, because the list may still be
                // empty or the view not yet inflated.
                if(controller.adapter.getItemCount() > 0 && recyclerView != null){
                    int scrollTo = position;
                    if(position < 0){
                        scrollTo = 0;
                    }

                    if(scrollTo >= controller.adapter.getItemCount()){
                        scrollTo = controller.adapter.getItemCount() - 1;
                    }

                    recyclerView.scrollToPosition(scrollTo);
                }
            }
        } : null);
    }

    /**
     * needClear empties the list before the new batch is added. An empty batch or a missing
     * controller returns early without clearing.
     */
    @Override
    public final void addBarrage(List<IBarrageData> barrageDatas, boolean needClear) {
        if (CollectionUtils.isEmpty(barrageDatas) || controller == null) {
            LiveLogger.log("BarrageFrame-addBarrage: empty");
            return;
        }
        if (needClear) {
            controller.clear();
        }
        // if scroll bottom, auto scroll
        final boolean atBottom = !recyclerView.canScrollVertically(1);
        this.controller.addItems(barrageDatas, new BarrageAdapter.DataOperateCallBack() {

            @Override
            public void onAddComplete() {
                if (atBottom) {
                    if (recyclerView != null && controller != null) {
                        recyclerView.scrollToPosition(controller.adapter.getItemCount() - 1);
                    }
                } else {
                    // Only the v2 layout uses the jump-to-latest view here; the other layout
                    // leaves it to the base scroll listener.
                    if (useV2Layout && moveToLeastView != null) {
                        moveToLeastView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return controller != null ? this.controller.adapter.getItemCount() : 0;
    }

    /**
     * Looks the item up by id and removes it, returning it so callers can tell whether it existed;
     * returns null when there is no controller.
     */
    @Override
    public final IBarrageData removeItem(long barrageId) {
        IBarrageData item = null;
        if (controller != null) {
            item = controller != null ? this.controller.findItem(barrageId) : null;
            this.controller.removeItem(item);
        }
        return item;
    }

    /**
     * Resolves the item's current index from its id and replaces that slot in place.
     */
    @Override
    public final void updateItem(IBarrageData data) {
        if(controller != null){
            int item = this.controller.indexOf(data.getId());
            this.controller.updateItem(item, data);
        }
    }

    /**
     * 评论view显示/隐藏
     */
    @Override
    public final void degradeBarrage(boolean degrade) {
        // degrade true hides the list (GONE, or a fade-out when fading is on) and false shows it;
        // the listener is told in both cases.
        setViewVisibility(degrade ? View.GONE : View.VISIBLE);
        if (degradeListener != null) {
            degradeListener.onBarrageDegrade(degrade);
        }
    }


    /**
     * Inflates the stub, then sizes the recycler view; the cast requires the recycler's parent in
     * the inflated layout to be a FrameLayout. The fading edge is a fifth of the height, e.g. 100
     * px for a 500 px list.
     */
    public final void resizeView(ViewStub viewStub, int viewWidth, int viewHeight) {

        inflateView(viewStub);

        if (recyclerView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.width = viewWidth;
            layoutParams.height = viewHeight;
            if (!useV2Layout) {
                layoutParams.topMargin = 0;
            }
            recyclerView.setLayoutParams(layoutParams);

            if (fadingEnabled) {

                this.recyclerView.setVerticalFadingEdgeEnabled(true);
                this.recyclerView.setFadingEdgeLength(viewHeight / 5);
            }
        }
    }

    public final void inflateView(ViewStub viewStub) {
        if (viewStub != null) {
            // Either layout must contain views with the ids recyclerview and tv_move_to_least,
            // which are looked up right after inflation.
            viewStub.setLayoutResource(useV2Layout ? R.layout.live_frame_message_v2 : R.layout.live_frame_message);

            view = viewStub.inflate();

            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            moveToLeastView = (TextView) view.findViewById(R.id.tv_move_to_least);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Stacking from the end makes a short list sit at the bottom of the view, next to
            // where new items arrive.
            linearLayoutManager.setStackFromEnd(true);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            // With the animator removed, inserts and updates appear immediately, without change
            // animations.
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.setItemAnimator(null);
            }

            controller = new BarrageController(recyclerView);

            if (AbTestConfig.isNewBarrageEnabled()) {
                // Under the v2 layout, the listener only hides the jump-to-latest view once the
                // list cannot scroll further down; otherwise the base class's handling runs.
                recyclerView.addOnScrollListener(new BarrageFrameBase.MoveToLatestScrollListener(recyclerView, moveToLeastView) {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (useV2Layout) {
                            if (!recyclerView.canScrollVertically(1)) {
                                if (moveToLeastView.getVisibility() != View.GONE) {
                                    moveToLeastView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    }
                });
            }
            // The spacing decoration is added only together with a custom view factory; without
            // one, no extra gap is drawn between items.
            if (viewFactory != null) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(LayoutConstants.barrageItemSpacing));
                controller.setViewFactory(viewFactory);
            }
            BarrageUtils.setupCopyToClipboard(controller, context);
        }
    }

    public final void loadComments(boolean reload) {
        // Passes the inverse of reload as the plugin's second argument; nothing happens without a
        // plugin.
        if (plugin != null) {
            plugin.getCommentList(this, !reload);
        }
    }

    public final void waitForStartSysMsg() {
        if (plugin != null) {
            plugin.setWaitForStartSysMsg(true);
        }
    }

    /*
    explicit set the listening cids
     */
    public final void setLinkCids(List<String> linkCids) {
        if (plugin != null) {
            plugin.setLinkCids(linkCids);
        }
    }

    /**
     * Returns null, not an empty list, when there is no plugin.
     */
    public final List<String> getLinkCids() {
        if (plugin != null) {
            return plugin.getLinkCids();
        }
        return null;
    }

    // ---------------------------------  input send message interfaces  -------------------------------------------

    public final void addLiveText(String liveText) {
        // Empty or null text is ignored; otherwise it is wrapped as a single BarrageMessage
        // stamped with the current time and handed to sendBarrages.
        if (!TextUtils.isEmpty(liveText)) {
            BarrageMessage newMsg = new BarrageMessage();
            newMsg.liveContent = liveText;
            newMsg.timestamp = DisplayUtils.currentTimeMillis();
            List<BarrageMessage> data = new ArrayList<BarrageMessage>(1);
            data.add(newMsg);
            this.sendBarrages(data);
        }
    }

    /**
     * Takes the same single-message path as addLiveText, but carries a message object and sets no
     * timestamp.
     */
    public final void addLiveMessage(LiveMessageObject liveMessage) {
        if (liveMessage != null) {
            BarrageMessage newMsg = new BarrageMessage();
            newMsg.mLiveMessage = liveMessage;
            List<BarrageMessage> data = new ArrayList<BarrageMessage>(1);
            data.add(newMsg);
            this.sendBarrages(data);
        }
    }

    private void sendBarrages(List<BarrageMessage> data){
        // Messages go out only when the plugin also implements BarrageMessageSender; with any
        // other plugin they are dropped.
        if(plugin instanceof BarrageMessageSender){
            ((BarrageMessageSender) plugin).sendMessages(data, false);
        }
    }


    // -----------------------------------------   common methods  ------------------------------------------------

    public final boolean toggleVisibility() {
        // Flips between VISIBLE and INVISIBLE, with a GONE view counting as hidden and so becoming
        // visible, and records the new state in the session UI state. Returns whether the list is
        // now visible, and false when nothing has been inflated.
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                setViewVisibility(View.INVISIBLE);
                LiveSession.LiveSessionHolder.getInstance().getUiState().barrageVisibility.setValue(false);
                return false;
            } else {
                LiveSession.LiveSessionHolder.getInstance().getUiState().barrageVisibility.setValue(true);
                setViewVisibility(View.VISIBLE);
                return true;
            }
        }
        return false;
    }

    public final void setViewVisibility(int visibility) {
        if (view != null) {
            // With fading on, INVISIBLE and GONE both take the fade-out path, so the exact value
            // passed is not applied.
            if (fadingEnabled) {
                if (visibility == View.VISIBLE) {
                    ViewAnimUtils.fadeIn(view);
                } else {
                    ViewAnimUtils.fadeOut(view, false);
                }
            } else {
                view.setVisibility(visibility);
            }
        }
    }

    public final boolean isVisible() {
        if (view != null) {
            return view.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    /**
     * Drops the context, detaches this frame from the plugin and empties the list; the inflated
     * view and its listeners stay attached.
     */
    public final void release() {
        context = null;
        if (plugin != null) {
            plugin.removeBarrageView(this);
        }
        if (controller != null) {
            controller.clear();
        }
    }

}
