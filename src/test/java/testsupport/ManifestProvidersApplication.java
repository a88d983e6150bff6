package testsupport;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * The application of the tests (robolectric.properties). Android creates the content providers that the manifest
 * declares when the process starts; Robolectric's test runs do not, so the libraries that start from them (androidx
 * startup for ProcessLifecycleOwner, Picasso's context) would stay unstarted. This creates them, once per class
 * loader as in one process: those libraries keep static state that later applications of the same loader share.
 */
public class ManifestProvidersApplication extends Application {
    private static boolean providersCreated;

    @Override
    public void onCreate() {
        super.onCreate();
        // Before any test code builds an HTTP client: the SDK's own is built when its class is first used.
        StandInServer.trustStandIns();
        if (providersCreated) {
            return;
        }
        providersCreated = true;
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
