// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAds;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void loadData(int count) {
        final List<NativeUnifiedADData> ads = new ArrayList<>();
        for (NativeUnifiedADData ad; ads.size() < count && (ad = GDTAds.take(NativeUnifiedADData.class)) != null; ) {
            ads.add(ad);
        }
        GDTAds.post(() -> {
            if (ads.isEmpty()) {
                listener.onNoAD(GDTAds.noFill());
            } else {
                listener.onADLoaded(ads);
            }
        });
    }
}
