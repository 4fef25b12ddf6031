// Stand-in for the StartApp SDK (not served, and ad services are not rebuilt): a blank banner
// that wraps its content and tells its listener, from the main thread, that it received its ad.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context, final BannerListener bannerListener) {
        super(context);
        // Always reports an ad; StartApp's banner fetches one and can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                bannerListener.onReceiveAd(Banner.this);
            }
        });
    }
}
