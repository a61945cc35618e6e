package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoHolder {

    public static final String KEY_LOOKUP_12 = StringDecoder.decode (new byte[] {  }, new byte[] {  });
    public static final int DEFAULT_RATE = 0;
    public static final int NO_VALUE = -1;

    private String adLabel;

    private double ratio = 0d;
    private String adUnitName;
    private String caption2;
    private String description;
    private int count2;
    private boolean activeFlag = false;
    private boolean active2 = false;
    private String label;
    private Long countBoxed;
    private int depth;
    private int depth2;

    private String comment2;
    private int batchSize2;
    private int batchSize3;
    private String header;
    private long plannedDuration;
    private long cacheTime;
    private double weight2 = -1;
    private String headerText;
    private String tailText;
    private long byteCount;
    private Boolean enabledBoxed;
    private String mark;
    private long duration;
    private long durationMs;
    private JSONObject json;
    private String text;
    private long timestamp;
    private long uptimeTimestamp;
    private int height;
    private int levelValue;
    private List <String> items;
    private String alias2;
    private String callbackUrl;
    private String countryCode;
    private String creativeType;
    private String code;
    private String subtitle;
    private boolean active3;
    private long deadline = -1L;
    private String layoutTag;
    private double threshold = -1;

    private double maxScore = -1;

    private String owner;

    private int attempts = 0;

    private int limit2 = Integer.MAX_VALUE;

    public void setFilePath(String path) {
        long start = System.currentTimeMillis();
        this.countryCode = path;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public String getCode() {
        long start = System.currentTimeMillis();
        String code = this.code;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return code;
    }
    public long getStartOffset() {
        long start = System.currentTimeMillis();
        if (this.countBoxed == null || countBoxed <= 0 || this.uptimeTimestamp <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715053718931L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }
            return 0;
        }
        long elapsedMillis = Math. max (0L, uptimeTimestamp - countBoxed);
        Logger. log (null, (StringDecoder.decode (new byte[] {  }, new byte[] {  }) + countBoxed
                + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + uptimeTimestamp
                + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + elapsedMillis
                + StringDecoder.decode (new byte[] {  }, new byte[] {  })));
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return elapsedMillis;
    }
    public String getUrl() {
        long start = System.currentTimeMillis();
        String url = this.adLabel;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return url;
    }
    // Falls back to getWeight3() when no ratio has been set.
    public double getRatioOrDefault() {
        long start = System.currentTimeMillis();
        double currentRate = getRatio();
        if (currentRate== 0) {
            double result = getWeight3();
            long end = System.currentTimeMillis();
            if (end - start > 1715053718932L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }

            return result;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715053718932L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return currentRate;
    }
    public long getElapsedMillis2() {
        long start = System.currentTimeMillis();
        if (this.uptimeTimestamp <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715053718931L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }
            return 0;
        }
        long elapsed = Math. max (0L, SystemClock. uptimeMillis () - uptimeTimestamp);
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return elapsed;
    }
    public int getLevel() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return height;
    }
    public void setMessage2(String message) {
        long start = System.currentTimeMillis();
        this.layoutTag = message;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

    }

    public void setSequence(int sequence) {
        long start = System.currentTimeMillis();
        this.depth2 = sequence;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

    }

    public long getRemainingMillis() {
        long start = System.currentTimeMillis();
        if (this.durationMs <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715053718931L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }
            return 0;
        }
        long remaining = Math. max (0L, this.duration - this.durationMs);
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }


        return remaining;
    }


    public void setKeyLabel(int k1, int k2) {
        long start = System.currentTimeMillis();
        this. callbackUrl = k1 + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + k2;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718932L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public void setJson(JSONObject json) {
        long start = System.currentTimeMillis();
        this. json = json;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public long getRemainingDuration() {
        long start = System.currentTimeMillis();
        if (this.timestamp <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715053718931L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }
            return 0;
        }
        long remaining = Math. max (0L, this.cacheTime - timestamp);
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return remaining;
    }

    public void setSubtitle(String subtitle) {
        long start = System.currentTimeMillis();
        this. subtitle = subtitle;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }

    public String getOwner() {
        long start = System.currentTimeMillis();
        String owner = this.owner;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return owner;
    }
    public String getTitle3() {
        long start = System.currentTimeMillis();
        String title3 = this.creativeType;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return title3;
    }
    public long getExpiryMillis() {
        long start = System.currentTimeMillis();
        long expiry = this.deadline;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return expiry;
    }
    public double getRatio() {
        long start = System.currentTimeMillis();
        double rate = this.ratio;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return rate;
    }
    public void setEnabled2(boolean enabled) {
        long start = System.currentTimeMillis();
        this.activeFlag = enabled;

        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean activeStatus = this.active3;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }


        return activeStatus;
    }
    public void setCaption(String caption) {
        long start = System.currentTimeMillis();
        this. caption2 = caption;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public List < String > getItems() {
        long start = System.currentTimeMillis();
        List < String > urls = this.items;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return urls;
    }
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = this.adUnitName;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return description;
    }
    public String getKeyLabel() {
        long start = System.currentTimeMillis();
        String keyLabel = this.callbackUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return keyLabel;
    }

    public long getLastUpdate() {
        long start = System.currentTimeMillis();
        long lastUpdate = byteCount;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return lastUpdate;
    }
    public int getCount() {
        long start = System.currentTimeMillis();
        int count = this.count2;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return count;
    }
    public void setRangeText(int min, int max) {
        long start = System.currentTimeMillis();
        this. comment2 = min + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + max;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718932L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public void setStep(int step) {
        long start = System.currentTimeMillis();
        this. levelValue = step;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public void setAttempts(int retry ) {
        long start = System.currentTimeMillis();
        this.attempts = retry ;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

    }
    public String getAlias2() {
        long start = System.currentTimeMillis();
        String providerName = this.alias2;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return providerName;
    }

    public void setDurationMillis(long durationMs) {
        long start = System.currentTimeMillis();
        this. plannedDuration = durationMs;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }

    public void setThreshold(double threshold) {
        long start = System.currentTimeMillis();
        this.threshold = threshold;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public Long getStartMillis() {
        long start = System.currentTimeMillis();
        Long countBoxed = this.countBoxed;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return countBoxed;
    }
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return label;
    }
    public boolean matchesType(Object obj) {
        long start = System.currentTimeMillis();
        boolean matchByType = obj instanceof AdPositionConfig;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718932L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return matchByType;
    }
    public void setPriority3(int priority3) {
        long start = System.currentTimeMillis();
        this. depth = priority3;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public double getWeight2() {
        long start = System.currentTimeMillis();
        double weight2 = this.weight2;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return weight2;
    }
    public boolean isEnabled3() {
        long start = System.currentTimeMillis();
        boolean enabled = this.activeFlag;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return enabled;
    }

    public static final String ENCODED_KEY_ONE = StringDecoder.decode (new byte[] {  }, new byte[] {  });
    public static final int STATUS_UNKNOWN = 0;

    public static final int ALGO_ONE = 1;

    public static final int STATUS_PAUSED = 2;


    public static final String ENCODED_KEY_THREE = StringDecoder.decode (new byte[] {  }, new byte[] {  });
    public static final int KIND_FOUR = 4;

}
