/*
 * Lists the plain files in the capture folder once, when the view is built, and gives their names
 * to the grid adapter; captures added later show up only after the view is rebuilt.
 */
package com.torvidex.RTSPController.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.torvidex.RTSPController.R;
import com.torvidex.RTSPController.activity.AppMain;
import com.torvidex.RTSPController.adapter.ImageGridAdpater;

import java.io.File;
import java.util.ArrayList;

/**
 * "Gallery" tab: a grid of the captures in AppMain.folder_path, handed to the adapter by name.
 */
public class Fragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment3, container, false);
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory, which leaves the grid
        // empty; the order of the files it returns is not fixed.
        File[] files = new File(AppMain.folder_path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        ((GridView) view.findViewById(R.id.gallery_grid)).setAdapter(new ImageGridAdpater(getActivity(), names));
        return view;
    }
}
