// Stand-in for androidx.core.app.JobIntentServiceX (a widely copied JobIntentService variant that is not
// in any served library), written from this project's calls: RegistrationIntentService extends it and
// calls enqueueWork(Context, Class, int, Intent) and overrides onHandleWork(Intent).
// It is the served androidx JobIntentService with the known fix: a SecurityException thrown while
// dequeuing work (the job was cancelled under the service) ends the work loop instead of crashing.
package androidx.core.app;

public abstract class JobIntentServiceX extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
