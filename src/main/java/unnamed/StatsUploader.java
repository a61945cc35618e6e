package unnamed;

public class StatsUploader {
}
