package com.quavirel.ocr.sdk.al;

import de.greenrobot.event.EventBus;

import java.util.Map;

/*
* This class is used to get a callback in the sender scope.
* it will automatically register(and unregister in the
* onEventMainThread() method) to EventBus
* */
public class ResultReciever {

  /*
  * the callback to handle the result
  * */
  private ActivityLauncher.Callback callback;

  private int serialId;

  private Map<Integer,ResultReciever> resultRecieverMap;

  public ResultReciever(int serialId,ActivityLauncher.Callback callback,Map<Integer,ResultReciever> resultRecieverMap){
    this.serialId = serialId;
    this.callback = callback;
    this.resultRecieverMap = resultRecieverMap;
    // Registered from construction and stays registered until a matching event arrives.
    EventBus.getDefault().register(this);
  }


  public void onEventMainThread(ResultEvent event) {

    // Every registered receiver sees every ResultEvent, and only the one with the same serialId
    // handles it. It unregisters first, so the callback fires once.
    if (serialId == event.getSerialId()) {
      EventBus.getDefault().unregister(this);
      resultRecieverMap.remove(serialId);
      callback.onActivityResult(event.getResultCode(), event.getData());
    }
  }
}
