/*
 * Tracks which ids received a matching event today and, for requests on those ids, returns 5 at a
 * configured random percentage. reportEvent adds an id to seenIds when the state equals 20001 and
 * the message equals the target tag, and removes it on any other event for the same repo;
 * sendRequest then checks membership. Both act only after configure has enabled the tracker with a
 * non-empty list, and only for one fixed repo value. seenIds is cleared when the day of the month
 * changes, which is checked lazily on accepted calls. New ids, removals and sampling outcomes are
 * sent to AdReporter.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class SampledEventTracker implements EventReporter4 {
   
    /**
     * State value that marks an id as seen; fixed at 20001 in the constructor.
     */
    private final int targetType;
    private final String targetTag;
    /**
     * Paths for which sendRequest may sample; checked with contains, so matching is exact.
     */
    private List<String> allowedIds;      
    /**
     * Compared with nextInt(100), which yields 0 to 99: 0 or less never samples, 100 or more
     * always does.
     */
    private int sampleRatePercent;        
    /**
     * Day of month of the last reset; -1 until the first accepted call.
     */
    private int currentDay;               
    /**
     * HashSet, so duplicates collapse and add/remove report whether membership actually changed.
     */
    private Set<String> seenIds;          
    /**
     * False until configure receives a non-empty list; reportEvent and sendRequest return early
     * while it is false.
     */
    private boolean enabled;              

    
    public SampledEventTracker() {
        this.targetType = 20001;
        this.targetTag = StringDecoder.decode(new byte[]{},new byte[]{});
        this.currentDay = -1;
        this.seenIds = new HashSet<>();
        this.enabled = false; 
    }

   
    /**
     * Returns the id unchanged, so seenIds keys are the raw ids; a null id is stored as null,
     * which HashSet accepts.
     */
    private String normalizeId(String rawId) {
        long startTime = System.currentTimeMillis();
        // 直接返回原始ID
        long endTime = System.currentTimeMillis();
      if ((endTime-startTime)>1715053718814L){
          System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{},new byte[]{}));
      }
     return rawId;
    }

    /**
     * The first call only records the day without clearing. Later calls clear the set when the
     * day-of-month number differs, e.g. last call on the 5th and this call on the 6th.
     */
    private void resetDailyIfNeeded() {
        long startTime = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH); 
        if (this.currentDay == -1) {
            this.currentDay = today;
        } else if (this.currentDay != today) {
            seenIds.clear();
            this.currentDay = today;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718814L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    
    @Override
    public void reportEvent(String path, String outerId, String outerRepo, int state, String message) {
        long startTime = System.currentTimeMillis();
        
        // 如果未启用或repo不匹配，直接返回
        if (!enabled) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718814L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // A null outerRepo also fails this equals check and is ignored.
        if (!StringDecoder.decode(new byte[]{},new byte[]{}).equals(outerRepo)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718814L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Reset runs before the add or remove, so a set left from an earlier day cannot absorb or
        // cancel today's events.
        resetDailyIfNeeded();

        // state为20001且tag匹配时记录该ID
        if (state == targetType && targetTag.equals(message)) {
            String normalized = normalizeId(outerId);
            // add returns false for an id already present, so repeated matching events are
            // reported once per day.
            boolean added = seenIds.add(normalized);
            if (added) {
                AdReporter reportService = AdReporter.getInstance();
                reportService.report(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + outerId + "   " + path);
            }
        }
        // 否则移除之前记录的ID
        else {
            String normalized = normalizeId(outerId);
            // remove returns false when the id was never added, so no report is sent in that case.
            boolean removed = seenIds.remove(normalized);
            if (removed) {
                AdReporter reportService = AdReporter.getInstance();
                reportService.report(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + outerId + "   " + path + state + "  " + message);
            }
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718814L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Replaces the rate and path list and derives enabled from the list alone: a null or empty
     * list disables both entry points whatever the coverage. The list is kept by reference, so
     * later changes by the caller affect sendRequest.
     */
    public void configure(int coverage, List<String> candidates) {
        long startTime = System.currentTimeMillis();
        
        this.sampleRatePercent = coverage;
        this.allowedIds = candidates;
        this.enabled = candidates != null && candidates.size() > 0;
        
        // 上报配置信息
        AdReporter reportService = AdReporter.getInstance();
        // candidates may be null here, so a fixed string replaces its toString to avoid a
        // NullPointerException.
        String candidatesStr = candidates != null ? candidates.toString() : StringDecoder.decode(new byte[]{},new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{},new byte[]{}) + coverage
                + StringDecoder.decode(new byte[]{},new byte[]{}) + candidatesStr
                + StringDecoder.decode(new byte[]{},new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}))
                + StringDecoder.decode(new byte[]{},new byte[]{});
        
        reportService.report(StringDecoder.decode(new byte[]{},new byte[]{}), logMessage);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718813L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void reportError(String console, String outerId, String outerRepo) {
        
        long startTime = System.currentTimeMillis();
        
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718814L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int sendRequest(String outerId, String outerRepo, String path, boolean flag, boolean boolea4) {
        long startTime = System.currentTimeMillis();
        
        // 如果未启用或repo不匹配，直接返回
        if (!enabled) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718814L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{},new byte[]{}).equals(outerRepo)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718814L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        
        // 任一标志为真时直接返回
        if (flag || boolea4) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718814L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }

        // path 需在允许列表中
        if (TextUtils.isEmpty(path) || allowedIds == null || !allowedIds.contains(path)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718814L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }

        // Reset runs only after the cheaper filters pass, so rejected requests never clear the
        // set.
        resetDailyIfNeeded();

        // 检查outerId是否在seenIds集合中
        String normalized = normalizeId(outerId);
        
        if (seenIds.contains(normalized)) {
            // 随机数小于采样率时上报并返回5，否则另行上报
            int rand = new Random().nextInt(100);
            if (rand < sampleRatePercent) {
                AdReporter reportService = AdReporter.getInstance();
                reportService.report(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + outerId);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053718814L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return 5;
            } else {
                // The miss is reported as well, then execution falls through to return 0.
                AdReporter reportService = AdReporter.getInstance();
                reportService.report(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + outerId);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718814L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 0;
    }

    
}
