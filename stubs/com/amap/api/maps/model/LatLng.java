/* Stand-in for AMap 3D map (com.amap.api:3dmap): a latitude/longitude pair; with check on, the longitude is wrapped into [-180, 180) and the latitude kept within [-80, 80]. */
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            if (longitude < -180.0 || longitude >= 180.0) {
                longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
            }
            latitude = Math.max(-80.0, Math.min(80.0, latitude));
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
