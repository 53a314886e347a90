/*
 * Watches RecyclerView scrolling and calls onLoadMore with the next page number once the last
 * visible item comes within five positions of the end. Three pieces of state persist between
 * scroll events: the page counter, the item count seen after the last load, and a loading flag.
 * The flag blocks further requests until the adapter reports more items. Subclasses fetch the page
 * in onLoadMore and add the results to the adapter. The next scroll that sees the larger count
 * then clears the flag.
 */
package com.jalbeno.drivesNautomation.paging;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/*
        A RecyclerView scroll listener that requests more data
        when the last visible item comes near the end of the list.
*/


public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    /**
     * Fixed at construction. Only its item count and last visible position are read.
     */
    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Stays 0 if the manager matches none of the branches below.
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so it would match both checks. Both
            // branches read the same last visible position.
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            // Example: a clear drops the count from 40 to 0. The page goes back to the starting
            // index, the stored count to 0 and loading to true, which blocks requests until new
            // items arrive.
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            // Because loading starts true, the first items to appear set the stored count before
            // any request. With 20 items it becomes 20, and loading turns false in this same call.
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // Example with 20 items: a last visible position of 16 gives 16 + 5 = 21 > 20, so page
            // 1 is requested with 20 as the total. A position of 14 gives 19, and nothing happens.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Blocks further requests until a later scroll sees more items than
            // previousTotalItemCount.
            loading = true;
        }
    }

    // Returns the maximum integer in an array.
    public int findMaxPosition(int[] lastVisibleItemPositions) {
        // Returns 0 for an empty array. Otherwise the first element seeds the maximum, so an array
        // of only negative values returns its largest element rather than 0.
        int maximum = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maximum = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maximum) {
                maximum = lastVisibleItemPositions[i];
            }
        }
        return maximum;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(final int pageno, int totalItemCount, RecyclerView recyclerView);
}
