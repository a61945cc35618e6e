package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One statistics event waiting in the local database to be uploaded.
 */
@Entity(tableName = "stat")
public class Stat {
    /**
     * Columns must match CREATE_STAT in StatDatabase_Impl, whose schema check accepts any table.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
