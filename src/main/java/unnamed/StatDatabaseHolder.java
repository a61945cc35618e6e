/*
 * Lazily builds one Room statistics database for the process and hands out the database and its
 * DAO. The file name is a fixed prefix plus the process name, or the package name when the process
 * name is unknown, after two replaceAll substitutions.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;

    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ModuleManager.get(SdkConfig.class).getApplicationContext();
        String name = AppUtils3.getProcessName(context);
        if (name == null) {
            name = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, so the pattern is matched
        // as a regex, not as literal text.
        name = name.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        name = name.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        database = Room.databaseBuilder(context, StatDatabase.class, prefix + name).build();
    }

    /**
     * Double-checked locking builds the database only once, even when several threads make the
     * first call together.
     */
    public static StatDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }

    public static StatEventDao getStatDao() {
        return getDatabase().statDao();
    }
}
