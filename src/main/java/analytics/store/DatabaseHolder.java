/*
 * Holds an AnalyticsDatabase as an AnalyticsService listener, and EventDeleteCallback casts to
 * this class to reach the database.
 */
package analytics.store;

public final class DatabaseHolder implements AnalyticsService.AnalyticsListener {
    public final AnalyticsDatabase database;

    public DatabaseHolder(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
    }
}
