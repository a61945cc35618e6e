package unnamed;

/** What the WeChat handler reports when it is ready or shown; the callers read nothing of it. */
public class AdInfo4 {
}
