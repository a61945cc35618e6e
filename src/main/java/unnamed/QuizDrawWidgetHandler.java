package unnamed;

/** The host of a quiz draw widget. */
public interface QuizDrawWidgetHandler {

    /** Controls the widget's playing. */
    interface Playback {
        void start();

        void stop();

        void pause();

        void resume();
    }
}
