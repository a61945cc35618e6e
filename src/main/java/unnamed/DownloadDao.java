package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import java.util.List;

public interface DownloadDao {
    DownloadModelList getModelList();

    void insert(FileDownloadModel model);

    void clear();

    FileDownloadModel findById(int downloadId);

    void updateDownloadInfo(int downloadId, String targetFilePath, long totalBytes, long eTag, int connectionCount);

    void updateTotalBytes(int downloadId, long totalBytes);

    void updateSoFarBytes(int downloadId, long soFarBytes);

    void updateStatus(int downloadId, int status);

    void updateError(int downloadId, Throwable throwable);

    void updateErrorAndSofar(int downloadId, Throwable throwable, long soFarBytes);

    void deleteById(int downloadId);

    void updateFileInfo(int downloadId, long totalBytes, String targetFilePath, String eTag);

    List<DownloadTask7> findAllByTaskId(int downloadId);

    void addConnectionModel(DownloadTask7 connectionModel);

    void updateConnectionProgress(int taskId, int connectionId, long soFar);

    void updateConnectionBytes(int downloadId, long soFarBytes);

    void findConnections(int downloadId);

    void deleteConnections(int downloadId);

    void update(FileDownloadModel model);

    boolean remove(int downloadId);
}
