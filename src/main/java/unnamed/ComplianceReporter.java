/*
 * Stores one compliance-degree string as a profile property: the value goes under one key in a
 * JSON object, which is passed to AnalyticsHelper.setProfile with false, and any exception is
 * dropped.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {
    private static final String degreeKey = StringDecoder.decode(new byte[]{},
        new byte[]{});

    public static void reportComplianceDegree(String userComplianceDegree) {
        try {
            JSONObject jo = new JSONObject();
            jo.put(degreeKey, userComplianceDegree);
            AnalyticsHelper.setProfile(jo, false);
        } catch (Exception ignored) {

        }
    }
}
