package com.sellalio.bnq_react_native_aliyunplayer;

import android.view.Surface;
import android.view.View;

/**
 * Implementations expose their Android view through getView and report surface creation, size
 * changes and destruction to registered callbacks.
 */
public interface IRenderView {

    View getView();

    /**
     * Listens for surface creation, size changes and destruction.
     */
    interface IRenderCallback {

        /**
         * Called when the surface is created.
         *
         * @param surface :surface created
         */
        void onSurfaceCreate(Surface surface);


        /**
         * Called when the surface is destroyed.
         */
        void onSurfaceDestroyed();

        void onSurfaceChanged(int width, int height);
    }

    /**
     * Add render callback which can listen surface's size changes.
     */
    void addRenderCallback(IRenderCallback callback);




}
