package unnamed;

public class UploadListener {
}
