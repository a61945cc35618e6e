package unnamed;

import java.util.Map;

/**
 * It has one method only, so it can be given as a lambda.
 */
public interface AdListener6 {

    /** The common params (device id, platform, ...) that go along with each APM report. */
    Map<String, String> getParams();
}
