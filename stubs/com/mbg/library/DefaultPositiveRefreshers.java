// Stand-in for the mbg refresh library (com.mbg.library, not served by any registry): the text header shown while pulling down.
package com.mbg.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class DefaultPositiveRefreshers {
    private DefaultPositiveRefreshers() {
    }

    public static class PositiveRefresherWithText {
        private final boolean option;

        /** option is kept as given (callers pass false); the stand-in always draws plain text. */
        public PositiveRefresherWithText(boolean option) {
            this.option = option;
        }

        TextView createView(Context context) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.GRAY);
            return view;
        }

        void update(TextView view, boolean refreshing, boolean armed) {
            view.setText(refreshing ? "正在刷新" : armed ? "松开刷新" : "下拉刷新");
        }
    }
}
