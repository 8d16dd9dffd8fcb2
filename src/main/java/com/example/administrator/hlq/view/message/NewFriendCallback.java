/*
 * Handles the reply to Message4Activity's new friends request. It prints the body, parses it as
 * MsgNewFriend and stores the data list in the activity. When that list is not empty, it builds
 * the adapter, sets the activity as the adapter's InnerLister and installs the item click
 * listener.
 */
package com.example.administrator.hlq.view.message;

import com.example.administrator.hlq.adapter.MsgNewFriendAdapter;
import com.example.administrator.hlq.bean.MsgNewFriend;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class NewFriendCallback extends StringCallback
{
  final Message4Activity activity;

  NewFriendCallback(Message4Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(Response<String> response)
  {
    System.out.println("新的朋友= " + response.body());
    try
    {
      Gson gson = new Gson();
      MsgNewFriend friends = gson.fromJson(response.body(), MsgNewFriend.class);
      // Replaces the list itself instead of filling the old one, so later positions index this
      // list.
      activity.mData = friends.getData();
      // An empty list leaves the list view unchanged.
      if (activity.mData.size() > 0)
      {
        MsgNewFriendAdapter adapter = new MsgNewFriendAdapter(activity, activity.mData);
        activity.msgListView.setAdapter(adapter);
        adapter.setInnerLister(activity);
        activity.msgListView.setOnItemClickListener(new NewFriendItemClickListener(this));
      }
    }
    catch (JsonSyntaxException e) {}
  }
  
  @Override
  public void onError(Response<String> response)
  {
    super.onError(response);
  }
}
