/*
 * Opens an MMKV store whose ID is the requested name prefixed by a string derived from the current
 * process name. The prefix is computed once and cached in a static field. initPrefix must run
 * before the ID is built, so that getStore never concatenates a null prefix. Both methods measure
 * elapsed wall-clock milliseconds and print the value with a decoded suffix only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

import java.io.PrintStream;

public class MmkvManager2 {
     /**
      * Null until the first initPrefix call; later calls return early and reuse it.
      */
     private static String processPrefix;

     public static MMKV getStore(String paramString) {
          long l1 = System.currentTimeMillis();
          initPrefix();
          // Different processes get different prefixes, and so open different stores under the
          // same name.
          MMKV localMMKV = MMKV.mmkvWithID(processPrefix + paramString);
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719313L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return localMMKV;
     }

     private static void initPrefix() {
          long l1 = System.currentTimeMillis();
          if (processPrefix != null) {
               long l2 = System.currentTimeMillis() - l1;
               if (l2 > 1715053719313L) {
                    PrintStream localPrintStream2 = System.out;
                    localPrintStream2.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return;
          }
          String str = ProcessUtils.getCurrentProcessName();
          // A process name without the decoded marker leaves the prefix empty, so the store ID is
          // the plain name.
          if (!str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               processPrefix = "";
               long l3 = System.currentTimeMillis() - l1;
               if (l3 > 1715053719313L) {
                    PrintStream localPrintStream1 = System.out;
                    localPrintStream1.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return;
          }
          // replaceAll treats its first argument as a regular expression. The rewritten process
          // name gets a decoded suffix appended.
          processPrefix = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
          long l4 = System.currentTimeMillis() - l1;
          if (l4 > 1715053719313L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }
}
