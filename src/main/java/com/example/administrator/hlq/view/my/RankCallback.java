/*
 * Handles the ranking response for PSxxInfo, writing straight into its package-visible list, list
 * view and layout. A parsed body with data replaces activity.allList, binds a new adapter and a
 * RankItemClickListener, and reveals the ranking section only when the list is non-empty. A null
 * body, null data or malformed JSON shows an error toast instead.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import com.example.administrator.hlq.adapter.AllPHBListAdapter;
import com.example.administrator.hlq.bean.AllgygGXList;
import com.example.administrator.hlq.utils.ViewUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class RankCallback extends StringCallback {
    final PSxxInfo activity;

    RankCallback(PSxxInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try{
            System.out.println("工友圈贡献排行榜= "+response.body());
            Gson gson = new Gson();
            AllgygGXList allgygGXList = gson.fromJson(response.body(),AllgygGXList.class);
            if(allgygGXList == null || allgygGXList.getData() == null){
                ViewUtil.toastError(activity);
                return;
            }
            // The list reference must be replaced here because the click listener looks up
            // activity.allList by position.
            activity.allList = allgygGXList.getData();
            AllPHBListAdapter allPHBListAdapter = new AllPHBListAdapter(activity, activity.allList);
            activity.allListView.setAdapter(allPHBListAdapter);
            activity.allListView.setOnItemClickListener(new RankItemClickListener(this));
            if(activity.allList.size()>0){
                activity.rankLayout.setVisibility(View.VISIBLE);
            }
        }catch (JsonSyntaxException e){
            ViewUtil.toastError(activity);
        }

    }
    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        System.out.println("工友圈贡献排行榜= "+"error");
    }
}
