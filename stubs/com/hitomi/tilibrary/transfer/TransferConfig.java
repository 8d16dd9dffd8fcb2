// Stand-in for Transferee's TransferConfig (com.hitomi.tilibrary, not served): what the picture viewer shows.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;

import java.util.List;

public class TransferConfig {
    List<String> sourceImageList;
    ProgressBarIndicator progressIndicator;
    NumberIndexIndicator indexIndicator;
    int nowThumbnailIndex;

    public static Builder build() {
        return new Builder();
    }

    public void setNowThumbnailIndex(int index) {
        nowThumbnailIndex = index;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        /** Thumbnails are the grid's own pictures; the viewer loads the source list. */
        public Builder setThumbnailImageList(List<String> list) {
            return this;
        }

        public Builder setSourceImageList(List<String> list) {
            config.sourceImageList = list;
            return this;
        }

        public Builder setProgressIndicator(ProgressBarIndicator indicator) {
            config.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        /** Each page loads its picture only when shown, which a ViewPager does anyway. */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            return this;
        }

        /** The grid's image views (the real library animates from them; this viewer just opens). */
        public TransferConfig binImageViewS(List<ImageView> imageViews) {
            return config;
        }

        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            return config;
        }
    }
}
