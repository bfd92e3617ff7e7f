/*
 * Shows the agreement tip layout and keeps the current instance in a static field so onfinish can
 * close it from elsewhere.
 */
package com.test.game;

import android.app.Activity;
import android.os.Bundle;

public class Web_Tip_Activity extends BaseActivity{
    static Activity activity;
    public static void  onfinish(){
        if(activity!=null){
            activity.finish();
        }
    }

    public void initView(){
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_agreement_tip);
        activity=this;
        initView();


    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Clears the field only if it still holds this instance, so a newer instance stored later
        // stays reachable.
        if(activity==this){
            activity=null;
        }
    }
}
