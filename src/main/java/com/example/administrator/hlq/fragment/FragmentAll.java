/*
 * Shows a ranked list of users for one user id taken from the fragment arguments. onCreateView
 * finds the list view, then posts to User/get_all_info. The reply is parsed with Gson into
 * AllgygGXList, stored in allList and shown through AllPHBListAdapter. The fragment itself becomes
 * the item listener, attached only once data arrives, and a tap opens PSxx with the tapped row's
 * id as the uid extra.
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

public class FragmentAll extends Fragment implements AdapterView.OnItemClickListener {

    private ListView allListView;
    /**
     * Replaced by each parsed reply; onItemClick indexes it by row position, so it must stay the
     * list handed to the adapter.
     */
    private List<AllgygGXList.Data> allList=new ArrayList<>();
    private String userId="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_all, container, false);
        initView(inflate);

        // The arguments must be present and hold a String (or null) under data; a null value makes
        // the request fall back to the stored user's id.
        userId= (String) getArguments().get("data");
        System.out.println("isid= "+userId);
        paihangRequest(userId);
        return inflate;
    }

    private void initView(View view) {
        allListView = view.findViewById(R.id.allListView);
    }

    private void paihangRequest(final String uid){
        String url= Url.getUrl()+"User/get_all_info";
        // The stored UserBean supplies the token on every request, so it must exist even when an
        // id was passed in.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user","userBean");
        Map<String,String> params=new HashMap<>();
        params.put("user_id",uid != null ? uid : userBean.getId());
        params.put("user_token",userBean.getToken());
        // The server receives user_id from the arguments (the stored UserBean's without one) and
        // user_token from the stored UserBean.
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after the fragment is detached, when getContext()
                        // is null; returning here skips building an adapter with no context.
                        if (getContext() == null) {
                            return;
                        }

                        System.out.println("工友圈贡献排行榜= "+response.body());
                        try {
                            Gson gson=new Gson();
                            AllgygGXList allgygGXList=gson.fromJson(response.body(),AllgygGXList.class);
                            List<AllgygGXList.Data> data=allgygGXList.getData();
                            allList=data;
                            AllPHBListAdapter allPHBListAdapter=new AllPHBListAdapter(getContext(),allList);
                            allListView.setAdapter(allPHBListAdapter);
                            // e.g. tapping the third row reads allList.get(2), the same item the
                            // adapter drew there.
                            allListView.setOnItemClickListener(FragmentAll.this);
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON leaves the previous list in place and shows an error
                            // toast.
                            ViewUtil.toastError(getContext());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // Failures are only logged; the list keeps whatever it showed before.
                        super.onError(response);
                        System.out.println("工友圈贡献排行榜= error");
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent =new Intent(getContext(), PSxx.class);
        // Concatenating with the empty string turns the id into text whatever its type, e.g. 15
        // becomes "15".
        intent.putExtra("uid",""+allList.get(position).getId());
        startActivity(intent);
    }

}
