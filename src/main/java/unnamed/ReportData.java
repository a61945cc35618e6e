package unnamed;

public class ReportData {
}
