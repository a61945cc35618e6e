/*
 * Runs a waterfall of ad slots. Each load pass picks a window of slots by loadIndex, starts the
 * ones whose resolved channel accepts them, and arms a timeout for each started loader. Once a
 * slot in the leading group succeeds, isValid stops the manager and removes the host's other
 * loaders. Results come in through onLoaderChanged or a timeout and are deduplicated by load key
 * in enqueueResult. They return as a main-thread MSG_LOAD_RESULT that either re-enters requestLoad
 * or, once stopped, lets the host ask for more. The stopped flag, loadedKeys and the slot list are
 * shared by every path, and setAdList must supply the list before any pass runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载核心管理器。
 * <p>
 * 负责广告的加载调度、结果分发、超时处理以及并发控制。
 * </p>
 */
public class AdLoadManager2 implements AdManager {

  /**
   * Message that calls requestLoad, with arg1 as the flag and obj as the position id, unless the
   * host is destroyed.
   */
  private static final int MSG_LOAD_NEXT = 3;

  /**
   * Message posted by enqueueResult for each newly recorded result; arg1 is ARG_RETRY or
   * ARG_NORMAL, arg2 the loader level and obj its position id.
   */
  private static final int MSG_LOAD_RESULT = 2;

  /**
   * Delayed message whose obj is the AdLoader itself; when it fires, finishLoad treats that loader
   * as timed out.
   */
  private static final int MSG_TIMEOUT = 4;

  /**
   * Only with this arg1 does the result message forward its arg2 (the loader level) as the flag of
   * the next load request.
   */
  private static final int ARG_RETRY = 2;

  private static final int ARG_NORMAL = 1;

  /**
   * Marks "no ready slot" in findReadyPosition and computeLoadRange, and is the flag used by
   * refresh, pending replays and non-retry results.
   */
  private static final int INVALID_POSITION = -1;

  /**
   * The three log tags are set together by reportEvent and are only read for logging.
   */
  private String logPrefix;

  private String debugTag;

  private String infoTag;

  /**
   * Slots walked in list order by every search here; the code does not check it for null outside
   * isValid, so setAdList must run before a load pass, and destroy sets it back to null.
   */
  public List<AdSlotState> loaders;

  /**
   * Set by setPosId and read only for the log line written when isValid picks a winning slot.
   */
  private String placementId;

  /**
   * Raised when requestLoad arrives while a pass is running; doLoad clears it and posts a single
   * extra MSG_LOAD_NEXT, so any number of overlapping requests turn into one replay.
   */
  public final AtomicBoolean pendingLoad = new AtomicBoolean(false);

  private final AdWaterfall host;

  /**
   * True from the moment requestLoad queues doLoad until that pass ends, normally or by exception,
   * so at most one pass is outstanding.
   */
  private final AtomicBoolean inProgress;

  /**
   * Becomes true when isValid finds a successful slot; after that doLoad does nothing, isValid
   * returns early and result messages only call notifyIfIdle.
   */
  private final AtomicBoolean stopped;

  /**
   * Load keys of loaders whose result was already enqueued; pause and destroy clear it, which lets
   * the same key be enqueued again.
   */
  public final Set<String> loadedKeys;

  public final Handler handler;

  /**
   * Maps each loader to the AdLoaderCallback that decides whether it may start and is told when it
   * finishes.
   */
  private final StrategyResolver channelSelector;

  public AdLoadManager2(AdWaterfall host) {
    this.host = host;
    inProgress = new AtomicBoolean(false);
    stopped = new AtomicBoolean(false);
    loadedKeys = new HashSet<>();
    // Bound to the main looper, so every message, including timeouts and the requestLoad calls
    // they lead to, is handled on the main thread in post order.
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        long b = System.currentTimeMillis();
        int what = msg.what;
        // A retry result for a level-2 loader arrives with arg1 2 and arg2 2, so the next request
        // carries flag 2; a normal result carries INVALID_POSITION.
        if (what == MSG_LOAD_RESULT) {
          int flag = msg.arg1;
          boolean isRetry = flag == ARG_RETRY;
          int positionToContinue = isRetry ? msg.arg2 : INVALID_POSITION;
          String posId = (String) msg.obj;
          // When stopped, no further load is requested; the result only gives the host a chance to
          // continue through notifyIfIdle.
          if (getStopped(AdLoadManager2.this).get()) {
            StringBuilder builder = new StringBuilder()
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(posId)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The two branches fill the same buffer differently to get one log suffix for retry
            // results and another for normal ones.
            byte[] bs = new byte[12];
            String suffix;
            if (isRetry) {
              bs[0] = -48;
              bs[1] = -104;
              bs[2] = -100;
              bs[3] = -48;
              bs[4] = -74;
              bs[5] = -74;
              bs[6] = -44;
              bs[7] = -80;
              bs[8] = -91;
              bs[9] = -36;
              bs[10] = -67;
              bs[11] = -86;
              suffix = StringDecryptor.decrypt(bs, new byte[]{});
            } else {
              bs[0] = -48;
              bs[1] = -104;
              bs[2] = -100;
              bs[3] = -48;
              bs[4] = -74;
              bs[5] = -74;
              bs[6] = -41;
              bs[7] = -100;
              bs[8] = -124;
              bs[9] = -47;
              bs[10] = -125;
              bs[11] = -112;
              suffix = StringDecryptor.decrypt(bs, new byte[]{});
            }
            String advertStatement = builder.append(suffix).toString();
            TimedLog.info(getInfoTag(AdLoadManager2.this),
              getLogPrefix(AdLoadManager2.this) + advertStatement + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            notifyIfIdle();
            long time = System.currentTimeMillis();
            long alm = time - b;
            if (alm > 1715053718870L) {
              System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
          }
          // The result hops through a second message instead of calling requestLoad directly, so
          // pause or destroy, which remove all messages, can still drop it before it loads.
          obtainMessage(MSG_LOAD_NEXT, positionToContinue, 0, posId).sendToTarget();
        } else if (what == MSG_LOAD_NEXT) {
          Object obj = msg.obj;
          String posId = obj == null ? null : (String) obj;
          int flag = msg.arg1;
          // A destroyed host gets no new load pass, even though the result was already recorded in
          // loadedKeys.
          if (!host.destroyed) {
            requestLoad(posId, flag);
          }
        } else if (what == MSG_TIMEOUT) {
          // The loader comes from the message obj put there by scheduleTimeout.
          AdLoader loader = (AdLoader) msg.obj;
          dispatchFinish(AdLoadManager2.this, loader);
        }
        long time = System.currentTimeMillis();
        long alm = time - b;
        if (alm > 1715053718870L) {
          System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    };
    channelSelector = new StrategyResolver();
  }

  /**
   * Returns the shared flag object itself, so callers see and can change the live state.
   */
  public static AtomicBoolean getStopped(AdLoadManager2 manager) {
    long b = System.currentTimeMillis();
    AtomicBoolean result = manager.stopped;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Putting the loader in obj is what lets cancelTimeout later remove exactly this loader's
   * timeout; the delay is host.loadTime read at start time.
   */
  private void scheduleTimeout(AdLoader loader) {
    long b = System.currentTimeMillis();
    Handler timeoutHandler = getHandler();
    timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(MSG_TIMEOUT, loader), host.loadTime);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the loadIndex of the first slot in list order whose loader finished successfully and
   * is not yet consumed, or INVALID_POSITION if there is none.
   */
  private int findReadyPosition() {
    long b = System.currentTimeMillis();
    for (AdSlotState adslot : loaders) {
      AdLoader ad = adslot.adLoader;
      if (ad.isFinished && ad.isSuccess && !ad.isConsumed()) {
        TimedLog.debug(infoTag,
          logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            + adslot.adLoader.getStatusInfo() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adslot.loadIndex
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int index = adslot.loadIndex;
        long time = System.currentTimeMillis();
        long alm = time - b;
        if (alm > 1715053718872L) {
          System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return index;
      }
    }
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return INVALID_POSITION;
  }

  /**
   * Timeout path. onTimeout runs first, then the result is enqueued as non-retry (skipped if its
   * key is already recorded), then isValid may pick a winner among the other slots, and last the
   * loader is removed from the host with false.
   */
  private void finishLoad(AdLoader loader) {
    long b = System.currentTimeMillis();
    TimedLog.warn(infoTag,
      logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId()
        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    loader.onTimeout();
    enqueueResult(loader, false);
    isValid(loader);
    TimedLog.debug(infoTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    host.removeLoader(loader, false);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Static entry used by the handler's timeout branch to reach the private finishLoad.
   */
  public static void dispatchFinish(AdLoadManager2 manager, AdLoader loader) {
    long b = System.currentTimeMillis();
    manager.finishLoad(loader);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Handler.removeMessages matches obj by identity, so only this loader's pending timeout is
   * removed and the others stay armed.
   */
  private void cancelTimeout(AdLoader loader) {
    long b = System.currentTimeMillis();
    Handler handler = getHandler();
    handler.removeMessages(MSG_TIMEOUT, loader);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Runs one load pass: computes a window and starts its slots, then clears inProgress and replays
   * at most one pending request.
   */
  private void doLoad(String posId, int isRetry) {
    long b = System.currentTimeMillis();
    boolean isStopped;
    int[] range = null;
    try {
      isStopped = stopped.get();
      if (isStopped) {
        if (TimedLog.getEnabled()) {
          String advertStatement = new StringBuilder()
              .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(posId)
              .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
              .append(isRetry > 0
                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                : StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString();
          TimedLog.info(infoTag, logPrefix + advertStatement + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
      } else {
        // A null range means no slot is left to start or wait on, and no replay follows.
        range = computeLoadRange();
        if (range != null) {
          loadInRange(range[0], range[1]);
          TimedLog.info(infoTag,
            logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + posId
              + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    } catch (Throwable tr) {
      // Clearing the flag before rethrowing keeps a failed pass from blocking every later
      // requestLoad.
      inProgress.compareAndSet(true, false);
      long time = System.currentTimeMillis();
      long alm = time - b;
      if (alm > 1715053718872L) {
        System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      throw tr;
    }
    inProgress.compareAndSet(true, false);
    // Stopped or nothing left to load: pending requests are not replayed
    if (isStopped || range == null) {
      long time = System.currentTimeMillis();
      long alm = time - b;
      if (alm > 1715053718872L) {
        System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // compareAndSet clears the flag only when it was set, so a request that lands after this point
    // raises it again for the next pass.
    if (pendingLoad.compareAndSet(true, false)) {
      if (stopped.get()) {
        long time = System.currentTimeMillis();
        long alm = time - b;
        if (alm > 1715053718872L) {
          System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return;
      }
      TimedLog.info(infoTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // The replay goes through the main-thread handler like any other request, with no position
      // id and the INVALID_POSITION flag.
      handler.obtainMessage(MSG_LOAD_NEXT, INVALID_POSITION, 0, null).sendToTarget();
    }
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  private boolean isDebugEnabled() {
    long b = System.currentTimeMillis();
    boolean enabled = TimedLog.getEnabled();
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return enabled;
  }

  public static String getInfoTag(AdLoadManager2 manager) {
    long b = System.currentTimeMillis();
    String tag = manager.infoTag;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  private Handler getHandler() {
    long b = System.currentTimeMillis();
    Handler result = this.handler;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public static String getLogPrefix(AdLoadManager2 manager) {
    long b = System.currentTimeMillis();
    String prefix = manager.logPrefix;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return prefix;
  }

  /**
   * The id is only used in the winner log line of isValid.
   */
  @Override
  public void setPosId(String posId) {
    long b = System.currentTimeMillis();
    this.placementId = posId;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Records a finished loader once per load key and hands the result to its channel, then to the
   * main thread as a MSG_LOAD_RESULT.
   */
  public void enqueueResult(AdLoader loader, boolean isRetry) {
    long b = System.currentTimeMillis();
    if (isResultHandled(loader)) {
      long time = System.currentTimeMillis();
      long alm = time - b;
      if (alm > 1715053718872L) {
        System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The key is added before the channel is notified, so a second call for the same key, such as
    // a timeout after a reported result, returns at the check above.
    loadedKeys.add(loader.getLoadKey());
    getChannel(loader).onLoadFinished(loader, isRetry);
    // arg2 carries loader.level, but the handler only uses it when arg1 is ARG_RETRY.
    handler.obtainMessage(MSG_LOAD_RESULT, isRetry ? ARG_RETRY : ARG_NORMAL, loader.level, loader.getPositionId()).sendToTarget();
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Removes every queued message, including pending timeouts, then forgets recorded keys and the
   * slot list; load methods need a new setAdList afterwards.
   */
  @Override
  public void destroy() {
    long b = System.currentTimeMillis();
    Handler handler = this.handler;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    loadedKeys.clear();
    loaders = null;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Only logs the failure; it records no key, posts no message and cancels no timeout.
   */
  @Override
  public void onAdFailed(AdLoader loader, int isRetry) {
    long b = System.currentTimeMillis();
    boolean finished = loader.isFinished;
    TimedLog.error(infoTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Builds a status label from the loader's flags: a prefix when consumed, then one of three
   * labels for finished loaders (success, ready, other) or one of two for unfinished ones (stopped
   * or not).
   */
  @Override
  public String getAdName(AdLoader loader) {
    long b = System.currentTimeMillis();
    String name = (loader.isConsumed()
      ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : "") + (loader.isFinished
      ? loader.isSuccess
        ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        : loader.isReady()
          ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
          : StringDecryptor.decrypt(new byte[]{}, new byte[]{})
      : loader.isStopped()
        ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return name;
  }

  /**
   * Starts every slot whose loadIndex lies in the inclusive range start to end, so for start 2 and
   * end 4 slots with index 2, 3 and 4 are considered, in list order.
   */
  public void loadInRange(int start, int end) {
    long b = System.currentTimeMillis();
    for (AdSlotState state : this.loaders) {
      int index = state.loadIndex;
      if (index >= start && index <= end) {
        // A slot that is already loading is never started twice.
        if (state.isLoading.get()) {
          if (TimedLog.getEnabled()) {
            String name = getAdName(state.adLoader);
            TimedLog.debug(debugTag,
              logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state.adLoader.getPositionId()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state.loadIndex
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
          }
          continue;
        }
        AdLoaderCallback channel = getChannel(state.adLoader);
        // Accepted slots are started through the host, marked loading, and get a timeout of
        // host.loadTime.
        if (channel.acceptsLoader(state.adLoader)) {
          host.postStartLoader(state.adLoader);
          state.isLoading.set(true);
          scheduleTimeout(state.adLoader);
          TimedLog.info(infoTag,
            logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state.adLoader.getPositionId()
              + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state.loadIndex
              + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channel.getChannelName()
              + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
          continue;
        }
        // A rejected slot stays not loading, so findNextLoader can return it again in a later
        // pass.
        TimedLog.debug(infoTag,
          logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state.adLoader.getPositionId()
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state.loadIndex
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            + channel.getChannelName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
    }
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Queues a doLoad pass through HandlerUtils.executeTask if none is outstanding; otherwise marks
   * a pending request that the running pass replays once.
   */
  public void requestLoad(String posId, int isRetry) {
    long b = System.currentTimeMillis();
    if (inProgress.compareAndSet(false, true)) {
      // A null or empty position id, as sent by refresh and pending replays, skips this log line.
      if (TimedLog.getEnabled() && !TextUtils.isEmpty(posId)) {
        String advertRetryDescription = isRetry > 0
          ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isRetry + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
          : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        TimedLog.info(infoTag,
          logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + posId
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + advertRetryDescription);
      }
      HandlerUtils.executeTask(() -> doLoad(posId, isRetry));
    } else {
      if (TimedLog.getEnabled() && !TextUtils.isEmpty(posId)) {
        String advertRetryDescription = isRetry > 0
          ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isRetry + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
          : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        TimedLog.info(infoTag,
          logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + posId
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + advertRetryDescription);
      }
      pendingLoad.set(true);
    }
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Note the parameter order: infoTag comes first and debugTag last, unlike the field order.
   */
  @Override
  public void reportEvent(String infoTag, String logPrefix, String debugTag) {
    long b = System.currentTimeMillis();
    this.logPrefix = logPrefix;
    this.debugTag = debugTag;
    this.infoTag = infoTag;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean isRunning() {
    long b = System.currentTimeMillis();
    boolean running = stopped.get();
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return running;
  }

  @Override
  public void start() {
    long b = System.currentTimeMillis();
    stopped.set(true);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Drops all queued messages, armed timeouts included, and forgets recorded keys, but leaves the
   * slot list and the stopped flag as they are.
   */
  @Override
  public void pause() {
    long b = System.currentTimeMillis();
    loadedKeys.clear();
    handler.removeCallbacksAndMessages(null);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the first slot in list order that is not yet started, or started but not finished;
   * finished slots are passed over.
   */
  public AdSlotState findNextLoader(int lastReadyPosition) {
    long b = System.currentTimeMillis();
    for (AdSlotState adslot : loaders) {
      if (!adslot.isLoading.get()) {
        long time = System.currentTimeMillis();
        long alm = time - b;
        if (alm > 1715053718872L) {
          System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adslot;
      }
      if (!adslot.adLoader.isFinished) {
        long time = System.currentTimeMillis();
        long alm = time - b;
        if (alm > 1715053718872L) {
          System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adslot;
      }
      // With a ready index above zero, the search ends at the first finished slot beyond that
      // index; a not-started or unfinished slot beyond it is still returned by the checks above.
      if (lastReadyPosition > 0 && adslot.loadIndex > lastReadyPosition) {
        TimedLog.info(infoTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      }
    }
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Returns the inclusive loadIndex range to start, or null when findNextLoader finds nothing.
   */
  @WorkerThread
  public int[] computeLoadRange() {
    long b = System.currentTimeMillis();
    int[] retArr = new int[2];
    int lastSuccessfulOne = findReadyPosition();
    AdSlotState firstLoader = findNextLoader(lastSuccessfulOne);
    if (firstLoader == null) {
      if (TimedLog.getEnabled()) {
        int position;
        // With no ready slot the log uses the last slot's index, which assumes a non-empty list.
        if (lastSuccessfulOne == INVALID_POSITION) {
          position = loaders.get(loaders.size() - 1).loadIndex;
        } else {
          position = lastSuccessfulOne;
        }
        String descriptionText = lastSuccessfulOne > 0
          ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + position
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
          : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        TimedLog.warn(infoTag, logPrefix + descriptionText + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      long time = System.currentTimeMillis();
      long alm = time - b;
      if (alm > 1715053718871L) {
        System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    // A ready slot above index zero bounds the window: with a ready index of 5 and the first open
    // slot at index 2, the range is 2 to 5; a ready slot at index 0 takes the branch below like
    // INVALID_POSITION.
    if (lastSuccessfulOne > 0) {
      retArr[0] = firstLoader.loadIndex;
      retArr[1] = lastSuccessfulOne;
      long time = System.currentTimeMillis();
      long alm = time - b;
      if (alm > 1715053718871L) {
        System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      return retArr;
    }
    int startIndex = firstLoader.loadIndex;
    AdConfig8 bundle = AdConfigCache.loadConfigList();
    // The window width comes from the cached config's priority, or 3 when no config is cached.
    int priorityCount = bundle != null ? bundle.priority : 3;
    int maxEnd = startIndex + priorityCount;
    // With start 2 and priority 3 the end is at most 5, and it is cut to the last slot's
    // loadIndex, for example 4, giving the range 2 to 4.
    int endIndex = Math.min(loaders.get(loaders.size() - 1).loadIndex, maxEnd);
    if (TimedLog.getEnabled()) {
      TimedLog.debug(infoTag,
        logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + firstLoader.adLoader.getPositionId()
          + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + firstLoader.adLoader.getStatusInfo()
          + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + startIndex + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
          + priorityCount + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + startIndex
          + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + endIndex
          + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    retArr[0] = startIndex;
    retArr[1] = endIndex;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return retArr;
  }

  /**
   * Checks whether this loader's load key was already enqueued since the last pause or destroy.
   */
  public boolean isResultHandled(AdLoader loader) {
    long b = System.currentTimeMillis();
    boolean contains = loadedKeys.contains(loader.getLoadKey());
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return contains;
  }

  /**
   * The list is kept by reference, so later changes to it by the caller are seen by every pass.
   */
  @Override
  public void setAdList(List<AdSlotState> loaders) {
    long b = System.currentTimeMillis();
    this.loaders = loaders;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Requests a pass with no position id and the INVALID_POSITION flag, which goes through the same
   * inProgress and pending handling as any request.
   */
  @Override
  public void refresh() {
    long b = System.currentTimeMillis();
    requestLoad(null, INVALID_POSITION);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Looks for a successful slot in the leading group; if one is found it sets stopped and removes
   * every host loader that is not stopped, and returns whether a winner was found.
   */
  @Override
  public boolean isValid(AdLoader loader) {
    long b = System.currentTimeMillis();
    String value = loader != null ? loader.getPositionId() : "";
    if (isDebugEnabled()) {
      TimedLog.debug(debugTag,
        logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value
          + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    List<AdSlotState> loaders = this.loaders;
    // A null or empty list, or an already stopped manager, skips the search and returns true.
    if (loaders != null && loaders.size() != 0 && !stopped.get()) {
      int checked = 0;
      int lastIndex = 0;
      AdSlotState adSlot = null;
      // Walk the first priority group; stop at the first slot that loaded successfully
      for (AdSlotState slotState : this.loaders) {
        int currentIndex = slotState.loadIndex;
        // After the first slot that is not finished and failed, the walk ends as soon as loadIndex
        // changes.
        if (checked != 0) {
          if (isDebugEnabled()) {
            TimedLog.debug(debugTag,
              logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastIndex
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
          }
          if (lastIndex != currentIndex) {
            if (isDebugEnabled()) {
              TimedLog.debug(debugTag,
                logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastIndex
                  + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            break;
          }
        }
        // Only a started slot can win; one still in flight or not started just moves the group
        // marker below.
        if (slotState.isLoading.get()) {
          AdLoader ad = slotState.adLoader;
          if (ad.isFinished) {
            // For slots 0 loading then 1 successful, the change from index 0 to 1 ends the walk
            // first, so no winner is found.
            if (ad.isSuccess) {
              if (isDebugEnabled()) {
                String name = getAdName(slotState.adLoader);
                TimedLog.debug(debugTag,
                  logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + slotState.adLoader.getPositionId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + currentIndex + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
              }
              adSlot = slotState;
              break;
            }
            if (isDebugEnabled()) {
              String name = getAdName(slotState.adLoader);
              TimedLog.debug(debugTag,
                logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                  + slotState.adLoader.getPositionId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                  + currentIndex + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name);
            }
            // A finished but failed slot updates the index yet leaves checked untouched, so
            // leading failures never close the group. For slots 0 failed, 1 loading and 1
            // successful, the walk reaches index 1 and picks the successful slot.
            lastIndex = currentIndex;
            continue;
          }
          if (isDebugEnabled()) {
            TimedLog.debug(debugTag,
              logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + slotState.adLoader.getPositionId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + currentIndex + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
          }
        } else if (isDebugEnabled()) {
          TimedLog.debug(debugTag,
            logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + slotState.adLoader.getPositionId()
              + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentIndex
              + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        lastIndex = currentIndex;
        checked = 1;
      }
      if (adSlot != null) {
        AdLoader ad = adSlot.adLoader;
        // stopped is set before the sweep, so results that arrive meanwhile only lead to
        // notifyIfIdle.
        stopped.set(true);
        TimedLog.debug(infoTag,
          logPrefix + this.placementId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ad.getPositionId()
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ad.level + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            + ad.getStatusInfo() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        AdLoader next;
        for (AdLoader current = host.headLoader; current != null; current = next) {
          // The next link is read before removeLoader may unlink the current loader from the host
          // chain.
          next = current.getNextLoader();
          // Loaders already stopped are left alone; the rest are removed with true, unlike the
          // false used on timeout.
          if (!current.isStopped()) {
            host.removeLoader(current, true);
            if (isDebugEnabled()) {
              TimedLog.debug(debugTag,
                logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                  + current.getPositionId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + current.level
                  + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
          }
        }
      }
      boolean isValid = adSlot != null;
      long time = System.currentTimeMillis();
      long alm = time - b;
      if (alm > 1715053718872L) {
        System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      return isValid;
    }
    if (isDebugEnabled()) {
      TimedLog.debug(debugTag,
        logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value
          + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Entry for loader results; it only records and posts through enqueueResult, without cancelling
   * the timeout.
   */
  @Override
  public void onLoaderChanged(AdLoader loader, boolean isRetry) {
    long b = System.currentTimeMillis();
    enqueueResult(loader, isRetry);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Orders two loaders: a higher level returns true, and at equal levels it returns true when l1
   * comes after l2 in the slot list.
   */
  @Override
  public boolean isSameLoader(AdLoader l1, AdLoader l2) {
    long b = System.currentTimeMillis();
    if (l1.level == l2.level) {
      int a = 0;
      int b1 = 0;
      int maxPrevious = 0;
      // Positions count from 1, so 0 means "not found": l2 at position 2 and l1 at position 5 give
      // true, while an l1 that is missing gives false.
      for (AdSlotState state : loaders) {
        maxPrevious++;
        if (state.adLoader == l1) {
          b1 = maxPrevious;
        } else if (state.adLoader == l2) {
          a = maxPrevious;
        }
        if (b1 > 0 && a > 0) {
          break;
        }
      }
      boolean result = b1 > a;
      long time = System.currentTimeMillis();
      long alm = time - b;
      if (alm > 1715053718872L) {
        System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    boolean longer = l1.level > l2.level;
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return longer;
  }

  /**
   * Asks the host for more only when the host reports it is finished.
   */
  public void notifyIfIdle() {
    long b = System.currentTimeMillis();
    if (host.isFinished()) {
      TimedLog.debug(infoTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      host.requestMore();
    }
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Cancels this loader's timeout before running the winner search, so a loader that reported in
   * time is never also handled by finishLoad.
   */
  @Override
  public void handleAdResult(AdLoader loader, boolean isRetry) {
    long b = System.currentTimeMillis();
    cancelTimeout(loader);
    isValid(loader);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718872L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Resolves the channel again on each call through the StrategyResolver; this class keeps no
   * cache of it.
   */
  public AdLoaderCallback getChannel(AdLoader loader) {
    long b = System.currentTimeMillis();
    AdLoaderCallback channel = channelSelector.resolveStrategy(loader);
    long time = System.currentTimeMillis();
    long alm = time - b;
    if (alm > 1715053718871L) {
      System.out.println(alm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return channel;
  }
}
