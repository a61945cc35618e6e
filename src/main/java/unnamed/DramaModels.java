/*
 * Holds the user and configuration state of the short-drama features as public fields that
 * fastjson reads from and writes to JSON, with @JSONField fixing each key name and unannotated
 * public fields bound under their own names. The top-level DramaModels object is the root of one
 * payload. It owns a balance block (BalanceInfo with its withdraw, discount, stair and wallet
 * parts), viewing statistics, ad and popup timing, a drama configuration (DramaEpisodes with
 * level, unlock, type, recommendation and top-drama lists), withdraw options, membership goods and
 * per-drama viewing records. Besides a text getter and a toString, the methods copy a top drama,
 * turn it into a DramaInfo, and pick a payment type from a goods entry's payTypes list. Fields
 * that start at -1, 1, Double.MIN_VALUE or an empty list keep that value when the JSON omits their
 * key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 短剧数据模型类
 */
public class DramaModels {
    /**
     * These five constants are computed once by StringDecoder.decode while DramaModels is
     * initialized, so an exception thrown there surfaces as ExceptionInInitializerError on the
     * first use of this outer class.
     */
    public static final String FIRST_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECOND_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String THIRD_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String FOURTH_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String FIFTH_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    /**
     * 用户统计数据
     */
    @JSONField(name = "userStatisticalData")
    public LotteryInfo userStatisticalData;

    /**
     * 余额信息
     */
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;

    @JSONField(name = "activityChannel")
    public int activityChannel;

    /**
     * 广告配置
     */
    @JSONField(name = "fastAdConfig")
    public PopupInfo fastAdConfig;

    /**
     * 新用户标识
     */
    @JSONField(name = "newUser")
    public boolean newUser;

    /**
     * 真实用户模式
     */
    @JSONField(name = "realUserMode")
    public String realUserMode;

    /**
     * 用户模式
     */
    @JSONField(name = "userMode")
    public String userMode;

    /**
     * 当前时间戳
     */
    @JSONField(name = "currTime")
    public long currTime;

    /**
     * 配置信息
     */
    @JSONField(name = "configInfo")
    public DramaEpisodes configInfo;

    /**
     * Held as a long, the same type as LvConfig.startExp and endExp, the experience bounds listed
     * per level in configInfo.lvConfigs.
     */
    @JSONField(name = "userExp")
    public long userExp; // 用户经验值
    @JSONField(name = "userLevel")
    public int userLevel;
    /**
     * 用户创建时间
     */
    @JSONField(name = "userCtime")
    public long userCtime;
    /**
     * 当前电影票数量
     */
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    /**
     * 总电影票数量
     */
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;

    /**
     * Stays at -1 when the key is absent, which tells a missing order apart from an explicit 0;
     * DramaViewRecord carries its own viewOrder with the same default.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;

    /**
     * Pairs with firstUnlockAwardStatus above; both are plain ints and default to 0 when absent.
     */
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;
    /** 高ecpm视频数据 */
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdRecord> highEcpmJudgeList;

    /**
     * Holds one drama the user has watched and is kept in viewDramaDetails. Progress is stored two
     * ways: lastViewNo as an int, and unLockEpisodes and finishEpisodes as lists of Strings. A
     * lookup with an int episode therefore needs String.valueOf first; contains(5) on a
     * List<String> is always false.
     */
    public static class DramaViewRecord {
        @JSONField(name = "id")
        public String id;                         // 剧id
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;               // 剧来源类型
        @JSONField(name = "lastViewTime")
        public String lastViewTime;               // 最后观看时间
        @JSONField(name = "lastViewNo")
        public int lastViewNo;                    // 最后观看的集数
        /**
         * The -1 default survives when the key is missing, so a record that has never had this set
         * can be told apart from one whose award was taken at episode 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;            // 领取奖励的集数
        /**
         * Both lists start empty, so a payload without these keys still gives a non-null list that
         * can be added to; a JSON null for the key replaces the list with null.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>(); // 已解锁的集数
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>(); // 完播的集数
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;                // 观看顺序
        public String title;                      // 剧名
        public String coverUrl;                   // 封面
        public String description;                // 简介
        public String category;                   // 分类
    }
    /**
     * Defaults to 1 rather than 0 when the payload leaves the key out; each DramaViewRecord has
     * its own dramaSourceType that defaults to 0.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    /**
     * Starts as an empty ArrayList, so iterating it right after parsing a payload without the key
     * does not throw.
     */
    @JSONField(name = "viewDramaDetails")
    public List<DramaViewRecord> viewDramaDetails = new ArrayList<>();

    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name ="lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "highEcpmComparePre")
    public PercentStats highEcpmComparePre;

    /**
     * Typed as GoodsModel, which bundles the purchasable member goods, the user's current
     * membership and a carousel of drama items.
     */
    @JSONField(name = "memberInfo")
    public DramaModels.GoodsModel memberInfo;

    @JSONField(name = "everydayTasks")
    public List<EverydayTask> everydayTasks;

    /**
     * Plain counters bound by name; nothing in the class ties progress to total.
     */
    public static class EverydayTask {
        public int progress;
        public int total;
    }

    /**
     * Ad and popup timing settings. Times are double seconds, so fractional values such as 1.5 are
     * allowed; a millisecond API needs seconds × 1000, e.g. 2.5 becomes 2500.
     */
    public static class PopupInfo {
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;

        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec; // 红包弹窗自动开启秒数

        @JSONField(name = "secondAdToast")
        public String secondAdToast;

        @JSONField(name = "interactionAdType")
        public int interactionAdType;

        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec; // 单位：秒

        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;

        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;

        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;

        /**
         * Boxed Integer, unlike the int fields around it, so it stays null when the key is absent
         * and unboxing it without a null check throws NullPointerException; selectDramaAdCloseSec
         * below is boxed the same way.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;

        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;

        /**
         * Kept as a String, so it has to be parsed before any arithmetic, and parsing non-numeric
         * text throws NumberFormatException.
         */
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;


        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;

        /**
         * 秒
         */
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;

        @JSONField(name = "status")
        public int status;
    }

    /**
     * The balance and withdraw block. Money amounts are doubles, while display amounts are
     * Strings. Nested lists hold level-based ratios, ad-count rates and balance stairs, and the
     * unannotated fields further down carry discount, tier and display text state under their own
     * names.
     */
    public static class BalanceInfo {
        /**
         * 余额
         */
        @JSONField(name = "balance")
        public double balance;

        /**
         * 总金额
         */
        @JSONField(name = "totalBalance")
        public double totalBalance;

        /**
         * 展示余额
         */
        @JSONField(name = "showBalance")
        public String showBalance;

        /**
         * 回血比例
         */
        @JSONField(name = "cashbackRate")
        public double cashbackRate;

        /**
         * 最低提现金额
         */
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;

        /**
         * Each entry pairs a level range startLv to endLv with a withdraw ratio, a cashback ratio
         * and a configId, the same configId and ratio pair that UserWithdrawInfo holds for the
         * user.
         */
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<WithdrawBalanceRatio> withdrawBalanceRatioConfigs;

        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        /**
         * 广告观看次数
         */
        @JSONField(name = "adTimes")
        public int adTimes;

        @JSONField(name = "addTimes")
        public int addTimes;

        /**
         * 生效时间戳
         */
        @JSONField(name = "effectTime")
        public long effectTime;

        /**
         * 过期时间戳
         */
        @JSONField(name = "expireTime")
        public long expireTime;

        /**
         * Each RedpackRate pairs a long adTimes with a rate kept as a String.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRate> adTimesRedpackRateReverses;

        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;

        /** 当前选中的优惠 */
        public DiscountInfo discountInfo;
        /** 可选优惠项 */
        public List<DiscountItem> discountItems;
        /** 按次数的价格档位 */
        public List<PriceTier> priceTiers;
        public int tierIndex;

        /** 展示用余额文案 */
        public String episodeBalance;
        /**
         * Display text bound by field name; each is null when the payload omits it.
         */
        public String totalEpisodeBalance;
        public String suitanBalance;
        public String memberAdviceText;
        public String withdrawBalance;
        public String fanliBalance;
        public String allDramas;
        public String memberState;
        public String withdrawText;

        /**
         * Returns allDramas unchanged, so the result is null whenever that key was absent.
         */
        public String getAllDramasText() {
            return allDramas;
        }

        /**
         * Three separate doubles rate, ratio and unitRate, plus an int id and a label, all bound
         * by name.
         */
        public static class DiscountItem {
            public int itemId;
            public String label;
            public double rate;
            public double ratio;
            public double unitRate;
        }

        public static class PriceTier {
            public int minCount;
            public double priceValue;
        }

        /**
         * The rate is a String, so it must be parsed before it is compared or multiplied.
         */
        public static class RedpackRate {
            @JSONField(name = "adTimes")
            public long adTimes;

            @JSONField(name = "redpackRate")
            public String redpackRate;
        }

        public static class WithdrawBalanceRatio {
            /**
             * 起始等级
             */
            @JSONField(name = "startLv")
            public long startLv;

            /**
             * 结束等级
             */
            @JSONField(name = "endLv")
            public long endLv;

            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            /**
             * 提现比例
             */
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            /**
             * 回血比例
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;

            @JSONField(name = "configId")
            public int configId;

            /**
             * Builds a one-line summary by joining decoded labels with startLv, endLv,
             * withdrawRatio, noWithdrawAllUpgrade, cashbackRatio and configId in that order, which
             * differs from declaration order, and ends with a '}' char. Doubles go through
             * Double.toString, so a ratio of 0.3 prints as 0.3.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{},new byte[]{}) + startLv +
                        StringDecoder.decode(new byte[]{},new byte[]{}) + endLv +
                        StringDecoder.decode(new byte[]{},new byte[]{}) + withdrawRatio +
                        StringDecoder.decode(new byte[]{},new byte[]{}) + noWithdrawAllUpgrade +
                        StringDecoder.decode(new byte[]{},new byte[]{}) + cashbackRatio +
                        StringDecoder.decode(new byte[]{},new byte[]{}) + configId + '}';
            }
        }

        /**
         * The user's own withdraw state. Its amounts and limits are Strings that need parsing, and
         * its reach flags are ints. cashbackRatio starts at Double.MIN_VALUE, the smallest
         * positive double, so a payload without that key is told apart from an explicit 0 only by
         * comparing against Double.MIN_VALUE; a test like cashbackRatio > 0 is already true.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "configId")
            public int configId;
            /**
             * 提现比例
             */
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            /**
             * 回血比例
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;

            /**
             * 提现金额
             */
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;

            /**
             * 今日提现次数
             */
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;

            /**
             * 提现次数
             */
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;

            /**
             * 是否达到规定的提现次数门槛
             */
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;

            /**
             * 提现门槛次数
             */
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;

            /**
             * 配置的最低总提现金额
             */
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;

            /**
             * 是否达到最小提现门槛
             */
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;

            /**
             * 今日提现金额
             */
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;

            /**
             * 今日可提现的最大额度
             */
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "configVersion")
            public int configVersion;
            public int count;
            public int settingValue;

        }

        /**
         * Stair bounds and noAdDivide are Strings, so they must be parsed to numbers before range
         * checks. As Strings, "10" sorts before "9" and a range test would go wrong.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;

            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            /**
             * Each stair has a current-balance range and an added-balance range, with all four
             * bounds kept as Strings next to a String id.
             */
            public static class StairConfig {
                @JSONField(name = "id")
                public String id;

                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;

                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;

                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;

                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
            }
        }

        /** 提现优惠次数 */
        public static class DiscountInfo {
            public int count;
            public int type;
            public int allCount;
            public int allType;
            public int typeId;
            public int discountId;
            /**
             * Double.MIN_VALUE is about 4.9e-324, not a negative number. When the field is never
             * set it stays there, so discountRate > 0 is true even then; only == Double.MIN_VALUE
             * separates the unset case from a real 0.
             */
            public double discountRate = Double.MIN_VALUE;
            public String selectedTitle;
            public double selectedRate;
        }

        /** 金币兑换余额的比例 */
        @JSONField(name = "exchangeRate")
        public double exchangeRate;
        /** 剩余金币 */
        @JSONField(name = "remainCoin")
        public long remainCoin;
        /** 处理中的金币 */
        @JSONField(name = "processingCoin")
        public long processingCoin;
        /** 钱包（埋点用） */
        @JSONField(name = "wallet")
        public Wallet wallet;

        /**
         * Wallet carries only a String id.
         */
        public static class Wallet {
            @JSONField(name = "walletId")
            public String walletId;
        }
    }

    public static class LotteryInfo {
        /**
         * 历史看剧集数
         */
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;

        /**
         * 历史广告加票次数
         */
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;

        /**
         * 历史完整看完剧集数
         */
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;

        /**
         * 今日看剧集数
         */
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;

        /**
         * 今日广告加票次数
         */
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;

        /**
         * 今日完整看完剧集数
         */
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;

        @JSONField(name = "dataTime")
        public long dataTime;

        public String id;
    }

    /**
     * The drama configuration block. It holds money and ecpm thresholds as Strings, per-episode
     * ratios as doubles, level ranges, unlock rules, type tabs, recommendations and top dramas,
     * plus unannotated price and ticket settings.
     */
    public static class DramaEpisodes {
        /**
         * maxBalanceAward and minEcpm are Strings, so numeric comparison needs parsing first.
         */
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;

        @JSONField(name = "minEcpm")
        public String minEcpm;

        /**
         * 看完剧集的比例
         */
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;

        /**
         * 每集余额奖励
         */
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;

        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;

        /**
         * Combines one global int with a list of per-id SpecialUnlock entries; the list starts
         * empty.
         */
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;

        /**
         * Each LvConfig maps an experience range startExp to endExp onto a level number lv.
         */
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;


        /**
         * This list and recommendDramaConfigs start empty, unlike topDramaConfigs.
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();

        /**
         * 推荐剧集
         */
        @JSONField(name = "recommendDramaConfigs")
        public List<DramaItem> recommendDramaConfigs = new ArrayList<>();

        /**
         * Has no initializer, so it is null when the payload omits the key, while its two list
         * neighbours are empty lists.
         */
        @JSONField(name = "topDramaConfigs")
        public List<DramaBaseInfo> topDramaConfigs;

        /** 单集基础价格、价格上限 */
        public String basePrice;
        /**
         * basePrice and maxPrice are Strings bound by field name and must be parsed before use as
         * numbers.
         */
        public String maxPrice;

        /** 按剧配置的票数 */
        public TicketConfig ticketConfig;

        /**
         * Holds per-drama ticket values keyed by a String dramaId, plus an int defaultValue that
         * is 0 when unset.
         */
        public static class TicketConfig {
            public List<TicketItem> items;
            public int defaultValue;

            public static class TicketItem {
                public String dramaId;
                public int value;
            }
        }

        public static class LvConfig {
            @JSONField(name = "startExp")
            public long startExp;

            @JSONField(name = "endExp")
            public long endExp;

            @JSONField(name = "lv")
            public int lv;
        }

        public static class UnlockEpisodeConfig {

            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;

            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlock> specialUnlockConfigs = new ArrayList<>();

            /**
             * Ties a drama id to a heat type and an idx position, both ints.
             */
            public static class SpecialUnlock {
                @JSONField(name = "id")
                public String id;

                @JSONField(name = "heatType")
                public int heatType;

                @JSONField(name = "idx")
                public int idx;
            }
        }

        /**
         * One drama type with a display name and an ord. It has two lists that start empty: ids to
         * exclude and ids pinned at a given idx with a heat number.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "type")
            public int type;

            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            @JSONField(name = "typeName")
            public String typeName;

            @JSONField(name = "ord")
            public int ord;

            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();

            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;

                @JSONField(name = "idx")
                public int idx;

                @JSONField(name = "heatNum")
                public long heatNum;

                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * A recommended drama. GoodsModel.carouselDramas reuses this class, so a change here
         * changes both lists.
         */
        public static class DramaItem {
            @JSONField(name = "id")
            public String id;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "heatNum")
            public long heatNum;

            @JSONField(name = "center")
            public int center;

            @JSONField(name = "recommendation")
            public String recommendation;
        }


        /**
         * 置顶剧集信息
         */
        public static class DramaBaseInfo {
            /**
             * Top-drama entry; the eleven fields here are the ones copyOf and toDramaInfo read.
             */
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "current")
            public int current;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;

            /**
             * Field-by-field copy of all eleven fields into a new object. Strings are shared,
             * which is harmless since they are immutable, and a null argument throws
             * NullPointerException. A field added to this class also has to be added here, or
             * copies will carry its default.
             */
            public static DramaBaseInfo copyOf(DramaBaseInfo o) {
                DramaBaseInfo c = new DramaBaseInfo();
                c.dramaSourceType = o.dramaSourceType;
                c.dramaId    = o.dramaId;
                c.dramaName  = o.dramaName;
                c.desc       = o.desc;
                c.type       = o.type;
                c.typeName   = o.typeName;
                c.heatNum    = o.heatNum;
                c.coverUrl   = o.coverUrl;
                c.playUrl    = o.playUrl;
                c.maxEpisodeNo = o.maxEpisodeNo;
                c.current    = o.current;
                return c;
            }
            /**
             * Maps six fields into a new DramaInfo. The int type, heatNum, desc, playUrl and
             * dramaSourceType are not carried over.
             */
            public DramaInfo toDramaInfo() {
                DramaInfo d = new DramaInfo();
                d.dramaId   = dramaId;
                d.title     = dramaName;
                // The text typeName goes into DramaInfo.type; the int type field is dropped.
                d.type      = typeName;
                d.coverImage= coverUrl;
                d.totalEpisodes = maxEpisodeNo;
                d.currentEpisode = current; // “看到第几集”
                return d;
            }
        }
    }

    public static class WithdrawInfo {

        @JSONField(name = "ord")
        public int ord;

        @JSONField(name = "amount")
        public String amount;

        @JSONField(name = "type")
        public int type;

        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;

        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        public double transferAmount;


        /**
         * Each condition has an int type, a target count and a lastShow int, all defaulting to 0.
         */
        public static class WithdrawCondition {
            @JSONField(name = "conditionType")
            public int conditionType; // 条件类型
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
        }
    }

    /**
     * Membership data: the goods on sale, the user's membership, and the carousel dramas that
     * share DramaEpisodes.DramaItem.
     */
    public static class GoodsModel {

        @JSONField(name = "memberGoodsConfigs")
        public List<GoodsConfig> memberGoodsConfigs;

        @JSONField(name = "userMemberInfo")
        public MemberInfo userMemberInfo;

        @JSONField(name="carouselDramas")
        public List<DramaEpisodes.DramaItem> carouselDramas;

        /**
         * Membership times are longs; preOrderId is a String id.
         */
        public static class MemberInfo {

            @JSONField(name = "memberType")
            public int memberType;

            @JSONField(name = "payTimes")
            public int payTimes;

            @JSONField(name = "expireTime")
            public long expireTime;

            @JSONField(name = "startTime")
            public long startTime;


            @JSONField(name = "preOrderId")
            public String preOrderId;

            @JSONField(name = "memberDay")
            public int memberDay;
        }

        /**
         * A purchasable member product. Prices are Strings, payTypes lists the accepted payment
         * types, and the methods below search that list.
         */
        public static class GoodsConfig {

            /**
             * These three are final constants; PAY_TYPE_DEFAULT_ONE and PAY_TYPE_ONE both hold 1.
             */
            public static final int PAY_TYPE_DEFAULT_ONE = 1;

            public static final int PAY_TYPE_TEN = 10;

            public static final int PAY_TYPE_TWENTY = 20;

            /**
             * These four are static but not final, so an assignment anywhere changes what
             * hasPayTypeOne and hasPayTypeTwo match for every instance.
             */
            public static int PAY_TYPE_ONE = 1;

            public static int PAY_TYPE_TWO = 2;

            public static int PAY_TYPE_FOUR = 4;

            public static int PAY_TYPE_EIGHT = 8;

            @JSONField(name = "prdId")
            public String prdId;

            @JSONField(name = "prdName")
            public String prdName;

            @JSONField(name = "status")
            public String status;

            @JSONField(name = "originalPrice")
            public String originalPrice;

            @JSONField(name = "unitPrice")
            public String unitPrice;

            @JSONField(name = "commodityName")
            public String commodityName;

            @JSONField(name = "commodityId")
            public String commodityId;

            @JSONField(name = "commodityProperty")
            public String commodityProperty;

            @JSONField(name = "showCommodityName")
            public String showCommodityName;

            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;

            @JSONField(name = "memberType")
            public int memberType;

            /**
             * A single int alongside the payTypes list and defaultPayType; the methods below read
             * only the latter two.
             */
            @JSONField(name = "payType")
            public int payType;

            @JSONField(name = "shelveStatus")
            public String shelveStatus;

            @JSONField(name = "timeliness")
            public String timeliness;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "mchid")
            public String mchid;

            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;

            @JSONField(name = "tips")
            public String tips;

            @JSONField(name = "firstPrice")
            public String firstPrice;

            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;

            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;

            @JSONField(name = "icon")
            public String icon;

            @JSONField(name = "remark")
            public String remark;

            @JSONField(name = "payTypes")
            public List<Integer> payTypes;

            /**
             * The raw value from JSON; getDefaultPayType checks it against payTypes before
             * returning it.
             */
            @JSONField(name = "defaultPayType")
            public int defaultPayType;

            @JSONField(name = "subDesc")
            public String subDesc;

            @JSONField(name = "expireTime")
            public long expireTime;

            @JSONField(name = "firstPeriod")
            public int firstPeriod;

            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;

            /**
             * 是否包含支付类型 PAY_TYPE_ONE
             */
            public boolean hasPayTypeOne() {
                // A null or empty list means the product accepts no types, so the answer is false.
                if (payTypes == null || payTypes.isEmpty())
                    return false;
                for (Integer payType : payTypes) {
                    // The null check comes first because unboxing a null element would throw. The
                    // == then compares int values after unboxing, not Integer identity.
                    if (payType != null && payType == PAY_TYPE_ONE)
                        return true;
                }
                return false;
            }

            /**
             * 是否包含支付类型 PAY_TYPE_TWO
             */
            public boolean hasPayTypeTwo() {
                // Same search as hasPayTypeOne, against the current PAY_TYPE_TWO.
                if (payTypes == null || payTypes.isEmpty())
                    return false;
                for (Integer payType : payTypes) {
                    if (payType != null && payType == PAY_TYPE_TWO) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * 获取默认支付类型
             */
            public int getDefaultPayType() {
                // contains boxes defaultPayType and compares by equals, so values match. With
                // defaultPayType 2 and payTypes [1, 4], this check fails and the next step returns
                // 1.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }

                // Falls back to the first entry in the list when the default is 0 or negative, or
                // not in the list.
                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }

                // 0 is returned only when payTypes is null or empty.
                return 0;
            }
        }
    }


    /** 剧集总数（埋点用） */
    public int episodeCount;

    /** 解锁记录（埋点用） */
    public UnlockRecord unlockRecord;

    /** 是否已签到（埋点用） */
    public boolean hasCheckedIn;

    /** 是否已签约（埋点用） */
    public boolean isSigned;

    /**
     * Two ints bound by field name, both 0 when unset.
     */
    public static class UnlockRecord {
        public int unlockedNo;
        public int unlockedIndex;
    }

    /** 当日计数记录，跨天时清零 */
    public DailyRecord dailyRecord;

    /**
     * A long timestamp and three daily counters, all bound by field name.
     */
    public static class DailyRecord {
        public long timestamp;
        public int viewCount;
        public int unlockCount;
        public int rewardCount;
    }

    /** 公共配置 */
    public static class CommonConfig {
        /**
         * Same name and type as DramaEpisodes.viewFinishEpisodeRatio.
         */
        public double viewFinishEpisodeRatio;
    }

    /** 首页条目 */
    public static class IndexItem {
        public String id;
    }

    /** 数据中心缓存的其余数据块 */
    public static class UserInfo {
        /**
         * The key keeps its underscore, so the JSON has to use user_id exactly.
         */
        @JSONField(name = "user_id")
        public String user_id;
    }

    /** 用户信息（埋点用） */
    @JSONField(name = "userInfo")
    public UserInfo userInfo;

    /**
     * Has no fields, so fastjson drops every key when parsing into it; ExtraConfig and UpgradeInfo
     * below are empty in the same way.
     */
    public static class UserData {
    }

    public static class ExtraConfig {
    }

    public static class UpgradeInfo {
    }

    public static class TicketInfo {
        public static class Result {
            /**
             * Typed as Object, so fastjson fills it with a JSONObject, a JSONArray or a boxed
             * value depending on the JSON, and callers must check the type before casting.
             */
            public Object data;
        }
    }
}
