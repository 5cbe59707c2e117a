/*
 * Shows the share screen by inflating the activity_shar layout in onCreate, with no state or
 * behavior of its own.
 */
package cn.evrorex.jdauto.module.find.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.evrorex.jdauto.R;

public class SharActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shar);
    }
}
