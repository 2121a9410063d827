/*
 * Places simulated car markers at random spots near a location on an AMap, and moves or removes
 * them. A static list keeps the markers between calls. The first call creates them, and later
 * calls move the same markers until removeMarkers empties the list.
 */
package com.driver.yiouchuxing.gaodemap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.driver.yiouchuxing.R;

import java.util.ArrayList;

public class Utils {

    private static ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Each axis offset is (Math.random() - 0.5) * 0.1, which runs from -0.05 up to 0.05 degrees;
     * for example, a random value of 0.8 shifts the point by +0.03. The x offset goes to latitude
     * and the y offset to longitude.
     */
    public static void addEmulateData(AMap aMap, LatLng location) {
        // Creates 20 markers only when none exist; otherwise the existing markers get new random
        // offsets around the new location.
        if (markers.size() == 0) {
            BitmapDescriptor car = BitmapDescriptorFactory.fromResource(R
                    .drawable.icon_car);
            for (int i = 0; i < 20; i++) {
                double xIncreasement = (Math.random() - 0.5) * 0.1;
                double yIncreasement = (Math.random() - 0.5) * 0.1;
                MarkerOptions options = new MarkerOptions();
                // A flat marker with a centred anchor keeps the middle of the car icon on the
                // computed point.
                options.setFlat(true);
                options.anchor(0.5f, 0.5f);
                options.icon(car);
                options.position(new LatLng(location.latitude + xIncreasement, location.longitude + yIncreasement));
                Marker carMarker = aMap.addMarker(options);
                markers.add(carMarker);
            }
        } else {
            for (Marker marker : markers) {
                double xIncreasement = (Math.random() - 0.5) * 0.1;
                double yIncreasement = (Math.random() - 0.5) * 0.1;
                marker.setPosition(new LatLng(location.latitude + xIncreasement, location.longitude + yIncreasement));
            }
        }
    }

    /**
     * Clearing the list after removing and destroying each marker makes the next addEmulateData
     * call build a fresh set.
     */
    public static void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
            marker.destroy();
        }
        markers.clear();
    }

}
