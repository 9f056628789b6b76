// Stand-in for Tencent GDT's banner ad (an ad service, not rebuilt): a plain grey box whose
// loadAD() answers its listener with onADReceive().
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Always answers onReceive-style with onADReceive, never onNoAD, and fetches nothing; GDT's
     * loadAD requests an ad from its service.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
    }
}
