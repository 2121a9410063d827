/*
 * Sets horizontal gaps for RecyclerView items from sizes given at construction, not from measured
 * views. getItemOffsets compares recyclerWidth with what the items need at the minimum gap plus
 * firstSpace at both ends. If they do not fit inside the padding, the first item gets firstSpace
 * and every other item gets minItemSpace on its left. Otherwise the spare width is split evenly
 * between items, with firstSpace before the first item and after the last. The two draw callbacks
 * only log.
 */
package com.driver.yiouchuxing.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.obsessive.library.utils.TLog;

public class HorizontalMatchDecoration extends RecyclerView.ItemDecoration {

    /**
     * Left gap before each item but the first when the row cannot be filled.
     */
    private int minItemSpace;

    /**
     * Gap before the first item, and after the last one when the row is filled.
     */
    private int firstSpace;

    /**
     * Offsets are computed from these two given widths in pixels, so they must match the real item
     * and recycler widths for the spacing to come out right.
     */
    private int itemWidth;

    private int recyclerWidth;

    public HorizontalMatchDecoration(int minItemSpace, int firstSpace, int itemWidth, int recyclerWidth) {
        this.minItemSpace = minItemSpace;
        this.firstSpace = firstSpace;
        this.itemWidth = itemWidth;
        this.recyclerWidth = recyclerWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        TLog.d("horizontal","getItemOffsets-------------------");
        int childCount = 0;
        if(parent.getAdapter() != null){
            childCount = parent.getAdapter().getItemCount();
        }
        TLog.d("horizontal","childCount = " + childCount);
        // With no adapter or an empty one, no offset is set.
        if(childCount == 0)
            return;
        int childPosition = parent.getChildAdapterPosition(view);
        TLog.d("horizontal","childPosition = " + childPosition);
        int childViewWidth = itemWidth;
        TLog.d("horizontal","childViewWidth = " + childViewWidth + ",parent.paddingLeft = "+ parent.getPaddingLeft());
        TLog.d("horizontal",parent.toString());

        TLog.d("horizontal","(parent.getWidth() = " + recyclerWidth
                +") - (子项个数*子项宽度+子项间距*(个数-1)+首尾间距*2 = "
                + (childViewWidth * childCount + minItemSpace * (childCount - 1) + firstSpace * 2)
                +") = " + (recyclerWidth
                - (childViewWidth * childCount + minItemSpace * (childCount - 1) + firstSpace * 2)));

        // For example, recyclerWidth 1080, 3 items of 300, minItemSpace 20, firstSpace 30 and no
        // padding need 900 + 40 + 60 = 1000. The leftover 80 is not below the padding total of 0,
        // so the filling branch is taken.
        if( recyclerWidth
                - (childViewWidth * childCount + minItemSpace * (childCount - 1) + firstSpace * 2)
                < parent.getPaddingLeft() + parent.getPaddingRight()){
            //无法撑满屏幕
            if(childPosition == 0){
                outRect.set(firstSpace,0,0,0);
            }else{
                outRect.set(minItemSpace,0,0,0);
            }


        }else{
            //可以撑满屏幕
            if(childPosition == 0){
                outRect.set(firstSpace, 0, 0 ,0);
            }else if(childCount != 1 && childPosition == childCount -1){
                // The width left after padding, all items and the two firstSpace gaps is split
                // over the childCount - 1 gaps. With the numbers above this is (1080 - 900 - 60) /
                // 2 = 60. Integer division drops any remainder.
                int lastMargin = ((recyclerWidth
                        - parent.getPaddingLeft() - parent.getPaddingRight()
                        - (childViewWidth * childCount)) - firstSpace * 2)/(childCount - 1);
                outRect.set(lastMargin, 0, firstSpace, 0);
            }else if(childCount != 1){
                outRect.set(((recyclerWidth
                        - parent.getPaddingLeft() - parent.getPaddingRight() -(childViewWidth * childCount)) - firstSpace * 2)/(childCount - 1), 0, 0, 0);

            }

        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Adds nothing to the default drawing beyond a log line.
        super.onDraw(c, parent, state);
        TLog.d("horizontal","onDraw-------------------");
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        TLog.d("horizontal","onDrawOver-------------------");
    }
}
