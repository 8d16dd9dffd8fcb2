/*
 * Binds active_list_item rows in a RecyclerView from JsonActiveBean.Data. Each row shows the
 * item's name and the first prize image, loaded with Glide from Url.getImgUrl() followed by that
 * entry. onCreateViewHolder inflates a row and looks up its views once in MyViewHolder, and
 * onBindViewHolder fills those views for each position. When there is no usable first image, the
 * row shows the bundled ioco_tp placeholder instead.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.JsonActiveBean;
import com.example.administrator.hlq.bean.Url;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
    private List<JsonActiveBean.Data> mList;
    private Context context;
    private LayoutInflater inflater;

    public MyRecyclerAdapter(Context context, List<JsonActiveBean.Data> list) {
        this.context = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.active_list_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        JsonActiveBean.Data item = mList.get(position);
        myViewHolder.name.setText(item.getName());
        // A missing or null prize image list is caught here. The name stays bound, and the image
        // view shows the bundled placeholder.
        try {
            // Only a non-null, non-empty first entry is loaded; an empty string falls through to
            // the placeholder.
            if(item.getPrizeimg().get(0)!=null&&!"".equals(item.getPrizeimg().get(0))){
                Glide.with(context)
                        .load(Url.getImgUrl()+item.getPrizeimg().get(0))
                        .into(myViewHolder.pic);

            }else{

                // Clearing first cancels any Glide load still pending for this reused holder, so
                // an older image cannot replace the placeholder later.
                Glide.with(context).clear(myViewHolder.pic);
                myViewHolder.pic.setImageResource(R.mipmap.ioco_tp);
            }
        }catch (IndexOutOfBoundsException e){
            Glide.with(context).clear(myViewHolder.pic);
            myViewHolder.pic.setImageResource(R.mipmap.ioco_tp);
        }catch (NullPointerException e){
            Glide.with(context).clear(myViewHolder.pic);
            myViewHolder.pic.setImageResource(R.mipmap.ioco_tp);
        }


    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return mList.size();
    }

    /**
     * Caches the row's image and name views, looked up once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,id;
        ImageView pic;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            name = itemView.findViewById(R.id.name);
        }
    }
}
