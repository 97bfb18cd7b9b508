/*
 * Stand-in for a camera SDK's liveness capture screen (the LinkFace face-liveness SDK), which no
 * registry here serves. It captures nothing: it ignores its extras and finishes at once.
 */
package com.example.energyplan.lanchuan.activity;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
