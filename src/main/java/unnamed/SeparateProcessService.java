package unnamed;

public class SeparateProcessService {
}
