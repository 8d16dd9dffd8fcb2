package com.quavirel.ocr.sdk.al;

import android.content.Intent;

/*
* This class is to send result to the
* sender scope,it is used with ResultReciever,please check them both out.
* */
public class ResultEvent {

  public enum Action{RESULT,CANCELED}

  private Action action;

  private int resultCode;

  private Intent data;

  private int serialId;

  /**
   * Leaves resultCode at 0, data null and serialId 0. Such an event can only match a receiver
   * whose serialId is 0.
   */
  public ResultEvent(Action action) {
      this.action = action;
  }

  public ResultEvent(Action action,int resultCode,Intent data,int serialId){
    this.action = action;
    this.resultCode = resultCode;
    this.data = data;
    this.serialId = serialId;
  }

  public int getResultCode() {
    return resultCode;
  }

  public Intent getData() {
    return data;
  }

  public int getSerialId() {
    return serialId;
  }


  public Action getAction() {
      return action;
  }
}
