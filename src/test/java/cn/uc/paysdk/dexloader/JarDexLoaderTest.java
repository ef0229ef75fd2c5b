/*
 * Robolectric tests of the JarDexLoader lifecycle against files under filesDir/UCPaySDK/jars. They
 * cover creating and caching dispatchers, looking them up, and how a new instance treats an
 * entry.xml or odex already on disk. Each test begins with destroyInstance and sets
 * SdkGlobals.context, because the loader is a singleton.
 */
package cn.uc.paysdk.dexloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.uc.paysdk.common.SdkGlobals;
import cn.uc.paysdk.face.Commands;
import cn.uc.paysdk.face.IDispatcher;
import cn.uc.paysdk.pay.PayDispatcher;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JarDexLoaderTest {

    private Context context;
    private File jarDir;

    @Before
    public void setUp() {
        // Discards any instance left by an earlier test, so each test starts with an empty cache.
        JarDexLoader.destroyInstance();
        context = RuntimeEnvironment.getApplication();
        SdkGlobals.context = context;
        jarDir = new File(context.getFilesDir(), "UCPaySDK/jars");
    }

    @Test
    public void createsRegistersAndCachesDispatchers() {
        Map<Commands, IDispatcher> dispatchers = JarDexLoader.getInstance().createDispatchers();

        assertSame(PayDispatcher.getInstance(), dispatchers.get(Commands.PAY));
        assertSame(context, PayDispatcher.getInstance().context);
        assertEquals("5.2.1.9", PayDispatcher.getInstance().version);
        // A second call on the same instance is expected to return the identical map, not a new
        // one.
        assertSame(dispatchers, JarDexLoader.getInstance().createDispatchers());

        JarDexLoader.destroyInstance();
        SdkGlobals.context = null;
        // With no instance and no context, creation is expected to return null rather than throw.
        assertNull(JarDexLoader.getInstance().createDispatchers());
    }

    @Test
    public void looksUpDispatcherByCommandAndCore() {
        JarDexLoader loader = JarDexLoader.getInstance();
        // Lookup by command gives null before createDispatchers; afterwards it works by command
        // and by the core name pay.
        assertNull(loader.getDispatcher(Commands.PAY));
        loader.createDispatchers();
        assertSame(PayDispatcher.getInstance(), loader.getDispatcher(Commands.PAY));
        assertSame(PayDispatcher.getInstance(), loader.getDispatcher("pay"));
        assertNull(loader.getDispatcher("none"));
    }

    @Test
    public void newInstanceReusesReleasedFiles() throws IOException {
        JarDexLoader.getInstance().createDispatchers();
        File xml = new File(jarDir, "entry.xml");
        // A marker appended to entry.xml shows whether the next instance rewrote the file; with an
        // unchanged version the marker should survive.
        write(xml, read(xml) + "<!-- kept -->");

        JarDexLoader.destroyInstance();
        assertTrue(JarDexLoader.getInstance().createDispatchers().containsKey(Commands.PAY));
        assertTrue(read(xml).endsWith("<!-- kept -->"));
    }

    @Test
    public void outdatedEntryXmlIsReleasedAnew() throws IOException {
        JarDexLoader.getInstance().createDispatchers();
        File xml = new File(jarDir, "entry.xml");
        write(xml, read(xml).replace("5.2.1.9", "5.2.1.8"));

        JarDexLoader.destroyInstance();
        assertTrue(JarDexLoader.getInstance().createDispatchers().containsKey(Commands.PAY));
        assertTrue(read(xml).contains("version=\"5.2.1.9\""));
    }

    @Test
    public void changedOdexClearsCacheAndRetriesOnce() throws IOException {
        JarDexLoader.getInstance().createDispatchers();
        File odex = new File(jarDir, "odex/pay.dex");
        // Known content plus a second instance sets the baseline; the content is changed before
        // the third instance.
        write(odex, "first");
        JarDexLoader.destroyInstance();
        JarDexLoader.getInstance().createDispatchers();

        write(odex, "changed");
        JarDexLoader.destroyInstance();
        assertTrue(JarDexLoader.getInstance().createDispatchers().containsKey(Commands.PAY));
        // The changed odex is expected to be deleted while PAY still loads.
        assertFalse(odex.exists());
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
