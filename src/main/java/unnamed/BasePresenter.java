package unnamed;

/** A screen's presenter, told when its screen resumes, pauses and goes away. */
public interface BasePresenter {
    void resume();

    void pause();

    void destroy();
}
