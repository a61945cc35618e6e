/*
 * Keeps a static map from string keys to TimerEntry objects. createEntry builds an entry whose
 * duration is parsed from its own key and stores it. Every other method looks the key up and
 * forwards one action to that entry, or returns its entry in the case of getEntry. A key that was
 * never created makes these calls do nothing, and getEntry returns null. Each method times itself
 * and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class SpRegistry {
     /**
      * A plain HashMap shared by every static method with no locking; entries stay until replaced
      * by createEntry for the same key.
      */
     private static Map<String, TimerEntry> entries = new HashMap<>();

     /**
      * Forwards pause only when the key was created earlier. Otherwise the call returns silently
      * with no error.
      */
     public static void pauseEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.pause();
          }
          long l2 = System.currentTimeMillis() - l1;
          // Prints only when the elapsed time exceeds the fixed threshold; otherwise nothing is
          // logged.
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Looks up the same entry as pauseEntry and forwards resume. A missing key is ignored.
      */
     public static void resumeEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.resume();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards stop to the registered entry. The entry stays in the map afterwards.
      */
     public static void stopEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.stop();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards close to the entry but does not remove it from the map, so later calls for this
      * key still reach it.
      */
     public static void closeEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.close();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards flush to the entry for the key. An unknown key is a silent no-op.
      */
     public static void flushEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.flush();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards reset without changing the map, so the key remains registered.
      */
     public static void resetEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.reset();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * The only read-only accessor. It returns null both for unknown keys and for a null key that
      * was never stored.
      */
     public static TimerEntry getEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return localTimerEntry;
     }

     /**
      * Forwards recycle. The map still holds the entry, so getEntry keeps returning the same
      * object.
      */
     public static void recycleEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.recycle();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards start. It has effect only after createEntry has registered the key.
      */
     public static void startEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.start();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards finish to the registered entry; unknown keys do nothing.
      */
     public static void finishEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.finish();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards lock to the entry. The map lookup itself is not synchronized.
      */
     public static void lockEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.lock();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards unlock; it uses the same lookup pattern as lockEntry.
      */
     public static void unlockEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.unlock();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards suspend to the entry for the key.
      */
     public static void suspendEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.suspend();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards wake to the entry; missing keys are ignored.
      */
     public static void wakeEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.wake();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards drain to the entry for the key.
      */
     public static void drainEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.drain();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Builds the entry from the key string itself, so the same key later addresses it.
      */
     public static void createEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = new TimerEntry();
          // Splits the key on decoded delimiter characters; the false flag means delimiters are
          // not returned as tokens.
          StringTokenizer localStringTokenizer = new StringTokenizer(paramString, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
          // Value of the first token with the prefix; 0 when there is none or it does not parse
          long l2;
          while (true) {
               if (localStringTokenizer.hasMoreTokens()) {
                    String str = localStringTokenizer.nextToken();
                    // Tokens without the decoded prefix are skipped; the loop keeps going until it
                    // finds one that has it.
                    if ((str == null) || (!str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                         continue;
                    }
                    try {
                         // replace removes every occurrence of the prefix, not only the leading
                         // one. A matching token whose remainder is 250 gives 250, while a
                         // remainder of 25x throws NumberFormatException.
                         l2 = Long.parseLong(str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                         break;
                    } catch (Exception localException) {
                    }
               }
               // Reached when the tokens run out, or after a failed parse of the first matching
               // token. Later tokens are not tried in that case.
               l2 = 0L;
               break;
          }
          // The duration is set before the entry is published in the map.
          localTimerEntry.setDuration(l2);
          // A second createEntry with the same key replaces the earlier entry, and its state is
          // lost.
          entries.put(paramString, localTimerEntry);
          long l3 = System.currentTimeMillis() - l1;
          if (l3 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards decrypt to the entry for the key; unknown keys do nothing.
      */
     public static void decryptEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.decrypt();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards sync to the registered entry.
      */
     public static void syncEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.sync();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards release but leaves the entry mapped, so the key stays usable.
      */
     public static void releaseEntry(String paramString) {
          long l1 = System.currentTimeMillis();
          TimerEntry localTimerEntry = entries.get(paramString);
          if (localTimerEntry != null) {
               localTimerEntry.release();
          }
          long l2 = System.currentTimeMillis() - l1;
          if (l2 > 1715053719301L) {
               PrintStream localPrintStream = System.out;
               localPrintStream.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }
}
