package unnamed;

/** The WeChat login result that the login callbacks hand on: an {@link AdError2}. */
public class Project extends AdError2 {
}
