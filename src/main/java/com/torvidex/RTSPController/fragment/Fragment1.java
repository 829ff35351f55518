/*
 * Loads every stored camera once when the view is built, shows them through ContactImageAdapter,
 * and on a tap opens that camera's URL with a view intent. The same list object feeds the adapter
 * and the click handler, so a tapped position indexes the very list the adapter was given.
 */
package com.torvidex.RTSPController.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvidex.RTSPController.R;
import com.torvidex.RTSPController.adapter.ContactImageAdapter;
import com.torvidex.RTSPController.database.DataBaseHandler;
import com.torvidex.RTSPController.model.Contact;

import java.util.ArrayList;

/**
 * "World Camera" tab: the stored cameras. Tapping one opens its stream URL in a player.
 */
public class Fragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, container, false);
        final ArrayList<Contact> cameras = new DataBaseHandler(getActivity()).getAllContacts();
        ListView list = view.findViewById(R.id.camera_list);
        list.setAdapter(new ContactImageAdapter(getActivity(), R.layout.camera_row, cameras));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The URL is parsed as is and handed to ACTION_VIEW, so its scheme decides which
                // installed app can play it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cameras.get(position).getUrl())));
            }
        });
        return view;
    }
}
