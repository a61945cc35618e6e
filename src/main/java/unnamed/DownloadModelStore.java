/*
 * Keeps FileDownloader models and per-task connection records in memory, in two SparseArrays, and
 * serves them through the DownloadDao interface without persisting anything. Models are keyed by
 * model id, and connection records are grouped by task id in the order they were added. State
 * changes only through insert, update, remove, updateSoFarBytes and clear for models, and through
 * addConnectionModel, updateConnectionProgress and findConnections for connection records.
 * getModelList always returns an empty list, and Factory builds a separate store on every create
 * call.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-memory implementation of {@link DownloadDao}.
 */
public class DownloadModelStore implements DownloadDao
{

    /**
     * Every access is inside synchronized (modelsById). tasksByGroup has its own lock, and no
     * method holds both locks at once.
     */
    public final SparseArray<FileDownloadModel> modelsById;
    /**
     * Maps a task id to the connection records added for it, in insertion order.
     */
    public final SparseArray<List<DownloadTask7>> tasksByGroup;

    public DownloadModelStore()
    {
        this.modelsById = new SparseArray<>();
        this.tasksByGroup = new SparseArray<>();
    }

    public static Factory createFactory() {
        return new Factory();
    }

    /**
     * Returns a new list whose modifying methods do nothing and whose iterator is empty, so
     * iterating it shows no models even after insert.
     */
    @Override public DownloadModelList getModelList()
    {
        return new EmptyModelList();
    }

    /**
     * A model whose id is already stored replaces the old entry. model must not be null, because
     * getId is called on it.
     */
    @Override public void insert(FileDownloadModel model)
    {
        synchronized (modelsById) {
            modelsById.put(model.getId(), model);
        }
    }

    @Override public void clear()
    {
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override public FileDownloadModel findById(int downloadId)
    {
        synchronized (modelsById) {
            return modelsById.get(downloadId);
        }
    }

    @Override public void updateDownloadInfo(int downloadId, String targetFilePath, long totalBytes, long eTag, int connectionCount)
    {
    }

    @Override public void updateTotalBytes(int downloadId, long totalBytes)
    {
    }

    /**
     * Reporting progress removes the model with that id, so a later findById for it returns null.
     */
    @Override public void updateSoFarBytes(int downloadId, long soFarBytes)
    {
        remove(downloadId);
    }

    @Override public void updateStatus(int downloadId, int status)
    {
    }

    @Override public void updateError(int downloadId, Throwable throwable)
    {
    }

    @Override public void updateErrorAndSofar(int downloadId, Throwable throwable, long soFarBytes)
    {
    }

    /**
     * Returns true whether or not the id was present; removing a missing key from a SparseArray
     * changes nothing.
     */
    @Override public boolean remove(int downloadId)
    {
        synchronized (modelsById) {
            modelsById.remove(downloadId);
        }
        return true;
    }

    @Override public void deleteById(int downloadId)
    {
    }

    @Override public void updateFileInfo(int downloadId, long totalBytes, String targetFilePath, String eTag)
    {
    }

    /**
     * Returns a new ArrayList, so the caller can change the list without affecting the store, but
     * the DownloadTask7 objects in it are shared. An unknown id gives an empty list, never null.
     */
    @Override public List<DownloadTask7> findAllByTaskId(int downloadId)
    {
        final List<DownloadTask7> findOut = new ArrayList<>();

        List<DownloadTask7> store;
        synchronized (tasksByGroup) {
            store = tasksByGroup.get(downloadId);
        }

        if (store != null) {
            findOut.addAll(store);
        }

        return findOut;
    }

    /**
     * The group list is created the first time a task id is used. Duplicates are not checked, so
     * adding the same record twice stores it twice.
     */
    @Override public void addConnectionModel(DownloadTask7 connectionModel)
    {
        final int id = connectionModel.getTaskId();
        synchronized (tasksByGroup) {
            List<DownloadTask7> store = tasksByGroup.get(id);
            if (store == null) {
                store = new ArrayList<>();
                tasksByGroup.put(id, store);
            }

            store.add(connectionModel);
        }
    }

    /**
     * Sets soFar on the first record in the task's group whose getIndex equals connectionId, then
     * stops. An unknown task id or index changes nothing.
     */
    @Override public void updateConnectionProgress(int taskId, int connectionId, long soFar)
    {
        synchronized (tasksByGroup) {
            final List<DownloadTask7> store = tasksByGroup.get(taskId);
            if (store == null) return;

            final Iterator<DownloadTask7> iterator = store.iterator();
            DownloadTask7 taskModel;

            while (iterator.hasNext()) {
                taskModel = iterator.next();
                if (taskModel.getIndex() == connectionId) {
                    taskModel.setBytes(soFar);
                    break;
                }
            }
        }
    }

    @Override public void updateConnectionBytes(int downloadId, long soFarBytes)
    {
    }

    /**
     * Discards every connection record stored for downloadId.
     */
    @Override public void findConnections(int downloadId)
    {
        synchronized (tasksByGroup) {
            tasksByGroup.remove(downloadId);
        }
    }

    @Override public void deleteConnections(int downloadId)
    {
    }

    /**
     * A null model is logged and ignored. Otherwise the model ends up stored under its id,
     * replacing any existing entry or being inserted as new.
     */
    @Override public void update(FileDownloadModel model)
    {
        if (model == null) {
            Logger2.warn(this, "update but model == null!");
            return;
        }

        if (findById(model.getId()) != null) {
            synchronized (modelsById) {
                modelsById.remove(model.getId());
                modelsById.put(model.getId(), model);
            }
        } else {
            insert(model);
        }
    }

    /**
     * An empty {@link DownloadModelList}.
     */
    public class EmptyModelList implements DownloadModelList
    {

        @Override public void addModel(FileDownloadModel model)
        {
            // no op
        }

        @Override public void replaceModel(int index, FileDownloadModel model)
        {
            // no op
        }

        @Override public void removeModel(FileDownloadModel model)
        {
            // no op
        }

        @Override public void clearModels()
        {
            // no op
        }

        @Override public Iterator<FileDownloadModel> iterator()
        {
            return new EmptyIterator();
        }
    }

    /**
     * It is an empty Iterator and is used as {@link EmptyModelList#iterator()}'s return value.
     *
     * @see EmptyModelList#iterator()
     */
    public class EmptyIterator implements Iterator<FileDownloadModel>
    {

        @Override public boolean hasNext()
        {
            return false;
        }

        @Override public FileDownloadModel next()
        {
            return null;
        }

        @Override public void remove()
        {
            // no op
        }
    }

    /**
     * Each create call returns a new, empty store, so stores from different calls share no data.
     */
    public static class Factory implements ConnectionFactoryProvider.TaskFactory {

        @Override public DownloadDao create()
        {
            return new DownloadModelStore();
        }
    }
}
