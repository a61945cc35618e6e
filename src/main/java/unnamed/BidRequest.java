/*
 * Models the JSON body of a bid request as plain public-field classes that fastjson maps through
 * their @JSONField names. The request carries an id, an extension block, app and device
 * descriptions, a list of impression slots and optional currencies. Nested static classes mirror
 * nested JSON objects, and there is no logic beyond the one default on Device.os. Fields marked
 * @Nullable may be left unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    /**
     * The JSON key comes from the annotation, not the Java name: "id" becomes requestId. Renaming
     * a field is safe only while its annotation keeps the key.
     */
    @JSONField(name = "id")
    public String requestId;                //请求ID
    @JSONField(name = "ext")
    public RequestExt ext;                //扩展参数
    @JSONField(name = "app")
    public App app;                        //应用信息
    @JSONField(name = "device")
    public Device device;                //设备信息
    /**
     * Each Impression describes one requested ad slot, serialized under the key "imp".
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;    //广告位列表
    /**
     * Left null when no currency is set. fastjson skips null fields by default, so the key then
     * disappears from the output.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;        //报价所用货币

    /**
     * The boolean flags are boxed Booleans, so an unknown value stays null and is left out, rather
     * than being sent as false.
     */
    public static class RequestExt {
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVersion;        //sdk版本
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;        //是否支持h265视频解码
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;        //是否安装微信
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
    }

    public static class Impression {
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;    //底价适用的货币类型
        @JSONField(name = "id")
        public String impressionId;            //广告位id
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "video")
        @Nullable
        public Video video;                //视频广告参数

        /**
         * Width and height are primitive ints, so they default to 0 and are always written. The
         * duration limits are boxed, so they can be omitted.
         */
        public static class Video {
            @JSONField(name = "h")
            public int height;                //视频高度
            @JSONField(name = "w")
            public int width;                //视频宽度
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;        //视频最大时长
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;        //视频最小时长
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "bundle")
        public String bundle;        //应用程序标识
        @JSONField(name = "name")
        @Nullable
        public String appName;        //应用名称
    }

    /**
     * Describes the requesting device. The primitive height, width and connectionType fields are
     * always written, defaulting to 0.
     */
    public static class Device {
        @JSONField(name = "language")
        @Nullable
        public String language;    //语言
        @JSONField(name = "ua")
        public String userAgent;    //UserAgent
        @JSONField(name = "make")
        @Nullable
        public String make;
        @JSONField(name = "ipv6")
        public String ipv6;        //IPv6
        @JSONField(name = "ext")
        public DeviceExt ext;
        @JSONField(name = "model")
        @Nullable
        public String model;        //设备型号
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "w")
        public int width;
        /**
         * os starts with a value computed by lil11lll.li1llI1ll at construction, so each Device
         * carries one unless the field is reassigned.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;            //地理位置信息
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        public static class Geo {
            @JSONField(name = "country")
            public String country;
            /**
             * Latitude and longitude are held as strings, so they are written as JSON strings, not
             * numbers.
             */
            @JSONField(name = "lat")
            public String latitude;        //纬度
            /**
             * The Java field is named longitude because long is a reserved word; the annotation
             * still maps it to the key "long".
             */
            @JSONField(name = "long")
            public String longitude;    //经度
        }

        /**
         * Serialized as the nested object under device.ext and carries the device identifier
         * fields.
         */
        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;    //设备时区信息
        }
    }
}
