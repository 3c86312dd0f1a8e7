/*
 * Finishes in onCreate right after the superclass call, so it shows nothing and never reads its
 * launching intent.
 */
package com.android.staytusguestapp.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

    /*
    * 微信回调activity，启动后直接关闭
    * */
public class WXEntryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        finish();
    }
}
