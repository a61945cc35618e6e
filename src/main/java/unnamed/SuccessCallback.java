package unnamed;

public interface SuccessCallback<Result> {
    void onSuccess(Result info);
}
