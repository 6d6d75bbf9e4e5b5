/*
 * Checks the house-ads DAO on the app's Room database: bulk insert, single insert, update, ordered
 * listing, count, lookup by id and delete. Every DAO call goes through onWorker, which runs the
 * call on a fresh single-thread executor and blocks until it finishes, so the test thread never
 * touches the database itself.
 */
package com.fentavan.smartswitch.backup.restore.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fentavan.smartswitch.backup.restore.dao.HouseAdsDao;
import com.fentavan.smartswitch.backup.restore.entities.HouseAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The house-ads store on the app's Room database (Room refuses the main thread, as the app
 * knows: it uses the store from a worker thread).
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsStoreTest {

    /**
     * Blocks until the work finishes; an exception thrown by the work comes back from get()
     * wrapped in an ExecutionException.
     */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void storesListsByPriorityUpdatesAndDeletes() throws Exception {
        HouseAdsDao dao = AppDatabase.getAppDatabase().houseAdsDao();
        List<HouseAds> all = onWorker(() -> {
            dao.insertAll(Arrays.asList(new HouseAds(0, "a.png", "Low", "com.low", "low", 1, 10),
                    new HouseAds(0, "b.png", "High", "com.high", "high", 9, 20)));
            long id = dao.insert(new HouseAds(0, "c.png", "Mid", "com.mid", "mid", 5, 30));
            // The update reuses the id returned by insert and changes only the detail, from "mid"
            // to "changed".
            dao.update(new HouseAds((int) id, "c.png", "Mid", "com.mid", "changed", 5, 30));
            return dao.getAll();
        });
        assertEquals(3, (int) onWorker(dao::getCount));
        // Low was inserted first but comes back last. The order High, Mid, Low follows the
        // priorities 9, 5 and 1, so getAll lists by priority, highest first.
        assertEquals(Arrays.asList("High", "Mid", "Low"),
                Arrays.asList(all.get(0).getName(), all.get(1).getName(), all.get(2).getName()));

        // Given that order, index 1 is the Mid row as read back, carrying its stored id.
        HouseAds mid = all.get(1);
        assertEquals("changed", onWorker(() -> dao.findById(mid.getId())).getDetail());
        onWorker(() -> {
            dao.delete(mid);
            return null;
        });
        assertNull(onWorker(() -> dao.findById(mid.getId())));
        assertEquals(2, (int) onWorker(dao::getCount));
    }
}
