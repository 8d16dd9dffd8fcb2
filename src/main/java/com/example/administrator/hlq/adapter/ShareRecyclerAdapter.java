/*
 * Shows a fixed number of image cells in a RecyclerView and loads each ImageInfo path with Glide.
 * The count comes from the len constructor argument rather than the list size, so a position past
 * the end of the list, or a null entry or path, gets the gz_weiz placeholder.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.ImageInfo;

import java.util.List;

public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.MyViewHolder> {

    private Context context;
    /**
     * Item count reported to the RecyclerView, independent of mList.size(); with len 9 and three
     * images, three pictures show and six placeholders follow.
     */
    private int sum;
    private List<ImageInfo> mList;
    private int flag = 0;
    private LayoutInflater inflater;

    public ShareRecyclerAdapter(Context c, List<ImageInfo> mList, int len) {
        this.context = c;
        this.mList = mList;
        inflater = LayoutInflater.from(c);
        sum=len;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        // Passing parent with attachToRoot false gives the cell the grid's layout params without
        // adding it; the RecyclerView attaches it itself.
        View item = inflater
                .inflate(R.layout.item_gridview2, parent, false);

        MyViewHolder vh = new MyViewHolder(item);

        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try{
            ImageInfo b=mList.get(position);
            final String url=b.getImagePath();
            Glide.with(context).load(url).into(holder.pic);
        } catch (NullPointerException e) {
            // Clearing first cancels any Glide load still pending on a recycled holder, so that
            // load cannot replace the placeholder afterwards.
            Glide.with(context).clear(holder.pic);
            holder.pic.setImageResource(R.mipmap.gz_weiz);
        } catch (IndexOutOfBoundsException e) {
            Glide.with(context).clear(holder.pic);
            holder.pic.setImageResource(R.mipmap.gz_weiz);
        }
    }

    @Override
    public int getItemCount() {
        return sum;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;

        public MyViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.img_appIcon);
        }
    }
}
