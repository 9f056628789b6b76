// Stand-in for Tencent GDT's interstitial ad (an ad service, not rebuilt): loadAD() answers its
// listener with onADReceive(), show() only logs.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
            }
        });
    }

    /**
     * Only logs posId; GDT's show() puts the ad on screen and fires onADOpened and onADExposure.
     */
    public void show() {
        Log.i("UnifiedInterstitialAD", "show " + posId);
    }

    public void close() {
    }

    public void destroy() {
    }
}
