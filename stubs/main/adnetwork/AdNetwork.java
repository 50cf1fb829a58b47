// Stand-in for an ad network's SDK: an ad service is not rebuilt here. It has no ad to give:
// every request answers "no fill", on the main thread, as a real network does when no ad is filled.
package adnetwork;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class AdNetwork {

    public interface Listener {
        /** An ad came: a view to show (a banner or native ad, or an interstitial's page). */
        void onAd(View ad);

        void onNoFill();
    }

    /** Asks for an ad of a format: "banner", "native", "native_banner" or "interstitial". */
    public static void request(Context context, String format, Listener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onNoFill);
    }
}
