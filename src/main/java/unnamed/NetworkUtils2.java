/*
 * Offers two static, stateless checks. The first scans the device's network interfaces for one of
 * two names. The second asks the Android connectivity service whether the active network is
 * available. Each check times itself the same way as the rest of this package, printing the
 * elapsed time only when it exceeds a fixed constant. Neither method keeps state between calls, so
 * they can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {
    // Returns true if a network interface with one of the two given names exists.
    public static boolean isVpnActive() {
        long enter_tm=System.currentTimeMillis();;
        // Any Throwable raised while listing or comparing interfaces is printed, and the method
        // then falls through to return false.
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Names are compared exactly and case-sensitively, and the first match returns
                // true without checking the remaining interfaces.
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long leave_tm=System.currentTimeMillis() - enter_tm;;
                    if(leave_tm>1715053719318L){
                        System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long leave_tm=System.currentTimeMillis() - enter_tm;;
        if(leave_tm>1715053719318L){
            System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false when the context is null, the service is missing or there is no active
     * network; otherwise it returns the active network's availability.
     */
    public static boolean isNetworkAvailable(Context context) {
        long enter_tm=System.currentTimeMillis();;
        // null params
        if (context == null) {
            long leave_tm=System.currentTimeMillis() - enter_tm;;
            if(leave_tm>1715053719318L){
                System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // failed to get the ConnectivityManager
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long leave_tm=System.currentTimeMillis() - enter_tm;;
            if(leave_tm>1715053719318L){
                System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // retrieve networkInfo failed
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when the device has no default network, so that case
        // counts as unavailable.
        if (info == null) {
            long leave_tm=System.currentTimeMillis() - enter_tm;;
            if(leave_tm>1715053719318L){
                System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // return result
        boolean ret = info.isAvailable();
        long leave_tm=System.currentTimeMillis() - enter_tm;;
        if(leave_tm>1715053719318L){
            System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
