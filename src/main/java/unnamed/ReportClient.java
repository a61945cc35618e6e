package unnamed;

public class ReportClient {
}
