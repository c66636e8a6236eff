/*
 * Builds the Realm configuration for a file named Default.realm, whose stored data is dropped
 * whenever a schema migration is needed.
 */
package doit.com.framework_one.database.realm;

import io.realm.RealmConfiguration;

public class RealmConfigurationProvider {
    public static RealmConfiguration getDefault() {
        return new RealmConfiguration
                .Builder()
                .name("Default.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
    }
}
