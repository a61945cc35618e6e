package unnamed;

/** Download speed: the monitor fed with byte counts and the sampler read for the speed. */
public interface SpeedTracker {

    interface Listener2 {
        void start(long bytes);

        void end(long bytes);

        void update(long bytes);

        void reset();
    }

    interface Sampler {
        int getSpeed();

        void setInterval(int millis);
    }
}
