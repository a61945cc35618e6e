package unnamed;

public class PausableCountDownTimer {
}
