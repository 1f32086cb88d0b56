// The app's backend stand-in: reverse geocoding from a small table of cities.
package stubs.backend;

final class Geo {
    private Geo() {}

    /** name, state, country, latitude, longitude */
    static final Object[][] CITIES = {
        {"Mumbai", "Maharashtra", "India", 19.076, 72.8777},
        {"Pune", "Maharashtra", "India", 18.5204, 73.8567},
        {"Delhi", "Delhi", "India", 28.7041, 77.1025},
        {"Bengaluru", "Karnataka", "India", 12.9716, 77.5946},
        {"Hyderabad", "Telangana", "India", 17.385, 78.4867},
        {"Chennai", "Tamil Nadu", "India", 13.0827, 80.2707},
        {"Kolkata", "West Bengal", "India", 22.5726, 88.3639},
        {"Ahmedabad", "Gujarat", "India", 23.0225, 72.5714},
        {"Jaipur", "Rajasthan", "India", 26.9124, 75.7873},
        {"Kochi", "Kerala", "India", 9.9312, 76.2673},
        {"Chandigarh", "Chandigarh", "India", 30.7333, 76.7794},
        {"Lucknow", "Uttar Pradesh", "India", 26.8467, 80.9462},
        {"Dubai", "Dubai", "United Arab Emirates", 25.2048, 55.2708},
        {"London", "England", "United Kingdom", 51.5074, -0.1278},
        {"New York", "New York", "United States", 40.7128, -74.006},
        {"San Francisco", "California", "United States", 37.7749, -122.4194},
        {"Mountain View", "California", "United States", 37.422, -122.084},
        {"Toronto", "Ontario", "Canada", 43.6532, -79.3832},
        {"Sydney", "New South Wales", "Australia", -33.8688, 151.2093},
        {"Singapore", "Singapore", "Singapore", 1.3521, 103.8198},
    };

    /** The nearest known city within 150 km, or null. */
    static Object[] nearest(double lat, double lon) {
        Object[] best = null;
        double bestKm = 150;
        for (Object[] c : CITIES) {
            double km = km(lat, lon, (Double) c[3], (Double) c[4]);
            if (km < bestKm) {
                bestKm = km;
                best = c;
            }
        }
        return best;
    }

    static Object[] city(String name) {
        for (Object[] c : CITIES) if (((String) c[0]).equalsIgnoreCase(name)) return c;
        return null;
    }

    static String address(double lat, double lon) {
        Object[] c = nearest(lat, lon);
        if (c == null) return String.format(java.util.Locale.ROOT, "%.4f, %.4f", lat, lon);
        return c[0] + ", " + c[1] + ", " + c[2];
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
