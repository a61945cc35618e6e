package unnamed;

public abstract class ActionHandler {
    public abstract boolean process(ActionContext actionContext) throws Exception;
}
