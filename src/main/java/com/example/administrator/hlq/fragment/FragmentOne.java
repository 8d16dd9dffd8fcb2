/*
 * Shows a ranked list of users for one user id from the fragment arguments. paihangRequest posts
 * only that id to User/get_one_info, parses the reply with Gson into AllgygGXList, keeps its data
 * in oneList and shows it through AllPHBListAdapter. Once data is shown, the fragment becomes the
 * item listener, and a tap opens PSxx with the tapped row's id as the uid extra.
 */
package com.example.administrator.hlq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.AllPHBListAdapter;
import com.example.administrator.hlq.bean.AllgygGXList;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewUtil;
import com.example.administrator.hlq.view.my.PSxx;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOne extends Fragment implements AdapterView.OnItemClickListener {

    private ListView oneListView;
    private View inflate;
    private String userId;
    /**
     * Swapped for each parsed reply; onItemClick reads it by row position, so it must match the
     * adapter's list.
     */
    private List<AllgygGXList.Data> oneList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_one, container, false);
        initView(inflate);
        // The data argument must be a String or null; null makes the request use the stored user's
        // id instead.
        userId= (String) getArguments().get("data");
        paihangRequest(userId);
        return inflate;
    }



    private void initView(View view) {
        oneListView = view.findViewById(R.id.oneListView);
    }

    private void paihangRequest(String uid){
        String url=Url.getUrl()+"User/get_one_info";

        Map<String,String > map=new HashMap<>();
        map.put("user_id",uid);
        // The stored UserBean is used only for the fallback id; no token goes with this request.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user","userBean");
        // The server receives only user_id: from the arguments, or the stored UserBean's without one.
        OkGo.<String>post(url)
                .params("user_id",uid != null ? uid : userBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply arriving after detach finds no context and is dropped.
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            System.out.println("工友圈贡献排行榜01= "+response.body());
                            Gson gson=new Gson();
                            AllgygGXList oneGXList=gson.fromJson(response.body(),AllgygGXList.class);
                            // Gson returns null for an empty body; returning leaves oneList and
                            // any earlier adapter unchanged.
                            if (oneGXList == null) {
                                return;
                            }
                            List<AllgygGXList.Data> data=oneGXList.getData();
                            oneList=data;
                            AllPHBListAdapter oneAdapter=new AllPHBListAdapter(getContext(),oneList);
                            oneListView.setAdapter(oneAdapter);
                            // e.g. a tap on the first row opens the profile for oneList.get(0).
                            oneListView.setOnItemClickListener(FragmentOne.this);
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON shows an error toast and keeps the earlier rows.
                            ViewUtil.toastError(getContext());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // Failures are only logged to standard output.
                        super.onError(response);
                        System.out.println("工友圈贡献排行榜= error");
                    }
                });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent =new Intent(getContext(), PSxx.class);
        // The id is turned into text by concatenation, e.g. 7 becomes "7".
        intent.putExtra("uid",""+oneList.get(position).getId());
        startActivity(intent);
    }

}
