/*
 * Helper bound to a Context that shows short toasts and builds typefaces from the light and bold
 * font files in the app's assets.
 */
package com.torvidex.RTSPController.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

public class GeneralCalls {
    Context context;

    public GeneralCalls(Context context) {
        this.context = context;
    }

    public void showToast(String msg) {
        // Concatenating with "" turns a null msg into the text "null".
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }

    private static String font_style = "CalibriLight.ttf";


    public Typeface getCalibriL() {
        return Typeface.createFromAsset(context.getAssets(), font_style);
    }

    public Typeface getCalibriB() {
        return Typeface.createFromAsset(context.getAssets(), "calibrib.ttf");
    }


}
