/*
 * Pairs a rendered card view with the card instance that produced it. It records the view's
 * natural size when the view is set, and recycle releases the card's resources once.
 */
package com.alipay.android.phone.businesscommon.advertisement.card;

import android.view.View;

import com.alipay.mobile.antcardsdk.api.model.card.CSCardInstance;

public class CardViewHolder{
    private CSCardInstance cardInstance;
    private View view;
    private boolean recycled;
    private int width;
    private int height;


    /**
     * A null argument is ignored, so any instance set earlier stays and is the one recycle
     * releases.
     */
    public void setCardInstance(CSCardInstance cardInstance) {
        if(cardInstance == null){
            return;
        }
        this.cardInstance = cardInstance;
    }

    /**
     * Measuring with UNSPECIFIED specs gives the view's own preferred size. Passing null clears
     * the view but leaves the last measured size in place.
     */
    public void setView(View view) {
        this.view = view;
        if(view == null){
            return;
        }
        int wspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(wspec, hspec);
        this.width = view.getMeasuredWidth();
        this.height = view.getMeasuredHeight();
    }

    public View getView() {
        return view;
    }

    public boolean isValid() {
        if(this.view == null){
            return false;
        }
        if(this.getWidth() <= 0 || this.getHeight() <= 0){
            return false;
        }
        return true;
    }

    public int getWidth() {
        return width;
    }


    public int getHeight() {
        return height;
    }


    /**
     * The flag makes recycle idempotent, so calling it twice releases the card instance only once.
     */
    public void recycle(){
        if(this.recycled){
            return;
        }
        this.recycled = true;
        if(cardInstance != null){
            cardInstance.recycleCardResource();
        }
    }
}
