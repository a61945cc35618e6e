/*
 * A mutable holder for a long timestamp, a double weight and three String ids, read and written
 * through plain getters and setters. equals and hashCode use the same five fields, so two objects
 * that compare equal also hash alike, and toString prints those fields between decoded text
 * fragments. Every method records a start time and then works out the elapsed time. It prints that
 * time with a decoded suffix only when it exceeds a long constant. This check reads and writes no
 * fields and does not change any return value.
 */
package unnamed;

public class DeviceInfo2 {

        /**
         * Compared with != in equals and folded from 64 to 32 bits in hashCode.
         */
        private long timestamp;
        /**
         * May be null; equals treats two nulls as a match, and hashCode adds 43 for null.
         */
        private String primaryId;
        private String secondaryId;
        /**
         * Compared with Double.compare rather than ==, which keeps equals consistent with the
         * doubleToLongBits value used in hashCode.
         */
        private double weight;
        private String tertiaryId;

        /**
         * Stores any value, including null, with no checks.
         */
        public void setPrimaryId(String primaryId) {
                // Same timing pattern as every method here: the clock is read before and after the
                // real work, and the print branch below only writes to standard output.
                long startTime = System.currentTimeMillis();
                this.primaryId = primaryId;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        /**
         * Checks run in a fixed order: identity, type, canEqual, weight, timestamp, then
         * tertiaryId, primaryId and secondaryId. The first mismatch returns false after the timing
         * check, so the later fields are not read.
         */
        @Override
        public boolean equals(Object o) {
                long startTime = System.currentTimeMillis();
                boolean result;
                // Same reference: equal without reading any field.
                if (o == this) {
                        result = true;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718971L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                } else if (!(o instanceof DeviceInfo2)) {
                        // Also covers null, because instanceof is false for null.
                        result = false;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718971L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                } else {
                        DeviceInfo2 other = (DeviceInfo2) o;
                        // Asks the other object, not this one, so a subclass whose canEqual
                        // rejects DeviceInfo2 makes equality fail from either side.
                        if (!other.canEqual(this)) {
                                result = false;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1715053718971L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                        } else if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
                                // Double.compare treats NaN as equal to NaN and 0.0 as different
                                // from -0.0; for example, weights 0.0 and -0.0 reach this line and
                                // return false.
                                result = false;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1715053718971L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                        } else if (this.getTimestamp() != other.getTimestamp()) {
                                // Timestamps differ by any amount, even 1.
                                result = false;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1715053718971L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                        } else {
                                // Null-safe check: both null passes, one null fails, otherwise
                                // String.equals decides, which is case-sensitive.
                                Object this$tertiaryId = this.getTertiaryId();
                                Object other$tertiaryId = other.getTertiaryId();
                                if (this$tertiaryId == null) {
                                        if (other$tertiaryId != null) {
                                                result = false;
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1715053718971L) {
                                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                                return result;
                                        }
                                } else if (!this$tertiaryId.equals(other$tertiaryId)) {
                                        result = false;
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1715053718971L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return result;
                                }

                                // Same null-safe rule, applied to primaryId.
                                Object this$primaryId = this.getPrimaryId();
                                Object other$primaryId = other.getPrimaryId();
                                if (this$primaryId == null) {
                                        if (other$primaryId != null) {
                                                result = false;
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1715053718971L) {
                                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                                return result;
                                        }
                                } else if (!this$primaryId.equals(other$primaryId)) {
                                        result = false;
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1715053718971L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return result;
                                }

                                // Same null-safe rule, applied to secondaryId.
                                Object this$secondaryId = this.getSecondaryId();
                                Object other$secondaryId = other.getSecondaryId();
                                if (this$secondaryId == null) {
                                        if (other$secondaryId != null) {
                                                result = false;
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1715053718971L) {
                                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                                return result;
                                        }
                                } else if (!this$secondaryId.equals(other$secondaryId)) {
                                        result = false;
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1715053718971L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return result;
                                }

                                // All five fields matched.
                                result = true;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1715053718971L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                        }
                }
        }

        /**
         * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds
         * that field's hash; int overflow wraps silently. Example: weight 0.0, timestamp 0 and
         * three null ids give 1*59+0=59, 59*59+0=3481, then 3481*59+43=205422,
         * 205422*59+43=12119941, 12119941*59+43=715076562.
         */
        @Override
        public int hashCode() {
                long startTime = System.currentTimeMillis();
                int result = 1;
                // Fields are read through getters, so a subclass that overrides a getter also
                // changes the hash and equality.
                long $weight = Double.doubleToLongBits(this.getWeight());
                // XOR of the high half with the whole value, then the cast keeps the low 32 bits.
                // Example: weight 1.0 has bits 0x3FF0000000000000, and the result contributes
                // 0x3FF00000, or 1072693248.
                result = result * 59 + (int) ($weight >>> 32 ^ $weight);
                long $timestamp = this.getTimestamp();
                result = result * 59 + (int) ($timestamp >>> 32 ^ $timestamp);
                Object $tertiaryId = this.getTertiaryId();
                // 43 stands in for a null id, so a null id and an id whose hashCode happens to be
                // 0 add different amounts.
                result = result * 59 + ($tertiaryId == null ? 43 : $tertiaryId.hashCode());
                Object $primaryId = this.getPrimaryId();
                result = result * 59 + ($primaryId == null ? 43 : $primaryId.hashCode());
                Object $secondaryId = this.getSecondaryId();
                result = result * 59 + ($secondaryId == null ? 43 : $secondaryId.hashCode());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }

        /**
         * Plain store, with no range check; negative values are kept as given.
         */
        public void setTimestamp(long timestamp) {
                long startTime = System.currentTimeMillis();
                this.timestamp = timestamp;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public String getPrimaryId() {
                long startTime = System.currentTimeMillis();
                String result = this.primaryId;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }

        public double getWeight() {
                long startTime = System.currentTimeMillis();
                double result = this.weight;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }

        public long getTimestamp() {
                long startTime = System.currentTimeMillis();
                long result = this.timestamp;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }

        public String getSecondaryId() {
                long startTime = System.currentTimeMillis();
                String result = this.secondaryId;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }

        public void setSecondaryId(String secondaryId) {
                long startTime = System.currentTimeMillis();
                this.secondaryId = secondaryId;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        public String getTertiaryId() {
                long startTime = System.currentTimeMillis();
                String result = this.tertiaryId;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }

        public void setTertiaryId(String tertiaryId) {
                long startTime = System.currentTimeMillis();
                this.tertiaryId = tertiaryId;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        /**
         * True for any DeviceInfo2 or subclass instance, and false for null; equals calls it on
         * the other object.
         */
        public boolean canEqual(Object other) {
                long startTime = System.currentTimeMillis();
                boolean result = other instanceof DeviceInfo2;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }

        /**
         * NaN and negative weights are stored as given.
         */
        public void setWeight(double weight) {
                long startTime = System.currentTimeMillis();
                this.weight = weight;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        /**
         * Field order in the text is tertiaryId, primaryId, weight, secondaryId, timestamp, each
         * preceded by a decoded fragment. A null id appears as the word null through string
         * concatenation.
         */
        @Override
        public String toString() {
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.getTertiaryId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.getPrimaryId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.getSecondaryId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.getTimestamp()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The timing check does not change the string already built.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
}
