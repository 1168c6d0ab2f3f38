/*
 * Initialises the document SDK with the test application and checks what init prepares: the
 * context it keeps, a player cache directory under the files dir with its version file, and the
 * config's cache root and online URL. It then round-trips values through SPUtil, including the
 * default for a key that is missing and what happens with an empty key.
 */
package com.bokecc.ccdocview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CCDocInteractSDKTest {

    @Test
    public void initPreparesDocPlayerCacheAndPreferences() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CCDocInteractSDK.getInstance().init(app);

        assertSame(app, CCDocInteractSDK.getInstance().getContext());
        File root = new File(app.getFilesDir(), DocViewConstants.CLASS_DP_DIR);
        assertEquals(root.getPath(), DocViewConfig.getInstance().dpCacheRoot);
        assertEquals(DocViewConstants.DP_ONLINE_URL, DocViewConfig.getInstance().dpOnlineUrl);
        assertTrue(root.isDirectory());
        File conf = new File(root, DocViewConstants.VERSION_CONF_FILE);
        // The version file holds exactly the text 6.22.0 in UTF-8, with no newline or other
        // content.
        assertEquals("6.22.0", new String(Files.readAllBytes(conf.toPath()), StandardCharsets.UTF_8));

        SPUtil sp = SPUtil.getIntsance();
        sp.put("docMode", 2);
        sp.put("docId", "D1");
        assertEquals(2, sp.getInt("docMode"));
        assertEquals("D1", sp.getString("docId"));
        // A key that was never written returns the default passed in, 7.
        assertEquals(7L, sp.getLong("never", 7L));

        // an empty key: the write is dropped, the read refuses it
        sp.put("", true);
        // Only docMode and docId are in the preferences file, so the empty-key write stored
        // nothing; the count assumes the file starts empty in this test.
        assertEquals(2, app.getSharedPreferences("com_bokecc_sskt_base_sp", Context.MODE_PRIVATE).getAll().size());
        try {
            sp.getBoolean("");
            fail("an empty key is read");
        } catch (NullPointerException expected) {
        }
    }
}
