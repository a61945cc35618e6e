package unnamed;

public class ResultCallback8 {
}
