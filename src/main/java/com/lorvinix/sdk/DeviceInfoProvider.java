package com.lorvinix.sdk;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * provisions device information
 *
 */
class DeviceInfoProvider {

    private Context context;
    private LorviNix.GEOLOCATION_PROCESSING_MODE geolocationMode;

    DeviceInfoProvider(Context context, LorviNix.GEOLOCATION_PROCESSING_MODE geolocationMode) {
        this.context = context;
        this.geolocationMode = geolocationMode;
    }

    /**
     * Collects the device information key-value pairs, with the spaces in the values replaced by underscores
     */
    private Map<String, String> collectDeviceInfo() {
        // TreeMap keeps the keys sorted, so the values returned by getInfoValues come out in a
        // stable key order rather than insertion order.
        Map<String, String> map = new TreeMap<String, String>();
        map.putAll(getBuildInfo());
        map.putAll(getLocaleInfo());
        // Location lookups run only in ON mode; in OFF mode the result holds only build and locale
        // values.
        if (geolocationMode == LorviNix.GEOLOCATION_PROCESSING_MODE.ON) {
            map.putAll(getLocationInfo());
        }

        // Spaces become underscores here; buildPayload later also strips any remaining whitespace,
        // so "Samsung Galaxy" is sent as "Samsung_Galaxy".
        Map<String, String> newMap = new TreeMap<String, String>();
        for (String s : map.keySet()) {
            String currentValue = map.get(s);
            // Assumes every value is non-null; each value is a prefix plus a string, so none can
            // be null here.
            if (currentValue.contains(" ")) {
                currentValue = currentValue.replaceAll(" ", "_");
            }
            newMap.put(s, currentValue);
        }

        return newMap;
    }

    private Map<String, String> getBuildInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // SDK and API
        map.put("Build.VERSION.SDK_INT", "sdkversion:" + Build.VERSION.SDK_INT);
        // Device model
        map.put("Build.BRAND", "brand:" + Build.BRAND);
        map.put("Build.MANUFACTURER", "manufacturer:" + Build.MANUFACTURER);
        map.put("Build.MODEL", "model:" + Build.MODEL);
        return map;
    }

    private Map<String, String> getLocaleInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Language", "lang:" + Locale.getDefault());
        return map;
    }

    private Map<String, String> getLocationInfo() {
        Map<String, String> map = new HashMap<String, String>();
        int fineLocationPermission = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both fine and coarse permissions must be granted; holding only one of them yields an
        // empty map.
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            PWUtils.log("GPSEnabled: " + gpsEnabled);
            PWUtils.log("NetworkEnabled: " + networkEnabled);

            Criteria criteria = new Criteria();
            // Passing false lets a disabled provider be chosen, so the last known location may be
            // stale or null.
            String bestProvider = lm.getBestProvider(criteria, false);
            PWUtils.log("Selected Provider: " + bestProvider);
            Location location = lm.getLastKnownLocation(bestProvider);
            if (location != null) {
                // Locale.US fixes the language of the country and city names, whatever the device
                // locale is.
                Geocoder gcd = new Geocoder(context.getApplicationContext(), Locale.US);
                List<Address> addressList = null;
                try {
                    // Asks for at most one address; a failure leaves the list null and the map
                    // without location entries.
                    addressList = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    PWUtils.log("Determining the address from the location failed.");
                    PWUtils.logException(e);
                }
                if (addressList != null && !addressList.isEmpty()) {
                    Address address = addressList.get(0);

                    // Address getters may return null, which is then sent as the literal text
                    // "null".
                    map.put("Location.CountryName", "country:" + address.getCountryName());
                    map.put("Location.Locality", "city:" + address.getLocality());
                }
            } else {
                PWUtils.log("Location can not be determined.");
            }
        } else {
            PWUtils.log("Cannot deliver location information because of the lack of permissions.");
        }
        return map;
    }

    /**
     * Getting the primary Google account name of the device
     *
     * @return  The account name of the device
     */
    String getAccountName() {
        int permissionCode = context.checkCallingOrSelfPermission(Manifest.permission.GET_ACCOUNTS);
        if (permissionCode == PackageManager.PERMISSION_GRANTED) {
            PWUtils.log(Manifest.permission.GET_ACCOUNTS + " is granted");
            AccountManager manager = AccountManager.get(context);
            // Only the first account of the "com.google" type is used; with no accounts or no
            // permission an empty string is returned.
            Account[] accounts = manager.getAccountsByType("com.google");
            if (accounts.length > 0) {
                return accounts[0].name;
            }
        } else {
            PWUtils.log(Manifest.permission.GET_ACCOUNTS + " is denied");
        }
        return "";
    }

    /**
     * Getting the Android identifier of the device
     *
     * @return  The Android identifier of the device
     */
    String getAndroidId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null becomes "" so that the payload never holds the text "null" for this field.
        return androidId == null ? "" : androidId;
    }

    /**
     * Getting the device identifier of the device
     *
     * @return  The device identifier of the device
     */
    String getDeviceId() {
        // Without READ_PHONE_STATE, or when the identifier is null, an empty string is returned.
        int permissionCode = context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE);
        if (permissionCode == PackageManager.PERMISSION_GRANTED) {
            PWUtils.log(Manifest.permission.READ_PHONE_STATE + " is granted");
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            if (deviceId != null) {
                return deviceId;
            }
        } else {
            PWUtils.log(Manifest.permission.READ_PHONE_STATE + " is denied");
        }
        return "";
    }

    /**
     * Iterating the values of key-value pairs of the device information Map object.
     *
     * @return  String array which includes the optional device information to pass them with the aggregated URL to the servers
     */
    String[] getInfoValues() {
        Map<String, String> infoMap = collectDeviceInfo();
        Collection<String> values = infoMap.values();
        // The keys are dropped; the receiver relies on the values' own prefixes, such as "brand:",
        // and on their sorted order.
        return values.toArray(new String[values.size()]);
    }

}
