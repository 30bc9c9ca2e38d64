// Stand-in for the device's delivery of Retrofit replies on the main thread: Retrofit does that only when it finds
// itself on Dalvik, so under Robolectric (a plain JVM) it ran the app's callbacks on OkHttp's threads, where they
// touched views off the main thread. Registered for every run in src/test/resources/robolectric.properties.
package device;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
