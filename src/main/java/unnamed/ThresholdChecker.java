/*
 * Decides whether a price, given as a decimal string, passes the configured eCPM thresholds for
 * the user stats returned by ConfigStore2.loadConfig(). With no stored stats it fails at once. It
 * first looks for the first record whose video range contains rewardVideoFinishCount and passes if
 * the price is at least that record's ecpm. Otherwise it averages the last recentTimes entries of
 * lastRewardVideoEcpms and passes if the price is at least that average times beyondPercent times
 * a decoded factor. Unparsable values, too little history or a missing config make a check fail
 * quietly, and the method returns false when neither check passes.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ThresholdChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检查给定价格是否满足阈值要求
     */
    public static boolean isThresholdMet(List<VideoAdRecord> recordList, PercentStats percentConfig, String thresholdValue) {
        // 第一步：准备检查环境
        if (FeatureFlags.isPushEnabled()) {
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (recordList != null) {
                logMessage += recordList.toString();
            }

            if (percentConfig != null) {
                logMessage += percentConfig.toString();
            }

        }

        // 第二步：获取本地用户的配置信息
        ArpuStats arpuStats = ConfigStore2.loadConfig();
        // Returning here also skips the record check, so without stored stats even a matching
        // record cannot pass.
        if (arpuStats == null) {
            if (FeatureFlags.isPushEnabled()) {
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return false; // 没有arpuStats认为不满足
        }

        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + arpuStats.toString();

        // 第三步：首先检查绝对阈值配置（优先级最高）
        if (recordList != null) {
            // 只检查第一个包含当前激励视频完成次数的区间
            long rewardVideoFinishCount = arpuStats.rewardVideoFinishCount;
            for (VideoAdRecord record : recordList) {
                // Both ends are inclusive: a record from 1 to 5 matches a finish count of 1 or of
                // 5.
                if (record.startVideoTimes <= rewardVideoFinishCount && rewardVideoFinishCount <= record.endVideoTimes) {
                    if (FeatureFlags.isPushEnabled()) {
                        String recordMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString();

                    }

                    // An unparsable price or ecpm is swallowed here, and the method falls through
                    // to the percentage check.
                    try {
                        BigDecimal priceBD = new BigDecimal(thresholdValue);
                        BigDecimal ecpmBD = new BigDecimal(record.ecpm);
                        if (priceBD.compareTo(ecpmBD) >= 0) {
                            if (FeatureFlags.isPushEnabled()) {
                                String passMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {
                    }
                    // Stops after the first matching record whether or not it passed, so any later
                    // overlapping record is never tried.
                    break;
                }
            }
        }

        // 第四步：如果绝对阈值检查不通过，进行动态百分比检查
        if (FeatureFlags.isPushEnabled()) {
            String percentMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        }

        // 检查百分比配置的有效性
        if (percentConfig != null) {
            String recentRewardVideoEcpms = arpuStats.lastRewardVideoEcpms;

            if (recentRewardVideoEcpms != null) {
                // 将历史ECPM解析为列表
                List<String> ecpmHistoryList = Arrays.asList(recentRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int recentPlayTimes = percentConfig.recentTimes; // 获取需要统计的最近播放次数

                if (FeatureFlags.isPushEnabled()) {
                    String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmHistoryList.size();
                }

                // 检查是否有足够的历史数据进行计算
                if (ecpmHistoryList.size() >= recentPlayTimes) {
                    if (FeatureFlags.isPushEnabled()) {
                        String enoughMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    // 如果数据超过recentTimes条，只取最新的recentTimes条
                    int totalSize = ecpmHistoryList.size();
                    if (totalSize > recentPlayTimes) {
                        // With 7 entries and recentTimes of 5, beginIndex is 2, so only the last
                        // five entries, indexes 2 to 6, are averaged.
                        int beginIndex = totalSize - recentPlayTimes;
                        ecpmHistoryList = ecpmHistoryList.subList(beginIndex, ecpmHistoryList.size());
                    }

                    // 计算最近广告的平均ECPM
                    BigDecimal totalEcpm = new BigDecimal(0);
                    for (String ecpm : ecpmHistoryList) {
                        totalEcpm = totalEcpm.add(new BigDecimal(ecpm));
                    }

                    try {
                        // This divide keeps the scale of the sum, which is the largest scale among
                        // the entries. A sum of 10.5 over 4 gives 2.625, which rounds half up to
                        // 2.6. A recentTimes of 0 leaves an empty list and a division by zero,
                        // which the catch turns into a failed check.
                        BigDecimal recentAvgEcpm = totalEcpm.divide(new BigDecimal(ecpmHistoryList.size()), RoundingMode.HALF_UP);

                        // 计算调整后的比较标准：最近平均值 × beyondPercent × 系数
                        BigDecimal beyondPercent = new BigDecimal(percentConfig.beyondPercent);
                        BigDecimal factor = new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BigDecimal multiplier = beyondPercent.multiply(factor);
                        BigDecimal adjustedAvgEcpm = recentAvgEcpm.multiply(multiplier);

                        if (FeatureFlags.isPushEnabled()) {
                            String adjustedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedAvgEcpm.toString();
                        }

                        BigDecimal threshold = new BigDecimal(thresholdValue);
                        int comparResult = threshold.compareTo(adjustedAvgEcpm);

                        // Equality counts as passing, in the same way as the record check.
                        if (comparResult >= 0) {
                            if (FeatureFlags.isPushEnabled()) {
                                String passMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }

                    } catch (Exception e) {
                    }
                }
            }
        }

        // 第五步：所有检查都未通过
        if (FeatureFlags.isPushEnabled()) {
            String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        }

        return false;
    }
}
