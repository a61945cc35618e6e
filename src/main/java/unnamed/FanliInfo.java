package unnamed;

/** Result of a rebate (fanli) request: the award it granted. */
public class FanliInfo {
    /**
     * Starts as a new Award, so award() is never null unless setAward(null) is called.
     */
    private Award award = new Award();

    public Award award() {
        return award;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    /** The granted award: its id and amount. */
    public static class Award {
        private String awardId;
        /**
         * Defaults to 0.0, and awardId to null, until the setters run.
         */
        private double amount;

        public String awardId() {
            return awardId;
        }

        public double amount() {
            return amount;
        }

        public void setAwardId(String awardId) {
            this.awardId = awardId;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
