package unnamed;

public class NoOpListener implements AdListener6 {}
