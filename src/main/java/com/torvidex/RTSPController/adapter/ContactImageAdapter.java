/*
 * ArrayAdapter for Contact rows. getView inflates a row or reuses the recycled one, and caches the
 * title and icon views in an ImageHolder stored as the row's tag. It sets the contact's name in
 * the light font and has Glide load an image into the icon, cropped to 100 by 100 with a
 * placeholder. A static helper pulls one frame from a video path using MediaMetadataRetriever and
 * releases the retriever on both success and failure.
 */
package com.torvidex.RTSPController.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvidex.RTSPController.R;
import com.torvidex.RTSPController.activity.GeneralCalls;
import com.torvidex.RTSPController.model.Contact;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactImageAdapter extends ArrayAdapter<Contact> {
    Context context;
    int layoutResourceId;
    /**
     * The constructor replaces this empty list. The same list is also handed to super, so both
     * views of the data share it.
     */
    ArrayList<Contact> data = new ArrayList<>();

    public ContactImageAdapter(Context context, int layoutResourceId, ArrayList<Contact> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder = null;

        if (row == null) {
            // The cast requires the adapter's context to be an Activity. Any other Context type
            // throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ImageHolder();
            holder.txtTitle = row.findViewById(R.id.txtTitle);
            holder.imgIcon = row.findViewById(R.id.imgIcon);

            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            row.setTag(holder);
        } else {
            holder = (ImageHolder) row.getTag();
        }
        // The light typeface is rebuilt from assets on every row bind.
        GeneralCalls generalCalls = new GeneralCalls(context);
        holder.txtTitle.setTypeface(generalCalls.getCalibriL());
        Contact picture = data.get(position);
        holder.txtTitle.setText(picture.getName());
        Log.e("world", "url " + picture.getName());
        // A Glide failure is only printed, so the row is still returned with its title set.
        try {

            Glide.with(context).load("https://www.youtube.com/watch?v=J6vIS8jb6Fs").centerCrop().placeholder(R.drawable.blank_camera2).crossFade().override(100,100).into(holder.imgIcon);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return row;
    }

    static class ImageHolder {
        TextView txtTitle;
        ImageView imgIcon;
    }

    /**
     * getFrameAtTime with no argument lets the retriever pick a representative frame, and it
     * yields null when none can be taken. Any Exception is printed and rethrown as a Throwable
     * whose message carries the original one. The finally block releases the retriever either way.
     * On API 14 and later, the data source is set through the overload that takes a header map,
     * passed empty here.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());

        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }
}
