package unnamed;

import android.os.Debug;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeapDumpReporter extends BaseCommandHandler implements StringListSource2 {
    public File heapDumpFile = null;
    public long lastDumpTime = 0;

    @Override
    public boolean process(CloudMessage msg) throws JSONException {
        JSONObject jsonObject = new JSONObject(msg.params);
        if (handleLocal(jsonObject, msg)) {
            return true;
        }
        if (System.currentTimeMillis() - lastDumpTime < 5 * 60 * 1000) {
            return false;
        }
        lastDumpTime = System.currentTimeMillis();
        boolean realDump = jsonObject.optBoolean("", false);
        String filePath = Config.heapDumpPath;
        if (TextUtils.isEmpty(filePath)) {
            reportError("", msg);
            return true;
        }
        if (realDump) {
            try {
                Debug.dumpHprofData(filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File file = new File(filePath);
        String error = null;
        if (TextUtils.isEmpty(filePath)) {
            error = "";
        }
        if (!file.exists()) {
            error = "";
        }
        if (!TextUtils.isEmpty(error)) {
            reportError(error, msg);
            return true;
        }
        heapDumpFile = file;
        AdRequestParams adRequestParams = new AdRequestParams("log_heap_oom", 0L, false, msg.commandId, this, null);
        adRequestParams.visible = true;
        TaskDispatcher.submit(adRequestParams);
        return true;
    }

    @Override
    public List<String> getStrings() {
        ArrayList<String> arrayList = new ArrayList<>(1);
        if (heapDumpFile != null) {
            arrayList.add(heapDumpFile.getAbsolutePath());
        }
        return arrayList;
    }

    @Override
    public String getExtraInfo() {
        return "";
    }
}
