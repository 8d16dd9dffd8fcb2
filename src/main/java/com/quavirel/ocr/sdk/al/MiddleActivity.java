package com.quavirel.ocr.sdk.al;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.greenrobot.event.EventBus;

/*
* This class is used to help sending result from
* the target activity
* */
public class MiddleActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    /*
    * get intent from sender context(service,broacast).
    * */
    final Intent intent = getIntent();
    Intent target = intent.getParcelableExtra("target");
    // Defaults to 0 if the extra is missing. The id must equal the sender's serialId for its
    // ResultReciever to accept the result.
    final int serialId = intent.getIntExtra("serialId",0);


    // This is a FragmentActivity, so the launch goes through the support fragment path and the
    // result returns to this callback.
    ActivityLauncher.with(this).startActivityForResult(target, new ActivityLauncher.Callback() {
      @Override
      public void onActivityResult(int resultCode, Intent data) {

        //post the target activity result to the sender scope
        //so that they can obtain their own ResultReciever form the Map
        //these ResultReciever are registered in
        //ActivityLauncher startActivityForResult() method(search #resultRecieverMap)
        EventBus.getDefault().post(new ResultEvent(ResultEvent.Action.RESULT,resultCode,data,serialId));
        // Closes this activity once the result has been posted.
        finish();
      }
    });
  }
}
