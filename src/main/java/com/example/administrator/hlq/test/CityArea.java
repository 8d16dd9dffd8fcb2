package com.example.administrator.hlq.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.example.administrator.hlq.utils.ContextHelper;

import java.util.List;
import java.util.Locale;

/**
 * The device's last known place from Android's location service, with its street address.
 * Lat and lng are null and the address empty when no place is known (or location is not allowed).
 */
public class CityArea {
    private Double lat;
    private Double lng;
    private String address = "";

    @SuppressLint("MissingPermission")
    public static CityArea getCityArea() {
        CityArea area = new CityArea();
        Context context = ContextHelper.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return area;
        }
        if (best == null) {
            return area;
        }
        area.lat = best.getLatitude();
        area.lng = best.getLongitude();
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(area.lat, area.lng, 1);
            if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                area.address = list.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no geocoder here: the address stays empty
        }
        return area;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
