/*
 * Shows one feed item (article, image set, video or ad) inside a RelativeLayout. The constructors
 * inflate one fixed layout into this view and cache every child view. bindItem copies data from a
 * DelegatingContentInfo into fields, chooses up to three image URLs and the two bottom texts, and
 * wires the ad click handlers. It then calls refreshViews, which pushes those fields into the
 * views, hiding any view whose value is empty. applyStyle sets colors and text sizes separately
 * and needs only the cached views, so it works before or after binding.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;
import unnamed.DelegatingContentInfo;
import unnamed.LogUtil;

/**
 * 所有百度信息流样式统一View
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Decides the ad or non-ad branch in bindItem and whether refreshViews shows the play icon and
     * duration; while it is still null, isVideo is false.
     */
    private InfoType infoType;
    private String title;
    private String label;
    /**
     * Author and time fill tvExplain and tvExplain2. For articles and image sets, time holds a
     * relative update time; for videos, a formatted play count; for ads, a decoded constant. A
     * type matching none of those branches keeps the previous bind's values.
     */
    private String author;
    private String time;
    private String duration;
    /**
     * When absent, midImageUrl and lastImageUrl hold "" rather than null; refreshViews tests both
     * for emptiness to choose between the three-image row and the single big image.
     */
    private String firstImageUrl;
    private String midImageUrl;
    private String lastImageUrl;

    /**
     * Because inflate is called with attachToRoot true, it returns the root, so this field is this
     * view itself.
     */
    private View layoutItem;
    private TextView tvTop;
    private ImageView ivLeft;
    private ImageView ivMid;
    private ImageView ivRight;
    private ImageView ivBig;
    private ImageView ivVideoPlay;
    private TextView tvVideoDuration;
    private View layoutBottom;
    private TextView tvLabel;
    private TextView tvExplain;
    private ImageView ivAdLogo;
    private TextView tvExplain2;
    private View layoutAppDownload;
    private TextView tvAppName;
    private TextView tvAppVersion;
    private TextView tvAppPrivacyLink;
    private TextView tvAppPermissionLink;
    private TextView tvAppPublisher;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the child views are looked up exactly once,
     * before any bind or style call.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Start time for the elapsed-time check at the end; each method here wraps its body the
        // same way and prints only when the elapsed milliseconds exceed the fixed threshold.
        final long k = System.currentTimeMillis();
        // The service name is decoded at runtime, and the cast assumes the returned service is a
        // LayoutInflater.
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        layoutItem = layoutInflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        // None of these lookups is null-checked here, and bindItem and applyStyle call methods on
        // the results directly, so the layout must contain every one of these ids.
        tvTop = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        ivLeft = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        ivMid = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        ivRight = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        ivBig = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        ivVideoPlay = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        tvVideoDuration = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        layoutBottom = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        tvLabel = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        tvExplain = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        ivAdLogo = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        tvExplain2 = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        layoutAppDownload = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        tvAppName = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        tvAppVersion = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        tvAppPrivacyLink = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        tvAppPermissionLink = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        tvAppPublisher = layoutItem.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads only the fields, so it must run after bindItem has set them; bindItem calls it last.
     */
    private void refreshViews() {
        final long k = System.currentTimeMillis();
        final boolean isVideo = InfoType.VIDEO == infoType;
        // 顶部
        setTextOrHide(tvTop, title);
        // 中部图集
        if (!TextUtils.isEmpty(midImageUrl) && !TextUtils.isEmpty(lastImageUrl)) {
            // If firstImageUrl is empty, loadImage hides only the left view while mid and right
            // still show.
            loadImage(ivLeft, firstImageUrl);
            loadImage(ivMid, midImageUrl);
            loadImage(ivRight, lastImageUrl);
            ivBig.setVisibility(GONE);
        } else {
            ivLeft.setVisibility(GONE);
            ivMid.setVisibility(GONE);
            ivRight.setVisibility(GONE);
            // If firstImageUrl is empty here too, all four image views end up hidden.
            loadImage(ivBig, firstImageUrl);
        }
        // 视频播放
        ivVideoPlay.setVisibility(isVideo ? VISIBLE : GONE);
        // 视频时间
        tvVideoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        // The text is set without an emptiness check, even when the view was just hidden for a
        // non-video item.
        tvVideoDuration.setText(duration);
        // 底部
        setTextOrHide(tvLabel, label);
        setTextOrHide(tvExplain, author);
        setTextOrHide(tvExplain2, time );
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null view is ignored. Null or empty text hides the view; otherwise the view is made
     * VISIBLE again before the text is set, so a reused view hidden by an earlier bind reappears.
     */
    @SuppressWarnings("SameParameterValue")
    private void setTextOrHide(TextView textView, String text) {
        final long k = System.currentTimeMillis();
        if (textView == null) {
            final long cost = System.currentTimeMillis() - k;
            if (cost > 1715053718233L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same visibility rule as setTextOrHide. Glide.with(imageView) ties the request to that view's
     * lifecycle, and loading into the same ImageView replaces any earlier request for it.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        final long k = System.currentTimeMillis();
        if (imageView == null) {
            final long cost = System.currentTimeMillis() - k;
            if (cost > 1715053718233L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView).load(imageUrl).into(imageView);
        }
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an implicit intent from the parsed URI and a decoded action. Any Throwable is logged
     * as a warning and not rethrown: for example, Uri.parse(null) throwing, no matching activity,
     * or a non-activity context without a new-task flag. A failed click therefore leaves only a
     * log entry.
     */
    private void openUrl(String url) {
        final long k = System.currentTimeMillis();
        try {
            final Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable e) {
            LogUtil.logWarning(e);
        }
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the click listeners; v must be non-null, because the call goes
     * straight to its openUrl.
     */
    public static void openLink(final ContentBaiduInfoItemBaiduView v, String url) {
        final long k = System.currentTimeMillis();
        v.openUrl(url);
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Months are fixed at 30 days and years at 365, so longer spans are approximate: 45 days
     * counts as 1 month.
     */
    private static final long SECONDS_PER_YEAR = TimeUnit.DAYS.toSeconds(365L);
    private static final long SECONDS_PER_MONTH = TimeUnit.DAYS.toSeconds(30L);
    private static final long SECONDS_PER_DAY = TimeUnit.DAYS.toSeconds(1L);
    private static final long SECONDS_PER_HOUR = TimeUnit.HOURS.toSeconds(1L);
    private static final long SECONDS_PER_MINUTE = TimeUnit.MINUTES.toSeconds(1L);

    /**
     * Parses data with a decoded pattern in Locale.US, takes the elapsed seconds, picks the
     * largest unit not exceeding them and returns the truncated count plus a decoded suffix. The
     * input comes back unchanged when parsing throws, when it yields null, or when the date lies
     * in the future. Example: published 7200 s ago is at least 3600 and below 86400, so the hour
     * branch gives 2.
     */
    private String formatUpdateTime(String data){
        final long k = System.currentTimeMillis();
        try {
            final SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            final Date pubDate = formatter.parse(data);
            if (pubDate != null) {
                final long count = pubDate.getTime();
                final long now = System.currentTimeMillis();
                // A timestamp after the device clock skips formatting and falls through to return
                // data unchanged.
                if (now >= count) {
                    final long seconds = (now - count) / 1000;
                    // Under 60 seconds returns one fixed decoded string with no count.
                    if (seconds < SECONDS_PER_MINUTE) {
                        final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718233L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else if (seconds < SECONDS_PER_HOUR) {
                        // Integer division truncates: 119 s gives 1 minute.
                        final int i = (int) (seconds / SECONDS_PER_MINUTE);
                        final String result = i + StringDecoder.decode(new byte[]{}, new byte[]{});
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718233L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else if (seconds < SECONDS_PER_DAY) {
                        final int i = (int) (seconds / SECONDS_PER_HOUR);
                        final String result = i + StringDecoder.decode(new byte[]{}, new byte[]{});
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718233L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else if (seconds < SECONDS_PER_MONTH) {
                        final int i = (int) (seconds / SECONDS_PER_DAY);
                        final String result = i + StringDecoder.decode(new byte[]{}, new byte[]{});
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718233L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else if (seconds < SECONDS_PER_YEAR) {
                        // Example: 100 days is 8,640,000 s, which is at least 2,592,000 and below
                        // 31,536,000; 8,640,000 / 2,592,000 = 3.33, truncated to 3 months.
                        final int i = (int) (seconds / SECONDS_PER_MONTH);
                        final String result = i + StringDecoder.decode(new byte[]{}, new byte[]{});
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718233L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else {
                        final int i = (int) (seconds / SECONDS_PER_YEAR);
                        final String result = i + StringDecoder.decode(new byte[]{}, new byte[]{});
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718233L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
        } catch (Throwable e) {
            final long cost = System.currentTimeMillis() - k;
            if (cost > 1715053718233L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Also covers null data, because SimpleDateFormat.parse throws on null; the raw string
            // is then shown as the time.
            return data;
        }
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Splits seconds into whole minutes and the remainder before formatting with a decoded pattern
     * in the default locale: 125 gives minute 2 and remind 5. Java's % keeps the sign, so -5 gives
     * minute 0 and remind -5. bindItem calls this for every item type, not only videos.
     */
    private String formatDuration(int duration) {
        final long k = System.currentTimeMillis();
        final int remind = duration % 60; // 剩余的秒数
        final int minute = duration / 60; // 整分钟
        final String result = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minute, remind);
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts from a decoded prefix. Negative counts show 0, counts below 10000 show as they are,
     * and larger counts show in units of ten thousand with one truncated decimal and a decoded
     * suffix. 12345 gives 1, separator, 2; 20500 has remind 500, so it still gets separator and 0;
     * 20000 has remind 0 and gets no decimal.
     */
    private String formatPlayCount(int count) {
        final long k = System.currentTimeMillis();
        final StringBuilder ret = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            // 负数按 0 显示
            ret.append(0);
        } else if (count < 10000) {
            // 一万以下
            ret.append(count);
        } else {
            // 一万及以上
            ret.append(count / 10000);
            // Only the thousands digit of the remainder survives (remind / 1000), so 19999 shows
            // as 1 with decimal 9, never rounded up to 2.
            final int remind = count % 10000;
            // 保留一位小数（直接截断）
            if (remind > 0) {
                ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ret.append(remind / 1000);
            }
            ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final String result = ret.toString();
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null contentInfo is ignored, leaving fields and views as the previous bind left them.
     * Fields are filled first and refreshViews runs last, because it renders from those fields.
     * Each ad bind creates new listeners that replace the earlier ones on the same views.
     */
    public void bindItem(DelegatingContentInfo contentInfo) {
        final long k = System.currentTimeMillis();
        if (contentInfo != null) {
            infoType = contentInfo.getInfoType();
            title = contentInfo.getTitle();
            label = contentInfo.getLabel();
            // Computed for every type; refreshViews shows it only for videos.
            duration = formatDuration(contentInfo.getVideoDuration());
            final List<String> coverImages = contentInfo.getSmallImageUrls();
            final List<String> multipleImages = contentInfo.getImages();
            // getImages wins when it holds exactly 1 to 3 URLs; otherwise getSmallImageUrls with 1
            // to 3; otherwise the cover URL. An empty list or one with more than 3 entries counts
            // as absent, so 4 images fall through to the cover images.
            if (multipleImages != null && multipleImages.size() == 1) {
                // 一张大图
                firstImageUrl = multipleImages.get(0);
                midImageUrl = "";
                lastImageUrl = "";
            } else if (multipleImages != null && multipleImages.size() == 2) {
                // 两张大图
                firstImageUrl = multipleImages.get(0);
                midImageUrl = multipleImages.get(1);
                lastImageUrl = "";
            } else if (multipleImages != null && multipleImages.size() == 3) {
                // 三张图
                firstImageUrl = multipleImages.get(0);
                midImageUrl = multipleImages.get(1);
                lastImageUrl = multipleImages.get(2);
            } else if (coverImages != null && coverImages.size() == 1) {
                // cover 一张图
                firstImageUrl = coverImages.get(0);
                midImageUrl = "";
                lastImageUrl = "";
            } else if (coverImages != null && coverImages.size() == 2) {
                // cover 两张图
                firstImageUrl = coverImages.get(0);
                midImageUrl = coverImages.get(1);
                lastImageUrl = "";
            } else if (coverImages != null && coverImages.size() == 3) {
                // cover 三张图
                firstImageUrl = coverImages.get(0);
                midImageUrl = coverImages.get(1);
                lastImageUrl = coverImages.get(2);
            } else {
                // 兜底取值
                firstImageUrl = contentInfo.getCoverUrl();
                // 中间图标和右侧图标忽略
                midImageUrl = "";
                lastImageUrl = "";
            }
            if (infoType == InfoType.Ad) {
                // 广告
                final String source = contentInfo.getSource();
                // An empty source falls back to a decoded default text.
                author = TextUtils.isEmpty(source) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : source;
                time = StringDecoder.decode(new byte[]{}, new byte[]{});
                // 显示广告图标
                ivAdLogo.setVisibility(VISIBLE);
                // 设置广告图标点击效果
                ivAdLogo.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        final long k = System.currentTimeMillis();
                        openLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718231L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // 设置广告文字点击（保证能点击）
                tvExplain2.setClickable(true);
                tvExplain2.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        final long k = System.currentTimeMillis();
                        openLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718231L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // 下载类广告显示应用信息，其余显示普通底部
                layoutBottom.setVisibility(contentInfo.isNeedDownloadApp() ? GONE : VISIBLE);
                layoutAppDownload.setVisibility(contentInfo.isNeedDownloadApp() ? VISIBLE : GONE);
                // The app fields are filled even when the download block is hidden, so they are
                // current if a later bind shows it.
                tvAppName.setText(contentInfo.getSource());
                // The version is appended by string concatenation, so a null version shows as the
                // text null after the prefix.
                tvAppVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + contentInfo.getAppVersion());
                tvAppPublisher.setText(contentInfo.getAppPublisher());
                tvAppPrivacyLink.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        final long k = System.currentTimeMillis();
                        // The URL is read from contentInfo when clicked, not when bound; a null
                        // URL only leads to a logged warning in openUrl.
                        openLink(ContentBaiduInfoItemBaiduView.this, contentInfo.getAppPrivacyUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718232L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                tvAppPermissionLink.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        final long k = System.currentTimeMillis();
                        openLink(ContentBaiduInfoItemBaiduView.this, contentInfo.getAppPermissionUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        final long cost = System.currentTimeMillis() - k;
                        if (cost > 1715053718232L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // 非广告
                layoutAppDownload.setVisibility(GONE);
                layoutBottom.setVisibility(VISIBLE);
                ivAdLogo.setVisibility(GONE);
                // setOnClickListener marks a view clickable even when given null, so
                // setClickable(false) must come after it to leave the time text untappable.
                tvExplain2.setOnClickListener(null);
                tvExplain2.setClickable(false);
                // Articles and image sets show author and relative update time; videos put the
                // formatted play count in the time slot instead.
                if (infoType == InfoType.INFO) {
                    // 文章
                    author = contentInfo.getAuthor();
                    time = formatUpdateTime(contentInfo.getUpdateTime());
                } else if (infoType == InfoType.IMAGE) {
                    // 图集
                    author = contentInfo.getAuthor();
                    time = formatUpdateTime(contentInfo.getUpdateTime());
                } else if (infoType == InfoType.VIDEO) {
                    // 视频
                    author = contentInfo.getAuthor();
                    time = formatPlayCount(contentInfo.getPlayCounts());
                }
            }
            // Must stay after all the field assignments above; moving it earlier would render the
            // previous item's values.
            refreshViews();
        }
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * White backgrounds get black primary and gray secondary text. Any other background gets one
     * color, parsed from a decoded string, for both; Color.parseColor throws
     * IllegalArgumentException if the string is not a color it knows.
     */
    public void applyStyle(int parentBackgroundColor, int maxTextSize) {
        final long k = System.currentTimeMillis();
        final int primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int primaryTextColor;
        final int secondaryTextColor;
        // This is exact equality with opaque white, so a near-white such as 0xFFFEFEFE takes the
        // other branch.
        if (parentBackgroundColor == Color.WHITE) {
            // 白底黑字
            primaryTextColor = Color.BLACK;
            secondaryTextColor =  Color.GRAY;
        } else {
            primaryTextColor = primaryColor;
            secondaryTextColor = primaryColor;
        }
        // layoutItem is this view, so this colors the whole item.
        layoutItem.setBackgroundColor(parentBackgroundColor);
        tvTop.setTextColor(primaryTextColor);
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
        layoutBottom.setBackgroundColor(parentBackgroundColor);
        tvExplain.setTextColor(secondaryTextColor);
        // Secondary texts are 4 sp smaller and the label 6 sp smaller: maxTextSize 18 gives 18, 14
        // and 12. The label's color is not changed here.
        tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize - 4 );
        tvExplain2.setTextColor(secondaryTextColor);
        tvExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize - 4 );
        layoutAppDownload.setBackgroundColor(parentBackgroundColor);
        tvAppName.setTextColor(primaryTextColor);
        tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize );
        tvAppVersion.setTextColor(primaryTextColor);
        tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize );
        tvAppPrivacyLink.setTextColor(primaryTextColor);
        tvAppPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize );
        tvAppPermissionLink.setTextColor(primaryTextColor);
        tvAppPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize );
        tvAppPublisher.setTextColor(primaryTextColor);
        tvAppPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize );
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize - 6);
        // Only sizes 23, 18 and 13 rescale the ad logo; any other size leaves whatever scale was
        // set before, which on a fresh view is 1.0.
        switch (maxTextSize) {
            case 23:
                ivAdLogo.setScaleX(1.5f);
                ivAdLogo.setScaleY(1.5f);
                break;
            case 18:
                ivAdLogo.setScaleX(1.0f);
                ivAdLogo.setScaleY(1.0f);
                break;
            case 13:
                ivAdLogo.setScaleX(0.7f);
                ivAdLogo.setScaleY(0.7f);
                break;
        }
        final long cost = System.currentTimeMillis() - k;
        if (cost > 1715053718233L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
