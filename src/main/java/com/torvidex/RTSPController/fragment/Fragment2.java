/*
 * Shows the last opened stream URL from shared preferences and, on Open, saves the trimmed URL and
 * starts a view intent for it. The field is filled only when the view is created, so a saved URL
 * shows up the next time the tab is built.
 */
package com.torvidex.RTSPController.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torvidex.RTSPController.R;
import com.torvidex.RTSPController.activity.AppMain;
import com.torvidex.RTSPController.activity.GeneralCalls;

/**
 * "My Camera" tab: the user's own stream URL, kept in AppMain.PREFS_NAME and opened in a player.
 */
public class Fragment2 extends Fragment {
    private static final String KEY_URL = "camera_url";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2, container, false);
        final SharedPreferences prefs = getActivity().getSharedPreferences(AppMain.PREFS_NAME, Context.MODE_PRIVATE);
        final EditText urlField = view.findViewById(R.id.camera_url);
        // The empty default leaves the field blank until a URL has been opened once.
        urlField.setText(prefs.getString(KEY_URL, ""));
        view.findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = urlField.getText().toString().trim();
                if (url.isEmpty()) {
                    new GeneralCalls(getActivity()).showToast("Please enter the camera URL");
                    return;
                }
                // Saving comes after the blank check and before the intent, so a refused blank
                // entry never overwrites the stored URL.
                prefs.edit().putString(KEY_URL, url).apply();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        return view;
    }
}
