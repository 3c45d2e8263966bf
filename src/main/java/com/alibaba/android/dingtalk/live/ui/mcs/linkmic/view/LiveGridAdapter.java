/*
 * Feeds a RecyclerView with one LiveMemberItemView per link-mic member, or with a single item
 * showing mainScreenMember while the layout is LAYOUT_MAIN_SCREEN. Callers push state in through
 * setMembers, which diffs the list by object identity, and through updateLayout, which switches
 * the layout and the main-screen member. Both paths decide whether a lone non-sharing member
 * should fill its cell. While attached to a RecyclerView, the adapter listens to the client's
 * members and rebinds the item whose screen-share state changes. Item views are resumed when bound
 * or attached and paused when detached or recycled, and clicks go to the optional listeners.
 */
package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.ui.LiveMemberItemView;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * 连麦网格布局
 */
public final class LiveGridAdapter extends RecyclerView.Adapter implements ILiveSession.MemberListener {

    /**
     * Item点击回调
     */
    public interface ItemClickListener {
        /**
         * 直播间内某一个主播被点击
         *
         * @param member 直播间主播
         */
        void onGridItemClick(LiveMember member);
    }

    /**
     * Item长按回调
     */
    public interface ItemLongClickListener {
        /**
         * 直播间内某一个主播被长按
         *
         * @param member 直播间主播
         *
         * @return 是否拦截本长按事件
         */
        boolean onGridItemLongPress(LiveMember member);
    }

    /**
     * ItemViewHolder
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The item view found in each inflated row; the setup below runs once per holder.
         */
        private final LiveMemberItemView memberItemView; //连麦项内容

        public ItemViewHolder(final View itemView) {
            super(itemView);
            this.memberItemView = (LiveMemberItemView) itemView.findViewById(R.id.live_item_view);
            // isLandscape is read once here, so a later change reaches only holders created
            // afterwards.
            memberItemView.setIsLandScape(isLandscape);//连麦item显示成员
            memberItemView.session = client.getSession();//连麦引擎接口
            // onBindViewHolder casts getDecorView() back to LiveMemberDecorView, so the decor set
            // here must stay of that type.
            memberItemView.setDecorView(new LiveMemberDecorView(itemView.getContext()));  //初始化信息
            memberItemView.setOnClickListener(new View.OnClickListener() { //单击事件被触发
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getMember is read at click time, so a recycled holder reports the member
                        // it is bound to now; with no listener the click is ignored.
                        itemClickListener.onGridItemClick(memberItemView.getMember());
                    }
                }
            });
            memberItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.onGridItemLongPress(memberItemView.getMember());
                    }
                    // Without a listener, the long press is left unconsumed.
                    return false;
                }
            });
        }
    }

    private final ILinkMicClientInterface client;  //连麦客户端接口
    /**
     * Owned by the adapter and replaced in place by setMembers; it is still updated in main-screen
     * layout, although only one item is shown then.
     */
    private final List<LiveMember> members = new ArrayList<LiveMember>();   //主播所在的连麦人员列表
    private LiveInfo.LayoutType layoutType;    //当前的布局方式
    /**
     * Held only while the layout is LAYOUT_MAIN_SCREEN; updateLayout clears it for any other
     * layout.
     */
    private LiveMember mainScreenMember;   //主屏幕主播的数据
    ItemClickListener itemClickListener; //连麦 主播item被点击
    ItemLongClickListener itemLongClickListener;  //连麦item被长按
    boolean isLandscape;  //是否横屏显示

    public LiveGridAdapter(ILinkMicClientInterface client, LiveInfo.LayoutType layoutType) {
        this.client = client;
        this.layoutType = layoutType;
    }

    /**
     * 是否只有一个非屏幕分享的成员，需要铺满显示
     */
    public final boolean isSingleMemberFill() {
        // Both checks are needed because main-screen layout reports one item even with zero
        // members. Example: a grid with one camera member gives true; the same member sharing its
        // screen, or two members, gives false.
        if (getItemCount() == 1 && members.size() == 1) {
            LiveMember member = members.get(0);
            if (layoutType != LiveInfo.LayoutType.LAYOUT_MAIN_SCREEN && !member.isScreenSharing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        // Main-screen layout always reports one item, even when mainScreenMember is null;
        // onBindViewHolder then binds no member.
        return layoutType == LiveInfo.LayoutType.LAYOUT_MAIN_SCREEN ? 1 : members.size();
    }

    /**
     * 根据主播上麦情况init layout
     *
     * @param layoutType       布局类型
     * @param mainScreenMember 主屏幕主播模型
     */
    public final void updateLayout(LiveInfo.LayoutType layoutType, LiveMember mainScreenMember) {
        boolean changed = false;

        if (this.layoutType != layoutType) {
            this.layoutType = layoutType;
            changed = true;
        }

        // Leaving main-screen layout drops the stored member, so switching back must pass it again
        // to set it.
        if (this.layoutType != LiveInfo.LayoutType.LAYOUT_MAIN_SCREEN) {
            this.mainScreenMember = null;
        } else if (this.mainScreenMember != mainScreenMember) {
            this.mainScreenMember = mainScreenMember;
            changed = true;
        }

        if (changed) {
            // A full refresh is used because the item count can jump, for example from four grid
            // items to the single main-screen item.
            notifyDataSetChanged();
        }
    }

    /**
     * 加载数据列表
     *
     * @param newMembers 新的连麦成员列表
     */
    public final void setMembers(final List<LiveMember> newMembers) {
        // The diff callbacks read the old list from members, so the diff must be computed before
        // members is cleared below.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return members.size();
            }

            @Override
            public int getNewListSize() {
                return newMembers.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Identity, not equals, decides both sameness and content equality, so a kept
                // object is never rebound by the diff; per-member state changes arrive through
                // onMemberStateChange instead.
                return members.get(oldItemPosition) == newMembers.get(newItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return members.get(oldItemPosition) == newMembers.get(newItemPosition);
            }
        });

        // The list is replaced before updates are dispatched, so the RecyclerView sees the new
        // size when the notifications arrive. Main-screen layout keeps its one item, so nothing
        // is dispatched there. A change of single fill rebinds every item, kept ones included.
        final boolean wasSingleFill = isSingleMemberFill();
        this.members.clear();
        this.members.addAll(newMembers);
        if (layoutType != LiveInfo.LayoutType.LAYOUT_MAIN_SCREEN) {
            result.dispatchUpdatesTo(this);
        }
        // Example: going from two members to one, the diff removes one item, but the kept item was
        // bound without fill; this range change rebinds it filled.
        if (wasSingleFill != isSingleMemberFill()) {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {  //给每一个holder进行数据绑定
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final LiveMember member;
        // In main-screen layout the position is always 0, and the stored member is shown instead
        // of an entry from members.
        if (layoutType == LiveInfo.LayoutType.LAYOUT_MAIN_SCREEN) {
            member = mainScreenMember;
        } else {
            member = members.get(position);
        }
        final LiveMemberItemView memberView = itemViewHolder.memberItemView;
        LiveMemberDecorView decorView = (LiveMemberDecorView) memberView.getDecorView();
        // Set on every bind, true or false, because holders are reused between fill and non-fill
        // states.
        if (isSingleMemberFill()) {
            decorView.isSingleFill = true;
            memberView.setFillParent(true);
        } else {
            decorView.isSingleFill = false;
            memberView.setFillParent(false);
        }
        decorView.refreshView();
        // With no member, only the decor is refreshed and nothing is resumed.
        if (member != null) {
            memberView.setMember(member);
            memberView.onResume();
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        super.onViewAttachedToWindow(itemViewHolder); //连接到视图中
        if (itemViewHolder != null) {
            // Pairs with the onPause calls in onViewDetachedFromWindow and onViewRecycled.
            itemViewHolder.memberItemView.onResume();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        super.onViewDetachedFromWindow(itemViewHolder);
        if (itemViewHolder != null) {
            itemViewHolder.memberItemView.onPause();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        super.onViewRecycled(itemViewHolder);
        if (itemViewHolder != null) {
            itemViewHolder.memberItemView.onPause();
        }
    }

    @Override
    public final void onMemberStateChange(LiveMember.MemberStateEvent event) {
        // Only ScreenShare events are handled here, since screen sharing changes both the item
        // content and the single-fill decision.
        if (event != null && event.member != null && event.stateType == LiveMember.StateType.ScreenShare) {
            int position = members.indexOf(event.member);
            // A member that is not in the list is ignored.
            if (position >= 0) {
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {  //创建一个ViewHolder
        //依照id将layout转化为成view,在给RecyclerView提供
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_member_item_view, parent, false));  //在转化为ViewHolder给Grid View
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered on attach and removed on detach, so member events reach the adapter only
        // while a RecyclerView holds it.
        client.addMemberListener(this);  //添加这个监听关键点
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        client.removeMemberListener(this);  //直播资源剥离后的做法
    }

    /**
     * Additions and removals are ignored; the list changes only through setMembers.
     */
    @Override
    public final void onMemberAdd(LiveMember member) {

    }

    @Override
    public final void onMemberRemove(LiveMember member) {

    }
}
