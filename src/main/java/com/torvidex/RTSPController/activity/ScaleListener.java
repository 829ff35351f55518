package com.torvidex.RTSPController.activity;

import android.view.ScaleGestureDetector;

/**
 * Pinch-to-scale listener that ViewSizes holds. Nothing uses it yet, so it adds nothing.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
}
