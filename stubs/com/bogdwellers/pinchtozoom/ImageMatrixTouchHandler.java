/*
 * Replacement for pinchtozoom's ImageMatrixTouchHandler (com.bogdwellers.pinchtozoom), which no
 * registry here serves: two fingers scale the touched ImageView's image matrix about their focus.
 */
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Only the two-finger scale is handled here, so single-finger dragging, which the library's
 * handler also does, moves nothing.
 */
public class ImageMatrixTouchHandler implements View.OnTouchListener {

    private final ScaleGestureDetector scaleGestureDetector;
    private ImageView imageView;

    public ImageMatrixTouchHandler(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Matrix matrix = new Matrix(imageView.getImageMatrix());
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        imageView = (ImageView) view;
        return scaleGestureDetector.onTouchEvent(event);
    }
}
