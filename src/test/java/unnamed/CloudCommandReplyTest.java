package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Cloud commands: nothing in the app delivers a CloudMessage to a handler (no command server is in the code), so
 * this checks only a handler's own rule: a route command without a schema is answered with a failure reply, which
 * BaseCommandHandler hands to EventDispatcher under the handler's type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class CloudCommandReplyTest {

    @Test
    public void aRouteCommandWithoutSchemaIsAnsweredWithFailure() throws Exception {
        CloudMessage message = new CloudMessage();
        message.commandId = "cmd-1";
        // This is an empty JSON object: it parses, but it carries no schema.
        message.params = "{}";

        // True means the command was handled, even though the reply it sends is a failure.
        assertTrue(new RouteHandler().handleMessage(message));

        // The reply is read back from the log under EventDispatcher's tag, and exactly one line is
        // expected.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventDispatcher");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.startsWith("route="));
        // The line has the form route={"command_id":"cmd-1","success":false,...}, so the prefix is
        // cut off before the JSON is parsed.
        JSONObject reply = new JSONObject(logs.get(0).msg.substring("route=".length()));
        assertEquals("cmd-1", reply.getString("command_id"));
        assertFalse(reply.getBoolean("success"));
    }
}
