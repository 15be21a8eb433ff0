/* Stand-in for NBZxing-Scan (com.github.ailiwean:NBZxing-Scan): the camera preview view. There is no camera here: it shows nothing and only keeps whether scanning is on, following the lifecycle it is attached to. */
package com.ailiwean.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BaseCameraView extends FrameLayout {
    private boolean scanning;

    public BaseCameraView(@NonNull Context context) {
        super(context);
    }

    public BaseCameraView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCameraView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Opens the camera when the owner resumes and closes it when it pauses. */
    public void attach(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    onCameraResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    onCameraPause();
                }
            }
        });
    }

    /** (Re)starts scanning. */
    public void onCameraResume() {
        scanning = true;
    }

    public void onCameraPause() {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }
}
