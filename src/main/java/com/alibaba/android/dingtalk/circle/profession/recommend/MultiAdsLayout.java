/*
 * Shows a horizontally scrolling row of ad items taken from a ContentObject's adsModel. The whole
 * row is hidden when a feature switch turns it off or when there are no ads. bindAds creates one
 * AdAdapter on first use and refills that same adapter on later binds, so the adapter's ad list,
 * extras map and two display flags are the state shared across binds. Each AdViewHolder shows one
 * ad in its AdLayout and sets edge or gap margins from its position. On click it sends a tracking
 * event and then opens the ad's link. markAllAdsLoaded does nothing until bindAds has created an
 * adapter.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentPendantObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.R;
import unnamed.CollectionUtils;
import unnamed.FeatureConfig;
import unnamed.LayoutConstants;
import unnamed.LinkRouter;
import unnamed.UtTracker;

public class MultiAdsLayout extends RecyclerView {

    private AdAdapter adapter;

    public MultiAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Ads are laid out side by side in list order, not reversed.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public final void markAllAdsLoaded() {
        AdAdapter adapter = this.adapter;
        // This runs only while hasMultipleAds is false, for example after a single ad was bound;
        // appendAds already sets the flag for two or more ads, so the call is then a no-op.
        if (adapter != null && !adapter.hasMultipleAds) {
            adapter.hasMultipleAds = true;
            adapter.pendingRefresh = true;
            adapter.notifyDataSetChanged();
        }
    }

    public final void bindAds(ContentObject contentObject, Map<String, String> extras) {
        if (FeatureConfig.isMultiAdsDisabled()) {
            setVisibility(GONE);
            return;
        }

        if (contentObject == null || CollectionUtils.isEmpty(contentObject.adsModel)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        AdAdapter adapter = this.adapter;
        if (adapter == null) {
            this.adapter = new AdAdapter(contentObject.adsModel, extras);
            setAdapter(this.adapter);
        } else {
            // replace the current ads with the new ones
            adapter.ads.clear();
            adapter.appendAds(contentObject.adsModel, extras);
            adapter.notifyDataSetChanged();
        }
    }

    static final class AdAdapter extends Adapter {
        final List<ContentPendantObject> ads = new ArrayList<>();
        private Map<String, String> extras;
        /**
         * Both flags go to each AdLayout's setHighlight; appendAds recomputes hasMultipleAds and
         * clears pendingRefresh, and markAllAdsLoaded sets both to true.
         */
        boolean hasMultipleAds;
        boolean pendingRefresh;

        @Override
        public final void onBindViewHolder(ViewHolder viewHolder, int i) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            // A position outside the list binds a null ad, which also clears the holder's ad so a
            // click on it does nothing; setHighlight is skipped in that case.
            if (i >= 0 && i < ads.size()) {
                adViewHolder.bind(ads.get(i), extras, i, getItemCount());
                adViewHolder.adView.setHighlight(hasMultipleAds, pendingRefresh);
                return;
            }
            adViewHolder.bind(null, null, i, getItemCount());
        }

        public AdAdapter(List<ContentPendantObject> ads, Map<String, String> extras) {
            appendAds(ads, extras);
        }

        final void appendAds(List<ContentPendantObject> ads, Map<String, String> extras) {
            if (ads != null) {
                this.ads.addAll(ads);
            }
            this.extras = extras;
            // For example, two ads give true and one ad gives false.
            hasMultipleAds = this.ads.size() > 1;
            pendingRefresh = false;
        }

        @Override
        public final int getItemCount() {
            return ads.size();
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.circle_video_detail_ad_layout, viewGroup, false));
        }
    }

    static final class AdViewHolder extends ViewHolder {

        final AdLayout adView;

        private ContentPendantObject ad;
        private Map<String, String> extras;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.adView = (AdLayout) itemView.findViewById(R.id.btn_ad_layout);

            adView.setOnClickListener(this::onAdClicked);
        }

        private void onAdClicked(View view) {
            if (ad == null) {
                return;
            }

            // When extras was bound, this is the same map object handed to every holder, so
            // ads_type and the tracking keys written on one click stay in it for later clicks and
            // binds; with no extras a new map is made for each click.
            Map<String, String> extras = this.extras != null ? this.extras : new HashMap<>();
            extras.put("ads_type", ad.type);
            if (ad.eventTracking != null) {
                // Tracking entries are added after ads_type, so a tracking key named ads_type
                // replaces it.
                extras.putAll(ad.eventTracking);
            }
            UtTracker.getInstance().trackEvent("Advert", "kankan.videoBrowserWithRecommend", extras);
            LinkRouter.open(view.getContext(), "", ad.link);
        }

        public final void bind(ContentPendantObject ad, Map<String, String> extras, int pos, int totalCount) {
            this.ad = ad;
            this.extras = extras;

            adView.bind(ad, extras);

            ViewGroup.LayoutParams lp = adView.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) lp;
                // With three ads, position 0 gets edgeMargin on the left, position 1 gets itemGap
                // on the left, and position 2 gets itemGap on the left plus edgeMargin on the
                // right; a single ad matches pos == 0 first and so gets no right margin.
                if (pos == 0) {
                    mlp.leftMargin = LayoutConstants.edgeMargin;
                    mlp.rightMargin = 0;
                } else if (pos == totalCount - 1) {
                    mlp.leftMargin = LayoutConstants.itemGap;
                    mlp.rightMargin = LayoutConstants.edgeMargin;
                } else {
                    mlp.leftMargin = LayoutConstants.itemGap;
                    mlp.rightMargin = 0;
                }
                // Setting the params again makes the new margins take effect on a recycled view.
                adView.setLayoutParams(mlp);
            }
        }
    }
}
