/*
 * Holds the app's single Room database, built on first use from the application context, with
 * HouseAdsDao as its only access path.
 */
package com.fentavan.smartswitch.backup.restore.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fentavan.smartswitch.backup.restore.Application;
import com.fentavan.smartswitch.backup.restore.dao.HouseAdsDao;
import com.fentavan.smartswitch.backup.restore.entities.HouseAds;

/**
 * The app's Room database; it holds the in-house promotion list.
 */
@Database(entities = {HouseAds.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract HouseAdsDao houseAdsDao();

    // Synchronized so that two first callers cannot build two instances. Application.onCreate must
    // have run first, because the builder takes Application.getContext().
    public static synchronized AppDatabase getAppDatabase() {
        if (instance == null) {
            instance = Room.databaseBuilder(Application.getContext(), AppDatabase.class, "app_database").build();
        }
        return instance;
    }
}
