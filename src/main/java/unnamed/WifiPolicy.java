/*
 * Ad status check that passes only when the active network is not Wi-Fi. checkRequest refreshes a
 * cached flag from ConnectivityManager, and isReady and isValid only read that flag.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public  class WifiPolicy extends BaseAdStatus {
     /**
      * False until checkRequest runs, so isReady and isValid return true before the first check.
      */
     private boolean wifiConnected;

     @Override
     public  boolean isReady() {
          return !wifiConnected;
     }

     @Override
     public  boolean checkRequest(AdConfig11 request) {
          // Only this method updates the flag, so the other two see the network state as of the
          // last request.
          wifiConnected = isWifiConnected();
          return  !wifiConnected;
     }

     @Override
     public  boolean isValid() {
          return  !wifiConnected;
     }

     private boolean isWifiConnected() {
          ConnectivityManager connectivityManager = (ConnectivityManager) AdConstants3.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo info = connectivityManager.getActiveNetworkInfo();
          // No active network counts as not Wi-Fi, so the policy passes when offline.
          return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
     }
}
