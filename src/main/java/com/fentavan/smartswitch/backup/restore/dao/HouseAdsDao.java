/*
 * Declares the Room access contract for HouseAds rows: inserts of one or many rows, delete and
 * update by entity, a row count, a list sorted by priority and a lookup by id.
 */
package com.fentavan.smartswitch.backup.restore.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentavan.smartswitch.backup.restore.entities.HouseAds;

import java.util.List;

@Dao
public interface HouseAdsDao {
    /**
     * With REPLACE, a row whose key conflicts is overwritten instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(HouseAds houseAds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HouseAds> houseAdsList);

    @Delete
    void delete(HouseAds houseAds);


    @Update
    void update(HouseAds houseAds);


    @Query("SELECT COUNT(*) FROM HouseAds")
    int getCount();

    @Query("SELECT * FROM HouseAds ORDER BY priority DESC")
    List<HouseAds> getAll();

    @Query("SELECT * FROM HOUSEADS WHERE id = :id LIMIT 1")
    HouseAds findById(int id);


}
