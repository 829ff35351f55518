/*
 * Public mutable holder of offsets, original size and a ScaleListener, defaulting to zero and
 * null.
 */
package com.torvidex.RTSPController.activity;

class ViewSizes {
    public float dx = 0, dy = 0, orig_width = 0, orig_height = 0;
    public ScaleListener listener = null;
}
