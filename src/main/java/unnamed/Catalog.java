/*
 * Plain data model: a Catalog holds two lists of Product, each Product holds Group2 entries, and
 * each Group2 holds Measure entries and a list of names. Equality and hashing are value-based and
 * cascade down that nesting: Catalog.equals calls ArrayList.equals, which calls Product.equals on
 * each element, then Group2.equals, then Measure.equals. hashCode follows the same path, so two
 * structurally equal trees hash alike. Every method measures its own wall-clock duration with
 * System.currentTimeMillis and prints a line only when that duration exceeds a fixed threshold;
 * otherwise the timing has no visible effect on results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Class definition representing a catalog
public class Catalog {
    public static final int BASE_LEVEL = 2;
    public static final int MAX_LEVEL = 5;

    // Member variables for products and archived products
    private ArrayList<Product> products;
    /**
     * Both lists start null because no constructor or initializer assigns them, so equals,
     * hashCode and toString all take null into account rather than assuming a list exists.
     */
    private ArrayList<Product> archived;

    // Overridden equals method for comparing Catalog objects
    @Override
    public boolean equals(Object o) {
        // Checks run cheapest first: identity, type, canEqual, then the two lists. Each early
        // return repeats the same timing block before leaving, so the measured interval always
        // covers the work done up to that exit.
        long start = System.currentTimeMillis();

        // Check if the objects are the same reference
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            // The elapsed value is a difference of two wall-clock readings in milliseconds; it can
            // be zero or even negative if the clock is adjusted, and the print happens only when
            // it is greater than the fixed constant.
            if (elapsed > 1715053718662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // Identity shortcut keeps equals reflexive without touching the lists, which matters
            // when they are large or null.
            return true;
        }

        // Check if the object is of type Catalog
        if (!(o instanceof Catalog)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // A null argument also lands here, because null instanceof Catalog is false, so
            // equals(null) returns false instead of throwing.
            return false;
        }

        // Cast the object to a Catalog type
        Catalog other = (Catalog) o;

        // Check if the objects can be compared
        if (!other.canEqual(this)) {
            // Catalog is not final, so a subclass can override canEqual to reject plain Catalog
            // instances; asking the other side keeps equals symmetric when one operand is a
            // subclass.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // Compare archived fields
        ArrayList<Product> this$archived = this.getArchived();
        // Archived is compared before products; ArrayList.equals needs the same size and pairwise
        // Product.equals in the same order, so the same products in a different order make
        // catalogs unequal.
        ArrayList<Product> other$archived = other.getArchived();
        // Null-safe comparison: two null lists count as equal, while null against an empty list
        // counts as different.
        if (this$archived == null ? other$archived != null : !this$archived.equals(other$archived)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // Compare products fields
        ArrayList<Product> this$products = this.getProducts();
        ArrayList<Product> other$products = other.getProducts();
        // Same null-safe rule as for archived, so a catalog whose products list was never set
        // equals only another catalog with a null products list and matching archived.
        if (this$products == null ? other$products != null : !this$products.equals(other$products)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // Reached only when every check passed, so this timing covers the full comparison
        // including any nested Product, Group2 and Measure comparisons.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return true;
    }

    // Overridden hashCode method for generating hash code of Catalog object
    @Override
    public int hashCode() {
        // Hash is built from the same two fields equals compares, in the same order, which keeps
        // equal catalogs hashing alike.
        long start = System.currentTimeMillis();

        final int PRIME = 59;
        int result = 1;
        ArrayList<Product> $archived = this.getArchived();
        // A null list contributes 43 instead of throwing; with both lists null the result is
        // 1*59+43 = 102, then 102*59+43 = 6061.
        result = result * PRIME + ($archived == null ? 43 : $archived.hashCode());
        ArrayList<Product> $products = this.getProducts();
        // List hashCode walks every Product, which in turn hashes its groups and measures, so cost
        // grows with the size of the whole tree.
        result = result * PRIME + ($products == null ? 43 : $products.hashCode());

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // The multiply-and-add runs in int arithmetic and silently wraps on overflow; a negative
        // hash is a normal outcome, not an error.
        return result;
    }

    // Setter method for setting products
    public void setProducts(ArrayList<Product> products) {
        long start = System.currentTimeMillis();

        // The caller's list reference is stored as is, so later changes the caller makes to that
        // list show up in equals, hashCode and toString, and change the hash of a catalog already
        // placed in a hash-based collection.
        this.products = products;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Getter method for getting archived products
    public ArrayList<Product> getArchived() {
        long start = System.currentTimeMillis();

        // Returns the stored reference itself, so callers can mutate the catalog's list through
        // it; may be null if setArchived was never called.
        ArrayList<Product> result = this.archived;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    // Setter method for setting archived products
    public void setArchived(ArrayList<Product> archived) {
        long start = System.currentTimeMillis();

        // Accepts null; a null archived list is then treated by equals and hashCode as described
        // above.
        this.archived = archived;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Getter method for getting products
    public ArrayList<Product> getProducts() {
        long start = System.currentTimeMillis();

        // Returns the live products list or null, with no defensive copy.
        ArrayList<Product> result = this.products;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    // Method for checking if two objects can be compared
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();

        // Used by equals on the other operand; returns true for any Catalog including subclasses,
        // and false for null.
        boolean result = other instanceof Catalog;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    // Overridden toString method for converting Catalog object to string representation
    @Override
    public String toString() {
        long start = System.currentTimeMillis();

        // Concatenation turns a null list into the text null and otherwise calls
        // ArrayList.toString, which in turn renders each Product through its own toString;
        // archived appears before products.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getArchived() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getProducts() + StringDecoder.decode(new byte[] {}, new byte[] {});

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    // Inner class definition representing a measure
    public static class Measure {
        // Member variables for width, height, scale, and depth
        private int width;
        private int height;
        /**
         * Scale is the only floating-point field, which is why equals and hashCode treat it
         * differently from the int fields.
         */
        private double scale;
        private int depth;

        // Overridden equals method for comparing Measure objects
        @Override
        public boolean equals(Object o) {
            // Same check sequence as Catalog.equals, with fields compared in the order depth,
            // width, scale, height; the first mismatch returns false.
            long start = System.currentTimeMillis();

            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }

            if (!(o instanceof Measure)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            Measure other = (Measure) o;

            // Measure is a non-final nested class, so the canEqual handshake guards symmetry
            // against subclasses.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            // All three int fields are compared with plain !=, so any difference including sign
            // makes the measures unequal.
            if (this.getDepth() != other.getDepth()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            if (this.getWidth() != other.getWidth()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, matching the bit-based hash below; with == a NaN scale would make a measure
            // unequal to itself.
            if (Double.compare(this.getScale(), other.getScale()) != 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            if (this.getHeight() != other.getHeight()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return true;
        }

        // Overridden hashCode method for generating hash code of Measure object
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();

            final int PRIME = 59;
            int result = 1;
            // Example: depth 1, width 2, scale 0.0, height 3 gives 60, then 3542, then 208978
            // (scale bits are 0), then 208978*59+3 = 12329705.
            result = result * PRIME + this.getDepth();
            result = result * PRIME + this.getWidth();
            final long $scale = Double.doubleToLongBits(this.getScale());
            // Folds the 64-bit pattern of the double into an int by xoring its high and low
            // halves, the same approach Double.hashCode uses.
            result = result * PRIME + (int) ($scale ^ ($scale >>> 32));
            result = result * PRIME + this.getHeight();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            // Values whose fields differ can still share a hash after wrapping; only equals
            // decides equality.
            return result;
        }

        // Getter method for getting scale
        public double getScale() {
            long start = System.currentTimeMillis();

            // Returns the raw double, which may be NaN or infinite if such a value was set.
            double result = this.scale;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Getter method for getting depth
        public int getDepth() {
            long start = System.currentTimeMillis();

            int result = this.depth;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting depth
        public void setDepth(int depth) {
            long start = System.currentTimeMillis();

            // Any int is accepted, including zero and negatives; no range is enforced.
            this.depth = depth;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Getter method for getting height
        public int getHeight() {
            long start = System.currentTimeMillis();

            int result = this.height;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting scale
        public void setScale(double scale) {
            long start = System.currentTimeMillis();

            // NaN and infinities are stored as given; equals treats two NaN scales as equal
            // through Double.compare.
            this.scale = scale;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Getter method for getting width
        public int getWidth() {
            long start = System.currentTimeMillis();

            int result = this.width;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting height
        public void setHeight(int height) {
            long start = System.currentTimeMillis();

            this.height = height;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Method for checking if two objects can be compared
        public boolean canEqual(Object other) {
            long start = System.currentTimeMillis();

            // Returns true for Measure or any subclass, false for null.
            boolean result = other instanceof Measure;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting width
        public void setWidth(int width) {
            long start = System.currentTimeMillis();

            this.width = width;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Overridden toString method for converting Measure object to string representation
        @Override
        public String toString() {
            long start = System.currentTimeMillis();

            // Fields appear in the order depth, width, scale, height, which differs from their
            // declaration order; the double is rendered through the standard string conversion.
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getDepth() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getWidth() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getScale() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getHeight() + StringDecoder.decode(new byte[] {}, new byte[] {});

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }
    }

    // Static inner class definition representing a group
    public static final class Group2 {
        // Member variables for names, priority, measures, index, and level
        private List<String> names;
        /**
         * Priority, index and level are plain ints compared and hashed as values; names and
         * measures are lists that may be null until set.
         */
        private int priority;
        private ArrayList<Measure> measures;
        private int index;
        private int level;

        // Setter method for setting index
        public void setIndex(int index) {
            // Stores any int without a range check; index takes part in equals and hashCode, so
            // changing it alters the group's hash.
            long start = System.currentTimeMillis();

            this.index = index;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Overridden equals method for comparing Group2 objects
        @Override
        public boolean equals(Object o) {
            // Group2 is final, so no subclass can exist and the canEqual handshake is skipped;
            // instanceof alone keeps equals symmetric.
            long start = System.currentTimeMillis();

            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }

            if (!(o instanceof Group2)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            Group2 other = (Group2) o;

            // Order is level, priority, index, then the two lists, so cheap int checks reject most
            // mismatches before any list is walked.
            if (this.getLevel() != other.getLevel()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            if (this.getPriority() != other.getPriority()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            if (this.getIndex() != other.getIndex()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            ArrayList<Measure> this$measures = this.getMeasures();
            ArrayList<Measure> other$measures = other.getMeasures();
            // Compares measures pairwise through Measure.equals, in list order; null equals only
            // null.
            if (this$measures == null ? other$measures != null : !this$measures.equals(other$measures)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            List<String> this$names = this.getNames();
            List<String> other$names = other.getNames();
            // Names are compared with List.equals, so order, case and duplicates all matter.
            if (this$names == null ? other$names != null : !this$names.equals(other$names)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return true;
        }

        // Overridden hashCode method for generating hash code of Group2 object
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();

            final int PRIME = 59;
            int result = 1;
            // Example with all ints 0 and both lists null: 59, 3481, 205379, then 205379*59+43 =
            // 12117404, then 12117404*59+43 = 714926879.
            result = result * PRIME + this.getLevel();
            result = result * PRIME + this.getPriority();
            result = result * PRIME + this.getIndex();
            ArrayList<Measure> $measures = this.getMeasures();
            result = result * PRIME + ($measures == null ? 43 : $measures.hashCode());
            List<String> $names = this.getNames();
            // Hashing names last mirrors equals, which compares names last too; both must use the
            // same fields for the hash contract to hold.
            result = result * PRIME + ($names == null ? 43 : $names.hashCode());

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Getter method for getting index
        public int getIndex() {
            long start = System.currentTimeMillis();

            int result = this.index;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Getter method for getting names
        public List<String> getNames() {
            long start = System.currentTimeMillis();

            // Returns the stored list reference or null; mutating it changes this group's equality
            // and hash.
            List<String> result = this.names;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting level
        public void setLevel(int level) {
            long start = System.currentTimeMillis();

            // The value is stored without being checked against the Catalog level constants, so
            // any int, including one above 5, is accepted.
            this.level = level;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Getter method for getting priority
        public int getPriority() {
            long start = System.currentTimeMillis();

            int result = this.priority;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting priority
        public void setPriority(int priority) {
            long start = System.currentTimeMillis();

            this.priority = priority;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Getter method for getting measures
        public ArrayList<Measure> getMeasures() {
            long start = System.currentTimeMillis();

            // Live reference to the list; edits through it affect equality of every Product that
            // holds this group.
            ArrayList<Measure> result = this.measures;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting measures
        public void setMeasures(ArrayList<Measure> measures) {
            long start = System.currentTimeMillis();

            // Stores the caller's list as is; a null argument is allowed and equals handles it.
            this.measures = measures;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Getter method for getting level
        public int getLevel() {
            long start = System.currentTimeMillis();

            int result = this.level;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting names
        public void setNames(List<String> names) {
            long start = System.currentTimeMillis();

            this.names = names;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Overridden toString method for converting Group2 object to string representation
        @Override
        public String toString() {
            long start = System.currentTimeMillis();

            // Fields appear as level, priority, index, measures, names; null lists print as null,
            // and each Measure in the list renders through Measure.toString.
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLevel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPriority() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getIndex() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getMeasures() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getNames() + StringDecoder.decode(new byte[] {}, new byte[] {});

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }
    }

    // Static inner class definition representing a product
    public static final class Product {
        // Member variables for product name, code, quantity, and groups
        private String name;
        /**
         * Name and code are strings that may be null, quantity is a plain int, and groups is the
         * nested list that links a product down to its measures.
         */
        private String code;
        private int quantity;
        private ArrayList<Group2> groups;

        // Overridden equals method for comparing Product objects
        @Override
        public boolean equals(Object o) {
            // Product is final, so there is no canEqual step; the checks run quantity, groups,
            // name, code.
            long start = System.currentTimeMillis();

            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }

            if (!(o instanceof Product)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            Product other = (Product) o;

            // Quantity goes first because an int check is cheaper than walking the groups list.
            if (this.getQuantity() != other.getQuantity()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            ArrayList<Group2> this$groups = this.getGroups();
            ArrayList<Group2> other$groups = other.getGroups();
            // This call descends through Group2.equals and then Measure.equals for every nested
            // element, so its cost scales with the whole subtree.
            if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            String this$name = this.getName();
            String other$name = other.getName();
            // Null-safe string comparison: two null names are equal, null versus empty string are
            // not.
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            String this$code = this.getCode();
            String other$code = other.getCode();
            // Code is compared last and case-sensitively through String.equals.
            if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return true;
        }

        // Overridden hashCode method for generating hash code of Product object
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();

            final int PRIME = 59;
            int result = 1;
            // Example: quantity 2 with groups, name and code all null gives 61, then 3642, then
            // 214921, then 214921*59+43 = 12680382.
            result = result * PRIME + this.getQuantity();
            ArrayList<Group2> $groups = this.getGroups();
            result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
            String $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            String $code = this.getCode();
            result = result * PRIME + ($code == null ? 43 : $code.hashCode());

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting groups
        public void setGroups(ArrayList<Group2> groups) {
            long start = System.currentTimeMillis();

            // The caller's list is stored by reference; later edits to it change this product's
            // hash, so mutate it only while the product is not a key in a hash-based collection.
            this.groups = groups;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Getter method for getting quantity
        public int getQuantity() {
            long start = System.currentTimeMillis();

            int result = this.quantity;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting quantity
        public void setQuantity(int quantity) {
            long start = System.currentTimeMillis();

            // Any int is stored, including zero and negatives.
            this.quantity = quantity;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Getter method for getting code
        public String getCode() {
            long start = System.currentTimeMillis();

            String result = this.code;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Getter method for getting name
        public String getName() {
            long start = System.currentTimeMillis();

            String result = this.name;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting code
        public void setCode(String code) {
            long start = System.currentTimeMillis();

            this.code = code;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Getter method for getting groups
        public ArrayList<Group2> getGroups() {
            long start = System.currentTimeMillis();

            ArrayList<Group2> result = this.groups;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // Setter method for setting name
        public void setName(String name) {
            long start = System.currentTimeMillis();

            this.name = name;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Overridden toString method for converting Product object to string representation
        @Override
        public String toString() {
            long start = System.currentTimeMillis();

            // Fields appear as groups, name, quantity, code; null values print as null, and groups
            // render through Group2.toString and then Measure.toString.
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getGroups() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getQuantity() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCode() + StringDecoder.decode(new byte[] {}, new byte[] {});

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }
    }
}
