/*
 * Holds a descriptive record with counters, naming, ownership and link fields plus one nested
 * dependency coordinate, and renders both as text. Lombok's @Data supplies the outer class's
 * accessors, equals and hashCode, while the nested Dependency writes all of its own accessors,
 * equality, hashing and toString by hand. Every method shown reads System.currentTimeMillis before
 * and after its work and prints a message only when the gap exceeds STRING_DECODER_TIMESTAMP. The
 * outer toString calls Dependency.toString through getDependency, and the labels in both
 * renderings come from StringDecoder.decode.
 */
package unnamed;

import java.util.Arrays;

import lombok.Data;

@Data
public class AdError2 {
    // Elapsed-time threshold; the diagnostic print guarded by it is practically never reached.
    private static final long STRING_DECODER_TIMESTAMP = 1715053719280L;

    /**
     * Because the class is final it needs no canEqual hook, so equals relies on instanceof alone;
     * equality and hashing both cover all eight fields in the same order.
     */
    public static final class Dependency {
        private String groupId;
        /**
         * The only primitive field, compared with != and needing no null case, unlike the String
         * fields.
         */
        private int level;
        private String artifactId;
        private String version;
        private String classifier;
        /**
         * Stored by reference: setExclusions and getExclusions pass the same array in and out, so
         * mutating it after the object goes into a hash-based collection changes its hashCode and
         * equals results.
         */
        private String[] exclusions;
        private String packaging;
        private String scope;

        /**
         * Assigns the caller's array without copying; null is accepted and is later handled by
         * Arrays.deepEquals, deepHashCode and deepToString as a value of its own.
         */
        public void setExclusions(String[] exclusions) {
            long timestamp = System.currentTimeMillis();
            this.exclusions = exclusions;
            // The second clock read comes after the assignment, so the measured span brackets only
            // the store; the same bracket pattern repeats in every method below.
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Null is stored as is; equals treats two null groupIds as equal and hashCode folds a null
         * in as 43.
         */
        public void setGroupId(String groupId) {
            long timestamp = System.currentTimeMillis();
            this.groupId = groupId;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Field-by-field equality that returns at the first mismatch; each return path runs its
         * own clock check before returning, so the timing bracket covers every exit.
         */
        @Override
        public boolean equals(Object o) {
            long timestamp = System.currentTimeMillis();
            // Identity short-circuit: an object equals itself without any field being read.
            if (o == this) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Rejects null and foreign types in one test, because instanceof is false for null;
            // the class is final, so the cast below only ever sees a Dependency.
            if (!(o instanceof Dependency)) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Dependency other = (Dependency) o;
            // Level is checked first; the String fields follow in the order packaging, classifier,
            // version, groupId, artifactId, scope, which is the same order hashCode uses.
            if (this.getLevel() != other.getLevel()) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$packaging = this.getPackaging();
            Object other$packaging = other.getPackaging();
            // Null-safe comparison: two nulls match, a null against a value fails, and otherwise
            // String.equals decides; the same ternary repeats for each String field below.
            if ((this$packaging == null) ? (other$packaging != null) : !this$packaging.equals(other$packaging)) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$classifier = this.getClassifier();
            Object other$classifier = other.getClassifier();
            if ((this$classifier == null) ? (other$classifier != null) : !this$classifier.equals(other$classifier)) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$version = this.getVersion();
            Object other$version = other.getVersion();
            if ((this$version == null) ? (other$version != null) : !this$version.equals(other$version)) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$groupId = this.getGroupId();
            Object other$groupId = other.getGroupId();
            if ((this$groupId == null) ? (other$groupId != null) : !this$groupId.equals(other$groupId)) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$artifactId = this.getArtifactId();
            Object other$artifactId = other.getArtifactId();
            if ((this$artifactId == null) ? (other$artifactId != null) : !this$artifactId.equals(other$artifactId)) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$scope = this.getScope();
            Object other$scope = other.getScope();
            if ((this$scope == null) ? (other$scope != null) : !this$scope.equals(other$scope)) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Arrays.deepEquals treats two null arrays as equal and compares elements pairwise, so
            // {"a","b"} equals a separate array {"a","b"} but not {"b","a"}.
            if (!Arrays.deepEquals(this.getExclusions(), other.getExclusions())) {
                long timestampDoubleCheck = System.currentTimeMillis();
                if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                    System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reached only when all eight fields matched.
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Combines the same eight fields as equals, so two equal objects always produce the same
         * hash.
         */
        @Override
        public int hashCode() {
            long timestamp = System.currentTimeMillis();
            // Accumulates with multiplier 59 from a seed of 1; int overflow wraps silently, and
            // the wrapped value is simply the hash.
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getLevel();
            Object $packaging = this.getPackaging();
            // Null fields contribute 43 instead of throwing. Example: level 0 and a null packaging
            // give 1*59+0 = 59, then 59*59+43 = 3524.
            result = result * PRIME + (($packaging == null) ? 43 : $packaging.hashCode());
            Object $classifier = this.getClassifier();
            result = result * PRIME + (($classifier == null) ? 43 : $classifier.hashCode());
            Object $version = this.getVersion();
            result = result * PRIME + (($version == null) ? 43 : $version.hashCode());
            Object $groupId = this.getGroupId();
            result = result * PRIME + (($groupId == null) ? 43 : $groupId.hashCode());
            Object $artifactId = this.getArtifactId();
            result = result * PRIME + (($artifactId == null) ? 43 : $artifactId.hashCode());
            Object $scope = this.getScope();
            result = result * PRIME + (($scope == null) ? 43 : $scope.hashCode());
            // Arrays.deepHashCode returns 0 for a null array and hashes element contents
            // otherwise, matching the deepEquals test in equals.
            result = result * PRIME + Arrays.deepHashCode(this.getExclusions());
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setArtifactId(String artifactId) {
            long timestamp = System.currentTimeMillis();
            this.artifactId = artifactId;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Getters copy the field into a local before the second clock read, so the value returned
         * is the one read inside the bracket.
         */
        public String getPackaging() {
            long timestamp = System.currentTimeMillis();
            String temp = this.packaging;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public void setClassifier(String cls) {
            long timestamp = System.currentTimeMillis();
            this.classifier = cls;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getGroupId() {
            long timestamp = System.currentTimeMillis();
            String temp = this.groupId;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        /**
         * Returns the stored array itself rather than a copy; a caller that modifies it alters
         * this Dependency's equality and hash.
         */
        public String[] getExclusions() {
            long timestamp = System.currentTimeMillis();
            String[] temp = this.exclusions;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public void setPackaging(String pk) {
            long timestamp = System.currentTimeMillis();
            this.packaging = pk;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getScope() {
            long timestamp = System.currentTimeMillis();
            String temp = this.scope;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public void setScope(String sc) {
            long timestamp = System.currentTimeMillis();
            this.scope = sc;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setVersion(String v) {
            long timestamp = System.currentTimeMillis();
            this.version = v;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Every field here takes part in equals and hashCode, so calling any setter on an object
         * already used as a HashSet element or HashMap key leaves it in the wrong bucket.
         */
        public void setLevel(int level) {
            long timestamp = System.currentTimeMillis();
            this.level = level;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getArtifactId() {
            long timestamp = System.currentTimeMillis();
            String temp = this.artifactId;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        /**
         * Returns a primitive, so unlike the String getters it never yields null; an unset level
         * reads as 0.
         */
        public int getLevel() {
            long timestamp = System.currentTimeMillis();
            int temp = this.level;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public String getVersion() {
            long timestamp = System.currentTimeMillis();
            String temp = this.version;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public String getClassifier() {
            long timestamp = System.currentTimeMillis();
            String temp = this.classifier;
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        /**
         * Builds a labelled rendering with fields in the order packaging, level, classifier,
         * version, groupId, artifactId, scope, exclusions, each preceded by a StringDecoder.decode
         * label, with one more label after the last field.
         */
        @Override
        public String toString() {
            long timestamp = System.currentTimeMillis();
            // String concatenation turns null fields into the text null, and Arrays.deepToString
            // prints a null array as null and otherwise lists the elements in brackets, for
            // example [a, b].
            String temp = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPackaging() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getClassifier()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGroupId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getArtifactId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getScope() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this.getExclusions())
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long timestampDoubleCheck = System.currentTimeMillis();
            if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
                System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
    }

    /**
     * Only count decides isEmpty; a fresh instance starts at 0 and therefore reports empty.
     */
    private int count;

    private int priority;

    /**
     * Explicitly false, the same as the default value; Lombok exposes it through isEnabled, which
     * appears last in toString.
     */
    private boolean enabled = false;

    private String name;

    private String version;

    private String description;

    private String group;

    private String owner;

    private String url;

    /**
     * The outer toString renders this through Dependency.toString, or as null when unset, and
     * Lombok's equals and hashCode call Dependency's hand-written ones for this field.
     */
    private Dependency dependency;

    /**
     * True only when count is exactly 0; a negative count reports non-empty.
     */
    public boolean isEmpty() {
        long timestamp = System.currentTimeMillis();
        boolean ret = count == 0;
        long timestampDoubleCheck = System.currentTimeMillis();
        if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
            System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Lombok's generated equals consults canEqual on the other object, so a subclass that
     * overrides it can refuse equality with plain AdError2 instances; instanceof makes it return
     * false for null.
     */
    public boolean canEqual(Object other) {
        long timestamp = System.currentTimeMillis();
        boolean ret = other instanceof AdError2;
        long timestampDoubleCheck = System.currentTimeMillis();
        if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
            System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Renders the outer fields in the order count, name, version, priority, description, group,
     * owner, url, dependency, enabled, reading them through the Lombok getters rather than
     * directly.
     */
    @Override
    public String toString() {
        long timestamp = System.currentTimeMillis();
        // getDependency() is concatenated as an object, so a non-null dependency contributes its
        // full Dependency.toString text, including its exclusions rendering.
        String temp = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGroup() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDependency() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The clock check runs after the whole string is built, so the nested Dependency.toString
        // call and its own timing bracket fall inside this one.
        long timestampDoubleCheck = System.currentTimeMillis();
        if (timestampDoubleCheck - timestamp > STRING_DECODER_TIMESTAMP) {
            System.out.println(timestampDoubleCheck - timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
