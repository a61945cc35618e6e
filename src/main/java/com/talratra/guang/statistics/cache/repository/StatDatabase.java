package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatEventDao;

/**
 * Local database of statistics events not yet uploaded (one table of {@link Stat}).
 * Room finds its implementation, {@link StatDatabase_Impl}, by name.
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    // StatDatabase_Impl builds this DAO once and returns the same instance afterwards.
    public abstract StatEventDao statDao();
}
