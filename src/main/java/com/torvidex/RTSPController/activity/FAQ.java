/*
 * Fills the shared info layout's single text view with the FAQ string; the layout must be set
 * before findViewById can find info_text.
 */
package com.torvidex.RTSPController.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.torvidex.RTSPController.R;

/**
 * Questions and answers on what the app does.
 */
public class FAQ extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        ((TextView) findViewById(R.id.info_text)).setText(R.string.faq_text);
    }
}
