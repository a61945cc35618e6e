package unnamed;

public class ResultCallback1 {
}
