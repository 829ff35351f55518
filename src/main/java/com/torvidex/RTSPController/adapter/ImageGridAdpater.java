/*
 * Grid adapter over image file names stored relative to AppMain.folder_path. Each cell shows a
 * Glide thumbnail, and tapping it hands the file to an image viewer through ACTION_VIEW. A long
 * press opens a properties dialog with the file's last-modified date and time, its size from
 * getStringSizeLengthFile, and its extension. Delete leads to a second confirmation dialog, which
 * deletes the file, removes its name from pathList and refreshes the grid. pathList is the
 * caller's list and is changed here in place.
 */
package com.torvidex.RTSPController.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvidex.RTSPController.R;
import com.torvidex.RTSPController.activity.AppMain;
import com.torvidex.RTSPController.activity.GeneralCalls;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImageGridAdpater extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Holds names, not full paths. getCount and getItem read it directly, and a delete removes
     * from it, so the caller sees that removal too.
     */
    ArrayList<String> pathList;
    Context context;

    public ImageGridAdpater(Context con, ArrayList<String> pathList) {
        this.pathList = pathList;
        this.context = con;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pathList.size();
    }

    @Override
    public Object getItem(int i) {
        return pathList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids shift after an entry is deleted.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder v;

        if (view == null) {
            v = new ViewHolder();
            // With a null parent, the root layout params in grid_item are not applied.
            view = inflater.inflate(R.layout.grid_item, null);
            v.imageView = view.findViewById(R.id.imageview);
            view.setTag(v);
        } else {
            v = (ViewHolder) view.getTag();
        }
        // Declared final so the click listener can capture it. For example, the name "a.jpg"
        // becomes folder_path followed by "a.jpg".
        final File file = new File(AppMain.folder_path + pathList.get(i));
        Log.e("imagepath", pathList.get(i) + "file path " + file.getAbsolutePath());


        // Listeners are set again on every bind, replacing those of a recycled view, so they
        // capture this call's position i.
        v.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.file_property_dialog);


                TextView title = dialog.findViewById(R.id.title);
                TextView imgDate_header = dialog.findViewById(R.id.imgDate_header);
                TextView imgDate = dialog.findViewById(R.id.imgDate);
                TextView imgTime = dialog.findViewById(R.id.imgTime);
                TextView imgSize_header = dialog.findViewById(R.id.imgSize_header);
                TextView imgSize = dialog.findViewById(R.id.imgSize);
                TextView imgName_header = dialog.findViewById(R.id.imgName_header);
                TextView imgName = dialog.findViewById(R.id.imgName);

                Button del = dialog.findViewById(R.id.delete);
                Button ok = dialog.findViewById(R.id.ok);


                GeneralCalls generalCalls = new GeneralCalls(context);

                title.setTypeface(generalCalls.getCalibriB());
                imgDate_header.setTypeface(generalCalls.getCalibriL());
                imgDate.setTypeface(generalCalls.getCalibriL());
                imgSize_header.setTypeface(generalCalls.getCalibriL());
                imgSize.setTypeface(generalCalls.getCalibriL());
                imgName_header.setTypeface(generalCalls.getCalibriL());
                imgName.setTypeface(generalCalls.getCalibriL());
                imgTime.setTypeface(generalCalls.getCalibriL());

                del.setTypeface(generalCalls.getCalibriB());
                ok.setTypeface(generalCalls.getCalibriB());


                // The file is read again when the long press happens, so the date and size reflect
                // its state at that moment.
                File file = new File(AppMain.folder_path + pathList.get(i));
                Date lastDate = new Date(file.lastModified());
                // Both formats use the device's default time zone and locale.
                String date = new SimpleDateFormat("dd-MM-yyyy").format(lastDate);
                String time = new SimpleDateFormat("HH:mm:ss").format(lastDate);
                imgDate.setText(date);


                imgTime.setText(time);

                // File.length returns 0 for a missing file, which displays as "0.00 Kb".
                Log.e("fileLength", file.length() + "");
                Log.e("fileLength", " converted " + getStringSizeLengthFile(file.length()));
                imgSize.setText(getStringSizeLengthFile(file.length()));

                String fullPath = file.getAbsolutePath();

                // For a path ending in "shot.png", dotPos points at the last dot and the text
                // becomes ".png". If the path holds no dot at all, dotPos is -1 and the whole path
                // is shown after the dot.
                int dotPos = fullPath.lastIndexOf(".");
                String extension = fullPath.substring(dotPos + 1);
                imgName.setText("." + extension);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The properties dialog closes before the confirmation opens. The inner
                        // dialog variable shadows the outer one.
                        dialog.dismiss();

                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.confirm_dialog);


                        TextView title = dialog.findViewById(R.id.title);


                        Button yes = dialog.findViewById(R.id.yes);
                        Button no = dialog.findViewById(R.id.no);


                        title.setText("Are you sure you want to delete?");
                        GeneralCalls generalCalls = new GeneralCalls(context);
                        title.setTypeface(generalCalls.getCalibriB());

                        yes.setTypeface(generalCalls.getCalibriB());
                        no.setTypeface(generalCalls.getCalibriB());


                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The name is removed from pathList whatever delete returns.
                                // notifyDataSetChanged then redraws the grid from the shorter
                                // list.
                                File file = new File(AppMain.folder_path + pathList.get(i));
                                Log.e("filedelete", file.delete()+ "");
                                pathList.remove(i);
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                        no.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                dialog.show();
                Log.e("hiii", "called");


                // Consumes the long press, so the view delivers no click when the finger lifts.
                return true;
            }
        });
        v.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScreenshot(file);
            }
        });


        try {


            Glide.with(context).load(Uri.fromFile(file)).centerCrop().placeholder(R.drawable.blank_camera2).crossFade().override(100, 100).into(v.imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


    private void openScreenshot(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "image/*");
        context.startActivity(intent);
    }


    private class ViewHolder {
        ImageView imageView;
        TextView imgDate, imgName;


    }

    /**
     * Thresholds are powers of 1024, and the long is divided as a float. For example, 1536 bytes
     * gives "1.50 Kb", 500 bytes gives "0.49 Kb", and 3145728 bytes gives "3.00 Mo". Any size of
     * 1024^4 bytes or more falls through every branch and returns an empty string.
     */
    public static String getStringSizeLengthFile(long size) {


        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMo = sizeKb * sizeKb;
        float sizeGo = sizeMo * sizeKb;
        float sizeTerra = sizeGo * sizeKb;


        if (size < sizeMo)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGo)
            return df.format(size / sizeMo) + " Mo";
        else if (size < sizeTerra)
            return df.format(size / sizeGo) + " Go";

        return "";
    }

}
