// Stand-in for the mbg refresh library (com.mbg.library, not served by any registry): callbacks for pull-down refresh and pull-up load-more.
package com.mbg.library;

public interface IRefreshListener {
    /** The user pulled down past the threshold at the top and released. */
    void onPositiveRefresh();

    /** The user pulled up past the threshold at the bottom and released. */
    void onNegativeRefresh();
}
