// Stand-in for the StartApp SDK (not served, and ad services are not rebuilt): banner callbacks.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
