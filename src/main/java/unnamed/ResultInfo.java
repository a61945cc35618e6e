package unnamed;

public class ResultInfo {
}
