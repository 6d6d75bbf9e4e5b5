package com.fentavan.smartswitch.backup.restore.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One in-house promoted app: read from the house-ads JSON feed and kept in the app's database.
 */
@Entity(tableName = "HouseAds")
public class HouseAds {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String icon;
    private String name;
    private String packageName;
    private String detail;
    private int priority;
    private int interval;

    /**
     * Room can build rows through this constructor by matching parameter names to fields, so
     * renaming either side can break loading.
     */
    public HouseAds(int id, String icon, String name, String packageName, String detail, int priority, int interval) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
        this.detail = detail;
        this.priority = priority;
        this.interval = interval;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDetail() {
        return detail;
    }

    public int getPriority() {
        return priority;
    }

    public int getInterval() {
        return interval;
    }
}
