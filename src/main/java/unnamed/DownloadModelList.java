package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/** The stored download models, in order. */
public interface DownloadModelList extends Iterable<FileDownloadModel> {
    void addModel(FileDownloadModel model);

    void replaceModel(int index, FileDownloadModel model);

    void removeModel(FileDownloadModel model);

    void clearModels();
}
