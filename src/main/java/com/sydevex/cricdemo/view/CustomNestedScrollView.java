/*
 * A NestedScrollView that stops intercepting a gesture once its summed horizontal movement exceeds
 * its vertical movement, leaving such gestures to child views, and reports each scroll change to
 * one optional listener.
 */
package com.sydevex.cricdemo.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomNestedScrollView extends NestedScrollView {
    private int edgeSlop;
    private float lastX, lastY;
    /**
     * Sums of absolute per-move distances since the last ACTION_DOWN, so a back-and-forth wobble
     * adds up instead of cancelling out.
     */
    private float totalDeltaX, totalDeltaY;

    private OnScrollChangedListener scrollListener;

    public CustomNestedScrollView(Context context) {
        super(context);
        initEdgeSlop(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEdgeSlop(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEdgeSlop(context);
    }

    private void initEdgeSlop(Context c) {
        ViewConfiguration config = ViewConfiguration.get(c);
        edgeSlop = config.getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                totalDeltaX = 0;
                totalDeltaY = 0;
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                // Moves from (0,0) to (10,3) to (18,9) give totals 18 and 9, so the check below
                // returns false and the child keeps the gesture; equal totals count as vertical.
                totalDeltaX += Math.abs(curX - lastX);
                totalDeltaY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // Mostly horizontal gestures are left to the children
                if (totalDeltaX > totalDeltaY)
                    return false;
                break;

        }
        // Vertical-dominant moves and all other actions use NestedScrollView's own interception.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Called after super with the same offsets on every scroll change; with no listener
        // nothing is reported.
        if (scrollListener != null) scrollListener.onScrollChanged2(this, x, y, oldX, oldY);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged2(NestedScrollView who, int l, int t, int oldl, int oldt);
    }
}
