/*
 * Keeps a list of package-name policies, persisted as one joined string in a PrefStore and loaded
 * once when the singleton is created. updatePolicies replaces the in-memory list, and rewrites
 * storage only when the contents differ. findAvailablePolicy returns the first policy whose
 * package is installed. AppContext2.getApp must be usable before the first getInstance call,
 * because the constructor opens the store with it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class PolicyManager2 {

  private PrefStore store = null;
  /**
   * Null until a non-empty stored string or updatePolicies sets it. When loaded from storage, it
   * is a fixed-size list from Arrays.asList.
   */
  private List<String> policies = null;
  private static volatile PolicyManager2 instance;

  /**
   * Reads the stored string and splits it into policies. A missing or empty value leaves policies
   * null.
   */
  public PolicyManager2() {
    store = new PrefStore(AppContext2.getApp(),
        StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));
    String strPolicies = store.getString(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }) );
    if (!TextUtils.isEmpty(strPolicies)) {
      policies = Arrays.asList(strPolicies.split(StringDecoder.decode(new byte[] {
      }, new byte[] {
      }) ));
    }
  }

  /**
   * Double-checked locking on the volatile field means concurrent first calls build only one
   * instance.
   */
  public static PolicyManager2 getInstance() {
    long startTime = System.currentTimeMillis();
    if (instance == null) {
      synchronized (PolicyManager2.class) {
        if (instance == null) {
          instance = new PolicyManager2();
        }
      }
    }
    long endTime = System.currentTimeMillis();
    long cost = endTime - startTime;
    if (1715053719016L < cost) {
      System.out.println(cost +
          StringDecoder.decode(new byte[] {
          }, new byte[] {
          }));
    }
    return instance;
  }

  /**
   * Returns true only when the list was judged different and saved. The sizes must match, and then
   * each current policy must appear somewhere in the new list. For example, [a,b] against [b,a]
   * counts as equal and returns false, while [a] against [a,b] is saved. Duplicates are not
   * counted, so current [a,a] against new [a,b] also counts as equal. A null list against an empty
   * one counts as equal too.
   */
  public boolean updatePolicies(List<String> list) {
    long startTime = System.currentTimeMillis();
    int p1 = 0;
    int p2 = 0;
    p1 = (this.policies != null ? this.policies.size() : 0);
    p2 = (list != null ? list.size() : 0);

    boolean equal = false;
    boolean result = false;
    if (p1 == p2) {
      equal = true;
      if (p1 > 0) {
        outerloop: for (String s1 : this.policies) {
          result = false;
          for (String s2 : list) {
            if (s2.equals(s1)) {
              result = true;
              break;
            }
          }
          if (result == false) {
            equal = false;
            break outerloop;
          }
        }
      }
    }

    // The new list is adopted in memory even when judged equal, so later lookups use the caller's
    // list object.
    this.policies = list;
    if (equal) {
      result = false;
    } else {
      // 保存新策略
      StringBuffer buf = new StringBuffer();
      // A separator goes only between items. A null list stores an empty string, which the
      // constructor later reads as no policies.
      if (list != null) {
        for (String s : list) {
          if (buf.length() > 0)
            buf.append(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }) );
          buf.append(s);
        }
      }
      store.putString(StringDecoder.decode(new byte[] {
      }, new byte[] {
      }) , buf.toString() );
      result = true;
    }
    long endTime = System.currentTimeMillis();
    long cost = endTime - startTime;
    if (1715053719016L < cost) {
      System.out.println(cost +
          StringDecoder.decode(new byte[] {
          }, new byte[] {
          }));
    }
    return result;
  }

  public String findAvailablePolicy() {
    long startTime = System.currentTimeMillis();
    if (policies != null && policies.size() > 0) {
      // List order decides: the first installed package wins. The result is null when none is
      // installed or no policies are set.
      for (String policy : policies) {
        if (AppInfoUtil.isPackageInstalled(AppContext2.getApp(),
            policy)) {
          long endTime = System.currentTimeMillis();
          long cost = endTime - startTime;
          if (1715053719016L < cost) {
            System.out.println(cost +
                StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
          }
          return policy;
        }
      }

      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (1715053719016L < cost) {
        System.out.println(cost +
            StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
      }
      return null;
    }

    long endTime = System.currentTimeMillis();
    long cost = endTime - startTime;
    if (1715053719016L < cost) {
      System.out.println(cost +
          StringDecoder.decode(new byte[] {
          }, new byte[] {
          }));
    }
    return null;
  }
}
