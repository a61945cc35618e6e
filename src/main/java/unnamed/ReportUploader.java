package unnamed;

public class ReportUploader {
}
