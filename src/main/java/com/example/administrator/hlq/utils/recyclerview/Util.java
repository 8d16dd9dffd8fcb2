/*
 * Switches a RecyclerView's item animator between set durations with change animations on, and
 * zero durations with them off.
 */
package com.example.administrator.hlq.utils.recyclerview;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class Util {

    /**
     * Durations are in milliseconds: 120 for adds and removes, 250 for changes and moves. The view
     * must already have a non-null item animator that is a SimpleItemAnimator, as the cast
     * requires.
     */
    public static void openDefaultAnimator(RecyclerView mRecyclerView){
        mRecyclerView.getItemAnimator().setAddDuration(120);
        mRecyclerView.getItemAnimator().setChangeDuration(250);
        mRecyclerView.getItemAnimator().setMoveDuration(250);
        mRecyclerView.getItemAnimator().setRemoveDuration(120);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
    }

    /**
     * With every duration at 0 and change animations off, updated rows are rebound in place
     * instead of cross-faded.
     */
    public static void closeDefaultAnimator(RecyclerView mRecyclerView) {
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
