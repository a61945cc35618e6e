/*
 * Contract where a handler processes request parameters, then reports success through Completion.
 */
package unnamed;

public interface RequestHandler {
   void handle(RequestParams request, Completion completion);

   public interface Completion {
      void onComplete(boolean success);
   }
}
