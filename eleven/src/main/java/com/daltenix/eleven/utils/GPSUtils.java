package com.daltenix.eleven.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Where the device is, for the compass: the newest last known fix of the enabled providers and its address. */
public class GPSUtils {
    private final Context context;

    private GPSUtils(Context context) {
        this.context = context;
    }

    public static GPSUtils getInstance(Context context) {
        return new GPSUtils(context.getApplicationContext());
    }

    /**
     * [0] longitude, [1] latitude, [2] the provider of the fix, [3] its address; all null when there is
     * no fix, [3] null when the address is unknown. Needs the location permission.
     */
    @SuppressLint("MissingPermission")
    public String[] getLocation() {
        String[] result = new String[4];
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (fix == null || l.getTime() > fix.getTime())) fix = l;
        }
        if (fix == null) return result;
        result[0] = String.valueOf(fix.getLongitude());
        result[1] = String.valueOf(fix.getLatitude());
        result[2] = fix.getProvider();
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) result[3] = addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
