/*
 * Reads the typed feedback and, if it is not blank, hands it to whatever app the user picks
 * through a plain-text send intent.
 */
package com.torvidex.RTSPController.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.torvidex.RTSPController.R;

/**
 * Takes a message and hands it to an app that sends text, with the app's name as its subject.
 */
public class FeedBack extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        final EditText message = findViewById(R.id.message);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a message of only spaces counts as empty and gets the toast
                // instead of an intent.
                String text = message.getText().toString().trim();
                if (text.isEmpty()) {
                    new GeneralCalls(getApplicationContext()).showToast("Please write your feedback");
                    return;
                }
                // ACTION_SEND with text/plain lets the system offer any app that accepts shared
                // text, and the subject carries the app_name string.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(intent);
            }
        });
    }
}
