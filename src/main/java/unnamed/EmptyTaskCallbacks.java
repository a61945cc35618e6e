/*
 * No-op bodies for the six callbacks declared here, so a subclass overrides only the events it
 * cares about.
 */
package unnamed;

public abstract class EmptyTaskCallbacks implements LoginCallback2  {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTimeout() {

        }
    }
