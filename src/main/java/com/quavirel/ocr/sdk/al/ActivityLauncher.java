package com.quavirel.ocr.sdk.al;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

/*
* This class is used to start an activity in any kinds of contexts，and
* get a callback in a lifecycle compliant manner
* in Activity，Fragment，Service，BroadcastReceiver etc.
* */
public final class ActivityLauncher {

  /**
   * Receives the result code and data of the launched activity. The data may be null when the
   * activity returns none.
   */
  public interface Callback {

    void onActivityResult(int resultCode, Intent data);
  }


  /*
  * save serialId and ResultReceiver,used when the
  * context is not an activity and the result comes back through MiddleActivity
  * */
  private Map<Integer,ResultReciever> resultRecieverMap = new HashMap<>();

  private Context context;

  private ActivityLauncher(Context context){
    this.context = context;
  }


  /**
   * Each call builds a new launcher with its own receiver map, which starts empty.
   */
  public static ActivityLauncher with(Context context){
    return new ActivityLauncher(context);
  }

  /*
  * start target activity and ignore the result
  * */
  public void startActivity(Class<? extends Activity> target){
    startActivityForResult(target,null);
  }


  /*
  * start target activity and ignore the result
  * */
  public void startActivity(Intent intent){
    startActivityForResult(intent,null);
  }


  /*
  * start activity and fetch the result asynchronously
  * */
  public void startActivityForResult(Class<? extends Activity> target,Callback callback){
    Intent intent = new Intent(context,target);
    startActivityForResult(intent,callback);
  }

  /*
  * start activity and fetch the result asynchronously
  * */
  public void startActivityForResult(final Intent intent, Callback callback) {

    /*
    * this part is for user who requires a result from an activity
    * post to the method is async(not wait result immediately).
    * */
    if (callback != null) {

      /*
      * this method will inject a "placeholder" invisible fragment into the activity
      * */
      if (context instanceof FragmentActivity){
        // FragmentActivity must be checked before Activity. It is also an Activity, so it would
        // otherwise take the framework fragment path.
        FramentActivityLauncherImp.with((FragmentActivity) context).startActivityForResult(intent,callback);
        return;
      }

      /*
      * this method will inject a "placeholder" invisible fragment into the activity
      * */
      if (context instanceof Activity){
        ActivityLauncherImp.with((Activity) context).startActivityForResult(intent,callback);
        return;
      }

      // This id is passed to MiddleActivity as an extra and comes back in ResultEvent. Each
      // ResultReciever compares it with its own id.
      int serialId = intent.hashCode();

      //use hashCode as unique_id for ResultReciever and ResultEvent
      ResultReciever resultReciever = new ResultReciever(serialId,callback,resultRecieverMap);
      resultRecieverMap.put(serialId,resultReciever);

      /*
      * use a low-end way to get the result if the context is in low-end mode.
      * this context refer to #fragment,#service,#broadcast but not activity
      * */
      Intent wrap = new Intent(context,MiddleActivity.class);
      // Required because the context is not an activity here. Starting an activity from a service
      // or broadcast receiver needs a new task.
      wrap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      wrap.putExtra("target",intent);
      wrap.putExtra("serialId",serialId);
      context.startActivity(wrap);
      return;
    }


    /*
    * this part is for user who do not care the result or handle
    * the result in some way not by post the #Callback,is always a sync
    * method for example startActivityForResult(intent,null);
    * */
    if (!(context instanceof Activity)){
      // Same rule as above: without an activity context, the start needs a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    context.startActivity(intent);
  }
}
