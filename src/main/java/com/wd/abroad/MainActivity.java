package com.wd.abroad;

import android.os.Bundle;

import com.wd.base.BaseActivity;

/**
 * The launcher activity: the main program that creates the helpers and calls their onCreate, so
 * that each getInstance answers. WDAdsUtils is created later, by message 118.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FireBaseUtils().onCreate(this);
        new AdjoeUtils().onCreate(this);
        new NotificationUtils().onCreate(this);
        new FaceBookUtils().onCreate(this);
    }
}
