package unnamed;

public class SourceConfigItem {
}
