/*
 * Opens the image viewer for one tapped thumbnail. It builds a viewer configuration from the
 * adapter's image list and bound ImageViews, stores it on the activity, selects the tapped index,
 * and shows it through the activity's Transferee instance.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;

class ImageClickListener implements View.OnClickListener {
    final PicAdapter adapter;
    final int position;
    ImageClickListener(PicAdapter picAdapter, int position) {
        adapter = picAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.config = TransferConfig.build()
                .setThumbnailImageList(adapter.images)
                .setSourceImageList(adapter.images)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .binImageViewS(adapter.imageViews);

        // The index is the grid position captured at bind time, so it matches that cell's slot in
        // adapter.imageViews.
        adapter.activity.config.setNowThumbnailIndex(position);
        adapter.activity.transferee.apply(adapter.activity.config)
                .show();
    }
}
