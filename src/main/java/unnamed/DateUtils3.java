/*
 * Parses, formats, inspects and shifts dates given as Date objects or as text in one of the
 * DateStyle patterns. Text with no stated pattern goes through detectStyle, which tries the
 * DateStyle patterns strictly against the whole string and picks one via closestTimestamp. The
 * chosen style then drives parseDate, formatDate or reformatDate. All parsing and formatting goes
 * through getFormat, which keeps one non-lenient SimpleDateFormat per thread and switches its
 * pattern on every call. Many methods return null, 0 or -1 instead of throwing when input is null
 * or cannot be parsed.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* 日期解析格式化工具类
*/
public class DateUtils3 {

    private final static String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * SimpleDateFormat keeps mutable state and cannot be shared between threads, so each thread
     * gets its own, created lazily by getFormat.
     */
    private final static ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();

    private final static Object formatLock = new Object();

    /**
     * 将文本日期重新格式化成指定格式的文本日期
     *
     * @param text
     * @param newDateStyle
     * @return
     */
    public static String convertToStyle(String text, DateStyle newDateStyle) {
        // When the text matches no style, detectStyle gives null and convertStyle then returns
        // null.
        DateStyle oldDateStyle = detectStyle(text);

        return convertStyle(text, oldDateStyle, newDateStyle);
    }

    /**
     * 格式化日期文本
     *
     * @param dateText
     * @return
     */
    public static String formatTime(String dateText) {
        // Reformats any detectable date text into DateStyle.HH_MM_SS; null when no style is
        // detected.
        return convertToStyle(dateText, DateStyle.HH_MM_SS);
    }

    /**
     * 转换文本日期格式
     *
     * @param text
     * @param newDateStylePattern
     * @return
     */
    public static String convertToPattern(String text, String newDateStylePattern) {
        DateStyle oldDateStyle = detectStyle(text);
        // The new pattern is a raw SimpleDateFormat pattern; an invalid one is caught in
        // formatByPattern and yields null.
        return reformatWithStyle(text, oldDateStyle, newDateStylePattern);
    }

    /**
     * 按原格式把文本日期转换成指定格式
     *
     * @param text
     * @param oldDateStyle
     * @param newDateStylePattern
     * @return
     */
    public static String reformatWithStyle(String text, DateStyle oldDateStyle, String newDateStylePattern) {
        String newDateText = null;
        // A null old style means the text's layout is unknown, so nothing is parsed and null is
        // returned.
        if (oldDateStyle != null) {
            newDateText = reformatDate(text, oldDateStyle.getValue(), newDateStylePattern);
        }
        return newDateText;
    }

    /**
     * 按原格式把文本日期转换成指定的{@link DateStyle}
     *
     * @param text
     * @param oldDateStylePattern
     * @param newDateStyle
     * @return
     */
    public static String reformatToStyle(String text, String oldDateStylePattern, DateStyle newDateStyle) {
        String newDateText = null;
        if (newDateStyle != null) {
            newDateText = reformatDate(text, oldDateStylePattern, newDateStyle.getValue());
        }
        return newDateText;
    }

    /**
     * 按指定格式格式化时间文本
     *
     * @param dateText
     * @param dateStylePattern
     * @return
     */
    public static String formatWithStyle(String dateText, DateStyle dateStylePattern) {
        // The style only sets the output; the input style is still detected from the text.
        return convertToStyle(dateText, dateStylePattern);
    }

    /**
     * 根据给定的格式格式化时间
     *
     * @param text
     * @param oldDateStyle
     * @param newDateStyle
     */
    public static String convertStyle(String text, DateStyle oldDateStyle, DateStyle newDateStyle) {
        String newDateText = null;
        // Either style being null yields null without any parsing.
        if (oldDateStyle != null && newDateStyle != null) {
            newDateText = reformatDate(text, oldDateStyle.getValue(), newDateStyle.getValue());
        }
        return newDateText;
    }

    /**
     * 获取年
     *
     * @param date
     * @return
     */
    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }

    /**
     * 获取月
     *
     * @param date
     * @return
     */
    public static int getMonth(Date date) {
        // Calendar months run 0 to 11, so 1 is added: January gives 0 + 1 = 1. A null date gets 0
        // from getField, which becomes 1.
        return getField(date, Calendar.MONTH) + 1;
    }

    /**
     * 获取时
     *
     * @param date
     * @return
     */
    public static int getHour(Date date) {
        return getField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取分
     *
     * @param date
     * @return
     */
    public static int getMinute(Date date) {
        return getField(date, Calendar.MINUTE);
    }

    /**
     * 获取秒
     *
     * @param date
     * @return
     */
    public static int getSecond(Date date) {
        return getField(date, Calendar.SECOND);
    }

    /**
     * 获取天
     *
     * @param date
     * @return
     */
    public static int getDayOfMonth(Date date) {
        return getField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取星期
     *
     * @param date
     * @return
     */
    public static Week getWeek(Date date) {
        Week week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 sends Sunday to case
        // 0 and Saturday to case 6.
        int weekNumber = c.get(Calendar.DAY_OF_WEEK) - 1;
        switch (weekNumber) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    /**
     * 获取星期
     *
     * @param dateString
     * @return
     */
    public static Week getWeek(String dateString) {
        Week week = null;
        DateStyle dateStyle = detectStyle(dateString);
        if (dateStyle != null) {
            // Reached only when detectStyle found a style; otherwise null is returned.
            Date date = parseDate(dateString, dateStyle);
            week = getWeek(date);
        }
        return week;
    }

    /**
     * 增加或减少天数
     *
     * @param date
     * @param num
     * @return
     */
    public static Date addDays(Date date, int num) {
        // Negative num subtracts; Calendar.add carries into larger fields, so adding 1 day to the
        // 31st of a 31-day month gives the 1st of the next month.
        return addField(date, Calendar.DAY_OF_MONTH, num);
    }

    /**
     * 增加或减少天数
     *
     * @param dateString
     * @param num
     * @return
     */
    public static String addDays(String dateString, int num) {
        // The result is written in the style detected from the input, and is null when no style is
        // detected.
        return addField(dateString, Calendar.DAY_OF_MONTH, num);
    }

    /**
     * 增加或减少月
     *
     * @param date
     * @param num
     * @return
     */
    public static Date addMonths(Date date, int num) {
        // Calendar.add clamps the day when the target month is shorter, so adding 1 month to
        // January 31 gives the last day of February.
        return addField(date, Calendar.MONTH, num);
    }

    /**
     * 增加或减少月
     *
     * @param dateString
     * @param num
     * @return
     */
    public static String addMonths(String dateString, int num) {
        return addField(dateString, Calendar.MONTH, num);
    }

    /**
     * 增加或减少年
     *
     * @param date
     * @param num
     * @return
     */
    public static Date addYears(Date date, int num) {
        return addField(date, Calendar.YEAR, num);
    }

    /**
     * 增加或减少年
     *
     * @param dateString
     * @param num
     * @return
     */
    public static String addYears(String dateString, int num) {
        return addField(dateString, Calendar.YEAR, num);
    }

    /**
     * 增加或减少小时
     *
     * @param date
     * @param num
     * @return
     */
    public static Date addHours(Date date, int num) {
        return addField(date, Calendar.HOUR_OF_DAY, num);
    }

    /**
     * 增加或减少小时
     *
     * @param dateString
     * @param num
     * @return
     */
    public static String addHours(String dateString, int num) {
        return addField(dateString, Calendar.HOUR_OF_DAY, num);
    }

    /**
     * 增加或减少分钟
     *
     * @param date
     * @param num
     * @return
     */
    public static Date addMinutes(Date date, int num) {
        return addField(date, Calendar.MINUTE, num);
    }

    /**
     * 增加或减少分钟
     *
     * @param dateString
     * @param num
     * @return
     */
    public static String addMinutes(String dateString, int num) {
        return addField(dateString, Calendar.MINUTE, num);
    }

    /**
     * 增加或减少秒
     *
     * @param date
     * @param num
     * @return
     */
    public static Date addSeconds(Date date, int num) {
        return addField(date, Calendar.SECOND, num);
    }

    /**
     * 增加或减少秒
     *
     * @param dateString
     * @param num
     * @return
     */
    public static String addSeconds(String dateString, int num) {
        return addField(dateString, Calendar.SECOND, num);
    }

    /**
     * 添加或减去时间字段
     *
     * @param date
     * @param field
     * @param num
     * @return
     * @see Calendar#YEAR
     * @see Calendar#MONTH
     * @see Calendar#DAY_OF_MONTH
     * @see Calendar#WEEK_OF_YEAR
     * @see Calendar#HOUR
     * @see Calendar#MINUTE
     * @see Calendar#SECOND
     * @see Calendar#MILLISECOND
     * @see Calendar#AM_PM
     */
    private static Date addField(Date date, int field, int num) {
        // A fresh Calendar in the default time zone does the arithmetic, so the input Date is not
        // changed; a null date yields null.
        Date newDate = null;
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(field, num);
            newDate = c.getTime();
        }
        return newDate;
    }

    /**
     * 添加或减去时间字段
     *
     * @param dateString
     * @param field
     * @param num
     * @return
     * @see Calendar#YEAR
     * @see Calendar#MONTH
     * @see Calendar#DAY_OF_MONTH
     * @see Calendar#WEEK_OF_YEAR
     * @see Calendar#HOUR
     * @see Calendar#MINUTE
     * @see Calendar#SECOND
     * @see Calendar#MILLISECOND
     * @see Calendar#AM_PM
     */
    private static String addField(String dateString, int field, int num) {
        // Parsing, shifting and formatting with the same detected style keeps the output in the
        // input's layout; a null at any step carries through as a null result.
        String newDateString = null;
        DateStyle dateStyle = detectStyle(dateString);
        if (dateStyle != null) {
            Date date = parseDate(dateString, dateStyle);
            Date newDate = addField(date, field, num);
            newDateString = formatDate(newDate, dateStyle);
        }
        return newDateString;
    }

    /**
     * 获取时间字段
     *
     * @param date
     * @param field
     * @return
     * @see Calendar#YEAR
     * @see Calendar#MONTH
     * @see Calendar#DAY_OF_MONTH
     * @see Calendar#WEEK_OF_YEAR
     * @see Calendar#HOUR
     * @see Calendar#MINUTE
     * @see Calendar#SECOND
     * @see Calendar#MILLISECOND
     * @see Calendar#AM_PM
     */
    private static int getField(Date date, int field) {
        // A null date gives 0, the same value as a real hour, minute or second of 0.
        int num = 0;
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
            num = c.get(field);
        }
        return num;
    }

    /**
     * 获取天
     *
     * @param dateString
     * @return
     */
    public static int getDayOfMonth(String dateString) {
        // Detects the style, parses, then reads the field; text that cannot be parsed gives 0.
        Date date = parseDate(dateString);
        return getDayOfMonth(date);
    }

    /**
     * 获取年
     *
     * @param dateString
     * @return
     */
    public static int getYear(String dateString) {
        Date date = parseDate(dateString);
        return getYear(date);
    }

    /**
     * 获取月
     *
     * @param dateString
     * @return
     */
    public static int getMonth(String dateString) {
        Date date = parseDate(dateString);
        return getMonth(date);
    }

    /**
     * 获取时
     *
     * @param dateString
     * @return
     */
    public static int getHour(String dateString) {
        Date date = parseDate(dateString);
        return getHour(date);
    }

    /**
     * 获取分
     *
     * @param dateString
     * @return
     */
    public static int getMinute(String dateString) {
        Date date = parseDate(dateString);
        return getMinute(date);
    }

    /**
     * 获取秒
     *
     * @param dateString
     * @return
     */
    public static int getSecond(String dateString) {
        Date date = parseDate(dateString);
        return getSecond(date);
    }

    /**
     * 将文本日期从一种格式转换成另一种格式
     *
     * @param currentText
     * @param currentPattern
     * @param newPattern
     * @return
     */
    public static String reformatDate(String currentText, String currentPattern, String newPattern) {
        // The text must match currentPattern; a parse failure gives a null date, which
        // formatByPattern turns into null.
        Date date = parseDate(currentText, currentPattern);
        return formatByPattern(date, newPattern);
    }

    /**
     * 根据指定的日期格式将日期格式化成日期字符串
     *
     * @param date
     * @param dateStyle
     * @return
     */
    public static String formatDate(Date date, DateStyle dateStyle) {
        String dateString = null;
        if (dateStyle != null) {
            dateString = formatByPattern(date, dateStyle.getValue());
        }
        return dateString;
    }

    /**
     * 根据给定日期获取日期
     *
     * @param date
     * @return
     */
    public static String formatDate(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }


    /**
     * 获取时间
     *
     * @param date
     * @return
     */
    public static String formatTime(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * 格式化时间字符串
     *
     * @param dateString
     * @return
     */
    public static String formatAsDate(String dateString) {
        return convertToStyle(dateString, DateStyle.YYYY_MM_DD);
    }

    /**
     * 格式化时间
     *
     * @param date        时间
     * @param dateFormat  时间格式
     * @return 时间字符
     */
    public static String formatByPattern(Date date, String dateFormat) {
        // A bad pattern makes applyPattern throw inside the try, so the exception is printed and
        // null returned; a null date skips formatting.
        String formatDate = null;
        if (date != null) {
            try {
                formatDate = getFormat(dateFormat).format(date);
            } catch (Exception e) {
                e.printStackTrace();
                formatDate = null;
            }
        }
        return formatDate;
    }

    /**
     * 检查时间文本所属的{@link DateStyle}
     *
     * @param dateString
     * @return
     */
    public static DateStyle detectStyle(String dateString) {
        // Each style not marked show-only is tried, and only parses that use the whole string are
        // kept, each recorded as its millisecond value with its style. The map is keyed by that
        // value, so when two styles give the same time, only the one later in DateStyle order is
        // kept. closestTimestamp then picks one value, and the style stored for it is returned.
        DateStyle dateStyle = null;
        if (dateString != null) {
            Map<Long, DateStyle> map = new HashMap<>();
            List<Long> list = new ArrayList<>();
            DateStyle[] dateStyleList = DateStyle.values();
            for (DateStyle style : dateStyleList) {
                if (!style.isShowOnly() && dateString != null) {
                    Date date = null;
                    try {
                        ParsePosition pos = new ParsePosition(0);
                        date = getFormat(style.getValue()).parse(dateString, pos);
                        // parse with a ParsePosition stops at the first character it cannot use.
                        // Comparing the end index with the length rejects matches that cover only
                        // a prefix, such as a short pattern matched against longer text.
                        if (pos.getIndex() != dateString.length()) {
                            date = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        date = null;
                    }
                    if (date != null) {
                        long key = date.getTime();
                        list.add(key);
                        map.put(key, style);
                    }
                }
            }
            // closestTimestamp returns null for an empty list or a chosen value of 0, so text that
            // parses to exactly the epoch counts as undetected.
            Date date = closestTimestamp(list);
            if (date != null) {
                dateStyle = map.get(date.getTime());
            } else {
                dateStyle = null;
            }
        }
        return dateStyle;
    }

    /**
     * 只有一个候选时间时返回它；否则取相距最近的一对时间中绝对值较大的那个
     *
     * @param dateList
     * @return
     */
    private static Date closestTimestamp(List<Long> dateList) {
        // Example with times 100, 105 and 300: the distances are 5, 200 and 195; the smallest, 5,
        // maps to the pair {100, 105}, and 105 is returned because its absolute value is larger.
        Date date = null;
        Map<Long, long[]> map = new HashMap<>();
        List<Long> timeDistance = new ArrayList<>();
        long time = 0;
        if (dateList != null && dateList.size() > 0) {
            int size = dateList.size();
            if (size <= 1) {
                time = dateList.get(0);
            } else {
                for (int i = 0; i < size; i++) {
                    int n = i + 1;
                    for (int j = n; j < size; j++) {
                        long distance = Math.abs(dateList.get(i) - dateList.get(j));
                        timeDistance.add(distance);
                        long[] timeArray = new long[2];
                        timeArray[0] = dateList.get(i);
                        timeArray[1] = dateList.get(j);
                        // A later pair with the same distance replaces an earlier one, so ties go
                        // to the last pair in loop order.
                        map.put(distance, timeArray);
                    }
                }
                long minDistance = -1;
                if (!timeDistance.isEmpty()) {
                    minDistance = timeDistance.get(0);
                    for (int i = 1; i < timeDistance.size(); i++) {
                        if (minDistance > timeDistance.get(i)) {
                            minDistance = timeDistance.get(i);
                        }
                    }
                }
                if (minDistance != -1) {
                    long[] times = map.get(minDistance);
                    int size2 = timeDistance.size();
                    long time2 = times[0];
                    long time3 = times[1];
                    // Exactly two candidate times give one distance, so size2 is 1 and time
                    // becomes 0, which returns null.
                    if (size2 <= 1) {
                        time = 0;
                    } else {
                        // Together the two ifs choose time3 when both absolute values are equal.
                        if (Math.abs(time2) > Math.abs(time3)) {
                            time = time2;
                        }
                        if (Math.abs(time2) <= Math.abs(time3)) {
                            time = time3;
                        }
                    }
                } else {
                    time = 0;
                }
            }
        }
        // 0 is the no-result marker, so a single candidate equal to the epoch also gives null.
        if (time != 0) {
            date = new Date(time);
        }
        return date;
    }

    /**
     * 判断字符串是否为日期字符串
     *
     * @param date
     * @return true 是 | false 否
     */
    public static boolean isDate(String date) {
        boolean isDate = false;
        if (date != null) {
            if (detectStyle(date) != null) {
                isDate = true;
            }
        }
        return isDate;
    }

    /**
     * 按固定格式格式化后再解析，只保留该格式包含的时间部分；失败时返回原值
     * @param timestamp
     * @return
     */
    public static long normalizeTimestamp(long timestamp) {
        try {
            // 定义日期格式
            SimpleDateFormat format = getFormat(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 按该格式格式化后再解析
            Date date = format.parse(format.format(new Date(timestamp)));
            // 返回毫秒
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }


    /**
     * 时间毫秒 转换为 天 时 分 秒
     * @param time 毫秒时间
     * @return {天, 时, 分, 秒}
     */
    public static long[] splitMillis(long time) {
        // Integer division takes whole days, then the remainders give hours, minutes and seconds.
        // For example, 90061000 ms is 1 day (86400000), 1 hour, 1 minute and 1 second, and
        // leftover milliseconds are dropped. Negative input gives negative parts, because Java's %
        // keeps the sign of the dividend.
        long day = time / (1000 * 60 * 60 * 24);
        long hour = (time % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60); // 时
        long min = ((time % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60); // 分
        long s = (((time % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000; // 秒
        return new long[]{day, hour, min, s};
    }

    /**
     * 获取两个日期之间的天数
     *
     * @param before
     * @param after
     * @return
     */
    public static int daysBetween(long before, long after) {
        // Truncates toward zero: a gap of 47 hours gives 1, and a before later than after gives a
        // negative count.
        int day = (int) ((after - before) / (1000 * 60 * 60 * 24));
        return day;
    }

    /**
     * 毫秒数转天数
     */
    public static long toDays(long time) {
        // Truncates the same way as daysBetween.
        return time / (1000 * 60 * 60 * 24);
    }

    /**
     * 日期解析
     *
     * @param source  文本日期
     * @param pattern 文本日期的格式
     * @return
     */
    public static Date parseDate(String source, String pattern) {
        // parse(String) needs only a parseable prefix, unlike detectStyle's full-length check. The
        // non-lenient format still rejects out-of-range fields such as month 13, and any exception
        // gives null.
        Date date = null;
        try {
            if (source != null) {
                date = getFormat(pattern).parse(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 日期解析
     *
     * @param text    源字符串
     * @param pattern 样式
     * @return 日期
     * @see SimpleDateFormat#parse(String)
     */
    public static Date parseDate(String text, DateStyle pattern) {
        Date formatDate = null;
        if (pattern != null) {
            formatDate = parseDate(text, pattern.getValue());
        }
        return formatDate;
    }


    /**
     * 解析后的日期转对象
     *
     * @param dateString
     * @return
     */
    public static Date parseDate(String dateString) {
        // A null dateString gives a null style, and so a null result.
        Date date = parseDate(dateString, detectStyle(dateString));
        return date;
    }

    // 每个线程缓存一个 SimpleDateFormat，使用时切换格式
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        // The first call on a thread creates the format with lenient parsing off. Each call then
        // applies the requested pattern, so a format returned earlier on this thread changes
        // pattern too. applyPattern throws IllegalArgumentException for a bad pattern, and callers
        // catch it.
        SimpleDateFormat df = formatCache.get();
        if (df == null) {
            synchronized (formatLock) {
                df = new SimpleDateFormat(pattern);
                df.setLenient(false);
                formatCache.set(df);
            }
        }
        df.applyPattern(pattern);
        return df;
    }

    /**
     *
     * 计算两日期相差天数（日期为0:00比较，取绝对值；无法解析时返回 -1）
     *
     * @param date1 计算的开始时间
     * @param date2 计算的结束时间
     *
     */
    public static int getDaysBetween(Date date1, Date date2) {
        // Both dates are formatted with DateStyle.YYYY_MM_DD and parsed back, so only that style's
        // fields survive. For example, 23:00 and 01:00 the next day count as 1 day. The absolute
        // value makes argument order irrelevant. A null date or a failed round trip leaves -1.
        int dayCount = -1;
        String firDate = formatDate(date1);
        String secDate = formatDate(date2);

        Date firstDate = parseDate(firDate, DateStyle.YYYY_MM_DD);
        Date secondDate = parseDate(secDate, DateStyle.YYYY_MM_DD);

        if (secondDate != null && firstDate != null) {
            long difference = secondDate.getTime() - firstDate.getTime(); // 毫秒差值
            dayCount = (int) (Math.abs(difference) / (1000 * 60 * 60 * 24));
        }
        return dayCount;
    }

    /**
     *
     * @param firDate 日期字符串
     *
     * @param secDate 日期字符串
     */
    public static int getDaysBetween(String firDate, String secDate) {
        // The style of each string is detected separately, so the two texts may use different
        // formats.
        return getDaysBetween(parseDate(firDate), parseDate(secDate));
    }


}
