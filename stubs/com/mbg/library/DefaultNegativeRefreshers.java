// Stand-in for the mbg refresh library (com.mbg.library, not served by any registry): the text footer shown while pulling up, with a "no more data" state.
package com.mbg.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class DefaultNegativeRefreshers {
    private DefaultNegativeRefreshers() {
    }

    public static class NegativeRefresherWithNodata {
        private final boolean option;

        /** option is kept as given (callers pass false); the stand-in always draws plain text. */
        public NegativeRefresherWithNodata(boolean option) {
            this.option = option;
        }

        TextView createView(Context context) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.GRAY);
            return view;
        }

        void update(TextView view, boolean hasMore, boolean loading, boolean armed) {
            if (!hasMore) {
                view.setText("没有更多数据");
            } else {
                view.setText(loading ? "正在加载" : armed ? "松开加载" : "上拉加载");
            }
        }
    }
}
