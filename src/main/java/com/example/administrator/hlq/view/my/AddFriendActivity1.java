/*
 * Shows friend search results and sends friend requests. On creation it posts the signed-in user's
 * id and the "type" extra from AddFriendActivity as keywords to user/searchfriend. The parsed list
 * goes into data and into a new AddFriendAdapter, which calls back into itmClick with the tapped
 * view. itmClick then posts the friend's id to user/add_friends, and a successful reply restyles
 * that row's button. Every request reads the user from shared preferences, and itmClick relies on
 * data already being filled by the search reply.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.AddFriendAdapter;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.NewFriendBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.TjrWorkListBean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFriendActivity1 extends BaseActivity implements AddFriendAdapter.InnerLister {
	private TitleView titleView;
		private List<TjrWorkListBean> mList = new ArrayList<>();
	private ListView listView;
	/**
	 * Search results; a row's list position is its index here, and the tapped view's tag holds
	 * that index.
	 */
	List<NewFriendBean.Data> data;
	private TjrWorkListBean bean;
	/**
	 * Set to 1 when an add_friends reply reports success for the row that still shows that user.
	 * Nothing resets it.
	 */
	private int tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BarUtils.setStatusBar(this);
		setContentView(R.layout.select_res);
		titleView = findViewById(R.id.ra);
		titleView.setTitle("搜索结果");
		listView = findViewById(R.id.addFriend);
		selectFriend();
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	private void selectFriend() {
		String url = Url.getUrl() + "user/searchfriend";
		String usename = getIntent().getStringExtra("type");
		// The signed-in user is stored in preferences under "user"/"userBean"; its id is sent with
		// the search.
		UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
		String user_id = userBean.getId();
		String token = userBean.getToken();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", user_id);
		params.put("keywords", usename);
		OkGo.<String> post(url).params(params).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				System.out.println("new = " + body);
				try {
					Gson gson = new Gson();
					NewFriendBean data1 = gson.fromJson(body, NewFriendBean.class);
					// Replaces data on each reply, so positions from an earlier adapter no longer
					// apply.
					data = data1.getData();
					mList.add(bean);
					AddFriendAdapter adapter = new AddFriendAdapter(AddFriendActivity1.this, data);
					listView.setAdapter(adapter);
					// Registering after setAdapter is enough, since row taps only reach itmClick
					// once the user touches the list.
					adapter.setInnerLister(AddFriendActivity1.this);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					Toast.makeText(AddFriendActivity1.this, "搜索失败，请重试", Toast.LENGTH_SHORT).show();

				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
			}
		});
	}

	@Override
	public void itmClick(View view) {
		int position = (int) view.getTag();
		TextView textView = view.findViewById(R.id.add);
		// Only taps on the add view go on. That view has id add, so findViewById returns the view
		// itself and textView is the tapped button.
		if (view.getId() == R.id.add) {
			addFriend(data.get(position).getId(), textView);
		}
	}

	private void addFriend(String fid, final TextView textView) {
		String url = Url.getUrl() + "user/add_friends";
		UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
		String id = userBean.getId();
		String token = userBean.getToken();
		Map<String, String> map = new HashMap<>();
		map.put("user_id", id);
		map.put("user_token", token);
		map.put("friend_id", fid);
		// The reply is parsed into BindCode by JsonConverter and delivered through RxCallAdapter
		// bound to this activity.
		OkGo.<BindCode> post(url)
				.params(map)
				.converter(JsonConverter.create(BindCode.class))
				.adapt(RxCallAdapter.create(this))
				.subscribeWith(new DisposableObserver<BindCode>() {

					@Override
					public void onNext(BindCode bindCode) {
						Toast.makeText(AddFriendActivity1.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
						// Checks that the row at the button's tag still holds fid before marking
						// it; e.g. tag 2 with data[2].getId() equal to fid gets marked, otherwise
						// only the toast shows.
						if (bindCode.isSuccessfull() && fid != null && fid.equals(data.get((int) textView.getTag()).getId())) {
							tag = 1;
							textView.setText("已加好友");
							textView.setBackgroundResource(R.drawable.border_hs);
						}
					}

					@Override
					public void onError(Throwable t) {
						t.printStackTrace();
						// Failures only show a toast; the button keeps its add state so the user
						// can try again.
						Toast.makeText(AddFriendActivity1.this, "添加好友失败，请重试", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onComplete() {

					}
				});
	}
}
