/*
 * Reports whether the device has an active network using Wi-Fi, cellular or Ethernet transport.
 * Each call to getConnectivity queries the system again and also stores the answer in a static
 * field shared by all instances.
 */
package com.priviro.mastersurvivalskills;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class InternetStatus {
    // This is used to check whether the internet is available

    public static Boolean isConnectedStatus;

    private Context context;
    public InternetStatus( Context context){
        this.context = context;
    }

    public Boolean getConnectivity()
    {
        // Reset first so the shared static field never keeps an answer from an earlier call.
        isConnectedStatus=false;
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if(network==null || networkCapabilities==null){
            isConnectedStatus=false;
        }
        else{
            // Only these three transport types count as connected; a network with any other
            // transport yields false.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)){
                isConnectedStatus=true;
            }
            else{
                isConnectedStatus=false;
            }
        }

        return isConnectedStatus;
    }

}
